/*
 * Outcomes the dialog reports: closed, everything confirmed, or only required consents.
 */
package to.valreza.android.ui.model.privacyPolicyDialog

enum class PrivacyPolicyDialogResult {
    CLOSE,
    CONFIRM_ALL,
    CONFIRM_REQUIRED_ONLY
}
