/*
 * Closed set of audiences a group message can go to; the subscriber cases cover either all
 * membership plans or selected ones.
 */
package to.valreza.android.data.model.chat

sealed class GroupMessageTarget {
  object All : GroupMessageTarget()

  object Free : GroupMessageTarget()

  object BookmarkedFan : GroupMessageTarget()

  sealed class Subscriber : GroupMessageTarget() {
    data class SelectedMembership(val membershipPlanIds: List<String>) : Subscriber()

    object AllMembership : Subscriber()
  }

  sealed class SubscriberWillBeExpired : GroupMessageTarget() {
    /**
     * Carries the chosen plan ids, while the AllMembership variant carries none.
     */
    data class SelectedMembership(val membershipPlanIds: List<String>) : SubscriberWillBeExpired()

    object AllMembership : SubscriberWillBeExpired()
  }
}
