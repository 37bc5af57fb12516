package com.zenbevio.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.beldano.ntmnq.vivo.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: Ads' static state, the game screen as MainActivity opens it, the config
 * server on the port of the app's own setting, and Umeng's calls as the real SDK gets them.
 */
final class TestSupport {

    /**
     * Records each event id and its map in call order. The lists are static, so they outlive a
     * test until openGame clears them.
     */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> eventIds = new ArrayList<>();
        static final List<Map<String, Object>> events = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            eventIds.add(eventId);
            events.add(map);
        }
    }

    /**
     * Records only the names of the calls, in order; every argument is dropped.
     */
    @Implements(UMConfigure.class)
    public static class ShadowUMConfigure {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void preInit(Context context, String appkey, String channel) {
            calls.add("preInit");
        }

        @Implementation
        protected static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
            calls.add("init");
        }
    }

    /**
     * Works on static fields of Ads only, since the target is null. Any reflective failure fails
     * the test as an AssertionError.
     */
    static void setStatic(String name, Object value) {
        try {
            Field field = Ads.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object getStatic(String name) {
        try {
            Field field = Ads.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setAdConfig(boolean noAppStore) {
        // For example, true parses {"noAppStore":true}; every other field keeps what Gson gives a
        // field absent from the JSON.
        MasterCenter.setAdConfig(new Gson().fromJson("{\"noAppStore\":" + noAppStore + "}", AdConfigV2.class));
    }

    /** The game screen with ads allowed and the SDK up; its timer is cancelled, the tests tick it. */
    static ActivityController<MainActivity> openGame() {
        setAdConfig(true);
        // Cleared so initVivoAdSdk runs its init again in every test; idle() then delivers the
        // result posted to the main looper.
        Ads.isSdkInit = false;
        Ads.initVivoAdSdk();
        idle();
        // The container of an earlier test's game screen would outlive it: Ads drops it on destroy.
        Ads.onDestroy();
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        ((java.util.Timer) getStatic("timer")).cancel();
        idle();
        ShadowMobclickAgent.events.clear();
        ShadowMobclickAgent.eventIds.clear();
        return game;
    }

    /** One tick of the ad layer's auto task. */
    static void tickAutoTask() {
        try {
            // Found by binary name, so renaming the nested class fails only at run time; it needs
            // a no-argument constructor.
            Constructor<?> constructor = Class.forName("com.zenbevio.ads.Ads$AutoAdTask").getDeclaredConstructor();
            constructor.setAccessible(true);
            ((Runnable) constructor.newInstance()).run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // 100 tries of 50 ms give five seconds. When they run out it returns without failing, so
        // callers check the condition again.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** A config server where the app's setting points, answering every request with status and body. */
    static HttpServer serveConfig(int status, String body, AtomicInteger hits) throws Exception {
        URI uri = URI.create(RuntimeEnvironment.getApplication().getString(R.string.ad_config_url));
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body sends length 0, which HttpServer takes as chunked; the reply is still
            // empty.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
