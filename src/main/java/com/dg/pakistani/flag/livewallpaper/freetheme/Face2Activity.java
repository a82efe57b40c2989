/*
 * Shows a vertical list of 39 face preview entries and keeps the chosen one in
 * SelectionState.face. onCreate builds the ValueFlags list and marks the entry at the stored
 * index. It then hands the list to a PreviewImageAdapter with this activity as the click listener.
 * A click clears every entry's visible flag, sets the clicked one and redraws the list. It then
 * stores the new 1-based index, saves settings through ClockPrefs and raises
 * SelectionState.settingsChanged. A banner ad is requested into frameContainer, and the imageView
 * click calls onBackPressed.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.clock.ClockPrefs;
import app.clock.ValueFlags;
import app.databinding.ItemBinding;
import app.wallpaper.ui.PreviewImageAdapter;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import java.util.ArrayList;

/**
 * Lists face previews. At most one entry's visible flag is true, and it matches
 * SelectionState.face.
 */
public class Face2Activity extends AdsActivity implements PreviewImageAdapter.OnPreviewClickListener {
    /**
     * Inflated in onCreate; recyclerView, frameContainer and imageView are the views this screen
     * uses.
     */
    ItemBinding binding;
    BannerRequest adRequest;
    PreviewImageAdapter adapter;
    /**
     * The order of this raw list defines the face numbers, since index i is stored as face i + 1.
     * Inserting or reordering entries changes what already saved selections point to.
     */
    ArrayList items = new ArrayList();

    @Override
    public void onPreviewClick(View itemView, int position) {
        // Clearing every entry before setting the clicked one keeps at most one visible flag true;
        // position indexes items, so it must be below items.size().
        for (int i = 0; i < items.size(); i++) {
            ((ValueFlags) items.get(i)).visible = false;
        }
        ((ValueFlags) items.get(position)).visible = true;
        // A full refresh is used because no previous index is kept, so the old and new rows cannot
        // be targeted singly.
        adapter.notifyDataSetChanged();
        // The selection is stored 1-based
        SelectionState.face = position + 1;
        // Runs after face is assigned; moving it above that line would run the save before face
        // holds the new index.
        ClockPrefs.saveSettings(this);
        // Raised on every click, even when the already chosen entry is clicked again.
        SelectionState.settingsChanged = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adRequest = new BannerRequest.Builder().build();
        AppControllerClock.getInstance().loadAd(adRequest, binding.frameContainer, this, false, false);
        setupActivity(this);
        // imageView works as the back control of this screen.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each entry pairs a drawable resource id with the same two flags. The ids are not in
        // numeric order, and list position alone decides the face number; for example, the 14th
        // entry (index 13) is saved as face 14.
        items.add(new ValueFlags(2131231080, false, true));
        items.add(new ValueFlags(2131231081, false, true));
        items.add(new ValueFlags(2131231082, false, true));
        items.add(new ValueFlags(2131231084, false, true));
        items.add(new ValueFlags(2131231085, false, true));
        items.add(new ValueFlags(2131231086, false, true));
        items.add(new ValueFlags(2131231087, false, true));
        items.add(new ValueFlags(2131231088, false, true));
        items.add(new ValueFlags(2131231089, false, true));
        items.add(new ValueFlags(2131231090, false, true));
        items.add(new ValueFlags(2131231091, false, true));
        items.add(new ValueFlags(2131231092, false, true));
        items.add(new ValueFlags(2131231093, false, true));
        items.add(new ValueFlags(2131231061, false, true));

        items.add(new ValueFlags(2131231072, false, true));

        items.add(new ValueFlags(2131231083, false, true));

        items.add(new ValueFlags(2131231094, false, true));

        items.add(new ValueFlags(2131231095, false, true));

        items.add(new ValueFlags(2131231096, false, true));

        items.add(new ValueFlags(2131231097, false, true));

        items.add(new ValueFlags(2131231098, false, true));

        items.add(new ValueFlags(2131231099, false, true));

        items.add(new ValueFlags(2131231062, false, true));

        items.add(new ValueFlags(2131231063, false, true));

        items.add(new ValueFlags(2131231064, false, true));

        items.add(new ValueFlags(2131231065, false, true));

        items.add(new ValueFlags(2131231066, false, true));

        items.add(new ValueFlags(2131231067, false, true));

        items.add(new ValueFlags(2131231068, false, true));

        items.add(new ValueFlags(2131231069, false, true));

        items.add(new ValueFlags(2131231070, false, true));

        items.add(new ValueFlags(2131231071, false, true));

        items.add(new ValueFlags(2131231073, false, true));

        items.add(new ValueFlags(2131231074, false, true));

        items.add(new ValueFlags(2131231075, false, true));

        items.add(new ValueFlags(2131231076, false, true));

        items.add(new ValueFlags(2131231077, false, true));

        items.add(new ValueFlags(2131231078, false, true));

        items.add(new ValueFlags(2131231079, false, true));

        // Mark the stored selection
        ((ValueFlags) items.get(SelectionState.face - 1)).visible = true;
        // The marking above needs SelectionState.face in 1..39; 0 or a value above the list size
        // makes get throw before the list is shown.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives items after the stored entry is marked, so the first draw already
        // shows the selection.
        adapter = new PreviewImageAdapter(this, items);
        adapter.setOnPreviewClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared each time this screen returns to the foreground.
        AppControllerClock.isLeavingScreen = false;
    }

}
