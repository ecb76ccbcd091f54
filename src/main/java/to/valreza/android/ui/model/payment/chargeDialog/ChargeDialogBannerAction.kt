/*
 * Turns a banner action response into one of four sealed variants, and each variant carries its
 * own type tag by default. The from method parses the raw type string first. It then requires a
 * non-null url for every variant except NONE, and throws IllegalArgumentException when no variant
 * fits.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ChargeDialogBannerActionResponse

@StabilityInferred(parameters = 0)
sealed class ChargeDialogBannerAction {
    abstract val type: ChargeDialogBannerActionType

    @JsonClass(generateAdapter = true)
    data class NoAction(
        override val type: ChargeDialogBannerActionType = ChargeDialogBannerActionType.NONE,
    ) : ChargeDialogBannerAction()

    @JsonClass(generateAdapter = true)
    data class Outlink(
        override val type: ChargeDialogBannerActionType = ChargeDialogBannerActionType.OUTLINK,
        val url: String,
    ) : ChargeDialogBannerAction()

    @JsonClass(generateAdapter = true)
    data class Inlink(
        override val type: ChargeDialogBannerActionType = ChargeDialogBannerActionType.INLINK,
        val url: String,
    ) : ChargeDialogBannerAction()

    @JsonClass(generateAdapter = true)
    data class AuthedPath(
        override val type: ChargeDialogBannerActionType = ChargeDialogBannerActionType.AUTHEDPATH,
        val path: String,
    ) : ChargeDialogBannerAction()

    companion object {
        fun from(res: ChargeDialogBannerActionResponse): ChargeDialogBannerAction {
            // An unknown or null type string makes the of call throw here, before any url is
            // checked.
            val type = ChargeDialogBannerActionType.of(res.type)
            val resUrl = res.url
            val action: ChargeDialogBannerAction? = when {
                type == ChargeDialogBannerActionType.NONE -> {
                    NoAction()
                }

                type == ChargeDialogBannerActionType.OUTLINK && resUrl != null -> {
                    Outlink(url = resUrl)
                }

                type == ChargeDialogBannerActionType.INLINK && resUrl != null -> {
                    Inlink(url = resUrl)
                }

                // The url field of the response is reused as the path for an AUTHEDPATH action.
                type == ChargeDialogBannerActionType.AUTHEDPATH && resUrl != null -> {
                    AuthedPath(path = resUrl)
                }

                else -> null
            }

            // Reached only when a type that needs a url comes with a null url, for example type
            // "outlink" with url null.
            if (action == null) {
                throw IllegalArgumentException("invalid ChargeDialogBannerActionResponse")
            } else {
                return action
            }
        }
    }
}
