/*
 * Adds put-style helpers to AnalyticsParamsBuilder; booleans are stored as the strings "true" and
 * "false".
 */
package to.valreza.android.utils

import il.AnalyticsParamsBuilder

fun AnalyticsParamsBuilder.putInt(key: String, value: Int) {
    addInt(key, value)
}

fun AnalyticsParamsBuilder.putBoolean(key: String, value: Boolean) {
    addString(key, if (value) "true" else "false")
}
