/*
 * Working replacement for the float-menu library (no registry serves it): a logo button over the
 * activity's content; tapping it opens or closes the menu beside it.
 */
package com.jacky.floatview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class FloatMenu {

    public static class Builder {
        private Activity activity;
        private Bitmap logo;
        private boolean logoBackgroundEnabled;
        private int menuColor;
        private Drawable menuBackground;
        private List<FloatItem> items;
        private int location;
        private boolean hideOnClick = true;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Builder setLogoBackgroundEnabled(boolean enabled) {
            this.logoBackgroundEnabled = enabled;
            return this;
        }

        public Builder setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder setMenuBackground(Drawable background) {
            this.menuBackground = background;
            return this;
        }

        public Builder setItems(List<FloatItem> items) {
            this.items = items;
            return this;
        }

        /** 0 puts the logo at the top left, any other value at the top right. */
        public Builder setLocation(int location) {
            this.location = location;
            return this;
        }

        public Builder setHideOnClick(boolean hideOnClick) {
            this.hideOnClick = hideOnClick;
            return this;
        }

        public void show(FloatMenuView.OnMenuClickListener listener) {
            FloatMenuView menu = new FloatMenuView(activity, items, menuBackground, hideOnClick, listener);
            menu.setVisibility(View.GONE);
            ImageView logoView = new ImageView(activity);
            logoView.setImageBitmap(logo);
            logoView.setContentDescription("float menu");
            if (logoBackgroundEnabled) {
                logoView.setBackgroundColor(menuColor);
            }
            logoView.setOnClickListener(v -> menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            boolean left = location == 0;
            LinearLayout bar = new LinearLayout(activity);
            bar.addView(left ? logoView : menu);
            bar.addView(left ? menu : logoView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | (left ? Gravity.LEFT : Gravity.RIGHT));
            activity.addContentView(bar, params);
        }
    }
}
