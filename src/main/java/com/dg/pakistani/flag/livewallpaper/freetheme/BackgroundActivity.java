/*
 * Screen that shows sixteen background tiles in a two-column grid and marks the one stored in
 * SelectionState.background as chosen. On a tap it stores the new choice, saves settings and sets
 * settingsChanged. A banner ad is also loaded into adContainer when the screen is created.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.SelectableThemeAdapter;

import app.clock.ClockPrefs;
import app.clock.ValueFlag;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import app.databinding.ActivityBackgroundBinding;

import java.util.ArrayList;

public class BackgroundActivity extends AdsActivity implements SelectableThemeAdapter.OnThemeSelectedListener {

    ActivityBackgroundBinding binding;
    SelectableThemeAdapter adapter;
    /**
     * Tile data in display order; each ValueFlag's enabled flag is what refreshSelection rewrites.
     */
    ArrayList<ValueFlag> items = new ArrayList<ValueFlag>();
    BannerRequest adRequest;

    /**
     * background is 1-based, with 0 meaning nothing is selected. At most one item ends up
     * enabled, and an out-of-range value leaves all items unselected.
     */
    private void refreshSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).enabled = false;
        }
        if (SelectionState.background > 0 && SelectionState.background <= items.size()) {
            items.get(SelectionState.background - 1).enabled = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeSelected(View view, int pos) {
        // Positions are 0-based but the stored value is 1-based: tapping position 3 stores 4, and
        // refreshSelection then enables items[3].
        SelectionState.background = pos + 1;
        refreshSelection();
        // Runs after SelectionState.background already holds the new value.
        ClockPrefs.saveSettings(this);
        SelectionState.settingsChanged = true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityBackgroundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The request is kept in a field and passed to the shared AppControllerClock, which loads
        // the ad into adContainer.
        adRequest = new BannerRequest.Builder().build();
        AppControllerClock.getInstance().loadAd(adRequest,binding.adContainer, this, false, false);
        setupActivity(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // List order sets each tile's index: position 0 is background 1 and position 9 is 10.
        // Reordering these lines changes which tile a saved index selects.
        items.add(new ValueFlag(2131231023, false));
        items.add(new ValueFlag(2131231031, false));
        items.add(new ValueFlag(2131231032, false));
        items.add(new ValueFlag(2131231033, false));
        items.add(new ValueFlag(2131231034, false));
        items.add(new ValueFlag(2131231035, false));
        items.add(new ValueFlag(2131231036, false));
        items.add(new ValueFlag(2131231037, false));
        items.add(new ValueFlag(2131231038, false));
        items.add(new ValueFlag(2131231024, false));
        items.add(new ValueFlag(2131231025, false));
        items.add(new ValueFlag(2131231026, false));
        items.add(new ValueFlag(2131231027, false));
        items.add(new ValueFlag(2131231028, false));
        items.add(new ValueFlag(2131231029, false));
        items.add(new ValueFlag(2131231030, false));
        RecyclerView recyclerView = findViewById(R.id.color_theme_list);
        // Two columns over sixteen items gives eight rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SelectableThemeAdapter(this, items);
        adapter.setOnThemeSelectedListener(this);
        recyclerView.setAdapter(adapter);
        // Must run after adapter is assigned, since refreshSelection calls notifyDataSetChanged on
        // it; it shows the selection already held in SelectionState when the screen opens.
        refreshSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared AppControllerClock flag each time this screen comes back to the
        // foreground.
        AppControllerClock.isLeavingScreen = false;
    }
}
