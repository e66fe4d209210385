package com.lanlalia.lanlalia.activities

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.callbacks.AddEditAddressHelper
import app.checkout.AddressData
import app.databinding.AddressFormBinding2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.twobegypt.android.R

/**
 * Add or edit one address. Callers send addressId (edit), addressCount and, from checkout, the
 * address itself as addressData; AddEditAddressHelper saves the form and returns it with request
 * code 1008. saveEnabled on the binding shows the progress while a request runs.
 */
class AddEditAddressActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mContentViewBinding: AddressFormBinding2

    lateinit var locationManager: LocationManager

    var addressId: String? = null

    /** The checkout address being edited; when set, the form is only handed back, not saved. */
    var addressModel: AddressData? = null

    /** The device's location, once fetchLocation has found it. */
    var currentLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        mContentViewBinding.setPayment(AddEditAddressHelper(this))
        addressId = intent.getStringExtra("addressId")
    }

    /**
     * Used when Play Services can't offer its settings dialog: with the GPS provider off, the
     * system location settings are opened so the user can turn it on.
     */
    fun checkLocationSettings() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Called once the location settings are satisfied (LocationResultCallback): asks the fused
     * provider for the current location.
     */
    fun fetchLocation() {
        FusedLocationProviderClient(this)
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location -> currentLocation = location }
    }
}
