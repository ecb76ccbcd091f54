/*
 * Immutable display model built by MembershipPlanPublishUiData.toUiState. Every field has a
 * default, so MembershipPlanPublishUiState() is an empty, locked state. The options are narrowed
 * to the Paid and All subtypes or null.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.ui.component.slideToUnlock.SlideToUnlockState

data class MembershipPlanPublishUiState(
  val title: String = "",
  val price: String = "",
  val description: String = "",
  val optionTextList: List<String> = emptyList(),
  val dmOption: DmCondition.Paid? = null,
  val postOption: MembershipPostAccessOption.All? = null,
  val slideToUnlockState: SlideToUnlockState = SlideToUnlockState.Locked,
)
