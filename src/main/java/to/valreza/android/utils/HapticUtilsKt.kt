/*
 * Haptic helpers for views and the device vibrator. Haptics are skipped while touch exploration is
 * on. When they are not skipped, they run even if the user's global haptic setting is off.
 */
package to.valreza.android.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager

private fun Context.isTouchExplorationOn(): Boolean {
    // A missing AccessibilityManager counts as touch exploration being off.
    return (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.isTouchExplorationEnabled == true
}

private fun View.performHaptic(feedbackConstant: Int) {
    if (context.isTouchExplorationOn()) return
    // Enables feedback on the view itself, because performHapticFeedback does nothing while it is
    // disabled.
    isHapticFeedbackEnabled = true
    performHapticFeedback(
        feedbackConstant,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}

fun Context.vibrate() {
    // From Android S onward the default vibrator comes from VibratorManager, and earlier versions
    // use the deprecated VIBRATOR_SERVICE.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    // A single 50 ms pulse at amplitude 50 on the 1 to 255 scale.
    vibrator.vibrate(VibrationEffect.createOneShot(50, 50))
}

fun View.performKeyboardTap() {
    performHaptic(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.performLongPressHaptic() = performHaptic(HapticFeedbackConstants.LONG_PRESS)
