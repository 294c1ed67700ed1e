// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (why an ad failed to load).
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
