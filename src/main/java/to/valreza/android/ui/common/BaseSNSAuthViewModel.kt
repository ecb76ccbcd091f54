/*
 * Links, lists and unlinks a user's social media accounts for a screen that shows platform rows
 * followed by other items. Saved state from the SavedStateHandle seeds a fixed list of six
 * platform rows and the other-item list. State reaches the UI through LiveData: one-shot
 * SingleLiveEvent streams for messages, auth results, positions and index values, and
 * MutableLiveData for the account map, other items and the loading flag. deleteSocialAuth and
 * registerBySocialAuth call the API in viewModelScope, report through postAuthResult and a success
 * message, and clear the loading flag however they end.
 */
package to.valreza.android.ui.common

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.DeleteSocialMediaRequest
import to.valreza.android.api.model.RegisterSocialMediaRequest
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.PlatformType
import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

open class BaseSNSAuthViewModel(
    app: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {
    val context: Context = app.applicationContext

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()

    private val api = ValrezaApi.getInstance()

    /**
     * The success texts are resolved once, at construction, from the application context.
     */
    private val addSuccessMsg: String = context.getString(R.string.sns_auth_add_success)
    private val editSuccessMsg: String = context.getString(R.string.sns_auth_edit_success)
    private val deleteSuccessMsg: String = context.getString(R.string.sns_auth_del_success)

    /**
     * Read once at construction and used to fill the value of each platform row and the live map
     * below; null when nothing was saved under the key, which leaves every row value null.
     */
    private val savedSnsAuthMap = savedStateHandle.get<Map<PlatformType, SnsAuthInfo>>(KEY_SNS_AUTH_MAP)
    private val otherAuthList =
        savedStateHandle.get<List<SwitchToCelebButtonItem.OtherItem>>(KEY_OTHER_AUTH_LIST)

    /**
     * sns 인증 가능 항목
     */
    val snsItems: List<SwitchToCelebButtonItem.SnsItem> = listOf(
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_instagram,
            platform = PlatformType.INSTAGRAM,
            id = savedSnsAuthMap?.get(PlatformType.INSTAGRAM)?.visibleName
        ),
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_twitter,
            platform = PlatformType.TWITTER,
            id = savedSnsAuthMap?.get(PlatformType.TWITTER)?.visibleName
        ),
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_youtube,
            platform = PlatformType.YOUTUBE,
            id = savedSnsAuthMap?.get(PlatformType.YOUTUBE)?.visibleName
        ),
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_twitch,
            platform = PlatformType.TWITCH,
            id = savedSnsAuthMap?.get(PlatformType.TWITCH)?.visibleName
        ),
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_afreeca,
            platform = PlatformType.AFREECATV,
            id = savedSnsAuthMap?.get(PlatformType.AFREECATV)?.visibleName
        ),
        SwitchToCelebButtonItem.SnsItem(
            logo = R.drawable.ic_sns_auth_tiktok,
            platform = PlatformType.TIKTOK,
            id = savedSnsAuthMap?.get(PlatformType.TIKTOK)?.visibleName
        )
    )


    /**
     * Each SingleLiveEvent stream carries a one-shot event, while the MutableLiveData fields below
     * hold state.
     */
    private val messageData = SingleLiveEvent<String>()
    val message: LiveData<String> = messageData

    private val authResultData = SingleLiveEvent<Pair<PlatformType, SnsAuthInfo?>>()
    val authResult: LiveData<Pair<PlatformType, SnsAuthInfo?>> = authResultData

    /**
     * Starts from the map restored above, or an empty map when none was saved, and putSnsAuth and
     * removeSnsAuth build on whatever value it currently holds.
     */
    private val snsAuthMapData = MutableLiveData(savedSnsAuthMap ?: emptyMap<PlatformType, SnsAuthInfo>())
    val snsAuthMapLive: LiveData<Map<PlatformType, SnsAuthInfo>> = snsAuthMapData

    private val profileData = SingleLiveEvent<String>()
    val profileLive: LiveData<String> = profileData

    private val positionData = SingleLiveEvent<Int>()
    val positionLive: LiveData<Int> = positionData

    private val indexValueData = SingleLiveEvent<Pair<Int, String>>()
    val indexValueLive: LiveData<Pair<Int, String>> = indexValueData

    private val otherItemsData = MutableLiveData(otherAuthList ?: emptyList())
    val otherItemsLive: LiveData<List<SwitchToCelebButtonItem.OtherItem>> = otherItemsData

    private val loadingData = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = loadingData

    /**
     * The same streams under the names the SNS-auth fragments observe; a posted profile is the
     * other item just added.
     */
    val snsAuthMap: LiveData<Map<PlatformType, SnsAuthInfo>> get() = snsAuthMapLive
    val profile: LiveData<String> get() = profileLive
    val addedOtherItem: LiveData<String> get() = profileLive
    val position: LiveData<Int> get() = positionLive
    val indexValue: LiveData<Pair<Int, String>> get() = indexValueLive
    val otherItems: LiveData<List<SwitchToCelebButtonItem.OtherItem>> get() = otherItemsLive
    val loading: LiveData<Boolean> get() = loadingLive


    /**
     * Saving to the SavedStateHandle before posting keeps the stored list in step with what
     * observers receive, so a restored view model starts from the last list set.
     */
    fun setOtherItems(items: List<SwitchToCelebButtonItem.OtherItem>) {
        savedStateHandle[KEY_OTHER_AUTH_LIST] = items
        otherItemsData.postValue(items)
    }

    /**
     * The only writer of the live map; it also stores the map under KEY_SNS_AUTH_MAP.
     */
    private fun setSnsAuthMap(map: Map<PlatformType, SnsAuthInfo>) {
        savedStateHandle[KEY_SNS_AUTH_MAP] = map
        snsAuthMapData.postValue(map)
    }

    fun postMessage(message: String) {
        messageData.postValue(message)
    }


    fun postProfile(profile: String) {
        profileData.postValue(profile)
    }


    /**
     * Works on a mutable copy so the map already held by the LiveData is never changed in place;
     * when the LiveData has no value, nothing is stored.
     */
    fun putSnsAuth(type: PlatformType, authInfo: SnsAuthInfo) {
        val snsAuthMap = snsAuthMapLive.value?.toMutableMap()
        if (snsAuthMap != null) {
            snsAuthMap[type] = authInfo
            setSnsAuthMap(snsAuthMap)
        }
    }

    /**
     * Same copy-then-store path as putSnsAuth; removing a type that is absent still stores and
     * posts an unchanged map.
     */
    fun removeSnsAuth(type: PlatformType) {
        val snsAuthMap = snsAuthMapLive.value?.toMutableMap()
        if (snsAuthMap != null) {
            snsAuthMap.remove(type)
            setSnsAuthMap(snsAuthMap)
        }
    }

    /**
     * A null authInfo means the account for that type was unlinked, as deleteSocialAuth posts.
     */
    fun postAuthResult(type: PlatformType, authInfo: SnsAuthInfo?) {
        Log.debug(getTag(), "type: $type, value: $authInfo")
        authResultData.postValue(type to authInfo)
    }

    /**
     * Turns a position in the combined list into an index into the other items by skipping the six
     * platform rows, so position 8 becomes 2 and position 3 becomes -3.
     */
    fun postPosition(idx: Int, oldValue: String?) {
        val index = idx - snsItems.size
        positionData.postValue(index)
    }

    /**
     * Uses the same offset as postPosition, so index 7 with value "a" posts 1 to "a".
     */
    fun postIndexValue(index: Int, value: String) {
        indexValueData.postValue((index - snsItems.size) to value)
    }

    /**
     * Assigns the value directly instead of posting it, so observers see the change at once.
     */
    fun setLoading(isLoading: Boolean) {
        loadingData.value = isLoading
    }


    suspend fun fetchOauthToken(oauthProvider: OauthProvider): String {
        return repository.getOauthUrl(oauthProvider).orEmpty()
    }

    /**
     * The loading flag is set before the coroutine starts so the UI shows progress for the whole
     * call.
     */
    fun deleteSocialAuth(type: PlatformType) {
        setLoading(true)
        viewModelScope.valrezaLaunch {
            try {
                api.deleteSocialMedia(type.id, DeleteSocialMediaRequest(null))
                // Reached only when the delete call returns normally; a thrown error skips both
                // the result and the success message.
                postAuthResult(type, null)
                postMessage(deleteSuccessMsg)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to deleteSocialAuth ${type.id}, api", e)
                Toaster.showError(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(getTag(), "deleteSocialAuth cancelled ${type.id}", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to deleteSocialAuth ${type.id}", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    fun registerBySocialAuth(type: PlatformType, token: String) {
        setLoading(true)
        viewModelScope.valrezaLaunch {
            try {
                val resp = api.registerSocialMedia(type.id, RegisterSocialMediaRequest(token))
                // Takes the first linked account of the requested type from the returned user; a
                // null list or no match leads to the default error toast instead of a result.
                val sns = resp.user.accSnsList?.firstOrNull { it.type == type }
                if (sns != null) {
                    val authInfo = sns.toSnsAuthInfo()
                    // The posted type comes from the converted account info rather than the
                    // requested type, though the filter above makes them equal.
                    postAuthResult(authInfo.type, authInfo)
                    postMessage(addSuccessMsg)
                } else {
                    Toaster.showError(context.getString(R.string.default_error_message))
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to registerBySocialAuth ${type.id}, api", e)
                Toaster.showError(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(getTag(), "registerBySocialAuth cancelled ${type.id}", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to registerBySocialAuth ${type.id}", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Keys under which the account map and the other-item list are kept in the SavedStateHandle.
     */
    companion object {
        private const val TAG = "BaseSNSAuthVM"
        private const val KEY_SNS_AUTH_MAP = "snsAuthMap"
        private const val KEY_OTHER_AUTH_LIST = "otherAuthList"
    }
}
