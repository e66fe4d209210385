package app.databinding;

import android.content.Context;

import retrofit2.Retrofit;

import app.observer.ApiClient;

public final class RetrofitServiceFactory {

    /**
     * Checks each value against the parameter name passed after it, then creates the
     * service from the shared Retrofit instance.
     */
    @SuppressWarnings("unchecked")
    public static Object createService(final Context context, final String reference, final String typePsc, final String format, final String type, final String typeArguments, final Class serviceClass) {
        ge.c_2.g(context, reference);
        ge.c_2.g(typePsc, format);
        ge.c_2.g(type, typeArguments);

        Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();
        ge.c_2.c(retrofit);
        return retrofit.create(serviceClass);
    }
}
