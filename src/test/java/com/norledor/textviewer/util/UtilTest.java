/*
 * Covers PrefUtil and StringUtil. PrefUtil's login flag reads false and its strings read empty by
 * default, values round-trip, and a stored null email reads back as "". StringUtil.join turns a
 * null array into null and an empty one into "". isValidEmail rejects null, empty and incomplete
 * addresses.
 */
package com.norledor.textviewer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void prefUtilKeepsEachValueAndDefaultsToEmpty() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertFalse(PrefUtil.getLoginFlg(ctx));
        assertEquals("", PrefUtil.getEmail(ctx));
        assertEquals("", PrefUtil.getName(ctx));
        assertEquals("", PrefUtil.getID(ctx));
        PrefUtil.setLoginSwitch(ctx, true);
        PrefUtil.setEmail(ctx, "a@b.com");
        PrefUtil.setName(ctx, "Ann");
        PrefUtil.setID(ctx, "42");
        assertTrue(PrefUtil.getLoginFlg(ctx));
        assertEquals("a@b.com", PrefUtil.getEmail(ctx));
        assertEquals("Ann", PrefUtil.getName(ctx));
        assertEquals("42", PrefUtil.getID(ctx));
        // Setting null must read back as the empty default, not as null.
        PrefUtil.setEmail(ctx, null);
        assertEquals("", PrefUtil.getEmail(ctx));
    }

    @Test
    public void joinLeavesNullAndZeroElementsEmpty() {
        assertNull(StringUtil.join((Object[]) null, ','));
        assertNull(StringUtil.join((long[]) null, ','));
        assertEquals("", StringUtil.join(new Object[0], ','));
        assertEquals("", StringUtil.join(new long[0], ','));
        // A null element becomes an empty field between separators.
        assertEquals("a,,b", StringUtil.join(new Object[] {"a", null, "b"}, ','));
        // A zero long is also written as an empty field, so {1, 0, 3} joins to "1,,3".
        assertEquals("1,,3", StringUtil.join(new long[] {1, 0, 3}, ','));
    }

    @Test
    public void isValidEmailNeedsAWholeAddress() {
        assertTrue(StringUtil.isValidEmail("ann@example.com"));
        // A local part with no domain fails.
        assertFalse(StringUtil.isValidEmail("ann@"));
        assertFalse(StringUtil.isValidEmail(""));
        assertFalse(StringUtil.isValidEmail(null));
    }
}
