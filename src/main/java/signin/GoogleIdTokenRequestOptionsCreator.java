/*
 * Rebuilds GoogleIdTokenRequestOptions from a parcel. It reads ids 1 to 6 in any order until the
 * header's end offset, skips unknown ids, and then passes all values to the constructor, which
 * applies its own checks and sorting.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleIdTokenRequestOptionsCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean supported = false;

    // Defaults to false when field 4 is absent, unlike the builder's default of true.
    boolean filterByAuthorizedAccounts = false;
    String serverClientId = null;
    String nonce = null;
    String linkedServiceId = null;
    ArrayList<String> scopes = null;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);

      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          supported = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          serverClientId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          nonce = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          filterByAuthorizedAccounts = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          linkedServiceId = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          // The constructor sorts the list read here, and an empty list becomes null.
          scopes = SafeParcelReader.createStringList(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // If supported is true and field 2 was absent, serverClientId is still null when it reaches
    // the constructor's checkNotNull.
    return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported, serverClientId, nonce, filterByAuthorizedAccounts, linkedServiceId, scopes);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BeginSignInRequest.GoogleIdTokenRequestOptions[size];
  }
}
