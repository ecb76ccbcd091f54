/*
 * Connects the live stream service to two realtime channels and routes their messages into its
 * state. The presence channel, keyed by viewer, host and live id, updates watcher counts, gold and
 * stream info. It also updates the muted state, and closes the stream when the stream stops or
 * this viewer is banned. A per-user channel carries only warnings. Both channels are stored on the
 * service before subscribing, and the per-user channel is returned.
 */
package to.valreza.android.ui.live

import live.LiveConnectedUserChannel
import live.LiveDataChannel
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveAblyPresenceMessage
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamCount
import to.valreza.android.model.LiveStreamState

internal class LiveStreamServiceInitAblyChannels(
    private val myUid: String,
    private val hostUid: String,
    private val liveId: String,
    private val service: LiveStreamService,
) {
    suspend operator fun invoke(): LiveConnectedUserChannel {
        val presenceChannel = LiveDataChannel(myUid = myUid, hostUid = hostUid, liveId = liveId)
        service.presenceChannel = presenceChannel
        presenceChannel.subscribeAsync(
            channelListener = { message ->
                when (message) {
                    is LiveAblyMessage.WatcherCount -> {
                        // uiState is replaced with a copy, not mutated. The joined, observing and
                        // accumulated values go into LiveStreamCount by position, so their order
                        // must match its constructor.
                        service.uiState =
                            service.uiState.copy(
                                count = LiveStreamCount(
                                    message.joined,
                                    message.observing,
                                    message.accumulated
                                )
                            )
                    }

                    is LiveAblyMessage.LiveStreamData -> {
                        // A STOPPED stream sends a Close event to the state machine instead of
                        // updating stream info. Every other state goes to setLiveStreamInfo.
                        if (message.livestream.state == LiveStreamState.STOPPED) {
                            // When there is no joined data, Close receives a null watcher.
                            val joinedData =
                                (service.stateMachine.state as LiveStateAgora).joinedLiveStreamData
                            service.stateMachine.transition(LiveEventAgora.Close(joinedData?.watcher))
                        } else {
                            service.setLiveStreamInfo(message.livestream)
                        }
                    }

                    is LiveAblyMessage.GoldReceived -> {
                        service.uiState =
                            service.uiState.copy(totalGoldReceived = message.totalGoldReceived)
                    }

                    is LiveAblyMessage.BannedWatchers -> {
                        // Close the stream when the current user has been banned
                        if (message.bannedUidList.contains(myUid)) {
                            // This uses the same close path as a stopped stream. A ban list
                            // without myUid, including an empty one, leaves the stream running.
                            val joinedData =
                                (service.stateMachine.state as LiveStateAgora).joinedLiveStreamData
                            service.stateMachine.transition(LiveEventAgora.Close(joinedData?.watcher))
                        }
                    }

                    else -> {
                    }
                }
            },
            presenceListener = { presenceMessage ->
                when (presenceMessage) {
                    is LiveAblyPresenceMessage.MutedState -> {
                        service.uiState = service.uiState.copy(
                            isHostCameraOff = presenceMessage.isVideoMuted
                        )
                        // The whole presence message is stored before both refresh calls run,
                        // while uiState keeps only the video flag.
                        service.mutedState = presenceMessage
                        service.refreshAudioMuted()
                        service.refreshVideoMuted()
                    }

                    else -> {
                        // noop
                    }
                }
            },
        )

        // This channel is keyed only by myUid. Only LiveWarning changes state and every other
        // message is ignored.
        val messageChannel = LiveConnectedUserChannel(myUid = myUid)
        service.messageChannel = messageChannel
        messageChannel.subscribeAsync(channelListener = {
            when (it) {
                is LiveAblyMessage.LiveWarning -> {
                    service.uiState = service.uiState.copy(warningDialogData = it)
                }

                else -> {
                    // noop
                }
            }
        })
        return messageChannel
    }
}
