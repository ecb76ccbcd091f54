/*
 * Declares one public top-level string constant, TAG, for reuse.
 */
package to.valreza.android.repo

const val TAG = "AlarmRepository"
