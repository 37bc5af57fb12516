/*
 * Robolectric tests of when the game screen starts the splash: on first entry, again after its
 * last splash time is moved eleven seconds back, and not a second time after a launch screen was
 * set up. Each test resets the last splash time, opens the game through TestSupport, and reads the
 * started activities from the game's shadow. The Umeng shadow records the splash count event.
 */
package com.zenbevio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowMobclickAgent.class)
public class SplashTest {

    @Before
    public void noSplashYet() {
        // Ads keeps the last splash time statically, so it is reset before each test; zero lets
        // the first game opening start the splash.
        Ads.setLastSplashTime(0);
    }

    /**
     * Expects exactly one start: the first started activity must be SplashActivity and nothing may
     * follow it, so a double start fails. The intent is returned so the splash can be built from
     * it.
     */
    private Intent assertSplashStarted(MainActivity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(game).getNextStartedActivity());
        return intent;
    }

    /** The game goes to the background and comes back. */
    private void backgroundAndReturn(ActivityController<MainActivity> game, long lastSplashTime) {
        game.pause().stop();
        // The time is set while the game is stopped, so the resume that follows sees it as the
        // last splash.
        Ads.setLastSplashTime(lastSplashTime);
        game.restart().resume();
    }

    @Test
    public void theSplashShowsOnFirstEntryCountsAndReturnsToTheGame() {
        MainActivity game = TestSupport.openGame().get();
        // The splash is built from the very intent the game started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, assertSplashStarted(game)).setup().get();
        TestSupport.idle();
        // The first recorded event's map must hold splash_times equal to 1.
        assertEquals(1, TestSupport.ShadowMobclickAgent.events.get(0).get("splash_times"));
        ArrayList<View> close = new ArrayList<>();
        // The close control is found by its visible text, because the ad view has no id.
        splash.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashComesBackOnlyAfterMoreThanTenSecondsInTheBackground() {
        ActivityController<MainActivity> game = TestSupport.openGame();
        assertSplashStarted(game.get());

        game.pause().stop();
        // Nothing starts when the game returns with the last splash time left as it was.
        game.restart().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        // The last splash time is set to now minus 11 seconds. This return must start the splash
        // again.
        backgroundAndReturn(game, TimeUtils.currentTimeSeconds() - 11);
        assertSplashStarted(game.get());
    }

    @Test
    public void theSplashShowsOncePerLaunchWhileTheLaunchScreenIsCounted() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ActivityController<MainActivity> game = TestSupport.openGame();
        assertSplashStarted(game.get());

        // Back to the game while the launch screen still counts: no second splash.
        backgroundAndReturn(game, 0);
        // No splash starts even though the last splash time is zero, the same value that lets the
        // first entry splash.
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }
}
