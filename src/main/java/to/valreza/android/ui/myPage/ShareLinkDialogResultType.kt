/*
 * Outcome of the share-link dialog: the link was either copied or canceled.
 */
package to.valreza.android.ui.myPage

enum class ShareLinkDialogResultType {
    COPIED,
    CANCELED
}
