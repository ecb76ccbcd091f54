/*
 * Keeps the state of a fan-ranking screen for one creator uid. The profile and its background
 * image come as LiveData from shared repositories. The chosen tab (User or MisaTo) and an AI twin
 * enabled flag are StateFlows that the UI only reads. At construction a coroutine asks MisaToApi
 * for the flag, which stays false until that call succeeds.
 */
package to.valreza.android.ui.fanRank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import misato.MisaToApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.api.model.Media
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import kotlinx.coroutines.Dispatchers

class FanRankViewModel(
    app: Application,
    uid: String,
    private val misaToEnabledRepo: MisaToApi
) : AndroidViewModel(app) {

    private val celebUid = uid

    companion object {
        const val TAG = "FanRankVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()

    val profileRepo by lazy { ProfileRepository.getInstance() }
    val profileImageRepo by lazy { ProfileImageRepository.getInstance() }

    private val selectedTabState = MutableStateFlow(RankWithMisaToSelectedTab.User)
    val selectedTab = selectedTabState.asStateFlow()

    private val misaToEnabledState = MutableStateFlow(false)
    val misaToEnabled = misaToEnabledState.asStateFlow();

    val profile: LiveData<Profile?> = profileRepo.getLiveProfile(uid)
    /**
     * A null image record maps to a null background, so observers must handle a missing image.
     */
    val backgroundImage: LiveData<Media?> = profileImageRepo.getProfileImageLiveData(uid).map {
        if (it != null) it.background else null
    }

    init {
        initMisaToEnabled()
    }

    fun setSelectedTab(tab: RankWithMisaToSelectedTab) {
        selectedTabState.value = tab
    }

    /**
     * Public, so it can be called again later to re-fetch the flag.
     */
    fun initMisaToEnabled() {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            val result = runCatching {
                misaToEnabledRepo.getEnabledMisaTo(celebUid)
            }
            // On failure the flag keeps its last value, which is false at first. logResult records
            // both outcomes.
            if (result.isSuccess) {
                misaToEnabledState.value = result.getOrThrow().enabledMisaTo
            }
            result.logResult()
        }
    }

}
