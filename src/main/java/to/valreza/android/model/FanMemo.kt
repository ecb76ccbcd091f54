/*
 * Optional memo text about a fan, with the instant it was last modified.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

data class FanMemo(
    val content: String? = null,
    val modifiedOn: Instant? = null
)
