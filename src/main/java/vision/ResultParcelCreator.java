/*
 * Rebuilds a ResultParcel by reading one field header at a time up to the end position from
 * SafeParcelReader.u, storing each known field in a local, and passing all of them to the
 * constructor.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new ResultParcel[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.u(parcel);
    // A field absent from the parcel keeps its default here: null for the array, boxes and
    // strings, 0 for numbers, false for flagged.
    FeatureParcel[] features = null;
    BoundsParcel primaryBox = null;
    BoundsParcel secondaryBox = null;
    BoundsParcel tertiaryBox = null;
    String label = null;
    String description = null;
    float confidence = 0.0F;
    int rotation = 0;
    boolean flagged = false;
    int imageWidth = 0;
    int imageHeight = 0;
    // Each header is dispatched on its own, so fields may arrive in any order; if an id appears
    // twice, the later value wins.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The field id is held in the low 16 bits of the header.
      switch (0xffff & readInt) {
        case 2:
          features = (FeatureParcel[]) SafeParcelReader.i(parcel, readInt, FeatureParcel.CREATOR);
          break;
        case 3:
          primaryBox = (BoundsParcel) SafeParcelReader.e(parcel, readInt, BoundsParcel.CREATOR);
          break;
        case 4:
          secondaryBox = (BoundsParcel) SafeParcelReader.e(parcel, readInt, BoundsParcel.CREATOR);
          break;
        case 5:
          tertiaryBox = (BoundsParcel) SafeParcelReader.e(parcel, readInt, BoundsParcel.CREATOR);
          break;
        case 6:
          label = SafeParcelReader.f(parcel, readInt);
          break;
        case 7:
          confidence = SafeParcelReader.n(parcel, readInt);
          break;
        case 8:
          description = SafeParcelReader.f(parcel, readInt);
          break;
        case 9:
          rotation = SafeParcelReader.p(parcel, readInt);
          break;
        case 10:
          flagged = SafeParcelReader.l(parcel, readInt);
          break;
        // Worked case: 0x0004000B & 0xffff = 11, so this header's value becomes imageWidth.
        case 11:
          imageWidth = SafeParcelReader.p(parcel, readInt);
          break;
        case 12:
          imageHeight = SafeParcelReader.p(parcel, readInt);
          break;
        // Ids with no case here are handed to SafeParcelReader.t and leave every local unchanged.
        default:
          SafeParcelReader.t(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.k(parcel, end);
    // Arguments follow the constructor's order, not the locals' order, so confidence goes before
    // description.
    return new ResultParcel(
        features,
        primaryBox,
        secondaryBox,
        tertiaryBox,
        label,
        confidence,
        description,
        rotation,
        flagged,
        imageWidth,
        imageHeight);
  }
}
