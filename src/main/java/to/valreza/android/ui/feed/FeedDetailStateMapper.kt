/*
 * Turns a post detail item, its entry point and the viewer's relation to the author into analytics
 * payloads and UI state for the follow button and the subscription nudge. The to...State functions
 * only forward to the matching builders. Analytics payloads are null when there is no item or when
 * the entry point does not match. The follow button and the nudge both compare the signed-in
 * user's uid with the post author's uid, and both appear only for posts opened from
 * EXPLORE_POST_LIST.
 */
package to.valreza.android.ui.feed

import app.celeb.PostDetailEventMapper
import app.search.analytics.ClickSearchFreepostDetailBottomSubscribeAnalyticsData
import app.search.analytics.ClickSearchFreepostDetailFollowAnalyticsData
import app.search.analytics.ClickSearchFreepostDetailProfileAnalyticsData
import app.search.analytics.EnterSearchFreepostDetailAnalyticsData
import to.valreza.android.data.model.creator.CreatorRelation
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostDetailFrom
import to.valreza.android.model.PostDetailItem
import to.valreza.android.ui.model.post.detail.PostDetailFollowButtonState
import to.valreza.android.ui.model.post.detail.PostDetailNudgeLayoutState

/**
 * Each of these one-line functions only forwards to the builder of the same name and adds no
 * logic.
 */
fun toReplyInputState(item: PostDetailItem?): ClickSearchFreepostDetailBottomSubscribeAnalyticsData? = toReplyInputOrNull(item)
fun toReplyListState(item: PostDetailItem?): ClickSearchFreepostDetailFollowAnalyticsData? = toReplyListOrNull(item)
fun toReplyItemState(item: PostDetailItem?): ClickSearchFreepostDetailProfileAnalyticsData? = toReplyItemOrNull(item)
fun toDetailActionState(detail: PostActivityTarget.PostDetail, item: PostDetailItem?): PostDetailEventMapper? = toDetailActionOrNull(detail, item)
fun toExploreActionState(detail: PostActivityTarget.PostDetail, item: PostDetailItem?): EnterSearchFreepostDetailAnalyticsData? = toExploreActionOrNull(detail, item)
fun toFollowButtonState(
    detail: PostActivityTarget.PostDetail,
    user: AuthUser?,
    item: PostDetailItem?,
    relation: CreatorRelation?,
    isFollowOnProgress: Boolean
): PostDetailFollowButtonState = buildFollowButtonState(detail, user, item, relation, isFollowOnProgress)
fun toNudgeLayoutState(
    detail: PostActivityTarget.PostDetail,
    user: AuthUser?,
    item: PostDetailItem?,
    relation: CreatorRelation?,
    isReplyInputHasFocus: Boolean
): PostDetailNudgeLayoutState = buildNudgeLayoutState(detail, user, item, relation, isReplyInputHasFocus)


/**
 * Returns null when there is no item, so no analytics payload is built before the detail has
 * loaded.
 */
fun toReplyInputOrNull(item: PostDetailItem?): ClickSearchFreepostDetailBottomSubscribeAnalyticsData? {
    if (item != null) {
        return ClickSearchFreepostDetailBottomSubscribeAnalyticsData(item)
    } else {
        return null
    }
}
fun toReplyListOrNull(item: PostDetailItem?): ClickSearchFreepostDetailFollowAnalyticsData? {
    if (item != null) {
        return ClickSearchFreepostDetailFollowAnalyticsData(item)
    } else {
        return null
    }
}
fun toReplyItemOrNull(item: PostDetailItem?): ClickSearchFreepostDetailProfileAnalyticsData? {
    if (item != null) {
        return ClickSearchFreepostDetailProfileAnalyticsData(item)
    } else {
        return null
    }
}
/**
 * Together with toExploreActionOrNull, exactly one of the two returns non-null for any entry
 * point when there is an item; both give null for a null item.
 */
fun toDetailActionOrNull(detail: PostActivityTarget.PostDetail, item: PostDetailItem?): PostDetailEventMapper? {
    if (item != null && detail.from != PostDetailFrom.EXPLORE_POST_LIST) {
        return PostDetailEventMapper(item)
    } else {
        return null
    }
}
fun toExploreActionOrNull(detail: PostActivityTarget.PostDetail, item: PostDetailItem?): EnterSearchFreepostDetailAnalyticsData? {
    if (item != null && detail.from == PostDetailFrom.EXPLORE_POST_LIST) {
        return EnterSearchFreepostDetailAnalyticsData(item)
    } else {
        return null
    }
}
/**
 * With uid "a" and author "b" opened from EXPLORE_POST_LIST with a known relation, the button is
 * visible; if either uid is missing, it stays hidden.
 */
fun buildFollowButtonState(
    target: PostActivityTarget.PostDetail,
    me: AuthUser?,
    item: PostDetailItem?,
    creatorRelation: CreatorRelation? = null,
    isFollowOnProgress: Boolean
): PostDetailFollowButtonState {
    val user = me?.uid
    val postItem = item?.post?.authorUid
    // Three values: true or false when both uids are known, null otherwise, and only true counts
    // as not mine.
    val isNotMine = if (user != null && postItem != null) {
        user != postItem
    } else {
        null
    }
    // The button stays disabled while a follow request is running or while the relation is not yet
    // known, and isFollowing stays null until then.
    return PostDetailFollowButtonState(
        isFollowing = creatorRelation?.isFollowing,
        isVisible = isNotMine == true &&
            target.from == PostDetailFrom.EXPLORE_POST_LIST &&
            creatorRelation != null,
        isEnabled = !isFollowOnProgress && creatorRelation != null,
        isLoading = isFollowOnProgress
    )
}
/**
 * The nudge shows only on explore posts by someone else that have nudge data, while the reply
 * input is not focused and the subscription is missing or expired.
 */
fun buildNudgeLayoutState(
    target: PostActivityTarget.PostDetail,
    me: AuthUser?,
    item: PostDetailItem?,
    creatorRelation: CreatorRelation? = null,
    isReplyInputHasFocus: Boolean
): PostDetailNudgeLayoutState {
    val user = me?.uid
    val postItem = item?.post?.authorUid
    // As in buildFollowButtonState, this is null when either uid is missing, and only false counts
    // as someone else's post.
    val isRelatedPost = if (user != null && postItem != null) {
        user == postItem
    } else {
        null
    }
    // creatorRelation is known to be non-null here because of the nudge data check above; "!=
    // false" treats a null subscription the same as an expired one.
    return PostDetailNudgeLayoutState(
        isVisible = target.from == PostDetailFrom.EXPLORE_POST_LIST &&
            creatorRelation?.subscriptionNudgeData != null &&
            isRelatedPost == false &&
            !isReplyInputHasFocus &&
            creatorRelation.subscription?.isSubscriptionExpired() != false,
        text = creatorRelation?.subscriptionNudgeData?.text.orEmpty(),
        ctaTitle = creatorRelation?.subscriptionNudgeData?.ctaTitle.orEmpty()
    )
}
