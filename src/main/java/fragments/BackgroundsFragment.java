/*
 * Builds a two-column grid of background images, checks the one stored in
 * SelectionState.background, and on a tap stores the 1-based position, moves the check, saves
 * through ClockPrefs and raises settingsChanged. It uses SelectableImageAdapter and ValueFlag's
 * enabled flag, unlike the tabs built on GlideChoiceFragment.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockPrefs;
import app.clock.ValueFlag;
import app.wallpaper.ui.SelectableImageAdapter;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import java.util.ArrayList;

/** EditWallpaper's Backgrounds tab: BackgroundActivity's 16 backgrounds, picked as it picks them. */
public class BackgroundsFragment extends Fragment implements SelectableImageAdapter.OnItemSelectedListener {

    // Same order as BackgroundActivity, so position 0 is background 1.
    private static final int[] BACKGROUNDS = {2131231023, 2131231031, 2131231032, 2131231033,
            2131231034, 2131231035, 2131231036, 2131231037, 2131231038, 2131231024, 2131231025,
            2131231026, 2131231027, 2131231028, 2131231029, 2131231030};

    SelectableImageAdapter adapter;
    ArrayList<ValueFlag> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        items = new ArrayList<ValueFlag>();
        for (int background : BACKGROUNDS) {
            items.add(new ValueFlag(background, false));
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new SelectableImageAdapter(requireContext(), items);
        adapter.setOnItemSelectedListener(this);
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is built, because refreshSelection calls notifyDataSetChanged
        // on it.
        refreshSelection();
        return recyclerView;
    }

    /**
     * Checks the item of the stored background, as BackgroundActivity does; an out-of-range value
     * leaves all unchecked.
     */
    private void refreshSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).enabled = false;
        }
        // A stored background of 7 checks index 6. The starting value 0 fails the first test.
        if (SelectionState.background > 0 && SelectionState.background <= items.size()) {
            items.get(SelectionState.background - 1).enabled = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Tapping position 6 stores 7. The check moves before the save, and settingsChanged is
        // raised only after the save has run.
        SelectionState.background = position + 1;
        refreshSelection();
        ClockPrefs.saveSettings(getContext());
        SelectionState.settingsChanged = true;
    }
}
