/*
 * Stateless facade that turns each call-screen action into its event object and hands it to
 * AnalyticsTracker.tracker().track, so screens never build events themselves. No method keeps a
 * field, and each looks up the tracker again on every call. The methods can therefore be called in
 * any order and any number of times, and each call produces one tracked event. Event names and
 * property keys live in the event classes, while this object only picks the class and forwards the
 * arguments.
 */
package app.wellador

import analytics.AnalyticsTracker

/**
 *  통화 업무에 대한 이벤트 수집기입니다.
 */
object CallEventTracker {

    /**
     * Converts the celebrity flag through AnalyticsTracker.userType and sends its id as user_type,
     * so callers pass a Boolean rather than a type string.
     */
    fun activateBeautyFilter(isCeleb: Boolean) {
        AnalyticsTracker.tracker().track(ActivateBeautyFilterEvent(AnalyticsTracker.userType(isCeleb).id))
    }

    fun clickPrepareCallPrice(otherId: String, otherUserType: String) {
        AnalyticsTracker.tracker().track(ClickPrepareCallPriceEvent(otherId, otherUserType))
    }

    fun clickEndCall(
        callType: String,
        otherId: String,
        otherUserType: String,
        isUseBeautyFilter: String,
        beautyFilter: List<String>,
        callId: String
    ) {
        // Arguments are passed by position and five of them are Strings. Reordering them here or
        // in ClickEndCallEvent would therefore mislabel properties without any compile error.
        AnalyticsTracker.tracker().track(ClickEndCallEvent(callType, otherId, otherUserType, isUseBeautyFilter, beautyFilter, callId))
    }

    fun clickPrepareCallPriceInput(otherId: String, otherUserType: String) {
        AnalyticsTracker.tracker().track(ClickPrepareCallPriceInputEvent(otherId, otherUserType))
    }

    fun clickPrepareCallCameraSwitch() {
        AnalyticsTracker.tracker().track(ClickPrepareCallCameraSwitchEvent())
    }

    fun clickPrepareCallCameraOn() {
        AnalyticsTracker.tracker().track(ClickPrepareCallCameraOnEvent())
    }

    fun clickPrepareCallCameraOff() {
        AnalyticsTracker.tracker().track(ClickPrepareCallCameraOffEvent())
    }

    fun clickPrepareCallFilter() {
        AnalyticsTracker.tracker().track(ClickPrepareCallFilterEvent())
    }

    /**
     * Takes the same two arguments as the price click methods, so the entry event and the later
     * price events carry the same identifying keys.
     */
    fun enterPrepareCall(otherId: String, otherUserType: String) {
        AnalyticsTracker.tracker().track(EnterPrepareCallEvent(otherId, otherUserType))
    }

    fun clickPrepareCallVideoTab() {
        AnalyticsTracker.tracker().track(ClickPrepareCallVideoTabEvent())
    }

    fun clickPrepareCallVoiceTab() {
        AnalyticsTracker.tracker().track(ClickPrepareCallVoiceTabEvent())
    }

    /**
     * Takes the same argument list as clickEndCall and exitCall, so call_id is a common key across
     * the accept, end and exit events.
     */
    fun clickAcceptRequestCall(
        callType: String,
        otherId: String,
        otherUserType: String,
        isUseBeautyFilter: String,
        beautyFilter: List<String>,
        callId: String
    ) {
        AnalyticsTracker.tracker().track(
            ClickAcceptRequestCallEvent(
                callType,
                otherId,
                otherUserType,
                isUseBeautyFilter,
                beautyFilter,
                callId
            )
        )
    }

    /**
     * heartAmount is forwarded unchanged as a String. The amount is not parsed or checked here.
     */
    fun clickPrepareCallPriceDefault(otherId: String, otherUserType: String, heartAmount: String) {
        AnalyticsTracker.tracker().track(ClickPrepareCallPriceDefaultEvent(otherId, otherUserType, heartAmount))
    }

    /**
     * Unlike the other in-call methods, this one takes no callId, so the tracked event has no
     * call_id property.
     */
    fun clickRequestCall(callType: String, otherId: String, otherUserType: String, isUseBeautyFilter: String, beautyFilter: List<String>) {
        AnalyticsTracker.tracker().track(ClickRequestCallEvent(callType, otherId, otherUserType, isUseBeautyFilter, beautyFilter))
    }

    fun clickDmMessageRoomCall(otherId: String, otherUserType: String) {
        AnalyticsTracker.tracker().track(ClickDmMessageRoomCallEvent(otherId, otherUserType))
    }

    /**
     * Records the free option without any heart amount, so the event carries only other_id and
     * other_user_type.
     */
    fun clickPrepareCallPriceFree(otherId: String, otherUserType: String) {
        AnalyticsTracker.tracker().track(ClickPrepareCallPriceFreeEvent(otherId, otherUserType))
    }

    /**
     * Mirrors activateBeautyFilter, using the same user type conversion for the deactivation
     * event.
     */
    fun deactivateBeautyFilter(isCeleb: Boolean) {
        AnalyticsTracker.tracker().track(DeactivateBeautyFilterEvent(AnalyticsTracker.userType(isCeleb).id))
    }

    fun exitCall(
        callType: String,
        otherId: String,
        otherUserType: String,
        isUseBeautyFilter: String,
        beautyFilter: List<String>,
        callId: String
    ) {
        AnalyticsTracker.tracker().track(ExitCallEvent(callType, otherId, otherUserType, isUseBeautyFilter, beautyFilter, callId))
    }

    /**
     * Takes the same arguments as clickPrepareCallPriceDefault but emits the confirm event name.
     */
    fun clickPrepareCallPriceConfirm(otherId: String, otherUserType: String, heartAmount: String) {
        AnalyticsTracker.tracker().track(ClickPrepareCallPriceConfirmEvent(otherId, otherUserType, heartAmount))
    }
}
