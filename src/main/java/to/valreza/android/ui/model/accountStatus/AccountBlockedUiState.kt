/*
 * Turns a detailed blocked-account state and an optional user into display values for a
 * blocked-account screen. Visibility flags and texts are computed once at construction from the
 * block's code description, reason and release time. The two builder methods take a Context
 * because they format resource and locale-dependent strings.
 */
package to.valreza.android.ui.model.accountStatus

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.AuthUser
import to.valreza.android.utils.DateUtils

@StabilityInferred(parameters = 0)
data class AccountBlockedUiState(
    val user: AuthUser? = null,
    private val block: AccountBlockStateDetailed.Blocked,
) {
    val username: String? = user?.username

    val isBlockCodeLayoutVisible = block.codeDesc != null
    val blockCodeDescription = block.codeDesc

    val blockReasonDescription = block.reasonDesc

    val isBlockReleaseDatetimeLayoutVisible = block.state.releaseOn != null

    /**
     * False whenever user is null; otherwise true only for celeb users.
     */
    val isOpenBlockHistoryButtonVisible: Boolean = user != null && user.isCeleb

    /**
     * Returns an empty string when there is no user or no username.
     */
    fun buildFormattedUsername(context: Context): String =
        user?.username?.let { context.getString(R.string.usernameFormat, it) } ?: ""

    fun buildReleaseDatetimeText(context: Context): String =
        block.state.releaseOn?.let {
            // The date pattern from DateUtils is followed by 24-hour time and the zone ID, and the
            // instant is shown in the device's default zone.
            val format = DateUtils.getDatePattern(context) + " HH:mm:ss VV"
            DateTimeFormatter.ofPattern(format)
                .withZone(ZoneId.systemDefault())
                .format(it)
        } ?: ""
}
