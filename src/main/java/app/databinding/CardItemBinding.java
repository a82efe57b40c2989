/*
 * Gives typed access to the child views of an inflated card_item layout, so callers do not repeat
 * ID lookups. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by ID in a fixed order. It either builds an immutable binding or throws, naming
 * the first ID it could not find. getRoot and contentLayout return the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

public final class CardItemBinding {
    private final ConstraintLayout rootLayout;

    public final FrameLayout frameView;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    /**
     * Arguments are positional, and four of them share the ImageView type. A swapped argument here
     * or in bind still compiles but wires the wrong view to a field.
     */
    private CardItemBinding(ConstraintLayout rootLayout, FrameLayout frameView,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree,
            ImageView imageFour, ConstraintLayout contentLayout, CardView cardView) {
        this.rootLayout = rootLayout;
        this.frameView = frameView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static CardItemBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress. When a check fails, control falls out
        // of the nested ifs, and the message below reports that ID. For example, a missing
        // cardImage_three produces the resource name of R.id.cardImage_three.
        int id;
        id = R.id.content_frame;
        FrameLayout frameView = ViewFinder.findChildViewById(rootView, id);
        if (frameView != null) {
            id = R.id.cardImage_one;
            ImageView imageOne = ViewFinder.findChildViewById(rootView, id);
            if (imageOne != null) {
                id = R.id.cardImage_two;
                ImageView imageTwo = ViewFinder.findChildViewById(rootView, id);
                if (imageTwo != null) {
                    id = R.id.cardImage_three;
                    ImageView imageThree = ViewFinder.findChildViewById(rootView, id);
                    if (imageThree != null) {
                        id = R.id.cardImage_four;
                        ImageView imageFour = ViewFinder.findChildViewById(rootView, id);
                        if (imageFour != null) {
                            // The root itself serves as the content layout. This cast throws
                            // ClassCastException before cardView is looked up if the root is not a
                            // ConstraintLayout.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            id = R.id.cardView;
                            CardView cardView = ViewFinder.findChildViewById(rootView, id);
                            if (cardView != null) {
                                return new CardItemBinding(contentLayout, frameView, imageOne, imageTwo, imageThree,
                                        imageFour, contentLayout, cardView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. parent only supplies layout parameters,
        // and addView does the attaching. A true flag with a null parent therefore throws at
        // addView.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
