/*
 * In-app events of the my-page screens. MyPageEvents.PageView and MyPageEvents.Click are a fan's
 * my page shown and its menu taps; MyPageEvents.Creator and CreatorScreen are a creator's menu
 * taps and admin view; MyPageEvents.PurchasedItems the purchased-items page and its buttons. Every
 * event is on the my-page (or purchased-items) page and carries the signed-in user's type from
 * InAppEventCommonParams. InAppEventTracker hands these out as pageViewEvents, clickEvents,
 * creatorEvents(), creatorScreenEvents(), screenViewEvents and buttonClickEvents.
 */
package to.valreza.android.utils

import to.valreza.android.repo.ValrezaRepository

/** Parameters every my-page event carries: whether the signed-in user is a creator (null: unknown). */
data class InAppEventCommonParams(val isCeleb: Boolean?) {
    companion object {
        fun current() = InAppEventCommonParams(ValrezaRepository.getCachedState().authUser?.isCeleb)
    }
}

object MyPageEvents {
    private fun click(params: InAppEventCommonParams, buttonName: ValrezaInAppEventButtonNameParamValue) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.NAV_MYPAGE,
        buttonName = buttonName,
        isCeleb = params.isCeleb,
    )

    private fun click(params: InAppEventCommonParams, hardCodedButtonName: String) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.NAV_MYPAGE,
        hardCodedButtonName = hardCodedButtonName,
        isCeleb = params.isCeleb,
    )

    private fun pageView(params: InAppEventCommonParams) = InAppEvent(
        key = ValrezaInAppEventKey.PV,
        pageId = ValrezaInAppEventPageIdParamValue.NAV_MYPAGE,
        isCeleb = params.isCeleb,
    )

    object PageView {
        fun myPageFan(params: InAppEventCommonParams) = pageView(params)
    }

    object Click {
        fun myPageSetting(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_SETTINGS)
        fun myPageProfileEdit(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_EDIT_PROFILE)
        fun myPageFollowing(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_FOLLOWINGS)
        fun myPageCharge(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_HEARTS)
        fun myPageInquiry(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_MANAGE_PAYMENT)
        fun myPagePurchasedItems(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_PURCHASED_ITEMS)
        fun myPageSubscription(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_MY_MEMBERSHIP)
        fun myPageRanking(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_ACHIEVEMENTS)
    }

    object Creator {
        fun creatorAdminClickEvent(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_CREATOR_STUDIO)
        fun creatorRevenueClickEvent(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_REVENUE)
        fun creatorSubInfoClickEvent(params: InAppEventCommonParams) = click(params, ValrezaInAppEventButtonNameParamValue.MYPAGE_SUBSCRIBERS)
        fun creatorDailyRevenueRangeClickEvent(params: InAppEventCommonParams) = click(params, "menu_daily_revenue_range")
        fun creatorInconvenienceClickEvent(params: InAppEventCommonParams) = click(params, "menu_inconvenience_report")
    }

    object CreatorScreen {
        fun creatorAdminViewEvent(params: InAppEventCommonParams) = pageView(params)
    }

    object PurchasedItems {
        fun viewPurchasedItems(isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.PURCHASED_SELECT_ITEMS,
            isCeleb = isCeleb,
        )

        fun clickPurchasedItemsButton(isCeleb: Boolean, buttonName: ValrezaInAppEventButtonNameParamValue) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.PURCHASED_SELECT_ITEMS,
            buttonName = buttonName,
            isCeleb = isCeleb,
        )
    }
}
