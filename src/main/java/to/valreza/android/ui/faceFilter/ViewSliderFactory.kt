/*
 * Builds the Material Slider used as an Android view for adjusting a face filter. invoke creates
 * it on the theme context and attaches a touch logger and a FaceFilterSliderListener. It then sets
 * thumb and track sizes, a white thumb, a translucent inactive track and a transparent halo, and
 * hides labels and ticks. The companion functions pass each new value to both the callback and the
 * position state.
 */
package to.valreza.android.ui.faceFilter

import android.content.Context
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import androidx.compose.runtime.MutableState
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import to.valreza.android.R

internal class ViewSliderFactory(
   private val themeContext: Context,
   private val thumbRadiusPx: Float,
   private val trackHeightPx: Float,
   private val sliderValueChanged: (Float) -> Unit,
   private val sliderPosition: MutableState<Float>
   ) : (Context) -> Slider {
    override fun invoke(context: Context): Slider {
        // The context argument is not used; the slider is always built from themeContext wrapped
        // with its own theme.
        return Slider(ContextThemeWrapper(themeContext,themeContext.theme)).apply {
            addOnSliderTouchListener(SliderTrackingListener())
            addOnChangeListener(FaceFilterSliderListener(sliderValueChanged, sliderPosition))
            // The pixel sizes are truncated by toInt, so a thumb radius of 10.7f becomes 10.
            thumbRadius = thumbRadiusPx.toInt()
            trackHeight = trackHeightPx.toInt()
            trackInactiveTintList = ColorStateList.valueOf(themeContext.getColor(R.color.newColorWhite50Tr))
            thumbTintList = ColorStateList.valueOf(themeContext.getColor(R.color.white))
            labelBehavior = LabelFormatter.LABEL_GONE
            defaultFocusHighlightEnabled = false
            haloTintList = ColorStateList.valueOf(themeContext.getColor(R.color.transparent))
            isTickVisible = false
        }
    }

    companion object {
        @JvmStatic
        fun forwardSliderValue(
            sliderValueChanged: (Float) -> Unit,
            sliderPosition: MutableState<Float>,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // Delegates unchanged to updateSliderValue, so both functions have identical effects.
            updateSliderValue(sliderValueChanged, sliderPosition, slider, value, fromUser)
        }

        @JvmStatic
        fun updateSliderValue(
            sliderValueChanged: (Float) -> Unit,
            sliderPosition: MutableState<Float>,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // The callback runs before the state is updated. slider and fromUser are ignored, so
            // changes made in code are forwarded just like drags.
            sliderValueChanged(value)
            sliderPosition.value = value
        }
    }
}
