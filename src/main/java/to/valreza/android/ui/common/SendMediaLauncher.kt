/*
 * Wraps activity result registration for the send media screen, so an activity or fragment can
 * start it and get the result in a callback. Registration happens while the object is built. An
 * instance therefore has to be created before its owner reaches STARTED, as androidx requires.
 * launch() then starts the screen through SendMediaContract.
 */
package to.valreza.android.ui.common

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult

class SendMediaLauncher private constructor(
    private val activityResultCaller: ActivityResultCaller,
    private val callback: (SendMediaActivityResult) -> Unit
) {

    /**
     * Initialized before either secondary constructor body runs, so registration uses only
     * activityResultCaller and the callback; the activity and fragment fields are still null at
     * that point.
     */
    private val launcher = registerLauncher()
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity, callback: (SendMediaActivityResult) -> Unit) :
            this(activity as ActivityResultCaller, callback) {
        this.activity = activity
    }

    constructor(fragment: Fragment, callback: (SendMediaActivityResult) -> Unit) :
            this(fragment as ActivityResultCaller, callback) {
        this.fragment = fragment
    }

    /**
     * Every result, Canceled included, goes to the callback unchanged.
     */
    private fun registerLauncher(): ActivityResultLauncher<SendMediaActivityInput> =
        activityResultCaller.registerForActivityResult(SendMediaContract()) { res ->
            callback(res)
        }

    fun launch(input: SendMediaActivityInput) {
        launcher.launch(input)
    }

    private fun requireContext(): Context = activity ?: fragment?.requireContext() ?: error("invalid context")
}
