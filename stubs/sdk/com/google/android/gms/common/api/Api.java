// Stand-in for Google Play services' com.google.android.gms.common.api.Api (play-services-base): the name of an API
// that a GoogleApiClient is built with. The stand-in client never connects, so an Api carries only its name.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
