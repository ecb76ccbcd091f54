/*
 * Rebuilds a LocationSettingsRequest from a safe-parcel stream. It reads a typed list of
 * LocationRequest objects, two boolean flags and an optional nested LocationSettingsDialogInfo.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults cover fields missing from the parcel: the list and dialogInfo stay null,
        // both flags stay false, and the constructor receives them unchanged.
        ArrayList locationRequests = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        LocationSettingsDialogInfo dialogInfo = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    // The nested object is decoded by LocationSettingsDialogInfo.CREATOR, so its
                    // own field IDs 1, 2 and 5 are separate from the IDs in this switch.
                    dialogInfo = SafeParcelReader.createParcelable(parcel, header, LocationSettingsDialogInfo.CREATOR);
                    break;
                default:
                    // ID 4 and any other unknown ID land here and are skipped by length, so only
                    // IDs 1, 2, 3 and 5 affect the result.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(locationRequests, firstFlag, secondFlag, dialogInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
