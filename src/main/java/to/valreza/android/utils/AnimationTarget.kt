/*
 * Two ways to animate: a plain view paired with a framework Animation, or a Lottie view that
 * carries its own animation.
 */
package to.valreza.android.utils

import android.view.View
import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView

sealed class AnimationTarget {
    data class DefaultAnimation(val viewValue: View, val currentAnimation: Animation) : AnimationTarget()

    data class LottieAnimation(val animationView: LottieAnimationView) : AnimationTarget()
}
