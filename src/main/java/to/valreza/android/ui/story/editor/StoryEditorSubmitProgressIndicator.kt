/*
 * Draws a round progress badge with a caption for each story submission state, choosing what to
 * draw from the StoryEditorSubmitProgress variant passed in. A 50dp accent circle holds a white
 * ring, and sometimes an icon, above one line of text. Loading shows a spinning ring with no
 * caption. Preparing shows a filled ring, a video icon and a compressing label. Uploading shows a
 * filled ring, an upload icon and a percentage. The previews at the end render each state.
 */
package to.valreza.android.ui.story.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.editor.StoryEditorSubmitProgress

/**
 * The caller's modifier applies only to the outer column. The badge and caption inside keep fixed
 * sizes whatever the column's size.
 */
@Composable
fun StoryEditorSubmitProgressIndicator(
    submitProgress: StoryEditorSubmitProgress,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Clip comes before background so the accent fill is cut to a circle. Padding comes last,
        // so the ring gets the 46dp left inside the 50dp box.
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(ColorPalette.accentTint)
                .align(Alignment.CenterHorizontally)
                .padding(2.dp)
        ) {
            // Children of the Box stack on top of each other. In the Preparing and Uploading
            // branches, the centered icon sits over the ring drawn before it.
            when (submitProgress) {
                is StoryEditorSubmitProgress.Loading -> {
                    // No progress value is passed, so this ring spins without end instead of
                    // showing a fraction.
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.white,
                        strokeWidth = 2.dp,
                        backgroundColor = ColorPalette.offWhiteOverlay,
                        strokeCap = StrokeCap.Butt
                    )
                }

                is StoryEditorSubmitProgress.Preparing -> {
                    // Progress is read as a fraction from 0 to 1. The preview's 0.5f fills half
                    // the ring from the top.
                    CircularProgressIndicator(
                        progress = submitProgress.progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.white,
                        strokeWidth = 2.dp,
                        backgroundColor = ColorPalette.offWhiteOverlay,
                        strokeCap = StrokeCap.Butt
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_videochat_active),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = ColorPalette.white
                    )
                }

                is StoryEditorSubmitProgress.Uploading -> {
                    // Uses the same ring styling and progress fraction as Preparing. Only the icon
                    // and the caption differ.
                    CircularProgressIndicator(
                        progress = submitProgress.progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.white,
                        strokeWidth = 2.dp,
                        backgroundColor = ColorPalette.offWhiteOverlay,
                        strokeCap = StrokeCap.Butt
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_upload_fill),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = ColorPalette.white
                    )
                }
            }
        }

        // The when has no else branch, so adding a new progress variant fails to compile until a
        // caption is chosen here. For Uploading, 0.5f becomes 50.0, then "50 %". toInt drops the
        // fraction, so 0.999f shows "99 %". Loading still composes the Text, but with an empty
        // string.
        val progressText = when (submitProgress) {
            is StoryEditorSubmitProgress.Loading -> ""
            is StoryEditorSubmitProgress.Preparing -> stringResource(R.string.story_editor_submit_status_compressing)
            is StoryEditorSubmitProgress.Uploading -> "${(submitProgress.progress * 100).toInt()} %"
        }
        Text(
            text = progressText,
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.CenterHorizontally),
            color = ColorPalette.white,
            fontSize = 14.sp
        )
    }
}

/**
 * Each preview passes one fixed state so every branch can be checked in the IDE without running
 * the editor.
 */
@Preview
@Composable
private fun StoryEditorSubmitProgressIndicatorLoadingPreview() {
    StoryEditorSubmitProgressIndicator(StoryEditorSubmitProgress.Loading)
}

@Preview
@Composable
private fun StoryEditorSubmitProgressIndicatorPreparingPreview() {
    StoryEditorSubmitProgressIndicator(StoryEditorSubmitProgress.Preparing(0.5f))
}

@Preview
@Composable
private fun StoryEditorSubmitProgressIndicatorUploadingPreview() {
    StoryEditorSubmitProgressIndicator(StoryEditorSubmitProgress.Uploading(0.5f))
}
