/*
 * Describes, as a Parcelable sealed hierarchy, which user's membership plan needs a subscription
 * and which plan is picked, with one variant per situation. All four variants carry the same two
 * fields, so copyData can rebuild any of them while keeping its variant.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * メンバーシッププランのサブスク加入が必要な場面の状態データです。
 * どの対象ユーザーのメンバーシッププランについてのサブスク加入なのか
 * パラメーターで紐づけます。
 */
sealed class MembershipPlanSubscriptionRequiredData: Parcelable {
    abstract val targetUid: String
    /**
     * Null means no plan is selected yet, and every variant defaults to null.
     */
    abstract val selectedMembershipPlanId: String?

    @Parcelize
    data class Post(
        override val targetUid: String,
        override val selectedMembershipPlanId: String? = null
    ): MembershipPlanSubscriptionRequiredData()

    @Parcelize
    data class Messaging(
        override val targetUid: String,
        override val selectedMembershipPlanId: String? = null
    ): MembershipPlanSubscriptionRequiredData()

    @Parcelize
    data class ChangingPlan(
        override val targetUid: String,
        override val selectedMembershipPlanId: String? = null
    ): MembershipPlanSubscriptionRequiredData()

    @Parcelize
    data class Default(
        override val targetUid: String,
        override val selectedMembershipPlanId: String? = null
    ): MembershipPlanSubscriptionRequiredData()

    /**
     * null を渡した場合は現在の selectedMembershipPlanId を引き継ぎます。
     */
    fun copyData(selectedMembershipPlanId: String? = null): MembershipPlanSubscriptionRequiredData {
        // Binding this to current lets each branch smart-cast and call that variant's own
        // data-class copy, and the sealed class lets the when skip an else. Because null falls
        // back through ?:, a selection cannot be cleared here: Post("u", "p1").copyData(null)
        // still holds "p1".
        return when(val current = this) {
            is Post -> current.copy(selectedMembershipPlanId = selectedMembershipPlanId ?: this.selectedMembershipPlanId)
            is Messaging -> current.copy(selectedMembershipPlanId = selectedMembershipPlanId ?: this.selectedMembershipPlanId)
            is ChangingPlan -> current.copy(selectedMembershipPlanId = selectedMembershipPlanId ?: this.selectedMembershipPlanId)
            is Default -> current.copy(selectedMembershipPlanId = selectedMembershipPlanId ?: this.selectedMembershipPlanId)
        }
    }
}
