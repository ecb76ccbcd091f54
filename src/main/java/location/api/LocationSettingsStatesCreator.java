/*
 * Rebuilds LocationSettingsStates from a safe-parcel stream of six boolean fields with IDs 1 to 6.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The locals are declared out of order, but each is named by its field ID, and every one
        // stays false when its field is absent from the parcel.
        boolean field1 = false;
        boolean field6 = false;
        boolean field4 = false;
        boolean field2 = false;
        boolean field5 = false;
        boolean field3 = false;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // IDs outside 1 to 6 are skipped by length, leaving all six values untouched.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in ID order, so constructor parameter n receives field n. For
        // example, a parcel holding only field 3 set to true yields (false, false, true, false,
        // false, false).
        return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsStates[size];
    }
}
