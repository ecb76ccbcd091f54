/*
 * Models two ways to buy a post, either a membership plan with an optional benefit or a price, and
 * both can be parceled.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.MembershipBenefit

sealed class PostPurchaseMethod : Parcelable {

    @Parcelize
    data class Subscription(
        val membershipPlan: MembershipPlan,
        val membershipBenefit: MembershipBenefit? = null,
    ) : PostPurchaseMethod()

    @Parcelize
    data class Payment(
        val price: Int,
    ) : PostPurchaseMethod()

}
