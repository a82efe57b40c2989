/*
 * Lets the user edit the live clock wallpaper on one screen, then opens the system live-wallpaper
 * chooser for WP_Clock. onCreate inflates the binding, loads a banner ad, restores the button
 * highlights from the static SelectionState, and wires up switches, two choice dialogs, a size
 * seek bar and twelve selection buttons. Each handler writes a SelectionState field, updates the
 * affected views and saves through ClockPrefs.saveSettings, and most of them also raise
 * SelectionState.settingsChanged. A horizontal card menu calls onCardClick, which shows one
 * settings panel and hides the others. onResume saves again and reapplies both highlight rows, so
 * the screen matches SelectionState when the user returns to it.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.clock.ClockConstants;
import app.clock.ClockPrefs;
import app.databinding.ScreenBinding;
import fragments.BackgroundsFragment;
import fragments.ClockFaceFragment;
import fragments.NeedlesFragment;
import app.wallpaper.ui.CardAdapter;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Screen;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the card menu's click listener itself, so onCardClick receives the menu position set up
 * in onCreate.
 */
public class EditWallpaper extends AdsActivity implements CardAdapter.OnCardClickListener {

    /**
     * Raw lists, built in onCreate and given to CardAdapter; titles and icons are paired by index.
     */
    ArrayList menuIcons;
    ArrayList menuTitles;
    CardAdapter menuAdapter;
    ScreenBinding binding;
    /**
     * Holds the clock type dialog; each tap on cardEight builds a new builder and dialog and
     * replaces both fields.
     */
    androidx.appcompat.app.AlertDialog dialog;
    androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    BannerRequest adRequest;
    /**
     * Matches the five titles and five icons added to the menu lists in onCreate.
     */
    private final int menuItemCount = 5;


    /**
     * Pads the root view by the status and navigation bar insets, which edge-to-edge mode would
     * otherwise draw content under. Returning the insets unchanged lets child views still read
     * them.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;

    }

    /**
     * Returning true consumes every event, including the first down, so the preview keeps
     * receiving the moves and the release of the same gesture.
     */
    private static boolean handleScreenTouch(WP_Screen wpScreen, View view, MotionEvent event) {
        wpScreen.onTouchEvent(event);
        return true;
    }

    /**
     * format 1 selects the 12-hour pattern with an AM/PM marker; any other value gives
     * 24-hour time. At 14:05 this shows "02:05 PM" or "14:05". The marker text follows the default
     * locale.
     */
    private void updateTimeText() {
        // The pattern is built on each call, so a format change takes effect the next time this
        // runs.
        String timeFormat = (SelectionState.format == 1) ? "hh:mm a" : "HH:mm";
        SimpleDateFormat timeFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String formattedTime = timeFormatter.format(new Date());
        binding.titleText.setText(formattedTime);
    }

    /**
     * Shows or hides the two clock icons and sets firstSwitch to match. Calling setChecked with
     * the value the switch already has does not fire its listener again, so the listener and this
     * method do not loop.
     */
    private void updateClockViews() {
        boolean isVisible = SelectionState.clockViewsEnabled;
        binding.firstSwitch.setChecked(isVisible);
        binding.firstIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.secondIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The result is saved on every call, including the first call from onCreate.
        ClockPrefs.saveSettings(EditWallpaper.this);
    }

    /**
     * Scales one base dimension by SelectionState.size for both width and height, so the icon
     * stays square. With a base of 200 px and a size of 0.75, both sides become 150; the int cast
     * truncates fractions.
     */
    private void resizeClockView() {
        View view = binding.firstIcon;
        int originalWidth = getResources().getDimensionPixelSize(2131165307);
        int originalHeight = getResources().getDimensionPixelSize(2131165307);
        float scaleFactor = SelectionState.size;

        // Adjust the size of the view
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (originalWidth * scaleFactor);
        params.height = (int) (originalHeight * scaleFactor);
        // Assigns the edited params back, so the view is measured again with the new size.
        view.setLayoutParams(params);
        view.requestLayout();
    }

    /**
     * Shows or hides the preview according to clockEnabled, then saves. The null check only logs;
     * the save still runs either way.
     */
    private void updateClockVisibility() {
        boolean isChecked = SelectionState.clockEnabled;
        Log.d("UpdateEffects", "Is Clock Enabled: " + isChecked);

        if (binding != null) {
            View wallpaperLayout = binding.wallpaperScreen;
            Log.d("UpdateEffects", "Updating visibility to: " + (isChecked ? "VISIBLE" : "GONE"));
            wallpaperLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else {
            Log.e("UpdateEffects", "editWallpaperBinding is null");
        }
        ClockPrefs.saveSettings(EditWallpaper.this);

    }

    /**
     * Uses effectEnabled for the visibility of the same wallpaperScreen view that
     * updateClockVisibility controls, so whichever of the two runs last sets whether the preview
     * is shown.
     */
    private void updateEffectsVisibility() {
        boolean isChecked = SelectionState.effectEnabled;
        Log.d("UpdateEffects", "Is Clock Enabled: " + isChecked);
        if (binding != null) {
            View wallpaperLayout = binding.wallpaperScreen;
            Log.d("UpdateEffects", "Updating visibility to: " + (isChecked ? "VISIBLE" : "GONE"));
            wallpaperLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else {
            Log.e("UpdateEffects", "editWallpaperBinding is null");
        }
        ClockPrefs.saveSettings(EditWallpaper.this);
    }

    /**
     * Shows fourthIcon with a fixed drawable when the leaf effect is on. When it is off, the icon
     * is hidden and resource 0 clears its image. secondSwitch is kept in step without firing its
     * listener again.
     */
    private void updateLeafToggle() {
        boolean isSelected = SelectionState.leafEffectEnabled;
        binding.secondSwitch.setChecked(isSelected);
        if (isSelected) {
            binding.fourthIcon.setVisibility(View.VISIBLE);
            binding.fourthIcon.setImageResource(2131231312);
        } else {
            binding.fourthIcon.setVisibility(View.GONE);
            binding.fourthIcon.setImageResource(0);
        }

        ClockPrefs.saveSettings(EditWallpaper.this);

    }

    /**
     * Positions 1 to 6 map to seventhButton through twelfthButton. Clearing all six first leaves
     * exactly one highlighted, or none if the position is outside 1..6, such as a stored 0.
     */
    public void highlightLeaf(int position) {
        // Reset background for all items
        binding.seventhButton.setBackgroundResource(0);
        binding.eighthButton.setBackgroundResource(0);
        binding.ninthButton.setBackgroundResource(0);
        binding.tenthButton.setBackgroundResource(0);
        binding.eleventhButton.setBackgroundResource(0);
        binding.twelfthButton.setBackgroundResource(0);

        // Apply highlight to the selected position
        switch (position) {
            case 1:
                binding.seventhButton.setBackgroundResource(2131231313);
                break;
            case 2:
                binding.eighthButton.setBackgroundResource(2131231313);
                break;
            case 3:
                binding.ninthButton.setBackgroundResource(2131231313);
                break;
            case 4:
                binding.tenthButton.setBackgroundResource(2131231313);
                break;
            case 5:
                binding.eleventhButton.setBackgroundResource(2131231313);
                break;

            case 6:
                binding.twelfthButton.setBackgroundResource(2131231313);
                break;
        }
    }

    /**
     * Positions 1 to 6 map to firstButton through sixthButton, in the same way as highlightLeaf;
     * any other value leaves the background row with no highlight.
     */
    public void highlightBackground(int position) {
        // Reset background for all items
        binding.firstButton.setBackgroundResource(0);
        binding.secondButton.setBackgroundResource(0);
        binding.thirdButton.setBackgroundResource(0);
        binding.fourthButton.setBackgroundResource(0);
        binding.fifthButton.setBackgroundResource(0);
        binding.sixthButton.setBackgroundResource(0);

        // Apply highlight to the selected position
        switch (position) {
            case 1:
                binding.firstButton.setBackgroundResource(2131231313);
                break;
            case 2:
                binding.secondButton.setBackgroundResource(2131231313);
                break;
            case 3:
                binding.thirdButton.setBackgroundResource(2131231313);
                break;
            case 4:
                binding.fourthButton.setBackgroundResource(2131231313);
                break;
            case 5:
                binding.fifthButton.setBackgroundResource(2131231313);
                break;

            case 6:
                binding.sixthButton.setBackgroundResource(2131231313);
                break;
        }
    }

    /**
     * Saves through ClockPrefs and then raises settingsChanged. Handlers that call saveSettings
     * directly set this flag themselves, when they set it at all.
     */
    public void saveSettings() {
        ClockPrefs.saveSettings(EditWallpaper.this);
        SelectionState.settingsChanged = true;
    }

    @Override
    public void onCardClick(View view, int position) {
        if (position == 0) {
            // A new adapter with three new fragments is built and attached on each click at
            // position 0, replacing the one set up in onCreate.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new BackgroundsFragment(), "Backgrounds");
            adapter.addFragment(new ClockFaceFragment(), "Clock Face");
            adapter.addFragment(new NeedlesFragment(), "Needles");
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            binding.viewPager.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.settingsRow.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.GONE);
            binding.rowFive.setVisibility(View.GONE);
            binding.rowSix.setVisibility(View.GONE);
            // scrollView is hidden here but shown for every other panel, so the pager does not sit
            // under the scrolling rows.
            binding.scrollView.setVisibility(View.GONE);
        }

        if (position == 1) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.settingsRow.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.GONE);
            binding.rowSix.setVisibility(View.GONE);
            binding.rowFive.setVisibility(View.GONE);
        }

        if (position == 2) {
            binding.settingsRow.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.rowSix.setVisibility(View.GONE);
            binding.rowFive.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }

        if (position == 3) {
            binding.settingsRow.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.GONE);
            binding.rowSix.setVisibility(View.VISIBLE);
            binding.rowFive.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }

        if (position == 4) {
            binding.settingsRow.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.GONE);
            binding.rowSix.setVisibility(View.GONE);
            binding.rowFive.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge is switched on before the content is set, and the insets listener below
        // adds back the bar padding.
        EdgeToEdge.enable(this);

        binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listener is attached after setContentView, since findViewById can only find the root
        // view once the layout is in place.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362284), EditWallpaper::applyWindowInsets);

        adRequest = new BannerRequest.Builder().build();

        AppControllerClock appControllerClock = AppControllerClock.getInstance();
        // The banner ad is loaded into frameLayout through the shared AppControllerClock instance.
        appControllerClock.loadAd(adRequest, binding.frameLayout, this, false, false);
        setupActivity(this);

        // Saves the current SelectionState and raises settingsChanged as soon as the screen opens.
        saveSettings();

        // The stored selections are applied here, so the highlights show before any button is
        // pressed.
        highlightBackground(SelectionState.background);
        highlightLeaf(SelectionState.selectedLeaf);

        binding.sixthIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The pager shows the three fragment tabs from the start, so the pager is ready before any
        // menu card is tapped.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BackgroundsFragment(), "Backgrounds");
        pagerAdapter.addFragment(new ClockFaceFragment(), "Clock Face");
        pagerAdapter.addFragment(new NeedlesFragment(), "Needles");

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the leaving flag before the chooser opens, so shared ad code can tell this
                // screen is being left on purpose.
                AppControllerClock.isLeavingScreen = true;
                boolean isSettingsLoaded = ClockPrefs.loadSettings(EditWallpaper.this);
                // When loading stored settings fails, the defaults are restored and the size is
                // worked out from the face bitmap before saving. For example, a 400 px wide face
                // with a pivot x of 100 gives 400 / 100 / 2 = 2.0. The float cast keeps the
                // division from truncating.
                if (!isSettingsLoaded) {
                    ClockPrefs.resetSettings();
                    SelectionState.faceBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getFaceDrawable());
                    SelectionState.size = ((float) SelectionState.faceBitmap.getWidth() / ClockConstants.hourHandPivot.x / 2);
                    ClockPrefs.saveSettings(EditWallpaper.this);
                }
                try {
                    // Asks the system to preview WP_Clock as the live wallpaper. A device with no
                    // activity for this intent throws here, and the user gets a toast instead of a
                    // crash.
                    Intent localIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    localIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(EditWallpaper.this, WP_Clock.class));
                    startActivity(localIntent);
                } catch (Exception e) {
                    Toast.makeText(EditWallpaper.this, "Error: Device No Compatible", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition has to begin before the visibility changes so that hiding
                // contentLayout slides it down; seventhIcon then becomes the way to bring it back.
                TransitionManager.beginDelayedTransition(binding.contentLayout, new Slide(Gravity.BOTTOM));
                binding.contentLayout.setVisibility(View.GONE);
                binding.seventhIcon.setVisibility(View.VISIBLE);
            }
        });

        binding.seventhIcon.setColorFilter(Color.GREEN);
        binding.seventhIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the reverse of thirdIcon: it hides the restore icon and slides
                // contentLayout back in from the top.
                TransitionManager.beginDelayedTransition(binding.contentLayout, new Slide(Gravity.TOP));
                binding.seventhIcon.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        });

        menuTitles = new ArrayList<>();
        menuIcons = new ArrayList<>();


        menuTitles.add("Theme");
        menuTitles.add("Clock");
        menuTitles.add("Effects");
        menuTitles.add("Leaf");
        menuTitles.add("Flower");

        // The icon resource ids line up by index with the titles above; CardAdapter receives both
        // lists.
        menuIcons.add(2131231305);
        menuIcons.add(2131231101);
        menuIcons.add(2131231130);
        menuIcons.add(2131231296);
        menuIcons.add(2131231295);
        menuAdapter = new CardAdapter(this, menuIcons, menuTitles);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setAdapter(menuAdapter);
        // The listener is the activity itself, so card taps end up in onCardClick.
        menuAdapter.setOnCardClickListener(this);
        binding.recyclerView.setLayoutManager(layoutManager);


        Intent intent = getIntent();
        // A missing extra gives 0, and setImageResource(0) shows no image.
        int imageResourceId = intent.getIntExtra("imageRes", 0);
        binding.fifthIcon.setImageResource(imageResourceId);

        // This runs before firstSwitch gets its listener, so setting the stored state here does
        // not trigger a change callback or a second save.
        updateClockViews();

        binding.firstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SelectionState.clockViewsEnabled = isChecked;
                EditWallpaper.this.updateClockViews();
            }
        });

        binding.secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SelectionState.leafEffectEnabled = isChecked;
                EditWallpaper.this.updateLeafToggle();
            }
        });

        final WP_Screen wpScreen = binding.wallpaperScreen;
        // All touches on the preview go to WP_Screen.onTouchEvent; handleScreenTouch consumes
        // them.
        wpScreen.setOnTouchListener((view, event) -> handleScreenTouch(wpScreen, view, event));

        binding.thirdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SelectionState.clockEnabled = isChecked;
                EditWallpaper.this.updateClockVisibility();
            }
        });

        binding.cardEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(EditWallpaper.this);
                dialogBuilder.setTitle("Clock Type");
                String[] typeValues = EditWallpaper.this.getResources().getStringArray(R.array.clocks_values);
                String[] typeNames = EditWallpaper.this.getResources().getStringArray(R.array.clocks);

                // SelectionState.type counts from 1 while the list counts from 0, so type 2
                // preselects row 1. A stored value of 0 gives -1, which shows no preselected row.
                int checkedItem = SelectionState.type - 1;
                // A one-element array lets the anonymous listeners change the chosen index, which
                // a captured local variable could not allow.
                final int[] selectedItem = new int[1];
                // Start from the preselected entry so OK without a new choice keeps it
                if (checkedItem >= 0 && checkedItem < typeValues.length) {
                    selectedItem[0] = checkedItem;
                }

                dialogBuilder.setSingleChoiceItems(typeNames, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedItem[0] = which;
                    }
                });

                dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value array runs parallel to the label array, and the picked index
                        // reads from it. A stored type outside 1..length leaves the index at
                        // 0, so pressing OK without a choice stores the first value. A non-integer
                        // entry makes parseInt throw.
                        SelectionState.type = Integer.parseInt(typeValues[selectedItem[0]]);
                        ClockPrefs.saveSettings(EditWallpaper.this);
                        SelectionState.settingsChanged = true;
                    }
                });

                dialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Handle cancel action if needed
                    }
                });

                // Built and shown on each tap, and kept in the dialog field.
                dialog = dialogBuilder.create();
                dialog.show();
            }
        });

        // fourthSwitch and fifthSwitch both write effectEnabled, so either one changes the same
        // flag.
        binding.fourthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SelectionState.effectEnabled = isChecked;
                EditWallpaper.this.updateEffectsVisibility();
            }
        });

        binding.fifthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SelectionState.effectEnabled = isChecked;
                EditWallpaper.this.updateEffectsVisibility();
            }
        });

        // The initial radio choice is applied before the listener is attached, so restoring it
        // does not save. Values other than 1 and 2 leave whatever the layout checks by default.
        int selection = SelectionState.radioOption;
        if (selection == 1) {
            binding.radioGroup.check(R.id.btn_school_wp);
        } else if (selection == 2) {
            binding.radioGroup.check(R.id.btn_school_profile);
        }

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_school_wp) {
                    SelectionState.radioOption = 1;
                } else if (checkedId == R.id.btn_school_profile) {
                    SelectionState.radioOption = 2;
                }
                ClockPrefs.saveSettings(EditWallpaper.this);
                SelectionState.settingsChanged = true;
            }
        });

        binding.cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(EditWallpaper.this);
                builder.setTitle("Clock Format");
                String[] formatValues = getResources().getStringArray(R.array.clock_formats_values);
                String[] formatNames = getResources().getStringArray(R.array.clock_formats);

                // Same 1-based to 0-based step as the clock type dialog; format 1 preselects row
                // 0.
                int checkedItem = SelectionState.format - 1;
                final int[] selectedItem = new int[1];
                // Start from the preselected entry so OK without a new choice keeps it
                if (checkedItem >= 0 && checkedItem < formatValues.length) {
                    selectedItem[0] = checkedItem;
                }

                builder.setSingleChoiceItems(formatNames, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedItem[0] = which;
                    }
                });

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The parsed value is then used as a 1-based index into formatNames, so
                        // each entry of the value array must lie in 1..formatNames.length. For
                        // example, "2" reads formatNames[1].
                        SelectionState.format = Integer.parseInt(formatValues[selectedItem[0]]);
                        EditWallpaper.this.binding.titleText.setText(formatNames[SelectionState.format - 1]);
                        // updateTimeText then writes the current time, in the newly chosen
                        // pattern, into the same titleText.
                        EditWallpaper.this.updateTimeText();

                        ClockPrefs.saveSettings(EditWallpaper.this);
                        SelectionState.settingsChanged = true;
                    }
                });

                builder.setNegativeButton("CANCEL", null);
                builder.create().show();
            }
        });

        // Each override only calls super, so selecting a tab still moves the pager to that page as
        // the base listener does.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        // Initialize SeekBar
        binding.seekBar.setMax(50);// Maximum value for size

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adjust progress to start from 50
                int adjustedProgress = progress + 50;
                // Progress 0..50 maps to a label of 50..100 and a scale of 0.50..1.00. For
                // example, progress 25 gives 75 and a scale of 0.75.
                binding.textEight.setText(Integer.toString(adjustedProgress));
                // The listener also runs when progress is set by code, because fromUser is not
                // checked.
                float scale = adjustedProgress / 100f;
                SelectionState.size = scale; // Set the size scale
                // The view is resized on each step, but nothing is saved until the drag ends in
                // onStopTrackingTouch.
                EditWallpaper.this.resizeClockView(); // Resize the clock view
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Mark as changed
                SelectionState.settingsChanged = true;
                // Saving once when the drag ends stores the last size reached rather than every
                // step along the way.
                ClockPrefs.saveSettings(EditWallpaper.this);
            }
        });

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the state is set first, so the highlight, the preview refresh
                // and the save all read the new background.
                SelectionState.background = 1;
                EditWallpaper.this.highlightBackground(1);
                // The preview WP_Screen is told to refresh after the change so it can show the
                // newly chosen background.
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as firstButton, with background 2.
                SelectionState.background = 2;
                EditWallpaper.this.highlightBackground(2);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with background 3.
                SelectionState.background = 3;
                EditWallpaper.this.highlightBackground(3);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with background 4.
                SelectionState.background = 4;
                EditWallpaper.this.highlightBackground(4);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with background 5.
                SelectionState.background = 5;
                EditWallpaper.this.highlightBackground(5);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.sixthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with background 6, the last one highlightBackground handles.
                SelectionState.background = 6;
                EditWallpaper.this.highlightBackground(6);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.seventhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leaf buttons follow the same order as the background buttons: set selectedLeaf,
                // highlight, refresh the preview, then save.
                SelectionState.selectedLeaf = 1;
                EditWallpaper.this.highlightLeaf(1);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.eighthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leaf steps, with selectedLeaf 2, which highlights eighthButton.
                SelectionState.selectedLeaf = 2;
                EditWallpaper.this.highlightLeaf(2);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.ninthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leaf steps, with selectedLeaf 3.
                SelectionState.selectedLeaf = 3;
                EditWallpaper.this.highlightLeaf(3);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.tenthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leaf steps, with selectedLeaf 4.
                SelectionState.selectedLeaf = 4;
                EditWallpaper.this.highlightLeaf(4);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.eleventhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leaf steps, with selectedLeaf 5.
                SelectionState.selectedLeaf = 5;
                EditWallpaper.this.highlightLeaf(5);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });

        binding.twelfthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leaf steps, with selectedLeaf 6, the last one highlightLeaf handles.
                SelectionState.selectedLeaf = 6;
                EditWallpaper.this.highlightLeaf(6);
                wpScreen.updateSpinners();
                EditWallpaper.this.saveSettings();
            }
        });
    }


    /**
     * Keeps fragments and their tab titles in two parallel lists. addFragment appends to both at
     * once, so the same position always reads a matching page and title.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen reaches the resumed state; the pages on
            // either side stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions throw from List.get; the pager asks only for positions below
            // getCount.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        saveSettings();
        highlightBackground(SelectionState.background);
        highlightLeaf(SelectionState.selectedLeaf);
    }
}
