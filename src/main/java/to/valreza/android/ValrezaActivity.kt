/*
 * Counts resumed and paused activities process-wide in shared LiveData and exposes visibility as a
 * change-only Boolean. Each instance sets or clears the secure window flag from the repository's
 * wallet state, locks portrait, logs its launch and memory, and exits the process when device info
 * reports an emulator. Touch dispatch tracks single taps and hides the keyboard when a tap lands
 * outside the focused text field. The keyboard stays open if the tap hits any EditText or a view
 * whose id was given to setIgnoredViewIds.
 */
package to.valreza.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseActivity
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.system.exitProcess
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log

abstract class ValrezaActivity : BaseActivity() {

    companion object {

        const val TAG = "ValrezaActivity"

        /**
         * Shared by every subclass instance: onResume adds one and onPause subtracts one.
         */
        private val visibleCount = MutableLiveData(0)

        /**
         * An activity is visible when it was resumed
         * and it was never paused
         *
         * Increment this in onResume, decrement it in onPause
         */
        val activityVisible: LiveData<Boolean> = DistinctBooleanLiveData(
            visibleCount.map { it > 0 }
        )

        /**
         * Rises on each onPause and falls, never below zero, on each onResume, so it stays raised
         * until some activity resumes. Example: A resumes (visible 1), B opens so A pauses
         * (visible 0, paused 1), B resumes (visible 1, paused 0).
         */
        private val pausedCount = MutableLiveData(0)
        init {
            visibleCount.observeForever {
                Log.verbose(TAG, "activityVisibleCount: $it")
            }
        }

        fun getVisibleCount() = visibleCount.value ?: 0

        fun getPausedCount() = pausedCount.value ?: 0

        fun isActivityVisible(): Boolean {

            Log.verbose(TAG, "activityVisibleCount ${getVisibleCount()}")

            return getVisibleCount() > 0
        }

        /**
         * With one activity paused and none resumed, this still returns true.
         */
        fun isAnyActivityActive(): Boolean {

            return getVisibleCount() + getPausedCount() > 0
        }
    }

    /**
     * When true, dispatchTouchEvent skips tap tracking and keyboard hiding but still passes events
     * on.
     */
    var ignoreTouches = false

    val ignoredViewIds = mutableSetOf<Int>()

    /**
     * Depth-first search for a point in getGlobalVisibleRect coordinates. A ViewGroup matches only
     * by id, while a leaf matches by id or by being an EditText.
     */
    private fun hitsIgnoredView(view: View, x: Int, y: Int): Boolean {

        if(view is ViewGroup) {

            if (ignoredViewIds.contains(view.id)) {

                val hitRect = Rect()

                view.getGlobalVisibleRect(hitRect)

                if (hitRect.contains(x, y)) {
                    Log.verbose(TAG, "touchIgnoredViewClicked, id: ${view.getViewName()}")
                    return true
                }
            }

            // Children are searched even when the group's own rectangle misses the point.
            for (i in 0 until view.childCount) {

                if (hitsIgnoredView(view.getChildAt(i), x, y)) {
                    return true
                }
            }
        } else if(
            view is EditText ||
            ignoredViewIds.contains(view.id)
        ) {
            val hitRect = Rect()

            view.getGlobalVisibleRect(hitRect)

            if (hitRect.contains(x, y)) {
                Log.verbose(TAG, "touchIgnoredViewClicked, id: ${view.getViewName()}")
                return true
            }
        }

        return false
    }

    private var downX = 0f

    private var downY = 0f

    private var tapPending = false

    /**
     * Distance in ev.x/ev.y units that a move must exceed on either axis to cancel the tap.
     */
    private val touchSlop = 10.0f

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hasWalletLive = ValrezaRepository.getInstance().getHasWalletLive()

        // Applied immediately because a lifecycle-bound observer receives values only once the
        // activity is started.
        setFlagSecure(hasWalletLive.value ?: false)

        hasWalletLive.observe(this) {

            setFlagSecure(it ?: false)
        }

        // If the platform rejects a fixed orientation with IllegalStateException, the activity
        // keeps its orientation and only logs it.
        try {

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        } catch (e: IllegalStateException) {
            Log.warnWithThrowable(TAG, "ignore", e)
        }

        val activityName = javaClass.simpleName
        val intentAction = intent.action
        // Builds comma-joined key=value pairs, e.g. extras {a=1, b=x} give "a=1,b=x"; with no
        // extras it is null and logs as null.
        val intentExtrasString = intent.extras
            ?.keySet()
            ?.joinToString(",") {

                "$it=${intent.extras?.get(it)}"
            }

        Log.info(
            TAG,
            "activity launched $activityName($intentAction $intentExtrasString)"
        )

        // emulator check
        DeviceRepository.getInstance().deviceInfoLiveData.observe(this) {

            // Any one of the three checks returning true ends the process; a null device info or
            // build config counts as false.
            if (
                it?.buildConfig?.isEmulator == true ||
                it?.buildConfig?.isDevEmulator == true ||
                it?.suspiciousFilesInfo?.isEmulator == true
            ) {
                exitProcess()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.info(TAG, "activity destroyed ${javaClass.simpleName}")
    }

    /**
     * An activity is no longer visible when it was paused
     * and it was never resumed
     *
     * Decrement this in onPause
     */
    override fun onPause() {
        super.onPause()

        Log.verbose(TAG, "onPause ${visibleCount.value}")

        // Paused is raised before visible drops, so their sum never reads zero between these
        // assignments.
        pausedCount.value = Companion.getPausedCount() + 1

        visibleCount.value = (visibleCount.value ?: 0) - 1
    }

    /**
     * An activity is visible when it was resumed
     * and it was never paused
     *
     * Increment this in onResume
     */
    override fun onResume() {
        super.onResume()

        Log.verbose(TAG, "onResume ${visibleCount.value}")

        // Visible is raised before paused drops, keeping isAnyActivityActive true during a switch
        // between activities.
        visibleCount.value = (visibleCount.value ?: 0) + 1

        // Floored at zero, since an activity can resume without an earlier pause, as on first
        // launch.
        pausedCount.value = if (Companion.getPausedCount() > 0) {
            Companion.getPausedCount() - 1
        } else 0

        val runtime = Runtime.getRuntime()

        val maxMb = runtime.maxMemory() / (1024 * 1024)

        val totalMb =  runtime.totalMemory() / (1024 * 1024)

        val freeMb = runtime.freeMemory() / (1024 * 1024)

        val usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)

        // Headroom before the heap limit, max minus used. Example: max 512, total 200, free 50
        // gives used 150 and avail 362.
        val availMb = (runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())) / (1024 * 1024)

        val activityName = javaClass.simpleName

        Log.info(TAG, "activity resumed $activityName (max: ${maxMb}MB, total: ${totalMb}MB, free: ${freeMb}MB, used: ${usedMb}MB, avail: ${availMb}MB)")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if(!ignoreTouches && ev != null) {

            var isSingleTapEvent = false

            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {

                    downX = ev.x

                    downY = ev.y

                    tapPending = true
                }

                MotionEvent.ACTION_MOVE -> {

                    // moving beyond the slop on either axis is no longer a tap
                    if (
                        tapPending &&
                        ((abs(downX - ev.x) > touchSlop) ||
                        (abs(downY - ev.y) > touchSlop))
                    ) {
                        // With slop 10, down at (100,100) then a move to (115,105) cancels the tap
                        // because x moved past 10, while (105,105) keeps it.
                        tapPending = false
                    }
                }

                MotionEvent.ACTION_UP -> {

                    isSingleTapEvent = tapPending
                }

                MotionEvent.ACTION_CANCEL -> {

                    // Cancel is handled like up, so a cancelled gesture that stayed within the
                    // slop also counts as a tap.
                    isSingleTapEvent = tapPending
                }
            }

            if (isSingleTapEvent) {

                val currentFocus = currentFocus

                if (currentFocus is EditText) {

                    val hitRect = Rect()

                    currentFocus.getGlobalVisibleRect(hitRect)

                    // Raw coordinates are compared here, unlike the ev.x/ev.y kept for the slop
                    // check.
                    val x = ev.rawX.roundToInt()

                    val y = ev.rawY.roundToInt()

                    if (!hitRect.contains(x, y)) {

                        val decoderViewRoot = window?.decorView?.rootView

                        // Without a root view the keyboard is hidden anyway.
                        if (decoderViewRoot == null || !hitsIgnoredView(decoderViewRoot, x, y)) {
                            hideKeyboard(currentFocus)
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun exitProcess() {

        // Removes this task first, then calls the one-argument kotlin.system.exitProcess, which
        // this no-argument member does not shadow.
        finishAndRemoveTask()

        exitProcess(0)
    }

    /**
     * Gives a resource name for logging; null when the view has no id or the lookup throws.
     */
    fun View.getViewName(): String? {

        return try {
            if(id != View.NO_ID) {
                resources.getResourceName(id)
            } else {
                null
            }
        } catch (e: Exception) {
            null// ignore
        }
    }

    fun hideKeyboard(view: View) {

        // The hide call is skipped if the service is missing or is not an InputMethodManager.
        view.clearFocus()

        getSystemService(Context.INPUT_METHOD_SERVICE)
            ?.let { it as? InputMethodManager }
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * true clears FLAG_SECURE and false sets it; onCreate calls it with the current wallet state
     * and on each change.
     */
    private fun setFlagSecure(isCaptureWhitelisted: Boolean) {
        if(isCaptureWhitelisted) {
            Log.verbose(TAG, "setFlagSecure, clear")

            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            Log.verbose(TAG, "setFlagSecure, set")

            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Replaces rather than merges, so ids from earlier calls are dropped.
     */
    fun setIgnoredViewIds(list: List<Int>) {

        ignoredViewIds.clear()
        ignoredViewIds.addAll(list)
    }
}
