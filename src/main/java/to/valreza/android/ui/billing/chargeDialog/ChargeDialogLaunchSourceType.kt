/*
 * Lists the screens that can open the charge dialog, each with a string code; fromCode returns
 * null for a null or unknown code.
 */
package to.valreza.android.ui.billing.chargeDialog

enum class ChargeDialogLaunchSourceType(val code: String) {
    VIDEO_CHAT_BUTTON("video_chat_button"),
    VIDEO_CHAT_INSUFFICIENT_LAYER("video_chat_insufficient_layer"),
    ;

    companion object {
        fun fromCode(code: String?) = values().firstOrNull { it.code == code }
    }
}
