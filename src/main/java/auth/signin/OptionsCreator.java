/*
 * Rebuilds a GoogleSignInOptions from a Parcel. Fields tagged with ids 1 to 10 are read in
 * whatever order they arrive until the bound from SafeParcelReader.u is reached, and then passed
 * to the constructor in id order.
 */
package auth.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import extension.SignInExtension;

import java.util.ArrayList;

public final class OptionsCreator implements Parcelable.Creator {

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int u = SafeParcelReader.u(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    ArrayList arrayList = null;
    Account account = null;
    ArrayList arrayList2 = null;
    // A field absent from the parcel leaves its flag false, the int 0, and the lists and account
    // null.
    int i2 = 0;
    boolean z = false;
    boolean z2 = false;
    boolean z3 = false;
    while (parcel.dataPosition() < u) {
      int readInt = parcel.readInt();
      // The field id is the low 16 bits of the header, so a header whose low half is 9 selects the
      // SignInExtension list.
      switch (65535 & readInt) {
        case 1:
          i2 = SafeParcelReader.p(parcel, readInt);
          break;
        case 2:
          // Field 2 holds Scope objects and field 9 holds SignInExtension objects; both are read
          // as lists with their own CREATOR.
          arrayList2 = SafeParcelReader.j(parcel, readInt, Scope.CREATOR);
          break;
        case 3:
          account =
              SafeParcelReader.e(parcel, readInt, Account.CREATOR);
          break;
        case 4:
          z = SafeParcelReader.l(parcel, readInt);
          break;
        case 5:
          z2 = SafeParcelReader.l(parcel, readInt);
          break;
        case 6:
          z3 = SafeParcelReader.l(parcel, readInt);
          break;
        case 7:
          str = SafeParcelReader.f(parcel, readInt);
          break;
        case 8:
          str2 = SafeParcelReader.f(parcel, readInt);
          break;
        case 9:
          arrayList = SafeParcelReader.j(parcel, readInt, SignInExtension.CREATOR);
          break;
        case 10:
          str3 = SafeParcelReader.f(parcel, readInt);
          break;
        default:
          // A header with an id other than 1 to 10 is passed to t rather than stored.
          SafeParcelReader.t(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.k(parcel, u);
    // Field 9 is not passed as read: it goes through GoogleSignInOptions.J1 first. If an id
    // repeats, the later value wins.
    return new GoogleSignInOptions(i2, arrayList2, account, z, z2, z3, str, str2, GoogleSignInOptions.J1(arrayList), str3);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i2) {
    return new GoogleSignInOptions[i2];
  }
}
