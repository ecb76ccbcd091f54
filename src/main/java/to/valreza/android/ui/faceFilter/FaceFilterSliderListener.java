/*
 * Adapts a g_2.a_2 slider callback by passing the stored Function1 and r1_2 state, together with
 * each slider, value and fromUser flag, to FaceFilterContentKt$ViewSlider$1$3.forwardSliderValue.
 */
package to.valreza.android.ui.faceFilter;

import androidx.compose.runtime.r1_2;

import jk.g_2;

import kotlin.jvm.functions.Function1;

public final class FaceFilterSliderListener implements g_2.a_2 {
    public final Function1 onValueChange;
    public final r1_2 state;

    public FaceFilterSliderListener(Function1 function1, r1_2 state) {
        this.onValueChange = function1;
        this.state = state;
    }

    @Override // jk.g_2.a_2
    public final void a(g_2 slider, float value, boolean fromUser) {
        FaceFilterContentKt$ViewSlider$1$3.forwardSliderValue(this.onValueChange, this.state, slider, value, fromUser);
    }
}
