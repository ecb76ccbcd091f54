/*
 * Plays a story's video through a single Media3 ExoPlayer shown in a PlayerView and reports
 * readiness, progress and the end of playback to the caller. The public overload turns the
 * resource URL into a MediaItem and hands off to the private overload. There, effects keyed on the
 * story, item and active flag prepare the media. Further effects poll progress while playable,
 * switch play and pause from isPlayable and the lifecycle, set the volume from isMuted and release
 * the player on disposal. The player listener and the polling loop share progress, so each reports
 * a value only when it differs, and both drive it to 1f at the end.
 */
package to.valreza.android.ui.story.viewer.homePage.mediaPlayer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import logging.AppLogger
import to.valreza.android.data.model.attachment.RemoteMediaResource
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable

const val TAG = "StoryViewerVideoPlayer"

@Composable
fun StoryViewerVideoPlayer(
    storyId: String,
    resource: RemoteMediaResource,
    isActive: Boolean,
    isPlayable: Boolean,
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onPlayReady: (Boolean) -> Unit,
    onProgressUpdate: (Float) -> Unit,
    onPlayEnded: () -> Unit
) {
    // The private overload keys its progress state and prepare effect on this item, so an item
    // that compares unequal to the previous one resets progress and prepares again.
    val mediaItem = MediaItem.fromUri(resource.url)
    StoryViewerVideoPlayer(
        storyId = storyId,
        mediaItem = mediaItem,
        isActive = isActive,
        isPlayable = isPlayable,
        isMuted = isMuted,
        modifier = modifier,
        onPlayReady = onPlayReady,
        onProgressUpdate = onProgressUpdate,
        onPlayEnded = onPlayEnded
    )
}

@OptIn(UnstableApi::class)
@Composable
private fun StoryViewerVideoPlayer(
    storyId: String,
    mediaItem: MediaItem,
    isActive: Boolean,
    isPlayable: Boolean,
    isMuted: Boolean,
    modifier: Modifier,
    onPlayReady: (Boolean) -> Unit,
    onProgressUpdate: (Float) -> Unit,
    onPlayEnded: () -> Unit
) {
    val context = LocalContext.current

    // Resets to 0 when storyId, mediaItem or isActive changes, and holds the last value sent to
    // onProgressUpdate so repeated values are not sent again.
    val progressState = remember(storyId, mediaItem, isActive) { mutableFloatStateOf(0f) }
    var progress by progressState
    // The lifecycle observer is registered only once, so it reads isPlayable through this holder
    // to see the current value rather than the one from registration.
    val rememberedIsPlayable by rememberUpdatedState(isPlayable)
    // The player's listener is added only once, so it reaches the current callbacks and progress
    // holder through these.
    val currentProgressState by rememberUpdatedState(progressState)
    val currentOnPlayReady by rememberUpdatedState(onPlayReady)
    val currentOnProgressUpdate by rememberUpdatedState(onProgressUpdate)
    val currentOnPlayEnded by rememberUpdatedState(onPlayEnded)

    // Has no keys, so one player serves the whole time this composable is in composition and is
    // reused for every media change.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            pauseAtEndOfMediaItems = true
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    error.logThrowable(TAG)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            AppLogger.tag(TAG).debug("state: idle")
                        }

                        Player.STATE_READY -> {
                            // Fires after each prepare and again whenever buffering finishes.
                            currentOnPlayReady(true)
                            AppLogger.tag(TAG).debug("state: ready")
                        }

                        Player.STATE_BUFFERING -> {
                            AppLogger.tag(TAG).debug("state: buffering")
                        }

                        Player.STATE_ENDED -> {
                            currentOnPlayReady(false)
                            AppLogger.tag(TAG).debug("state: end")
                            // Covers the case where the polling loop was stopped or never reached
                            // 1f, so the caller always sees a full bar before onPlayEnded.
                            if (currentProgressState.floatValue != 1f) {
                                currentProgressState.floatValue = 1f
                                currentOnProgressUpdate(1f)
                            }
                            currentOnPlayEnded()
                        }
                    }
                }
            })
        }
    }

    // Reports not ready until STATE_READY arrives. Preparing does not start playback; the
    // isPlayable effect below does that.
    LaunchedEffect(storyId, mediaItem, isActive) {
        onPlayReady(false)
        AppLogger.tag(TAG).debug("state: prepare")
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    // timer to update playback progress, polled instead of observed as a state
    if (isPlayable) {
        // Composed only while isPlayable is true. When it becomes false the coroutine is
        // cancelled, and when it becomes true again polling restarts.
        LaunchedEffect(storyId, mediaItem) {
            AppLogger.tag(TAG).debug("timer launched, attachmentId: $storyId, mediaItem: $mediaItem")

            while (true) {
                val position = exoPlayer.currentPosition
                val duration = exoPlayer.duration
                // Duration 0 gives 1f, an unknown duration gives 0f, and position 5000 of 20000
                // gives 0.25f.
                val value = if (duration == 0L) {
                    1f
                } else if (duration == C.TIME_UNSET) {
                    0f
                } else if (duration == position) {
                    1f
                } else {
                    (position / duration.toFloat())
                }
                if (progress != value) {
                    progress = value
                    onProgressUpdate(value)
                }
                // Stopping at 1f ends the loop once the item finishes, and the loop does not run
                // again until the keys change or isPlayable toggles.
                if (value == 1f) {
                    break
                }
                // 41 ms gives about 24 polls a second.
                delay(41)
            }
        }
    }

    // 可播放的变化
    LaunchedEffect(storyId, mediaItem, isPlayable) {
        // Skips play when the player is already playing. When isPlayable is false the player is
        // paused whatever its state. Runs again for each new item too: the player pauses itself at
        // the end of an item (pauseAtEndOfMediaItems), so the next story on the page would not play.
        if (isPlayable && !exoPlayer.isPlaying) {
            exoPlayer.play()
        } else if (!isPlayable) {
            exoPlayer.pause()
        }
    }

    // lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_PAUSE always pauses, while ON_RESUME resumes only if the story is playable at that
    // moment. The observer is removed when this composable leaves composition.
    DisposableEffect(Unit) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                    Lifecycle.Event.ON_RESUME -> if (rememberedIsPlayable) exoPlayer.play()
                    else -> Unit
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { ctx ->
            PlayerView(ctx).apply {
                this@apply.player = exoPlayer
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Stretches the video to fill the view without keeping its aspect ratio.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

                this@apply.setShowNextButton(false)
                this@apply.setShowPreviousButton(false)
                this@apply.setShowFastForwardButton(false)
                this@apply.setShowRewindButton(false)
                // Hides the on-screen controls, so playback is driven only by the effects in this
                // composable.
                this@apply.useController = false
            }
        }
    )

    // clean up
    DisposableEffect(Unit) {
        onDispose {
            // The shared player is released once, when this composable leaves composition.
            exoPlayer.release()
        }
    }

    // Runs on first composition and on each change of isMuted. Volume 0 mutes and 1 plays at full
    // volume, and any failure is logged by logResult rather than thrown.
    LaunchedEffect(isMuted) {
        runCatching {
            AppLogger.tag(TAG).debug("setVolume, isMuted: $isMuted")
            exoPlayer.volume = if (isMuted) 0f else 1f
        }.logResult(TAG)
    }
}
