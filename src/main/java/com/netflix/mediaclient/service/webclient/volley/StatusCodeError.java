/*
 * The status is fixed at construction and read through getStatusCode. The message goes to
 * VolleyError's own message.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;

/** A platform request that failed: the HTTP status it got (-1 when no answer came) and why. */
public class StatusCodeError extends VolleyError {
    private final int statusCode;

    public StatusCodeError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
