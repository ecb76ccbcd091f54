/*
 * Holds the default and custom share links for the share-link dialog as observable state. init
 * fetches the link bridge hostname in the view model scope and publishes it. It falls back to a
 * fixed hostname when none is returned or the call throws. setCustomLink publishes a link supplied
 * by the view.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class ShareLinkDialogViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "ShareLinkDialogVM"
    }


    private val repository = ValrezaRepository.getInstance()

    private val settingRepository = repository.settingRepository

    private val defaultLinkState = MutableLiveData<String?>(null)

    val defaultLink : LiveData<String?> = defaultLinkState

    private val customLinkState = MutableLiveData<String?>(null)

    val customLink : LiveData<String?> = customLinkState

    fun init(){
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                val domain = settingRepository.getLinkBridgeServiceHostname()
                if (domain != null) {
                    defaultLinkState.postValue(domain)
                } else{
                    defaultLinkState.postValue("share.example")
                }
            }
            catch (e : Exception){
                Log.errorWithThrowable(TAG, "api error", e)
                // On error, the fallback is only posted if no default link has been published yet,
                // so an earlier value is kept.
                if(defaultLink.value == null){
                    defaultLinkState.postValue("share.example")
                }
            }
        }
    }

    fun setCustomLink(link: String){
        customLinkState.postValue(link)
    }
}
