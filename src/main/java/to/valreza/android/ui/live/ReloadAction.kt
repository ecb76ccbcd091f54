/*
 * A callable that asks the activity's view model to reload.
 */
package to.valreza.android.ui.live

class ReloadAction(private val activity: LiveAgoraActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.reload()
    }
}
