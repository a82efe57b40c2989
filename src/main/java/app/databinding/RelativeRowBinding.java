/*
 * Gives typed access to the children of an inflated relative_row layout: a frame, four image
 * views, a bottom layout and three RelativeLayout panels. inflate builds the tree from
 * R.layout.relative_row and passes it to bind. bind checks each required ID in a fixed order and
 * throws on the first one missing. When all are found, it builds an immutable binding whose root
 * is the cast root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

public final class RelativeRowBinding {
    /**
     * Returned by getRoot. No other field aliases it, unlike the root in the other bindings.
     */
    private final ConstraintLayout rootLayout;

    public final FrameLayout frameView;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ConstraintLayout bottomLayout;

    public final RelativeLayout leftPanel;

    public final RelativeLayout centerPanel;

    public final RelativeLayout rightPanel;

    /**
     * Parameters are positional: four ImageViews and three RelativeLayouts share a type. A swap in
     * bind compiles but binds the wrong panel or icon.
     */
    private RelativeRowBinding(ConstraintLayout rootLayout, FrameLayout frameView,
            ImageView iconOne, ImageView iconTwo, ImageView iconThree,
            ImageView iconFour, ConstraintLayout bottomLayout, RelativeLayout leftPanel,
            RelativeLayout centerPanel, RelativeLayout rightPanel) {
        this.rootLayout = rootLayout;
        this.frameView = frameView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.bottomLayout = bottomLayout;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static RelativeRowBinding bind(View rootView) {
        // id is updated before every lookup, so after a failed check it names the missing view.
        // For example, if relativeLayout_center is absent, the error names
        // R.id.relativeLayout_center and relativeLayout_right is never looked up.
        int id;
        id = R.id.frameLayout;
        FrameLayout frameView = ViewFinder.findChildViewById(rootView, id);
        if (frameView != null) {
            id = R.id.imageView_one;
            ImageView iconOne = ViewFinder.findChildViewById(rootView, id);
            if (iconOne != null) {
                id = R.id.imageView_two;
                ImageView iconTwo = ViewFinder.findChildViewById(rootView, id);
                if (iconTwo != null) {
                    id = R.id.imageView_three;
                    ImageView iconThree = ViewFinder.findChildViewById(rootView, id);
                    if (iconThree != null) {
                        id = R.id.imageView_four;
                        ImageView iconFour = ViewFinder.findChildViewById(rootView, id);
                        if (iconFour != null) {
                            id = R.id.linearLayout_bottom;
                            // The view found under R.id.linearLayout_bottom is held as a
                            // ConstraintLayout, and the field type follows that.
                            ConstraintLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
                            if (bottomLayout != null) {
                                id = R.id.relativeLayout_left;
                                RelativeLayout leftPanel = ViewFinder.findChildViewById(rootView, id);
                                if (leftPanel != null) {
                                    id = R.id.relativeLayout_center;
                                    RelativeLayout centerPanel = ViewFinder.findChildViewById(rootView, id);
                                    if (centerPanel != null) {
                                        id = R.id.relativeLayout_right;
                                        RelativeLayout rightPanel = ViewFinder.findChildViewById(rootView, id);
                                        if (rightPanel != null) {
                                            // The root is cast only here, after every child lookup
                                            // has succeeded. A root that is not a ConstraintLayout
                                            // is therefore detected last, as a ClassCastException.
                                            return new RelativeRowBinding((ConstraintLayout) rootView, frameView, iconOne,
                                                    iconTwo, iconThree, iconFour, bottomLayout, leftPanel,
                                                    centerPanel, rightPanel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the failing ID into
        // its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, so parent only supplies layout
        // parameters. Attaching is done by addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
