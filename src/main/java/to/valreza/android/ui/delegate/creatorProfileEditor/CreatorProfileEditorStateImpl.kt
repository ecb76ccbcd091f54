/*
 * Holds the editing state for a creator profile screen and turns UI intents into state changes,
 * side effects and background work. Text fields live in Compose MutableStates. observeInputs
 * mirrors them into a MutableStateFlow of ui data and starts validation on each change. That ui
 * data, combined with the delegate, is exposed as uiState. Each edit is also written to a
 * ValueAccessor. Side effects and message events are single pending values in StateFlows, and the
 * consumer resets them through the setXxxHandled methods. Longer work (initial load, submit,
 * validation, word reports) is handed to block factories that run through valrezaLaunch on the
 * delegate's dispatchers.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import accessor.ValueAccessor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MyProfile
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorSideEffect
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorState
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiData
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiState
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import to.valreza.android.R

internal class CreatorProfileEditorStateImpl(
    private val scope: CoroutineScope,
    override val delegate: CreatorProfileEditorStateDelegate,
    private val coverImageHolder: ValueAccessor<ProfileImageConfig.Local>,
    private val profileImageHolder: ValueAccessor<ProfileImageConfig.Local>,
    private val nicknameHolder: ValueAccessor<String>,
    private val usernameHolder: ValueAccessor<String>,
    private val bioHolder: ValueAccessor<String>,
) : CreatorProfileEditorState, EditorStateHolder {
    /**
     * Backing state for the nickname field. It is written only by onNicknameInputChanged, and
     * observeInputs reads it through nicknameInput.
     */
    val _nicknameInput: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    override val nicknameInput: State<TextFieldValue> = _nicknameInput

    val _usernameInput: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    override val usernameInput: State<TextFieldValue> = _usernameInput

    val _bioInput: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    override val bioInput: State<TextFieldValue> = _bioInput

    // The initial load's view of this state (EditorStateHolder).
    override val nicknameState get() = _nicknameInput
    override val usernameState get() = _usernameInput
    override val bioState get() = _bioInput
    override val savedNicknameInput get() = nicknameHolder
    override val savedUsernameInput get() = usernameHolder
    override val savedBioInput get() = bioHolder
    override val savedCoverImage get() = coverImageHolder
    override val savedProfileImage get() = profileImageHolder

    /**
     * Single source of raw screen data (texts, images, prohibited words, loading flag). The
     * loaders, the input observers and initialize all update it with update{} so that concurrent
     * copies are not lost.
     */
    override val uiDataState: MutableStateFlow<CreatorProfileEditorUiData> =
        MutableStateFlow(CreatorProfileEditorUiData())

    /**
     * With SharingStarted.Eagerly, collection starts in scope as soon as the object is built.
     * Readers see an empty CreatorProfileEditorUiState() until the upstream emits.
     */
    override val uiState: StateFlow<CreatorProfileEditorUiState> =
        createUiStateFlow(
            _uiDataState = uiDataState,
            delegate = delegate,
        )
            .stateIn(scope, SharingStarted.Eagerly, CreatorProfileEditorUiState())

    /**
     * Holds at most one pending effect. A StateFlow skips equal values, so the same effect set
     * twice without setSideEffectHandled in between reaches collectors only once.
     */
    val _sideEffect = MutableStateFlow<CreatorProfileEditorSideEffect?>(null)
    override val sideEffect: StateFlow<CreatorProfileEditorSideEffect?> =
        _sideEffect.asStateFlow()

    private val _uiMessageEvent =
        MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> =
        _uiMessageEvent.asStateFlow()

    /**
     * This block must stay below every property declaration, because initialize launches work that
     * touches uiDataState and _uiMessageEvent.
     */
    init {
        initialize()
    }

    /**
     * Entry point for all user actions. The input observers also route their validations through
     * here rather than calling the validators directly.
     */
    override fun onIntent(intent: CreatorProfileEditorUiIntent) {
        when (intent) {
            is CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageCamera -> openCoverImageCamera()
            is CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageAlbum -> openCoverImageAlbum()
            is CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageCamera -> openProfileImageCamera()
            is CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageAlbum -> openProfileImageAlbum()
            is CreatorProfileEditorUiIntent.OnSelectedCoverImage -> onCoverImageSelected(intent.media)
            is CreatorProfileEditorUiIntent.OnSelectedProfileImage -> onProfileImageSelected(intent.media)
            is CreatorProfileEditorUiIntent.OnNicknameInputChanged -> onNicknameInputChanged(intent.value)
            is CreatorProfileEditorUiIntent.OnUsernameInputChanged -> onUsernameInputChanged(intent.value)
            is CreatorProfileEditorUiIntent.OnBioInputChanged -> onBioInputChanged(intent.value)
            is CreatorProfileEditorUiIntent.ValidateNickname -> validateNickname(intent.nickname)
            is CreatorProfileEditorUiIntent.ValidateUsername -> validateUsername(intent.username)
            is CreatorProfileEditorUiIntent.ValidateBio -> validateBio(intent.bio)
            is CreatorProfileEditorUiIntent.Submit -> submit()
            is CreatorProfileEditorUiIntent.Quit -> quit()
        }
    }

    /**
     * Runs the loaded config block inside coroutineScope, so this call suspends until the block
     * and any children it starts have finished, and their failures are rethrown to the caller.
     */
    suspend fun loadConfig() {
        coroutineScope(
            loadConfigBlock(
                creatorProfileEditorState = this@CreatorProfileEditorStateImpl,
                nicknameHolder = nicknameHolder,
                usernameHolder = usernameHolder,
                bioHolder = bioHolder,
                delegate = delegate,
                coverImageHolder = coverImageHolder,
                profileImageHolder = profileImageHolder,
            )
        )
    }

    suspend fun loadProhibitedWords() {
        // Replaces the whole prohibited word list in the ui data; it does not merge with an
        // earlier list.
        val words = delegate.prohibitedWordsRepo.getProhibitedWords()
        uiDataState.update { it.copy(prohibitedWords = words) }
    }

    // Mirrors every text input into the ui data and re-validates it on each change.
    fun observeInputs() {
        // snapshotFlow emits the current value on collection and then on every change.
        // TextFieldValue equality covers the selection too, so moving the cursor in "abc" re-emits
        // and re-validates the same text. Because flowOn sits after onEach, the update and the
        // intent dispatch run on Dispatchers.Default.
        snapshotFlow { nicknameInput.value }
            .onEach { value ->
                uiDataState.update { it.copy(nicknameInput = value.text) }
                onIntent(CreatorProfileEditorUiIntent.ValidateNickname(value.text))
            }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(scope)

        snapshotFlow { usernameInput.value }
            .onEach { value ->
                uiDataState.update { it.copy(usernameInput = value.text) }
                onIntent(CreatorProfileEditorUiIntent.ValidateUsername(value.text))
            }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(scope)

        snapshotFlow { bioInput.value }
            .onEach { value ->
                uiDataState.update { it.copy(bioInput = value.text) }
                onIntent(CreatorProfileEditorUiIntent.ValidateBio(value.text))
            }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(scope)
    }

    /**
     * Called from init, so loading begins at construction on the IO dispatcher.
     */
    private fun initialize() {
        scope.valrezaLaunch(delegate.ioDispatcher) {
            try {
                // supervisorScope keeps one failing child from cancelling its siblings. An
                // exception thrown by the block itself still lands in the catch below.
                supervisorScope(initializeBlock(this@CreatorProfileEditorStateImpl))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only API errors carry a description. Any other exception still emits an Error
                // event, but with a null message.
                val description = (e as? ValrezaApiErrorException)?.apiError?.desc
                emitErrorMessage(description)
                e.logThrowable(this.getTag())
            } finally {
                // The loading flag is cleared whatever the outcome.
                uiDataState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    private fun submit() {
        // The submit work comes fully from submitBlock; this method only chooses the IO
        // dispatcher.
        scope.valrezaLaunch(delegate.ioDispatcher, block = submitBlock(this, delegate))
    }

    private fun quit() {
        // Effects overwrite each other. Setting Quit while a cropper effect is still unhandled
        // replaces that effect.
        _sideEffect.value = CreatorProfileEditorSideEffect.Quit
    }

    private fun openCoverImageCamera() {
        _sideEffect.value = CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageTakePhoto
    }

    private fun openCoverImageAlbum() {
        _sideEffect.value = CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageSelectFromAlbum
    }

    private fun openProfileImageCamera() {
        _sideEffect.value = CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageTakePhoto
    }

    private fun openProfileImageAlbum() {
        _sideEffect.value = CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageSelectFromAlbum
    }

    private fun onCoverImageSelected(media: SelectedMedia) {
        // The chosen media is wrapped as a local config and written first to the ui data, for
        // display, and then to the holder.
        val local = ProfileImageConfig.Local(media)
        uiDataState.update { it.copy(coverImage = local) }
        coverImageHolder.set(local)
    }

    private fun onProfileImageSelected(media: SelectedMedia) {
        val local = ProfileImageConfig.Local(media)
        uiDataState.update { it.copy(profileImage = local) }
        profileImageHolder.set(local)
    }

    private fun onNicknameInputChanged(value: TextFieldValue) {
        // Writing the Compose state is what triggers the nickname observer in observeInputs. The
        // holder gets the plain text only, without selection.
        _nicknameInput.value = value
        nicknameHolder.set(value.text)
    }

    private fun onUsernameInputChanged(value: TextFieldValue) {
        _usernameInput.value = value
        usernameHolder.set(value.text)
    }

    private fun onBioInputChanged(value: TextFieldValue) {
        _bioInput.value = value
        bioHolder.set(value.text)
    }

    private fun validateNickname(nickname: String) {
        // Every call starts its own coroutine on the default dispatcher, and an earlier validation
        // is not cancelled here. Fast typing can therefore leave several validations running at
        // the same time.
        scope.valrezaLaunch(
            context = delegate.defaultDispatcher,
            block = validateNicknameBlock(this, nickname, delegate)
        )
    }

    private fun validateUsername(username: String) {
        scope.valrezaLaunch(
            context = delegate.defaultDispatcher,
            block = validateUsernameBlock(delegate, this, username)
        )
    }

    private fun validateBio(bio: String) {
        scope.valrezaLaunch(
            context = delegate.defaultDispatcher,
            block = validateBioBlock(this, bio, delegate)
        )
    }

    /**
     * Sends the given words through the reporting block on the IO dispatcher. The call returns at
     * once, before any report is done.
     */
    fun reportProhibitedWords(words: List<String>) {
        scope.valrezaLaunch(
            context = delegate.ioDispatcher,
            block = reportUsedProhibitedWordsBlock(delegate, words)
        )
    }

    /**
     * Must be called after the consumer acts on an effect. Otherwise a repeated identical effect
     * is never delivered.
     */
    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    override fun setMessageEventHandled() {
        _uiMessageEvent.value = null
    }

    /**
     * Sets a new Error event even when message is null. The event stays pending until
     * setMessageEventHandled clears it.
     */
    fun emitErrorMessage(message: String?) {
        _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun saveProfile(payload: MyProfile) {
        // If updateMe throws, the own profile image is not synced again. The failure is only
        // logged and is not rethrown to the caller.
        runCatching {
            delegate.valrezaRepo.updateMe(payload)
            delegate.profileImageRepo.syncMyProfileImage()
        }.logResult(getTag())
    }
}

// The coroutine bodies this state launches: loading the config with the saved inputs, the initial
// load, the submit, checking each text input against the loaded prohibited words (found words are
// highlighted where the field shows them, give the field an error, and are reported once when they
// change) and reporting used words; createUiStateFlow maps the raw data to the screen state.
// CreatorProfileEditorInvoke is this state as the block bodies written as its extensions see it.

internal typealias CreatorProfileEditorInvoke = CreatorProfileEditorStateImpl

internal fun createUiStateFlow(
    _uiDataState: MutableStateFlow<CreatorProfileEditorUiData>,
    delegate: CreatorProfileEditorStateDelegate,
): Flow<CreatorProfileEditorUiState> = _uiDataState.map { it.toUiState(delegate.context) }

internal fun loadConfigBlock(
    creatorProfileEditorState: CreatorProfileEditorStateImpl,
    nicknameHolder: ValueAccessor<String>,
    usernameHolder: ValueAccessor<String>,
    bioHolder: ValueAccessor<String>,
    delegate: CreatorProfileEditorStateDelegate,
    coverImageHolder: ValueAccessor<ProfileImageConfig.Local>,
    profileImageHolder: ValueAccessor<ProfileImageConfig.Local>,
): suspend CoroutineScope.() -> Unit = {
    delegate.getConfig(
        state = creatorProfileEditorState,
        savedNicknameInput = nicknameHolder,
        savedUsernameInput = usernameHolder,
        savedBioInput = bioHolder,
        savedCoverImage = coverImageHolder,
        savedProfileImage = profileImageHolder,
    )
}

internal fun initializeBlock(state: CreatorProfileEditorStateImpl): suspend CoroutineScope.() -> Unit = {
    state.initializeBlock()
}

/**
 * delegate is the state's own, which the submit body reaches through the state.
 */
internal fun submitBlock(
    state: CreatorProfileEditorStateImpl,
    delegate: CreatorProfileEditorStateDelegate,
): suspend CoroutineScope.() -> Unit = {
    state.submitBlock(this)
}

internal fun validateNicknameBlock(
    state: CreatorProfileEditorStateImpl,
    nickname: String,
    delegate: CreatorProfileEditorStateDelegate,
): suspend CoroutineScope.() -> Unit = {
    val words = state.uiDataState.value.prohibitedWords?.validate(nickname).orEmpty()
    var applied = false
    val previous = state.uiDataState.getAndUpdate {
        applied = it.nicknameInput == nickname
        if (!applied) it else it.copy(
            nicknameInputHighlightedWords = words,
            nicknameInputErrorDescription = prohibitedWordsErrorOf(delegate, words),
        )
    }
    if (applied && words.isNotEmpty() && words != previous.nicknameInputHighlightedWords) state.reportProhibitedWords(words)
}

internal fun validateUsernameBlock(
    delegate: CreatorProfileEditorStateDelegate,
    state: CreatorProfileEditorStateImpl,
    username: String,
): suspend CoroutineScope.() -> Unit = {
    val words = state.uiDataState.value.prohibitedWords?.validate(username).orEmpty()
    var applied = false
    val previous = state.uiDataState.getAndUpdate {
        applied = it.usernameInput == username
        if (!applied) it else it.copy(usernameInputErrorDescription = prohibitedWordsErrorOf(delegate, words))
    }
    if (applied && words.isNotEmpty() && previous.usernameInputErrorDescription == null) state.reportProhibitedWords(words)
}

internal fun validateBioBlock(
    state: CreatorProfileEditorStateImpl,
    bio: String,
    delegate: CreatorProfileEditorStateDelegate,
): suspend CoroutineScope.() -> Unit = {
    val words = state.uiDataState.value.prohibitedWords?.validate(bio).orEmpty()
    var applied = false
    val previous = state.uiDataState.getAndUpdate {
        applied = it.bioInput == bio
        if (!applied) it else it.copy(
            bioInputHighlightedWords = words,
            bioInputErrorDescription = prohibitedWordsErrorOf(delegate, words),
        )
    }
    if (applied && words.isNotEmpty() && words != previous.bioInputHighlightedWords) state.reportProhibitedWords(words)
}

internal fun reportUsedProhibitedWordsBlock(
    delegate: CreatorProfileEditorStateDelegate,
    words: List<String>,
): suspend CoroutineScope.() -> Unit = {
    delegate.prohibitedWordsRepo.reportUsedProhibitedWords(words)
}

private fun prohibitedWordsErrorOf(delegate: CreatorProfileEditorStateDelegate, words: List<String>): String? =
    if (words.isEmpty()) null else delegate.context.getString(R.string.text_prohibited_words_exist)
