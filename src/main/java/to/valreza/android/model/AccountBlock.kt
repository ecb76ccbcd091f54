/*
 * Account block state: blocked, with a temporary flag, or not blocked.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

sealed class AccountBlock {
	@JsonClass(generateAdapter = true)
	data class Blocked(val isTemporary: Boolean) : AccountBlock()

	object NonBlocked : AccountBlock()
}
