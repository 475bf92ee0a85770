package com.dravefen.hindipaheli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.dravefen.hindipaheli.config.admob;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and follows its screens as a user taps through them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshApp() {
        // The preferences object is cached in a static field across Robolectric's applications.
        MyApplication.getAppPreferences().edit().clear().commit();
        admob.mCount = 0;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    /** Taps the home grid entry at this position. */
    static void tapGrid(MainActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridbuttons);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    /** Starts the app and opens the screen of the home grid entry at this position. */
    static <T extends Activity> T fromHome(int position, Class<T> type) {
        MainActivity home = home();
        tapGrid(home, position);
        return follow(home, type);
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }
}
