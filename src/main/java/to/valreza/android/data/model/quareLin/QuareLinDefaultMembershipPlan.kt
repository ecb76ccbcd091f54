/*
 * A Parcelable membership plan with an optional title, description, price and plan options, so it
 * can be passed between Android components in bundles.
 */
package to.valreza.android.data.model.quareLin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanOptions

@Parcelize
data class QuareLinDefaultMembershipPlan(
    val title: String?,
    val description: String,
    val price: CurrencyValue,
    val options: MembershipPlanOptions
) : Parcelable
