/*
 * Rebuilds a BeginSignInRequest from a parcel. It reads fields by id until the end offset taken
 * from the object header, then passes them to the request's constructor.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInRequestCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    BeginSignInRequest.PasswordRequestOptions passwordOptions = null;


    String sessionId = null;
    BeginSignInRequest.GoogleIdTokenRequestOptions tokenOptions = null;
    boolean autoSelect = false;

    // Fields may arrive in any order, and unknown ids are skipped, so data written with extra
    // fields still reads.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          passwordOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PasswordRequestOptions.CREATOR);
          break;
        case 2:
          tokenOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
          break;
        case 3:
          sessionId = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          autoSelect = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Confirms that reading stopped at the end offset before the request is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Absent fields keep their defaults: null options, a null session id and auto-select false.
    // The options then go through the constructor's checkNotNull.
    return new BeginSignInRequest(passwordOptions, tokenOptions, sessionId, autoSelect);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BeginSignInRequest[size];
  }
}
