/*
 * Stand-in for vivo's ad SDK (no registry serves it): what its ad classes share. Every callback is
 * delivered on the main thread; an ad is a plain placeholder marked as an ad, with a 关闭 control.
 */
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public final class AdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Loads on the main thread: ready once the SDK is initialised, failed before. */
    public static void load(Consumer<VivoAdError> failed, Runnable ready) {
        post(() -> {
            if (VivoAdManager.getInstance().initialised) {
                ready.run();
            } else {
                failed.accept(new VivoAdError(402, "SDK not initialised"));
            }
        });
    }

    /** The ad's view: onShow when it reaches the screen, onClose after 关闭 removed it. */
    private static View adView(Context context, String label, Runnable onShow, Runnable onClose) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(0xFF37474F);
        view.setContentDescription("ad");
        TextView text = new TextView(context);
        text.setText("广告 " + label);
        text.setTextColor(Color.WHITE);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            onClose.run();
        });
        view.addView(close);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** An ad that is a view: ready with it once loaded, unless destroyed first. */
    public static class ViewAd {
        private final Runnable load;
        private boolean destroyed;

        protected ViewAd(Activity activity, AdParams params, Consumer<VivoAdError> failed, Consumer<View> ready,
                         Runnable onShow, Runnable onClose) {
            load = () -> load(failed, () -> {
                if (!destroyed) {
                    ready.accept(adView(activity, params.getPositionId(), onShow, onClose));
                }
            });
        }

        public void loadAd() {
            load.run();
        }

        public void destroy() {
            destroyed = true;
        }
    }

    /** A video ad: ready once loaded, then shown full screen over the activity. */
    public static class VideoAd {
        private final AdParams params;
        private final Consumer<VivoAdError> failed;
        private final Runnable ready;
        private final Runnable onShow;
        private final Runnable onClose;
        private MediaListener mediaListener;

        protected VideoAd(AdParams params, Consumer<VivoAdError> failed, Runnable ready, Runnable onShow, Runnable onClose) {
            this.params = params;
            this.failed = failed;
            this.ready = ready;
            this.onShow = onShow;
            this.onClose = onClose;
        }

        public void setMediaListener(MediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }

        protected void load() {
            AdStandIn.load(failed, ready);
        }

        protected void show(Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.setContentView(adView(activity, params.getPositionId(), () -> {
                onShow.run();
                if (mediaListener != null) mediaListener.onVideoStart();
            }, () -> {
                dialog.dismiss();
                onClose.run();
            }));
            dialog.show();
        }
    }
}
