/*
 * Turns a DmSendingPolicyResponse into one DmSendingPolicy case that tells the chat input whether
 * and how a direct message can be sent. Every case carries the response's isInputEnabled,
 * toastMessage and inputPlaceholder unchanged. Each case adds only the extra value it needs: the
 * free messages left, the message fee or a membership plan. from is the only builder shown. It
 * branches first on dmCondition.allowDm, then on the price and free-message count, or on
 * actionToEnable and next.dmTarget. A response that matches no case throws IllegalStateException
 * through error instead of getting a default case.
 */
package to.valreza.android.data.model.chat

import to.valreza.android.api.model.chat.DmSendingPolicyResponse
import to.valreza.android.model.MembershipPlan

/**
 * Being sealed lets a when over these cases be exhaustive without an else branch.
 */
public sealed class DmSendingPolicy {
    public abstract val isInputEnabled: Boolean
    public abstract val toastMessage: String?
    public abstract val inputPlaceholder: String

    public data class Allowed(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
    ) : DmSendingPolicy()

    /**
     * When built by from, freeMessageRemaining is always greater than zero.
     */
    public data class AllowedFreeMessageRemained(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
        val freeMessageRemaining: Int,
    ) : DmSendingPolicy()

    /**
     * When built by from, messageFee is dmCondition.dmPrice.
     */
    public data class AllowedPaidMessage(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
        val messageFee: Int,
    ) : DmSendingPolicy()

    public data class FollowNeeded(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
    ) : DmSendingPolicy()

    /**
     * When built by from, membershipPlan comes from next.membership via toMembershipPlan.
     */
    public data class SubscriptionNeeded(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
        val membershipPlan: MembershipPlan,
    ) : DmSendingPolicy()

    public data class NotAllowed(
        override val isInputEnabled: Boolean,
        override val toastMessage: String?,
        override val inputPlaceholder: String,
    ) : DmSendingPolicy()

    public companion object {
        public fun from(response: DmSendingPolicyResponse): DmSendingPolicy {
            if (response.current.dmCondition.allowDm) {
                val freeMessageRemaining = response.freeMsgRemaining

                // Free messages take priority over the fee. With hasDmPrice true and
                // freeMsgRemaining 3, the result is AllowedFreeMessageRemained(3); with 0 or null,
                // it falls through to AllowedPaidMessage.
                return if (response.current.dmCondition.hasDmPrice && freeMessageRemaining != null && freeMessageRemaining > 0) {
                    AllowedFreeMessageRemained(
                        response.isInputEnabled,
                        response.toastMessage,
                        response.inputPlaceholder,
                        freeMessageRemaining,
                    )
                } else if (response.current.dmCondition.hasDmPrice) {
                    AllowedPaidMessage(
                        response.isInputEnabled,
                        response.toastMessage,
                        response.inputPlaceholder,
                        response.current.dmCondition.dmPrice,
                    )
                } else {
                    // Reached only when DMs are allowed and hasDmPrice is false; freeMsgRemaining
                    // is then ignored.
                    Allowed(
                        response.isInputEnabled,
                        response.toastMessage,
                        response.inputPlaceholder,
                    )
                }
            } else {
                // The action strings are matched exactly and case-sensitively. "Login" and any
                // unknown action throw, so callers of from must be ready for
                // IllegalStateException.
                return when (response.actionToEnable) {
                    "Login" -> error("invalid DmSendingPolicy, actionToEnable: Login")
                    "None" -> NotAllowed(
                        response.isInputEnabled,
                        response.toastMessage,
                        response.inputPlaceholder,
                    )
                    "Next" -> {
                        val dmTarget = response.next?.dmTarget
                        if (dmTarget == null) {
                            error("invalid DmSendingPolicy, next.dmTarget: null")
                        } else {
                            when (dmTarget) {
                                "subscriber" -> {
                                    // If dmTarget is "subscriber" but no membership is present,
                                    // this throws instead of returning SubscriptionNeeded, because
                                    // that case requires a plan.
                                    val membership = response.next?.membership
                                    if (membership == null) {
                                        error("invalid DmSendingPolicy, membershipPlan null")
                                    } else {
                                        SubscriptionNeeded(
                                            response.isInputEnabled,
                                            response.toastMessage,
                                            response.inputPlaceholder,
                                            membership.toMembershipPlan(),
                                        )
                                    }
                                }
                                "follower" -> {
                                    FollowNeeded(
                                        response.isInputEnabled,
                                        response.toastMessage,
                                        response.inputPlaceholder,
                                    )
                                }
                                "none" -> {
                                    // The dmTarget "none" is lowercase, unlike the "None" action
                                    // above, and both give NotAllowed.
                                    NotAllowed(
                                        response.isInputEnabled,
                                        response.toastMessage,
                                        response.inputPlaceholder,
                                    )
                                }
                                else -> error("invalid DmSendingPolicy, next.dmTarget: $dmTarget")
                            }
                        }
                    }
                    else -> error("invalid DmSendingPolicy, actionToEnable: ${response.actionToEnable}")
                }
            }
        }
    }
}
