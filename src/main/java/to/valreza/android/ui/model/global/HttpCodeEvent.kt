/*
 * Sealed event types for HTTP status handling, with the status code that demands an app update.
 */
package to.valreza.android.ui.model.global

sealed class HttpCodeEvent {
    object DefaultEvent : HttpCodeEvent()

    object AppForceUpdateEvent : HttpCodeEvent()

    companion object {
        //업데이트 필요 응답 코드
        const val FORCE_UPDATE_REQUIRED = 426
    }
}
