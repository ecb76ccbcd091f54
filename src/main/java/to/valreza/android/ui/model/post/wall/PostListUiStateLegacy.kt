/*
 * Holds a post wall screen's inputs and derives its display flags and analytics event once, at
 * construction. Ownership compares the signed-in user's uid with the target's and decides store
 * tab visibility and which birthday sticker type applies. The sticker type decides whether the
 * close button is hidden, while screening state and the visibility flag decide whether the sticker
 * shows.
 */
package to.valreza.android.ui.model.post.wall

import android.content.Context
import analytics.AnalyticsTracker
import app.brinovik.events.CelebFollowEventFactory
import to.valreza.android.data.model.postList.WallEventType
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.inAppEvent.EnterBrinoVikEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.WallEventItem

data class PostListUiStateLegacy(
    private val screeningInfo: ScreeningInfo? = null,
    private val target: PostListTarget,
    private val me: AuthUser? = null,
    private val targetProfile: Profile? = null,
    val selectedTab: PostListTab,
    private val rouletteConfig: RouletteConfig? = null,
    private val isStoreProductListEmpty: Boolean? = null,
    val wallStickerEventItem: WallEventItem? = null,
    val wallStickerEventItemVisibility: Boolean = false,
    val hasReceivedBirthdayGift: Boolean? = null,
) {
    /**
     * Null when no user is signed in, so ownership is unknown rather than false; callers compare
     * it with == true.
     */
    private val isOwner: Boolean? = me?.let { it.uid == target.uid } // null で不明
    val isStoreTabVisible = isOwner == true || isStoreProductListEmpty == false

    val clickBrinoVikFollowAnalyticsData: CelebFollowEventFactory?
        get() = targetProfile?.let {
            CelebFollowEventFactory(it)
        }
    /**
     * Built only when the user, profile and roulette config are all present, otherwise null; the
     * roulette flag also needs a Valid config with a banner.
     */
    val enterBrinoVikMixpanelEvent = if (me != null && targetProfile != null && rouletteConfig != null) {
        EnterBrinoVikEvent(
            celebUid = target.uid,
            userType = AnalyticsTracker.formatFlag(me.isCeleb),
            celebType = AnalyticsTracker.formatNullableFlag(targetProfile.isSexualCeleb),
            hasRouletteBanner = rouletteConfig is RouletteConfig.Valid && rouletteConfig.banner != null
        )
    } else null

    /**
     * Only the birthday ID is matched by value; any other non-null ID, such as an unknown new one,
     * gives TYPE_OTHER and leaves the close button shown.
     */
    val wallEventType = when (wallStickerEventItem?.id) {
        "birthday_special_sticker" -> when (me?.uid) {
            target.uid -> WallEventType.TYPE_BIRTHDAY_MY
            else -> WallEventType.TYPE_BIRTHDAY_OTHER
        }
        // ステッカーIDは IDから変更になることや種類が追加されることが考えられるため、
        // ID が null 以外はそのイベントが来ているということをもってイベント扱いにする
        // イベントの種類毎にタイプを設定する
        null -> null
        else -> WallEventType.TYPE_OTHER
    }
    /**
     * stickerEventのcloseボタンを非表示にするか
     */
    val hideCloseEventStickerButton = wallEventType?.let {
        it == WallEventType.TYPE_BIRTHDAY_MY || it == WallEventType.TYPE_BIRTHDAY_OTHER
    } ?: false

    fun getIsAiLabelVisible() = targetProfile?.isAiLabelVisible == true

    fun getTargetDisplayName(context: Context) = targetProfile?.getSafeName(context)
    val targetUsername get() = targetProfile?.username
    val wallStickerEventId get() = wallStickerEventItem?.id

    /**
     * Every check must pass, so a null screeningInfo hides the sticker just as a screened one
     * does.
     */
    val isEventStickerVisible: Boolean = when {
        // スクリーニング済みの場合は表示しない
        screeningInfo == null -> false
        screeningInfo.isScreened -> false
        wallStickerEventItem == null -> false
        !wallStickerEventItemVisibility -> false
        else -> true
    }
}
