/*
 * Drives a sign-in API client on behalf of a connection. Once connected, it asks that client to
 * sign in with itself as the callback; on suspension it disconnects it; on failure it forwards the
 * result to resultListener. Responses arriving through dispatchResponse are posted to the handler
 * as a SignInResponseTask, so they run on the handler's thread. The constructor does not set
 * signInClient or resultListener, so both must be assigned before these callbacks fire.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import client.ClientSettings;
import com.google.android.gms.common.api.Scope;
import common.ConnectionResult;
import dispatch.SignInResponseTask;
import signin.SignInApiClient;
import signin.SignInDefaults;
import signin.SignInOptions;
import signinservice.SignInCallbacksStub;
import signinservice.SignInResponse;

import java.util.Set;

public final class SignInClient extends SignInCallbacksStub implements com.google.android.gms.common.api.c_2.b_2, com.google.android.gms.common.api.c_2.c_3 {
    /**
     * Static and mutable; each constructor reads it once, so changing it affects only clients
     * built afterwards.
     */
    public static com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> DEFAULT_CLIENT_BUILDER = SignInDefaults.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> clientBuilder;
    public ClientSettings clientSettings;
    public SignInApiClient signInClient;
    public Set<Scope> scopes;
    public ExpandableContainer resultListener;

    public SignInClient(Context context, Handler handler, ClientSettings clientSettings) {
        com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> defaultBuilder = DEFAULT_CLIENT_BUILDER;
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        // Scopes are taken from the settings' required scopes at construction.
        scopes = clientSettings.requiredScopes;
        clientBuilder = defaultBuilder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        signInClient.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.c_2.b_2) this.resultListener).b(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        signInClient.disconnect();
    }

    @Override
    public final void dispatchResponse(SignInResponse response) {
        this.handler.post(new SignInResponseTask(this, response));
    }
}
