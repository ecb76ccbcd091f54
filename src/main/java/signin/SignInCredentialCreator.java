/*
 * Rebuilds a SignInCredential from a parcel: reads fields 1 to 7 (id, display, given and family
 * names, profile picture uri, password, Google id token) by id until the end offset of the
 * object header, skipping unknown ids.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String[] strings = new String[8];
    Uri profilePictureUri = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int id = SafeParcelReader.getFieldId(header);
      if (id == 5) {
        profilePictureUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
      } else if (id >= 1 && id <= 7) {
        strings[id] = SafeParcelReader.createString(parcel, header);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInCredential(strings[1], strings[2], strings[3], strings[4], profilePictureUri, strings[6], strings[7]);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInCredential[size];
  }
}
