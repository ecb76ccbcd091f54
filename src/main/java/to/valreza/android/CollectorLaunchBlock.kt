/*
 * Starts collection of three view-model event flows (deep link, first-launch conversion and
 * app-open), each with its own collector bound to the activity.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.utils.valrezaLaunch

/**
 * `MainActivity.onCreate` 에서 `mainViewModel` 의 이벤트 흐름 세 개를 각각 `launch` 하여 수집
 */
class CollectorLaunchBlock(
    private val activity: MainActivity,
) {

    suspend fun run(scope: CoroutineScope) {
        // Each collect sits in its own block because collect suspends until its flow ends, so a
        // single block would delay the later flows.
        scope.valrezaLaunch(Dispatchers.Main) {
            activity.mainViewModel.deepLinkEvent.collect(DeepLinkEventCollector(activity))
        }
        scope.valrezaLaunch(Dispatchers.Main) {
            activity.mainViewModel.firstLaunchConversionDataEvent.collect(FirstLaunchConversionCollector(activity))
        }
        scope.valrezaLaunch(Dispatchers.Main) {
            activity.mainViewModel.onAppOpenDataEvent.collect(AppOpenDataCollector(activity))
        }
    }
}
