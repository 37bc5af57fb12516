/*
 * Shows ads in a game activity through the vivo ad SDK: banners, interstitial videos, reward
 * videos, a native-ad activity and a splash activity, and reports each ad shown to Umeng. All
 * state is static, so init must be called with the activity first. Init creates the
 * bottom-anchored banner container and starts a timer. Each tick retries SDK initialization until
 * it succeeds, then may load a banner and, on the UI thread, request an interstitial. Interstitial
 * requests cycle through ad kinds and are spaced at least a minute apart by lastAdTime, which
 * pause, resume and ad-close callbacks also reset.
 */
package com.zenbevio.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Ads {
    /**
     * Ad type codes passed to trackAdTimes, which uses them to pick the single Umeng counter set
     * to 1 for an event.
     */
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_NATIVE = 5;
    public static final int TYPE_REWARD = 4;
    public static final int TYPE_SPLASH = 1;
    @SuppressLint({"StaticFieldLeak"})
    private static MainActivity activity = null;
    @SuppressLint({"StaticFieldLeak"})
    private static FrameLayout bannerContainer = null;
    @SuppressLint({"StaticFieldLeak"})
    private static UnifiedVivoBannerAd bannerAd;
    @SuppressLint({"StaticFieldLeak"})
    private static UnifiedVivoRewardVideoAd rewardVideoAd;
    @SuppressLint({"StaticFieldLeak"})
    private static UnifiedVivoInterstitialAd interstitialAd;
    /**
     * Compared against TimeUtils.currentTimeSeconds() in showSplash, so callers of
     * setLastSplashTime must pass the same unit.
     */
    private static long lastSplashTime;
    /**
     * Written by onPause/onResume and read from both the timer thread and the UI thread to stop
     * automatic ads while the activity is in the background.
     */
    private static boolean paused;
    /**
     * In TimeUtils seconds; the timer waits more than 30 seconds after this before loading another
     * banner.
     */
    private static long bannerHideTime;
    private static Timer timer;
    public static long onPauseTime;
    /**
     * Milliseconds of the last ad event, pause or resume. Starting at class-load time means no
     * automatic interstitial appears in the first minute.
     */
    public static long lastAdTime = System.currentTimeMillis();
    /**
     * Cleared when a banner is shown and set again when it is closed, so the timer requests a new
     * banner only while none is on screen.
     */
    public static boolean shouldLoadBannerAd = true;
    /**
     * Position in the five-step interstitial rotation in showInterstitial; returns to 0 after step
     * 5.
     */
    private static int interstitialInvokeCount = 0;
    /**
     * Set only in the SDK success callback, so it stays false while an init call is still pending
     * or after a failure.
     */
    public static boolean isSdkInit = false;

    //banner
    private static UnifiedVivoBannerAdListener bannerListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdClick() {
            Log.d("SMGAdToponAds", "onBannerAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAdToponAds", "onBannerAdClose");
            // Records the close time and re-enables loading, so the timer reloads a banner on the
            // first tick more than 30 seconds later.
            bannerHideTime = TimeUtils.currentTimeSeconds();
            shouldLoadBannerAd = true;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SMGAdToponAds", "onBannerAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady(View view) {
            Log.d("SMGAdToponAds", "onBannerAdReady");
            // bannerContainer is nulled in onDestroy; a ready callback that arrives after that is
            // dropped.
            if (view != null && bannerContainer != null) {
                // If the window manager is missing, dm keeps its zero defaults and the banner is
                // added with zero size.
                WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                if (null != manager) {
                    manager.getDefaultDisplay().getMetrics(dm);
                }
                // Banner height is width divided by 7 using integer division, e.g. a 1080 px wide
                // screen gives a 1080 x 154 banner.
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(dm.widthPixels, dm.widthPixels / 7);
                param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                bannerContainer.addView(view, param);
            }
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAdToponAds", "onBannerAdShow");
            // Stops the timer from requesting new banners while this one is visible; rotation is
            // left to the 30-second refresh interval set in loadBannerAd.
            shouldLoadBannerAd = false;
            trackAdTimes(TYPE_BANNER);
        }
    };

    //reward ad listener
    private static UnifiedVivoRewardVideoAdListener rewardVideoListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdClick() {
            Log.d("SMGAdToponAds", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAdToponAds", "onAdClose");
            lastAdTime = System.currentTimeMillis();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SMGAdToponAds", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {

            Log.d("SMGAdToponAds", "onAdReady");

            if (rewardVideoAd != null)
                rewardVideoAd.showAd(activity);
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAdToponAds", "onAdShow");
            trackAdTimes(TYPE_REWARD);
        }

        @Override
        public void onRewardVerify() {
            Log.d("SMGAdToponAds", "onRewardVerify");
            // Shows a short toast confirming the reward to the player once the SDK verifies it.
            Toast.makeText(activity, "领取成功！", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Reward video playback events are only logged; nothing else depends on them.
     */
    private static MediaListener rewardMediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.d("SMGAdToponAds", "onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SMGAdToponAds", "onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SMGAdToponAds", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoPause() {
            Log.d("SMGAdToponAds", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SMGAdToponAds", "onVideoPlay");
        }

        @Override
        public void onVideoStart() {
            Log.d("SMGAdToponAds", "onVideoStart");
        }
    };

    //interstitial ad listener
    private static UnifiedVivoInterstitialAdListener interstitialListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdClick() {
            Log.d("SMGAdToponAds", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAdToponAds", "onAdClose");
            lastAdTime = System.currentTimeMillis();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SMGAdToponAds", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d("SMGAdToponAds", "onAdReady");

            if (interstitialAd != null) {
                // Loaded with loadVideoAd in showInterstitialVideo, so the matching video show
                // call is used here.
                interstitialAd.showVideoAd(activity);
            }
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAdToponAds", "onAdShow");
            trackAdTimes(TYPE_INTERSTITIAL);
        }
    };
    /**
     * Interstitial playback events are only logged.
     */
    private static MediaListener interstitialMediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.d("SMGAdToponAds", "onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SMGAdToponAds", "onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SMGAdToponAds", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoPause() {
            Log.d("SMGAdToponAds", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SMGAdToponAds", "onVideoPlay");
        }

        @Override
        public void onVideoStart() {
            Log.d("SMGAdToponAds", "onVideoStart");
        }
    };


    public static void displayBanner() {
        Log.d("SMGAdToponAds", "displayBanner");
        showBanner();
    }

    /**
     * The exit dialog is posted to the UI thread. Confirming finishes the activity and kills the
     * process, and cancelling does nothing. The interstitial request below runs at once on the
     * caller's thread, subject to the usual config check and one-minute spacing.
     */
    public static void exitGame() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                VivoUnionSDK.exit(activity, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        activity.finish();
                        Process.killProcess(Process.myPid());
                    }

                    @Override
                    public void onExitCancel() {
                        // 取消退出时调用
                    }
                });

            }
        });
        showInterstitial("exitGame");
    }

    /**
     * Destroys the current banner, empties the container and records the hide time.
     * shouldLoadBannerAd is left unchanged, so the timer reloads a banner only if that flag is
     * already true.
     */
    public static void hideBanner() {
        Log.d("SMGAdToponAds", "hideBanner");

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        bannerHideTime = TimeUtils.currentTimeSeconds();
    }

    /**
     * The activity must be stored before initBannerContainer, which uses it. The timer's first
     * tick comes after 5 seconds, then every 10 seconds.
     */
    public static void init(MainActivity act) {
        activity = act;

        //inits
        prepare();
        initBannerContainer();

        timer = new Timer();
        timer.scheduleAtFixedRate(new AutoAdTask(), 5000, 10000);
    }

    /**
     * Returns early only after a successful init. Because isSdkInit is set asynchronously, each
     * timer tick before the success callback starts initialization again.
     */
    public static void initVivoAdSdk(){
        if(isSdkInit)
            return;
        VAdConfig vivoAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID") // 媒体id
                .setDebug(false)
                .setCustomController(new VCustomController() { // 控制SDK可使用的用户权限
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                    @Override
                    public String getImei() {
                        return null;
                    }
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }
                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }
                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }
                })
                .build();

        // Initialized with the application object rather than the activity.
        VivoAdManager.getInstance().init(MainApplication.getInstance(), vivoAdConfig, new VInitCallback() {
            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SMGAdToponAds", "VivoAd SDKInit failed: " + vivoAdError.toString());
            }

            @Override
            public void suceess() {
                Log.d("SMGAdToponAds", "VivoAd SDKInit suceess");
                isSdkInit = true;
            }
        });
    }

    /**
     * Builds the container only when none exists, so a repeated init does not stack containers.
     * After onDestroy, the next init builds a fresh one for the new activity.
     */
    private static void initBannerContainer() {
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(activity.getApplicationContext());
            // Full width, wrapped height, pinned to the bottom center.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerContainer, param);
        }
    }

    /**
     * Destroys any previous banner and clears the container first, so only one banner object and
     * view exist at a time. The new view is attached later in the listener's onAdReady.
     */
    private static void loadBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(30);
        bannerAd = new UnifiedVivoBannerAd(activity, builder.build(), bannerListener);
        bannerAd.loadAd();
    }


    /**
     * Unless the remote config reports isNoAppStore, nothing loads; instead the config is
     * refetched when the stored "old_conf_time" is more than 600000 ms (10 minutes) old. A missing
     * value reads as 0 and always triggers a fetch. Loading is posted to the UI thread because the
     * timer thread calls this.
     */
    private static void showBanner() {
        //先判断是否是版本，不让的话就退出
        if (!MasterCenter.getAdConfig().isNoAppStore()) {
            Log.d("SMGAdToponAds", "showBanner !noAppStore ");

            //判断广告配置是否过期（10分钟）
            long old_conf_time = PrefsHelper.getLong(MainApplication.getInstance(), "old_conf_time", 0L);
            if (System.currentTimeMillis() - old_conf_time > 600000L) {
                Log.d("SMGAdToponAds", "showBanner update config ");
                MainApplication.getInstance().fetchAdConfig();
            }
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
    }

    /**
     * Each call replaces interstitialAd with a new object, and the ad is shown from the listener
     * once it has loaded.
     */
    private static void showInterstitialVideo() {
        Log.d("SMGAdToponAds", "showFullVideoAd");

        //加载
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        interstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), interstitialListener);
        interstitialAd.setMediaListener(interstitialMediaListener);
        interstitialAd.loadVideoAd();
    }

    private static void startSplashActivity() {

        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    /**
     * After this, a late banner onAdReady finds no container and drops its view.
     */
    public static void onDestroy() {
        bannerContainer = null;
    }

    /**
     * Resetting lastAdTime here and in onResume keeps any automatic interstitial from appearing
     * within a minute of coming back to the game.
     */
    public static void onPause() {
        paused = true;
        onPauseTime = System.currentTimeMillis();
        lastAdTime = System.currentTimeMillis();
    }

    public static void onResume() {
        paused = false;
        lastAdTime = System.currentTimeMillis();
    }

    public static void setLastSplashTime(long time) {
        lastSplashTime = time;
    }

    /**
     * Uses the same config check as showBanner. Once allowed, the request goes ahead only if more
     * than 60000 ms have passed since lastAdTime.
     */
    public static void showInterstitial(String reason) {
        Log.d("SMGAdToponAds", "showInterstitial, " + reason);

        //先判断是否是版本，不让的话就退出
        if (!MasterCenter.getAdConfig().isNoAppStore()) {
            Log.d("SMGAdToponAds", "showInterstitial !noAppStore ");

            //判断广告配置是否过期（10分钟）
            long old_conf_time = PrefsHelper.getLong(MainApplication.getInstance(), "old_conf_time", 0L);
            if (System.currentTimeMillis() - old_conf_time > 600000L) {
                Log.d("SMGAdToponAds", "showInterstitial update config ");
                MainApplication.getInstance().fetchAdConfig();
            }
            return;
        }
        prepare();
        if (System.currentTimeMillis() - lastAdTime > 60000) {
            // lastAdTime is set before loading, so a request whose ad fails to load still uses up
            // its minute.
            lastAdTime = System.currentTimeMillis();
            interstitialInvokeCount++;
            Log.d("SMGAdToponAds", "showInterstitial adInvokedTimes " + interstitialInvokeCount);
            // The rotation goes 1 to interstitial video, 2 to reward video, 3 to native ad, 4 to
            // interstitial, 5 to reward. For example, the fifth allowed call shows a reward video
            // and then resets the count.
            switch (interstitialInvokeCount) {
                case 1:
                case 4:
                    showInterstitialVideo();
                    break;
                case 2:
                case 5:
                    showRewardVideo();
                    break;
                case 3:
                    showNativeAd();
                    break;
            }
            if (interstitialInvokeCount >= 5) {
                interstitialInvokeCount = 0;
            }
        }
    }

    /**
     * Opens the native ad in its own activity and passes isPortrait as false.
     */
    public static void showNativeAd() {
        Log.d("SMGAdToponAds", "showNativeAd");
        Intent intent = new Intent(activity, NativeAdActivity.class);
        intent.putExtra("isPortrait", false);
        activity.startActivity(intent);
    }

    /**
     * Public and ungated, so calling it directly bypasses the config check and the one-minute
     * spacing. The ad is shown by the listener once it has loaded.
     */
    public static void showRewardVideo() {
        Log.d("SMGAdToponAds", "showRewardVideo");
        prepare();

        //加载
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_POSITION_ID");
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), rewardVideoListener);
        rewardVideoAd.setMediaListener(rewardMediaListener);
        rewardVideoAd.loadAd();
    }

    public static boolean isRewardReady() {
        return true;
    }

    /**
     * Ten-second cooldown in TimeUtils seconds. With lastSplashTime 100, a call at 108 only logs,
     * and a call at 111 launches the splash.
     */
    public static void showSplash() {
        if (TimeUtils.currentTimeSeconds() - lastSplashTime > 10) {
            startSplashActivity();
        } else {
            Log.d("SMGAdToponAds", "in splash cd");
        }
    }

    /**
     * Sends one Umeng event per shown ad with five counters. Exactly one counter is 1 for a known
     * type code; any other code sends all zeros. The user id comes from MainApplication.uuid.
     */
    public static void trackAdTimes(int adType) {

        int splash_times = 0;
        int banner_times = 0;
        int interstitial_times = 0;
        int reward_times = 0;
        int native_times = 0;

        if(adType == Ads.TYPE_SPLASH)
            splash_times = 1;
        if(adType == Ads.TYPE_BANNER)
            banner_times = 1;
        if(adType == Ads.TYPE_INTERSTITIAL)
            interstitial_times = 1;
        if(adType == Ads.TYPE_REWARD)
            reward_times = 1;
        if(adType == Ads.TYPE_NATIVE)
            native_times = 1;

        Map<String, Object> bodyObj = new HashMap<>();
        bodyObj.put("user_id", MainApplication.uuid);
        bodyObj.put("splash_times", splash_times);
        bodyObj.put("banner_times", banner_times);
        bodyObj.put("interstitial_times", interstitial_times);
        bodyObj.put("reward_times", reward_times);
        bodyObj.put("native_times", native_times);
        MobclickAgent.onEventObject(activity.getApplicationContext(), "ntcnmnq-ads", bodyObj);
        Log.d("SMGAdToponAds", "umeng trackAdTimes type " + adType);
    }

    private static void prepare() {

    }

    /**
     * Runs on the Timer's background thread. Work that touches views or the interstitial counter
     * is posted to the UI thread.
     */
    private static class AutoAdTask extends TimerTask {
        @Override
        public void run() {
            // Until the SDK reports success, each tick only retries initialization and skips the
            // ad checks.
            if (!isSdkInit) {
                initVivoAdSdk();
                return;
            }
            if (paused) return;
            // Loads a banner only when none is showing and more than 30 seconds have passed since
            // the last hide or close.
            if (shouldLoadBannerAd && TimeUtils.currentTimeSeconds() - bannerHideTime > 30) {
                Log.d("SMGAdToponAds", "to load banner");
                showBanner();
            }
            // The interstitial runs on the UI thread, which also writes paused, lastAdTime and the
            // invoke counter, so paused is checked again there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The one-minute check is repeated here, with the value current at the time
                    // the UI thread runs. showInterstitial checks it again before counting.
                    if (!paused && (System.currentTimeMillis() - lastAdTime) > 60000) {
                        showInterstitial("auto");
                    }
                }
            });
        }
    }
}
