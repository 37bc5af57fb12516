/*
 * Runs the startup gate before the game screen. onCreate drops a duplicate launcher instance and
 * clears the app's external downloads folder, then checkPrivacyPolicy either shows the policy
 * dialog or goes straight to SDK setup and requestPermissionsIfNeeded. That method applies time
 * limits stored through PrefsHelper, and when permissions are missing it asks for them with
 * request code 100, whose answer arrives in onRequestPermissionsResult. Every path that continues
 * ends in scheduleGotoMain, which sets navigating and opens MainActivity one second later, and the
 * navigating flag stops later callbacks from scheduling a second move.
 */
package com.zenbevio.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.beldano.ntmnq.vivo.R;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.File;

public class LaunchActivity extends Activity {
    /**
     * Assigned in checkPrivacyPolicy; the "ntmnq" store holds the policy agreement flag that
     * MainApplication.onCreate also reads.
     */
    private SharedPreferences prefs;

    static {
        new Handler();
        new Runnable() {
            @Override
            public void run() {
                LaunchActivity.tickCount++;
            }
        };
    }

    public static int tickCount = 0;

    /**
     * The order is shared by permissionResults and the result loops, which index this array; all
     * entries are requested together under code 100.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }

    /**
     * Grant state per permission, indexed like permissions; -2 marks a refusal for which no
     * rationale will be shown. It is zero-filled when created, and 0 equals PERMISSION_GRANTED, so
     * a slot not covered by a result reads as granted.
     */
    public int[] permissionResults;
    private AlertDialog policyDialog = null;


    /**
     * Stores the current time in ms under the key that both ten-minute checks compare against; it
     * is called just before the system request.
     */
    private void recordPermissionRequestTime() {
        PrefsHelper.putLong(MainApplication.getInstance(), "old_permission_request_time", System.currentTimeMillis());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this is not the task root and it was started by the launcher's MAIN/LAUNCHER intent,
        // a task for the app is already running, so finishing returns the user to it instead of
        // restarting the startup flow.
        if (!isTaskRoot() && getIntent() != null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_launch_health);

        // Resets the per-instance flow state before any dialog or callback can run.
        this.navigating = false;
        permissionResults = new int[permissions.length];
        requestCount = 0;
        String versionName = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        //delete download files
        File downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Only plain files directly inside are deleted; File.delete on the folder fails while it
        // still holds anything, such as a subfolder.
        if (downloadsDir != null && downloadsDir.exists()) {
            File[] downloaded = downloadsDir.listFiles();
            if (downloaded != null) {
                for (File file : downloaded) {
                    file.delete();
                }
            }
            downloadsDir.delete();
        }

        // Last step of onCreate, so the layout and the reset state are in place before any dialog
        // appears.
        checkPrivacyPolicy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Counts results of request 100 handled since onCreate; only the first result can show a
     * follow-up dialog.
     */
    public int requestCount;
    /**
     * Set when the user is sent to the app settings screen; onResume reads it to continue once
     * they return.
     */
    public boolean openedSettings;
    /**
     * True once scheduleGotoMain has run; it guards against scheduling the move to MainActivity
     * twice.
     */
    public boolean navigating;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AdUtils.logDebug("onRequestPermissionsResult " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled, the code requestPermissionsIfNeeded uses.
        if (requestCode == 100) {
            // An empty grantResults, as when the request is interrupted, leaves all false and
            // takes the not-granted path.
            boolean all = false;

            if (grantResults.length > 0) {
                // Copies each returned result into the slot whose name matches in
                // this.permissions; names not found there are ignored.
                for (int i = 0; i < permissions.length; i++) {
                    for (int j = 0; j < this.permissions.length; j++) {
                        if (TextUtils.equals(permissions[i], this.permissions[j])) {
                            this.permissionResults[j] = grantResults[i];
                        }
                    }
                }

                all = true;
                // all stays true only if every returned result is granted; a refusal for which the
                // system will not show a rationale, typically after "don't ask again", is
                // overwritten with -2.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        all = false;
                        boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[i]);
                        if (!shouldShow) {
                            this.permissionResults[i] = -2;
                        }
                    }
                }
            }

            // Once navigation is scheduled, any further result is ignored.
            if (!navigating) {
                if (all) {
                    scheduleGotoMain();
                } else if (requestCount <= 0) {
                    // Only entries still equal to -1 count, so when every refusal was turned into
                    // -2 the else branch sends the user to settings instead of asking again.
                    boolean hasDenied = false;
                    for (int i = 0; i < permissionResults.length; i++) {
                        if (permissionResults[i] == PackageManager.PERMISSION_DENIED) {
                            hasDenied = true;
                            break;
                        }
                    }
                    long lastRequestTime = PrefsHelper.getLong(MainApplication.getInstance(), "old_permission_request_time", 0);
                    // recordPermissionRequestTime runs just before the request, so a result
                    // usually arrives well inside 600000 ms: requested at T, answered at T+5 s
                    // gives 5000 < 600000 and goes to main. The dialogs below are reached only
                    // when the stored time is older than ten minutes.
                    if (System.currentTimeMillis() - lastRequestTime < 10 * 60 * 1000) {
                        scheduleGotoMain();
                        return;
                    }
                    if (hasDenied) {

                        // Offers another pass through requestPermissionsIfNeeded, which applies
                        // its own time checks again.
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("需要您提供以下权限：设备信息、存储信息、位置信息。");
                        dialog.setIcon(R.drawable.img_shouquanshezhi);
                        dialog.setTitle("授权设置");
                        dialog.setHideNegative(true);
                        dialog.setListener(new PermissionDialog.PermissionListener() {
                            @Override
                            public void onPositive() {
                                dialog.dismiss();
                                requestPermissionsIfNeeded();
                            }

                            @Override
                            public void onNegative() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    } else {
                        // Permanent refusal case: the positive button opens this app's details
                        // page in system settings.
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("需要您提供以下权限：设备信息、存储信息、位置信息。");
                        dialog.setIcon(R.drawable.img_shouquanshezhi);
                        dialog.setTitle("授权设置");
                        dialog.setHideNegative(true);
                        dialog.setListener(new PermissionDialog.PermissionListener() {
                            @Override
                            public void onPositive() {
                                dialog.dismiss();
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                                // onResume opens the game when the user comes back.
                                openedSettings = true;
                            }

                            @Override
                            public void onNegative() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    scheduleGotoMain();
                }

                // Raised after every handled result, so the second and later results take the
                // direct path to main.
                requestCount++;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display; openedSettings is only set by the settings dialog,
        // so this continues only after returning from settings.
        if (openedSettings && !navigating) {
            scheduleGotoMain();
        }
    }


    private void gotoMain() {
        AdUtils.logDebug("gotoMain");
        // finish after starting MainActivity keeps this screen off the back stack.
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void scheduleGotoMain() {
        // Set before the one-second delay, so callbacks arriving in that second cannot schedule
        // gotoMain again.
        this.navigating = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMain();
            }
        }, 1 * 1000L);
    }

    private void requestPermissionsIfNeeded() {
        // The first call stores the time and skips asking; for the next hour asking is skipped
        // too. First run at T and relaunch at T+30 min gives 1800000 < 3600000, straight to main;
        // at T+2 h the checks go on.
        long firstRun = PrefsHelper.getLong(MainApplication.getInstance(), "first_run_time", 0);
        if (firstRun == 0) {
            PrefsHelper.putLong(MainApplication.getInstance(), "first_run_time", System.currentTimeMillis());
            scheduleGotoMain();
            return;
        } else if (System.currentTimeMillis() - firstRun < 1L * 60 * 60 * 1000) {
            scheduleGotoMain();
            return;
        }
        long lastRequestTime = PrefsHelper.getLong(MainApplication.getInstance(), "old_permission_request_time", 0);
        // A stored value of 0 (never asked) always passes. At exactly 600000 ms this strict test
        // fails and goes to main, while the result handler's "< 600000" test also fails there.
        if (System.currentTimeMillis() - lastRequestTime > 10 * 60 * 1000) {
            if (hasMissingPermission()) {
                AdUtils.logDebug("获取权限");

                // The negative button is hidden, so the user can only go on to the system request,
                // and the request time is recorded first.
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.setMessage("为了正常游戏，需要您提供以下权限：设备信息、存储信息、位置信息。");
                dialog.setIcon(R.drawable.img_shouquanshezhi);
                dialog.setTitle("授权设置");
                dialog.setHideNegative(true);
                dialog.setListener(new PermissionDialog.PermissionListener() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        recordPermissionRequestTime();
                        ActivityCompat.requestPermissions(LaunchActivity.this, permissions, 100);
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                AdUtils.logDebug("已经拥有权限");
                scheduleGotoMain();
            }
        } else {
            scheduleGotoMain();
        }
    }

    private void checkPrivacyPolicy() {
        prefs = this.getSharedPreferences("ntmnq", MODE_PRIVATE);
        // Without stored agreement the dialog is shown; cancelling finishes the activity without
        // saving anything, so the dialog returns on the next launch. Both branches call
        // onPrivacyAgreed, then initVivoAdSdk, then requestPermissionsIfNeeded, in that order.
        if (!prefs.getBoolean("AGREE_POLICY_NEWER", false)) {
            policyDialog = PolicyDialog.showPolicyDialog(this, "用户协议和隐私政策", new PolicyDialog.PolicyCallback() {
                @Override
                public void onAgree() {
                    // The agreement is saved before the SDKs start, so the next launch and
                    // MainApplication.onCreate both see it.
                    prefs.edit().putBoolean("AGREE_POLICY_NEWER", true).apply();
                    policyDialog.dismiss();
                    VivoUnionSDK.onPrivacyAgreed(MainApplication.getInstance());
                    Ads.initVivoAdSdk();
                    requestPermissionsIfNeeded();
                }

                @Override
                public void cancel() {
                    policyDialog.dismiss();
                    finish();
                }
            });
        } else {
            VivoUnionSDK.onPrivacyAgreed(MainApplication.getInstance());
            Ads.initVivoAdSdk();
            requestPermissionsIfNeeded();
        }
    }

    /**
     * 判断权限集合
     *
     * @return true:表示还有未全部申请的权限 ,false:表示全部权限都申请了
     */
    public boolean hasMissingPermission() {
        // Stops at the first permission that AdUtils.checkPermission does not report as granted.
        for (String permission : permissions) {
            int checkPermission = AdUtils.checkPermission(getApplicationContext(), permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
