/*
 * Function object that passes LiveAgoraCancelAction to the activity's invokeIfBoundElseDifferInterfaceCall under the
 * key attendOnce.
 */
package to.valreza.android.ui.live

class LiveAgoraAttendAction(
    private val activity: LiveAgoraActivity
) : () -> Unit {

    override fun invoke() {

        activity.invokeIfBoundElseDifferInterfaceCall("attendOnce", LiveAgoraCancelAction)
    }
}
