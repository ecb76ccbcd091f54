/*
 * Consumes first-launch conversion data from the view model, skipping null values and any value
 * that arrives when the view model reports it cannot be handled.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.utils.Log

/**
 * 첫 실행 전환 데이터 수집: 이벤트를 비운 뒤 처리 가능할 때만 `activity` 로 넘김
 */
class FirstLaunchConversionCollector(
    private val activity: MainActivity,
) : FlowCollector<AppsFlyerConversionData?> {

    override suspend fun emit(value: AppsFlyerConversionData?) {
        if (value != null) {
            Log.debug(
                "MainActivity",
                "firstLaunchConversionDataEvent collected, data: $value"
            )
            // The clear runs before the canHandle check, so data rejected by that check is still
            // cleared and never reaches the activity.
            activity.mainViewModel.clearFirstLaunchConversionDataEvent()
            if (!activity.mainViewModel.canHandleFirstLaunchConversionData()) return
            activity.onFirstLaunchConversionDataReceived(value)
        }
    }
}
