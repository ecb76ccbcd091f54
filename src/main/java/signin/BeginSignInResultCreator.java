/*
 * Rebuilds a BeginSignInResult from a parcel: reads field 1 (the pending intent) until the end
 * offset of the object header and skips unknown ids.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BeginSignInResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BeginSignInResult[size];
  }
}
