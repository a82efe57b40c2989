/*
 * Runs the clock settings screen, where each control writes a field of the static SelectionState,
 * calls ClockPrefs.saveSettings and raises SelectionState.settingsChanged. onCreate inflates the
 * layout, initViews looks up views and attaches listeners, loadSettings copies the current state
 * into the views, and then the three section updaters dim or enable their rows. All card, switch
 * and style-button clicks pass through one onClick that branches on the view id. Some cards open
 * other activities or single-choice dialogs instead. The three section toggles also store a
 * boolean under their own key in the "MyPreferences" SharedPreferences, which the three is*Enabled
 * readers read back.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.databinding.ActivitySettingBinding;
import app.clock.ClockPrefs;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

/**
 * Implements View.OnClickListener itself, so initViews can register this activity on every card,
 * switch and style button, and one onClick routes them all by id.
 */
public class SettingActivity extends com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity implements View.OnClickListener {
    private Dialog dialog = null;
    private boolean dialogShown = false;

    /**
     * Cards that open another screen, show a dialog or toggle a section. initViews attaches each
     * one to onClick.
     */
    private CardView backgroundCard;
    private CardView faceCard;
    private CardView needleCard;
    private CardView positionCard;
    private CardView formatCard;
    private CardView clockTypeCard;
    private CardView resetCard;
    private CardView handsCard;
    private CardView tickCard;
    private CardView bgEffectCard;
    private CardView effectCard;
    /**
     * Shows opacity as a progress of 0..50, with the matching percent written to opacityText.
     */
    private SeekBar opacitySeekBar;
    private TextView opacityText;
    SwitchCompat handSwitch;
    SwitchCompat tickSwitch;
    SwitchCompat bgSwitch;
    SwitchCompat effectSwitch;
    /**
     * The six background buttons and the six face buttons each behave as a hand-made radio group.
     * setBackgroundSelection and setFaceSelection clear all six buttons and then outline one.
     */
    ImageButton bgButton1;
    ImageButton bgButton2;
    ImageButton bgButton3;
    ImageButton bgButton4;
    ImageButton bgButton5;
    ImageButton bgButton6;
    ImageButton faceButton1;
    ImageButton faceButton2;
    ImageButton faceButton3;
    ImageButton faceButton4;
    ImageButton faceButton5;
    ImageButton faceButton6;
    /**
     * clockStyleGroup writes clockStyle and hourFormatGroup writes format. Their listeners are set
     * in initViews.
     */
    RadioGroup clockStyleGroup;
    RadioGroup hourFormatGroup;
    /**
     * Built in onCreate and passed to AppControllerClock together with the ad container from the
     * binding.
     */
    BannerRequest adRequest;
    /**
     * View binding for this layout. The section updaters reach rows and labels through it that
     * have no field of their own.
     */
    ActivitySettingBinding binding;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Style and toggle branches write a static
        // SelectionState field, which any class reading SelectionState sees, then save and set
        // settingsChanged. Cards for other screens only start those screens.
        switch (view.getId()) {
            // Buttons bg1 to bg6 store their number as backgroundStyle, move the highlight and
            // save. For example, bg4 sets backgroundStyle to 4 and outlines only bgButton4.
            case R.id.bg1:
                SelectionState.backgroundStyle = 1;
                setBackgroundSelection(1);
                saveAndRefresh();
                break;
            case R.id.bg2:
                SelectionState.backgroundStyle = 2;
                setBackgroundSelection(2);
                saveAndRefresh();
                break;
            case R.id.bg3:
                SelectionState.backgroundStyle = 3;
                setBackgroundSelection(3);
                saveAndRefresh();
                break;
            case R.id.bg4:
                SelectionState.backgroundStyle = 4;
                setBackgroundSelection(4);
                saveAndRefresh();
                break;
            case R.id.bg5:
                SelectionState.backgroundStyle = 5;
                setBackgroundSelection(5);
                saveAndRefresh();
                break;
            case R.id.bg6:
                SelectionState.backgroundStyle = 6;
                setBackgroundSelection(6);
                saveAndRefresh();
                break;
            // The card and the switch share this toggle. A tapped SwitchCompat has already flipped
            // its own check state before onClick runs, so both branches set the switch from the
            // flag instead. A true flag becomes false and updateBgSection unchecks the switch; a
            // false flag becomes true and is checked here.
            case R.id.bgSwitch:
            case R.id.cardBgEffect:
                if (SelectionState.bgEnabled) {
                    boolean enabled = !SelectionState.bgEnabled;
                    SelectionState.bgEnabled = enabled;
                    updateBgSection(enabled);
                } else {
                    this.bgSwitch.setChecked(true);
                    SelectionState.bgEnabled = true;
                    updateBgSection(true);
                }
                // The save is called only after the flag and the section have changed, so it sees
                // the new value.
                ClockPrefs.saveSettings(this);
                SelectionState.settingsChanged = true;
                return;
            case R.id.cardClockType:
                // Shows a single-choice dialog. The choice takes effect only when OK is pressed.
                AlertDialog.Builder typeBuilder = new AlertDialog.Builder(this);
                typeBuilder.setTitle("Clock Type");
                final String[] typeValues = getResources().getStringArray(R.array.clocktype_int);
                String[] typeNames = getResources().getStringArray(R.array.clocktypes);
                // This is a one-element array because the anonymous listeners can only capture
                // effectively final locals. It starts at the preselected entry (the first when
                // none is), so pressing OK without tapping an item keeps it.
                final int[] selectedType = {Math.max(0, SelectionState.type - 1)};
                // type is 1-based and the checked index is 0-based, so type 3 preselects
                // the third name. A type of 0 gives index -1, which leaves no item checked.
                typeBuilder.setSingleChoiceItems(typeNames, SelectionState.type - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedType[0] = i;
                    }

                });
                typeBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Names and values are parallel arrays. Tapping the second name gives
                        // index 1, and typeValues[1] is parsed into type. CANCEL or dismissing the
                        // dialog leaves type as it was.
                        SelectionState.type = Integer.parseInt(typeValues[selectedType[0]]);
                        ClockPrefs.saveSettings(SettingActivity.this);
                        SelectionState.settingsChanged = true;
                    }
                });
                typeBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                typeBuilder.create().show();
                return;
            // Same toggle pattern as the background card, applied to effectEnabled.
            // updateEffectSection sets effectSwitch in both branches.
            case R.id.cardEffect:
            case R.id.effectswitch:
                if (SelectionState.effectEnabled) {
                    boolean effectOn = !SelectionState.effectEnabled;
                    SelectionState.effectEnabled = effectOn;
                    updateEffectSection(effectOn);
                } else {
                    this.effectSwitch.setChecked(true);
                    SelectionState.effectEnabled = true;
                    updateEffectSection(true);
                }
                ClockPrefs.saveSettings(this);
                SelectionState.settingsChanged = true;
                return;
            case R.id.cardFormat:
                // Writes the same format field as hourFormatGroup, but through the values of
                // clockformat_int rather than the fixed 0/1/2 mapping of the radio buttons.
                AlertDialog.Builder formatBuilder = new AlertDialog.Builder(this);
                formatBuilder.setTitle("Clock Format");
                final String[] formatValues = getResources().getStringArray(R.array.clockformat_int);
                String[] formatNames = getResources().getStringArray(R.array.clockformat);
                final int[] selectedFormat = {Math.max(0, SelectionState.format - 1)};
                // format is 1-based in the same way as type; format 2 preselects
                // the second name.
                formatBuilder.setSingleChoiceItems(formatNames, SelectionState.format - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedFormat[0] = i;
                    }

                });
                formatBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With format 0, which the none radio button sets, no item is preselected
                        // while selectedFormat starts at 0. Pressing OK without a tap then stores
                        // formatValues[0].
                        SelectionState.format = Integer.parseInt(formatValues[selectedFormat[0]]);
                        ClockPrefs.saveSettings(SettingActivity.this);
                        SelectionState.settingsChanged = true;
                    }
                });
                formatBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                formatBuilder.create().show();
                return;
            // Same toggle for handsEnabled. This branch sets handSwitch itself, because
            // updateHandSection does not touch the switch.
            case R.id.cardHands:
            case R.id.handSwitch:
                if (SelectionState.handsEnabled) {
                    boolean handsOn = !SelectionState.handsEnabled;
                    this.handSwitch.setChecked(handsOn);
                    SelectionState.handsEnabled = handsOn;
                    updateHandSection(handsOn);
                } else {
                    this.handSwitch.setChecked(true);
                    SelectionState.handsEnabled = true;
                    updateHandSection(true);
                }
                ClockPrefs.saveSettings(this);
                SelectionState.settingsChanged = true;
                return;
            // Opens the needle screen without saving first. The save happens in onResume when this
            // screen is shown again.
            case R.id.cardNeedle:
                startActivity(new Intent(this, NeedleActivity.class));
                return;
            // Saves before the Position screen starts, so ClockPrefs is handed the current state
            // before that screen opens.
            case R.id.cardPosition:
                ClockPrefs.saveSettings(this);
                startActivity(new Intent(this, PositionActivity.class));
                return;
            case R.id.cardReset:
                // After confirmation, the steps run in order: raise settingsChanged, run
                // ClockPrefs.resetSettings, save with the application context, then loadSettings
                // pushes the new values into the switches, highlights, seek bar and radio groups.
                new AlertDialog.Builder(this).setTitle("Reset").setMessage("All settings will be set to defaults").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SelectionState.settingsChanged = true;
                        ClockPrefs.resetSettings();
                        ClockPrefs.saveSettings(SettingActivity.this.getApplicationContext());
                        SettingActivity.this.loadSettings();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).setIcon(R.drawable.ic_settings_backup_restore_black_24dp).show();
                return;
            // Tick has no section to dim, so the switch and the flag are both set to the opposite
            // of the current flag.
            case R.id.cardTick:
            case R.id.tickSwitch:
                if (SelectionState.tickEnabled) {
                    this.tickSwitch.setChecked(false);
                    SelectionState.tickEnabled = false;
                } else {
                    this.tickSwitch.setChecked(true);
                    SelectionState.tickEnabled = true;
                }
                ClockPrefs.saveSettings(this);
                SelectionState.settingsChanged = true;
                return;
            // faceBtn1 to faceBtn6 mirror the background buttons. faceBtn3, for example, sets
            // faceStyle to 3 and outlines only faceButton3.
            case R.id.faceBtn1:
                SelectionState.faceStyle = 1;
                setFaceSelection(1);
                saveAndRefresh();
                return;
            case R.id.faceBtn2:
                SelectionState.faceStyle = 2;
                setFaceSelection(2);
                saveAndRefresh();
                return;
            case R.id.faceBtn3:
                SelectionState.faceStyle = 3;
                setFaceSelection(3);
                saveAndRefresh();
                return;
            case R.id.faceBtn4:
                SelectionState.faceStyle = 4;
                setFaceSelection(4);
                saveAndRefresh();
                return;
            case R.id.faceBtn5:
                SelectionState.faceStyle = 5;
                setFaceSelection(5);
                saveAndRefresh();
                return;
            case R.id.faceBtn6:
                SelectionState.faceStyle = 6;
                setFaceSelection(6);
                saveAndRefresh();
                return;
            // Opens the face screen. Like the needle card, it relies on onResume to save when this
            // screen comes back.
            case R.id.faceCard:
                startActivity(new Intent(this, Face2Activity.class));
                return;
            case R.id.text1000:
                this.dialog.dismiss();
                return;
            // Ids not matched above end up here. Only cardBackground opens a screen; any other id
            // does nothing.
            default:
                switch (view.getId()) {
                    case R.id.cardBackground:
                        startActivity(new Intent(this, BackgroundActivity.class));
                        return;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through view binding and shows its root. initViews must follow, because its
        // findViewById calls need the content view, and loadSettings needs the fields that
        // initViews fills.
        this.binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        loadSettings();
        // A BannerRequest with no options is built and handed, with adContainer and two false
        // flags, to the shared AppControllerClock instance.
        adRequest = new BannerRequest.Builder().build();
        AppControllerClock.getInstance().loadAd(adRequest, binding.adContainer, this, false, false);

        setupActivity(this);

        // Each section opens as the in-memory state its clicks toggle, and stores its own key.
        updateEffectSection(SelectionState.effectEnabled);
        updateBgSection(SelectionState.bgEnabled);
        updateHandSection(SelectionState.handsEnabled);
        // The toolbar back button calls onBackPressed, so it sets the leaving flag the same way
        // the system back does.
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Looks up every control and registers this activity on the buttons, switches and cards. It
     * also attaches inline listeners to the three radio groups and the seek bar. These listeners
     * exist before loadSettings runs, so the check and setProgress calls there trigger them.
     */
    private void initViews() {
        this.backgroundCard = findViewById(R.id.cardBackground);
        this.faceCard = findViewById(R.id.faceCard);
        this.needleCard = findViewById(R.id.cardNeedle);
        this.positionCard = findViewById(R.id.cardPosition);
        this.formatCard = findViewById(R.id.cardFormat);
        this.clockTypeCard = findViewById(R.id.cardClockType);
        this.resetCard = findViewById(R.id.cardReset);
        this.handsCard = findViewById(R.id.cardHands);
        this.tickCard = findViewById(R.id.cardTick);
        this.bgEffectCard = findViewById(R.id.cardBgEffect);
        this.effectCard = findViewById(R.id.cardEffect);
        this.opacitySeekBar = findViewById(R.id.seekBar);
        this.opacityText = findViewById(R.id.value_opacity);
        this.handSwitch = findViewById(R.id.handSwitch);
        this.tickSwitch = findViewById(R.id.tickSwitch);
        this.bgSwitch = findViewById(R.id.bgSwitch);
        this.effectSwitch = findViewById(R.id.effectswitch);
        this.bgButton1 = findViewById(R.id.bg1);
        this.bgButton2 = findViewById(R.id.bg2);
        this.bgButton3 = findViewById(R.id.bg3);
        this.bgButton4 = findViewById(R.id.bg4);
        this.bgButton5 = findViewById(R.id.bg5);
        this.bgButton6 = findViewById(R.id.bg6);
        this.faceButton1 = findViewById(R.id.faceBtn1);
        this.faceButton2 = findViewById(R.id.faceBtn2);
        this.faceButton3 = findViewById(R.id.faceBtn3);
        this.faceButton4 = findViewById(R.id.faceBtn4);
        this.faceButton5 = findViewById(R.id.faceBtn5);
        this.faceButton6 = findViewById(R.id.faceBtn6);
        this.clockStyleGroup = findViewById(R.id.radioGroup);
        this.hourFormatGroup = findViewById(R.id.formatRadioGroup);
        this.bgButton1.setOnClickListener(this);
        this.bgButton2.setOnClickListener(this);
        this.bgButton3.setOnClickListener(this);
        this.bgButton4.setOnClickListener(this);
        this.bgButton5.setOnClickListener(this);
        this.bgButton6.setOnClickListener(this);
        this.faceButton1.setOnClickListener(this);
        this.faceButton2.setOnClickListener(this);
        this.faceButton3.setOnClickListener(this);
        this.faceButton4.setOnClickListener(this);
        this.faceButton5.setOnClickListener(this);
        this.faceButton6.setOnClickListener(this);
        this.handSwitch.setOnClickListener(this);
        this.tickSwitch.setOnClickListener(this);
        this.bgSwitch.setOnClickListener(this);
        this.effectSwitch.setOnClickListener(this);
        this.backgroundCard.setOnClickListener(this);
        this.faceCard.setOnClickListener(this);
        this.needleCard.setOnClickListener(this);
        this.positionCard.setOnClickListener(this);
        this.formatCard.setOnClickListener(this);
        this.clockTypeCard.setOnClickListener(this);
        this.resetCard.setOnClickListener(this);
        this.handsCard.setOnClickListener(this);
        this.tickCard.setOnClickListener(this);
        this.bgEffectCard.setOnClickListener(this);
        this.effectCard.setOnClickListener(this);
        // Digital maps to 1 and analog to 0. Any other id leaves clockStyle unchanged but still
        // saves.
        this.clockStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.digitalRadioBtn) {
                    SelectionState.clockStyle = 1;
                } else if (i == R.id.analogRadioBtn) {
                    SelectionState.clockStyle = 0;
                }
                SettingActivity.this.saveAndRefresh();
            }
        });
        // The mode group is checked before its listener is attached, so this initial check causes
        // no save. A clockMode other than 1 or 2 leaves the group as the layout defines it.
        if (SelectionState.clockMode == 1) {
            this.binding.modeRadioGroup.check(R.id.mode_default);
        } else if (SelectionState.clockMode == 2) {
            this.binding.modeRadioGroup.check(R.id.mode_b);
        }
        this.binding.modeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // mode_default maps to 1 and mode_b to 2. It saves directly, doing the same two
                // steps as saveAndRefresh.
                if (i == R.id.mode_default) {
                    SelectionState.clockMode = 1;
                } else if (i == R.id.mode_b) {
                    SelectionState.clockMode = 2;
                }
                ClockPrefs.saveSettings(SettingActivity.this);
                SelectionState.settingsChanged = true;
            }

        });
        this.hourFormatGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // format mapping: none is 0, am is 1, space24 is 2. An unknown id keeps the
                // previous value but still saves.
                if (i != R.id.amRadioBtn) {
                    if (i == R.id.noneRadioBtn) {
                        SelectionState.format = 0;
                    } else if (i == R.id.space24RadioBtn) {
                        SelectionState.format = 2;
                    }
                } else {
                    SelectionState.format = 1;
                }
                SettingActivity.this.saveAndRefresh();
            }

        });
        // Progress 0..50 maps to a value of 50..100 percent
        this.opacitySeekBar.setMax(50);
        // Every step updates the text and opacity in memory; only the end of a touch drag saves.
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView valueText = SettingActivity.this.opacityText;
                // A progress of 25 gives 75, which is shown as "75" and stored as an opacity of
                // 0.75f.
                int percent = progress + 50;
                valueText.setText(Integer.toString(percent));
                SelectionState.opacity = ((float) percent) / 100.0f;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Raises the flag before saving, the reverse of saveAndRefresh. This runs only for
                // touch drags, not for setProgress calls.
                SelectionState.settingsChanged = true;
                ClockPrefs.saveSettings(SettingActivity.this);
            }

        });
    }

    /**
     * These three read the flags that the section updaters write, each defaulting to false when
     * the key is absent. enable_effect is written by updateHandSection, enable_clock_effect by
     * updateBgSection and enable_leaf_effect by updateEffectSection.
     */
    private boolean isEffectEnabled() {
        return getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("enable_effect", false);
    }

    private boolean isClockEffectEnabled() {
        return getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("enable_clock_effect", false);
    }

    private boolean isLeafEffectEnabled() {
        return getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("enable_leaf_effect", false);
    }

    /**
     * When off, the four effect labels fade to 0.5 alpha. The seven rows and twelve effect buttons
     * follow the enable flag, and effectSwitch is set to match. The state is then stored under
     * enable_leaf_effect.
     */
    private void updateEffectSection(final boolean enable) {
        final float alpha = enable ? 1.0f : 0.5f;
        effectSwitch.setChecked(enable);

        binding.effectLabel1.setAlpha(alpha);
        binding.effectRow1.setClickable(enable);
        binding.effectLabel2.setAlpha(alpha);
        binding.effectRow2.setClickable(enable);
        binding.effectLabel3.setAlpha(alpha);
        binding.effectRow3.setClickable(enable);
        binding.effectRow4.setClickable(enable);
        binding.effectLabel4.setAlpha(alpha);
        binding.effectRow5.setClickable(enable);
        binding.effectRow6.setClickable(enable);
        binding.effectRow7.setClickable(enable);
        binding.effectButton1.setClickable(enable);
        binding.effectButton2.setClickable(enable);
        binding.effectButton3.setClickable(enable);
        binding.effectButton4.setClickable(enable);
        binding.effectButton5.setClickable(enable);
        binding.effectButton6.setClickable(enable);
        binding.effectButton7.setClickable(enable);
        binding.effectButton8.setClickable(enable);
        binding.effectButton9.setClickable(enable);
        binding.effectButton10.setClickable(enable);
        binding.effectButton11.setClickable(enable);
        binding.effectButton12.setClickable(enable);
        saveEffectFlags("enable_leaf_effect", enable);
    }

    /**
     * Writes only the calling section's key. apply() writes asynchronously.
     */
    private void saveEffectFlags(String key, boolean enable) {
        SharedPreferences prefs = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, enable);
        editor.apply();
    }

    /**
     * Sets bgSwitch, fades bgLabel and bgOptions to 0.5 when off, sets the clickability of the
     * rows and options, and enables or disables bgControl. It then stores the state under
     * enable_clock_effect.
     */
    private void updateBgSection(final boolean enable) {
        final float alpha = enable ? 1.0f : 0.5f;
        bgSwitch.setChecked(enable);

        binding.bgLabel.setAlpha(0.5f);
        binding.bgOptions.setAlpha(0.5f);

        binding.bgLabel.setAlpha(alpha);
        binding.bgOptions.setAlpha(alpha);
        binding.bgRow1.setClickable(enable);
        binding.bgRow2.setClickable(enable);
        binding.bgOptions.setClickable(enable);
        binding.bgControl.setEnabled(enable);
        saveEffectFlags("enable_clock_effect", enable);
    }

    /**
     * Fades the mode group and the hands label when off, sets row clickability and enables or
     * disables handsControl, then stores enable_effect. It leaves handSwitch to the caller.
     */
    private void updateHandSection(final boolean enable) {
        final float alpha = enable ? 1.0f : 0.5f;
        binding.modeRadioGroup.setAlpha(alpha);
        binding.handsLabel.setAlpha(alpha);
        binding.handsRow1.setClickable(enable);
        binding.handsRow2.setClickable(enable);
        binding.handsControl.setEnabled(enable);
        saveEffectFlags("enable_effect", enable);
    }

    /**
     * Saves once more after the superclass teardown, so the state at close is passed to
     * ClockPrefs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClockPrefs.saveSettings(this);
    }

    /**
     * Clears the background of all six face buttons, then outlines the button numbered i. An i
     * outside 1..6, such as 0, leaves none outlined.
     */
    public void setFaceSelection(int i) {
        this.faceButton1.setBackgroundResource(0);
        this.faceButton2.setBackgroundResource(0);
        this.faceButton3.setBackgroundResource(0);
        this.faceButton4.setBackgroundResource(0);
        this.faceButton5.setBackgroundResource(0);
        this.faceButton6.setBackgroundResource(0);
        switch (i) {
            case 1:
                this.faceButton1.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 2:
                this.faceButton2.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 3:
                this.faceButton3.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 4:
                this.faceButton4.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 5:
                this.faceButton5.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 6:
                this.faceButton6.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            default:
                return;
        }
    }

    /**
     * Works like setFaceSelection, but on the six background buttons, keyed by backgroundStyle
     * numbers 1..6.
     */
    public void setBackgroundSelection(int i) {
        this.bgButton1.setBackgroundResource(0);
        this.bgButton2.setBackgroundResource(0);
        this.bgButton3.setBackgroundResource(0);
        this.bgButton4.setBackgroundResource(0);
        this.bgButton5.setBackgroundResource(0);
        this.bgButton6.setBackgroundResource(0);
        switch (i) {
            case 1:
                this.bgButton1.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 2:
                this.bgButton2.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 3:
                this.bgButton3.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 4:
                this.bgButton4.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 5:
                this.bgButton5.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            case 6:
                this.bgButton6.setBackgroundResource(R.drawable.radio_selected_bg);
                return;
            default:
                return;
        }
    }

    /**
     * Saves, then raises settingsChanged. The style buttons and the clock style and hour format
     * radio groups use it.
     */
    public void saveAndRefresh() {
        ClockPrefs.saveSettings(this);
        SelectionState.settingsChanged = true;
    }

    /**
     * The flag is set after the superclass handles back. onResume sets it false again if this
     * screen is shown later.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppControllerClock.isLeavingScreen = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from the Needle, Position, Face2 and
        // Background screens. It clears the leaving flag, saves, and marks the settings as changed.
        AppControllerClock.isLeavingScreen = false;
        ClockPrefs.saveSettings(this);
        SelectionState.settingsChanged = true;
    }

    /**
     * Copies the static state into the views and reads no storage of its own. It runs on create
     * and after a reset.
     */
    private void loadSettings() {
        // An opacity of 0.75f gives 75, so the progress is 25 and the text is "75". Because
        // setProgress triggers the seek bar listener, the same opacity is written back.
        this.opacitySeekBar.setProgress(((int) (SelectionState.opacity * 100.0f)) - 50);
        this.opacityText.setText(Integer.toString((int) (SelectionState.opacity * 100.0f)));
        if (SelectionState.handsEnabled) {
            this.handSwitch.setChecked(true);
        } else {
            this.handSwitch.setChecked(false);
        }
        if (SelectionState.effectEnabled) {
            this.effectSwitch.setChecked(true);
        } else {
            this.effectSwitch.setChecked(false);
        }
        if (SelectionState.tickEnabled) {
            this.tickSwitch.setChecked(true);
        } else {
            this.tickSwitch.setChecked(false);
        }
        if (SelectionState.bgEnabled) {
            this.bgSwitch.setChecked(true);
        } else {
            this.bgSwitch.setChecked(false);
        }
        // Highlights follow backgroundStyle 1..6. Any other value leaves every background button
        // plain.
        setBackgroundSelection(SelectionState.backgroundStyle);
        switch (SelectionState.backgroundStyle) {
            case 1:
                this.bgButton1.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 2:
                this.bgButton2.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 3:
                this.bgButton3.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 4:
                this.bgButton4.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 5:
                this.bgButton5.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 6:
                this.bgButton6.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
        }
        // faceStyle is applied the same way. Values outside 1..6 leave every face button plain.
        setFaceSelection(SelectionState.faceStyle);
        switch (SelectionState.faceStyle) {
            case 1:
                this.faceButton1.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 2:
                this.faceButton2.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 3:
                this.faceButton3.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 4:
                this.faceButton4.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 5:
                this.faceButton5.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
            case 6:
                this.faceButton6.setBackgroundResource(R.drawable.radio_selected_bg);
                break;
        }
        // These check calls trigger the listeners from initViews. When a check changes the
        // selection, it also runs saveAndRefresh.
        if (SelectionState.clockStyle == 0) {
            this.clockStyleGroup.check(R.id.analogRadioBtn);
        } else if (SelectionState.clockStyle == 1) {
            this.clockStyleGroup.check(R.id.digitalRadioBtn);
        }
        // Format values 0, 1 and 2 match the none, am and space24 buttons. A value from the format
        // dialog outside that range leaves the group as it is.
        if (SelectionState.format == 0) {
            this.hourFormatGroup.check(R.id.noneRadioBtn);
        } else if (SelectionState.format == 1) {
            this.hourFormatGroup.check(R.id.amRadioBtn);
        } else if (SelectionState.format == 2) {
            this.hourFormatGroup.check(R.id.space24RadioBtn);
        }
    }
}
