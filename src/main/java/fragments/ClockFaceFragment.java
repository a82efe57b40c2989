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

/** EditWallpaper's Clock Face tab: Face2Activity's 39 faces, picked as it picks them. */
public class ClockFaceFragment extends Fragment implements GlideImageAdapter.OnImageClickListener {

    // Same order as Face2Activity, so position 0 is face 1.
    private static final int[] FACES = {2131231080, 2131231081, 2131231082, 2131231084, 2131231085,
            2131231086, 2131231087, 2131231088, 2131231089, 2131231090, 2131231091, 2131231092,
            2131231093, 2131231061, 2131231072, 2131231083, 2131231094, 2131231095, 2131231096,
            2131231097, 2131231098, 2131231099, 2131231062, 2131231063, 2131231064, 2131231065,
            2131231066, 2131231067, 2131231068, 2131231069, 2131231070, 2131231071, 2131231073,
            2131231074, 2131231075, 2131231076, 2131231077, 2131231078, 2131231079};

    GlideImageAdapter adapter;
    ArrayList<ValueFlags> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        items = new ArrayList<ValueFlags>();
        for (int face : FACES) {
            items.add(new ValueFlags(face, false, true));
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
     * Marks the stored face only, so at most one entry shows its check mark.
     */
    private void refreshSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).visible = false;
        }
        if (SelectionState.face > 0 && SelectionState.face <= items.size()) {
            items.get(SelectionState.face - 1).visible = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(View view, int position) {
        SelectionState.face = position + 1;
        refreshSelection();
        ClockPrefs.saveSettings(getContext());
        SelectionState.settingsChanged = true;
    }
}
