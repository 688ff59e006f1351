/*
 * Checks that the package's launch intent names MainActivity, then builds MainActivity from that
 * intent. For each tile, opensMenu clicks it, confirms which menu class was started and builds
 * that menu to check that one of its tiles is wired.
 */
package com.sylario.learnjapanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachMenuWithItsTiles() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the tile listeners set in
        // onCreate exist before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        opensMenu(main, R.id.basic, Basic.class, R.id.bg5);
        opensMenu(main, R.id.essential, Essential.class, R.id.eg9);
        opensMenu(main, R.id.advance, Advance.class, R.id.adv4);
    }

    private void opensMenu(MainActivity main, int tile, Class<? extends Activity> menuClass, int menuTile) {
        main.findViewById(tile).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each opensMenu call
        // sees only the intent from its own click.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(menuClass.getName(), started.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(menuClass, started).setup().get();
        assertTrue(menu.findViewById(menuTile).hasOnClickListeners());
    }
}
