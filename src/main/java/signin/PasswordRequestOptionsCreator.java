/*
 * Rebuilds a PasswordRequestOptions from a parcel: reads field 1 (the supported flag) until the
 * end offset of the object header and skips unknown ids.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PasswordRequestOptionsCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean supported = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        supported = SafeParcelReader.readBoolean(parcel, header);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BeginSignInRequest.PasswordRequestOptions(supported);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BeginSignInRequest.PasswordRequestOptions[size];
  }
}
