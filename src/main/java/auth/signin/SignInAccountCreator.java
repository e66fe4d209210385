/*
 * Rebuilds a SignInAccount from a Parcel, reading only ids 4, 7 and 8 and passing them to the
 * constructor as two strings around the account.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {

    int u = SafeParcelReader.u(parcel);
    // Unlike the other creators, these strings start empty rather than null, so an absent field 4
    // or 8 arrives as an empty string.
    String str = "";
    String str2 = "";
    GoogleSignInAccount googleSignInAccount = null;

    while (parcel.dataPosition() < u) {
      int readInt = parcel.readInt();
      int i2 = 65535 & readInt;
      if (i2 == 4) {
        str = SafeParcelReader.f(parcel, readInt);
      } else if (i2 == 7) {
        googleSignInAccount = SafeParcelReader.e(parcel, readInt, GoogleSignInAccount.CREATOR);
      } else if (i2 != 8) {
        SafeParcelReader.t(parcel, readInt);
      } else {
        str2 = SafeParcelReader.f(parcel, readInt);
      }
    }
    SafeParcelReader.k(parcel, u);
    return new SignInAccount(str, googleSignInAccount, str2);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i2) {
    return new SignInAccount[i2];
  }
}
