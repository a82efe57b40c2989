/*
 * Gives typed access to the children of an inflated page_item layout: text views, image views and
 * the layouts that hold them. inflate builds the tree from R.layout.page_item and passes it to
 * bind. bind checks each required ID in order and throws on the first one missing, or else builds
 * the binding. The root ConstraintLayout is stored both as the root and as containerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

public final class PageItemBinding {
    /**
     * Holds the same object as containerLayout. It shares its name with bind's parameter but is a
     * separate field.
     */
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final ImageView thumbView;

    public final ImageView badgeView;

    public final ImageView actionView;

    public final LinearLayout contentLayout;

    public final ConstraintLayout containerLayout;

    public final FrameLayout overlayLayout;

    public final TextView captionView;

    /**
     * Arguments are positional, with four ImageViews and three TextViews of the same type. A swap
     * in bind compiles and silently binds the wrong view.
     */
    private PageItemBinding(ConstraintLayout rootView, TextView titleView,
            TextView subtitleView, ImageView iconView, ImageView thumbView,
            ImageView badgeView, ImageView actionView, LinearLayout contentLayout,
            ConstraintLayout containerLayout, FrameLayout overlayLayout,
            TextView captionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.badgeView = badgeView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.overlayLayout = overlayLayout;
        this.captionView = captionView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PageItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so the shared error path at the end of the method
        // reports exactly the first ID not found. For example, if imageView_badge is absent, the
        // message names R.id.imageView_badge, and the lookups after it never run.
        int id;
        id = R.id.textView_title;
        TextView titleView = ViewFinder.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.textView_subtitle;
            TextView subtitleView = ViewFinder.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = R.id.imageView_icon;
                ImageView iconView = ViewFinder.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.imageView_thumb;
                    ImageView thumbView = ViewFinder.findChildViewById(rootView, id);
                    if (thumbView != null) {
                        id = R.id.imageView_badge;
                        ImageView badgeView = ViewFinder.findChildViewById(rootView, id);
                        if (badgeView != null) {
                            id = R.id.imageView_action;
                            ImageView actionView = ViewFinder.findChildViewById(rootView, id);
                            if (actionView != null) {
                                id = R.id.linearLayout_content;
                                LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    // The root is cast here, before frameLayout_overlay is
                                    // checked. A root that is not a ConstraintLayout throws
                                    // ClassCastException at this point, not the missing-view
                                    // error.
                                    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                                    id = R.id.frameLayout_overlay;
                                    FrameLayout overlayLayout = ViewFinder.findChildViewById(rootView, id);
                                    if (overlayLayout != null) {
                                        id = R.id.textView_caption;
                                        TextView captionView = ViewFinder.findChildViewById(rootView, id);
                                        if (captionView != null) {
                                            // The root is cast a second time for the first
                                            // argument. It is the same object as containerLayout,
                                            // so both fields end up equal.
                                            return new PageItemBinding((ConstraintLayout) rootView, titleView,
                                                    subtitleView, iconView, thumbView, badgeView, actionView,
                                                    contentLayout, containerLayout, overlayLayout, captionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID left in id into its full resource name for the message. The
        // exception type is NullPointerException even though no null is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so parent only supplies layout parameters.
        // attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
