/*
 * Writes a parcel with no fields, only a begun and finished object header; EmptyParcelCreator
 * reads it back with no field values.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

/** Parcelable with no fields. */
public final class EmptyParcel extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<EmptyParcel> CREATOR = new EmptyParcelCreator();

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
  }
}
