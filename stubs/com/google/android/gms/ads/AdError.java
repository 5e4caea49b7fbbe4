/*
 * Stand-in for the Google Mobile Ads SDK (the version with the API that AdsManager.kt calls is
 * not served, and ads are a service that is not rebuilt here): loads answer on the main thread.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
