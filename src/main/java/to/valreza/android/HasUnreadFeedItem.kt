/*
 * Gives true when either of the two paired Boolean flags is set.
 */
package to.valreza.android

internal inline val hasUnreadFeedItem: (Pair<Boolean, Boolean>) -> Boolean
    get() = { (notificationFeedValue, unreadSystemNotificationValue) ->
        notificationFeedValue || unreadSystemNotificationValue
    }
