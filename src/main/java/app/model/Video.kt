/*
 * Holds one gallery item as Gson fills it and parcels all five fields, so a parcelled copy keeps
 * every field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One item of a product's gallery: an image (small and large sizes) or, when [isVideo], a video
 * whose YouTube link is [videoUrl] and whose still is the image.
 */
class Video() : Parcelable {
    @SerializedName("smallImage")
    var smallImage: String = ""

    @SerializedName("largeImage")
    var largeImage: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    /**
     * False by default, so an item without the key counts as an image.
     */
    @SerializedName("isVideo")
    var isVideo: Boolean = false

    @SerializedName("videoUrl")
    var videoUrl: String = ""

    /**
     * Reads in the same order writeToParcel writes: three strings, then the video flag as a byte
     * (non-zero is true), then the link.
     */
    constructor(parcel: Parcel) : this() {
        smallImage = parcel.readString()!!
        largeImage = parcel.readString()!!
        dominantColor = parcel.readString()!!
        isVideo = parcel.readByte() != 0.toByte()
        videoUrl = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallImage)
        parcel.writeString(largeImage)
        parcel.writeString(dominantColor)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeString(videoUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel) = Video(parcel)

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
