package com.norledor.textviewer.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norledor.textviewer.R;
import com.norledor.textviewer.util.TypefaceManager;

/**
 * Custom TextView that applies the default project TypeFace and also allows
 * to apply a Typeface to a view via xml
 *
 */
public class ATTextView extends TextView {
    /**
     * Tag for logging purposes
     */
    public static final String TAG = ATTextView.class.getSimpleName();


    public ATTextView(Context context) {
        this(context, null);
    }

    public ATTextView(Context context, AttributeSet attrs) {
        // Falls back to the theme's textViewStyle so XML-inflated views keep standard TextView
        // styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ATTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Initialize the custom TextView
     *
     * @param context  Current context
     * @param attrs    AttributeSet with value set for this custom Component
     * @param defStyle Default style attribute
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Skipped in the layout editor preview, so no font or textClickable handling happens
        // there.
        if (!isInEditMode()) {
            //Apply the Typeface
            TypefaceManager.applyFont(this, attrs, defStyle);

            TypedArray myCustomCustomAttributes = context.obtainStyledAttributes(attrs, R.styleable.UfTextView);
            Boolean textClickableFlg = myCustomCustomAttributes.getBoolean(R.styleable.UfTextView_textClickable, false);
            if (textClickableFlg) {
                // Links respond to taps only when textClickable is true; it defaults to false.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The TypedArray must be recycled once read.
            myCustomCustomAttributes.recycle();
           
        }

    }

}
