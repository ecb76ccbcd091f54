/*
 * Loads the images shown in the profile image pager for one user, identified by targetUid, and
 * exposes them with an error message and a visibility flag as LiveData. Construction calls
 * initialize, which starts a background coroutine in viewModelScope that fetches the profile and
 * then builds the image list. A non-celeb profile gets a single image from its profile URL. A
 * celeb profile gets the repository's image list, each item paired with that user's watermark.
 * Failures are posted as an error message, and toggleVisible flips the flag.
 */
package to.valreza.android.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ProfileImageMedia
import to.valreza.android.model.Profile
import to.valreza.android.model.ProfileImageMediaListItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class ProfileImageViewPagerViewModel(app: Application, private val targetUid: String) :
    AndroidViewModel(app) {

    companion object {
        const val TAG = "ProfileImageVpVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val profileRepository = valrezaRepository.profileRepository
    private val settingRepository = valrezaRepository.settingRepository
    private val profileImageRepository = valrezaRepository.profileImageRepository

    /**
     * Starts as an empty list, so observers get an empty pager until loading finishes or if it
     * fails.
     */
    private val mutableProfileImages = MutableLiveData<List<ProfileImageMediaListItem>>(listOf())
    val profileImages: LiveData<List<ProfileImageMediaListItem>> = mutableProfileImages

    /**
     * A null value means the load failed without an API-supplied description; otherwise it holds
     * the API error's desc.
     */
    private val mutableErrorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    /**
     * Starts true, and only toggleVisible changes it.
     */
    private val mutableVisible = MutableLiveData(true)
    val visible: LiveData<Boolean> = mutableVisible

    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // A missing profile is thrown as IllegalStateException, so it reaches the generic
                // catch below: it is sent to Sentry and posts a null message.
                val targetProfile = profileRepository.getProfileSuspend(targetUid)
                    ?: throw IllegalStateException("invalid targetProfile")

                getProfileImages(targetProfile)
            } catch (e: CancellationException) {
                Log.info(getTag(), "initialize cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to initialize, api", e)
                // postValue is used because this runs on Dispatchers.IO rather than the main
                // thread.
                mutableErrorMessage.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to initialize", e)
                ValrezaSentry.capture(e)
                mutableErrorMessage.postValue(null)
            }
        }
    }

    private suspend fun getProfileImages(targetProfile: Profile) {
        withContext(Dispatchers.IO) {
            if (!targetProfile.isCeleb) {
                // Only the profile URL is passed, so width and height are left unset and the item
                // has no watermark.
                val list = listOf(ProfileImageMediaListItem(ProfileImageMedia(targetProfile.safeProfileUrl), null))

                mutableProfileImages.postValue(list)

                return@withContext
            }

            val watermark = settingRepository.getWatermark(targetProfile.uid)

            val profileImage = profileImageRepository.getProfileImage(targetProfile.uid)
            val profileImages = profileImage?.profiles

            // A missing image record or a missing profiles list yields an empty pager rather than
            // an error.
            val list = if (profileImage == null || profileImages == null) {
                listOf()
            } else {
                profileImages.map { ProfileImageMediaListItem(ProfileImageMedia(it.url, it.width, it.height), watermark) }
            }

            mutableProfileImages.postValue(list)
        }
    }

    fun toggleVisible() {
        // A null current value counts as not true, so the flag becomes true in that case.
        mutableVisible.value = mutableVisible.value != true
    }
}
