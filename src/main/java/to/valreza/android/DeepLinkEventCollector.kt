/*
 * Consumes deep-link events from the view model and forwards each non-null uri to the activity;
 * null emissions are ignored.
 */
package to.valreza.android

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.Log

/**
 * 딥링크 이벤트 수집: 이벤트를 비운 뒤 `uri` 를 `activity` 로 넘김
 */
class DeepLinkEventCollector(
    private val activity: MainActivity,
) : FlowCollector<Uri?> {

    override suspend fun emit(value: Uri?) {
        if (value != null) {
            Log.debug(
                "MainActivity",
                "deepLinkEvent collected, uri: $value"
            )
            // The event is cleared before onDeepLinkUriRequested runs, so the clear still happens
            // if handling throws.
            activity.mainViewModel.clearDeepLinkEvent()
            activity.onDeepLinkUriRequested(value)
        }
    }
}
