package com.sylario.learnjapanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each menu's tiles, by default with no ad (the load fails) and with the stand-in serving ads.
 * Tile ids, lesson classes and lesson names follow the tile's lesson: bg1, Bg1, "Basic 1".
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * InterstitialAd's serving flag is static, so it is reset after each test; otherwise a true
     * value could leak into a later no-ad test.
     */
    @After
    public void stopServingAds() {
        InterstitialAd.setServing(false);
    }

    @Test
    public void basicTilesOpenTheirLessonsWithNoAd() throws Exception {
        // The tile counts are Basic 5, Essential 9 and Advance 4, so ids run bg1 to bg5, eg1 to
        // eg9 and adv1 to adv4.
        tilesOpenLessons(Basic.class, "Bg", 5);
    }

    @Test
    public void essentialTilesOpenTheirLessonsWithNoAd() throws Exception {
        tilesOpenLessons(Essential.class, "Eg", 9);
    }

    @Test
    public void advanceTilesOpenTheirLessonsWithNoAd() throws Exception {
        tilesOpenLessons(Advance.class, "Adv", 4);
    }

    @Test
    public void basicShowsAnAdBeforeEachLesson() {
        // The lambda reads the menu's mInterstitialAd field directly, so each menu must keep its
        // loaded ad in a field of that name that this package can see.
        adBeforeEachLesson(Basic.class, "Bg", 5, basic -> basic.mInterstitialAd);
    }

    @Test
    public void essentialShowsAnAdBeforeEachLesson() {
        adBeforeEachLesson(Essential.class, "Eg", 9, essential -> essential.mInterstitialAd);
    }

    @Test
    public void advanceShowsAnAdBeforeEachLesson() {
        adBeforeEachLesson(Advance.class, "Adv", 4, advance -> advance.mInterstitialAd);
    }

    private void tilesOpenLessons(Class<? extends Activity> menuClass, String lesson, int tiles)
            throws Exception {
        Activity menu = Robolectric.buildActivity(menuClass).setup().get();
        for (int n = 1; n <= tiles; n++) {
            // For lesson "Eg" and n 3, this gives "eg3", which serves both as the tile id and as
            // the lesson's string name; the expected class is com.sylario.learnjapanese.Eg3.
            String name = lesson.toLowerCase() + n;
            // The looper is never idled between this click and the check below, so with no ad the
            // menu must start the lesson synchronously.
            menu.findViewById(resource(menu, name, "id")).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(getClass().getPackage().getName() + "." + lesson + n,
                    started.getComponent().getClassName());

            Class<? extends Activity> lessonClass =
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(lessonClass, started).setup().get();
            // android.R.id.content holds the layout set by setContentView; child 0 is that
            // layout's root, and the cast throws unless the root is a TextView.
            TextView title = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen.getString(resource(screen, name, "string")), title.getText().toString());
        }
    }

    private <T extends Activity> void adBeforeEachLesson(Class<T> menuClass, String lesson, int tiles,
            Function<T, InterstitialAd> loadedAd) {
        // Serving is turned on before the menu is built, so the load that the menu starts is
        // answered with an ad rather than a failure.
        InterstitialAd.setServing(true);
        T menu = Robolectric.buildActivity(menuClass).setup().get();
        // Running the posted load answer here sets mInterstitialAd before the first click; without
        // this, the assertNotNull below would fail.
        shadowOf(Looper.getMainLooper()).idle();
        for (int n = 1; n <= tiles; n++) {
            InterstitialAd shown = loadedAd.apply(menu);
            assertNotNull(shown);
            menu.findViewById(resource(menu, lesson.toLowerCase() + n, "id")).performClick();
            // With an ad loaded, the click must only show it; the stub posts the dismissal, so no
            // lesson has started yet.
            assertNull(shadowOf(menu).getNextStartedActivity());

            // Idling runs the posted dismissal, whose handling must start lesson n and request a
            // new ad, and then runs that load's answer too.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(getClass().getPackage().getName() + "." + lesson + n,
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertNotNull(loadedAd.apply(menu));
            assertNotSame(shown, loadedAd.apply(menu));
        }

        // An ad that has expired while the menu stayed open fails to show; the lesson still opens.
        InterstitialAd stale = loadedAd.apply(menu);
        // This moves the clock two hours, 7,200,000 ms, past loadedAt; since that exceeds
        // EXPIRY_MILLIS of 3,600,000, show reports a failure instead of a dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        menu.findViewById(resource(menu, lesson.toLowerCase() + 1, "id")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(getClass().getPackage().getName() + "." + lesson + 1,
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The failure path must also load a replacement, so the field holds a different ad
        // afterwards.
        assertNotSame(stale, loadedAd.apply(menu));
    }

    /**
     * getIdentifier returns 0 when no resource has this name and type, so a missing tile or string
     * shows up as a failed lookup in the caller.
     */
    private static int resource(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
