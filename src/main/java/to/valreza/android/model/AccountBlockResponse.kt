/*
 * JSON block status that toAccountBlock maps to AccountBlock, treating an absent isTemporary as
 * false.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountBlockResponse(
	val isBlocked: Boolean,
	val isTemporary: Boolean? = null
) {
	fun toAccountBlock(): AccountBlock {
		return if (isBlocked) AccountBlock.Blocked(isTemporary ?: false) else AccountBlock.NonBlocked
	}
}
