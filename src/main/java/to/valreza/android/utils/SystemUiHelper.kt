/*
 * Controls a window's status and navigation bars: their color, whether their icons are light-mode,
 * and whether they are hidden. Every method takes the Window to change. On Android R and later it
 * goes through the window's insets controller. Below R it edits the decor view's
 * systemUiVisibility flags and the window's fullscreen flag. Nothing is stored per window; the
 * only shared state is one process-wide color override, which is set and read here but never
 * applied by these methods.
 */
package to.valreza.android.utils

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.view.WindowCompat
import to.valreza.android.R
import androidx.core.content.ContextCompat

/**
 * Helper class to hide or set color of system ui
 */
public class SystemUiHelper {

    public companion object {

        /**
         * Lives in the companion, so all callers share one value until it is set again; null means
         * no override.
         */
        private var statusBarColorOverride: Int? = null

        public fun setDefaultStatusBarColor(window: Window) {
            setStatusBarColor(window, R.color.defaultStatusBarColor)
        }

        public fun setDefaultLightStatusBar(window: Window) {
            // The light-mode choice comes from a boolean resource, so it can differ per resource
            // configuration.
            setLightStatusBar(
                window,
                isLightMode = window.context.resources.getBoolean(R.bool.defaultWindowLightStatusBar),
            )
        }

        public fun clearLightStatusBar(window: Window) {
            // Turning off decor fitting lets content draw behind the system bars; the
            // light-status-bar appearance is not changed here.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        public fun setStatusBarColor(window: Window, @ColorRes color: Int) {
            // Converts a color resource id into a color value, using the window's context.
            window.statusBarColor = ContextCompat.getColor(window.context, color)
        }

        fun readStatusBarColorOverride(): Int? {
            return statusBarColorOverride
        }

        public fun setColorOverride(integer: Int?) {
            this.statusBarColorOverride = integer
        }

        /**
         * The top system-bar inset in px that a screen last recorded from its insets listener
         * (the album screen does on each inset pass); 0 until one does.
         */
        private var recordedTopInset: Int = 0

        public fun setTopInset(inset: Int) {
            recordedTopInset = inset
        }

        public fun getTopInset(): Int = recordedTopInset

        /**
         * Hide system ui on given window.
         */
        public fun hideSystemUi(window: Window) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android R
                Log.verbose("SystemUi", "hideSystemUi above R (30)")
                // When the window has no insets controller yet, the safe call skips the whole
                // block and nothing is hidden.
                window.insetsController?.run {
                    this.hide(android.view.WindowInsets.Type.statusBars())
                    this.hide(android.view.WindowInsets.Type.navigationBars())
                    // Hidden bars can be brought back briefly by a swipe and hide again on their
                    // own.
                    this.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                Log.verbose("SystemUi", "hideSystemUi Below R (30)")
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        /**
         * Show system ui on given window.
         */
        public fun showSystemUi(window: Window) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // As in hideSystemUi, a null insets controller means nothing happens.
                window.insetsController?.run {
                    this.show(android.view.WindowInsets.Type.statusBars())
                    this.show(android.view.WindowInsets.Type.navigationBars())
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        /**
         * Turn light status bar mode on or off on given window.
         */
        public fun setLightStatusBar(window: Window, isLightMode: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android R
                // The second argument is the mask, so only the light-status-bar bit changes;
                // passing 0 for the value turns that bit off.
                window.insetsController?.setSystemBarsAppearance(
                    if (isLightMode) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                )
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = if (isLightMode) {
                    // OR sets only the light-status-bar bit and AND with its inverse clears only
                    // that bit, so all other visibility flags are kept.
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

        /**
         * Make status bar transparent.
         */
        @Deprecated("use setStatusBarColor() and setStatusBarLightMode()")
        public fun makeStatusBarTransparent(window: Window) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                ) -
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = window.context.resources.getColor(android.R.color.transparent)
        }

        /**
         * Make status bar space white.
         */
        @Deprecated("use setStatusBarColor() and setStatusBarLightMode()")
        public fun makeStatusBarWhite(window: Window) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = window.context.resources.getColor(android.R.color.white)
        }
    }
}
