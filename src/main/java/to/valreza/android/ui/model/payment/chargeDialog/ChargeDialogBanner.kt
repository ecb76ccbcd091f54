/*
 * Converts a charge-dialog banner response into an ImageBanner, choosing an image by preferred
 * language and parsing an optional background color. The from function throws when the action,
 * image URL or size is missing. fromOrNull wraps it, logging and reporting the failure before
 * returning null.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import android.graphics.Color
import android.util.Size
import androidx.annotation.ColorInt
import to.valreza.android.api.model.ChargeDialogBannerResponse
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil

sealed class ChargeDialogBanner {
    abstract val id: String
    abstract val action: ChargeDialogBannerAction

    data class ImageBanner(
        override val id: String,
        override val action: ChargeDialogBannerAction,
        val backgroundImageUrl: String,
        val backgroundImageSize: Size,
        @ColorInt val backgroundColor: Int? = null,
    ) : ChargeDialogBanner()

    companion object {
        private const val TAG = "ChargeDialogBanner"

        fun from(res: ChargeDialogBannerResponse): ChargeDialogBanner {
            // This throws when res.action is null or when ChargeDialogBannerAction.from yields
            // null for it.
            val action = res.action?.let {
                ChargeDialogBannerAction.from(it)
            } ?: throw IllegalStateException("invalid ChargeDialogBanner action")

            // Image for the preferred language, falling back to English, then to the plain background image
            val backgroundImageUrl = res.images?.let {
                // Only the first preferred language counts. For example, "ja" with no ja image
                // falls back to en. A null images object, or a missing en URL, drops through to
                // res.backgroundImage.
                when (LocaleUtil.supportedLanguages.firstOrNull()) {
                    "ko" -> it.ko?.url
                    "ja" -> it.ja?.url
                    else -> it.en?.url
                } ?: it.en?.url
            } ?: res.backgroundImage

            // The URL, width and height must all be non-null, or the banner is rejected with its
            // id.
            return if (backgroundImageUrl != null &&
                res.width != null &&
                res.height != null
            ) {
                // a ImageBanner
                ImageBanner(
                    id = res.id,
                    action = action,
                    backgroundImageUrl = backgroundImageUrl,
                    backgroundImageSize = Size(res.width, res.height),
                    backgroundColor = res.backgroundColor?.let { color ->
                        try {
                            // A bad color string does not reject the banner: it is logged,
                            // reported and replaced with white. A null color stays null.
                            Color.parseColor(color)
                        } catch (e: IllegalArgumentException) {
                            Log.warnWithThrowable(TAG, "parseColor failed, color: $color", e)
                            ValrezaSentry.capture(e)
                            Color.WHITE
                        }
                    }
                )
            } else throw IllegalStateException("invalid ChargeDialogBanner, id: ${res.id}")
        }

        fun fromOrNull(res: ChargeDialogBannerResponse): ChargeDialogBanner? {
            return try {
                // Any Exception from from is caught here, so callers can skip bad banners instead
                // of failing.
                from(res)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "from ChargeDialogBannerResponse failed", e)
                ValrezaSentry.capture(e)
                null
            }
        }
    }
}
