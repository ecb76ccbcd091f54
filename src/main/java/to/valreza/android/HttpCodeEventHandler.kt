/*
 * Reacts to each HTTP code event from the main view model. It always notifies the view model
 * first, and opens the update screen only for a forced update.
 */
package to.valreza.android

import android.content.Intent
import to.valreza.android.ui.common.AppUpdateActivity
import to.valreza.android.ui.model.global.HttpCodeEvent

class HttpCodeEventHandler(private val activity: MainActivity) : suspend (HttpCodeEvent) -> Unit {

	override suspend fun invoke(event: HttpCodeEvent) {
		val viewModel = activity.mainViewModel
		viewModel.onHttpCodeEvent()
		when (event) {
			HttpCodeEvent.AppForceUpdateEvent -> {
				val forceUpdateIntent = Intent(activity, AppUpdateActivity::class.java)
				// Clearing the task leaves the update screen as the only screen in it.
				forceUpdateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
				activity.startActivity(forceUpdateIntent)
			}
			HttpCodeEvent.DefaultEvent -> {

			}
		}
	}
}
