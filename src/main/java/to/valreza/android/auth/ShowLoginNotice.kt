/*
 * Shows the message in an alert dialog on the fragment's parent manager, tagged loginNotice.
 */
package to.valreza.android.auth

import to.valreza.android.ui.dialog.AlertDialogFragment

internal fun showLoginNotice(fragment: LoginFragment, message: String) {
    val dialog = AlertDialogFragment.createFromStrings(body = message)
    dialog.show(fragment.parentFragmentManager, "loginNotice")
}
