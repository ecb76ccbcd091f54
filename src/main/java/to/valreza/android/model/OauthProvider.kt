/*
 * Lists OAuth sign-in providers, each with its lowercase string id.
 */
package to.valreza.android.model

enum class OauthProvider(val id: String) {
    TWITTER("twitter"),
    APPLE("apple"),
    TWITCH("twitch");
}
