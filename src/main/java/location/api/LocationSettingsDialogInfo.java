/*
 * Carries three strings (a title, justification text and an experiment ID) across a Parcel in
 * safe-parcel form, and LocationSettingsDialogInfoCreator rebuilds it on the receiving side. The
 * field IDs 1, 2 and 5 written here must match the IDs that creator reads. IDs 3, 4 and 1000 are
 * reserved so they are never reused for another field.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Reserved({3, 4, 1000})
@SafeParcelable.Class(creator = "LocationSettingsConfigurationCreator")
public final class LocationSettingsDialogInfo extends AbstractSafeParcelable {

    // Parcel readers look up this public static CREATOR field; it decodes fields by ID, so their
    // order in the parcel does not matter.
    public static final Parcelable.Creator<LocationSettingsDialogInfo> CREATOR = new LocationSettingsDialogInfoCreator();

    @SafeParcelable.Field(defaultValue = "", getter = "getTitleText", id = 5)
    public final String titleText;
    @SafeParcelable.Field(defaultValue = "", getter = "getJustificationText", id = 1)
    public final String justificationText;
    @SafeParcelable.Field(defaultValue = "", getter = "getExperimentId", id = 2)
    public final String experimentId;

    @SafeParcelable.Constructor
    public LocationSettingsDialogInfo(@SafeParcelable.Param(id = 5) String titleText, @SafeParcelable.Param(id = 1) String justificationText, @SafeParcelable.Param(id = 2) String experimentId) {
        this.titleText = titleText;
        this.justificationText = justificationText;
        this.experimentId = experimentId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.justificationText, false);
        SafeParcelWriter.writeString(dest, 2, this.experimentId, false);
        // Passing false leaves a null string out of the parcel instead of writing it. The reader
        // then keeps its default, so new LocationSettingsDialogInfo(null, "a", "b") arrives with
        // an empty titleText rather than null.
        SafeParcelWriter.writeString(dest, 5, this.titleText, false);
        // Closes the header opened at headerPosition, which records the object's total length so a
        // reader can bound or skip it.
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
