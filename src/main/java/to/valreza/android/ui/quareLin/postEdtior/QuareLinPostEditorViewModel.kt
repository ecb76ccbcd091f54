/*
 * Backs a creator-setting post editor screen by gathering the typed text, the chosen media and the
 * signed-in user into one uiDataState, which is mapped into the uiState the screen reads. Screen
 * events come in through onIntent and go to private handlers that update that state, set one-shot
 * side effects or start a submit. A submit builds a post request from the current state on the IO
 * dispatcher, creates the post, and then reads creator setting progress to choose where to
 * navigate. Side effects and message events stay set until the screen calls the matching handled
 * method, which clears them to null.
 */
package to.valreza.android.ui.quareLin.postEdtior

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import to.valreza.android.ui.quareLin.postEdtior.ContentInputHolder
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import mapper.PostEditorUploadItemMapper
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.post.CreatePostRequest
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.repo.post.PostCreator
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorSideEffect
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorState
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiData
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiIntent
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiState
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUploadItem
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.tag

@HiltViewModel
internal class QuareLinPostEditorViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val postCreateRepo: PostCreator,
    private val postPinRepo: PostLikeRepository,
    private val quareLinStateRepo: QuareLinStateSource,
    private val postEditorUploadItemMapper: PostEditorUploadItemMapper,
) : AndroidViewModel(app),
    QuareLinPostEditorState {

    companion object {
        /**
         * Key under which contentInputHolder writes the plain editor text into the
         * SavedStateHandle.
         */
        const val CONTENT_INPUT_KEY = "contentInput"
    }

    /**
     * Created on first use, which happens during init because initMeObserver reads
     * authUserLiveData from it.
     */
    private val repo: ValrezaRepository by lazy { ValrezaRepository.getInstance() }

    /**
     * Reads and writes only the String text through the saved-state key, so cursor and selection
     * are not kept there.
     */
    private val contentInputHolder = object : ContentInputHolder<String>() {
        override fun get(): String? {
            return savedStateHandle[CONTENT_INPUT_KEY]
        }

        override fun set(value: String) {
            savedStateHandle[CONTENT_INPUT_KEY] = value
        }
    }

    /**
     * Holds the full TextFieldValue, including selection, and is written only by
     * updateContentInput. It is exposed read-only as contentInput.
     */
    private val contentInputMutableState =
        mutableStateOf(TextFieldValue(""))

    // region Provided UiState
    override val contentInput: State<TextFieldValue> = contentInputMutableState

    /**
     * Single source of editor data. Every handler changes it through update or getAndUpdate, so
     * changes from the main thread and from the IO submit job are applied as atomic
     * compare-and-set steps.
     */
    private val uiDataState = MutableStateFlow(
        QuareLinPostEditorUiData(),
    )

    /**
     * Started eagerly, so the mapping runs from construction and uiState follows uiDataState even
     * before the screen collects it.
     */
    override val uiState: StateFlow<QuareLinPostEditorUiState> = uiDataState.map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = QuareLinPostEditorUiState(),
        )

    /**
     * Holds at most one pending side effect, so a newer value overwrites one the screen has not
     * handled yet.
     */
    private val sideEffectState =
        MutableStateFlow<QuareLinPostEditorSideEffect?>(null)
    override val sideEffect: StateFlow<QuareLinPostEditorSideEffect?> =
        sideEffectState.asStateFlow()

    /**
     * Same one-slot rule as sideEffectState: a new message replaces an unhandled one.
     */
    private val uiMessageEventState =
        MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> =
        uiMessageEventState.asStateFlow()
    // endregion

    private val submitJob = AtomicReference<Job?>(null)

    /**
     * snapshotFlow emits whenever the Compose text state changes, and only its text is copied into
     * uiDataState, which is the text a submit sends.
     */
    private fun initInputObserver() {
        snapshotFlow { contentInput.value }
            .onEach { value ->
                uiDataState.update { it.copy(contentInput = value.text) }
            }
            .flowOn(Dispatchers.Main)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Copies each user emitted by the auth LiveData into uiDataState.me. onSubmit fails while this
     * is still null.
     */
    private fun initMeObserver() {
        repo.authUserLiveData
            .asFlow()
            .onEach { user ->
                uiDataState.update { it.copy(me = user) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initObserver() {
        initInputObserver()
        initMeObserver()
    }

    init {
        initObserver()
    }

    /**
     * Routes each intent to one handler. The media-type menu clicks and Quit only set a side
     * effect for the screen to act on.
     */
    override fun onIntent(intent: QuareLinPostEditorUiIntent) {
        when (intent) {
            is QuareLinPostEditorUiIntent.OnMediaSelected ->
                addMedia(intent.mediaList)
            is QuareLinPostEditorUiIntent.OnContentInputChanged ->
                updateContentInput(intent.value)
            is QuareLinPostEditorUiIntent.OnClickMediaDeleteButton ->
                removeUploadItem(intent.item)
            is QuareLinPostEditorUiIntent.OnClickMediaTypeSelectDialogImageMenu ->
                sideEffectState.value =
                    QuareLinPostEditorSideEffect.OpenMediaSelector.Image
            is QuareLinPostEditorUiIntent.OnClickMediaTypeSelectDialogVideoMenu ->
                sideEffectState.value =
                    QuareLinPostEditorSideEffect.OpenMediaSelector.Video
            is QuareLinPostEditorUiIntent.Submit ->
                onSubmit()
            is QuareLinPostEditorUiIntent.Quit ->
                sideEffectState.value =
                    QuareLinPostEditorSideEffect.Quit
        }
    }

    /**
     * The Compose state change reaches uiDataState through the input observer, and the text is
     * also stored in saved state.
     */
    private fun updateContentInput(value: TextFieldValue) {
        contentInputMutableState.value = value
        contentInputHolder.set(value.text)
    }

    override fun setSideEffectHandled() {
        sideEffectState.value = null
    }

    override fun setMessageEventHandled() {
        uiMessageEventState.value = null
    }

    // 포스트 작성하기 api 쏘기
    private fun onSubmit() {
        // A new job is launched only when no submit job is still active; the finally block clears
        // the reference again.
        val currentJob = submitJob.get()
        if (currentJob?.isActive == true) return
        submitJob.compareAndSet(
            currentJob,
            viewModelScope.valrezaLaunch(ioDispatcher) {
                try {
                    // isLoading is raised before the state is read, and the finally block always
                    // lowers it, even on failure.
                    uiDataState.update { it.copy(isSubmitOnProgress = true) }
                    val uiData = uiDataState.value
                    // Without a signed-in user, error throws IllegalStateException. The catch
                    // below turns it into an Error event with null text because it is not an API
                    // error.
                    val myUid =
                        uiData.me?.uid ?: error("invalid postRequest, myUid")

                    // glitterId is a fresh random UUID on every attempt, and upload items are
                    // converted by the mapper in list order.
                    val postRequest = CreatePostRequest(
                        glitterId = UUID.randomUUID().toString(),
                        authorUid = myUid,
                        contents = uiData.contentInput,
                        photos = uiData.uploadList.map { item ->
                            postEditorUploadItemMapper.toMediaRequest(item)
                        },
                        isMine = true,
                    )

                    val postId = postCreateRepo.createPost(postRequest)
                    // Runs unlikePost on the new post id inside runCatching, so a failure is only
                    // logged and navigation still happens.
                    runCatching { postPinRepo.unlikePost(postId) }
                        .logResult(this.tag)

                    val quareLinState = quareLinStateRepo.loadQuareLinState()
                    // The navigation choice works like this: postCreated true with allFinished
                    // true gives GoToCompleteAll, postCreated true with allFinished false gives
                    // GoToComplete, and postCreated false gives Quit whatever allFinished is.
                    sideEffectState.value =
                        if (quareLinState.isPostCreated && quareLinState.isAllFinished) {
                            QuareLinPostEditorSideEffect.GoToCompleteAll
                        } else if (quareLinState.isPostCreated && !quareLinState.isAllFinished) {
                            QuareLinPostEditorSideEffect.GoToComplete
                        } else {
                            QuareLinPostEditorSideEffect.Quit
                        }
                } catch (throwable: Exception) {
                    // Only ValrezaApiErrorException supplies a description. Any other exception
                    // gives an Error event whose error is null.
                    val errorMessage =
                        (throwable as? ValrezaApiErrorException)?.apiError?.desc
                    uiMessageEventState.value = DefaultUiStateMessageEvent.Error(
                        message = errorMessage,
                    )

                    throwable.logThrowable(this.tag)
                } finally {
                    submitJob.set(null)
                    uiDataState.update { it.copy(isSubmitOnProgress = false) }
                }
            },
        )
    }

    private fun addMedia(mediaList: List<SelectedMedia>) {
        // mapNotNull drops any selected media that the mapper turns into null.
        val insertList = mediaList.mapNotNull { media ->
            postEditorUploadItemMapper.toUploadItem(media)
        }

        // the list is capped at 12 items; the previous state decides whether the limit was exceeded
        val previousData = uiDataState.getAndUpdate { uiData ->
            val newList = uiData.uploadList.toMutableList()
            newList.addAll(insertList)
            // subList keeps the first 12 entries, so existing items win over new ones. For
            // example, 10 existing items plus 4 new ones keep the 10 and only the first 2 new.
            uiData.copy(uploadList = newList.subList(0, newList.size.coerceAtMost(12)))
        }

        // Compares the size before the update plus the number of mapped items against 12. For
        // example, 10 + 4 = 14 > 12 shows the error, with "12" as the format argument.
        if (previousData.uploadList.size + insertList.size > 12) {
            uiMessageEventState.value =
                DefaultUiStateMessageEvent.Error(
                    message = app.getString(
                        R.string.post_write_post_error_excessive_media_v2,
                        "12"
                    )
                )
        }
    }

    private fun removeUploadItem(item: QuareLinPostEditorUploadItem) {
        uiDataState.update { uiData ->
            val newList = uiData.uploadList.toMutableList()
            // remove drops only the first element equal to item. If no element is equal, the list
            // stays the same.
            newList.remove(item)
            uiData.copy(uploadList = newList.toList())
        }
    }
}
