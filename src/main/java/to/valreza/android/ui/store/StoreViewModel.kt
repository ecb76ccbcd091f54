/*
 * Android view model for the store screen, holding only a TAG constant.
 */
package to.valreza.android.ui.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class StoreViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "StoreViewModel"
    }


}
