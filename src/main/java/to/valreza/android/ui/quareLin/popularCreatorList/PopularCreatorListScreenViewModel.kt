/*
 * Backs the popular-creator list of the membership plan generator. The list type comes from the
 * "target" navigation argument; the creators of that type are loaded once, with the loading layer
 * up meanwhile, and a failed load is shown as an error message. Tapping a creator asks to open
 * their wall and the guide button asks to open the membership plan guide, each as a nullable side
 * effect the screen clears once it has acted on it.
 */
package to.valreza.android.ui.quareLin.popularCreatorList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.quareLin.QuareLinInfoRepository
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListItemUi
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenSideEffect
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenUiData
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenUiIntent
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenUiState
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListState
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ValrezaUrl

/**
 * The screen reads uiState, sideEffect and uiMessageEvent and reports taps through onIntent. After
 * acting on a side effect or a message it must call setSideEffectHandled or
 * setMessageEventHandled, or the value stays set.
 */
@HiltViewModel
class PopularCreatorListScreenViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val quareLinInfoRepo: QuareLinInfoRepository,
) : AndroidViewModel(application), PopularCreatorListState {

    /**
     * The value is read once, at construction. It is null when the argument is absent, and then
     * load returns at once, so the list keeps its default data and the loading flag is never
     * raised.
     */
    private val target: PopularCreatorListTarget? = savedStateHandle["target"]

    private val uiData = MutableStateFlow(PopularCreatorListScreenUiData())

    /**
     * Every change to uiData is turned into a UI state by toUiState. Eagerly starts the mapping
     * with the view model, not with the first collector, so a late collector gets the latest state
     * instead of the default initial value.
     */
    override val uiState: StateFlow<PopularCreatorListScreenUiState> = uiData
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PopularCreatorListScreenUiState())

    /**
     * This is a StateFlow, not a one-shot stream, so the effect is still there for a collector
     * that comes back later. A new effect that compares equal to the one still held does not
     * notify collectors, which is why the screen clears it after use.
     */
    private val _sideEffect = MutableStateFlow<PopularCreatorListScreenSideEffect?>(null)
    override val sideEffect: StateFlow<PopularCreatorListScreenSideEffect?> = _sideEffect.asStateFlow()

    /**
     * Kept until setMessageEventHandled clears it, in the same way as the side effect.
     */
    private val _uiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiMessageEvent.asStateFlow()

    init {
        // Loading runs once for each view model instance, so a configuration change does not fetch
        // the list again.
        load()
    }

    private fun load() {
        val type = target?.type ?: return
        // The work runs on the IO dispatcher. MutableStateFlow.update applies each copy
        // atomically, so updating from that thread is fine.
        viewModelScope.launch(ioDispatcher) {
            uiData.update { it.copy(isInitializeOnProgress = true) }
            try {
                // Each repository entry is copied field by field into a UI item, keeping the
                // repository's order.
                val items = quareLinInfoRepo.getQuareLinPopularCreatorList(type).map { item ->
                    PopularCreatorListItemUi(
                        uid = item.uid,
                        profileImageUrl = item.profileImageUrl,
                        title = item.title,
                        description = item.description,
                    )
                }
                // The items are replaced only on success. After a failure the list keeps what it
                // had, which is the empty default on the first load.
                uiData.update { it.copy(items = items) }
            } catch (e: Exception) {
                // Only a ValrezaApiErrorException supplies a text, its apiError.desc. Any other
                // exception produces Error(null), and the screen decides what to show for that.
                _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(
                    (e as? ValrezaApiErrorException)?.apiError?.desc
                )
            } finally {
                // Runs on both success and failure, so the loading layer is always taken down.
                uiData.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }

    override fun onIntent(intent: PopularCreatorListScreenUiIntent) {
        when (intent) {
            is PopularCreatorListScreenUiIntent.OnClickItem ->
                _sideEffect.value = PopularCreatorListScreenSideEffect.GoToCreatorWall(intent.item.uid)

            is PopularCreatorListScreenUiIntent.OnClickMembershipGuideButton -> {
                // When the guide URI cannot be built, no side effect is set and the tap has no
                // effect.
                val uri = ValrezaUrl.getInstance().settingPlanGuide.uri() ?: return
                _sideEffect.value = PopularCreatorListScreenSideEffect.OpenBrowserCustomTab(uri)
            }
        }
    }

    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    override fun setMessageEventHandled() {
        _uiMessageEvent.value = null
    }
}
