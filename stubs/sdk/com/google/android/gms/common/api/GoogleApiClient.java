// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (play-services-base). The
// real client binds to the Google Play services app, which is not on this machine (Robolectric has none): the
// stand-in keeps its context and the APIs it was built with and never gets connected; the stand-in APIs called
// with it answer without a connection.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<Api<?>> apis;

    private GoogleApiClient(Context context, List<Api<?>> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** There is no Google Play services app to bind to, so the client stays disconnected. */
    public void connect() {
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            // The options are dropped, while the real builder keeps them for the API's connection.
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new ArrayList<>(apis));
        }
    }
}
