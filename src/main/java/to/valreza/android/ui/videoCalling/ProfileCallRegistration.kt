/*
 * Reports entering call preparation to the call tracker, passing the profile uid and a profile
 * type derived from isCeleb.
 */
package to.valreza.android.ui.videoCalling

import analytics.AnalyticsTracker
import app.wellador.CallEventTracker
import to.valreza.android.model.Profile

class ProfileCallRegistration {
    suspend operator fun invoke(profile: Profile){
        CallEventTracker.enterPrepareCall(profile.uid, AnalyticsTracker.profileTypeOf(profile.isCeleb).id)
    }
}
