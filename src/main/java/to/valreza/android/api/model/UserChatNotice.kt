/*
 * Carries a chat notice flag and its optional text, and Moshi generates its JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UserChatNotice(
	val enabled: Boolean,
	val text: String?
)
