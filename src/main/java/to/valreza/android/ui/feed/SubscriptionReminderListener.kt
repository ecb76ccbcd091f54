/*
 * Callbacks for subscription reminders: one for tapping a reminder near expiration (renew), one for
 * going from an expired reminder to a post list, optionally on a given tab. The holders call the
 * click forms, which pass on to onClickRenew / onClickExpired that the screen implements.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.ui.model.post.wall.PostListTab

interface SubscriptionReminderListener {
    fun onCloseToExpirationClick(item: SubscriptionReminder.CloseToExpiration) = onClickRenew(item)

    fun onClickRenew(item: SubscriptionReminder.CloseToExpiration)

    /**
     * 구독기간 만료후 이동 버튼을 눌렀을 떄
     */
    fun onClickGoToPostList(item: SubscriptionReminder.Expired, postListTab: PostListTab? = null) =
        onClickExpired(item, postListTab)

    fun onClickExpired(item: SubscriptionReminder.Expired, postListTab: PostListTab?)
}
