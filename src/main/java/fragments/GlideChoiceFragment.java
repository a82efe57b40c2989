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

/**
 * A Theme tab that lists its choices through GlideImageAdapter, marks the stored one, and stores a
 * tapped one 1-based, as the matching picker screen does.
 */
abstract class GlideChoiceFragment extends Fragment implements GlideImageAdapter.OnImageClickListener {

    GlideImageAdapter adapter;
    ArrayList<ValueFlags> items;

    /** The drawable of each choice, in the order whose position + 1 is stored. */
    abstract int[] choices();

    abstract int stored();

    abstract void store(int choice);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        items = new ArrayList<ValueFlags>();
        for (int choice : choices()) {
            items.add(new ValueFlags(choice, false, true));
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
     * Marks the stored choice only, so at most one entry shows its check mark.
     */
    private void refreshSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).visible = false;
        }
        if (stored() > 0 && stored() <= items.size()) {
            items.get(stored() - 1).visible = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(View view, int position) {
        store(position + 1);
        refreshSelection();
        ClockPrefs.saveSettings(getContext());
        SelectionState.settingsChanged = true;
    }
}
