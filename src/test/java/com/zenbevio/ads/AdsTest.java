/*
 * Robolectric tests of the Ads facade on an open game screen. They cover the banner's auto-task,
 * size, cooldown and lifecycle, and the five-slot interstitial rotation with its 60 s cooldown.
 * They also cover the reward and native screens and the analytics event each shown ad sends.
 * Fields of Ads are reset before each test, and shownTypes reads and clears the recorded events,
 * so each assertion sees only what happened since the last one.
 */
package com.zenbevio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowMobclickAgent.class)
public class AdsTest {
    /**
     * In the order of the TYPE_ constants, which the last test relies on to pair each type with
     * its counter.
     */
    private static final String[] COUNTERS = {"splash_times", "banner_times", "interstitial_times", "reward_times", "native_times"};
    private MainActivity activity;
    private FrameLayout container;

    @Before
    public void openGame() {
        activity = TestSupport.openGame().get();
        container = (FrameLayout) TestSupport.getStatic("bannerContainer");
        // Starts the banner flag, close time and rotation index from known values; a zero
        // bannerHideTime puts the 30 s close cooldown long in the past.
        Ads.shouldLoadBannerAd = true;
        TestSupport.setStatic("bannerHideTime", 0L);
        TestSupport.setStatic("interstitialInvokeCount", 0);
        // Drops any activity the game start launched, so only ad screens started by the test are
        // seen.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The ad types Umeng was told of, in order: the counter that is 1 in each event. */
    private List<String> shownTypes() {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> event : TestSupport.ShadowMobclickAgent.events) {
            for (String counter : COUNTERS) {
                // Matches only an Integer 1; a Long, or a counter of 0, is skipped.
                if (Integer.valueOf(1).equals(event.get(counter))) types.add(counter);
            }
        }
        TestSupport.ShadowMobclickAgent.events.clear();
        return types;
    }

    private List<String> types(String... types) {
        return java.util.Arrays.asList(types);
    }

    private void tapClose(View ad) {
        ArrayList<View> found = new ArrayList<>();
        ad.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT);
        // Throws if the ad has no view labelled 关闭, failing the test.
        found.get(0).performClick();
        TestSupport.idle();
    }

    private Dialog fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private boolean recent(long millis) {
        return System.currentTimeMillis() - millis < 5000;
    }

    @Test
    public void theAutoTaskLoadsABannerAtTheBottomAndCountsIt() {
        TestSupport.tickAutoTask();
        assertEquals(1, container.getChildCount());
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(dm.widthPixels, params.width);
        // Height is a seventh of the screen width by integer division: a 1080 px wide screen gives
        // 154 px.
        assertEquals(dm.widthPixels / 7, params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(types("banner_times"), shownTypes());
        // The flag clears once a banner is loaded, so the next tick does not load over the shown
        // banner.
        assertFalse(Ads.shouldLoadBannerAd);
    }

    @Test
    public void bannerReloadsOnlyWhenAllowedAndThirtySecondsAfterAClose() {
        // Before the SDK is up a tick only starts it again.
        Ads.isSdkInit = false;
        TestSupport.tickAutoTask();
        assertEquals(0, container.getChildCount());
        assertTrue(Ads.isSdkInit);

        // Paused, nothing loads.
        Ads.onPause();
        TestSupport.tickAutoTask();
        assertEquals(0, container.getChildCount());
        Ads.onResume();

        TestSupport.tickAutoTask();
        assertEquals(1, container.getChildCount());
        // A banner that shows is not reloaded over.
        View shown = container.getChildAt(0);
        TestSupport.tickAutoTask();
        assertEquals(shown, container.getChildAt(0));

        tapClose(shown);
        assertEquals(0, container.getChildCount());
        // A close sets the flag again, but the reload still waits for the close cooldown.
        assertTrue(Ads.shouldLoadBannerAd);
        TestSupport.tickAutoTask();
        assertEquals(0, container.getChildCount());
        // 31 s ago passes the 30 s cooldown, counted in whole seconds as TimeUtils gives them.
        TestSupport.setStatic("bannerHideTime", TimeUtils.currentTimeSeconds() - 31);
        TestSupport.tickAutoTask();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void theGameHidesAndDisplaysTheBanner() {
        Ads.displayBanner();
        // The banner loads asynchronously, so the main looper is idled before counting.
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        Ads.hideBanner();
        assertEquals(0, container.getChildCount());
        Ads.displayBanner();
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        // Each display after a hide loads and counts a fresh banner.
        assertEquals(types("banner_times", "banner_times"), shownTypes());
    }

    @Test
    public void aBannerReadyAfterTheGameScreenIsDestroyedIsDropped() {
        Ads.displayBanner();
        // Destroyed before the posted load completes.
        Ads.onDestroy();
        TestSupport.idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialCallsPastTheCooldownRotateThroughFiveSlots() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Cleared on each pass so the 60 s cooldown never blocks a slot.
            Ads.lastAdTime = 0;
            Ads.showInterstitial("game");
            TestSupport.idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The native slot starts NativeAdActivity instead of posting an event; every other
            // slot is read from its event.
            shown.add(started != null ? started.getComponent().getShortClassName() : shownTypes().get(0));
        }
        // Slots run interstitial, reward, native, interstitial, reward, and the sixth call wraps
        // back to the first.
        assertEquals(types("interstitial_times", "reward_times", "com.zenbevio.ads.NativeAdActivity",
                "interstitial_times", "reward_times", "interstitial_times"), shown);

        // Inside the 60 s cooldown nothing shows and the rotation stays where it is.
        Ads.lastAdTime = System.currentTimeMillis() - 59_000;
        Ads.showInterstitial("game");
        TestSupport.idle();
        assertTrue(shownTypes().isEmpty());
        // Six calls leave the index at 6 mod 5 = 1, and the blocked call did not advance it.
        assertEquals(1, TestSupport.getStatic("interstitialInvokeCount"));

        // Leaving and returning to the game restart the cooldown.
        Ads.lastAdTime = 0;
        Ads.onPause();
        assertTrue(recent(Ads.lastAdTime));
        Ads.lastAdTime = 0;
        Ads.onResume();
        assertTrue(recent(Ads.lastAdTime));
    }

    @Test
    public void anInterstitialVideoShowsIsCountedAndItsCloseStampsTheCooldown() {
        Ads.lastAdTime = 0;
        Ads.showInterstitial("game");
        TestSupport.idle();
        // The interstitial is found as the latest dialog.
        Dialog ad = fullScreenAd();
        assertEquals(types("interstitial_times"), shownTypes());
        Ads.lastAdTime = 0;
        // Zeroed just before the close so the assertion below can pass only if the close stamped
        // it.
        tapClose(ad.getWindow().getDecorView());
        assertFalse(ad.isShowing());
        assertTrue(recent(Ads.lastAdTime));
    }

    @Test
    public void aRewardVideoShowsAndItsRewardGivesTheToast() {
        assertTrue(Ads.isRewardReady());
        Ads.showRewardVideo();
        TestSupport.idle();
        Dialog ad = fullScreenAd();
        assertEquals(types("reward_times"), shownTypes());
        Ads.lastAdTime = 0;
        tapClose(ad.getWindow().getDecorView());
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(recent(Ads.lastAdTime));
    }

    @Test
    public void theNativeAdScreenShowsInLandscapeCountsAndCloses() {
        Ads.showNativeAd();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra("isPortrait", true));
        // Robolectric records a started activity but does not launch it, so the test builds it
        // from the recorded intent.
        NativeAdActivity nativeAd = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        TestSupport.idle();
        // isPortrait false maps to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, nativeAd.getRequestedOrientation());
        assertEquals(types("native_times"), shownTypes());
        Ads.lastAdTime = 0;
        tapClose(nativeAd.getWindow().getDecorView());
        // The close finishes the screen and, unlike the splash close, stamps the cooldown.
        assertTrue(nativeAd.isFinishing());
        assertTrue(recent(Ads.lastAdTime));
    }

    @Test
    public void eachShownAdSendsItsEventWithTheUserIdAndOneForItsType() {
        int[] types = {Ads.TYPE_SPLASH, Ads.TYPE_BANNER, Ads.TYPE_INTERSTITIAL, Ads.TYPE_REWARD, Ads.TYPE_NATIVE};
        for (int i = 0; i < types.length; i++) {
            Ads.trackAdTimes(types[i]);
            Map<String, Object> event = TestSupport.ShadowMobclickAgent.events.get(i);
            // All types share one event id; only the counters tell them apart.
            assertEquals("ntcnmnq-ads", TestSupport.ShadowMobclickAgent.eventIds.get(i));
            assertEquals(MainApplication.uuid, event.get("user_id"));
            for (int c = 0; c < COUNTERS.length; c++) {
                // One-hot: the counter at the type's own index is 1 and the other four are 0.
                assertEquals(COUNTERS[c], c == i ? 1 : 0, event.get(COUNTERS[c]));
            }
        }
    }
}
