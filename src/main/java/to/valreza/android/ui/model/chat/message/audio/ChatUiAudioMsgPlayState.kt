/*
 * Plays the audio of one chat message for a list item and exposes what its play controls show.
 * Only remote audio with a URL can be played; local audio that is still uploading stays
 * NOT_PLAYABLE. The player is taken from the PlayerFactory on the first Play, keyed by the URL and
 * stateKey, and its playback state (preparing, stopped, paused, playing with a position) moves
 * this state, which uiState turns into ChatUiAudioMsgPlayUiState. Release stops listening to the
 * player and releases it.
 */
package to.valreza.android.ui.model.chat.message.audio

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.ui.chatroom.Player
import to.valreza.android.ui.chatroom.PlayerFactory
import to.valreza.android.ui.chatroom.PlayerState

class ChatUiAudioMsgPlayState(
    coroutineScope: CoroutineScope,
    private val playerRepo: PlayerFactory,
    private val audioUrl: ChatAudioContentUi,
    private val stateKey: String,
) {
    private val url: String? = (audioUrl as? ChatAudioContentUi.Remote)?.url

    private val uiData = MutableStateFlow(
        ChatUiAudioMsgPlayUiData(
            audio = audioUrl,
            state = if (url == null) AudioPlayState.NOT_PLAYABLE else AudioPlayState.INIT
        )
    )

    val uiState: StateFlow<ChatUiAudioMsgPlayUiState> = uiData
        .map { it.toUiState() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, uiData.value.toUiState())

    private var player: Player? = null

    private val playerStateObserver = Observer<PlayerState> { playerState ->
        val current = player ?: return@Observer
        val duration = current.getDuration().takeIf { it > 0 }?.toLong()
        uiData.update { data ->
            when (playerState) {
                PlayerState.Idle -> data.copy(state = AudioPlayState.LOADING)
                PlayerState.Stopped -> data.copy(
                    state = AudioPlayState.READY,
                    durationInMillis = duration ?: data.durationInMillis,
                    currentPositionInMillis = 0
                )
                is PlayerState.Paused -> data.copy(
                    state = AudioPlayState.PAUSED,
                    durationInMillis = duration ?: data.durationInMillis,
                    currentPositionInMillis = playerState.position
                )
                is PlayerState.Playing -> data.copy(
                    state = AudioPlayState.PLAYING,
                    durationInMillis = duration ?: data.durationInMillis,
                    currentPositionInMillis = playerState.position
                )
                else -> data
            }
        }
    }

    fun onIntent(intent: ChatUiAudioMsgPlayIntent) {
        when (intent) {
            ChatUiAudioMsgPlayIntent.Play -> play()
            ChatUiAudioMsgPlayIntent.Pause -> player?.pause()
            ChatUiAudioMsgPlayIntent.Release -> release()
        }
    }

    private fun play() {
        val url = url ?: return
        val current = player ?: playerRepo.createPlayerForUrl(url, stateKey).also {
            player = it
            uiData.update { data -> data.copy(state = AudioPlayState.LOADING) }
            it.playbackState.observeForever(playerStateObserver)
        }
        current.play()
    }

    private fun release() {
        player?.let {
            it.playbackState.removeObserver(playerStateObserver)
            it.release()
        }
        player = null
        uiData.update { data ->
            data.copy(
                state = if (url == null) AudioPlayState.NOT_PLAYABLE else AudioPlayState.INIT,
                currentPositionInMillis = null
            )
        }
    }
}
