/*
 * Keeps a loading flag, initially false, readable as LiveData and written only through setLoading.
 */
package to.valreza.android.ui.setting.policy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PolicyViewModel(app: Application) : AndroidViewModel(app) {

    private val loadingState = MutableLiveData(false)

    val loading: LiveData<Boolean> = loadingState

    fun setLoading(isLoading: Boolean) {
        // postValue can be called from any thread; observers receive the value later, on the main
        // thread.
        loadingState.postValue(isLoading)
    }
}
