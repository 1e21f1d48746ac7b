/*
 * applyFont reads the UfTextView_font string from a TextView's inflation attributes and falls back
 * to DEFAULT_FONT when none is set. A static map shared by every view then supplies one cached
 * Typeface per asset path.
 */
package com.norledor.textviewer.util;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norledor.textviewer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the font asset that a view's XML names, or the project's default, making each Typeface
 * once.
 */
public class TypefaceManager {

    public static final String DEFAULT_FONT = "fonts/Roboto-Thin.ttf";

    private static final Map<String, Typeface> TYPEFACES = new HashMap<String, Typeface>();

    public static void applyFont(TextView view, AttributeSet attrs, int defStyle) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.UfTextView, defStyle, 0);
        String font = a.getString(R.styleable.UfTextView_font);
        // The string is read before recycle, because a TypedArray must not be used after it is
        // recycled.
        a.recycle();
        if (font == null) {
            font = DEFAULT_FONT;
        }
        // The lock covers both the lookup and the insert, so two threads asking for the same path
        // create its Typeface only once.
        synchronized (TYPEFACES) {
            Typeface typeface = TYPEFACES.get(font);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(view.getContext().getAssets(), font);
                TYPEFACES.put(font, typeface);
            }
            view.setTypeface(typeface);
        }
    }
}
