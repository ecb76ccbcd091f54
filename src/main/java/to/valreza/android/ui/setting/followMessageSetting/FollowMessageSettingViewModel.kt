/*
 * Backs the follow-message settings screen: on creation it fetches the user's settings from the
 * API and exposes the auto-follow and unfollowee-message flags, plus a loading flag, as LiveData.
 * Toggles go through updateSetting, which sends a partial UserSetting through SettingRepository
 * and posts back the values it returns. Fetch and update share the single job field, so only one
 * request runs at a time and calls made meanwhile are dropped, not queued.
 */
package to.valreza.android.ui.setting.followMessageSetting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UserSetting
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class FollowMessageSettingViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "MsgSettingVM"
    }

    private val api = ValrezaApi.getInstance()
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val settingRepository: SettingRepository = valrezaRepository.settingRepository

    /**
     * Starts true so the screen shows loading before the first fetch completes, while both flags
     * start false until that fetch replaces them.
     */
    private val loadingData = MutableLiveData(true)
    val loading: LiveData<Boolean> = loadingData
    private val autoFollowState = MutableLiveData(false)
    val autoFollow: LiveData<Boolean> = autoFollowState
    private val unfolloweeMessageState = MutableLiveData(false)
    val unfolloweeMessage: LiveData<Boolean> = unfolloweeMessageState

    /**
     * Non-null while a fetch or update runs; updateSetting checks it to reject overlapping
     * requests.
     */
    private var job: Job? = null

    init {
        initialize()
    }

    fun initialize() {
        job = viewModelScope.valrezaLaunch {
            try {
                loadingData.postValue(true)
                val userSetting = api.fetchUserSetting().setting
                Log.verbose(TAG, "setting: $userSetting")
                // A null field in the fetched setting is shown as enabled, e.g.
                // isAutoFollowOnChatEnterEnabled = null posts true.
                autoFollowState.postValue(userSetting.isAutoFollowOnChatEnterEnabled ?: true)
                unfolloweeMessageState.postValue(
                    userSetting.isUnfolloweeMessageEnabled ?: true
                )
            } catch (e: CancellationException) {
                Log.warn(TAG, "init cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                ValrezaSentry.capture(e)
            } finally {
                // Runs on success, failure or cancellation, so loading never stays true and later
                // updates are not blocked by a leftover job.
                loadingData.postValue(false)
                job = null
            }
        }
    }

    fun setAutoFollow(enabled: Boolean) {
        // Passing null for the other flag leaves it out of the request, e.g. setAutoFollow(false)
        // sends UserSetting(false, null).
        updateSetting(enabled, null)
    }

    fun setUnfolloweeMessage(enabled: Boolean) {
        updateSetting(null, enabled)
    }

    fun updateSetting(
        autoFollow: Boolean? = null,
        unfolloweeMessage: Boolean? = null,
    ) {
        // Ignore requests while a load or update is still running
        if (job != null) return
        // With neither flag given there is nothing to send, so no request is made.
        if (autoFollow == null && unfolloweeMessage == null) return
        job = viewModelScope.valrezaLaunch {
            try {
                loadingData.postValue(true)

                val userSetting = UserSetting(
                    isAutoFollowOnChatEnterEnabled = autoFollow,
                    isUnfolloweeMessageEnabled = unfolloweeMessage,
                )
                val (autoFollowNew, unfolloweeMessageNew) = settingRepository
                    .updateFollowMessageSetting(
                        userSetting,
                    )
                // Only non-null values from the repository are posted; a null keeps the current
                // LiveData value.
                autoFollowNew?.let(autoFollowState::postValue)
                unfolloweeMessageNew?.let(unfolloweeMessageState::postValue)
            } catch (e: CancellationException) {
                Log.warn(TAG, "updateFollowMessageSetting cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(
                    TAG,
                    "updateFollowMessageSetting autoFollow: $autoFollow unfolloweeMessage: $unfolloweeMessage failed , api",
                    e,
                )
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "updateFollowMessageSetting failed", e)
                ValrezaSentry.capture(e)
            } finally {
                loadingData.postValue(false)
                job = null
            }
        }
    }
}
