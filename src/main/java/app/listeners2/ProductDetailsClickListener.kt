/*
 * Handles clicks on the product details screen according to the btnId given at construction. Ids 0
 * and 2, and any other id not listed, call onOptionClick. Id 1 downloads a link sample once
 * write-storage permission is granted. Ids 3 and 4 raise or lower a quantity field. For ids 1, 3
 * and 4 the clicked view's tag matters: for downloads it is the sample's index, and for quantity
 * buttons it equals the tag of the LinearLayoutCompat row in quantityContainer that holds that
 * row's qty_et field.
 */
package app.listeners2

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.helpers.DownloadUtils
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class ProductDetailsClickListener(private val mActivity: ProductDetailsActivity, private val btnId:Int) : View.OnClickListener {

    override fun onClick(button: View) {

        when (btnId) {
            0 -> {
                mActivity.onOptionClick()
            }
            1 -> {
                /*Permission check*/
                var flag = true
                // Without write-storage permission, the download is skipped on this click and the
                // permission is requested instead.
                if (ContextCompat.checkSelfPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // When a rationale should be shown, a toast explaining storage access appears
                    // first, then the same request is made as in the else branch.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val message = mActivity.getString(R.string.storage_acccess_permission)
                        if (message.isNotEmpty()) {
                            mActivity.mToast?.cancel()
                            mActivity.mToast = Toast.makeText(mActivity, message, Toast.LENGTH_LONG)
                            mActivity.mToast!!.show()
                        }
                        ActivityCompat.requestPermissions(mActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1003)
                    } else {
                        ActivityCompat.requestPermissions(mActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1003)
                    }
                    flag = false
                }
                if (flag) {
                    val categoryContainer = mActivity.mContentViewBinding.data!!
                    val linkSamples = categoryContainer.samples.linkSampleData
                    // The tag must be an Int index into linkSampleData; any other tag type makes
                    // this cast throw.
                    val position = button.tag as Int
                    val sample = linkSamples[position]
                    DownloadUtils.startDownload(mActivity, sample.url, sample.fileName, sample.mimeType)
                }

            }
            2 -> {
                mActivity.onOptionClick()
            }
            3 -> {
                // findViewWithTag returns the row whose tag equals the button's, so each plus or
                // minus button reaches its own quantity field.
                val linearLayout = mActivity.mContentViewBinding.quantityContainer.findViewWithTag<LinearLayoutCompat>(button.tag)
                val quantityField = linearLayout.findViewById<AppCompatTextView>(R.id.qty_et)!!
                // The field must hold a whole number: "3" becomes "4", while non-numeric text
                // throws NumberFormatException.
                val currentQty = quantityField.text.toString().toInt()
                val newQty = currentQty + 1
                quantityField.text = newQty.toString()
            }
            4 ->{
                val linearLayout = mActivity.mContentViewBinding.quantityContainer.findViewWithTag<LinearLayoutCompat>(button.tag)
                val quantityField = linearLayout.findViewById<AppCompatTextView>(R.id.qty_et)!!
                // Decreases the value but never below 1: "3" gives "2", and "1" gives 0, which is
                // set back to "1".
                val e = quantityField.text.toString().toInt() -1
                if (e < 1)
                    quantityField.text = 1.toString()
                else
                    quantityField.text = e.toString()
            }
            else -> {
                mActivity.onOptionClick()
            }
        }

    }

}
