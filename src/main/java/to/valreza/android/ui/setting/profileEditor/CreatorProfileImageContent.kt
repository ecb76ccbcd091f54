/*
 * Renders a profile editor's header: a full-width cover image area with a circular profile image
 * overlapping its lower-left corner. Each area draws from its own ProfileImageConfig, showing
 * nothing for null, an add icon for Empty, or the loaded image with an edit badge for Local and
 * Remote. Tapping an area calls its select callback, but only when its config is non-null.
 * EditIcon supplies the badge used by both areas.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import to.valreza.android.R
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * Stateless: the caller owns both configs and must pass a new value to change what is drawn. Both
 * areas share one Context for building image requests.
 */
@Composable
fun CreatorProfileImageContent(
  coverImage: ProfileImageConfig?,
  onClickCoverImageSelectButton: () -> Unit,
  profileImage: ProfileImageConfig?,
  onClickProfileImageSelectButton: () -> Unit,
) {
  val context = LocalContext.current
  Box(
    modifier = Modifier.fillMaxWidth(),
  ) {
    // The height is the width divided by 2.34375, so a 375dp-wide row gets a 160dp cover. The 48dp
    // bottom padding makes the outer Box taller than the cover. The 80dp circle, aligned to the
    // bottom, therefore overlaps the cover's last 32dp.
    Box(
      modifier = Modifier
        .align(Alignment.CenterStart)
        .fillMaxWidth()
        .padding(bottom = 48.dp)
        .aspectRatio(2.34375f)
        .background(ColorPalette.mist)
        .clickable(
          enabled = coverImage != null,
          onClick = { onClickCoverImageSelectButton() },
        ),
    ) {
      // With a null config this Box shows only the mist background and has click handling
      // disabled, so a missing config is inert rather than selectable.
      when (coverImage) {
        is ProfileImageConfig.Empty -> {
          Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
          ) {
            Icon(
              imageVector = ImageVector.vectorResource(id = R.drawable.ic_add),
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = ColorPalette.paleGray,
            )
          }
        }

        is ProfileImageConfig.Local,
        is ProfileImageConfig.Remote,
        -> {
          // The load source is recomputed only when the config changes. The else branch exists
          // only so the inner when is exhaustive, because this branch runs only for Local or
          // Remote.
          val data = remember(coverImage) {
            when (coverImage) {
              is ProfileImageConfig.Remote -> coverImage.url
              is ProfileImageConfig.Local -> coverImage.media.uri
              else -> null
            }
          }
          AsyncImage(
            model = ImageRequest.Builder(context)
              .data(data)
              .crossfade(true)
              .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = DebugPlaceholder(),
            contentScale = ContentScale.Crop,
          )
          // The badge is placed in the cover's lower-right corner, 8dp from both edges, over the
          // image.
          EditIcon(
            modifier = Modifier
              .align(Alignment.BottomEnd)
              .padding(end = 8.dp, bottom = 8.dp),
          )
        }

        null -> Unit
      }
    }
    // Clipping comes before clickable, so touch feedback stays inside the circle. The border is
    // drawn on top of the content as a white 2dp ring.
    Box(
      modifier = Modifier
        .align(Alignment.BottomStart)
        .padding(start = 16.dp)
        .background(ColorPalette.mist, shape = CircleShape)
        .clip(CircleShape)
        .size(80.dp)
        .border(width = 2.dp, color = ColorPalette.white, shape = CircleShape)
        .clickable(
          enabled = profileImage != null,
          onClick = { onClickProfileImageSelectButton() },
        ),
    ) {
      when (profileImage) {
        is ProfileImageConfig.Empty -> {
          Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
          ) {
            Icon(
              imageVector = ImageVector.vectorResource(id = R.drawable.ic_add),
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = ColorPalette.paleGray,
            )
          }
        }

        is ProfileImageConfig.Remote,
        is ProfileImageConfig.Local,
        -> {
          val data = remember(profileImage) {
            when (profileImage) {
              is ProfileImageConfig.Remote -> profileImage.url
              is ProfileImageConfig.Local -> profileImage.media.uri
              else -> null
            }
          }
          // The 2dp padding insets the image by the border width, so the image sits inside the
          // white ring instead of under it.
          AsyncImage(
            model = ImageRequest.Builder(context)
              .data(data)
              .crossfade(true)
              .build(),
            contentDescription = null,
            modifier = Modifier
              .padding(2.dp)
              .fillMaxSize(),
            placeholder = DebugPlaceholder(),
            contentScale = ContentScale.Crop,
          )
          // Unlike the cover, the profile badge is centered on the image.
          EditIcon(
            modifier = Modifier.align(Alignment.Center),
          )
        }

        null -> Unit
      }
    }
  }
}

/**
 * Preview with a Remote cover and an Empty profile image, showing the loaded-image and add-icon
 * states side by side.
 */
@Preview
@Composable
fun CreatorProfileImageContentPreview() {
  CreatorProfileImageContent(
    coverImage = ProfileImageConfig.Remote(url = ""),
    onClickCoverImageSelectButton = {},
    profileImage = ProfileImageConfig.Empty,
    onClickProfileImageSelectButton = {},
  )
}

/**
 * A 32dp circular overlay with a 16dp white edit glyph centered in it. The caller's modifier is
 * applied first, so alignment and padding passed in position the badge before its size is fixed.
 */
@Composable
fun EditIcon(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .size(32.dp)
      .background(ColorPalette.indigoOverlay, shape = CircleShape)
      .clip(CircleShape),
  ) {
    Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.Center)
        .size(16.dp),
      tint = ColorPalette.white,
    )
  }
}
