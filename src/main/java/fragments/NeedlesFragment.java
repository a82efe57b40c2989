package fragments;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

/** EditWallpaper's Needles tab: the three needles of NeedleActivity, picked as it picks them. */
public class NeedlesFragment extends GlideChoiceFragment {

    // The hour hands ClockPrefs.getHourHandDrawable gives for needles 1 to 3.
    private static final int[] NEEDLES = {2131231249, 2131231252, 2131231255};

    @Override
    int[] choices() {
        return NEEDLES;
    }

    @Override
    int stored() {
        return SelectionState.needle;
    }

    @Override
    void store(int needle) {
        SelectionState.needle = needle;
    }
}
