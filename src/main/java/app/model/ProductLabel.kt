/*
 * Holds a product label's id, image and name; Gson fills them from the JSON keys in
 * SerializedName, and Android passes the object between components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
class ProductLabel : Parcelable {

    @SerializedName("productlabel_id")
    var productlabel_id = ""


    @SerializedName("image")
    var image = ""

    @SerializedName("labelname")
    var labelname = ""


    constructor()

    /**
     * Reads the three strings in the same order writeToParcel writes them, so the two methods must
     * change together; a null string read from the parcel throws at the !! check.
     */
    constructor(`in`: Parcel) : this() {
        productlabel_id = `in`.readString()!!
        image = `in`.readString()!!
        labelname = `in`.readString()!!
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productlabel_id)
        dest.writeString(image)
        dest.writeString(labelname)
    }

    override fun describeContents(): Int {
        return 0
    }


    object ProductLabelCreator : Parcelable.Creator<ProductLabel> {

        override fun createFromParcel(`in`: Parcel): ProductLabel {
            return ProductLabel(`in`)
        }

        
        override fun newArray(size: Int): Array<ProductLabel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when it rebuilds a
         * ProductLabel from a Parcel.
         */
        @JvmField
        val CREATOR = ProductLabelCreator
    }
}
