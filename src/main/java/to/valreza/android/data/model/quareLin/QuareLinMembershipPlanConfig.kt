/*
 * A Parcelable membership plan configuration with title, description, price and plan options;
 * unlike the default plan model, its title cannot be null.
 */
package to.valreza.android.data.model.quareLin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanOptions

@Parcelize
data class QuareLinMembershipPlanConfig(
    val title: String,
    val description: String,
    val price: CurrencyValue,
    val options: MembershipPlanOptions
) : Parcelable
