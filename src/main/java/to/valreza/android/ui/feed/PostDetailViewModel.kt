/*
 * Backs the post detail screen for the post named by the PostActivityTarget.PostDetail saved under
 * "target". It loads the post, its author's profile, the viewer's block status, the payment
 * method and the viewer's relation to the creator (follow and subscription), and derives from them
 * who may read and reply, the follow button and the subscription nudge. Replies come with the post
 * and are flattened to one list, each child after its parent, with the author profiles joined in.
 * The reply input, the reply target, translations, likes, pinning, deleting and paid-post
 * purchase are handled here too. One-time events (side effects, unlock events, messages) sit in
 * nullable StateFlows that the screen resets after handling.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analyticsevents.PostCtaEvent
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import postaction.PostActionOptionsDelegate
import postcta.PostCtaFrom
import postcta.PostCtaType
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.WriteReplyRequest
import to.valreza.android.api.model.WriteReplyRequestExtra
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.Post
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.Profile
import to.valreza.android.model.Reply
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.ReplyType
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.TranslationState
import to.valreza.android.model.Wallet
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.creator.CreatorRelationRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.detail.PostDetailIntentListener
import to.valreza.android.ui.model.post.detail.PostDetailMutation
import to.valreza.android.ui.model.post.detail.PostDetailSideEffect
import to.valreza.android.ui.model.post.detail.PostDetailUiData
import to.valreza.android.ui.model.post.detail.PostDetailUiIntent
import to.valreza.android.ui.model.post.detail.PostDetailUiState
import to.valreza.android.ui.model.post.detail.PostDetailUnlockUiIntentListener
import to.valreza.android.ui.model.post.detail.updateAndGet
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

/**
 * Hilt builds it with the destination's arguments in savedStateHandle; its override members
 * (refresh, follow, unfollow, onProfileClick, onReplyInputFocusChanged, onNudgeLayoutClick,
 * onClickUnlock, onClickCertify) are how the screen reaches it through the two listener
 * interfaces.
 */
@HiltViewModel
class PostDetailViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val postPinRepo: PostLikeRepository,
    val creatorRelationRepo: CreatorRelationRepository,
    private val getPostActionOptionsDelegate: PostActionOptionsDelegate,
) : AndroidViewModel(application), PostDetailIntentListener, PostDetailUnlockUiIntentListener {

    companion object {
        const val TAG = "PostDetailVM"
        /**
         * The key under which the post graph's start destination receives its argument; the view
         * model reads that destination's arguments through SavedStateHandle.
         */
        const val KEY_TARGET = "target"
    }

    /**
     * The non-null assertion throws during construction when no target was saved, so the screen
     * cannot be built without one.
     */
    private val target: PostActivityTarget.PostDetail = savedStateHandle.get<PostActivityTarget.PostDetail>(KEY_TARGET)!!
    /**
     * Fixed for the view model's lifetime; loading, sharing, editing, pinning and deleting all act
     * on this id.
     */
    val postId: String = target.postId

    /**
     * Repositories are taken once from the shared ValrezaRepository instance when the view model
     * is built.
     */
    private val valrezaRepo = ValrezaRepository.getInstance()
    internal val feedRepo = valrezaRepo.feedRepository
    private val profileRepo = valrezaRepo.profileRepository
    private val blockRepo = valrezaRepo.blockRepository
    private val paymentRepo = valrezaRepo.paymentRepository
    private val purchaseRepo = valrezaRepo.purchaseRepository
    private val relationshipRepo = valrezaRepo.relationshipRepository
    private val settingRepo = valrezaRepo.settingRepository

    val authUserLive: LiveData<AuthUser> = valrezaRepo.authUserLive
    val wallet: LiveData<Wallet> = valrezaRepo.walletLive

    //region state
    val uiDataFlow = MutableStateFlow(PostDetailUiData())
    /**
     * A rendezvous channel: send suspends until the uiState collector takes the mutation, so no
     * mutation is dropped and mutations are reduced in the order sent.
     */
    private val mutations = Channel<PostDetailMutation>()
    /**
     * Eager sharing starts collecting at construction, before init's refresh sends anything; scan
     * folds each mutation into the previous state through reduce.
     */
    val uiState: StateFlow<PostDetailUiState> = mutations
        .receiveAsFlow()
        .scan(PostDetailUiState()) { state, mutation -> reduce(state, mutation) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PostDetailUiState())

    /**
     * StateFlow drops a value equal to the current one, so the screen must reset with
     * setSideEffectHandled before the same effect can be delivered again.
     */
    private val _sideEffect = MutableStateFlow<PostDetailSideEffect?>(null)
    val sideEffect: StateFlow<PostDetailSideEffect?> = _sideEffect.asStateFlow()
    private val _unlockEvent = MutableStateFlow<PostUnlockUiEvent?>(null)
    private val _uiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiMessageEvent.asStateFlow()
    //endregion

    //region post
    private val postItem = MutableLiveData<PostDetailItem?>()
    val postItemLive: LiveData<PostDetailItem?> = postItem

    /**
     * True until the first refresh ends, whether it succeeds or fails; later refreshes never set
     * it back to true.
     */
    private val _initializing = MutableLiveData(true)
    val initializing: LiveData<Boolean> = _initializing
    val initializingLive: LiveData<Boolean> = _initializing

    /**
     * Switches to the live profile of each new post's author; a null post gives null without
     * touching the repository.
     */
    val profile: LiveData<Profile?> = postItem.switchMap { item ->
        item?.let { profileRepo.getLiveProfile(it.post.authorUid) } ?: MutableLiveData(null)
    }
    val profileLive: LiveData<Profile?> = profile

    /**
     * False while no post is loaded; true only when the signed-in uid equals the post's author
     * uid.
     */
    val isOwner: LiveData<Boolean> = joinLiveData(authUserLive, postItem).map { (user, item) ->
        item != null && user.uid == item.post.authorUid
    }
    val isOwnerLive: LiveData<Boolean> = isOwner

    val screeningInfo: LiveData<ScreeningInfo> = valrezaRepo.screeningRepository.getScreeningInfoLive()
    val screeningInfoLive: LiveData<ScreeningInfo> = screeningInfo

    /**
     * Read by postAccessTier and set only by fetchBlockStatusAccess.
     */
    private val isBlocked = MutableLiveData<Boolean>()
    private val paymentMethod = MutableLiveData<PaymentMethod?>()

    /**
     * A deleted or missing post is Deleted, a blocked viewer is Blocked, and otherwise the viewer
     * may read the post when it is public, subscribed or purchased and needs no adult
     * certification first.
     */
    val postAccessTier: LiveData<PostAccessTier> = joinLiveData(postItem, isBlocked).map { (item, blocked) ->
        when {
            // The order matters: a deleted post reads Deleted even for a blocked viewer. Example:
            // a non-public post with isSubscribed null and isPurchased true is Accessible when no
            // certification is needed, and NotAccessible when it is.
            item == null || item.post.isDeleted -> PostAccessTier.Deleted
            blocked -> PostAccessTier.Blocked
            !item.isAdultCertificationNeededToAccess &&
                (item.post.isPublic || item.isSubscribed == true || item.isPurchased == true) -> PostAccessTier.Accessible
            else -> PostAccessTier.NotAccessible
        }
    }
    val postAccessTierLive: LiveData<PostAccessTier> = postAccessTier

    /**
     * Reads the current state, so it reflects the last MutateActionOptions reduced, which loadPost
     * sends on every load.
     */
    val postActionOptions: List<PostActionOptionMenuItem>
        get() = uiState.value.postUi.actionOptions

    val toolbarTitleLive: LiveData<String?> = profile.map { it?.getSafeName(application) }
    //endregion

    //region processing
    /**
     * Read synchronously by the screen's subscribe handler to refuse a second tap while one runs.
     */
    var isProcessing: Boolean = false
        private set
    /**
     * isProcessing changes at once for synchronous reads, while this LiveData copy goes through
     * postValue and may reach observers later; postValue lets setProcessing be called from any
     * thread.
     */
    private val processing = MutableLiveData(false)
    val processingLive: LiveData<Boolean> = processing
    val actionInProgressLive: LiveData<Boolean> = processing
    val isLoadingLive: LiveData<Boolean> = processing

    fun setProcessing(value: Boolean) {
        isProcessing = value
        processing.postValue(value)
    }
    //endregion

    //region replies
    /**
     * Each reply is followed by its child replies, and each row carries the author's and the
     * mentioned user's profiles when they are known.
     */
    val replyList: LiveData<List<ReplyListItem>> = postItem.switchMap { item ->
        MutableLiveData<List<ReplyListItem>>().also { live ->
            val replies = item?.post?.replies.orEmpty()
            // A fresh coroutine runs each time the post changes, so the list LiveData is filled
            // only after the profiles arrive.
            viewModelScope.valrezaLaunch(Dispatchers.Main) {
                // Only two levels are walked: top-level replies and their direct children.
                // Example: a parent by A mentioning B, with one child by A and one by C, gives
                // uids [A, B, C].
                val uids = replies.flatMap { listOf(it) + it.replies.orEmpty() }
                    .flatMap { listOfNotNull(it.authorUid, it.mentionedUid) }
                    .distinct()
                // Skips the profile request when no reply has an author or a mention.
                val profiles = if (uids.isEmpty()) emptyMap() else profileRepo.getProfileMap(uids)
                // Example: parents P1 with children c1, c2 and P2 with none give [P1, c1, c2, P2];
                // P1 and P2 carry a null parentReplyId, c1 and c2 carry P1's id, which submitReply
                // reads.
                live.postValue(replies.flatMap { parent ->
                    listOf(parent.toListItem(profiles, null)) +
                        parent.replies.orEmpty().map { it.toListItem(profiles, parent.id) }
                })
            }
        }
    }

    /**
     * A uid missing from the map gives a null profile rather than an error.
     */
    private fun Reply.toListItem(profiles: Map<String, Profile?>, parentId: String?) = ReplyListItem(
        reply = this,
        authorProfile = profiles[authorUid],
        mentionedProfile = mentionedUid?.let { profiles[it] },
        parentReplyId = parentId,
    )

    /**
     * The text submitReply reads; it is cleared only after a reply is written successfully.
     */
    val replyInputMutable = MutableLiveData("")
    private val replyBlank = MutableLiveData(true)
    val replyBlankLive: LiveData<Boolean> = replyBlank
    private val replyInputHint = MutableLiveData<String>()
    val replyInputHintLive: LiveData<String> = replyInputHint
    private val replyEnabled = MutableLiveData(false)
    val replyEnabledLive: LiveData<Boolean> = replyEnabled
    /**
     * Hidden only for Deleted; a blocked or locked-out viewer still sees the reply layout.
     */
    val replyLayoutVisibleLive: LiveData<Boolean> = postAccessTier.map { it !is PostAccessTier.Deleted }

    private val targetReply = MutableLiveData<ReplyListItem?>(null)
    val replyTargetExistLive: LiveData<Boolean> = targetReply.map { it != null }
    val targetReplyExistLive: LiveData<Boolean> = replyTargetExistLive
    val targetReplyDescLive: LiveData<String?> = targetReply.map { item ->
        item?.authorProfile?.getSafeName(application)
    }

    fun onReplyInputChanged(input: String?) {
        // Null or whitespace-only input counts as blank.
        replyBlank.value = input.isNullOrBlank()
    }

    fun setReplyBlank(isBlank: Boolean) {
        replyBlank.value = isBlank
    }

    fun setReplyInputHint(hint: String) {
        replyInputHint.value = hint
    }

    /**
     * Enables or disables the reply input for the viewer's access to the post.
     */
    fun setFollowEnabled(enabled: Boolean) {
        replyEnabled.value = enabled
    }

    fun setTargetReply(item: ReplyListItem) {
        targetReply.value = item
    }

    fun clearReplyTarget() {
        targetReply.value = null
    }

    /**
     * Writes the input as a comment on the post, or as a reply under the target reply's parent
     * when one is set, then clears the input and the target and reloads the post.
     */
    fun submitReply() {
        // Blank input, no loaded post or no signed-in user returns before the processing flag is
        // set, so nothing needs resetting.
        val content = replyInputMutable.value?.trim().orEmpty()
        val item = postItem.value ?: return
        val me = authUserLive.value ?: return
        if (content.isBlank()) return
        // Taken now so that a target changed during the request does not alter what is sent.
        val replyTarget = targetReply.value
        setProcessing(true)
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // parentKey keeps replies two levels deep. Example: replying to child c1 of P1
                // sends P1's id as parentKey; replying to top-level P2 sends P2's id; with no
                // target the post id is used and the type is COMMENT. The target's author is sent
                // as the mentioned uid.
                feedRepo.writeReply(
                    WriteReplyRequest(
                        type = if (replyTarget == null) ReplyType.COMMENT else ReplyType.REPLY,
                        rootKey = item.post.id,
                        parentKey = replyTarget?.let { it.parentReplyId ?: it.reply.id } ?: item.post.id,
                        content = content,
                        authorUid = me.uid,
                        rootAuthorUid = item.post.authorUid,
                        extra = replyTarget?.let { WriteReplyRequestExtra(mentionedUid = it.reply.authorUid) },
                    )
                )
                replyInputMutable.postValue("")
                targetReply.postValue(null)
                // A failure while reloading lands in the catches below too, so an error may show
                // after the reply was already written.
                loadPost()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submitReply failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "submitReply failed", e)
                ValrezaSentry.capture(e)
                showError(null)
            } finally {
                // Runs on every path, so the processing flag does not stay on after the request
                // ends.
                setProcessing(false)
            }
        }
    }

    fun deleteReply(replyId: String) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // A false result from the repository leaves the list as it is, without an error.
                if (feedRepo.deleteReply(replyId)) loadPost()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "deleteReply failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "deleteReply failed", e)
                ValrezaSentry.capture(e)
                showError(null)
            }
        }
    }
    //endregion

    //region translation
    private val translationStates = mutableMapOf<String, MutableLiveData<TranslationState>>()

    fun getTranslationState(id: String): LiveData<TranslationState> =
        synchronized(translationStates) {
            // Locked so that two callers asking for the same new id get one shared LiveData;
            // getOrPut stores only MutableLiveData, which the casts below rely on.
            translationStates.getOrPut(id) { MutableLiveData(TranslationState.NotTranslated) }
        }

    /**
     * Translates one reply; a failure puts it back to NotTranslated so it can be tried again.
     */
    fun translate(id: String, content: String) {
        val state = getTranslationState(id) as MutableLiveData<TranslationState>
        // Set before the launch so the row shows progress at once.
        state.postValue(TranslationState.Translating)
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                state.postValue(TranslationState.Translated(translateContent(content)))
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to translate, id: $id", e)
                state.postValue(TranslationState.NotTranslated)
            }
        }
    }

    fun resetTranslation(id: String) {
        (getTranslationState(id) as MutableLiveData<TranslationState>).postValue(TranslationState.NotTranslated)
    }

    /** Translates the post content; null when the translation fails. */
    suspend fun translate(content: String): String? = try {
        // Unlike the reply overload, a failure here returns null instead of changing any state.
        translateContent(content)
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "failed to translate post", e)
        null
    }

    suspend fun translateContent(content: String): String? =
        feedRepo.translatePostContent(content, getDeviceLocale())

    /**
     * Only the language part of the default locale, for example en for English in any region.
     */
    fun getDeviceLocale(): String = Locale.getDefault().language

    /**
     * Non-blank content of a live post whose author writes in another language than the device.
     */
    fun isTranslatable(post: Post, profile: Profile?): Boolean {
        // Example: an author locale parsing to ja on an en device makes non-blank content of a
        // live post translatable; a missing profile, a missing locale or one that does not parse
        // gives false.
        val authorLanguage = profile?.locale?.let { LocaleUtil.parseLocale(it)?.languageCode }
        return !post.content.isNullOrBlank() && !post.isDeleted && authorLanguage != null && authorLanguage != getDeviceLocale()
    }
    //endregion

    //region loading
    init {
        // Runs after every property initializer above it, which refresh needs: it uses postItem,
        // uiDataFlow, the mutation channel and the running uiState collector.
        refresh()
    }

    /**
     * Loads in the background; errors become a message event and do not reach the caller.
     */
    override fun refresh() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                loadPost()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to load post, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to load post", e)
                ValrezaSentry.capture(e)
                showError(null)
            } finally {
                _initializing.postValue(false)
            }
        }
    }

    /**
     * Throws on failure, and every caller wraps it. The steps run in order: publish the post,
     * store the snapshot, rebuild the action options, derive the follow button, then load the
     * details.
     */
    private suspend fun loadPost() {
        val item = feedRepo.getPost(postId)
        postItem.postValue(item)
        // May be null while the signed-in user is not yet loaded; the options then hold share
        // only.
        val me = authUserLive.value
        val data = uiDataFlow.updateAndGet { it.copy(me = me, item = item) }
        // Suspends until the uiState collector has received the mutation.
        mutations.send(PostDetailMutation.MutateActionOptions(buildActionOptions(me, item)))
        updateFollowButtonStateAccess(data)
        // coroutineScope returns only after every coroutine started inside it has finished, and a
        // failure in one cancels the others and is rethrown to loadPost's caller.
        coroutineScope { loadPostDetails(this@PostDetailViewModel, item.post) }
    }

    /**
     * Only the author gets pin or unpin, edit and delete; everyone gets share.
     */
    private fun buildActionOptions(me: AuthUser?, item: PostDetailItem): List<PostActionOptionMenuItem> {
        val options = mutableListOf<PostActionOptionMenuItem>()
        // Example: the author viewing their own live pinned post gets [Unpin, Edit, Share,
        // Delete]; any other viewer, or the author of a deleted post, gets [Share].
        if (me?.uid == item.post.authorUid && !item.post.isDeleted) {
            options += if (item.isPinned) PostActionOptionMenuItem.PostUnpin.build(application) else PostActionOptionMenuItem.PostPin.build(application)
            options += PostActionOptionMenuItem.Edit.build(application)
        }
        options += PostActionOptionMenuItem.Share.build(application)
        if (me?.uid == item.post.authorUid && !item.post.isDeleted) {
            options += PostActionOptionMenuItem.Delete.build(application)
        }
        return options
    }

    suspend fun fetchBlockStatusAccess(authorUid: String) {
        val block = blockRepo.getBlock(authorUid)
        // Blocking the author and being blocked by them both count as blocked.
        isBlocked.postValue(block.isBlocked || block.isBlocking)
    }

    suspend fun fetchPaymentMethodAccess() {
        paymentMethod.postValue(paymentRepo.getPaymentMethod())
    }

    suspend fun updateFollowButtonStateAccess(data: PostDetailUiData) {
        // Derived from the snapshot passed in, so the caller decides which version of the data the
        // button reflects.
        mutations.send(
            PostDetailMutation.MutateFollowButtonState(
                toFollowButtonState(target, data.me, data.item, data.creatorRelation, data.isFollowOnProgress)
            )
        )
    }

    suspend fun dispatchNudgeLayoutState(data: PostDetailUiData) {
        mutations.send(
            PostDetailMutation.MutateNudgeLayoutState(
                toNudgeLayoutState(target, data.me, data.item, data.creatorRelation, data.isReplyInputHasFocus)
            )
        )
    }

    /**
     * Each mutation replaces only the one field it names, leaving the rest of the state as it was.
     */
    private fun reduce(state: PostDetailUiState, mutation: PostDetailMutation): PostDetailUiState = when (mutation) {
        is PostDetailMutation.MutateFollowButtonState -> state.copy(followButtonState = mutation.state)
        is PostDetailMutation.MutateNudgeLayoutState -> state.copy(nudgeLayoutState = mutation.state)
        is PostDetailMutation.MutateActionOptions -> state.copy(postUi = state.postUi.copy(actionOptions = mutation.actionOptions))
    }
    //endregion

    //region likes, links
    /**
     * Likes or unlikes the post and returns the like count to show: the loaded count moved by one
     * when the server accepted the change.
     */
    suspend fun likePost(postId: String, isLiked: Boolean): Int {
        val item = postItem.value
        // A post not yet loaded counts from 0.
        val base = item?.post?.likedCount ?: 0
        val accepted = try {
            feedRepo.likePost(postId, isLiked)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "likePost failed", e)
            false
        }
        // Example: count 10, not liked, like accepted gives 11; unliking at 0 gives 0; asking for
        // the state the post already has, a rejected change or a failure gives 10. postItem is not
        // updated, so repeated calls count from the loaded value.
        if (!accepted || item == null || item.isLiked == isLiked) return base
        return if (isLiked) base + 1 else maxOf(0, base - 1)
    }

    suspend fun fetchLinkMetadata(link: String): PostLinkCrawledMetadata? = feedRepo.getLinkMetadata(link)

    /**
     * Null when the post has no link or the metadata is not Valid.
     */
    suspend fun loadLinkPreview(post: Post): PostLinkCrawledMetadata.Valid? =
        post.mediaLink?.let { fetchLinkMetadata(it) as? PostLinkCrawledMetadata.Valid }
    //endregion

    //region intents
    fun handleIntent(intent: PostDetailUiIntent) {
        // Pin and unpin only ask for confirmation, and the change runs when the matching OnConfirm
        // intent arrives; delete runs at once.
        when (intent) {
            is PostDetailUiIntent.OnClickPostActionOption -> when (intent.item) {
                is PostActionOptionMenuItem.PostPin -> _sideEffect.value = PostDetailSideEffect.ShowPinPostConfirmDialog
                is PostActionOptionMenuItem.PostUnpin -> _sideEffect.value = PostDetailSideEffect.ShowUnpinPostConfirmDialog
                is PostActionOptionMenuItem.Share -> _sideEffect.value = PostDetailSideEffect.ShareLink(ValrezaUrl.getInstance().buildPostUrl(postId))
                is PostActionOptionMenuItem.Edit -> _sideEffect.value = PostDetailSideEffect.GoToPostEditor(PostEditorMode.Edit(postId = postId))
                is PostActionOptionMenuItem.Delete -> deletePost()
                else -> {}
            }
            is PostDetailUiIntent.OnConfirmPostPin -> setPinned(true)
            is PostDetailUiIntent.OnConfirmPostUnpin -> setPinned(false)
        }
    }

    private fun setPinned(pinned: Boolean) {
        // Runs on the IO dispatcher; loadPost writes through postValue and StateFlows, which
        // accept callers off the main thread.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // The pin repository is bound as PostLikeRepository: unlikePost pins, likePost unpins.
                val done = if (pinned) postPinRepo.unlikePost(postId) else postPinRepo.likePost(postId)
                // Reloads only when the repository reports the change done, which rebuilds the
                // options with the new pin state.
                if (done) loadPost()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to change pin, pinned: $pinned", e)
                showError((e as? ValrezaApiErrorException)?.apiError?.desc)
            }
        }
    }

    private fun deletePost() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                feedRepo.deletePost(postId)
                // Tells other lists to reload before the screen quits; a failed delete never
                // reaches Quit.
                feedRepo.signalRefresh()
                _sideEffect.value = PostDetailSideEffect.Quit
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to delete post", e)
                showError((e as? ValrezaApiErrorException)?.apiError?.desc)
            }
        }
    }

    override fun follow() = changeFollow(true)

    override fun unfollow() = changeFollow(false)

    private fun changeFollow(follow: Boolean) {
        // Does nothing before the post is loaded.
        val authorUid = postItem.value?.post?.authorUid ?: return
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            // Marks the follow as in progress first, so the button shows it while the request
            // runs.
            updateFollowButtonStateAccess(uiDataFlow.updateAndGet { it.copy(isFollowOnProgress = true) })
            try {
                if (follow) relationshipRepo.followUser(listOf(authorUid)) else relationshipRepo.unfollowUser(authorUid)
                // The stored relation changes only when the request succeeded.
                uiDataFlow.update { it.updateAndGet(isFollowing = follow) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to change follow, follow: $follow", e)
                showError((e as? ValrezaApiErrorException)?.apiError?.desc)
            } finally {
                // Clears the progress mark and re-derives both the follow button and the nudge, on
                // success and failure alike.
                val data = uiDataFlow.updateAndGet { it.copy(isFollowOnProgress = false) }
                updateFollowButtonStateAccess(data)
                dispatchNudgeLayoutState(data)
            }
        }
    }

    override fun onProfileClick() {
        val authorUid = postItem.value?.post?.authorUid ?: return
        _sideEffect.value = PostDetailSideEffect.GoToPostList(authorUid, PostListTab.POST)
    }

    override fun onReplyInputFocusChanged(hasFocus: Boolean) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            // Focus changes only the nudge, not the follow button.
            dispatchNudgeLayoutState(uiDataFlow.updateAndGet { it.copy(isReplyInputHasFocus = hasFocus) })
        }
    }

    override fun onNudgeLayoutClick() {
        val authorUid = postItem.value?.post?.authorUid ?: return
        _sideEffect.value = PostDetailSideEffect.GoToPostList(authorUid, PostListTab.MEMBERSHIP)
    }

    /**
     * Offers the unlock that fits the post: subscribing to the lowest plan that opens it, paying
     * its price, or a choice of both.
     */
    override fun onClickUnlock(item: PostDetailItem) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // Built only when a lowest opening plan exists; fetching its benefit can throw,
                // which lands in the catch and leaves no event.
                val subscription = item.availableLowerLimitMembership?.let {
                    PostPurchaseMethod.Subscription(
                        membershipPlan = it,
                        membershipBenefit = settingRepo.getMembershipBenefit(item.post.authorUid, it.id)
                    )
                }
                val payment = item.post.price?.let { PostPurchaseMethod.Payment(it) }
                // Example: a plan and a price give HandlePayOrSubscribe, a plan alone
                // HandleSubscribe, a price alone HandlePay, and neither gives null, which also
                // clears any unhandled event.
                _unlockEvent.value = when {
                    subscription != null && payment != null -> PostUnlockUiEvent.HandlePayOrSubscribe(
                        postId = item.post.id,
                        authorUid = item.post.authorUid,
                        subscriptionMethod = subscription,
                        paymentMethod = payment,
                    )
                    subscription != null -> PostUnlockUiEvent.HandleSubscribe(
                        data = MembershipPlanSubscriptionRequiredData.Post(
                            targetUid = item.post.authorUid,
                            selectedMembershipPlanId = subscription.membershipPlan.id,
                        )
                    )
                    payment != null -> PostUnlockUiEvent.HandlePay(
                        postId = item.post.id,
                        authorUid = item.post.authorUid,
                        paymentMethod = payment,
                    )
                    else -> null
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled viewModelScope ends the coroutine instead of
                // showing an error.
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "onClickUnlock failed", e)
                showError((e as? ValrezaApiErrorException)?.apiError?.desc)
            }
        }
    }

    fun unlockEvents(): StateFlow<PostUnlockUiEvent?> = _unlockEvent.asStateFlow()

    /** Marks the unlock event as handled, so an equal event later is delivered again. */
    fun showUnlockGuideOnComment() {
        _unlockEvent.value = null
    }

    fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    fun setMessageEventHandled() {
        _uiMessageEvent.value = null
    }

    fun showError(message: String?) {
        // Replaces any unhandled message, error or info, with this one.
        _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun purchasePayPost(postId: String) {
        // Runs on the IO dispatcher; the Info message is set before the reload, so a failed reload
        // replaces it with an error if the screen has not handled it yet.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // A false result ends without any message.
                if (purchaseRepo.purchasePayPost(postId)) {
                    _uiMessageEvent.value = DefaultUiStateMessageEvent.Info(application.getString(R.string.text_purchase_pay_post_success))
                    loadPost()
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost", e)
                showError(null)
            }
        }
    }

    override suspend fun onClickCertify(targetUid: String) {
        // Only hands the check to the screen as a side effect; nothing here suspends.
        _sideEffect.value = PostDetailSideEffect.CheckCertified(targetUid)
    }

    fun sendClickPostCtaVerificationEvent(targetUid: String) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            // No event is tracked when the profile cannot be loaded.
            val profile = profileRepo.getProfileSuspend(targetUid) ?: return@valrezaLaunch
            AnalyticsTracker.getInstance().track(
                PostCtaEvent(
                    ctaType = PostCtaType.VerificationCta,
                    targetUser = profile,
                    postId = postId,
                    from = PostCtaFrom.PostDetailFrom2,
                ).build()
            )
        }
    }
    //endregion
}
