/*
 * Consumes app-open data events from the view model and ignores null emissions; unlike
 * first-launch data, it forwards every value without a handling check.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.utils.Log

/**
 * 앱 열기 데이터 수집: 이벤트를 비운 뒤 데이터를 `activity` 로 넘김
 */
class AppOpenDataCollector(
    private val activity: MainActivity,
) : FlowCollector<AppsFlyerOnAppOpenData?> {

    override suspend fun emit(value: AppsFlyerOnAppOpenData?) {
        if (value != null) {
            Log.debug(
                "MainActivity",
                "onAppOpenDataEvent collected, data: $value"
            )
            // Clearing first means the event is cleared even if onAppOpenDataReceived throws.
            activity.mainViewModel.clearOnAppOpenDataEvent()
            activity.onAppOpenDataReceived(value)
        }
    }
}
