/*
 * Walks the intro screen's pages by clicking views in its PageItemBinding, and reads each image
 * back as the resource id it was loaded from. A titleView click moves forward and a captionView
 * click moves back; captionView is hidden on the first page, and on the last page subtitleView
 * replaces titleView. A forward click on the last page, whether on subtitleView or on the hidden
 * titleView, starts MainActivity and finishes the intro. A new IntroScreen built after a completed
 * walk finishes at once and forwards to MainActivity.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.databinding.PageItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
    /**
     * Expected drawable of the indicator view that marks the current page.
     */
    private static final int DOT_ON = 2131231173;

    @Test
    public void nextBackAndFinishWalkThePagesAndALaterStartSkipsToHome() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        PageItemBinding page = intro.binding;
        assertEquals(2131231175, shown(page.actionView));

        // One titleView click advances a page: actionView changes, and captionView, which is
        // hidden on the first page, appears.
        page.titleView.performClick();
        assertEquals(2131231176, shown(page.actionView));
        assertEquals(View.VISIBLE, page.captionView.getVisibility());
        page.titleView.performClick();
        assertEquals(2131231177, shown(page.actionView));
        assertEquals(View.GONE, page.titleView.getVisibility());
        assertEquals(View.VISIBLE, page.subtitleView.getVisibility());

        // captionView goes back one page. titleView is shown again, subtitleView is hidden, and
        // thumbView marks the second page.
        page.captionView.performClick();
        assertEquals(2131231176, shown(page.actionView));
        assertEquals(DOT_ON, shown(page.thumbView));
        assertEquals(View.VISIBLE, page.titleView.getVisibility());
        assertEquals(View.GONE, page.subtitleView.getVisibility());

        page.titleView.performClick();
        page.subtitleView.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A completed walk is remembered across instances: a new intro finishes immediately and
        // starts MainActivity.
        IntroScreen again = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstPageHasNoBackAndOnlyTheLastPageFinishes() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        PageItemBinding page = intro.binding;
        // On the first page captionView is hidden and iconView carries the mark. Clicking
        // captionView anyway leaves the page unchanged.
        assertEquals(View.GONE, page.captionView.getVisibility());
        assertEquals(DOT_ON, shown(page.iconView));
        page.captionView.performClick();
        assertEquals(2131231175, shown(page.actionView));

        page.titleView.performClick();
        // Moving forward from the first page starts no activity.
        assertNull(shadowOf(intro).getNextStartedActivity());
        page.titleView.performClick();
        // On the last page badgeView carries the mark and iconView shows a different drawable.
        assertEquals(DOT_ON, shown(page.badgeView));
        assertEquals(2131231174, shown(page.iconView));

        // An intro built before any walk has completed stays open and starts nothing, so the skip
        // depends on finishing the last page.
        IntroScreen unfinished = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertFalse(unfinished.isFinishing());
        assertNull(shadowOf(unfinished).getNextStartedActivity());
        // titleView is hidden on the last page, but performClick still runs its listener, and that
        // click ends the walk.
        page.titleView.performClick();
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pages are compared by the resource id that Robolectric records for each drawable.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
