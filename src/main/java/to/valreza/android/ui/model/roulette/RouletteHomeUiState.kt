/*
 * Derives every flag and text the roulette home screen shows from one immutable snapshot of loaded
 * data and spin progress. The inputs stay private, and screen code reads only the derived
 * properties. Those are computed once at construction, so any change means building a new copy
 * rather than updating a field. Most button and visibility flags only need a Valid config, while
 * spin availability also combines owner, spin-state and sold-out checks.
 */
package to.valreza.android.ui.model.roulette

import app.analytics.roulette.EnterRouletteEvent
import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.model.Wallet
import to.valreza.android.ui.roulette.RouletteSpinState

data class RouletteHomeUiState(
    private val me: AuthUser? = null,

    private val targetUid: String,
    private val rouletteId: String,
    private val config: RouletteConfig? = null,
    private val isRouletteConfigured: Boolean = false,
    private val targetProfile: Profile? = null,
    private val wallet: Wallet? = null,
    private val isAdultCertified: Boolean? = null,
    private val isBlocked: Boolean? = null,

    private val isLoadDataOnProgress: Boolean = false,
    private val rouletteState: RouletteSpinState = RouletteSpinState.Idle,
    private val isSpinning: Boolean = false,
    private val isWinningLayoutVisible: Boolean = false,
    private val onHandleEndSpinOnProgress: Boolean = false
) {

    val validConfig: RouletteConfig.Valid? = (config as? RouletteConfig.Valid)

    val hidePlayAgainButton: Boolean = (config as? RouletteConfig.Valid)?.hidePlayAgainButton ?: false
    val hideWinHistories: Boolean = (config as? RouletteConfig.Valid)?.hideWinHistories == true

    /**
     * Stays null until profile, block status and certification are all loaded. The certification
     * check runs before the block check, so an uncertified viewer of a sexual celeb who is also
     * blocked gets NOT_CERTIFIED.
     */
    val playableState: RoulettePlayableState? = when {
        targetProfile == null || isBlocked == null || isAdultCertified == null -> null
        targetProfile.isSexualCeleb && !isAdultCertified -> {
            RoulettePlayableState.NOT_CERTIFIED
        }
        isBlocked == true -> {
            RoulettePlayableState.BLOCKED
        }
        else -> {
            RoulettePlayableState.PLAYABLE
        }
    }

    val isToolbarVisible = config is RouletteConfig.Valid
    val isSideButtonLayoutVisible = config is RouletteConfig.Valid
    val isRouletteLayoutVisible = isRouletteConfigured
    val isLoading = isLoadDataOnProgress

    val targetProfileImageUrl: String? = targetProfile?.profileUrl
    val targetProfileName: String = targetProfile?.name ?: ""
    /**
     * Null while the signed-in user is unknown, and spin enabling requires exactly false, so an
     * unknown user cannot spin.
     */
    val isOwner: Boolean? = me?.let { it.uid == targetUid }

    val rouletteTitle = (config as? RouletteConfig.Valid)?.title ?: ""
    val isHeartButtonEnabled = config is RouletteConfig.Valid
    val isShareButtonEnabled = config is RouletteConfig.Valid
    val isHistoryButtonEnabled = config is RouletteConfig.Valid
    val isRewardButtonEnabled = config is RouletteConfig.Valid
    /**
     * With price 30, 30 hearts gives true and 29 gives false; it is null without a Valid config or
     * a wallet.
     */
    val hasEnoughHearts: Boolean? = when {
        config is RouletteConfig.Valid && wallet != null -> {
            config.price <= wallet.hearts
        }

        else -> null
    }
    /**
     * The last argument is null when the user has no utmMedium, otherwise whether it equals the
     * config owner's uid.
     */
    val enterRouletteMixpanelEvent: EnterRouletteEvent? = when {
        config is RouletteConfig.Valid && me != null -> {
            EnterRouletteEvent(
                rouletteId,
                config.uid,
                config.title,
                me.utmMedium?.let { utmMedium ->
                    utmMedium == config.uid
                }
            )
        }

        else -> null
    }

    val isSpinButtonVisible = rouletteState is RouletteSpinState.Idle
    /**
     * Every condition must hold; a null soldout counts as not sold out because only true is
     * rejected.
     */
    val isSpinButtonEnabled =
        rouletteState is RouletteSpinState.Idle &&
                !isSpinning &&
                !isWinningLayoutVisible &&
                !onHandleEndSpinOnProgress &&
                isOwner == false &&
                config is RouletteConfig.Valid &&
                config.soldout != true

    val isSkipButtonVisible = rouletteState is RouletteSpinState.Stopped

    val isLoadingLayoutVisible = rouletteState is RouletteSpinState.Spinning

    /**
     * Returns the localized text with the price filled in, or an empty string when the config is
     * not Valid.
     */
    fun buildSpinButtonDescription(context: Context): String {
        return if (config is RouletteConfig.Valid) {
            config.price.toString()

            context.getString(
                R.string.roulette_view_spin_button_desc,
                config.price.toString()
            )
        } else {
            ""
        }
    }

    fun buildWinningDialogPlayButtonDescription(context: Context): String {
        return if (config is RouletteConfig.Valid) {
            context.getString(
                R.string.roulette_home_winning_layout_play_button_desc,
                config.price.toString()
            )
        } else {
            ""
        }
    }
}
