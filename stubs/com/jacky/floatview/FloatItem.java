/* Working replacement for the float-menu library (no registry serves it): one menu entry. */
package com.jacky.floatview;

import android.graphics.Bitmap;

public class FloatItem {
    final String title;
    final int titleColor;
    final int bgColor;
    final Bitmap icon;
    final String dotNum;

    public FloatItem(String title, int titleColor, int bgColor, Bitmap icon, String dotNum) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
        this.dotNum = dotNum;
    }
}
