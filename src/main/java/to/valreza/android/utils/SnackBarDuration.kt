/*
 * Snackbar display lengths in milliseconds, short and long.
 */
package to.valreza.android.utils

enum class SnackBarDuration(val duration: Long) {
    SNACK_BAR_DURATION(2000L),
    SNACK_BAR_DURATION_LONG(5000L)
}
