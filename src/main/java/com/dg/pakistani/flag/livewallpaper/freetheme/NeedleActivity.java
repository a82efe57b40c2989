/*
 * Lets the user choose among three needle rows. A tap writes the row's number into the static
 * SelectionState.needle, refreshes the check marks, saves through ClockPrefs, sets settingsChanged
 * and closes the screen. updateSelection derives the check marks only from SelectionState.needle,
 * so it serves both on open and after each tap.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clock.ClockPrefs;
import app.databinding.RelativeRowBinding;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

/**
 * This screen picks one of three needle styles, stored as SelectionState.needle values 1 to 3.
 */
public class NeedleActivity extends AdsActivity implements View.OnClickListener {

    RelativeRowBinding binding;
    private RelativeLayout option1Layout, option2Layout, option3Layout;
    private ImageView option1Check, option2Check, option3Check;
    BannerRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RelativeRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.adRequest = new BannerRequest.Builder().build();
        // Loads a banner into frameView.
        AppControllerClock.getInstance().loadAd(adRequest, binding.frameView, this, false, false);
        setupActivity(this);

        option1Layout = findViewById(2131362442);
        option2Layout = findViewById(2131362443);
        option3Layout = findViewById(2131362444);

        option1Check = findViewById(2131362234);
        option2Check = findViewById(2131362235);
        option3Check = findViewById(2131362236);

        // All three rows share this activity's onClick, which tells them apart by view id.
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        // On open, the check mark reflects the stored needle.
        updateSelection();

        // The back icon behaves like the system back key.
        binding.iconOne.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onClick(View view) {

        // Any other id leaves needle unchanged, yet the settings are still saved and the
        // screen closes.
        switch (view.getId()){
            case 2131362442:
                SelectionState.needle = 1;
                break;
            case 2131362443:
                SelectionState.needle = 2;
                break;
            case 2131362444:
                SelectionState.needle = 3;
                break;

        }
        // The marks are refreshed even though the screen closes right after.
        updateSelection();
        ClockPrefs.saveSettings(this);
        // settingsChanged is set after saving, the same pair MainActivity's pager sets when a
        // background is picked.
        SelectionState.settingsChanged = true;
        finish();

    }

    private void updateSelection() {
        // Hide all option images
        option1Check.setVisibility(View.GONE);
        option2Check.setVisibility(View.GONE);
        option3Check.setVisibility(View.GONE);

        // Show the image of the selected option
        switch (SelectionState.needle) {
            case 1:
                option1Check.setVisibility(View.VISIBLE);
                break;
            case 2:
                option2Check.setVisibility(View.VISIBLE);
                break;
            case 3:
                option3Check.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the leaving flag whenever this screen comes to the front.
        AppControllerClock.isLeavingScreen = false;
    }


}
