/*
 * Rebuilds a GoogleSignInAccount from a Parcel. createFromParcel reads headers tagged with field
 * ids until the parcel position reaches the bound from SafeParcelReader.u, keeps each recognised
 * field in a local, and then passes all twelve to the constructor in id order.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountCreator implements Parcelable.Creator {

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    // The loop below runs only while the data position is below u, and any field that never
    // appears keeps its null or 0 starting value.
    int u = SafeParcelReader.u(parcel);
    ArrayList arrayList = null;
    long j = 0;
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    Uri uri = null;
    String str5 = null;
    String str6 = null;
    String str7 = null;
    String str8 = null;
    int i2 = 0;
    while (parcel.dataPosition() < u) {
      int readInt = parcel.readInt();
      // Only the low 16 bits of the header choose the field, so a header whose low half equals 10
      // lands on the Scope list whatever its upper half holds.
      switch (65535 & readInt) {
        case 1:
          i2 = SafeParcelReader.p(parcel, readInt);
          break;
        case 2:
          str = SafeParcelReader.f(parcel, readInt);
          break;
        case 3:
          str2 = SafeParcelReader.f(parcel, readInt);
          break;
        case 4:
          str3 = SafeParcelReader.f(parcel, readInt);
          break;
        case 5:
          str4 = SafeParcelReader.f(parcel, readInt);
          break;
        case 6:
          uri =
              SafeParcelReader.e(parcel, readInt, Uri.CREATOR);
          break;
        case 7:
          str5 = SafeParcelReader.f(parcel, readInt);
          break;
        case 8:
          j = SafeParcelReader.q(parcel, readInt);
          break;
        case 9:
          str6 = SafeParcelReader.f(parcel, readInt);
          break;
        case 10:
          arrayList = SafeParcelReader.j(parcel, readInt, Scope.CREATOR);
          break;
        case 11:
          str7 = SafeParcelReader.f(parcel, readInt);
          break;
        case 12:
          str8 = SafeParcelReader.f(parcel, readInt);
          break;
        default:
          // A header whose id falls outside 1 to 12 goes to t instead of being stored.
          SafeParcelReader.t(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.k(parcel, u);
    // Arguments follow ids 1 to 12 in order, whatever order the parcel wrote them in, and an id
    // that appears twice keeps its later value.
    return new GoogleSignInAccount(i2, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i2) {
    return new GoogleSignInAccount[i2];
  }
}
