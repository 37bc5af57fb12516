/*
 * Loads the ad config from the URL in the string resource ad_config_url. getAdConfigV2 starts a
 * worker thread that runs fetch, then posts the result back through a main-looper Handler. Callers
 * therefore get the callback on the main thread and never block it on network I/O. fetch turns a
 * 200 response into an AdConfigV2 with Gson, and every other status or exception becomes null.
 */
package com.zenbevio.ads;

import android.os.Handler;
import android.os.Looper;

import com.beldano.ntmnq.vivo.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AdConfig {

    public interface AdConfigCallback<T> {
        void onResult(T result);
    }

    public static AdConfig newInstance() {
        return new AdConfig();
    }

    /**
     * Fetches the config off the main thread and delivers it on the main thread; any failure
     * delivers null.
     */
    public void getAdConfigV2(final AdConfigCallback<AdConfigV2> callback) {
        final String url = MainApplication.getInstance().getString(R.string.ad_config_url);
        // Bound to the main looper rather than the caller's, so the callback lands on the main
        // thread even when this method is called from a worker.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AdConfigV2 result = fetch(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    private static AdConfigV2 fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Only 200 counts; any other status, 204 included, yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AdUtils.logDebug("ad config status " + conn.getResponseCode());
                return null;
            }
            try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                // Fields absent from the JSON keep their initialised values, so {} gives
                // noAppStore false; an empty body makes Gson return null.
                return new Gson().fromJson(reader, AdConfigV2.class);
            }
        } catch (Exception e) {
            AdUtils.logDebug("ad config failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
