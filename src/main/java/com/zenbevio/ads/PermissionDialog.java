/*
 * A title-less dialog built from dialog_permission whose icon, title and message are set after
 * construction. Its two buttons forward to one PermissionListener and do not dismiss the dialog
 * themselves, so the listener decides what happens next.
 */
package com.zenbevio.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.ntmnq.vivo.R;

public class PermissionDialog extends Dialog {

    public interface PermissionListener {
        void onPositive();

        void onNegative();
    }

    private PermissionListener listener;

    public PermissionDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.permission_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setListener are ignored.
                if (listener != null) listener.onPositive();
            }
        });
        findViewById(R.id.permission_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onNegative();
            }
        });
    }

    public void setIcon(int resId) {
        ((ImageView) findViewById(R.id.permission_icon)).setImageResource(resId);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it: only calls whose argument
     * is typed String reach this title view, and FEATURE_NO_TITLE hides the window title itself.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.permission_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.permission_message)).setText(message);
    }

    /**
     * Without its negative button the dialog is left only through the positive one.
     */
    public void setHideNegative(boolean hide) {
        findViewById(R.id.permission_negative).setVisibility(hide ? View.GONE : View.VISIBLE);
        setCancelable(!hide);
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }
}
