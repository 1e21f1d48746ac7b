/*
 * Stand-in for the InMobi ad SDK, which no registry serves: the reason an ad failed.
 */
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL, NETWORK_ERROR
}
