// Stand-in for the Facebook SDK's com.facebook.GraphRequest. A "me" request needs an access token from a Facebook
// login, which the stand-in never hands out, and Facebook's Graph API can't be reached here: executeAsync sends
// nothing.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private Bundle parameters = new Bundle();

    private GraphRequest() {
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        // The token and the callback are dropped, while the SDK calls back when the request
        // completes.
        return new GraphRequest();
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
    }
}
