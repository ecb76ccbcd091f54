/*
 * Plays view Animations and Lottie views one after another. Each add call hooks a listener onto
 * the item added before it, and that listener starts the new item when the earlier one ends, so
 * the list becomes a linked chain as it grows. startChain hooks a completion callback onto the
 * last item and starts the first one. All items must be added before startChain, because adding
 * another item later puts a next-listener onto the item that was last.
 */
package to.valreza.android.utils

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView

class AnimationChain {
    /**
     * Kept in insertion order; the first entry starts the chain and the last one carries the
     * completion listener.
     */
    private val animations = mutableListOf<AnimationTarget>()

    fun addAnimation(view: View, animation: Animation, startOffset: Long = 0L) {
        if (animations.isNotEmpty()) {
            attachNextListener(animations.last()) {
                view.startAnimation(animation)
            }
        }

        // startOffset delays the animation from the moment startAnimation is called. With 200 the
        // item begins about 200 ms after the previous item ends.
        animation.startOffset = startOffset

        animations.add(AnimationTarget.DefaultAnimation(view, animation))
    }

    fun addLottieAnimation(view: LottieAnimationView) {
        if (animations.isNotEmpty()) {
            attachNextListener(animations.last()) {
                view.playAnimation()
            }
        }

        animations.add(AnimationTarget.LottieAnimation(view))
    }

    /**
     * Only empties the list; listeners already set on the animations stay attached.
     */
    fun clearAnimations() {
        animations.clear()
    }

    /**
     * Starts the animation chain and executes the provided callback when all animations are completed.
     *
     * @param onCompletedCallback The callback to be executed when all animations in the chain are completed.
     */
    fun startChain(onFailedCallback: ((String?) -> Unit)? = null, onCompletedCallback: () -> Unit) {
        // An empty chain reports failure with a null message, and onCompletedCallback is never
        // called.
        if (animations.isEmpty()) {
            onFailedCallback?.invoke(null)
            return
        }

        // start chain
        when (val lastItem = animations.last()) {
            is AnimationTarget.DefaultAnimation -> lastItem.currentAnimation.setAnimationListener(
                AnimationCompletionListener(
                    onCompletedCallback
                )
            )

            is AnimationTarget.LottieAnimation -> lastItem.animationView.addAnimatorListener(
                AnimatorCompletionListener(
                    onCompletedCallback
                )
            )
        }

        // The completion listener is attached before the first item starts. A one-item chain,
        // where first and last are the same item, still reports completion. A view Animation
        // starts through startAnimation and a Lottie item through playAnimation.
        when (val firstItem = animations.first()) {
            is AnimationTarget.DefaultAnimation -> firstItem.viewValue.startAnimation(firstItem.currentAnimation)
            is AnimationTarget.LottieAnimation -> firstItem.animationView.playAnimation()
        }
    }

    /**
     * setAnimationListener replaces any listener already set on a view Animation, but
     * addAnimatorListener adds to a Lottie view's existing listeners, so Lottie listeners build up
     * over repeated use.
     */
    private fun attachNextListener(lastItem: AnimationTarget, nextItemCall: () -> Unit) {
        when (lastItem) {
            is AnimationTarget.DefaultAnimation -> lastItem.currentAnimation.setAnimationListener(
                NextAnimationListener(nextItemCall)
            )

            is AnimationTarget.LottieAnimation -> lastItem.animationView.addAnimatorListener(
                NextAnimatorListener(nextItemCall)
            )
        }
    }

    /**
     * Used only on the last view Animation, to run the caller's completion callback when it ends.
     */
    private class AnimationCompletionListener(private val onCompletedCallback: () -> Unit) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animation?) {
            // callback
            onCompletedCallback()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // do nothing
        }
    }

    /**
     * Counterpart for a Lottie item at the end of the chain; cancel and repeat are ignored.
     */
    private class AnimatorCompletionListener(private val onCompletedCallback: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            // callback
            onCompletedCallback()
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }
    }

    /**
     * Starts the next item when a view Animation ends; repeats do not advance the chain.
     */
    private class NextAnimationListener(private val nextItemCall: () -> Unit) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animation?) {
            // callback
            nextItemCall()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // do nothing
        }
    }

    /**
     * Starts the next item when a Lottie animation ends; cancel is ignored here.
     */
    private class NextAnimatorListener(private val nextItemCall: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            // callback
            nextItemCall()
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }
    }
}
