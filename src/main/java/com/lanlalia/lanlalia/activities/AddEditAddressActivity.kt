/*
 * Fills an address form from the shop and, on request, from the device's location. onCreate reads
 * the extras, sets the title, wires the guest e-mail check and the location button, then calls
 * loadForm, which requests getAddressFormData. showForm merges in a checkout address, pads the
 * street lines, picks country and state, and binds everything. fetchLocation and
 * checkLocationSettings lead to fillFromLocation, which writes the geocoded street, postcode,
 * city, country and state into the bound form. The save button is hidden again after every redraw.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.callbacks.AddEditAddressHelper
import app.checkout.AddressData
import app.checkout.AddressFormModel
import app.databinding.AddressFormBinding3
import app.dialog.click.ApiServiceFactory
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.AddressCountrySelectListener
import app.listeners2.AddressDialogClickListener
import app.listeners2.FocusChangeListener
import app.observer.ResponseObserver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Add or edit one address. Callers send addressId (edit), addressCount and, from checkout, the
 * address itself as addressData; AddEditAddressHelper saves the form and returns it with request
 * code 1008. The form (fields shown, countries with their states and cities, the address being
 * edited) comes from the shop; saveEnabled on the binding shows the progress while a request runs.
 */
class AddEditAddressActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mContentViewBinding: AddressFormBinding3

    /**
     * lateinit: it must be assigned before checkLocationSettings runs, or reading it throws.
     */
    lateinit var locationManager: LocationManager

    val tag: String = AddEditAddressActivity::class.java.simpleName

    /**
     * Null or empty means a new address: the title reads add_address and the request sends an
     * empty id.
     */
    var addressId: String? = null

    /** The checkout address being edited; when set, the form is only handed back, not saved. */
    var addressModel: AddressData? = null

    /** The device's location, once fetchLocation has found it. */
    var currentLocation: Location? = null

    /** Turns a location into an address (reverse geocoding). */
    val geocoder: Geocoder by lazy { Geocoder(this, Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        mContentViewBinding.setPayment(AddEditAddressHelper(this))
        addressId = intent.getStringExtra("addressId")
        addressModel = intent.getParcelableExtra("addressData")
        supportActionBar?.title = getString(if (addressId.isNullOrEmpty()) R.string.add_address else R.string.edit_address)
        hideRoundButtonOnTheBooksForm()
        // a guest's e-mail is checked against the shop's customers when the field is left
        if (!isLoggedIn()) mContentViewBinding.emailInput.onFocusChangeListener = FocusChangeListener(this)
        // findViewById returns null when the layout has no location_button, and then no click is
        // wired. payment is set above, so the !! holds.
        findViewById<View>(R.id.location_button)?.setOnClickListener { mContentViewBinding.payment!!.fetchLocation() }
        loadForm()
    }

    /** The checkout's address is handed back as it is (the round button), the book's is saved: after each redraw too. */
    private fun hideRoundButtonOnTheBooksForm() {
        if (addressModel == null) mContentViewBinding.saveButton.visibility = View.GONE
    }

    /**
     * Guests are told apart by the loggedIn flag in customerPreference, which reads false when
     * never stored.
     */
    private fun isLoggedIn() = getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getBoolean("loggedIn", false)

    /** Loads the form again after a failure. */
    fun retry() = loadForm()

    private fun loadForm() {
        // The flag stays raised for the whole request and is lowered first in both callbacks.
        mContentViewBinding.setSaveEnabled(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getAddressFormData(
                getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!,
                getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!,
                addressId ?: "")
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<AddressFormModel>(this, false) {
                override fun onNext(response: AddressFormModel) {
                    super.onNext(response)
                    mContentViewBinding.setSaveEnabled(false)
                    // An unsuccessful answer only offers dismiss (code 1); try again (code 0) is
                    // offered only after a network error.
                    if (response.success) showForm(response)
                    else DialogHelper.builder.show(
                        this@AddEditAddressActivity, getString(R.string.error), response.message, false,
                        getString(R.string.dismiss), AddressDialogClickListener(this@AddEditAddressActivity, 1), null, null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setSaveEnabled(false)
                    DialogHelper.builder.show(
                        this@AddEditAddressActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@AddEditAddressActivity, e), false,
                        getString(R.string.try_again), AddressDialogClickListener(this@AddEditAddressActivity, 0),
                        getString(R.string.dismiss), AddressDialogClickListener(this@AddEditAddressActivity, 1))
                }
            })
    }

    private fun showForm(form: AddressFormModel) {
        // A checkout address replaces the one the shop sent, so the form shows what was typed
        // during checkout.
        addressModel?.let { form.addressData = it }
        val address = form.addressData
        // Pads but never trims: with streetLineCount 2, street ["12 Main"] becomes ["12 Main",
        // ""], while three lines stay three. With a count of at least 1, this also makes street[0]
        // exist for fillFromLocation.
        while (address.street.size < form.streetLineCount) address.street.add("")
        var country = form.countryData.indexOfFirst { it.countryId == address.countryId }
        // An unknown or empty countryId, for which indexOfFirst gives -1, falls back to the first
        // country.
        if (country < 0) country = 0
        if (form.countryData.isNotEmpty()) {
            val states = form.countryData[country].states
            // maxOf turns a missing region (-1) into the first state; a regionId that matches the
            // third state gives 2.
            form.selectedStatePosition = maxOf(0, states.indexOfFirst { it.regionId == address.regionId })
        }
        mContentViewBinding.setAddress(form)
        // the switch that keeps a guest's address in a new account shows for guests only
        mContentViewBinding.setDeleteEnabled(!isLoggedIn())
        mContentViewBinding.countrySpinner.adapter =
            ArrayAdapter(this, R.layout.custom_spinner_item, form.countryData.map { it.name })
        mContentViewBinding.countrySpinner.onItemSelectedListener = AddressCountrySelectListener(this)
        mContentViewBinding.countrySpinner.setSelection(country)
        // Applies the pending binding updates now, so the button is hidden after them rather than
        // before.
        mContentViewBinding.executePendingBindings()
        hideRoundButtonOnTheBooksForm()
    }

    /** The login the e-mail check offers (LoginAndSignUpActivity, 1001) ended: the form reloads as the customer's. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) loadForm()
        // Result 1013 with RESULT_OK goes on to checkLocationSettings.
        if (requestCode == 1013 && resultCode == RESULT_OK) checkLocationSettings()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request gives empty grantResults, so firstOrNull is null and nothing
        // happens.
        if (requestCode == 1012 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            mContentViewBinding.payment!!.fetchLocation()
    }

    /**
     * Used when Play Services can't offer its settings dialog: with the GPS provider off, the
     * system location settings are opened so the user can turn it on; with it on, the device's
     * last location fills the form.
     */
    fun checkLocationSettings() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        else
            try {
                // No last fix (null) leaves the form as it is. Without location permission the
                // SecurityException is printed, and the form also stays as it is.
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { fillFromLocation(it) }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
    }

    /**
     * Called once the location settings are satisfied (LocationResultCallback): asks the fused
     * provider for the current location.
     */
    fun fetchLocation() {
        // Asks once at high accuracy; a null location changes nothing.
        FusedLocationProviderClient(this)
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location -> if (location != null) fillFromLocation(location) }
    }

    /** The address found at the location (reverse geocoding) goes into the form's street, city and country. */
    private fun fillFromLocation(location: Location) {
        // Kept even when the form is not loaded yet; in that case the early return below leaves
        // the form untouched.
        currentLocation = location
        val form = mContentViewBinding.address ?: return
        // Geocoder throws when its service fails, for example with no network. That is caught and
        // treated like no result, which shows the toast.
        val found = try {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: Exception) {
            null
        }
        // Only the first result is used; the call asks for at most one.
        val place = found?.firstOrNull()
        if (place == null) {
            showToast(getString(R.string.something_went_wrong))
            return
        }
        val address = form.addressData
        // House number 12 and street Nile St give "12 Nile St"; with neither, the first address
        // line is used, or empty text.
        address.street[0] = listOfNotNull(place.subThoroughfare, place.thoroughfare).joinToString(" ")
            .ifEmpty { place.getAddressLine(0) ?: "" }
        // Postcode and city are overwritten only when the geocoder supplies them, so typed values
        // otherwise stay.
        place.postalCode?.let { address.postcode = it }
        place.locality?.let { address.city = it }
        // Matches the form's countryId against the geocoder's country code; no match leaves
        // country and state as they were.
        val country = form.countryData.indexOfFirst { it.countryId == place.countryCode }
        if (country >= 0) {
            val states = form.countryData[country].states
            // The state is matched by name against adminArea; no match falls back to the first
            // state.
            form.selectedStatePosition = maxOf(0, states.indexOfFirst { it.name == place.adminArea })
            mContentViewBinding.countrySpinner.setSelection(country)
            // the same country selected again does not call its listener
            AddressCountrySelectListener(this).onItemSelected(mContentViewBinding.countrySpinner, null, country, 0)
        }
        mContentViewBinding.setAddress(form)
        mContentViewBinding.executePendingBindings()
        hideRoundButtonOnTheBooksForm()
    }
}
