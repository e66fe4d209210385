// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest
// (play-services-location): the location requests whose device settings are to be checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationSettingsRequest {
    final List<LocationRequest> locationRequests;
    private final boolean alwaysShow;

    private LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> locationRequests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            locationRequests.addAll(requests);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            // This has no effect here, while Play services uses it to word the dialog for an app
            // that requires location.
            alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests), alwaysShow);
        }
    }
}
