// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult (play-services-base): the
// result of a call made through a GoogleApiClient. The stand-in's calls know their result at once (the client is
// never connected), so the callback gets it as soon as it is set.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // This calls back synchronously, while the real one posts the callback to a looper.
        callback.onResult(result);
    }
}
