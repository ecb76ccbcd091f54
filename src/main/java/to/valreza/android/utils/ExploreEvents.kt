/*
 * In-app events of the explore page: a category tab, a bucket's view-more, a big or event banner
 * and a creator profile tapped in a category. Every event is a click on pageview_explore; banners
 * carry the banner target id and url, profiles the creator's uid, and all carry the category and
 * bucket they were shown in and, when known, whether the target is an adult creator.
 * A category page shown is a page view of pageview_explore with its category. InAppEventTracker
 * hands this out as explore(), exploreEvents(), exploreEvents, helper() and eventLayer.
 */
package to.valreza.android.utils

object ExploreEvents {
    fun categoryEvent(categoryName: String?, categoryId: String?) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        buttonName = ValrezaInAppEventButtonNameParamValue.CLICK_EXPLORE_CATEGORY,
        categoryName = categoryName,
        categoryId = categoryId,
    )

    fun bucketClickEvent(categoryName: String?, bucketId: String?, bucketType: String?, categoryId: String?) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        buttonName = ValrezaInAppEventButtonNameParamValue.CLICK_EXPLORE_BUCKET_VIEW_MORE,
        categoryName = categoryName,
        bucketId = bucketId,
        bucketType = bucketType,
        categoryId = categoryId,
    )

    fun bigBannerClickEvent(
        categoryName: String?, targetId: String?, targetUrl: String?, bucketId: String?,
        bucketType: String?, categoryId: String?, celebType: ValrezaInAppEventCelebType?,
    ) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        buttonName = ValrezaInAppEventButtonNameParamValue.EXPLORE_BIG_BANNER,
        categoryName = categoryName,
        bannerId = targetId,
        url = targetUrl,
        bucketId = bucketId,
        bucketType = bucketType,
        categoryId = categoryId,
        celebType = celebType?.type,
    )

    fun bannerClick(
        categoryName: String?, targetId: String?, targetUrl: String?, bucketId: String?,
        bucketType: String?, categoryId: String?, targetCelebType: ValrezaInAppEventCelebType? = null,
    ) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        buttonName = ValrezaInAppEventButtonNameParamValue.EXPLORE_EVENT_BANNER,
        categoryName = categoryName,
        bannerId = targetId,
        url = targetUrl,
        bucketId = bucketId,
        bucketType = bucketType,
        categoryId = categoryId,
        celebType = targetCelebType?.type,
    )

    fun bucketImageBannerClickEvent(
        categoryName: String?, targetId: String?, targetUrl: String?, bucketId: String?,
        bucketType: String?, categoryId: String?, celebType: ValrezaInAppEventCelebType?,
    ) = bannerClick(categoryName, targetId, targetUrl, bucketId, bucketType, categoryId, celebType)

    fun categoryProfileClickEvent(
        categoryName: String?, targetId: String?, targetUrl: String?, bucketId: String?,
        bucketType: String?, categoryId: String?, celebType: ValrezaInAppEventCelebType?,
    ) = InAppEvent(
        key = ValrezaInAppEventKey.CLICK,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        buttonName = ValrezaInAppEventButtonNameParamValue.EXPLORE_CATEGORY_CREATOR_ITEM,
        categoryName = categoryName,
        celebUid = targetId,
        url = targetUrl,
        bucketId = bucketId,
        bucketType = bucketType,
        categoryId = categoryId,
        celebType = celebType?.type,
    )

    // A creator profile tapped in a category, named by bucket: the same event as categoryProfileClickEvent.
    fun exploreProfileClickEvent(
        bucketName: String?, bucketProId: String?, bucketProPublicUrlName: String?, bucketId: String?,
        bucketType: String?, bucketFGroupName: String?, bucketProAdult: ValrezaInAppEventCelebType?,
    ) = categoryProfileClickEvent(bucketName, bucketProId, bucketProPublicUrlName, bucketId, bucketType, bucketFGroupName, bucketProAdult)

    // A category page of the explore screen shown: a page view carrying the category and its parent category id.
    fun trackEventLayerImpression(categoryName: String?, categoryId: String?) = InAppEvent(
        key = ValrezaInAppEventKey.PV,
        pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
        categoryName = categoryName,
        categoryId = categoryId,
    )
}
