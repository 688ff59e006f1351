/*
 * Sets layout activity_bg2 after the superclass setup; MenusTest opens it from the Basic menu's
 * bg2 tile, expecting the root TextView to show string bg2.
 */
package com.sylario.learnjapanese;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lesson screen "Basic 2", opened from its menu tile. The lesson's content is not in this project; the
 * screen shows the lesson's name.
 */
public class Bg2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg2);
    }
}
