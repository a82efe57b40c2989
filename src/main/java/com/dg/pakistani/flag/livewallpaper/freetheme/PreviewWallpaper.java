/*
 * Shows a full-screen preview of one image resource id taken from the launching intent and offers
 * three actions on it: saving the id to a local SQLite table, opening the editor with the same id,
 * and opening the system live-wallpaper chooser for the clock wallpaper service. onCreate sets up
 * the layout, inset padding, a banner ad and the clock settings before it wires the click
 * listeners. Every listener uses the same id, which is read once from the intent.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.clock.ClockConstants;
import app.clock.ClockPrefs;
import app.clock.ImageDatabaseHelper;
import app.databinding.CardItemBinding;

import androidx.activity.EdgeToEdge;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;

public class PreviewWallpaper extends AdsActivity {
    CardItemBinding binding;
    BannerRequest adRequest;

    /**
     * Opens a writable database, inserts one row holding only the resource id, shows a toast and
     * closes the database. Each call adds a new row unless the table's own constraints reject it,
     * so repeated taps can store duplicates.
     */
    private void saveToFavorites(int imageResId) {
        ImageDatabaseHelper dbHelper = new ImageDatabaseHelper(getApplicationContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_resource", imageResId);
        db.insert("your_table_name", null, values);
        Toast.makeText(this,"Added to favorite",Toast.LENGTH_SHORT).show();
        db.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = CardItemBinding.inflate(getLayoutInflater());
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.preview), (view, insets) -> {
            return applyInsets(view,insets);
        });

        // A missing extra yields 0, and that 0 then flows into the preview and into every action
        // below.
        int imageRes = getIntent().getIntExtra("imageRes", 0);
        binding.imageTwo.setImageResource(imageRes);
        adRequest = new BannerRequest.Builder().build();
        AppControllerClock.getInstance().loadAd(adRequest,binding.frameView,this,false,false);
        ClockPrefs.loadSettings(this);

        binding.imageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreviewWallpaper.this, EditWallpaper.class);
                intent.putExtra("imageRes", imageRes);
                startActivity(intent);
            }

        });
        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToFavorites(imageRes);
            }
        });
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static flag on the ad controller is set before the chooser opens, so it is
                // visible to other screens.
                AppControllerClock.isLeavingScreen = true;
                // Fall back to default clock settings when none are stored yet
                if (!ClockPrefs.loadSettings(PreviewWallpaper.this)) {
                    ClockPrefs.resetSettings();
                    // The expression also stores the decoded face bitmap. Size is its width
                    // divided by the hour-hand pivot x, then halved: a 600-pixel face with pivot x
                    // 150 gives 600 / 150 / 2 = 2.0.
                    SelectionState.size = (float) (SelectionState.previewBitmap = BitmapFactory.decodeResource(getResources(),
                            ClockPrefs.getFaceDrawable())).getWidth() / ClockConstants.hourHandPivot.x / 2.0F;
                    ClockPrefs.saveSettings(PreviewWallpaper.this);
                }
                try {
                    // The component extra preselects the clock wallpaper service in the chooser.
                    // If no activity handles this action, startActivity throws and the toast is
                    // shown instead.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(PreviewWallpaper.this, WP_Clock.class));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(PreviewWallpaper.this, "Error: Device No Compatible", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Pads the view by the system bar insets on every side so content stays clear of the bars
     * under edge-to-edge. The insets are returned unconsumed, so child views still receive them.
     */
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return insets;
    }
}
