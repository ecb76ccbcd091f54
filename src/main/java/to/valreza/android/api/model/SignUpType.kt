/*
 * Lists the supported sign-up methods, each paired with a lowercase string id.
 */
package to.valreza.android.api.model

enum class SignUpType(
    val id: String
) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    APPLE("apple"),
    EMAIL("email"),
    PHONE("phone"),
}
