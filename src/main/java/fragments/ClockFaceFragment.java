/*
 * Gives GlideChoiceFragment the 39 face drawables and reads and writes SelectionState.face, so the
 * shared base class builds the three-column grid, marks the stored face and saves a tapped one.
 */
package fragments;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

/** EditWallpaper's Clock Face tab: Face2Activity's 39 faces, picked as it picks them. */
public class ClockFaceFragment extends GlideChoiceFragment {

    // Same order as Face2Activity, so position 0 is face 1.
    private static final int[] FACES = {2131231080, 2131231081, 2131231082, 2131231084, 2131231085,
            2131231086, 2131231087, 2131231088, 2131231089, 2131231090, 2131231091, 2131231092,
            2131231093, 2131231061, 2131231072, 2131231083, 2131231094, 2131231095, 2131231096,
            2131231097, 2131231098, 2131231099, 2131231062, 2131231063, 2131231064, 2131231065,
            2131231066, 2131231067, 2131231068, 2131231069, 2131231070, 2131231071, 2131231073,
            2131231074, 2131231075, 2131231076, 2131231077, 2131231078, 2131231079};

    @Override
    int[] choices() {
        return FACES;
    }

    @Override
    int stored() {
        // Face 1 is the starting value, so the first entry starts checked; tapping position 4
        // stores 5.
        return SelectionState.face;
    }

    @Override
    void store(int face) {
        SelectionState.face = face;
    }
}
