/*
 * Writes only an opened and closed object header with no fields; CREATOR is a StubParcelCreator.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

/** Parcelable with no fields. */
public final class StubParcel extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<StubParcel> CREATOR = new StubParcelCreator();

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
  }
}
