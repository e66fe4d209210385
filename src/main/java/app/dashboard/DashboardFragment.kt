/*
 * Shows the customer's profile picture and a list of CMS navigation entries, and lets the user
 * replace the picture. Replacing it runs through activity results: request 200 (a picked image)
 * opens the cropper, and request 203 (the cropped result) compresses the file to JPEG and uploads
 * it as multipart. ImageUploadObserver then stores the returned URL in shared preferences and
 * reloads the picture. The binding's filterEnabled flag is true while an upload is running and
 * cleared on response or error. A storage permission result under 1004 goes back to the
 * MenuActionHandler bound as filterState, but only when imagePickRequested was set first.
 */
package app.dashboard

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.CmsNavAdapter
import app.callbacks.MenuActionHandler
import app.databinding.FilterSheetBinding2
import app.helpers.CheckoutUtils
import app.utils.ToastUtils as Common
import app.helpers.ImageLoadHelper
import app.observer.ApiConfig
import app.observer.ResponseObserver
import app.response.ImageUploadResponse
import app.ui.fragments.SettingsBottomSheetFragment
import app.ui.fragments.ViewCacheFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DashboardFragment : ViewCacheFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so calling them before the view
     * exists throws, as the property is lateinit.
     */
    lateinit var mContentViewBinding: FilterSheetBinding2
    /**
     * Never changed in the code shown. When true the crop is square (1:1) and the upload runs;
     * when false the crop would be 3:2 and the upload would be skipped.
     */
    private var cropEnabled = true

    /** Set by the account screen's picture click before the storage permission is asked (request 1004). */
    var imagePickRequested = false

    /**
     * Loads only when the stored URL is non-blank, so an empty URL leaves the current image as it
     * is. Exceptions, such as requireContext failing after detach, are printed and not rethrown.
     */
    private fun loadProfileImage() {
        try {
            if (!CheckoutUtils.getCustomerImageUrl(
                    requireContext()
                ).isBlank()
            ) {
                ImageLoadHelper.loadImage(
                    mContentViewBinding.filterIcon,
                    CheckoutUtils.getCustomerImageUrl(requireContext()),
                    CheckoutUtils.getPlaceholderImageUrl(requireContext())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadImage(file: MultipartBody.Part) {
        // Marks the upload as in progress; ImageUploadObserver clears it on either outcome.
        mContentViewBinding.filterEnabled = true
        val profileImageObservable: Observable<ImageUploadResponse> =
            ApiConfig.uploadImage(requireContext(), file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        profileImageObservable.subscribe(
            ImageUploadObserver(
                requireContext()
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // For request 1001, re-evaluating all binding expressions refreshes the bound
                // views.
                mContentViewBinding.invalidateAll()
            } else if (requestCode == 200) {
                // Image picked: open the cropper on it
                val options: CropImage.ActivityBuilder =
                    CropImage.activity(CropImage.getPickImageResultUri(requireContext(), data))
                options.setGuidelines(CropImageView.Guidelines.ON)
                options.setAspectRatio(if (cropEnabled) 1 else 3, if (cropEnabled) 1 else 2)
                options.setFixAspectRatio(true)
                // Started from the activity with the library's crop request code 203, which the
                // branch below handles.
                options.start(requireActivity())
            } else if (requestCode == 203) {
                // Cropped image ready: compress it and upload it
                val result: CropImage.ActivityResult = CropImage.getActivityResult(data)
                val uri: Uri = result.uri
                try {

                    // Decodes the cropped file from its local path. If it returns null, compress
                    // throws and control lands in the catch below.
                    val bitmap: Bitmap = BitmapFactory.decodeFile(uri.path)
                    val stream = ByteArrayOutputStream()
                    // JPEG at quality 80 of 100; the whole encoded image is held in memory as
                    // byteArray.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    val byteArray: ByteArray = stream.toByteArray()
                    val userImage: RequestBody =
                        RequestBody.create(MediaType.parse("image/*"), byteArray)
                    // Sent under form field "file", with the cropped file's own name as the
                    // filename.
                    val multipartFileBody = MultipartBody.Part.createFormData(
                        "file",
                        File(uri.path.toString()).name,
                        userImage
                    )
                    if (cropEnabled) {
                        uploadImage(multipartFileBody)
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure in decoding, compressing or building the part shows a generic
                    // toast, and nothing is uploaded.
                    Common.setToast(requireContext(), getString(R.string.something_went_wrong))
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        return mContentViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only makes an existing item visible and inflates nothing; if the item is absent, the ?.
        // call does nothing.
        menu.findItem(R.id.menu_item_settings)?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_settings) {
            val sheetFragment = SettingsBottomSheetFragment()
            sheetFragment.show(
                childFragmentManager,
                SettingsBottomSheetFragment::class.java.simpleName
            )
        }
        // Returns the superclass result even after the sheet is shown.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts as true, so an empty grantResults (an interrupted request) counts as granted.
        var permissionGranted = true
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false
            }
        }
        if (permissionGranted) {
            if (requestCode == 1004 && imagePickRequested) {
                // Reset before the handler call, so a later 1004 result does not repeat the pick.
                // filterState is set in onViewCreated; if it were still null, !! would throw.
                imagePickRequested = false
                mContentViewBinding.filterState!!.requestImagePermissions()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the toolbar's settings item (menu_item_settings) comes to onOptionsItemSelected
        setHasOptionsMenu(true)
        loadProfileImage()
        // The adapter is set only when the CMS list is non-empty; both the context and activity
        // casts assume a MainActivity host.
        if ((context as MainActivity).homePageData.cmsData.size > 0) {
            mContentViewBinding.itemList.adapter = CmsNavAdapter(
                requireContext(), (activity as MainActivity).homePageData.cmsData
            )
            // Turned off so the list scrolls together with its parent.
            mContentViewBinding.itemList.isNestedScrollingEnabled = false
        }
        mContentViewBinding.filterState = MenuActionHandler(this)
    }

    inner class ImageUploadObserver internal constructor(private val mContext: Context) :
        ResponseObserver<ImageUploadResponse>(mContext, true) {
        override fun onNext(imageUploadResponseData: ImageUploadResponse) {
            super.onNext(imageUploadResponseData)
            // Cleared first, so the progress state ends whether or not the server reports success.
            mContentViewBinding.filterEnabled = false
            if (imageUploadResponseData.success) {
                val spPersonal = mContext.getSharedPreferences(
                    "customerPreference",
                    Context.MODE_PRIVATE
                )
                val profileImageEditor = spPersonal.edit()
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background; loadProfileImage then reloads the picture.
                profileImageEditor.putString(
                    "customerImageUrl",
                    imageUploadResponseData.url
                ).apply()
                loadProfileImage()
            } else {
                // On failure, the server's own message is shown.
                Common.setToast(mContext, imageUploadResponseData.message)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Network or parsing errors also clear the flag, so the progress state does not stay
            // on after a failed request.
            mContentViewBinding.filterEnabled = false
            Common.setToast(
                mContext, getString(R.string.something_went_wrong)
            )
        }
    }
}
