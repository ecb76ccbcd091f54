/*
 * Marker interface with no members; SnackBarData carries an optional instance as its action.
 */
package to.valreza.android.utils

interface SnackBarAction
