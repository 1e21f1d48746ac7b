/*
 * Stand-in for the InMobi ad SDK, which no registry serves: an interstitial with no network and
 * no ad content. Loading makes it READY at once and calls nothing back; showing tells the
 * listener and leaves READY.
 */
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {

    public enum State {
        INIT, READY, ACTIVE
    }

    private State state = State.INIT;
    private IMInterstitialListener listener;

    /**
     * Both arguments are ignored in this stub, while the SDK's interstitial requests its ad with
     * them.
     */
    public IMInterstitial(Activity activity, String propertyId) {
    }

    public void loadInterstitial() {
        state = State.READY;
    }

    public State getState() {
        return state;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (state != State.READY) {
            return;
        }
        state = State.ACTIVE;
        if (listener != null) {
            listener.onShowInterstitialScreen(this);
        }
    }
}
