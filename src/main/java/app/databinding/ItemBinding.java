/*
 * Binds the views of one screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_item, optionally adds it to a parent, and hands it to bind. bind finds four
 * required children by id and returns a binding that holds them together with the root. A missing
 * child stops binding with a NullPointerException naming that child's resource, so a caller either
 * gets every field non-null or no binding at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

public final class ItemBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; a root of any other type makes bind throw
     * ClassCastException once all four lookups succeed.
     */
    private final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final FrameLayout frameContainer;

    public final ImageView imageView;

    public final ConstraintLayout bottomLayout;

    private ItemBinding(ConstraintLayout root, RecyclerView recyclerView, FrameLayout frameContainer,
            ImageView imageView, ConstraintLayout bottomLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
    }

    public static ItemBinding bind(View rootView) {
        // Looks up every child view in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.const_exp;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.const_res;
                FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = R.id.img_vertical;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.root;
                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                            return new ItemBinding((ConstraintLayout) rootView, recyclerView, frameContainer, imageView, bottomLayout);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; id still holds that lookup's id, which the
            // lines below turn into a resource name.
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; attachment happens
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
