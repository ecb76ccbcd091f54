/*
 * Plays one video in Compose with Media3's ExoPlayer, looping, starting as soon as it is ready and
 * without playback controls. The player is built once per composition, follows isMuted, and is
 * released when the composable leaves. The uri overloads play the video at a local or remote
 * address.
 */
package to.valreza.android.ui.component.videoPlayer

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    mediaItem: MediaItem,
    isMuted: Boolean = false,
) {
    val context = LocalContext.current
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }

    LaunchedEffect(mediaItem) {
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    LaunchedEffect(isMuted) {
        player.volume = if (isMuted) 0f else 1f
    }

    DisposableEffect(player) {
        onDispose { player.release() }
    }

    AndroidView(
        modifier = modifier,
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                useController = false
                this.player = player
            }
        },
    )
}

@Composable
fun VideoPlayer(uri: Uri, modifier: Modifier = Modifier, isMuted: Boolean = false) {
    VideoPlayer(modifier = modifier, mediaItem = remember(uri) { MediaItem.fromUri(uri) }, isMuted = isMuted)
}

@Composable
fun VideoPlayer(uri: String, modifier: Modifier = Modifier, isMuted: Boolean = false) {
    VideoPlayer(modifier = modifier, mediaItem = remember(uri) { MediaItem.fromUri(uri) }, isMuted = isMuted)
}
