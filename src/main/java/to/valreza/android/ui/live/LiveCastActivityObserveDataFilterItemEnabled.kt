/*
 * Applies a change to one filter item. A disabled item is destroyed through a property update
 * naming its filter type. An enabled item is set as a mood filter through FaceUnityEffects or
 * written into the beauty config under beautyDir. The slider value is always scaled by
 * calculateValue before use.
 */
package to.valreza.android.ui.live

import app.faceunity.FaceUnityEffects
import org.json.JSONObject
import java.io.File
import to.valreza.android.ui.model.faceFilter.FaceFilterCategory
import to.valreza.android.ui.model.faceFilter.FilterItemEnabled
import to.valreza.android.ui.model.faceFilter.FilterType
import to.valreza.android.ui.model.faceFilter.calculateValue

class LiveCastActivityObserveDataFilterItemEnabled(
	private val activity: LiveCastActivity,
	private val beautyDir: File,
) {
	suspend operator fun invoke(enabled: FilterItemEnabled) {
		if (!enabled.enabled) {
			val property = JSONObject()
			property.put("item", enabled.filterType)
			activity.applyPropertyUpdate("fuDestroyItem", property.toString())
		} else {
			val filterType = enabled.filterType
			val filterCategory = filterType.filterCategory
			when (filterCategory) {
				// Mood filters are loaded as an effect item named by the filter key, and any load
				// error is passed to the view model's filter error log.
				FaceFilterCategory.MOOD -> {
					FaceUnityEffects.setFilter(
						agoraEngine = activity.rtcEngine,
						beautyDir = beautyDir,
						name = filterType.key,
						value = filterType.calculateValue(enabled.value)
					) {
						activity.viewModel.logFilterError(it)
					}
				}
				else -> {
					when (filterType) {
						FilterType.BUFFING -> {
							// Blur masking is only on while the blur level is above zero
							activity.writeBeautyConfig(beautyDir, "enableBlurUseMask", enabled.value > 0.0f)
							// Buffing is stored under the blur_level key rather than its own
							// filter key.
							activity.writeBeautyConfig(beautyDir, "blur_level", filterType.calculateValue(enabled.value))
						}
						else -> {
							activity.writeBeautyConfig(beautyDir, filterType.key, filterType.calculateValue(enabled.value))
						}
					}
				}
			}
		}
	}
}

/**
 * A filter's item key is its name, the key the filter panel and the stored filters use.
 */
private val FilterType.key: String
	get() = name
