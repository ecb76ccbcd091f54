/*
 * Holds the immutable screen state for configuring media before it is sent to a DM or notice
 * channel, and derives display flags, price checks and localized texts from it. Every derived
 * value is computed once at construction from the constructor parameters, so a state change is
 * made by creating a new instance (for example with copy), which recomputes them all. Price rules
 * combine per-item limits, a Long total and an optional bundle price typed by the user. Text
 * builders branch on the target Cid and its NoticeChannelTarget. Analytics builders return an
 * event only for the matching target kind and null otherwise.
 */
package to.valreza.android.ui.model.sendMediaConfig

import android.content.Context
import analytics.click.ClickDmMessageMediaSendAnalyticsData
import analytics.click.ClickGroupMessageMediaSendAnalyticsData
import to.valreza.android.R
import to.valreza.android.component.remainingLength
import to.valreza.android.model.AudioPostThumbnailInfo
import to.valreza.android.model.Cid
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.SendMediaActivityResultMediaInfo
import to.valreza.android.model.SendMediaAnalyticsData
import to.valreza.android.model.SendMediaConfigExpirationPeriod
import to.valreza.android.model.SendMediaConfigMode

/**
 * Properties declared in the class body are not part of equals, hashCode or copy, so two states
 * compare equal whenever their constructor parameters match.
 */
data class SendMediaConfigUiState(
    private val data: SendMediaActivityInput,
    val mediaList: List<SendMediaInfo>,
    val currentPreviewPosition: Int = 0,
    val isPriceUnified: Boolean = true,
    val isPriceBundled: Boolean = false,
    val expirationPeriod: SendMediaConfigExpirationPeriod = SendMediaConfigExpirationPeriod.NO_LIMIT,
    val audioMediaThumbnailInfo: AudioPostThumbnailInfo? = null,
    val mediaBundlePriceInput: String = "",
    val messageInput: String = "",
    val backButtonVisible: Boolean = false,
    /** True while the optional screen, where prices are set, is shown. */
    val isPriceSetVisible: Boolean = false,
    private val analyticsData: SendMediaAnalyticsData? = null,
) {
    /**
     * Copying targetCid and mode into private vals lets the when branches below smart-cast them,
     * for example reading targetCid.target after an is Cid.NoticeCid check.
     */
    private val targetCid = data.targetCid
    private val configMode = data.mode

    /**
     * Only image mode with two or more files shows the arrows; video or audio with several files
     * does not, unlike isUnifyPriceLayoutVisible below, which applies to any mode.
     */
    val showImagePreviewArrow = configMode is SendMediaConfigMode.ImageMode && configMode.files.size > 1
    val isAudioMode = configMode is SendMediaConfigMode.AudioMode

    val isNoticeCid = targetCid is Cid.NoticeCid

    val isUnifyPriceLayoutVisible: Boolean = configMode.files.size > 1
    val msgCount: Int = messageInput.remainingLength()
    /**
     * Indexes mediaList directly, so mediaList must be non-empty and currentPreviewPosition within
     * its bounds, or construction throws. The limit is inclusive: a price of exactly 100000 is
     * valid.
     */
    val isCurrentMediaPriceValid = mediaList[currentPreviewPosition].price <= SEND_MEDIA_PRICE_LIMIT

    /**
     * True when no item is above the limit, which includes an empty list.
     */
    val isMediaPriceValid = mediaList.firstOrNull { it.price > SEND_MEDIA_PRICE_LIMIT } == null

    /**
     * Summed as Long so several prices near the Int range cannot overflow; for example three items
     * at 100000 give 300000.
     */
    val totalPrice: Long = mediaList.sumOf { it.price.toLong() }
    val totalPriceString: String = totalPrice.toString()

    /**
     * Any input that does not parse as an Int becomes null: the empty default, non-digits, or a
     * number outside the Int range. For example "2500" gives 2500 and "" gives null.
     */
    val bundlePrice: Int? = try {
        mediaBundlePriceInput.toInt()
    } catch (e: Exception) {
        null
    }

    /**
     * When bundling is off this is always true. When it is on, the bundle must be strictly between
     * zero and the total; with a total of 3000, "2500" passes while "3000", "0", "-5" and "" fail.
     */
    val isBundlePriceValid: Boolean =
        !isPriceBundled || (bundlePrice != null && bundlePrice < totalPrice && bundlePrice > 0)
    val isBundlePriceErrorVisible: Boolean = !isBundlePriceValid
    val isOptionalScreenNextButtonEnabled: Boolean = isBundlePriceValid

    /**
     * Exhaustive when over the enum without an else, so adding a new expiration period fails to
     * compile until it gets a string here.
     */
    fun getExpirationPeriodText(context: Context): String {
        return when (expirationPeriod) {
            SendMediaConfigExpirationPeriod.NO_LIMIT -> context.getString(R.string.send_media_config_home_expiration_no_limit)
            SendMediaConfigExpirationPeriod.ONE_DAY -> context.getString(R.string.send_media_config_home_expiration_one_day)
            SendMediaConfigExpirationPeriod.ONE_WEEK -> context.getString(R.string.send_media_config_home_expiration_one_week)
        }
    }

    /**
     * Returns null for every non-notice target, so callers can hide the label for DMs.
     */
    fun getNoticeCidLabel(context: Context): String? {
        return when (targetCid) {
            is Cid.NoticeCid -> {
                when (targetCid.target) {
                    NoticeChannelTarget.ALL -> context.getString(R.string.send_media_config_home_target_all_fans)
                    NoticeChannelTarget.FREE -> context.getString(R.string.send_media_config_home_target_free)
                    NoticeChannelTarget.VIP -> context.getString(R.string.send_media_config_home_target_vip)
                    NoticeChannelTarget.SUBSCRIBER -> context.getString(R.string.send_media_config_home_target_subs)
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> context.getString(R.string.send_media_config_home_target_subs_will_be_expired_title)
                }
            }
            else -> null
        }
    }

    fun getNoticeCidDesc(context: Context): String? {
        return when (targetCid) {
            is Cid.NoticeCid -> {
                when (targetCid.target) {
                    NoticeChannelTarget.FREE -> context.getString(R.string.send_media_config_home_target_free_desc)
                    NoticeChannelTarget.VIP -> context.getString(R.string.send_media_config_home_target_vip_desc)
                    NoticeChannelTarget.ALL -> context.getString(R.string.send_media_config_home_target_all_fans_desc)
                    NoticeChannelTarget.SUBSCRIBER -> {
                        // A null plan list selects the all-subscribers text. A non-null list must
                        // hold at least one plan, because first() is read for its title.
                        val plans = data.sendMediaConfigTargetPlanList?.list
                        if (plans != null) {
                            if (plans.size == 1) {
                                context.getString(
                                    R.string.send_media_config_home_target_subs_single_desc,
                                    plans.first().title,
                                )
                            } else {
                                // With several plans the text names the first plan and counts the
                                // rest; three plans give the first title and "2".
                                context.getString(
                                    R.string.send_media_config_home_target_subs_multiple_desc,
                                    plans.first().title,
                                    (plans.size - 1).toString(),
                                )
                            }
                        } else {
                            context.getString(R.string.send_media_config_home_target_subs_all_desc)
                        }
                    }
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> {
                        // Same plan-count logic as the SUBSCRIBER branch, using the soon-to-expire
                        // string set.
                        val plans = data.sendMediaConfigTargetPlanList?.list
                        if (plans != null) {
                            if (plans.size == 1) {
                                context.getString(
                                    R.string.send_media_config_home_target_subs_will_be_expired_single_desc,
                                    plans.first().title,
                                )
                            } else {
                                context.getString(
                                    R.string.send_media_config_home_target_subs_will_be_expired_multiple_desc,
                                    plans.first().title,
                                    (plans.size - 1).toString(),
                                )
                            }
                        } else {
                            context.getString(R.string.send_media_config_home_target_subs_will_be_expired_all_desc)
                        }
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Image and video share the media title; every other mode, including audio, takes the audio
     * title.
     */
    fun getTitleText(context: Context): String {
        return if (configMode is SendMediaConfigMode.ImageMode || configMode is SendMediaConfigMode.VideoMode) {
            context.getString(R.string.send_media_config_home_title_media)
        } else {
            context.getString(R.string.send_media_config_home_title_audio)
        }
    }

    /**
     * The upper-limit check runs first, so an empty or unparsable input shows the upper-limit
     * message rather than the lower-limit one. Zero or a negative price reaches the lower-limit
     * branch; other cases return an empty string.
     */
    fun buildBundlePriceErrorText(context: Context): String {
        return when {
            isPriceBundled && (bundlePrice == null || bundlePrice >= totalPrice) -> {
                context.getString(R.string.send_media_config_optional_bundle_price_error_upper_limit)
            }
            isPriceBundled && bundlePrice != null && bundlePrice <= 0 -> {
                context.getString(R.string.send_media_config_optional_bundle_price_error_lower_limit)
            }
            else -> ""
        }
    }

    fun buildSendConfirmTitle(context: Context): String {
        // No else branch, so this when covers every Cid kind; a new Cid subtype or
        // NoticeChannelTarget value fails to compile here until it has a title.
        return when (targetCid) {
            is Cid.NoticeCid -> {
                when (targetCid.target) {
                    NoticeChannelTarget.ALL -> context.getString(R.string.send_media_config_send_confirm_title_all)
                    NoticeChannelTarget.FREE -> context.getString(R.string.send_media_config_send_confirm_title_free)
                    NoticeChannelTarget.VIP -> context.getString(R.string.send_media_config_send_confirm_title_vip)
                    NoticeChannelTarget.SUBSCRIBER -> {
                        // Builds the title from the plan list the same way as getNoticeCidDesc:
                        // null means all subscribers, one plan uses its title, and several use the
                        // first title plus the count of the others.
                        val plans = data.sendMediaConfigTargetPlanList?.list
                        if (plans != null) {
                            if (plans.size == 1) {
                                context.getString(
                                    R.string.send_media_config_send_confirm_title_subscriber_single,
                                    plans.first().title,
                                )
                            } else {
                                context.getString(
                                    R.string.send_media_config_send_confirm_title_subscriber_multiple,
                                    plans.first().title,
                                    (plans.size - 1).toString(),
                                )
                            }
                        } else {
                            context.getString(R.string.send_media_config_send_confirm_title_subscriber_all)
                        }
                    }
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> {
                        val plans = data.sendMediaConfigTargetPlanList?.list
                        if (plans != null) {
                            if (plans.size == 1) {
                                context.getString(
                                    R.string.send_media_config_send_confirm_title_subscriber_will_be_expired_single,
                                    plans.first().title,
                                )
                            } else {
                                context.getString(
                                    R.string.send_media_config_send_confirm_title_subscriber_will_be_expired_mutliple,
                                    plans.first().title,
                                    (plans.size - 1).toString(),
                                )
                            }
                        } else {
                            context.getString(R.string.send_media_config_send_confirm_title_subscriber_will_be_expired_all)
                        }
                    }
                }
            }
            is Cid.DmCid -> {
                context.getString(R.string.send_media_dialog_confirm_title)
            }
        }
    }

    /**
     * Driven by analyticsData rather than targetCid: only a Dm analytics payload produces an
     * event, and a null payload returns null. The comparison with true maps a null notification
     * flag to false.
     */
    fun buildClickDmMessageMediaSendAnalyticsData(mediaInfo: SendMediaActivityResultMediaInfo): ClickDmMessageMediaSendAnalyticsData? {
        return when (analyticsData) {
            is SendMediaAnalyticsData.Dm -> {
                ClickDmMessageMediaSendAnalyticsData(
                    meProfile = analyticsData.myProfile,
                    userProfile = analyticsData.otherUserProfile,
                    chatChannel = analyticsData.channel,
                    mediaInfo = mediaInfo,
                    fromSubscriptionRenewNotification = data.fromSubscriptionRenewNotification == true,
                )
            }
            else -> null
        }
    }

    /**
     * Driven by targetCid only, so a notice target yields an event even when analyticsData is
     * null, and a DM target always yields null.
     */
    fun buildClickGroupMessageMediaSendAnalyticsData(mediaInfo: SendMediaActivityResultMediaInfo): ClickGroupMessageMediaSendAnalyticsData? {
        return when (targetCid) {
            is Cid.NoticeCid -> {
                ClickGroupMessageMediaSendAnalyticsData(
                    targetCid = targetCid,
                    mediaInfo = mediaInfo,
                )
            }
            else -> null
        }
    }

    companion object {
        /**
         * Inclusive per-item maximum used by both price-validity checks above.
         */
        private const val SEND_MEDIA_PRICE_LIMIT = 100000
    }
}
