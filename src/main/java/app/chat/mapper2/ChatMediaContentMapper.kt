/*
 * Builds the shared media-message UI state for chat, from either a local upload or a server
 * message. Local messages become square previews with expiry, set-media and PPV all off and
 * isMediaReady false. Remote messages first drop attachments the viewer can neither open nor buy.
 * Each remaining attachment gets a price string, aspect ratio, thumbnail and watermark. The method
 * then derives which overlays show: text, expiry, set-media, PPV and badges. ChatMediaGroupMapper
 * calls both methods.
 */
package app.chat.mapper2

import android.util.Size
import javax.inject.Inject
import to.valreza.android.data.model.chat.MediaAttachment
import to.valreza.android.data.model.chat.MediaAttachmentLocal
import to.valreza.android.data.model.chat.MediaAttachmentUploadStatus
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.chat.PayMediaData
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.message.media.ChatUiMediaMsgCommon
import to.valreza.android.utils.AspectRatioHelper
import to.valreza.android.utils.DimensionRatio
import to.valreza.android.utils.formatInt

class ChatMediaContentMapper @Inject constructor() {

    /**
     * shouldShowText and shouldShowBadges are exact opposites here, both taken from whether the
     * text is blank. Translated text is not consulted, unlike the remote path.
     */
    fun toLocalMessage(
        message: ParsedMessage.MediaMessage.Local,
        chatText: ChatText,
    ) = ChatUiMediaMsgCommon(
        isTextViewVisible = chatText.text.text.isNotBlank(),
        isPurchaseTimeLeftLayoutVisible = false,
        expiresOn = null,
        originalPriceText = "",
        setMediaPriceText = "",
        mediaList = message.uploads.mapIndexed { index, attachment ->
            val attachmentId = "${message.localId}:$index"
            // Local previews are always square, because no size is read from the upload.
            val ratio = DimensionRatio.RATIO_1_1
            // The result type is chosen by the upload's subtype, and the file path serves as the
            // image or video URL.
            when (attachment) {
                is MediaAttachmentLocal.Image -> {
                    ChatMediaContentUi.Local.Image(
                        localId = attachmentId,
                        index = index,
                        path = attachment.path,
                        ratio = ratio,
                    )
                }

                is MediaAttachmentLocal.Video -> {
                    ChatMediaContentUi.Local.Video(
                        localId = attachmentId,
                        index = index,
                        path = attachment.path,
                        ratio = ratio,
                    )
                }
            }
        },
        mediaCount = message.uploads.size,
        isSetMediaPriceLayoutVisible = false,
        isActionButtonVisible = false,
        isMediaOnlyVisible = !chatText.text.text.isNotBlank(),
        isMediaReady = false,
    )

    /**
     * The order matters. Attachments are filtered and mapped first, then trimmed to the last 15.
     * The overlay flags are computed afterwards from the full, unfiltered attachment list.
     */
    fun toRemoteMessage(
        message: ParsedMessage.MediaMessage.Remote,
        chatText: ChatText,
        watermarkLoadResult: WatermarkLoadResult,
    ): ChatUiMediaMsgCommon {
        // This filtered list is also what decides between the single-attachment and
        // multi-attachment layout below.
        val allAttachments = message.attachments
            .filter { it.isAvailable() || it.isPurchasable() }
        // Pay and PaySetMedia both give the formatted price, and Free gives an empty string. After
        // mapping, only the last 15 items are kept.
        val attachments = allAttachments
            .map { attachment ->
                val attachmentSetPriceString = when (val pay = attachment.pay) {
                    is PayMediaData.Pay -> pay.price.formatInt()
                    is PayMediaData.PaySetMedia -> pay.price.formatInt()
                    is PayMediaData.Free -> ""
                }
                // A lone visible attachment keeps its thumbnail proportions through
                // AspectRatioHelper. With two or more visible attachments every tile becomes
                // RATIO_1_1, even a 1080x1920 video.
                val ratio = if (allAttachments.size == 1) {
                    AspectRatioHelper.chooseRatio(
                        width = attachment.thumbnail.size.width,
                        height = attachment.thumbnail.size.height,
                    )
                } else {
                    DimensionRatio.RATIO_1_1
                }

                // An Invalid watermark result nulls the thumbnail URL, while Enabled and Disabled
                // both keep it.
                val thumbnailUrl = when (watermarkLoadResult) {
                    is WatermarkLoadResult.Invalid -> null
                    is WatermarkLoadResult.Enabled,
                    is WatermarkLoadResult.Disabled -> attachment.thumbnail.url
                }
                // The thumbnail size is passed on unchanged whether or not the URL was nulled
                // above.
                val thumbnailSize = Size(
                    attachment.thumbnail.size.width,
                    attachment.thumbnail.size.height,
                )

                // A watermark is attached only when the attachment is already available and
                // watermarking is Enabled. Purchasable-only items get null.
                val watermark = if (attachment.isAvailable() && watermarkLoadResult is WatermarkLoadResult.Enabled) {
                    watermarkLoadResult.watermark
                } else {
                    null
                }
                // Images always set showWatermark to true, while videos set it only once their
                // upload status is DONE.
                when (attachment) {
                    is MediaAttachment.Image -> {
                        ChatMediaContentUi.Remote.Image(
                            index = attachment.index,
                            total = allAttachments.size,
                            isAvailable = attachment.isAvailable(),
                            isPurchasable = attachment.isPurchasable(),
                            priceText = attachmentSetPriceString,
                            ratio = ratio,
                            thumbnailUrl = thumbnailUrl,
                            thumbnailSize = thumbnailSize,
                            watermark = watermark,
                            isMediaReady = true,
                        )
                    }

                    is MediaAttachment.Video -> {
                        ChatMediaContentUi.Remote.Video(
                            index = attachment.index,
                            total = allAttachments.size,
                            isAvailable = attachment.isAvailable(),
                            isPurchasable = attachment.isPurchasable(),
                            priceText = attachmentSetPriceString,
                            ratio = ratio,
                            thumbnailUrl = thumbnailUrl,
                            thumbnailSize = thumbnailSize,
                            watermark = watermark,
                            isMediaReady = attachment.status == MediaAttachmentUploadStatus.DONE,
                            duration = attachment.video.duration,
                        )
                    }
                }
            }
            .takeLast(15)

        // This starts true if any attachment in the whole message is purchasable, including ones
        // that were filtered out or trimmed. It is a var because it may be narrowed below.
        var shouldShowPpv = message.attachments.any { it.isPurchasable() }
        // Only the count of this list is used, to tell one paid attachment from several.
        val purchasableAttachments = message.attachments
            .filter { it.isPurchasable() }

        // Text shows when either the original text or a non-null translation is non-blank.
        val shouldShowText = chatText.text.text.isNotBlank() || !chatText.translatedText.isNullOrBlank()
        // Expiry shows only when the message has an expiry time and something is purchasable.
        val showExpired = message.expiresOn != null && shouldShowPpv
        // Set-media needs isSetMedia to be true, where null data counts as false, plus a
        // purchasable attachment.
        val showSetMedia = message.setMediaData?.isSetMedia == true && shouldShowPpv
        // With several paid attachments the PPV state follows the set-media state
        if (shouldShowPpv && purchasableAttachments.size > 1) {
            // For example, three purchasable attachments without set-media data leave showSetMedia
            // false, which turns PPV off. With exactly one purchasable attachment, PPV stays on.
            shouldShowPpv = showSetMedia
        }
        // Badges appear only when no text, set-media or PPV overlay is shown.
        val shouldShowBadges = !shouldShowText && !showSetMedia && !shouldShowPpv

        // Missing set-media data or a null sum gives an empty string, not a formatted zero.
        val setMediaCollectionPriceString = message.setMediaData?.sumPrice?.let { it.formatInt() } ?: ""
        // The set price follows the same rule: it is formatted when present and empty otherwise.
        val setMediaPriceString = message.setMediaData?.setMediaPrice?.let { it.formatInt() } ?: ""

        // isMediaReady is true only when every kept attachment reports ready. With no kept
        // attachments, all() yields true.
        return ChatUiMediaMsgCommon(
            isTextViewVisible = shouldShowText,
            isPurchaseTimeLeftLayoutVisible = showExpired,
            expiresOn = message.expiresOn,
            originalPriceText = setMediaCollectionPriceString,
            setMediaPriceText = setMediaPriceString,
            mediaList = attachments,
            mediaCount = message.attachments.size,
            isSetMediaPriceLayoutVisible = showSetMedia,
            isActionButtonVisible = shouldShowPpv,
            isMediaOnlyVisible = shouldShowBadges,
            isMediaReady = attachments.all { it.isMediaReady },
        )
    }
}
