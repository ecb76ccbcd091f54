/*
 * Exposes the activity's startBroadcastIfReady call under a name for start-when-ready handling.
 */
package to.valreza.android.ui.live

internal fun LiveCastActivity.startWhenReady() {
    startBroadcastIfReady()
}
