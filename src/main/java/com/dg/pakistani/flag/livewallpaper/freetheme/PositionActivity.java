/*
 * Hosts a PaintView with save and reset buttons, both handled in onClick by view id. Save persists
 * the current SelectionState through ClockPrefs, sets settingsChanged and finishes. Reset moves
 * centerX and centerY back to the screen midpoint, saves, and redraws paintView. Back calls
 * ClockPrefs.loadSettings after the default back handling.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.clock.ClockPrefs;
import app.databinding.PositionBinding;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.PaintView;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

public class PositionActivity extends AdsActivity implements View.OnClickListener {

    PositionBinding binding;
    private PaintView paintView;
    private ImageView saveButton, resetButton;
    BannerRequest adRequest;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so settings are reloaded through ClockPrefs as the
        // screen closes.
        ClockPrefs.loadSettings(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.adRequest = new BannerRequest.Builder().build();
        setupActivity(this);
        paintView = findViewById(2131361815);
        saveButton = findViewById(2131362237);
        resetButton = findViewById(2131362238);

        // Set click listener for the save button
        saveButton.setOnClickListener(this);

        // Set click listener for the reset button
        resetButton.setOnClickListener(this);

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case 2131362237:
                // Save changes no values itself; it persists whatever SelectionState holds, then
                // closes the screen.
                ClockPrefs.saveSettings(this);
                SelectionState.settingsChanged = true;
                finish();
                break;
            case 2131362238:
                // Same halving as MainActivity's start-up, so a 1080 by 2340 screen gives a centre
                // of 540 and 1170.
                SelectionState.centerX = SelectionState.screenWidth / 2;
                SelectionState.centerY = SelectionState.screenHeight / 2;
                SelectionState.settingsChanged = true;
                ClockPrefs.saveSettings(this);
                // Redraws paintView with the reset centre; the screen stays open.
                paintView.invalidate();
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
