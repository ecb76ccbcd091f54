/*
 * Rebuilds a LocationSettingsResult from a safe-parcel stream. Field 1 is read as a Status and
 * field 2 as a nested LocationSettingsStates, each decoded by its own CREATOR.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null when their field is absent, and the constructor receives the null
        // unchanged.
        Status status = null;
        LocationSettingsStates states = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    states = SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                    break;
                default:
                    // Unknown IDs are skipped by length, so extra fields from a newer writer do
                    // not break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading stopped short of end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status, states);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
