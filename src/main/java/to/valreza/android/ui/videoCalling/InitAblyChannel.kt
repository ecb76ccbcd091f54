/*
 * Passes the user's uid and the session data to the view model's dispatchUserSession.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.model.AuthUser

suspend fun initAblyChannel(
    viewModel: VideoCallingViewModel,
    user: AuthUser,
    sessionData: SessionData
) {
    viewModel.subscribeAblyChannel(user.uid, sessionData)
}
