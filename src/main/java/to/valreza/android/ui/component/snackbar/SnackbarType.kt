/*
 * Names the three snackbar styles: default, error and success.
 */
package to.valreza.android.ui.component.snackbar

enum class SnackbarType {
    DEFAULT,
    ERROR,
    SUCCESS,
    ;
}
