/*
 * Parcels a Rect: writeToParcel stores it as field 2 between the object header calls, and
 * RectParcelCreator reads that same id back.
 */
package vision;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

public final class RectParcel extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<RectParcel> CREATOR = new RectParcelCreator();

  public final Rect rect;

  public RectParcel(Rect rect) {
    this.rect = rect;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int t = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 2, this.rect, i, false);
    ParcelWriter.finishObjectHeader(parcel, t);
  }
}
