/*
 * Adapts a Slider.OnChangeListener callback by passing the stored Function1 and MutableState
 * state, together with each slider, value and fromUser flag, to ViewSliderFactory.forwardSliderValue.
 */
package to.valreza.android.ui.faceFilter;

import androidx.compose.runtime.MutableState;

import com.google.android.material.slider.Slider;

import kotlin.jvm.functions.Function1;

public final class FaceFilterSliderListener implements Slider.OnChangeListener {
    public final Function1 onValueChange;
    public final MutableState state;

    public FaceFilterSliderListener(Function1 onValueChange, MutableState state) {
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override // com.google.android.material.slider.Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        ViewSliderFactory.forwardSliderValue(this.onValueChange, this.state, slider, value, fromUser);
    }
}
