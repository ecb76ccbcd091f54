/*
 * Result values a confirm dialog can report back to its caller.
 */
package to.valreza.android.ui.dialog

enum class ConfirmDialogResultType { ACCEPT, DECLINE, CLOSE, ACCEPT_KEEP_OPEN }
