/*
 * Runs a three-page intro whose forward, back and finish controls move currentPage through
 * pageImages and end by opening MainActivity. On start it reads the check_completion extra, which
 * defaults to true. When that extra is true and the MyPrefs flag activity_completed is set, it
 * starts MainActivity and calls finish. showPage draws the current page and sets control
 * visibility and indicator images, and each click handler changes currentPage before calling it.
 * Leaving through subtitleView or the last-page forward click first writes activity_completed, so
 * later checked launches skip the intro.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.PageItemBinding;

import androidx.activity.EdgeToEdge;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;

public class IntroScreen extends AdsActivity {

    PageItemBinding binding;

    /**
     * Index into pageImages; showPage only logs and returns for values outside
     * 0..pageImages.length - 1.
     */
    private int currentPage = 0;

    BannerRequest adRequest;




    /**
     * One row per page; showPage uses only each row's first id, and the row count sets the page
     * count and which page is last.
     */
    private final int[][] pageImages = {
            {2131231175},
            {2131231176},
            {2131231177}
    };

    /**
     * Returns false without reading storage when checkCompletion is false, so a launch with
     * check_completion=false always shows the intro.
     */
    private boolean isIntroCompleted(boolean checkCompletion) {
        if (!checkCompletion) {
            return false;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("activity_completed", false);
    }

    /**
     * Pads the view by the system bar insets so content drawn edge to edge stays clear of the
     * bars, and passes the insets on unchanged.
     */
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * apply writes to disk in the background, but the in-memory value is updated at once, so a
     * read right after already sees true.
     */
    private void markIntroCompleted() {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activity_completed", true);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn behind the system bars from here on, which is why the insets listener
        // below pads the main view.
        EdgeToEdge.enable(this);

        binding = PageItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> applyInsets(v, insets));

        adRequest = new BannerRequest.Builder().build();
        AppControllerClock.getInstance().loadAd(adRequest, binding.overlayLayout, this, true, false);

        // A plain launch without the extra gets true and so checks the stored flag.
        boolean checkCompletion = getIntent().getBooleanExtra("check_completion", true);

        if (isIntroCompleted(checkCompletion)) {
            Intent intent = new Intent(IntroScreen.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        // Initial draw of page 0, which hides captionView and highlights the first indicator.
        showPage();

        // subtitleView is made visible only on the last page by showPage and ends the intro
        // directly.
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markIntroCompleted();
                Intent intent = new Intent(IntroScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Forward control: it advances on every page but the last. On the last page it marks
        // completion and opens MainActivity; for example, one click on page 1 goes to page 2,
        // where showPage hides this view.
        binding.titleView.setOnClickListener(v -> {
            if (currentPage < pageImages.length - 1) {
                currentPage++;
                showPage();
            } else {
                markIntroCompleted();
                Intent intent = new Intent(IntroScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Back control: it does nothing on page 0.
        binding.captionView.setOnClickListener(v -> {
            if (currentPage > 0) {
                currentPage--;
                showPage();
                // showPage never hides subtitleView, so leaving the last page must swap the two
                // controls here, or both would show on page 1.
                binding.titleView.setVisibility(View.VISIBLE);
                binding.subtitleView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Draws currentPage and sets control visibility; callers must update currentPage before
     * calling.
     */
    public void showPage() {
        if (currentPage < 0 || currentPage >= pageImages.length) {
            Log.e("IntroScreen", "Invalid index: " + currentPage);
            return;
        }

        int[] imageResources = pageImages[currentPage];
        if (imageResources.length > 0) {
            binding.actionView.setImageResource(imageResources[0]);
        } else {
            Log.e("IntroScreen", "No resources for index: " + currentPage);
        }

        // Highlight the indicator of the current page
        if (currentPage == 0) {
            binding.captionView.setVisibility(View.GONE);
            binding.iconView.setImageResource(2131231173);
            binding.thumbView.setImageResource(2131231174);
            binding.badgeView.setImageResource(2131231174);
        } else {
            // Every page after the first shows the back control.
            binding.captionView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(2131231174);
            binding.thumbView.setImageResource(2131231173);
            binding.badgeView.setImageResource(2131231174);
        }

        // Runs after the block above and overrides its indicator images on the last page, where id
        // 2131231173 marks the current page. Trace: page 0 marks iconView and page 1 marks
        // thumbView. Page 2 first gets thumbView from the else branch, then this block moves the
        // mark to badgeView.
        if (currentPage == pageImages.length - 1) {
            binding.titleView.setVisibility(View.GONE);
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(2131231174);
            binding.thumbView.setImageResource(2131231174);
            binding.badgeView.setImageResource(2131231173);
        } else {
            // Pages other than the last show the forward control, and subtitleView keeps its
            // current visibility.
            binding.titleView.setVisibility(View.VISIBLE);
        }
    }


}
