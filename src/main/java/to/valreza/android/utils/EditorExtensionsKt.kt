/*
 * Adds put-style helpers to AnalyticsParamsBuilder; booleans are stored as the strings "true" and
 * "false".
 */
package to.valreza.android.utils

import com.google.firebase.analytics.ktx.ParametersBuilder as AnalyticsParamsBuilder

fun AnalyticsParamsBuilder.putInt(key: String, value: Int) {
    param(key, value.toLong())
}

fun AnalyticsParamsBuilder.putBoolean(key: String, value: Boolean) {
    param(key, if (value) "true" else "false")
}
