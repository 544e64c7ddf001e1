package com.android.base.lhr.okhttps;

/**
 * Receives the outcome of an OkHttpActionHelper request, on the main thread.
 */
public interface OnActionListener {
    /**
     * The server answered with an HTTP success code; ret is the response body.
     */
    void onActionSuccess(int actionId, String ret);

    /**
     * The server answered with an HTTP error code.
     */
    void onActionFailed(int actionId, int httpStatus);

    /**
     * The request could not be made or read (no connection, timeout...).
     */
    void onActionException(int actionId, String exception);
}
