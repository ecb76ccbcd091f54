/*
 * Touch listener for the filter slider. It only logs the slider's value when a drag starts;
 * stopping a drag does nothing.
 */
package to.valreza.android.ui.faceFilter

import android.annotation.SuppressLint
import com.google.android.material.slider.Slider
import logging.AppLogger

 class SliderTrackingListener : Slider.OnSliderTouchListener {
    @SuppressLint("RestrictedApi")
    override fun onStartTrackingTouch(slider: Slider) {
        AppLogger.log("startTrackingTouch ${slider.value}")
    }

    @SuppressLint("RestrictedApi")
    override fun onStopTrackingTouch(slider: Slider) {
    }
}
