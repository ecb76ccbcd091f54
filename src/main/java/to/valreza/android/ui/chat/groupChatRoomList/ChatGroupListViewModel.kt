/*
 * ViewModel for the group chat room list screen. Several sources write into one mutable UI data
 * state: a one-shot parallel load at construction (a feature flag check and, for celebrity users,
 * notice channel audience counts), an observer of the signed-in user and an observer of a stored
 * badge flag. The public UI state is derived from it by mapping. Navigation side effects and
 * messages are held in nullable StateFlows that the UI must clear through the matching handled
 * methods once it has consumed them.
 */
package to.valreza.android.ui.chat.groupChatRoomList

import android.app.Application
import analytics.AnalyticsTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.di.factory.IoDispatcher
import keyvalue.KeyValueRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.user.FeatureName
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.ChatGroupSelectionInfo
import to.valreza.android.model.Cid
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.channel.NoticeChannelRepository
import to.valreza.android.repo.user.AllowedFeaturesRepository
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListIntentListener
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListSideEffect
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiData
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

@HiltViewModel
class ChatGroupListViewModel @Inject constructor(
	app: Application,
	savedStateHandle: SavedStateHandle,
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher,
	private val allowedFeaturesRepo: AllowedFeaturesRepository,
	private val noticeChannelRepo: NoticeChannelRepository,
	private val keyValueRepo: KeyValueRepository,
) : AndroidViewModel(app), GroupChatRoomListIntentListener {
	// Repo
	private val valrezaRepository = ValrezaRepository.getInstance()

	// UiState
	private val uiDataState: MutableStateFlow<GroupChatRoomListUiData> = MutableStateFlow(GroupChatRoomListUiData())
	/**
	 * Started eagerly, so the mapping runs from construction even without collectors; until the
	 * first mapped value arrives, readers see a default GroupChatRoomListUiState.
	 */
	val uiState: StateFlow<GroupChatRoomListUiState> =
		uiDataState.map { uiData -> uiData.toUiState() }
			.stateIn(viewModelScope, SharingStarted.Eagerly, GroupChatRoomListUiState())

	/**
	 * Holds the latest unconsumed side effect. A StateFlow skips values equal to its current one,
	 * so resetting to null lets the next equal event be emitted again.
	 */
	private val sideEffectState: MutableStateFlow<GroupChatRoomListSideEffect?> = MutableStateFlow(null)
	val sideEffect: StateFlow<GroupChatRoomListSideEffect?> = sideEffectState.asStateFlow()

	private val messageEventState: MutableStateFlow<DefaultUiStateMessageEvent?> = MutableStateFlow(null)
	val uiMessageEvent = messageEventState.asStateFlow()

	/**
	 * loadData and both observers each launch their own coroutine, so none of them waits for the
	 * others.
	 */
	init {
		loadData()
		initAuthUserObserver()
		initBadgeVisibilityObserver()
	}

	private suspend fun checkAllowedFeature() {
		val isAllowedFeature = allowedFeaturesRepo.checkAllowedFeature(FeatureName.GROUP_MESSAGE_SUBSCRIBER_WILL_BE_EXPIRED)
		// Only this flag is written here; the rest of the UI data stays as it is.
		uiDataState.update { uiData ->
			uiData.copy(isSubscriberWillBeExpiredGroupChatRoomVisible = isAllowedFeature)
		}
	}

	private suspend fun getChatGroupSelectionInfo() {
		// first suspends until the user LiveData holds a value. For non-celebrity users the method
		// returns early and the selection info keeps its default.
		val authUser = valrezaRepository.authUserLive.asFlow().first()
		if (!authUser.isCeleb) return
		val noticeChannelInfo = noticeChannelRepo.fetchNoticeChannel()!!
		// The free count is followers minus subscribers; for example, 120 followers and 30
		// subscribers give 90 free.
		val chatGroupSelectionInfo = ChatGroupSelectionInfo(
			allFansCount = noticeChannelInfo.followerCount,
			freeFansCount = noticeChannelInfo.followerCount - noticeChannelInfo.subscriberCount,
			vipCount = noticeChannelInfo.vipCount,
			subsCount = noticeChannelInfo.subscriberCount,
			subsWillBeExpiredCount = noticeChannelInfo.subscriberWillBeExpiredCount,
		)
		uiDataState.update { uiData ->
			uiData.copy(info = chatGroupSelectionInfo)
		}
	}

	/**
	 * Every new user value replaces me, which onGroupChatRoomClick needs in order to build a chat
	 * room id.
	 */
	private fun initAuthUserObserver() {
		valrezaRepository.authUserLiveData
			.asFlow()
			.onEach { user ->
				uiDataState.update { it.copy(me = user) }
			}
			.flowOn(ioDispatcher)
			.valrezaLaunchIn(viewModelScope)
	}

	private fun initBadgeVisibilityObserver() {
		// A null value, such as a key never stored, counts as visible, so the badge shows by
		// default.
		keyValueRepo.getFlowValueOfType("NoticeChatRoom.SubscriberWillBeExpiredNewBadgeVisible", Boolean::class.java)
			.onEach { visible -> uiDataState.update { it.copy(isSubscriberWillBeExpiredGroupNewBadgeVisible = visible ?: true) } }
			.flowOn(ioDispatcher)
			.valrezaLaunchIn(viewModelScope)
	}

	private fun loadData() {
		viewModelScope.valrezaLaunch(ioDispatcher) {
			// Both requests run in parallel; the first failure cancels the other
			val result = runCatching {
				// coroutineScope makes a failure in either async throw here, into runCatching,
				// instead of reaching viewModelScope.
				coroutineScope {
					listOf(
						async { checkAllowedFeature() },
						async { getChatGroupSelectionInfo() },
					).awaitAll()
				}
			}
			// Success is ignored because each request writes its own result into the UI data; if
			// one fails, what the other already wrote stays.
			result
				.onFailure { throwable ->
					when (throwable) {
						is ValrezaApiErrorException -> showError(throwable.apiError?.desc)
						else -> {
							showError()
							throwable.logThrowable(getTag())
						}
					}
				}
		}
	}

	/**
	 * Replaces any message that has not been consumed yet; the UI clears it with
	 * setMessageEventHandled.
	 */
	fun showError(message: String? = null) {
		messageEventState.value = DefaultUiStateMessageEvent.Error(message)
	}

	fun showInfo(message: String) {
		messageEventState.value = DefaultUiStateMessageEvent.Info(message)
	}

	/**
	 * Each target tracks its own analytics event and navigates to a notice chat room id built from
	 * the signed-in user's uid and that same target.
	 */
	override fun onGroupChatRoomClick(target: NoticeChannelTarget) {
		with(uiDataState.value) {
			// Returns without tracking or navigating while no signed-in user has been received
			// yet.
			val followerUid = me?.uid ?: return
			val newSideEffect = when (target) {
				NoticeChannelTarget.ALL -> {
					val analyticsTracker = AnalyticsTracker.getInstance()
					analyticsTracker.track(MixpanelEvent.TargetGroup.ALL_FOLLOWERS)

					GroupChatRoomListSideEffect.GoToChatRoom(
						Cid.NoticeCid(
							channelOwnerUid = followerUid,
							target = NoticeChannelTarget.ALL
						)
					)
				}

				NoticeChannelTarget.FREE -> {
					val analyticsTracker = AnalyticsTracker.getInstance()
					analyticsTracker.track(MixpanelEvent.TargetGroup.NON_SUBSCRIBERS)

					GroupChatRoomListSideEffect.GoToChatRoom(
						Cid.NoticeCid(
							channelOwnerUid = followerUid,
							target = NoticeChannelTarget.FREE
						)
					)
				}

				NoticeChannelTarget.SUBSCRIBER -> {
					val analyticsTracker = AnalyticsTracker.getInstance()
					analyticsTracker.track(MixpanelEvent.TargetGroup.SUBSCRIBERS)

					GroupChatRoomListSideEffect.GoToChatRoom(
						Cid.NoticeCid(
							channelOwnerUid = followerUid,
							target = NoticeChannelTarget.SUBSCRIBER
						)
					)
				}

				NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> {
					val analyticsTracker = AnalyticsTracker.getInstance()
					analyticsTracker.track(MixpanelEvent.TargetGroup.SUBSCRIBERS_WILL_BE_EXPIRED)

					GroupChatRoomListSideEffect.GoToChatRoom(
						Cid.NoticeCid(
							channelOwnerUid = followerUid,
							target = NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED
						)
					)
				}

				NoticeChannelTarget.VIP -> {
					val analyticsTracker = AnalyticsTracker.getInstance()
					analyticsTracker.track(MixpanelEvent.TargetGroup.VIP)

					GroupChatRoomListSideEffect.GoToChatRoom(
						Cid.NoticeCid(
							channelOwnerUid = followerUid,
							target = NoticeChannelTarget.VIP
						)
					)
				}
			}
			// Overwrites any side effect that has not been consumed yet.
			sideEffectState.value = newSideEffect
		}
	}

	/**
	 * The UI calls this after showing the message so the same message is not handled again.
	 */
	fun setMessageEventHandled() {
		messageEventState.value = null
	}

	/**
	 * The UI calls this after navigating so the same navigation does not run again.
	 */
	fun setSideEffectHandled() {
		sideEffectState.value = null
	}
}
