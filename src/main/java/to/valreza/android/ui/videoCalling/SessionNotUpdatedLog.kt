/*
 * Writes the given session data as pretty JSON to the app log under the VideoCallingViewModel tag.
 */
package to.valreza.android.ui.videoCalling

import logging.AppLogger
import to.valreza.android.api.model.videoCall.SessionData

class SessionNotUpdatedLog(
    private val sessionData: SessionData,
) {
    suspend operator fun invoke(){
        AppLogger.tag("VideoCallingViewModel").log("SessionData Not Updated : " + sessionData.toPrettyJson())
    }
}
