/*
 * Lists the failures that the birthday animation sheet reports as results.
 */
package to.valreza.android.ui.dialog.birthday

enum class BirthdayAnimationDialogResult {
    INIT_ERROR,
    COMPOSITION_ERROR
}
