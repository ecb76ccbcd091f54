/*
 * Every field has a null or empty default, so ChatUiInitData() builds a valid empty value;
 * watermarks are keyed by string.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.MembershipPlan

data class ChatUiInitData(
    val profile: ChatProfile? = null,
    val memberships: List<MembershipPlan>? = null,
    val watermarks: Map<String, WatermarkLoadResult> = emptyMap(),
)
