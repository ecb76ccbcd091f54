/*
 * Runs the unblock request for one target user off the main thread and reports the outcome through
 * two one-shot LiveData streams: unblocked gets true on success, and errorMessage gets the API's
 * description or null. A null message marks a failure with no server text, and the observer
 * decides what to show for it.
 */
package to.valreza.android.ui.dialog

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

@Suppress("OPT_IN_USAGE")
@StabilityInferred(parameters = 0)
class UnblockConfirmBottomSheetDialogViewModel(
    app: Application,
    val targetUid: String
) : AndroidViewModel(app) {
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val blockRepository = valrezaRepository.blockRepository

    private val mutableErrorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    private val mutableUnblocked = SingleLiveEvent<Boolean>()
    val unblocked: LiveData<Boolean> = mutableUnblocked

    fun unblockUser() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                blockRepository.unBlockUser(targetUid)
                // Posted only after unBlockUser returns without throwing; postValue is used
                // because this runs on the IO dispatcher.
                mutableUnblocked.postValue(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to unblockUser, api", e)
                mutableErrorMessage.postValue(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.info(TAG, "unblockUser cancelled")
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to unblockUser", e)
                ValrezaSentry.capture(e)
                mutableErrorMessage.postValue(null)
            }
        }
    }

    companion object {
        const val TAG = "UnblockConfirmDialogVM"
    }
}
