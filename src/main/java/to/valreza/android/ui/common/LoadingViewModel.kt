/*
 * Holds a shared loading flag that starts as false and is exposed as LiveData; setLoading may be
 * called from any thread.
 */
package to.valreza.android.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoadingViewModel(app: Application) : AndroidViewModel(app) {

    ///////////////////////////////////////////////////////////////////////////
    // properties
    ///////////////////////////////////////////////////////////////////////////

    private val loadingState = MutableLiveData(false)
    /**
     * Exposed as read-only LiveData, so only setLoading can change the flag.
     */
    val loading = loadingState as LiveData<Boolean>

    ///////////////////////////////////////////////////////////////////////////
    // exposed methods
    ///////////////////////////////////////////////////////////////////////////

    fun setLoading(isLoading: Boolean) {
        // postValue delivers on the main thread later. Several calls made before that delivery
        // collapse, and observers see only the last value.
        loadingState.postValue(isLoading)
    }
}
