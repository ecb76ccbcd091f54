/*
 * Screen logic for a one-to-one chat room: it turns toolbar, drawer, composer and media-picker
 * callbacks into repository calls, analytics events and UI signals. Results reach the screen
 * through three channels: the eventFlow holder's side effects and intents, the uiEvents flow for
 * dialogs, and the isHamburgerLoading flag. Most actions first read uiData for the other profile
 * and stop when it is null. Network work runs in valrezaLaunch coroutines, and their failures are
 * logged rather than rethrown.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.wellador.CallEventTracker
import app.chat.ChatRoomAction
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import app.chat.ChatRoomTopBarIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeRequestBody
import to.valreza.android.api.model.chat.HamburgerAccessory
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.KeyValue
import to.valreza.android.ui.chatroom.dialog.LiveCallTutorialDialog
import to.valreza.android.ui.delegate.chatRoom.emitChatBotNotice
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

/**
 * Serves both the room's own UI callbacks and the ones raised by its message view holders.
 */
@HiltViewModel
class DmChatRoomViewModel @Inject constructor(
  private val dispatcher: CoroutineDispatcher
) : ChatRoomViewModel(),
  DmChatRoomUiIntentListener,
  ChatViewHolderDmUiIntentListener {

  private var pendingSendRequest: DmSendMessageRequest? = null

  /**
   * Takes side effects and state intents, and its drawer state is read when the AI twin notice is
   * toggled.
   */
  val eventFlow: ChatRoomMainViewModel = ChatRoomMainViewModel()

  private val enterResult = MutableStateFlow<EnterDmChatRoomResult?>(null)
  private val uiData = MutableStateFlow(DmChatRoomUiData())
  private val uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)
  private val dialogInfo = MutableStateFlow(ChatDialogInfo())
  private val hamburgerLoading = MutableStateFlow(false)

  /**
   * Read-only view of the guard that keeps two accessory fetches from overlapping.
   */
  val isHamburgerLoading: StateFlow<Boolean> = hamburgerLoading.asStateFlow()

  private val mutex = Mutex()

  override fun onMuteSwitchClick() {
    viewModelScope.valrezaLaunch(dispatcher) {
      // The switch value is read inside the coroutine, so the saved setting is whatever the state
      // holds when the coroutine runs.
      val muteSwitchChecked = uiState.value.isMuteSwitchChecked
      chatRepository.updateMuteSetting(
        chatRoomId = chatRoomId,
        roomType = cid3.id,
        enabled = muteSwitchChecked
      )
    }
  }

  override fun onResume() {
    loadFanMemo()
  }

  override fun onSendButtonClick(text: String, emoticon: Emoticon?) {
    viewModelScope.valrezaLaunch(dispatcher) {
      // Non-blank text wins and carries the emoticon along; blank text falls back to an
      // emoticon-only request. With "  " and no emoticon, request stays null and nothing is sent.
      val request = text.takeIf { it.isNotBlank() }?.let { inputMessageText ->
        DmSendMessageRequest.Text(
          emoticon = emoticon,
          messageText = inputMessageText
        )
      } ?: emoticon?.let { sendingEmoticon ->
        DmSendMessageRequest.Emoticon(emoticon = sendingEmoticon)
      }

      request?.let { sendMessage(it) }
    }
  }

  override fun onResendConfirmed(localId: String) {
    viewModelScope.valrezaLaunch(dispatcher) {
      // When isScreened is false, the local message is not resent.
      if (!isScreened) return@valrezaLaunch
      sendMessage(DmSendMessageRequest.Local(localId))
    }
  }

  override fun onSendMediaResult(result: SendMediaActivityResult) {
    when (result) {
      is SendMediaActivityResult.Canceled -> {
        // nothing
      }
      is SendMediaActivityResult.ContentUpdated -> {
        // The picker's text is put back into the input field.
        eventFlow.sendSideEffect(
          action = ChatRoomAction.SetInputMessageText(text = result.text)
        )
      }
      is SendMediaActivityResult.Sent -> {
        eventFlow.sendSideEffect(
          action = ChatRoomAction.MediaSent
        )
        // After media is sent, the pending emoticon is cleared.
        eventFlow.dispatchIntent(ChatRoomStateUpdate.SendingEmoticonUpdated(sendingEmoticon = null))
      }
      else -> {
        // nothing
      }
    }
  }

  override fun onToggleMisaToNoticeAllowSwitchClick() {
    viewModelScope.valrezaLaunch {
      val stability = eventFlow.state.value.drawerState.stability
      // Both a missing value and true count as the first attempt; only a stored false skips the
      // confirm step.
      val isFirst = analyticsTracker.get(
        keyValue = KeyValue.isFirstFalseAttemptOfMisaToNotice(cid3.id),
        typeToken = Boolean::class.java
      ) != false

      // Turning the notice off for the first time shows a confirmation instead of calling the
      // server.
      if (stability && isFirst) {
        eventFlow.sendSideEffect(action = ChatRoomAction.ShowMisaToNoticeDisableConfirm)
      } else {
        runCatching {
          // The request inverts the current state. With stability true, is_enable is false, and
          // the toast below confirms the disable.
          val currentSetting = !stability
          val result = notificationDelegate.allowChatbotNotice(
            otherUid,
            AllowChatbotNoticeRequestBody(
              is_enable = currentSetting
            )
          )

          // 通知のIntentを出す
          eventFlow.emitChatBotNotice(
            chatBotSetting = ChatBotSetting.from(result.chatBotSetting)
          )

          if (stability) {
            sendCustomToastDelegate.showToast(message = R.string.ai_twin_notice_disabled)
          }
        }.logResult()
      }
    }
  }

  override fun onReportButtonClick() {
    val otherProfile = uiData.value.otherProfile ?: return
    checkProfileAvailable(otherProfile) {
      // The retry load is forwarded before the report dialog event is set.
      forwardRetryLoad()
      uiEvents.value =
        DmChatRoomUiEvent.ShowReportDialog(
          reportViolationFrom = ReportViolationFrom(
            section = ReportViolationSection.SIDEBAR
          )
        )
    }
  }

  override fun onToolbarDrawerButtonClick() {
    openDrawer()
    // The drawer opens even when there is no analytic data to track.
    uiData.value.clickDmMessageDrawerAnalyticData?.let {
      AnalyticsTracker.getInstance().track(
        it.toDrawerEvent()
      )
    }
  }

  override fun onToolbarCallButtonClick() {
        // A null me or isCeleb stops the click. The flag then picks a video call when true and a
        // voice call when false.
        val isVideoCallEnabled = uiData.value.me?.isCeleb ?: return
        if (LiveCallTutorialDialog.isTutorialShown()) return
        uiData.value.otherProfile?.let {
          checkProfileAvailable(it) {
            // compareAndSet stores the new job in activeJobRef only when the ref holds null.
            activeJobRef.compareAndSet(null, viewModelScope.valrezaLaunch(dispatcher = ioDispatcher) {
              val result = when (isVideoCallEnabled) {
                true -> {
                  chatRepository.requestVideoCall(
                    otherUid = otherUid,
                  )
                }
                false -> {
                  chatRepository.requestVoiceCall(
                    otherUid = otherUid,
                  )
                }
              }.fold(
                onSuccess = { callingResult ->
                  // 結果の値で表示するものが変わる
                  when (callingResult) {
                    CallingResult.ON_PHONE -> {
                      DmChatRoomUiEvent.ShowLiveCallDialogOnPhone
                    }

                    CallingResult.OFFLINE -> {
                      DmChatRoomUiEvent.ShowLiveCallDialogOffLine
                    }

                    CallingResult.BUSY -> {
                      DmChatRoomUiEvent.ShowLiveCallBusyDialog
                    }

                    // ERROR and NOT_CR3 both show the general error dialog, the same as a request
                    // failure.
                    CallingResult.ERROR -> {
                      DmChatRoomUiEvent.ShowGeneralErrorDialog()
                    }

                    CallingResult.NOT_CR3 -> {
                      DmChatRoomUiEvent.ShowGeneralErrorDialog()
                    }

                    // A successful call maps to null, which clears uiEvents so that no dialog is
                    // shown.
                    CallingResult.SUCCESS -> {
                      null
                    }
                  }
                },
                onFailure = {
                  // 通信エラーを表示
                  DmChatRoomUiEvent.ShowGeneralErrorDialog()
                }
              )

              uiEvents.value = result
            })
          }
          // The tracking sits outside the checkProfileAvailable block, so it does not wait for
          // that block.
          uiData.value.otherProfile?.let { profile ->
            CallEventTracker.clickDmMessageRoomCall(
              profileUid = profile.uid,
              celebType = AnalyticsTracker.celebType(profile.isCeleb).id
            )
          }
        }
      }

  fun fetchHamburgerAccessory() {
    // A fetch that is already running makes this call return at once.
    if (hamburgerLoading.value) return

      viewModelScope.valrezaLaunch {
        hamburgerLoading.value = true
        runCatching {
          val result = albumRepository.getHamburgerAccessory(cid = cid3.id)
          // 未知の値は失敗として扱う
          val accessory = HamburgerAccessory.values().firstOrNull { it.value == result.hamburgerAccessory }!!
          // The red dot is shown only for New. Every other known value hides it.
          accessory == HamburgerAccessory.New
        }.onSuccess { bool ->
          eventFlow.dispatchIntent(intent = ChatRoomTopBarIntent.RedDotOfHamburgerVisible(hasAccessory = bool))
        }.logResult()
        // This reset runs after both success and failure, because runCatching catches the
        // exception thrown for an unknown value.
        hamburgerLoading.value = false
      }
  }

  override fun onToolbarProfileClick() {
    val otherProfile = uiData.value.otherProfile ?: return
    checkProfileAvailable(otherProfile) {
      // The profile update is forwarded only through checkProfileAvailable's block.
      forwardProfileUpdate(otherProfile)
    }
  }

  companion object {
    /**
     * Evaluates to 180,000 milliseconds.
     */
    const val TIMEOUT_MILLIS = 3 * 60 * 1000L
  }
}
