/*
 * Acts as the app's launch activity, as MainActivityTest checks. onCreate inflates activity_main,
 * looks up the three tiles by id and gives each a listener that starts its menu activity with an
 * explicit intent carrying no extras. Nothing is kept between clicks, so each tap makes its own
 * startActivity call.
 */
package com.sylario.learnjapanese;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen with three image tiles, each opening one of the menus Basic, Essential and
 * Advance.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All three ids must exist in activity_main; a missing one gives null here, and the
        // setOnClickListener call below then throws, so onCreate fails.
        ImageView basicImage = findViewById(R.id.basic);
        ImageView essentialImage = findViewById(R.id.essential);
        ImageView advanceImage = findViewById(R.id.advance);

        basicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent basic = new Intent(MainActivity.this, Basic.class);
                startActivity(basic);
            }
        });

        essentialImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent essential = new Intent(MainActivity.this, Essential.class);
                startActivity(essential);
            }
        });

        advanceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent advance = new Intent(MainActivity.this, Advance.class);
                startActivity(advance);
            }
        });
    }
}
