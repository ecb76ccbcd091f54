/*
 * Rebuilds LocationSettingsDialogInfo from the safe-parcel stream written by its writeToParcel,
 * reading fields by ID rather than by position.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsDialogInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each string starts as "" so a field absent from the parcel, including one left out
        // because it was null when written, still yields a non-null value.
        String justificationText = "";
        String experimentId = "";
        String titleText = "";

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    justificationText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    experimentId = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    titleText = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unknown IDs are skipped by their recorded length, which keeps parsing
                    // aligned when a writer adds fields.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the read position does not land exactly on end, so a malformed or truncated
        // object fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 5 comes first because it follows the constructor's @Param order, not the order
        // fields were read.
        return new LocationSettingsDialogInfo(titleText, justificationText, experimentId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsDialogInfo[size];
    }
}
