/*
 * Function object that, when called, asks the activity to show the keyboard.
 */
package to.valreza.android.ui.live

class LiveAgoraShowKeyboardAction(
    private val activity: LiveAgoraActivity
) : () -> Unit {

    override fun invoke() {

        activity.showKeyboard()
    }
}
