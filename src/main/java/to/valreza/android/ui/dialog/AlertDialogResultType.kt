/*
 * Outcome an alert dialog reports: confirmed, or closed without confirming.
 */
package to.valreza.android.ui.dialog

enum class AlertDialogResultType { CONFIRM, CLOSE }
