/*
 * Provides one-call helpers for livestream analytics. Each method builds the matching event object
 * from its arguments and hands it to the instance returned by AnalyticsTracker.getInstance(). The
 * object holds no state of its own, so each call stands alone and calls can come in any order.
 */
package livestream.tracking

import analytics.AnalyticsTracker

object LivestreamAnalytics {

    /**
     * isCeleb defaults to true. Callers that omit it are reported under whatever user type
     * AnalyticsTracker.userTypeOf returns for true, and that type's id becomes user_type.
     */
    fun trackActivateBeautyFilter(isCeleb: Boolean = true) {
        AnalyticsTracker.getInstance().track(
            ActivateBeautyFilterEvent(
                userType = AnalyticsTracker.userTypeOf(isCeleb).id
            )
        )
    }

    fun trackClickLivestreamChat(celebId: String) {
        AnalyticsTracker.getInstance().track(
            ClickLivestreamChatEvent(celebId)
        )
    }

    fun trackClickLivestreamChatNew(celebId: String) {
        AnalyticsTracker.getInstance().track(
            ClickLivestreamChatNewEvent(celebId)
        )
    }

    fun trackClickLivestreamChatOrgText(celebId: String) {
        AnalyticsTracker.getInstance().track(ClickLivestreamChatOrgTextEvent(celebId))
    }

    fun trackClickLivestreamChatTrans(celebId: String) {
        AnalyticsTracker.getInstance().track(ClickLivestreamChatTransEvent(celebId))
    }

    fun trackClickLivestreamChatTransIc(celebId: String) {
        AnalyticsTracker.getInstance().track(ClickLivestreamChatTransIcEvent(celebId))
    }

    /**
     * Arguments pass through unchanged, in the same order as LivestreamEndEvent's constructor.
     * Because all five are Strings, swapping two of them still compiles.
     */
    fun trackLivestreamEnd(
        livestreamType: String,
        livestreamId: String,
        celebId: String,
        isUseBeautyFilter: String,
        beautyFilter: String
    ) {
        AnalyticsTracker.getInstance().track(
            LivestreamEndEvent(livestreamType, livestreamId, celebId, isUseBeautyFilter, beautyFilter)
        )
    }

    fun trackLivestreamStart(
        livestreamType: String,
        livestreamId: String,
        celebId: String,
        isUseBeautyFilter: String,
        beautyFilter: String
    ) {
        AnalyticsTracker.getInstance().track(
            LivestreamStartEvent(livestreamType, livestreamId, celebId, isUseBeautyFilter, beautyFilter)
        )
    }

    fun trackClickViewMoreTransOff(celebId: String) {
        AnalyticsTracker.getInstance().track(ClickLivestreamViewMoreTransOffEvent(celebId))
    }

    fun trackClickViewMoreTransOn(celebId: String) {
        AnalyticsTracker.getInstance().track(ClickLivestreamViewMoreTransOnEvent(celebId))
    }

    /**
     * Mirrors trackActivateBeautyFilter, including the isCeleb default of true, so activation and
     * deactivation report the same user_type for a given caller.
     */
    fun trackDeactivateBeautyFilter(isCeleb: Boolean = true) {
        AnalyticsTracker.getInstance().track(
            DeactivateBeautyFilterEvent(
                userType = AnalyticsTracker.userTypeOf(isCeleb).id
            )
        )
    }
}
