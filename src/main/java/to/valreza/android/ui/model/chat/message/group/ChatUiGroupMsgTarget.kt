/*
 * A closed set of audiences for a group message, so a `when` over it can cover every case.
 */
package to.valreza.android.ui.model.chat.message.group

sealed class ChatUiGroupMsgTarget {

    object All : ChatUiGroupMsgTarget()

    object Free : ChatUiGroupMsgTarget()

    object BookmarkedFan : ChatUiGroupMsgTarget()

    /**
     * Each subscriber branch targets either every membership plan or only the plans named by
     * title.
     */
    sealed class Subscriber : ChatUiGroupMsgTarget() {

        data class SelectedMembership(val membershipPlanTitles: List<String>) : Subscriber()

        object AllMembership : Subscriber()
    }

    /**
     * It has the same shape as Subscriber but is a separate type, so a `when` must handle both.
     */
    sealed class SubscriberWillBeExpired : ChatUiGroupMsgTarget() {

        data class SelectedMembership(val membershipPlanTitles: List<String>) : SubscriberWillBeExpired()

        object AllMembership : SubscriberWillBeExpired()
    }
}
