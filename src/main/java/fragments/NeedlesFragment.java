package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockPrefs;
import app.clock.ValueFlags;
import app.wallpaper.ui.GlideImageAdapter;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import java.util.ArrayList;

/** EditWallpaper's Needles tab: the three needles of NeedleActivity, picked as it picks them. */
public class NeedlesFragment extends Fragment implements GlideImageAdapter.OnImageClickListener {

    // The hour hands ClockPrefs.getHourHandDrawable gives for needles 1 to 3.
    private static final int[] NEEDLES = {2131231249, 2131231252, 2131231255};

    GlideImageAdapter adapter;
    ArrayList<ValueFlags> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        items = new ArrayList<ValueFlags>();
        for (int needle : NEEDLES) {
            items.add(new ValueFlags(needle, false, true));
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new GlideImageAdapter(requireContext(), items);
        adapter.setOnImageClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshSelection();
        return recyclerView;
    }

    /**
     * Marks the stored needle only, as NeedleActivity's check marks do.
     */
    private void refreshSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).visible = false;
        }
        if (SelectionState.needle > 0 && SelectionState.needle <= items.size()) {
            items.get(SelectionState.needle - 1).visible = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(View view, int position) {
        SelectionState.needle = position + 1;
        refreshSelection();
        ClockPrefs.saveSettings(getContext());
        SelectionState.settingsChanged = true;
    }
}
