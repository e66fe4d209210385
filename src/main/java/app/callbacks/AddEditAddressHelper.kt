/*
 * Drives the add/edit address screen through the activity it wraps, keeping no state of its own
 * and reading and writing the activity's fields (locationManager, addressModel, addressId, content
 * binding). fetchLocation checks the fine-location permission, then either asks the Play Services
 * settings API whether high-accuracy location is on, with the answer going to
 * LocationResultCallback, or leaves the check to the activity. saveAddress validates the form and
 * then returns an existing address at once or posts the form to the server. Both save paths end in
 * finishWithResult, which passes the binding's address back as a RESULT_OK intent and closes the
 * activity.
 */
package app.callbacks

import app.models.ApiResponse
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.checkout.AddressFormModel
import app.dialog.click.ApiServiceFactory
import app.dialog.click.DialogClickListener
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils as UiHelpers
import app.observer.ResponseObserver
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class AddEditAddressHelper (@JvmField val activity: AddEditAddressActivity) {


    fun fetchLocation() {
        activity.locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // This is true once the user has already denied the permission, so the explaining
            // toast appears only then; the permission request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
                UiHelpers.showToast(
                    activity,
                    activity.getString(R.string.access_needed_to_fill_address)
                )
            // Android hands 1012 back as the request code with the user's answer in the activity's
            // permission result callback.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1012
            )
            // Without the permission nothing else runs here, so the location steps happen only on
            // a call made after it is granted.
            return
        }
        // Without Play Services the settings check is left to the activity's own
        // checkLocationSettings.
        if (UiHelpers.checkPlayServices(activity, false)) {
            val apiClient =
                GoogleApiClient.Builder(activity) //Building google API service
            apiClient.addApi(LocationServices.API)
            val googleApiClient = apiClient.build()
            googleApiClient.connect()
            val locationRequest = LocationRequest()
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Intervals are in milliseconds: updates about every 10 s, never faster than every 5
            // s.
            locationRequest.setInterval(10000)
            locationRequest.setFastestInterval(5000)
            val locationRequestList = ArrayList<LocationRequest>()
            locationRequestList.add(locationRequest)
            // setAlwaysShow(true) makes the settings dialog that may follow offer no "never"
            // choice.
            val builder = LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequestList)
                .setAlwaysShow(true)
                .build()
            val result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder) //Location request
            // The settings answer comes back later through LocationResultCallback, which is given
            // this helper so it can reach the activity.
            result.setResultCallback(LocationResultCallback(this))
        } else {
            activity.checkLocationSettings()
        }
    }


    fun saveAddress(addressForm: AddressFormModel) {
        // An invalid form does nothing further here.
        if (addressForm.isFormValidated(activity)) {
            // An activity that already holds an addressModel returns it without any network call.
            if (activity.addressModel != null) {
                finishWithResult()
            } else {
                // The save flag is set to true while the request runs and reset to false on either
                // a response or an error.
                activity.mContentViewBinding.setSaveEnabled(true)
                val addressId = activity.addressId
                val addressData = addressForm.getAddressData(activity)
                // The store id falls back to "1" when the preference is missing; the request runs
                // on the io scheduler and results arrive on the main thread.
                val compositeSubscription: Observable<ApiResponse> =
                    ApiServiceFactory.createService(ApiDetails::class.java)
                        .saveAddress(
                            activity.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                                .getString("storeId", "1")!!,
                            activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                                .getString("customerToken", "")!!,
                            addressId, addressData
                        )
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

                compositeSubscription.subscribe(object : ResponseObserver<ApiResponse>(activity, true) {
                    override fun onNext(response: ApiResponse) {
                        super.onNext(response)
                        activity.mContentViewBinding.setSaveEnabled(false)
                        // Success shows the server message and closes the screen; a failure
                        // response shows that message in a dismiss-only dialog and leaves the
                        // screen open.
                        if (response.success) {
                            UiHelpers.showToast(activity, response.message)
                            finishWithResult()
                        } else {
                            DialogHelper.showDialog(
                                activity, activity.getString(R.string.error),
                                response.message, false,
                                activity.getString(R.string.dismiss),
                                { dialog, _ -> dialog.dismiss() },
                                null, null
                            )
                        }
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        activity.mContentViewBinding.setSaveEnabled(false)
                        // Try again calls saveAddress with the same form, which validates and
                        // sends it again; dismiss goes to a DialogClickListener built with this
                        // helper.
                        DialogHelper.showDialog(activity,activity.getString(R.string.error),
                            ErrorMessages.getErrorMessage (activity, error),false, activity.getString(
                                R.string.try_again), { _, _ ->
                                saveAddress(addressForm)
                            }, activity.getString(R.string.dismiss),
                            DialogClickListener(this@AddEditAddressHelper)
                        )
                    }
                })
            }
        }
    }

     fun finishWithResult() {
        val returnIntent = Intent()
        // Reads address with !!, so the binding's address must be set before this is called or
        // it throws.
        returnIntent.putExtra("addressData", activity.mContentViewBinding.address!!.addressData)
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }

}
