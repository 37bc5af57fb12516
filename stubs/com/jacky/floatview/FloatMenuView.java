/*
 * Working replacement for the float-menu library (no registry serves it): the opened menu, one entry
 * per item with its icon and title.
 */
package com.jacky.floatview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class FloatMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onItemClick(int position, String title);

        void dismiss();
    }

    FloatMenuView(Context context, List<FloatItem> items, Drawable background, boolean hideOnClick,
                  OnMenuClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final FloatItem item = items.get(i);
            LinearLayout entry = new LinearLayout(context);
            entry.setBackgroundColor(item.bgColor);
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(item.icon);
            entry.addView(icon);
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(item.titleColor);
            entry.addView(title);
            TextView dot = new TextView(context);
            dot.setText(item.dotNum);
            dot.setTextColor(item.titleColor);
            entry.addView(dot);
            entry.setOnClickListener(v -> {
                listener.onItemClick(position, item.title);
                if (hideOnClick) {
                    setVisibility(View.GONE);
                    listener.dismiss();
                }
            });
            addView(entry);
        }
    }
}
