/*
 * Orders pickup locations by straight-line distance from one fixed reference Location, so sorting
 * with it puts the nearest place first.
 */
package app.helpers

import android.location.Location
import cart2.PickupLocation

class DistanceComparator(val location: Location) : Comparator<PickupLocation> {

    override fun compare(place1: PickupLocation, place2: PickupLocation): Int {
        // Each call parses both places' lat and long to Double (non-numeric text throws) and
        // recomputes both distances in metres.
        val lat1 = place1.lat.toDouble()
        val lng1 = place1.long.toDouble()
        val lat2 = place2.lat.toDouble()
        val lng2 = place2.long.toDouble()

        val d1 = floatArrayOf(0f, 0f, 0f)
        Location.distanceBetween(location.latitude, location.longitude, lat1, lng1, d1)
        val destinationOneDistance = d1[0]

        val d2 = floatArrayOf(0f, 0f, 0f)
        Location.distanceBetween(location.latitude, location.longitude, lat2, lng2, d2)
        val destinationTwoDistance = d2[0]

        // Only results[0], the initial distance, is compared: 120 m against 450 m gives a negative
        // value, so place1 sorts first.
        return destinationOneDistance.compareTo(destinationTwoDistance)
    }
}
