/*
 * Blocks one user, whose uid is fixed at construction, and sends the result to the dialog as
 * one-shot LiveData events. blockUser runs the repository call on the IO dispatcher in
 * viewModelScope. It then posts either a success event or an error message. Values are posted
 * rather than set because the work runs off the main thread.
 */
package to.valreza.android.ui.dialog

import android.app.Application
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

class BlockConfirmBottomSheetDialogViewModel(
    app: Application,
    private val targetUid: String
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "BlockConfirmDialogVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()

    private val blockRepository = valrezaRepository.blockRepository

    private val mutableErrorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    private val mutableBlockSuccess = SingleLiveEvent<Boolean?>()
    val blockSuccess: LiveData<Boolean?> = mutableBlockSuccess

    /**
     * A second call starts a second, independent block request; nothing here stops repeats while
     * one is running.
     */
    fun blockUser() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                blockRepository.blockUser(uid = targetUid)
                mutableBlockSuccess.postValue(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to blockUser, api", e)
                // Sends the API's error description, which is null when apiError is absent.
                mutableErrorMessage.postValue(e.apiError?.desc)
            } catch (e: CancellationException) {
                // Cancellation only logs, so observers get neither a success nor an error event.
                Log.info(TAG, "blockUser cancelled")
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to blockUser", e)
                ValrezaSentry.capture(e)
                // Null means a failure with no message to show, so observers must handle a null
                // value.
                mutableErrorMessage.postValue(null)
            }
        }

    }

}
