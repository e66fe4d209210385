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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, reference);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typePsc, format);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, typeArguments);

        Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();
        kotlin.jvm.internal.Intrinsics.checkNotNull(retrofit);
        return retrofit.create(serviceClass);
    }
}
