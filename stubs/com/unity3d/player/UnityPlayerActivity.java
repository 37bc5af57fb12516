/*
 * Stand-in for the Unity engine's player activity (the engine is not rebuilt): a full-screen
 * placeholder stands for the game's surface, and the game's own views go over it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's own activity shows the engine's view instead.
        TextView surface = new TextView(this);
        surface.setText("Unity");
        surface.setGravity(Gravity.CENTER);
        surface.setTextColor(Color.WHITE);
        surface.setBackgroundColor(0xFF1B5E20);
        setContentView(surface);
    }
}
