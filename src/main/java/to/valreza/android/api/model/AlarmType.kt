/*
 * Lists the alarm kinds, each paired with the hyphenated string it stands for on the wire, kept in
 * the string property. Nothing here maps a string back to a constant, so any lookup must compare
 * against that property.
 */
package to.valreza.android.api.model

enum class AlarmType(val string: String) {
    GiftDmReceived("gift-dm-received"),
    PurchaseMediaChat("purchase-media-chat"),
    NewSubscription("new-subscription"),
    RenewSubscription("renew-subscription"),
    SubscriptionExpirationNotice("subscription-expiration-notice"),
    SubscriptionExpired("subscription-expired"),
    FailedToRenewSubscription("failed-to-renew-subscription"),
    MembershipDeleted("membership-deleted"),
    PostCreated("post-created"),
    PostReplied("post-replied"),
    PostLike("post-like"),
    MentionedOnComment("mentioned-on-comment"),
    /**
     * The constant name and its string differ here and in the three birthday entries, so match on
     * string and not on name.
     */
    PurchasePayPost("purchase-charged-post"),
    PurchaseStoreProduct("purchase-store-product"),
    NewStoreProduct("new-store-product"),
    GeneralText("general-text"),
    BirthdayAlertCreator("happy-birthday-to-you"),
    BirthdayAlertFollower("happy-birthday-to-following-creator"),
    BirthdayAlertSetPublic("suggest-set-birthday-as-public")
    ;
}
