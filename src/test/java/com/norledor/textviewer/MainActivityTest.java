/*
 * Checks MainActivity and the screens it opens, and holds helpers that the other test classes
 * share. startMain builds a set-up main screen. next turns the last recorded start request into a
 * running activity of the expected class. fontOf reads the family name that Robolectric records
 * for a Typeface. Robolectric does not launch started activities itself, so each step that should
 * open a screen is followed by next, which also asserts where the intent pointed.
 */
package com.norledor.textviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.inmobi.monetization.IMInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The tests expect this address in About's link, in the share subject and in the rate
     * fallback.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.norledor.textviewer";

    static MainActivity startMain() {
        // setup takes the activity through create, start and resume and makes it visible, so
        // isShown checks work.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // request. With nothing started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Passing the intent lets the new activity read its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String fontOf(TextView view) {
        // For a typeface made from an asset, this family name is the asset path, which is what the
        // tests compare.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsToolbarButtonsBannerAndMenu() {
        MainActivity main = startMain();
        assertTrue(main.getSupportActionBar() != null && main.getToolbar().isShown());
        assertTrue(main.findViewById(R.id.write).isShown() && main.findViewById(R.id.View).isShown());
        assertTrue(main.findViewById(R.id.banner).isShown());
        assertNotNull(main.getToolbar().getMenu().findItem(R.id.ratee));
    }

    @Test
    public void buttonsOpenWriteAndChooserAndShowTheInterstitialOnce() {
        MainActivity main = startMain();
        // The interstitial is READY after start. Opening Write moves it to ACTIVE.
        // IMInterstitial.show acts only from READY, so opening Chooser afterwards leaves it
        // ACTIVE.
        assertEquals(IMInterstitial.State.READY, main.interstitial.getState());
        main.findViewById(R.id.write).performClick();
        next(main, Write.class);
        assertEquals(IMInterstitial.State.ACTIVE, main.interstitial.getState());
        main.findViewById(R.id.View).performClick();
        next(main, Chooser.class);
    }

    @Test
    public void backFinishesAndShowsTheInterstitial() {
        MainActivity main = startMain();
        // Back must both finish the activity and show the interstitial.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(IMInterstitial.State.ACTIVE, main.interstitial.getState());
    }

    @Test
    public void shareSendsTheStoreLinkAndDescription() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.shr);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Text Editor"));
    }

    @Test
    public void rateTriesTheMarketThenTheStorePageThenToasts() {
        MainActivity main = startMain();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. That is what produces the toast on the first tap.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.ratee);
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        Uri market = Uri.parse("market://details?id=com.norledor.textviewer");
        // First only the web page resolves, then the market URI as well. The started data shows
        // that the market link wins whenever it resolves, that the web page is the fallback, and
        // that the toast comes only when neither resolves.
        for (Uri handled : new Uri[] {Uri.parse(STORE_PAGE), market}) {
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, handled), new ResolveInfo());
            shadowOf(main).clickMenuItem(R.id.ratee);
            assertEquals(handled, shadowOf(main).getNextStartedActivity().getData());
        }
    }

    @Test
    public void exitFinishes() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void writeSavesTheTextAndCancelGoesBack() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.write).performClick();
        Write write = next(main, Write.class);
        ((EditText) write.findViewById(R.id.file)).setText("notes");
        ((EditText) write.findViewById(R.id.filename)).setText("first line");
        write.findViewById(R.id.save).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        assertEquals("first line", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Saved !!: notes.txt in Sd Card", ShadowToast.getTextOfLatestToast());
        assertEquals("fonts/Roboto-Thin.ttf", fontOf((TextView) write.findViewById(R.id.file)));

        write.findViewById(R.id.cacel).performClick();
        assertFalse(next(write, MainActivity.class).isFinishing());
    }

    @Test
    public void writeToastsWhenTheFileCannotBeSaved() {
        MainActivity main = startMain();
        main.findViewById(R.id.write).performClick();
        Write write = next(main, Write.class);
        ((EditText) write.findViewById(R.id.file)).setText("drafts/notes");
        write.findViewById(R.id.save).performClick();
        assertEquals("Could not save drafts/notes.txt", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void settingsChooseTheFontAndSizeThatWriteApplies() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        ((ListPreference) settings.findPreference("preference_font_face_2")).setValue("fonts/Roboto-Regular.ttf");
        ((ListPreference) settings.findPreference("prefsize")).setValue("22");

        main.findViewById(R.id.write).performClick();
        Write write = next(main, Write.class);
        write.findViewById(R.id.save).performClick();
        EditText name = (EditText) write.findViewById(R.id.file);
        EditText text = (EditText) write.findViewById(R.id.filename);
        assertEquals("fonts/Roboto-Regular.ttf", fontOf(name));
        assertEquals("fonts/Roboto-Regular.ttf", fontOf(text));
        // Converts 22 sp to pixels with this display's metrics, so the check holds at any density.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, write.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01f);
    }
}
