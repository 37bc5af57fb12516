/*
 * Builds and shows the consent AlertDialog and returns it already showing, so the caller can keep
 * a handle to it; each button calls one PolicyCallback method.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PolicyDialog {

    public interface PolicyCallback {
        void onAgree();

        void cancel();
    }

    /**
     * Shows the consent dialog; it can only be left through 同意 or 不同意.
     */
    public static AlertDialog showPolicyDialog(Activity activity, String title, final PolicyCallback callback) {
        // setCancelable(false) blocks the back key and outside taps, so the dialog cannot be
        // closed without an answer.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("请您仔细阅读并同意《用户协议》(https://www.app-docs.example/privacy/protocol.html)"
                        + "和《隐私政策》(https://www.app-docs.example/privacy/policy-game.html)后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself after a button click, so the callbacks need
                        // not close it.
                        callback.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
