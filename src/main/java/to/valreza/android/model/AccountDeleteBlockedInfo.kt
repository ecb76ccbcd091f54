/*
 * Parcelable text shown when account deletion is blocked, including its expiry label and text.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountDeleteBlockedInfo(
	val title: String,
	val expiresOnLabel: String,
	val expiresOnText: String,
) : Parcelable
