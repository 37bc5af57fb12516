/*
 * Stand-in for vivo's game-service SDK (no registry serves it): it records the privacy consent and
 * shows the exit confirmation.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class VivoUnionSDK {

    public static void onPrivacyAgreed(Context context) {
        context.getSharedPreferences("vivo_union_sdk", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true).apply();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
