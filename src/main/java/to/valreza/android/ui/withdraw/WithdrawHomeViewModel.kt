/*
 * Android view model for the withdraw home screen that holds no state, only a log tag.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WithdrawHomeViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "WithdrawHomeViewModel"
    }
}
