/*
 * Stand-in for the Play services location settings request that LocationSettingsRequestCreator
 * rebuilds, which the tree names but no file holds (the served library's own class has no public
 * constructor and no dialog info): the requests whose settings are checked, the two flags and the
 * dialog info, as read from the parcel.
 */
package location.api;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> locationRequests;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final LocationSettingsDialogInfo dialogInfo;

    public LocationSettingsRequest(List<LocationRequest> locationRequests, boolean firstFlag,
                                   boolean secondFlag, LocationSettingsDialogInfo dialogInfo) {
        this.locationRequests = locationRequests;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.dialogInfo = dialogInfo;
    }
}
