/*
 * Stand-in for the InMobi ad SDK, which no registry serves: only the members this app calls,
 * no network and no ad content.
 */
package com.inmobi.commons;

import android.content.Context;

public final class InMobi {

    private InMobi() {
    }

    /** The stand-in has no service to register the property id with. */
    public static void initialize(Context context, String propertyId) {
    }
}
