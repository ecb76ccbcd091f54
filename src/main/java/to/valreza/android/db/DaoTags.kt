/*
 * Top-level log tag visible to every file in this package.
 */
package to.valreza.android.db

const val TAG = "AlarmDao"
