package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
    ItemBinding binding;
    BannerRequest adRequest;
    PreviewImageAdapter adapter;
    ArrayList items = new ArrayList();

    @Override
    public void onPreviewClick(View itemView, int position) {
        // Every flag is cleared before the tapped one is set, so only one entry stays marked. The
        // whole list is refreshed because the previously marked row could be anywhere.
        for (int i = 0; i < items.size(); i++) {
            ((ValueFlags) items.get(i)).visible = false;
        }
        ((ValueFlags) items.get(position)).visible = true;
        adapter.notifyDataSetChanged();
        // The selection is stored 1-based
        SelectionState.face = position + 1;
        // The choice is persisted on every tap rather than on leaving the screen.
        ClockPrefs.saveSettings(this);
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
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The order of these adds fixes the face numbers: list index i is face i + 1. Tapping
        // position 0 stores 1, and position 38 stores 39. Reordering or inserting entries changes
        // which preview a saved number refers to.
        ValueFlags item = new ValueFlags(2131231080, false, true);
        items.add(item);
        ValueFlags item2 = new ValueFlags(2131231081, false, true);
        items.add(item2);
        ValueFlags item3 = new ValueFlags(2131231082, false, true);
        items.add(item3);
        ValueFlags item4 = new ValueFlags(2131231084, false, true);
        items.add(item4);
        ValueFlags item5 = new ValueFlags(2131231085, false, true);
        items.add(item5);
        ValueFlags item6 = new ValueFlags(2131231086, false, true);
        items.add(item6);
        ValueFlags item7 = new ValueFlags(2131231087, false, true);
        items.add(item7);
        ValueFlags item8 = new ValueFlags(2131231088, false, true);
        items.add(item8);
        ValueFlags item9 = new ValueFlags(2131231089, false, true);
        items.add(item9);
        ValueFlags item10 = new ValueFlags(2131231090, false, true);
        items.add(item10);
        ValueFlags item11 = new ValueFlags(2131231091, false, true);
        items.add(item11);
        ValueFlags item12 = new ValueFlags(2131231092, false, true);
        items.add(item12);
        ValueFlags item13 = new ValueFlags(2131231093, false, true);
        items.add(item13);
        ValueFlags item14 = new ValueFlags(2131231061, false, true);
        items.add(item14);

        ValueFlags item15 = new ValueFlags(2131231072, false, true);
        items.add(item15);

        ValueFlags item16 = new ValueFlags(2131231083, false, true);
        items.add(item16);

        ValueFlags item17 = new ValueFlags(2131231094, false, true);
        items.add(item17);

        ValueFlags item18 = new ValueFlags(2131231095, false, true);
        items.add(item18);

        ValueFlags item19 = new ValueFlags(2131231096, false, true);
        items.add(item19);

        ValueFlags item20 = new ValueFlags(2131231097, false, true);
        items.add(item20);

        ValueFlags item21 = new ValueFlags(2131231098, false, true);
        items.add(item21);

        ValueFlags item22 = new ValueFlags(2131231099, false, true);
        items.add(item22);

        ValueFlags item23 = new ValueFlags(2131231062, false, true);
        items.add(item23);

        ValueFlags item24 = new ValueFlags(2131231063, false, true);
        items.add(item24);

        ValueFlags item25 = new ValueFlags(2131231064, false, true);
        items.add(item25);

        ValueFlags item26 = new ValueFlags(2131231065, false, true);
        items.add(item26);

        ValueFlags item27 = new ValueFlags(2131231066, false, true);
        items.add(item27);

        ValueFlags item28 = new ValueFlags(2131231067, false, true);
        items.add(item28);

        ValueFlags item29 = new ValueFlags(2131231068, false, true);
        items.add(item29);

        ValueFlags item30 = new ValueFlags(2131231069, false, true);
        items.add(item30);

        ValueFlags item31 = new ValueFlags(2131231070, false, true);
        items.add(item31);

        ValueFlags item32 = new ValueFlags(2131231071, false, true);
        items.add(item32);

        ValueFlags item33 = new ValueFlags(2131231073, false, true);
        items.add(item33);

        ValueFlags item34 = new ValueFlags(2131231074, false, true);
        items.add(item34);

        ValueFlags item35 = new ValueFlags(2131231075, false, true);
        items.add(item35);

        ValueFlags item36 = new ValueFlags(2131231076, false, true);
        items.add(item36);

        ValueFlags item37 = new ValueFlags(2131231077, false, true);
        items.add(item37);

        ValueFlags item38 = new ValueFlags(2131231078, false, true);
        items.add(item38);

        ValueFlags item39 = new ValueFlags(2131231079, false, true);
        items.add(item39);

        // Mark the stored selection
        ((ValueFlags) items.get(SelectionState.face - 1)).visible = true;
        // The adapter holds this same list, so the flags changed in onPreviewClick show after
        // notifyDataSetChanged.
        RecyclerView flg = binding.recyclerView;
        flg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreviewImageAdapter(this, items);
        adapter.setOnPreviewClickListener(this);
        flg.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset every time this screen returns to the foreground.
        AppControllerClock.isLeavingScreen = false;
    }

}
