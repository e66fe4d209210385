package app.model

import android.os.Parcel
import android.os.Parcelable
import sd.b_2

class ProductLabel : Parcelable {

    @b_2("productlabel_id")
    var productlabel_id = ""


    @b_2("image")
    var image = ""

    @b_2("labelname")
    var labelname = ""


    constructor()

    constructor(`in`: Parcel) : this() {
        // Fields are read in the same order writeToParcel writes them; changing either order alone
        // swaps values. A null string in the parcel throws here.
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
        @JvmField
        val CREATOR = ProductLabelCreator
    }
}
