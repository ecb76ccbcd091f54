/*
 * Drives a roulette wheel: configure splits the circle into equal slices and hands them to
 * binding.wheel, which is then turned with RotateAnimation objects. A round runs startSpin, which
 * loops a fast linear spin, then stopSpin picks the slice, and the next loop end plays a
 * decelerating finish onto a random angle inside that slice. spinToLabel instead makes one
 * decelerating spin straight to a slice. targetDegree is shared by all these paths: it holds the
 * stop angle of the pending or last spin, and that value modulo 360 is where the next spin starts.
 * Every change to state or isSpinning is reported to the listener.
 */
package to.valreza.android.ui.roulette

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import app.databinding.RouletteViewBinding
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.random.Random
import logging.AppLogger
import to.valreza.android.utils.Log

class RouletteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RouletteView"
    }

    private val binding = RouletteViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal var eventListener: RouletteListener? = null
    /**
     * Round state (Idle, Spinning or Stopped). startSpin needs Idle, stopSpin needs Spinning, and
     * only the finish animation of a startSpin round sets it back to Idle.
     */
    private var state: RouletteSpinState = RouletteSpinState.Idle
    /**
     * True while an animation is turning the wheel. It is kept apart from state because the wheel
     * is still turning after the state becomes Stopped, until the finish animation ends.
     */
    private var isSpinning = false
    /**
     * Null until configure runs. stopSpin and spinToLabel index into it by label index.
     */
    private var wheelSliceList: List<RouletteWheelSliceInternal>? = null
    /**
     * Absolute stop angle in degrees, often several turns above 360. Null means the linear loop
     * should keep repeating.
     */
    private var targetDegree: Float? = null

    fun configure(sliceList: List<RouletteWheelSlice>) {
        // Each slice gets an equal arc, so with 4 slices index 1 spans 90 to 180 degrees. The id
        // is the index as text, and textColor is a color resource that is resolved here to a color
        // int.
        val result = sliceList.mapIndexed { index, rouletteWheelSlice ->
            RouletteWheelSliceInternal(
                id = index.toString(),
                startAngle = (index * 360).toFloat() / sliceList.size.toFloat(),
                endAngle = ((index + 1) * 360).toFloat() / sliceList.size.toFloat(),
                backgroundColor = rouletteWheelSlice.backgroundColor,
                text = rouletteWheelSlice.text,
                textColor = context.getColor(rouletteWheelSlice.textColor),
            )
        }
        binding.wheel.populate(result)
        wheelSliceList = result

        Log.info(TAG, "config, wheelSliceList: $result")
    }

    /**
     * Returns a random whole-degree rotation that brings a point of the slice, at least 5 degrees
     * from each edge, to angle zero. For example, a slice from 90 to 180 gives bounds 95 and 175.
     * These normalize to 265 and 185, so the result is drawn from 185..265.
     */
    fun calculateTargetRotation(targetWheelSlice: RouletteWheelSliceInternal): Float {
        val labelDegree = targetWheelSlice.startAngle
        // Keep the stop angle a little away from the slice's edges.
        val margin = 5F
        val lessEnd = floor(targetWheelSlice.endAngle - margin)
        val moreStart = ceil(labelDegree + margin)
        // Pick a random angle between the two normalized bounds.
        return listOf(normalizeDegree(moreStart).toInt(), normalizeDegree(lessEnd).toInt()).sorted()
            .let { IntRange(it[0], it[1]).random(Random) }.toFloat()
    }

    /**
     * Turns a slice angle into the rotation that brings it back to zero. For example, 30 becomes
     * 330, and 0 stays 0 because of the modulo.
     */
    fun normalizeDegree(degree: Float): Float {
        val fullCycle = 360F
        return (fullCycle - degree) % fullCycle
    }

    fun notifyListener() {
        eventListener?.onStateChanged(state, isSpinning)
    }

    fun setEventListener(listener: RouletteListener?) {
        eventListener = listener
    }

    private fun setSpinning(flag: Boolean) {
        isSpinning = flag
        notifyListener()
    }

    /**
     * Every state change notifies the listener together with the current isSpinning value.
     */
    private fun setState(newValue: RouletteSpinState) {
        state = newValue
        notifyListener()

        Log.info(TAG, "state: $newValue")
    }

    /**
     * Starts a round only when the wheel is populated, nothing is spinning and the state is Idle.
     * Otherwise it returns without doing anything.
     */
    fun startSpin() {
        if (!binding.wheel.isReady()) {
            Log.debug(TAG, "not configured")
            return
        }
        if (isSpinning) {
            return
        }
        if (state != RouletteSpinState.Idle) {
            return
        }
        setState(RouletteSpinState.Spinning)
        // Starts from where the last spin stopped, because fillAfter keeps the wheel at its end
        // angle. Clearing targetDegree makes the loop repeat until stopSpin or cancelSpin sets a
        // new target.
        val initDegree = (targetDegree ?: normalizeDegree(0F)) % 360
        targetDegree = null

        val initRotateAnim = RotateAnimation(
            initDegree,
            initDegree + 360 * 2F,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            // Two full turns in 360 ms, which is 2 degrees per millisecond.
            duration = (360 * 2F / 2F).toLong()
            fillAfter = true
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    AppLogger.tag("RouletteView").debug("onAnimationStart, isSpinning: $isSpinning")
                    // The loop replays this same animation object, so this guard makes onSpinStart
                    // fire only on the first pass.
                    if (!isSpinning) {
                        setSpinning(true)
                        eventListener?.onSpinStart()
                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The target is read at each loop end, so a target set mid-loop takes effect
                    // once the current two turns finish. Those turns end at initDegree plus 720,
                    // so starting the finish from initDegree causes no visible jump.
                    val degreeToSpin = targetDegree
                    val finishRotateAnim: Animation = if (degreeToSpin != null) {
                        RotateAnimation(
                            initDegree,
                            degreeToSpin,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            // The finish takes 1.5 ms per degree, so a target of 2345 from 0 lasts
                            // about 3517 ms.
                            duration = ((degreeToSpin - initDegree) * 2 * 1.5F / 2F).toLong()
                            fillAfter = true
                            interpolator = DecelerateInterpolator(1.5F)
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    // This is the only place where a startSpin round returns to
                                    // Idle. The state changes first, so listeners see Idle while
                                    // isSpinning is still true, and then receive the final false.
                                    setState(RouletteSpinState.Idle)
                                    eventListener?.onSpinEnd()
                                    setSpinning(false)
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                        }.also {
                            Log.info(TAG, "finishRotateAnim, degreeToSpin: $degreeToSpin")
                        }
                    } else {
                        // No target yet: replay the linear spin.
                        this@apply
                    }
                    binding.wheel.startAnimation(finishRotateAnim)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        binding.wheel.startAnimation(initRotateAnim)
        Log.info(TAG, "startSpin, fromDegree: $initDegree")
    }

    /**
     * Adds six extra turns, 2160 degrees, to the slice rotation so the finish has distance to slow
     * down over.
     */
    fun prepareStop(targetWheelSlice: RouletteWheelSliceInternal) {
        val degreeToSpin = calculateTargetRotation(targetWheelSlice)
        targetDegree = degreeToSpin + 360 * 6
    }

    /**
     * While an animation is running, this sets a target of one full turn, so the next loop end
     * finishes there. Otherwise it drops the listener and clears the animation from the wheel.
     */
    fun cancelSpin() {
        if (binding.wheel.animation != null && !binding.wheel.animation.hasEnded()) {
            targetDegree = 360 + normalizeDegree(0F)
            Log.info(TAG, "cancelSpin, withAnim")
        } else {
            binding.wheel.animation?.setAnimationListener(null)
            binding.wheel.clearAnimation()
            Log.info(TAG, "cancelSpin, clearAnim")
        }
    }

    fun skipSpin() {
        // Shorten the running animation so it ends quickly.
        if (binding.wheel.animation != null && !binding.wheel.animation.hasEnded()) {
            // Applies to whichever animation is current, either the linear loop or a finish.
            binding.wheel.animation?.duration = 300
            Log.info(TAG, "skipSpin, withAnim")
        }
    }

    /**
     * Only accepted during a startSpin round, after its first pass has set isSpinning.
     */
    fun stopSpin(
        labelIndex: Int
    ) {
        if (!isSpinning) {
            return
        }
        if (state != RouletteSpinState.Spinning) {
            return
        }
        // The state moves to Stopped before the checks below, so a second call returns at the
        // state check.
        setState(RouletteSpinState.Stopped)
        val wheelSliceList = wheelSliceList
        if (wheelSliceList.isNullOrEmpty()) {
            Log.debug(TAG, "stopSpin, invalid wheelSliceList")
            return
        }
        if (labelIndex >= wheelSliceList.size) {
            Log.debug(TAG, "stopSpin, invalid labelIndex, index: $labelIndex")
            return
        }
        prepareStop(wheelSliceList[labelIndex])
        Log.info(TAG, "stopSpin, index: $labelIndex")

    }

    /**
     * Runs the same checks as stopSpin, but it does not need a running round and it never changes
     * state.
     */
    fun spinToLabel(
        labelIndex: Int
    ) {
        if (!binding.wheel.isReady()) {
            Log.debug(TAG, "not configured")
            return
        }
        val wheelSliceList = wheelSliceList
        if (wheelSliceList.isNullOrEmpty()) {
            Log.debug(TAG, "invalid wheelSliceList")
            return
        }
        if (labelIndex >= wheelSliceList.size) {
            Log.debug(TAG, "invalid labelIndex, index: $labelIndex")
            return
        }
        spinToSlice(wheelSliceList[labelIndex])
    }

    /**
     * Ignored while spinning. Otherwise it turns ten full turns plus the slice rotation in 3600 ms
     * with deceleration, so a rotation of 185 gives 3785 degrees.
     */
    fun spinToSlice(targetWheelSlice: RouletteWheelSliceInternal) {
        if (isSpinning) {
            return
        }
        val initDegree = (targetDegree ?: normalizeDegree(0F)) % 360
        val degreeToSpin = calculateTargetRotation(targetWheelSlice) + 360 * 10

        // Stored so that the next spin starts from this stop angle modulo 360.
        targetDegree = degreeToSpin

        val spinRotateAnim = RotateAnimation(
            initDegree,
            degreeToSpin,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 3600
            fillAfter = true
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    setSpinning(true)
                    eventListener?.onSpinStart()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    eventListener?.onSpinEnd()
                    setSpinning(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        binding.wheel.startAnimation(spinRotateAnim)
    }
}
