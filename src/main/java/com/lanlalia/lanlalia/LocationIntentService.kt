/*
 * Reverse-geocodes a latitude and longitude, passed as float extras, into at most one address on
 * the IntentService worker thread. The result always goes out as a local broadcast with the action
 * "get.location.success": it carries the address list under "addresses" on success and an "error"
 * string otherwise.
 */
package com.lanlalia.lanlalia

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.twobegypt.android.R
import java.util.Locale

class LocationIntentService : IntentService("LocationIntentService") {
    val logTag = LocationIntentService::class.java.simpleName



    override fun onDestroy() {
        Log.e(logTag, "onDestroy: -->")
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        with(intent) {
            // Missing extras default to 0.0f, so the point 0,0 is geocoded instead of being
            // rejected.
            val latitude=this!!.getFloatExtra( "latitude",0.0f)
            val longitude= this.getFloatExtra("longitude",0.0f)
            var addresses: List<Address> = emptyList()
            var errorMessage: String? = null

            try {
                val geocoder = Geocoder(this@LocationIntentService, Locale.getDefault())
                addresses = geocoder.getFromLocation(
                        latitude.toDouble(), longitude.toDouble(),
                    // Request a single address.
                    1)!!
            } catch (ioException: Exception) {
                // Any exception is caught here, which leaves addresses empty so the error branch
                // runs.
                errorMessage = ioException.message
                ioException.printStackTrace()
            }

            val intent = Intent("get.location.success")

            if (addresses.isNotEmpty()) {
                Log.e(logTag, "onLocationChanged: -->$addresses")
                intent.putParcelableArrayListExtra("addresses", addresses as ArrayList<Address>)
                LocalBroadcastManager.getInstance(this@LocationIntentService).sendBroadcast(intent)
            } else {
                Log.e(logTag, "onLocationChanged: -->$addresses")

                // The exception's message is used first; the string resource covers an empty
                // result or an exception without a message.
                intent.putExtra("error", errorMessage ?: getString(R.string.address_not_found))
                LocalBroadcastManager.getInstance(this@LocationIntentService).sendBroadcast(intent)

            }

        }
    }

}
