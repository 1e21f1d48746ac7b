/*
 * Checks MainActivity's changeActionBarColor. The first colour is set directly as a ColorDrawable.
 * Each later colour is a TransitionDrawable that fades from that same earlier drawable to the new
 * one. A second test forces the pre-17 SDK version and still expects the first colour on the
 * toolbar.
 */
package com.norledor.textviewer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;

import com.norledor.textviewer.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarProgressActivityTest {

    @Test
    public void changeActionBarColorSetsTheColourThenFadesFromIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeActionBarColor(Color.RED);
        ColorDrawable red = (ColorDrawable) main.getToolbar().getBackground();
        assertEquals(Color.RED, red.getColor());
        main.changeActionBarColor(Color.BLUE);
        TransitionDrawable fade = (TransitionDrawable) main.getToolbar().getBackground();
        // assertSame requires the exact earlier drawable object as layer 0, not just the same
        // colour.
        assertSame(red, fade.getDrawable(0));
        assertEquals(Color.BLUE, ((ColorDrawable) fade.getDrawable(1)).getColor());
    }

    @Test
    public void belowApi17TheFirstColourReachesTheBarThroughTheCallback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Overwriting SDK_INT makes the version check take its pre-17 branch for this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN);
        main.changeActionBarColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) main.getToolbar().getBackground()).getColor());
    }
}
