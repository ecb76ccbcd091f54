/*
 * Tells whether a new session snapshot's modifiedOn timestamp is strictly later than the one the
 * view model already holds.
 */
package to.valreza.android.ui.videoCalling

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.api.model.videoCall.SessionData

class SessionUpdatedCheck(
    private val model: VideoCallingViewModel,
    private val sessionData: SessionData,
){
    suspend operator fun invoke(): Boolean {
        // The Z is matched as a literal character, so no zone is applied, and equal timestamps
        // give false.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val currentSessionModifiedOn = LocalDateTime.parse(model.mutableSessionData.value!!.modifiedOn, format)

        val newSessionModifiedOn = LocalDateTime.parse(sessionData.modifiedOn, format)

        // 현재 SessionData 업데이트 시간 이후 인지 비교
        return newSessionModifiedOn.isAfter(currentSessionModifiedOn)
    }
}
