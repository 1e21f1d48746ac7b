/*
 * Stand-in for the InMobi ad SDK, which no registry serves: a banner that shows a plain
 * placeholder where the ad would be, with no network and no ad content.
 */
package com.inmobi.monetization;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IMBanner extends TextView {

    public IMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /** Shows the placeholder in place of a loaded ad. */
    public void loadBanner() {
        setText("Ad");
    }

    /** The placeholder never changes, so there is nothing to refresh. */
    public void setRefreshInterval(int seconds) {
    }
}
