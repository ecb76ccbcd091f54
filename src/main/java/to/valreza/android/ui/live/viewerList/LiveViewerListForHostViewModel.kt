/*
 * Lets the host ban a viewer from a live stream and reports any failure to the UI through a flow
 * of optional error messages. Factory builds the view-model from the application and a live id.
 */
package to.valreza.android.ui.live.viewerList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.repo.LiveRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class LiveViewerListForHostViewModel(
    app: Application,
    private val liveId: String
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "LiveViewerListForHostVM"
    }

    private val repository: LiveRepository = LiveRepository.getInstance()

    /**
     *  視聴者をBANする。失敗時は [errors] へエラー内容（不明な場合は null）を流す
     */
    fun banLiveStreamWatcher(liveId: String, targetUid: String, menu: LiveBanMenuItem) {
        // Running in viewModelScope ties the ban request to this view-model's lifetime.
        viewModelScope.valrezaLaunch {
            try {
                // The stream id comes from the method argument, not from the constructor's liveId.
                repository.banLiveStreamWatcherOnMenu(
                    liveId = liveId,
                    targetUid = targetUid,
                    menuItem = menu
                )
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "banLiveStreamWatcher failed, api", e)
                mutableErrors.emit(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "banLiveStreamWatcher failed", e)
                ValrezaSentry.capture(e)
                mutableErrors.emit(null)
            }
        }
    }

    /**
     * This flow is built with no replay and no buffer. An error emitted while nobody is collecting
     * is dropped, and emit suspends until every current collector has received it.
     */
    private val mutableErrors = MutableSharedFlow<String?>()
    val errors = mutableErrors.asSharedFlow()

    class Factory(
        private val application: Application, private val liveId: String
    ) : ViewModelProvider.Factory {
        // modelClass is ignored: the factory always builds LiveViewerListForHostViewModel and
        // casts it to T without a check.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LiveViewerListForHostViewModel(
                app = application,
                liveId = liveId
            ) as T
        }
    }
}
