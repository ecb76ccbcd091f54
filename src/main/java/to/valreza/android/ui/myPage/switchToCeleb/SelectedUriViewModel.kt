/*
 * Shares the currently selected Uri with observers; it starts as null, and null can be set again
 * to clear it.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SelectedUriViewModel(app: Application) : AndroidViewModel(app) {

    private val mutableUri: MutableLiveData<Uri?> = MutableLiveData<Uri?>(null)
    val uri: LiveData<Uri?> = mutableUri

    fun setUri(uri: Uri?) {
        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and if several calls land before delivery only the last one reaches them.
        mutableUri.postValue(uri)
    }
}
