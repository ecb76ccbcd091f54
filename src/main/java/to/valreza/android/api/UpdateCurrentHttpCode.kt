/*
 * Sends a status code to ValrezaApi.httpCodeChannel; any send failure goes to Sentry rather than to
 * the caller.
 */
package to.valreza.android.api

import to.valreza.android.utils.ValrezaSentry

internal suspend fun updateCurrentHttpCode(code: Int) {
    runCatching {
        ValrezaApi.httpCodeChannel.send(code)
    }.onFailure {
        ValrezaSentry.capture(it)
    }
}
