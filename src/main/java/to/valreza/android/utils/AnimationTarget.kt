/*
 * Two ways to animate: a plain view paired with a framework Animation, or a Lottie view that
 * carries its own animation.
 */
package to.valreza.android.utils

import android.view.View
import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView

sealed class AnimationTarget {
    data class DefaultAnimation(val view: View, val animation: Animation) : AnimationTarget()

    data class LottieAnimation(val view: LottieAnimationView) : AnimationTarget()
}
