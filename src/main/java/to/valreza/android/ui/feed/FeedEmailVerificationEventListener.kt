/*
 * Callbacks for the verify and dismiss buttons of the email-verification row.
 */
package to.valreza.android.ui.feed

interface FeedEmailVerificationEventListener {
    fun onVerifyClicked()
    fun onDismissClicked()
}
