/*
 * Rebuilds EmptyParcel: every field header found before the end position from SafeParcelReader.u
 * goes to SafeParcelReader.t, and a new EmptyParcel is returned whatever fields were present.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyParcelCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new EmptyParcel[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.u(parcel);
    while (parcel.dataPosition() < end) {
      SafeParcelReader.t(parcel, parcel.readInt());
    }
    SafeParcelReader.k(parcel, end);
    return new EmptyParcel();
  }
}
