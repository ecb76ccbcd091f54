/*
 * Small view helpers for three jobs: editing a ConstraintLayout through a ConstraintSet,
 * dismissing every DialogFragment in an activity's fragment tree, and showing or hiding the soft
 * keyboard through InputMethodManager. The keyboard helpers log each call and pass no flags.
 */
package to.valreza.android.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Copies the layout's current constraints, lets block edit the copy, then applies it, so
 * constraints the block leaves alone stay as they were.
 */
fun applyConstraints(layout: ConstraintLayout, block: ConstraintSet.() -> Unit) {
    val constraint = ConstraintSet()
    constraint.clone(layout)
    block(constraint)
    constraint.applyTo(layout)
}

fun FragmentActivity.dismissAllFragments() {
    supportFragmentManager.dismissFragmentsRecursively()
}

/**
 * Depth-first, so children are dismissed before their parent. A failure reading
 * childFragmentManager is swallowed so that the parent's own dismissal still runs.
 */
private fun FragmentManager.dismissFragmentsRecursively() {
    fragments.forEach {
        try {
            it.childFragmentManager.dismissFragmentsRecursively()
        } catch (e: Exception) {
        }
        if (it is DialogFragment) {
            it.dismissAllowingStateLoss()
        }
    }
}

fun View.showKeyboard() {
    // Focus comes first so the input method targets this view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
    Log.debug("KeyboardUtil", "show keyboard view: $this")
}

fun View.hideKeyboardOnFocusLost(hasFocus: Boolean) {
    if (!hasFocus) {
        hideKeyboardFromView()
    }
}

fun View.hideKeyboardFromView() {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    Log.debug("KeyboardUtil", "hide keyboard view: $windowToken")
}

fun Fragment.hideKeyboard(view: View? = null) {
    activity?.hideKeyboard(view ?: activity?.currentFocus)
}

fun Context.hideKeyboard(view: View? = null) {
    val imm =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a given or focused view, a fresh view supplies the token
    val target = view ?: (this as? Activity)?.currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(target.windowToken, 0)
    // Logs the passed view's token, which is null when a fallback supplied the target.
    Log.debug("KeyboardUtil", "hide keyboard view: ${view?.windowToken}")
}

// Names some call sites use for Fragment.hideKeyboard.
fun Fragment.hideKeyboardInFragment() = hideKeyboard()

@JvmName("hideKeyboardOf")
fun hideKeyboardInFragment(fragment: Fragment) = fragment.hideKeyboard()

/**
 * Puts an activity's views back to rest when its screen ends: the soft keyboard is hidden and the
 * focused view gives up its focus.
 */
fun Activity.resetViews() {
    currentFocus?.let { view ->
        hideKeyboard(view)
        view.clearFocus()
    }
}
