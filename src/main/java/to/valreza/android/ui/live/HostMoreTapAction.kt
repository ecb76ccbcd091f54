/*
 * A callable that forwards a host-more tap to the view model's handler.
 */
package to.valreza.android.ui.live

class HostMoreTapAction(private val activity: LiveAgoraActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onHostMoreClick()
    }
}
