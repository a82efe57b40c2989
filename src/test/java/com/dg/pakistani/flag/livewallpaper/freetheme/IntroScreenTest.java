package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.databinding.PageItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    @Test
    public void nextAndFinishWalkTheThreePagesAndOpenHome() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        PageItemBinding page = intro.binding;
        assertEquals(2131231175, shadowOf(page.actionView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, page.captionView.getVisibility());

        page.titleView.performClick();
        assertEquals(2131231176, shadowOf(page.actionView.getDrawable()).getCreatedFromResId());
        page.titleView.performClick();
        assertEquals(2131231177, shadowOf(page.actionView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, page.titleView.getVisibility());
        assertEquals(View.VISIBLE, page.subtitleView.getVisibility());

        page.subtitleView.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
