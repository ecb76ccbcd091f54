/*
 * Fetches a rank list once, when the view model is created, and publishes it through two read-only
 * StateFlows: one carries the loading and empty flags, the other carries the entries mapped to
 * Achievement items. The fetch runs on the IO dispatcher through valrezaLaunch in viewModelScope.
 * The loading flag is raised before the repository call and lowered in finally, so it ends false
 * whether the call succeeds or throws.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.repo.rank.RankRepositoryV2
import to.valreza.android.ui.model.mypage.achievements.Achievement
import to.valreza.android.ui.model.rank.MyRankListUiState
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class MyRankListViewModel @Inject constructor(
    app: Application,
    private val rankRepositoryV2: RankRepositoryV2,
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "MyRankListVM"
    }

    private val mutableUiState = MutableStateFlow(
        MyRankListUiState()
    )
    val uiState = mutableUiState.asStateFlow()

    private val mutableAchievements = MutableStateFlow<List<Achievement>>(emptyList())
    val achievements = mutableAchievements.asStateFlow()

    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            setLoading(true)

            try {
                val response = rankRepositoryV2.fetchRankList().orEmpty()

                // Each rank becomes one Achievement with the same fields, and a null isMisaTo
                // counts as false. The new list replaces the previous value as a whole.
                mutableAchievements.value = response.map { rank ->
                    Achievement(
                        creatorUid = rank.celebrityUid,
                        creatorName = rank.celebrityName,
                        creatorProfileUrl = rank.celebrityProfileUrl,
                        rank = rank.rank,
                        isMisaTo = rank.isMisaTo == true,
                    )
                }

                // isEmpty comes from the raw response, so an empty response sets it true alongside
                // an empty achievements list.
                mutableUiState.update {
                    it.copy(
                        isListEmpty = response.isEmpty(),
                    )
                }
            } catch (e: ValrezaApiErrorException) {
                // API errors are only logged, while any other exception is also sent to Sentry. On
                // either failure, achievements and isEmpty keep their earlier values.
                Log.errorWithThrowable(TAG, "initialize failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        mutableUiState.update {
            it.copy(
                isLoading = loading,
            )
        }
    }
}
