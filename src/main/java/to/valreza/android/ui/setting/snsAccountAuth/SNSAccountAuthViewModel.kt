/*
 * Manages the user's linked social accounts for a settings screen: it loads them from the profile
 * API, registers and removes them, and publishes the results to the UI. `initialize` sorts the
 * profile's active entries into three single-event streams: the Facebook id, a list of free-form
 * "other" names, and a list for every remaining platform. The register and remove methods call the
 * API first and publish a result only after the call succeeds, then show a success message. Each
 * launcher sets loading to true before it starts a coroutine and sets it back to false when the
 * coroutine ends.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.DeleteSocialMediaRequest
import to.valreza.android.api.model.RegisterSocialMediaRequest
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.common.BaseSNSAuthViewModel
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class SNSAccountAuthViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle = SavedStateHandle()
) : BaseSNSAuthViewModel(app, savedStateHandle) {
    companion object {
        const val TAG = "SNSAccountAuthVM"
    }

    private val repository = ValrezaRepository.getInstance()
    private val api = ValrezaApi.getInstance()

    /**
     * These strings are read once, when the view model is built, so they use the resources and
     * locale in effect at that moment.
     */
    private val addSuccessMessage = context.getString(R.string.sns_auth_add_success)
    private val editSuccessMessage = context.getString(R.string.sns_auth_edit_success)
    private val deleteSuccessMessage = context.getString(R.string.sns_auth_del_success)

    /**
     * Only the read-only `LiveData` view is public, so values can be posted from this class alone.
     */
    private val mutableSnsAuthList = SingleLiveEvent<List<SnsAuthInfo>>()
    val snsAuthList: LiveData<List<SnsAuthInfo>> = mutableSnsAuthList

    private val mutableFacebookId = SingleLiveEvent<String>()
    val facebookId: LiveData<String> = mutableFacebookId

    private val mutableOtherNames = SingleLiveEvent<List<String>>()
    val otherNames: LiveData<List<String>> = mutableOtherNames

    /**
     * Loading is cleared in `finally`, so it resets on success, on cancellation and on failure.
     * Cancellation is only logged. API errors show a toast. Any other exception also shows a toast
     * and is sent to Sentry.
     */
    fun init() {
        setLoading(true)
        viewModelScope.valrezaLaunch {
            try {
                initialize()
            } catch (e: CancellationException) {
                Log.warnWithThrowable(getTag(), "initialize cancelled", e)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to fetch my profile, api", e)
                Toaster.showError()
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to fetch my profile", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    fun fetchSnsAccounts() = init()

    /**
     * A token from the web login registers that platform's account; the result is posted as the
     * platform's auth result.
     */
    fun postAuthResult(type: PlatformType, token: String) = registerBySocialAuth(type, token)

    fun deleteSnsAuth(type: PlatformType) = removeSnsRegistration(type)

    fun deleteOtherAuth(type: PlatformType, index: Int, oldValue: String?) = removeOtherRegistration(type, index, oldValue)

    suspend fun initialize() {
        // The work runs on the IO dispatcher, which is why every result uses `postValue` and not a
        // main-thread set.
        withContext(Dispatchers.IO) {
            val snsList = api.fetchMyProfile().user.accSnsList
            val newSnsAuthList = arrayListOf<SnsAuthInfo>()
            val newOtherNameList = arrayListOf<String>()
            // If the profile has no SNS list, nothing is posted. The `deleted == false` check also
            // drops entries whose flag is null. `map` is used only for its side effects, and its
            // result is discarded.
            snsList
                ?.filter { it.deleted == false }
                ?.map { item ->
                    val authInfo = item.toSnsAuthInfo()
                    when (authInfo.type) {
                        // Every Facebook entry that has a name posts that name. If there are
                        // several, each one is posted in turn, in list order.
                        PlatformType.FACEBOOK -> authInfo.visibleName?.let {
                            mutableFacebookId.postValue(it)
                        }
                        PlatformType.OTHER -> authInfo.visibleName?.let { newOtherNameList.add(it) }
                        else -> newSnsAuthList.add(authInfo)
                    }
                }
            // When the profile has an SNS list, both lists are posted even if empty. For example,
            // if every entry is deleted, the list stream receives an empty list.
            if (snsList != null) {
                mutableSnsAuthList.postValue(newSnsAuthList)
            }
            if (snsList != null) {
                mutableOtherNames.postValue(newOtherNameList)
            }
        }
    }

    fun registerByManualInput(
        type: PlatformType,
        authInfo: SnsAuthInfo,
        oldValue: String? = null,
        index: Int? = null
    ) {
        setLoading(true)
        viewModelScope.valrezaLaunch {
            // The platform decides which request slot holds the name. Instagram, AfreecaTV and
            // TikTok use the second slot. YouTube and OTHER use the third. An OTHER edit also
            // fills the fourth slot with the old value. Any other type gives null, so no API call
            // is made.
            val request = when (type) {
                PlatformType.INSTAGRAM, PlatformType.AFREECATV, PlatformType.TIKTOK -> {
                    RegisterSocialMediaRequest(null, authInfo.visibleName, null, null)
                }
                PlatformType.YOUTUBE -> {
                    RegisterSocialMediaRequest(null, null, authInfo.visibleName, null)
                }
                PlatformType.OTHER -> {
                    if (oldValue != null) {
                        // editing an existing entry also sends the previous value
                        RegisterSocialMediaRequest(null, null, authInfo.visibleName, oldValue)
                    } else {
                        RegisterSocialMediaRequest(null, null, authInfo.visibleName, null)
                    }
                }
                else -> null
            }

            if (request != null) {
                try {
                    api.registerSocialMedia(type.id, request)

                    if (type == PlatformType.OTHER) {
                        val name = authInfo.visibleName
                        if (name != null) {
                            // The edit path needs both `oldValue` and `index`. If `oldValue` is
                            // given without an index, the entry is posted as a new addition.
                            if (oldValue != null && index != null) {
                                postIndexValue(index, name)
                                postMessage(editSuccessMessage)
                            } else {
                                postProfile(name)
                                postMessage(addSuccessMessage)
                            }
                        } else {
                            // This is thrown after the API call has already succeeded. The generic
                            // handler below catches it, shows an error toast and reports it to
                            // Sentry.
                            throw IllegalArgumentException("Authentication info is missing")
                        }
                    } else {
                        postAuthResult(type, authInfo)
                        postMessage(if (oldValue != null) editSuccessMessage else addSuccessMessage)
                    }
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable(getTag(), "error while registerSocialMedia, api", e)
                    // For API errors, the toast shows the description supplied by the server, if
                    // there is one.
                    Toaster.showError(e.apiError?.desc)
                } catch (e: CancellationException) {
                    Log.warnWithThrowable(getTag(), "registerSocialMedia cancelled", e)
                } catch (e: Exception) {
                    Log.errorWithThrowable(getTag(), "error while registerSocialMedia", e)
                    Toaster.showError()
                    ValrezaSentry.capture(e)
                }
            }
            // This runs after success, after a caught failure, and when no request was built,
            // because both catch blocks handle the exceptions here.
            setLoading(false)
        }
    }

    /**
     * Unlike the other methods, this one does not touch the loading state and catches nothing, so
     * the caller must handle errors. The Facebook id is posted only when the response includes
     * one.
     */
    suspend fun registerFacebook(token: String) {
        val request = RegisterSocialMediaRequest(token, null, null, null)
        val response = api.registerSocialMedia("facebook", request)
        response.user.accFbId?.let {
            mutableFacebookId.postValue(it)
        }
    }

    fun removeOtherRegistration(
        type: PlatformType,
        index: Int,
        oldValue: String?
    ) {
        Log.debug(getTag(), "removeOtherRegistration: oldValue: $oldValue")
        setLoading(true)
        viewModelScope.valrezaLaunch {
            try {
                // `oldValue` is sent as `nameUrl` to pick which "other" entry to delete. After
                // that, `postPosition` receives the list index.
                api.deleteSocialMedia(
                    socialMedia = type.id,
                    request = DeleteSocialMediaRequest(oldLink = oldValue)
                )
                postPosition(index, oldValue)
                postMessage(deleteSuccessMessage)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to remove: $type, api", e)
                Toaster.showError(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(getTag(), "remove cancelled: $type", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to remove: $type", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    fun removeSnsRegistration(type: PlatformType) {
        setLoading(true)
        viewModelScope.valrezaLaunch {
            try {
                // No `nameUrl` is sent here, unlike `removeOtherRegistration`.
                api.deleteSocialMedia(
                    socialMedia = type.id,
                    request = DeleteSocialMediaRequest(oldLink = null)
                )
                // A Facebook removal clears the Facebook id stream by posting null. Every other
                // platform is cleared through `postAuthResult` with null auth info.
                if (type == PlatformType.FACEBOOK) {
                    mutableFacebookId.postValue(null)
                } else {
                    postAuthResult(type, null)
                }
                postMessage(deleteSuccessMessage)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to remove: $type, api", e)
                Toaster.showError(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(getTag(), "remove cancelled: $type", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to remove: $type", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }
}
