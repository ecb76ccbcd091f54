/*
 * Carries a membership plan editor's price limits and recommended prices; @Parcelize makes it
 * Parcelable for passing between Android components.
 */
package to.valreza.android.data.model.quareLin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.currency.CurrencyValue

@Parcelize
data class QuareLinMembershipPlanEditorConfig(
    val priceUpperLimit: CurrencyValue,
    val priceLowerLimit: CurrencyValue,
    val recommendedPrice: List<CurrencyValue>,
) : Parcelable
