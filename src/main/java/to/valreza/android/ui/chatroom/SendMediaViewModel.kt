/*
 * Holds observable visibility and slide-up flags for the send-media panel, which starts visible
 * and not slid up. Show and hide change visibility only when it differs from the target.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class SendMediaViewModel(app: Application) : AndroidViewModel(app) {
    private val slideUpStateData = MutableLiveData(false)
    val slideUpState: LiveData<Boolean> get() = slideUpStateData

    private val visibleState: MutableLiveData<Boolean> = MutableLiveData(true)
    val visible: LiveData<Boolean> = visibleState

    open val slideUpFlag = false

    fun toggleVisible() {
        // A null value counts as not visible, so toggling it yields true.
        visibleState.value = visibleState.value != true
    }

    fun hide() {
        if (visibleState.value == true) {
            toggleVisible()
        }
    }

    fun show() {
        // Acts only on an explicit false, so a null value is left as it is.
        if (visibleState.value == false) {
            toggleVisible()
        }
    }

    fun setSlideUpState(isSlideUp: Boolean) {
        slideUpStateData.value = isSlideUp
    }
}
