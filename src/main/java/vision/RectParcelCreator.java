/*
 * Reads a RectParcel back, consuming field headers up to the end position from SafeParcelReader.u;
 * rect stays null when no field 2 is present.
 */
package vision;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RectParcelCreator implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new RectParcel[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.u(parcel);
    Rect rect = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Only the low 16 bits are compared, so a header of 0x00100002 still matches 2; other ids go
      // to SafeParcelReader.t.
      if ((readInt & 65535) != 2) {
        SafeParcelReader.t(parcel, readInt);
      } else {
        rect = (Rect) SafeParcelReader.e(parcel, readInt, Rect.CREATOR);
      }
    }
    SafeParcelReader.k(parcel, end);
    return new RectParcel(rect);
  }
}
