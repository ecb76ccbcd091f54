/*
 * Lists the pages the privacy policy dialog can switch between.
 */
package to.valreza.android.ui.model.privacyPolicyDialog

enum class PrivacyPolicyDialogPage {
    HOME,
    TERMS,
    PP,
    MARKETING
}
