/*
 * Pairs each case with a fixed string value, read through type rather than name.
 */
package to.valreza.android.model

enum class SettingNotificationType(val type: String) {
    NOTI_PUSH("appPush"),
    NOTI_EMAIL("email")
}
