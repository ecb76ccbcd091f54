/*
 * Parcelable arguments for opening the generate screen: the chosen reward option ids and a single
 * post option id.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenerateScreenTarget(
    val selectedRewardOptionIds: List<String>,
    val selectedPostOptionId: String,
) : Parcelable
