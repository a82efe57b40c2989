/*
 * Builds a holder for the activity_setting layout. Either inflate method inflates the layout and
 * passes the root to bind, and bind alone calls the private constructor. bind looks up 35 views by
 * id, one after another, and stores each in a final field, or throws naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it. Once built, the holder only hands
 * out the views it found; it keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

/**
 * Holds the views of the activity_setting layout that SettingActivity reads through the binding:
 * the ad container, the back button and the views each of its three sections dims or disables.
 * The cards, switches and style buttons it handles by id are looked up by the activity itself;
 * some of them are also fields here, under the section's name.
 */
public final class ActivitySettingBinding {
    /**
     * This is the same view that bind received, cast to LinearLayout. A layout whose root is
     * another type fails in bind with a ClassCastException, not with the missing-view message.
     */
    private final LinearLayout rootView;

    /**
     * Found under R.id.content_frame, not under an id named after the field.
     */
    public final FrameLayout adContainer;

    /**
     * Found under R.id.backIcon.
     */
    public final ImageView backButton;

    public final RadioGroup modeRadioGroup;

    /**
     * effectLabel1 to effectLabel4 and effectRow1 to effectRow4 are found under ids with the same
     * names as the fields.
     */
    public final TextView effectLabel1;

    public final TextView effectLabel2;

    public final TextView effectLabel3;

    public final TextView effectLabel4;

    public final LinearLayout effectRow1;

    public final LinearLayout effectRow2;

    public final LinearLayout effectRow3;

    public final LinearLayout effectRow4;

    /**
     * Looked up as R.id.radioGroup, the clock style group.
     */
    public final RadioGroup effectRow5;

    /**
     * Looked up as R.id.formatRadioGroup, the hour format group.
     */
    public final RadioGroup effectRow6;

    /**
     * Unlike effectRow5 and effectRow6, which are RadioGroups, this is a LinearLayout, found under
     * R.id.effectRow7.
     */
    public final LinearLayout effectRow7;

    /**
     * The background style buttons bg1..bg6 are effectButton1..6, the face style buttons
     * faceBtn1..faceBtn6 effectButton7..12.
     */
    public final ImageButton effectButton1;

    public final ImageButton effectButton2;

    public final ImageButton effectButton3;

    public final ImageButton effectButton4;

    public final ImageButton effectButton5;

    public final ImageButton effectButton6;

    public final ImageButton effectButton7;

    public final ImageButton effectButton8;

    public final ImageButton effectButton9;

    public final ImageButton effectButton10;

    public final ImageButton effectButton11;

    public final ImageButton effectButton12;

    /**
     * bgLabel, bgOptions, bgRow1 and bgRow2 are found under ids with the same names as the fields.
     */
    public final TextView bgLabel;

    public final LinearLayout bgOptions;

    public final LinearLayout bgRow1;

    public final LinearLayout bgRow2;

    /**
     * Looked up as R.id.seekBar, the opacity seek bar.
     */
    public final SeekBar bgControl;

    /**
     * handsLabel and handsRow1 are found under their own names; handsRow1 is a LinearLayout, while
     * handsRow2 is a CardView.
     */
    public final TextView handsLabel;

    public final LinearLayout handsRow1;

    /**
     * Looked up as R.id.cardTick, the tick card.
     */
    public final CardView handsRow2;

    /**
     * Looked up as R.id.tickSwitch, the tick switch.
     */
    public final SwitchCompat handsControl;

    /**
     * The constructor is private, so every instance comes from bind, which calls it only after all
     * 35 lookups return non-null; no field is ever null. Parameter order must match the argument
     * order at the end of bind. Runs of parameters share a type (four TextViews, twelve
     * ImageButtons), so swapping two of them still compiles but stores views in the wrong fields.
     */
    private ActivitySettingBinding(LinearLayout rootView, FrameLayout adContainer, ImageView
            backButton, RadioGroup modeRadioGroup, TextView effectLabel1, TextView effectLabel2,
            TextView effectLabel3, TextView effectLabel4, LinearLayout effectRow1, LinearLayout
            effectRow2, LinearLayout effectRow3, LinearLayout effectRow4, RadioGroup effectRow5,
            RadioGroup effectRow6, LinearLayout effectRow7, ImageButton effectButton1,
            ImageButton effectButton2, ImageButton effectButton3, ImageButton effectButton4,
            ImageButton effectButton5, ImageButton effectButton6, ImageButton effectButton7,
            ImageButton effectButton8, ImageButton effectButton9, ImageButton effectButton10,
            ImageButton effectButton11, ImageButton effectButton12, TextView bgLabel,
            LinearLayout bgOptions, LinearLayout bgRow1, LinearLayout bgRow2, SeekBar bgControl,
            TextView handsLabel, LinearLayout handsRow1, CardView handsRow2, SwitchCompat
            handsControl) {
        // Each assignment stores the reference exactly as bind found it.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.modeRadioGroup = modeRadioGroup;
        this.effectLabel1 = effectLabel1;
        this.effectLabel2 = effectLabel2;
        this.effectLabel3 = effectLabel3;
        this.effectLabel4 = effectLabel4;
        this.effectRow1 = effectRow1;
        this.effectRow2 = effectRow2;
        this.effectRow3 = effectRow3;
        this.effectRow4 = effectRow4;
        this.effectRow5 = effectRow5;
        this.effectRow6 = effectRow6;
        this.effectRow7 = effectRow7;
        this.effectButton1 = effectButton1;
        this.effectButton2 = effectButton2;
        this.effectButton3 = effectButton3;
        this.effectButton4 = effectButton4;
        this.effectButton5 = effectButton5;
        this.effectButton6 = effectButton6;
        this.effectButton7 = effectButton7;
        this.effectButton8 = effectButton8;
        this.effectButton9 = effectButton9;
        this.effectButton10 = effectButton10;
        this.effectButton11 = effectButton11;
        this.effectButton12 = effectButton12;
        this.bgLabel = bgLabel;
        this.bgOptions = bgOptions;
        this.bgRow1 = bgRow1;
        this.bgRow2 = bgRow2;
        this.bgControl = bgControl;
        this.handsLabel = handsLabel;
        this.handsRow1 = handsRow1;
        this.handsRow2 = handsRow2;
        this.handsControl = handsControl;
    }

    /**
     * Returns the root that bind was given, and inflate returns that same root inside the holder.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order; the first one missing is reported by its resource name.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // id always holds the id of the lookup under way. When a lookup returns null, the break
        // leaves id at that view, and the code after the block turns it into the message.
        int id;
        // Any break leaves this labeled block and skips the return, so execution falls through to
        // the throw below. The block can only be left by that return or by a break.
        missingId: {
            // The order of the lookups matches the field order. Only the first missing view is
            // reported: if both R.id.backIcon and R.id.seekBar are absent, the message names
            // backIcon, and seekBar is never checked.
            id = R.id.content_frame;
            // The local's declared type fixes what each lookup must yield. A view of another type
            // under this id fails at the assignment with a ClassCastException and is not reported
            // as missing.
            FrameLayout adContainer = ViewFinder.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.backIcon;
            ImageView backButton = ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.modeRadioGroup;
            RadioGroup modeRadioGroup = ViewFinder.findChildViewById(rootView, id);
            if (modeRadioGroup == null) {
                break missingId;
            }
            id = R.id.effectLabel1;
            TextView effectLabel1 = ViewFinder.findChildViewById(rootView, id);
            if (effectLabel1 == null) {
                break missingId;
            }
            id = R.id.effectLabel2;
            TextView effectLabel2 = ViewFinder.findChildViewById(rootView, id);
            if (effectLabel2 == null) {
                break missingId;
            }
            id = R.id.effectLabel3;
            TextView effectLabel3 = ViewFinder.findChildViewById(rootView, id);
            if (effectLabel3 == null) {
                break missingId;
            }
            id = R.id.effectLabel4;
            TextView effectLabel4 = ViewFinder.findChildViewById(rootView, id);
            if (effectLabel4 == null) {
                break missingId;
            }
            id = R.id.effectRow1;
            LinearLayout effectRow1 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow1 == null) {
                break missingId;
            }
            id = R.id.effectRow2;
            LinearLayout effectRow2 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow2 == null) {
                break missingId;
            }
            id = R.id.effectRow3;
            LinearLayout effectRow3 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow3 == null) {
                break missingId;
            }
            id = R.id.effectRow4;
            LinearLayout effectRow4 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow4 == null) {
                break missingId;
            }
            // The local and the field are named effectRow5 while the id is radioGroup. Renaming
            // either id in the layout means changing the id here, not the field.
            id = R.id.radioGroup;
            RadioGroup effectRow5 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow5 == null) {
                break missingId;
            }
            id = R.id.formatRadioGroup;
            RadioGroup effectRow6 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow6 == null) {
                break missingId;
            }
            id = R.id.effectRow7;
            LinearLayout effectRow7 = ViewFinder.findChildViewById(rootView, id);
            if (effectRow7 == null) {
                break missingId;
            }
            // bg1 to bg6 fill effectButton1 to effectButton6, then faceBtn1 to faceBtn6 fill
            // effectButton7 to effectButton12, so a button's number follows this order.
            id = R.id.bg1;
            ImageButton effectButton1 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton1 == null) {
                break missingId;
            }
            id = R.id.bg2;
            ImageButton effectButton2 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton2 == null) {
                break missingId;
            }
            id = R.id.bg3;
            ImageButton effectButton3 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton3 == null) {
                break missingId;
            }
            id = R.id.bg4;
            ImageButton effectButton4 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton4 == null) {
                break missingId;
            }
            id = R.id.bg5;
            ImageButton effectButton5 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton5 == null) {
                break missingId;
            }
            id = R.id.bg6;
            ImageButton effectButton6 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton6 == null) {
                break missingId;
            }
            id = R.id.faceBtn1;
            ImageButton effectButton7 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton7 == null) {
                break missingId;
            }
            id = R.id.faceBtn2;
            ImageButton effectButton8 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton8 == null) {
                break missingId;
            }
            id = R.id.faceBtn3;
            ImageButton effectButton9 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton9 == null) {
                break missingId;
            }
            id = R.id.faceBtn4;
            ImageButton effectButton10 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton10 == null) {
                break missingId;
            }
            id = R.id.faceBtn5;
            ImageButton effectButton11 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton11 == null) {
                break missingId;
            }
            id = R.id.faceBtn6;
            ImageButton effectButton12 = ViewFinder.findChildViewById(rootView, id);
            if (effectButton12 == null) {
                break missingId;
            }
            id = R.id.bgLabel;
            TextView bgLabel = ViewFinder.findChildViewById(rootView, id);
            if (bgLabel == null) {
                break missingId;
            }
            id = R.id.bgOptions;
            LinearLayout bgOptions = ViewFinder.findChildViewById(rootView, id);
            if (bgOptions == null) {
                break missingId;
            }
            id = R.id.bgRow1;
            LinearLayout bgRow1 = ViewFinder.findChildViewById(rootView, id);
            if (bgRow1 == null) {
                break missingId;
            }
            id = R.id.bgRow2;
            LinearLayout bgRow2 = ViewFinder.findChildViewById(rootView, id);
            if (bgRow2 == null) {
                break missingId;
            }
            // The opacity seek bar, stored as bgControl.
            id = R.id.seekBar;
            SeekBar bgControl = ViewFinder.findChildViewById(rootView, id);
            if (bgControl == null) {
                break missingId;
            }
            id = R.id.handsLabel;
            TextView handsLabel = ViewFinder.findChildViewById(rootView, id);
            if (handsLabel == null) {
                break missingId;
            }
            id = R.id.handsRow1;
            LinearLayout handsRow1 = ViewFinder.findChildViewById(rootView, id);
            if (handsRow1 == null) {
                break missingId;
            }
            // The tick card must be a CardView here, though the other rows are LinearLayouts.
            id = R.id.cardTick;
            CardView handsRow2 = ViewFinder.findChildViewById(rootView, id);
            if (handsRow2 == null) {
                break missingId;
            }
            // This is the last required lookup. Reaching the return below means all 35 views were
            // found.
            id = R.id.tickSwitch;
            SwitchCompat handsControl = ViewFinder.findChildViewById(rootView, id);
            if (handsControl == null) {
                break missingId;
            }
            // The arguments are in the constructor's parameter order. The root is cast to
            // LinearLayout only at this point, after every lookup has succeeded.
            return new ActivitySettingBinding((LinearLayout) rootView, adContainer, backButton,
                    modeRadioGroup, effectLabel1, effectLabel2, effectLabel3, effectLabel4,
                    effectRow1, effectRow2, effectRow3, effectRow4, effectRow5, effectRow6,
                    effectRow7, effectButton1, effectButton2, effectButton3, effectButton4,
                    effectButton5, effectButton6, effectButton7, effectButton8, effectButton9,
                    effectButton10, effectButton11, effectButton12, bgLabel, bgOptions, bgRow1,
                    bgRow2, bgControl, handsLabel, handsRow1, handsRow2, handsControl);
        }
        // getResourceName gives the full name of the id, in the form package:id/entry, so a
        // missing seekBar reads as "Missing required view with ID: <package>:id/seekBar".
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete holder or throws this unchecked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent and false mean the root gets no layout parameters from a parent and is not
     * attached.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters unless attachToParent is true, in which case it
     * must be non-null.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, so inflate returns the layout's own root. If
        // attachToParent were passed straight to the inflater, inflate would return the parent
        // instead, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. A root that lacks a required view is therefore
            // already in the parent when bind throws.
            parent.addView(root);
        }
        // The holder wraps the newly inflated root, whether or not it was attached.
        return bind(root);
    }
}
