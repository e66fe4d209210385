/*
 * Builds a Retrofit service implementation for the given interface class from ApiClient's main
 * Retrofit instance. The context and value arguments are only null-checked against the names they
 * are given. checkNotNull throws if no Retrofit instance is available.
 */
package app.ui.fragments;

import android.content.Context;

import app.observer.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ServiceLocator {

    public static Object create(
            Context context,
            String contextName,
            String value,
            String valueName,
            Class serviceClass
    ) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(value, valueName);

        Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();
        Intrinsics.checkNotNull(retrofit);

        return retrofit.create(serviceClass);
    }
}
