package com.norledor.textviewer.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Helper class to join arrays and validate email.
 */
public class StringUtil {

    public static final String EMPTY = "";

    /**
     * @param array, list of items e.g. int, long, double, string etc
     * @param separator, items are separated by this character
     * @return string
     */
    public static String join(final Object[] array,
                              final char separator) {

        // A null array gives null, but an empty array gives EMPTY.
        if (array == null) {
            return null;
        } else {

            int startIndex = 0;
            int endIndex = array.length;
            if (endIndex - startIndex <= 0) {
                return EMPTY;
            }

            // Sixteen characters per item is only a starting capacity; the builder grows if
            // needed.
            StringBuilder buf = new StringBuilder(array.length * 16);
            for (int i = startIndex; i < endIndex; i++) {
                if (i > startIndex) {
                    buf.append(separator);
                }
                // A null element leaves an empty slot, e.g. {"a", null, "b"} with ',' gives
                // "a,,b".
                if (array[i] != null) {
                    buf.append(array[i]);
                }
            }
            return buf.toString();
        }
    }

    /**
     * @param array, list of long values; zero values are left empty
     * @param separator, items are separated by this character
     * @return string
     */
    public static String join(final long[] array,
                              final char separator) {

        if (array == null) {
            return null;
        } else {

            int startIndex = 0;
            int endIndex = array.length;

            if (endIndex - startIndex <= 0) {
                return EMPTY;
            }

            StringBuilder buf = new StringBuilder(array.length * 16);
            for (int i = startIndex; i < endIndex; i++) {
                if (i > startIndex) {
                    buf.append(separator);
                }
                // Zero leaves an empty slot, e.g. {1, 0, 3} with ',' gives "1,,3".
                if (array[i] != 0L) {
                    buf.append(array[i]);
                }
            }
            return buf.toString();
        }
    }

    /**
     * @param target, char sequence of email
     * @return boolean
     */
    public final static boolean isValidEmail(final CharSequence target) {

        // The empty check runs first, so a null target never reaches the matcher.
        return !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

}
