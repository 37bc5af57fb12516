/*
 * Robolectric tests of the config refresh. A local HTTP server from TestSupport answers with a
 * chosen status and body, and MainApplication.fetchAdConfig is run against it. The tests then
 * check MasterCenter's live config, the JSON cached under adConfigV2 and the old_conf_time stamp.
 * They also cover reloading the cache at startup and the ten-minute staleness check that banner
 * and interstitial calls run.
 */
package com.zenbevio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowMobclickAgent.class)
public class AdConfigTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * Handed to serveConfig; the last test reads it as the number of config requests served.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private void fetch() throws Exception {
        // Zeroed first so the wait below ends only once fetchAdConfig has written a new stamp.
        PrefsHelper.putLong(app, "old_conf_time", 0);
        app.fetchAdConfig();
        TestSupport.awaitMain(() -> PrefsHelper.getLong(app, "old_conf_time", 0) > 0);
    }

    private void fetchFrom(int status, String body) throws Exception {
        server = TestSupport.serveConfig(status, body, hits);
        fetch();
        // Stopped and cleared here so stopServer does not stop it twice and a later fetch finds no
        // server.
        server.stop(0);
        server = null;
    }

    private void assertStampedNow() {
        assertTrue(System.currentTimeMillis() - PrefsHelper.getLong(app, "old_conf_time", 0) < 5000);
    }

    @Test
    public void aFetchedConfigIsAppliedCachedAndStamped() throws Exception {
        TestSupport.setAdConfig(false);
        fetchFrom(200, "{\"noAppStore\":true}");
        assertTrue(MasterCenter.getAdConfig().isNoAppStore());
        String cached = PrefsHelper.getString(app, "adConfigV2", "");
        assertTrue(new Gson().fromJson(cached, AdConfigV2.class).isNoAppStore());
        assertStampedNow();
    }

    @Test
    public void aFailedFetchKeepsTheCurrentConfigAndStampsTheTime() throws Exception {
        TestSupport.setAdConfig(true);
        AdConfigV2 current = MasterCenter.getAdConfig();
        fetchFrom(500, "{\"noAppStore\":false}");
        // assertSame: a 500 must leave the very same object in place, not a parsed replacement.
        assertSame(current, MasterCenter.getAdConfig());
        assertStampedNow();

        fetch(); // the server is down
        assertSame(current, MasterCenter.getAdConfig());
        assertStampedNow();
        // A failure writes nothing to the cache, which this test started without.
        assertEquals("", PrefsHelper.getString(app, "adConfigV2", ""));
    }

    @Test
    public void theNextStartBeginsFromTheCachedConfig() throws Exception {
        // MasterCenter loads once per process, from its class initialiser: the loader is run again here.
        Method load = MasterCenter.class.getDeclaredMethod("loadCachedAdConfig");
        load.setAccessible(true);
        // Nothing is cached yet, so the loader falls back to a config with noAppStore false.
        assertFalse(((AdConfigV2) load.invoke(null)).isNoAppStore());
        PrefsHelper.putString(app, "adConfigV2", "{\"noAppStore\":true}");
        assertTrue(((AdConfigV2) load.invoke(null)).isNoAppStore());
    }

    @Test
    public void withoutNoAppStoreBannerAndInterstitialShowNothingAndAStaleConfigIsFetchedAgain() throws Exception {
        TestSupport.openGame();
        TestSupport.setAdConfig(false);
        server = TestSupport.serveConfig(200, "{\"noAppStore\":true}", hits);
        FrameLayout container = (FrameLayout) TestSupport.getStatic("bannerContainer");

        // A config stamped within ten minutes is not fetched again.
        PrefsHelper.putLong(app, "old_conf_time", System.currentTimeMillis() - 9 * 60 * 1000L);
        // Zero clears the cooldown, so an interstitial would have stamped it had one shown.
        Ads.lastAdTime = 0;
        Ads.displayBanner();
        Ads.showInterstitial("x");
        // Gives any background fetch thread time to send its request before the count is checked.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(0, hits.get());
        assertEquals(0, container.getChildCount());
        assertEquals(0, Ads.lastAdTime);

        PrefsHelper.putLong(app, "old_conf_time", System.currentTimeMillis() - 11 * 60 * 1000L);
        Ads.displayBanner();
        Ads.showInterstitial("x");
        // Two requests, one for each call, since both saw a stamp older than ten minutes.
        TestSupport.awaitMain(() -> hits.get() == 2 && MasterCenter.getAdConfig().isNoAppStore());
        // The calls ran while noAppStore was still false, so nothing appears even after the new
        // config arrives.
        assertEquals(0, container.getChildCount());
        assertEquals(0, Ads.lastAdTime);
        assertTrue(MasterCenter.getAdConfig().isNoAppStore());
        assertTrue(TestSupport.ShadowMobclickAgent.events.isEmpty());
    }
}
