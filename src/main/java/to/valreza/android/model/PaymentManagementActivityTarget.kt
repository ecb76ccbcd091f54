/*
 * Lists the destinations of the payment management activity as Parcelable types, so a target can
 * travel in an Intent or Bundle; home is the only one.
 */
package to.valreza.android.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
sealed class PaymentManagementActivityTarget : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    object PaymentManagementHome: PaymentManagementActivityTarget()

}
