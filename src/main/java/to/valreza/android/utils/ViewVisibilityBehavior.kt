/*
 * Fades and scales a child of a CoordinatorLayout in or out as a sibling AppBarLayout collapses or
 * expands. Any AppBarLayout becomes a dependency, and each change to it makes
 * onDependentViewChanged measure the app bar's bottom edge and decide whether it is collapsed.
 * behaviorType then maps that decision to show or hide, and each of those runs an AnimatorSet
 * built from a motion spec resource. animateState and currentAnimator are shared by both
 * directions, so a repeated request is ignored and a reversing request first cancels the running
 * animation.
 */
package to.valreza.android.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.animation.AnimatorSetCompat
import com.google.android.material.animation.MotionSpec
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.DescendantOffsetUtils
import to.valreza.android.R

class ViewVisibilityBehavior : CoordinatorLayout.Behavior<View> {
    companion object {
        const val TAG: String = "ViewFadeInFadeOutBehavior"
    }

    private var tempRect: Rect? = null
    /**
     * Holds the running set only from its onAnimationStart to its onAnimationEnd, so show and hide
     * can cancel it.
     */
    private var currentAnimator: Animator? = null

    private var behaviorType: ViewVisibilityBehaviorType = ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING

    /**
     * Starts as NONE, so the first call to either show or hide always goes ahead.
     */
    private var animateState: ViewVisibilityBehaviorAnimateState = ViewVisibilityBehaviorAnimateState.NONE

    constructor() : super()
    /**
     * Reads attribute 0 as an integer and matches it to enum ordinals: 0 gives HIDE_ON_COLLAPSING,
     * 1 gives SHOW_ON_COLLAPSING, and any other value falls back to HIDE_ON_COLLAPSING. Reordering
     * ViewVisibilityBehaviorType would change this mapping.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        behaviorType = ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewVisibilityBehavior, 0, 0)
        try {
            // The behavior type is the first attribute of the styleable
            val typeIntValue = typedArray.getInteger(0, 0)
            behaviorType = if (typeIntValue == ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING.ordinal) {
                ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING
            } else if (typeIntValue == ViewVisibilityBehaviorType.SHOW_ON_COLLAPSING.ordinal) {
                ViewVisibilityBehaviorType.SHOW_ON_COLLAPSING
            } else {
                ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            typedArray.recycle()
        }
    }

    /**
     * Plays alpha, scaleX and scaleY together, with timings taken from the spec's "opacity" and
     * "scale" entries. Each ofFloat call gets a single target value, so it starts from the current
     * value, and an interrupted animation carries on from where it stopped.
     */
    private fun createAnimatorSet(
        view: View,
        spec: MotionSpec,
        opacity: Float,
        scale: Float
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()
        ObjectAnimator.ofFloat(view, View.ALPHA, opacity).apply {
            spec.getTiming("opacity").apply(this)
            animators.add(this)
        }
        ObjectAnimator.ofFloat(view, View.SCALE_X, scale).apply {
            spec.getTiming("scale").apply(this)
            animators.add(this)
        }
        ObjectAnimator.ofFloat(view, View.SCALE_Y, scale).apply {
            spec.getTiming("scale").apply(this)
            animators.add(this)
        }
        AnimatorSetCompat.playTogether(animatorSet, animators)
        return animatorSet
    }

    /**
     * checkNotNull throws IllegalStateException if the spec resource yields no MotionSpec.
     */
    private fun loadHideSpec(view: View): MotionSpec =
        checkNotNull(MotionSpec.createFromResource(view.context, R.animator.hide_motion_spec))

    private fun loadShowSpec(view: View): MotionSpec =
        checkNotNull(MotionSpec.createFromResource(view.context, R.animator.show_motion_spec))

    private fun hide(view: View) {
        // The same collapsed or expanded decision arrives again each time the app bar moves, so
        // repeated hides must do nothing.
        if (isHidingOrHidden(view)) {
            return
        }
        // Cancelling a show fires its onAnimationEnd, which sets SHOWN and clears currentAnimator
        // before this set begins.
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
        }
        val canAnimate = canAnimate(view)
        if (canAnimate) {
            val set = createAnimatorSet(view, loadHideSpec(view), 0F, 0F)
            set.addListener(object : AnimatorListenerAdapter() {
                // Until this runs, isHidingOrHidden does not see this animation.
                override fun onAnimationStart(animation: Animator) {
                    animateState = ViewVisibilityBehaviorAnimateState.HIDING
                    currentAnimator = animation
                }

                override fun onAnimationEnd(animation: Animator) {
                    animateState = ViewVisibilityBehaviorAnimateState.HIDDEN
                    currentAnimator = null
                    // The view turns GONE only after the fade, and also after a cancel. A
                    // following show's onAnimationStart makes it VISIBLE again.
                    view.visibility = View.GONE
                }
            })
            set.start()
        } else {
            view.alpha = 0F
            view.scaleY = 0F
            view.scaleX = 0F
            animateState = ViewVisibilityBehaviorAnimateState.HIDDEN
        }
    }

    /**
     * Decided only by animateState, not by the view's actual visibility.
     */
    private fun isHidingOrHidden(view: View): Boolean {
        return animateState == ViewVisibilityBehaviorAnimateState.HIDING
                || animateState == ViewVisibilityBehaviorAnimateState.HIDDEN
    }

    private fun isShowingOrShown(view: View): Boolean {
        return animateState == ViewVisibilityBehaviorAnimateState.SHOWING
                || animateState == ViewVisibilityBehaviorAnimateState.SHOWN
    }

    /**
     * Animates only once the view has been laid out, and never in the layout editor preview.
     */
    private fun canAnimate(view: View): Boolean {
        return ViewCompat.isLaidOut(view) && !view.isInEditMode
    }

    private fun show(view: View) {
        if (isShowingOrShown(view)) {
            return
        }
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
        }
        val canAnimate = canAnimate(view)
        if (canAnimate) {
            val set = createAnimatorSet(view, loadShowSpec(view), 1F, 1F)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The view becomes VISIBLE first, so a GONE view can grow from its current
                    // alpha and scale of 0.
                    view.visibility = View.VISIBLE
                    animateState = ViewVisibilityBehaviorAnimateState.SHOWING
                    currentAnimator = animation
                }

                override fun onAnimationEnd(animation: Animator) {
                    animateState = ViewVisibilityBehaviorAnimateState.SHOWN
                    currentAnimator = null
                }
            })
            set.start()
        } else {
            animateState = ViewVisibilityBehaviorAnimateState.SHOWN
            view.alpha = 1F
            view.scaleY = 1F
            view.scaleX = 1F
        }
    }

    /**
     * Declaring the app bar a dependency makes CoordinatorLayout call onDependentViewChanged
     * whenever it moves.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    private fun updateVisibilityForAppBar(
        parent: CoordinatorLayout,
        appbarLayout: AppBarLayout,
        child: View
    ) {
        val rect = tempRect ?: Rect()
        // The rect is in parent coordinates, so the app bar's offset from scrolling is included.
        DescendantOffsetUtils.getDescendantRect(parent, appbarLayout, rect)
        // For example, with a minimum height of 56 px a bottom edge at 50 counts as collapsed,
        // while one at 200 counts as expanded.
        val isCollapsed =
            rect.bottom <= appbarLayout.minimumHeightForVisibleOverlappingContent

        when (behaviorType) {
            ViewVisibilityBehaviorType.HIDE_ON_COLLAPSING -> {
                if (isCollapsed) {
                    this.hide(child)
                } else {
                    this.show(child)
                }
            }
            ViewVisibilityBehaviorType.SHOW_ON_COLLAPSING -> {
                if (isCollapsed) {
                    this.show(child)
                } else {
                    this.hide(child)
                }
            }
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)

        if (dependency is AppBarLayout) {
            updateVisibilityForAppBar(parent, dependency, child)
        }

        // Returns false because only alpha, scale and visibility change, never the child's size or
        // position.
        return false
    }
}
