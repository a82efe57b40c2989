package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

/**
 * Holds the views of the activity_background layout that BackgroundActivity reads. Its grid,
 * R.id.color_theme_list, is looked up by the activity itself.
 */
public final class ActivityBackgroundBinding {
    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final ImageView backButton;

    private ActivityBackgroundBinding(LinearLayout rootView, FrameLayout adContainer,
            ImageView backButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order; the first one missing is reported by its resource name.
     */
    public static ActivityBackgroundBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_frame;
            FrameLayout adContainer = ViewFinder.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.backIcon;
            ImageView backButton = ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            return new ActivityBackgroundBinding((LinearLayout) rootView, adContainer, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters unless attachToParent is true, in which case it
     * must be non-null.
     */
    public static ActivityBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
