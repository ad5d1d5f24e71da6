// Stand-in for the Facebook Audience Network SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
