/*
 * Seeds the launch count and first-launch time, starts the main screen, and looks for the rating
 * prompt. The assertions show that each start counts one launch before the check, so 9 stored
 * launches become the tenth. EIGHT_DAYS is chosen to pass RateThisApp's seven-day wait. The tests
 * cover the threshold, each button's lasting effect, and the restart after "Later".
 */
package com.norledor.textviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateThisAppTest {

    /**
     * Eight days in milliseconds: 8*24*60*60*1000 = 691,200,000.
     */
    private static final long EIGHT_DAYS = 8L * 24 * 60 * 60 * 1000;

    private final SharedPreferences pref = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RateThisApp.PREF_NAME, Context.MODE_PRIVATE);

    /** Starts the main screen with the given launch count and first launch age; returns the prompt shown. */
    private AlertDialog start(int launchesBefore, long age) {
        // The install date is set to now minus age, so an age of 0 means a first launch just now.
        pref.edit().putInt(RateThisApp.KEY_LAUNCH_TIMES, launchesBefore)
                .putLong(RateThisApp.KEY_INSTALL_DATE, System.currentTimeMillis() - age).apply();
        MainActivityTest.startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog still returns a prompt from an earlier start. AlertDialog buttons
        // dismiss the dialog, so a prompt that was already pressed is no longer showing and reads
        // as null here.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void press(AlertDialog dialog, int button) {
        // The dialog hands the click to its listener through the main looper. Idling runs the
        // listener and the dismissal before the checks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsOnTheTenthLaunchAWeekAfterTheFirst() {
        MainActivityTest.startMain();
        // With no seeded values, one start gives a count of 1.
        assertEquals(1, pref.getInt(RateThisApp.KEY_LAUNCH_TIMES, 0));
        // 8+1 = 9 launches is under 10, so there is no prompt despite the age.
        assertNull(start(8, EIGHT_DAYS));
        // The tenth launch comes without the week, so there is no prompt.
        assertNull(start(9, 0));
        AlertDialog dialog = start(9, EIGHT_DAYS);
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void rateNowOpensTheMarketAndNoThanksStopsForGood() {
        // Rating opens the market with the package id and opts out. After that, even 21 launches
        // show nothing.
        press(start(9, EIGHT_DAYS), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.norledor.textviewer",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(start(20, EIGHT_DAYS));

        // Clearing the preferences removes the opt-out, so the decline path starts fresh.
        pref.edit().clear().apply();
        press(start(9, EIGHT_DAYS), DialogInterface.BUTTON_NEGATIVE);
        assertNull(start(20, EIGHT_DAYS));
    }

    @Test
    public void laterStartsTheCountAndDaysOver() {
        // "Later" removes the count and date, so the next start counts 1 and stamps a new date.
        press(start(9, EIGHT_DAYS), DialogInterface.BUTTON_NEUTRAL);
        MainActivityTest.startMain();
        assertEquals(1, pref.getInt(RateThisApp.KEY_LAUNCH_TIMES, 0));
        assertTrue(System.currentTimeMillis() - pref.getLong(RateThisApp.KEY_INSTALL_DATE, 0) < EIGHT_DAYS);
    }
}
