/*
 * The first test opens About from MainActivity's menu and checks its text view: the text starts
 * with "Text Editor", its first URLSpan points at the store page, LinkMovementMethod makes it
 * tappable, and the default font is applied. The second test builds an ATTextView with a font
 * attribute. It checks that the attribute wins over the default and that no movement method is
 * set.
 */
package com.norledor.textviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.norledor.textviewer.widgets.ATTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheDescriptionWithATappableLinkInTheDefaultFont() {
        MainActivity main = MainActivityTest.startMain();
        // clickMenuItem only records the started intent; next then builds the About activity it
        // asked for.
        shadowOf(main).clickMenuItem(R.id.aboutus);
        TextView text = (TextView) MainActivityTest.next(main, About.class).findViewById(R.id.about_text);
        assertTrue(text.isShown() && text.getText().toString().startsWith("Text Editor"));
        // getSpans needs the text as Spanned. links[0] throws if the layout holds no link.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(MainActivityTest.STORE_PAGE, links[0].getURL());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("fonts/Roboto-Thin.ttf", MainActivityTest.fontOf(text));
    }

    @Test
    public void fontAttributeIsAppliedAndLinksStayOffUnlessClickable() {
        ATTextView view = new ATTextView(Robolectric.buildActivity(About.class).get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.font, "fonts/Roboto-Regular.ttf").build());
        assertEquals("fonts/Roboto-Regular.ttf", MainActivityTest.fontOf(view));
        assertNull(view.getMovementMethod());
    }
}
