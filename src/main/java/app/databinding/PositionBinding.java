package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

/**
 * Holds the view of the position layout that PositionActivity reads through the binding. The
 * paint view and the save and reset buttons are looked up by the activity itself.
 */
public final class PositionBinding {
    private final FrameLayout rootView;

    public final ImageView backIcon;

    private PositionBinding(FrameLayout rootView, ImageView backIcon) {
        this.rootView = rootView;
        this.backIcon = backIcon;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PositionBinding bind(View rootView) {
        int id = R.id.backIcon;
        ImageView backIcon = ViewFinder.findChildViewById(rootView, id);
        if (backIcon != null) {
            return new PositionBinding((FrameLayout) rootView, backIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters unless attachToParent is true, in which case it
     * must be non-null.
     */
    public static PositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
