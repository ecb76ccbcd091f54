/*
 * Backs the creator-setting profile editor screen by wrapping a shared profile-editor state built
 * by a delegate and adding the creator-setting navigation on top. The delegate owns the text
 * inputs, image selection and submission, and it persists its values through
 * SavedStateHandle-backed stores. Side effects and message events from the delegate are consumed,
 * marked handled there, and republished on this view model's own flows. A submission is followed
 * by a reload of the creator-setting progress, which picks the next destination. The screen reads
 * uiState, sideEffect and uiMessageEvent, sends intents through onIntent, and must call the
 * matching handled method after acting on each effect or message.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import accessor.ValueAccessor as ValueStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.di.factory.IoDispatcher
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorSideEffect
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorState
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorUiData
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorUiState
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorSideEffect
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorState
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

/**
 * Both the UI and the Hilt-injected repository meet here: onIntent goes straight to the delegate,
 * while the progress repository is read only after the delegate reports a submission.
 */
@HiltViewModel
class QuareLinProfileEditorViewModel
@Inject
constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val quareLinStateRepo: QuareLinStateSource,
    creatorProfileEditorStateDelegate: CreatorProfileEditorStateDelegate,
) : AndroidViewModel(app),
    QuareLinCreatorProfileEditorState {
    // Keys under which the delegate's stores read and write SavedStateHandle entries; each key is
    // used by exactly one store below.
    companion object {
        const val NICKNAME_INPUT_KEY = "nicknameInput"
        const val USERNAME_INPUT_KEY = "usernameInput"
        const val BIO_INPUT_KEY = "bioInput"
        const val COVER_IMAGE_KEY = "coverImage"
        const val PROFILE_IMAGE_KEY = "profileImage"
    }

    // Editor inputs and selected images are kept in the saved state handle.
    private val creatorProfileEditorState: CreatorProfileEditorState =
        creatorProfileEditorStateDelegate.createState(
            viewModelScope = viewModelScope,
            savedNicknameInput =
                object : ValueStore<String> {
                    // Returns null until the delegate has stored a value under this key.
                    override fun get(): String? = savedStateHandle[NICKNAME_INPUT_KEY]

                    override fun set(value: String) {
                        savedStateHandle[NICKNAME_INPUT_KEY] = value
                    }
                },
            savedUsernameInput =
                object : ValueStore<String> {
                    override fun get(): String? = savedStateHandle[USERNAME_INPUT_KEY]

                    override fun set(value: String) {
                        savedStateHandle[USERNAME_INPUT_KEY] = value
                    }
                },
            savedBioInput =
                object : ValueStore<String> {
                    override fun get(): String? = savedStateHandle[BIO_INPUT_KEY]

                    override fun set(value: String) {
                        savedStateHandle[BIO_INPUT_KEY] = value
                    }
                },
            savedCoverImage =
                object : ValueStore<ProfileImageConfig.Local> {
                    // Only locally picked images (ProfileImageConfig.Local) go through these
                    // stores, under their own keys, separate from the text inputs.
                    override fun get(): ProfileImageConfig.Local? = savedStateHandle[COVER_IMAGE_KEY]

                    override fun set(value: ProfileImageConfig.Local) {
                        savedStateHandle[COVER_IMAGE_KEY] = value
                    }
                },
            savedProfileImage =
                object : ValueStore<ProfileImageConfig.Local> {
                    override fun get(): ProfileImageConfig.Local? = savedStateHandle[PROFILE_IMAGE_KEY]

                    override fun set(value: ProfileImageConfig.Local) {
                        savedStateHandle[PROFILE_IMAGE_KEY] = value
                    }
                },
        )
    // These are the delegate's own input holders, not copies, so edits made through them go
    // straight into the delegate state.
    override val usernameInput: State<TextFieldValue> = creatorProfileEditorState.usernameInput
    override val nicknameInput: State<TextFieldValue> = creatorProfileEditorState.nicknameInput
    override val bioInput: State<TextFieldValue> = creatorProfileEditorState.bioInput
    // Holds the creator-setting extras, such as the loading flag set around the post-submit
    // progress check.
    private val mutableUiData = MutableStateFlow(QuareLinCreatorProfileEditorUiData())
    // Merges the delegate's UI state with the local data on every change from either source;
    // Eagerly starts collecting at construction, and the default initial value is shown until both
    // sources have emitted.
    override val uiState: StateFlow<QuareLinCreatorProfileEditorUiState> =
        combine(
            creatorProfileEditorState.uiState,
            mutableUiData,
        ) { state, data -> data.toUiState(state) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = QuareLinCreatorProfileEditorUiState(),
        )
    // Holds one pending effect, or null when none is waiting; it stays set until the screen calls
    // setSideEffectHandled.
    private val mutableSideEffect: MutableStateFlow<QuareLinCreatorProfileEditorSideEffect?> = MutableStateFlow(null)
    override val sideEffect: StateFlow<QuareLinCreatorProfileEditorSideEffect?> =
        mutableSideEffect.asStateFlow()
    private val mutableUiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> =
        mutableUiMessageEvent.asStateFlow()

    // Placed after the property declarations so the delegate state and the local flows already
    // exist when the observers subscribe.
    init {
        initSideEffectObserver()
        initUiMessageObserver()
    }

    // Translates each delegate side effect into the creator-setting one, except OnSubmitted, which
    // starts the progress check instead of being forwarded.
    private fun initSideEffectObserver() {
        creatorProfileEditorState.sideEffect.onEach {
            // Null means the delegate has nothing pending, so it is skipped.
            if (it == null) return@onEach
            // The effect is marked handled in the delegate before branching, so the delegate never
            // keeps an effect this view model has already taken over.
            creatorProfileEditorState.setSideEffectHandled()
            when (it) {
                is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageTakePhoto -> {
                    mutableSideEffect.value =
                        QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageTakePhoto
                }

                is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageSelectFromAlbum -> {
                    mutableSideEffect.value =
                        QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageSelectFromAlbum
                }

                is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageTakePhoto -> {
                    mutableSideEffect.value =
                        QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageTakePhoto
                }

                is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageSelectFromAlbum -> {
                    mutableSideEffect.value =
                        QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageSelectFromAlbum
                }

                is CreatorProfileEditorSideEffect.OnSubmitted -> {
                    // No effect is published here; onSubmitted publishes one later, once it knows
                    // where to go.
                    onSubmitted()
                }

                is CreatorProfileEditorSideEffect.Quit -> {
                    mutableSideEffect.value =
                        QuareLinCreatorProfileEditorSideEffect.Quit
                }
            }
        }.valrezaLaunchIn(viewModelScope)
    }

    // Messages are passed on unchanged; only their ownership moves from the delegate to this view
    // model.
    private fun initUiMessageObserver() {
        creatorProfileEditorState.uiMessageEvent.onEach {
            if (it == null) return@onEach
            creatorProfileEditorState.setMessageEventHandled()
            mutableUiMessageEvent.value = it
        }.valrezaLaunchIn(viewModelScope)
    }

    // Runs on the IO dispatcher, raises the loading flag, reloads creator-setting progress and
    // turns it into the next navigation effect.
    private fun onSubmitted() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                mutableUiData.update { it.copy(isOnSubmittedOnProgress = true) }
                val quareLinState = quareLinStateRepo.loadQuareLinState()
                mutableSideEffect.value =
                    when {
                        // Profile finished and all steps finished gives GoToCompleteAll; profile
                        // finished with other steps open gives GoToComplete.
                        quareLinState.isProfileEditFinished && quareLinState.isAllFinished -> {
                            QuareLinCreatorProfileEditorSideEffect.GoToCompleteAll
                        }

                        quareLinState.isProfileEditFinished && !quareLinState.isAllFinished -> {
                            QuareLinCreatorProfileEditorSideEffect.GoToComplete
                        }

                        else -> {
                            QuareLinCreatorProfileEditorSideEffect.Quit
                        }
                    }
            } catch (e: Exception) {
                // A failed load publishes an error carrying the API error description, or a null
                // description for any other exception, and sets no side effect, so the screen
                // stays where it is.
                mutableUiMessageEvent.value =
                    DefaultUiStateMessageEvent.Error(message = (e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(getTag(this))
            } finally {
                // Runs on success and on failure alike, so the loading flag never stays raised
                // after the check ends.
                mutableUiData.update { it.copy(isOnSubmittedOnProgress = false) }
            }
        }
    }

    // All intents go to the delegate; effects caused by them come back only through the observers
    // above.
    override fun onIntent(intent: CreatorProfileEditorUiIntent) {
        creatorProfileEditorState.onIntent(intent)
    }

    override fun setSideEffectHandled() {
        // Clearing to null frees the slot for the next effect; until the screen calls this, the
        // current effect keeps being reported.
        mutableSideEffect.value = null
    }

    override fun setMessageEventHandled() {
        // Clears the current message in the same way, after the screen has shown it.
        mutableUiMessageEvent.value = null
    }
}
