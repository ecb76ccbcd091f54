/*
 * Holds two mutable per-session flags, both false until set.
 */
package to.valreza.android.repo

data class SessionData(
    var closeNotificationBanner: Boolean = false,

    var isSignedUpInCurrentSession: Boolean = false,
)
