/*
 * Keeps process-wide state for the ad flow: a static instance for code outside activities, a
 * stored random id, the current activity and a started-activity counter. onCreate sets instance
 * before anything reads it, loads or creates the id, gives the WebView data directory a
 * per-process suffix on Android 9 and later, and refreshes the remote ad config when the policy
 * was agreed and the last refresh is over ten minutes old. The lifecycle callbacks it registers
 * count started minus stopped activities: going from 0 for MainActivity shows a splash ad, and
 * dropping back to 0 records the background time for Ads.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.UUID;

public class MainApplication extends base.core.app.BaseApplication {
    /**
     * Set to true after a splash is shown and never cleared here, so the count-1 branch shows a
     * splash at most once per process.
     */
    public boolean splashShown = false;
    public static MainApplication instance;
    public static String uuid;
    /**
     * The activity most recently created, started or resumed.
     */
    public Activity currentActivity = null;

    /**
     * Time in seconds from AdUtils.currentTimeSeconds.
     */
    public static long lastActiveTime = 0;

    public int startedActivityCount = 0;

    /**
     * Reuses the id stored in "uuidCache"; an empty stored value counts as missing and causes a
     * new one, a date string followed by a random UUID, to be saved.
     */
    private void initUuid() {
        SharedPreferences sp = getSharedPreferences("uuidCache", Context.MODE_PRIVATE);
        String uidStr = sp.getString("uuidString", "");
        if (!TextUtils.isEmpty(uidStr)) {
            uuid = uidStr;
            AdUtils.logDebug("exist uID: " + uidStr);
        } else {
            uuid = AdUtils.getDateString() + UUID.randomUUID().toString();

            SharedPreferences.Editor edit = sp.edit();
            edit.putString("uuidString", uuid);
            edit.apply();
            AdUtils.logDebug("new uID: " + uuid);
        }
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * startedActivityCount counts started minus stopped activities, so 0 means the app just came to
     * the foreground.
     */
    private void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MainApplication.this.currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AdUtils.logDebug(activity.getClass().getName() + " started, startedActivityCount " + startedActivityCount + " splashShown " + splashShown);

                MainApplication.this.currentActivity = activity;
                String name = activity.getClass().getName();
                // Count 0 means no activity was started, so the app is coming to the foreground.
                if (startedActivityCount == 0) {
                    AdUtils.logDebug("切到前台");
                    if (name.equals("com.zenbevio.ads.MainActivity")) {
                        AdUtils.logDebug("to showSplash 0");
                        Ads.showSplash();
                        splashShown = true;

                        // Updated only after more than 1800 s (30 min) since the last value: back
                        // after 40 min gives 2400 > 1800 and it is updated; after 10 min it is
                        // left as is.
                        if (AdUtils.currentTimeSeconds() - lastActiveTime > 1800) {
                            lastActiveTime = AdUtils.currentTimeSeconds();
                        }
                    }
                } else if (startedActivityCount == 1) {
                    // The count of 1 covers MainActivity starting while LaunchActivity is still
                    // counted, showing the splash once per launch.
                    if (!splashShown) {
                        if (name.equals("com.zenbevio.ads.MainActivity")) {
                            AdUtils.logDebug("to showSplash 1");
                            Ads.showSplash();
                            splashShown = true;
                        }
                    }
                }
                // Raised after the checks above, so they see the count as it was before this
                // activity started.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MainApplication.this.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AdUtils.logDebug(activity.getClass().getName() + " stopped");
                startedActivityCount--;
                // Back to 0 means the last started activity stopped and the app is in the
                // background; both timestamps get the same time.
                if (startedActivityCount == 0) {
                    AdUtils.logDebug("切到后台");
                    lastActiveTime = AdUtils.currentTimeSeconds();

                    Ads.setLastSplashTime(AdUtils.currentTimeSeconds());
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    private void recordConfigTime() {
        PrefsHelper.putLong(MainApplication.getInstance(), "old_conf_time", System.currentTimeMillis());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because PrefsHelper calls and MasterCenter's static setup go through
        // getInstance.
        MainApplication.instance = this;
        lastActiveTime = AdUtils.currentTimeSeconds();
        initUuid();
        try {
            getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // WebView on Android 9 and later cannot share its data directory across processes, so only
        // processes whose name differs from the package get a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            String processName = getProcessName(this);
            if(!getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);
        }

        SharedPreferences prefs = this.getSharedPreferences("ntmnq", MODE_PRIVATE);
        // The config is fetched only after the policy was agreed and when the last stored fetch
        // time is more than 600000 ms (10 min) old.
        if (prefs.getBoolean("AGREE_POLICY_NEWER", false)) {
            long lastTime = PrefsHelper.getLong(MainApplication.getInstance(), "old_conf_time", 0);
            if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
                fetchAdConfig();
            }
        }

        // Registered after the config fetch starts, so later activity starts are counted.
        registerLifecycleCallbacks();

        Activity act = this.getCurrentActivity();
        if (act != null) {
            Log.d("SMGAdMainApplication", "cur activity:" + act.getLocalClassName());
        } else {
            Log.d("SMGAdMainApplication", "cur activity:null");
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * A null result reapplies the config MasterCenter already holds, which still resets the
     * refresh time; a non-null result is applied and also saved as JSON under "adConfigV2", which
     * MasterCenter loads when its class is first used.
     */
    public void fetchAdConfig() {

        AdConfig.newInstance().getAdConfigV2(new AdConfig.AdConfigCallback<AdConfigV2>() {
            @Override
            public void onResult(AdConfigV2 result) {
                if (result == null) {
                    AdConfigV2 currentConf = MasterCenter.getAdConfig();
                    applyAdConfig(currentConf);
                } else {
                    applyAdConfig(result);

                    String cfgStr = new Gson().toJson(result);
                    PrefsHelper.putString(MainApplication.getInstance(), "adConfigV2", cfgStr);
                }
            }
        });
    }

    private void applyAdConfig(AdConfigV2 newConf) {
        // Stores the config and the refresh time together, so the ten-minute check in onCreate
        // counts from the last applied config.
        MasterCenter.setAdConfig(newConf);
        recordConfigTime();
    }

    /**
     * Looks up this process's name by matching its pid among the running processes; returns null
     * for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
