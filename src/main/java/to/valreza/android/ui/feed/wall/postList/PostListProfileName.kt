/*
 * Renders a profile header with a bold display name followed by inline badge images, and a smaller
 * formatted username below it. The annotated string marks inline-content slots by key, and the map
 * built under the current density gives each key a sized placeholder and an image. Text matches
 * the two by key.
 */
package to.valreza.android.ui.feed.wall.postList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimensions.dpToSp
import to.valreza.android.R

@Composable
fun PostListProfileName(
    targetDisplayName: String?,
    targetUsername: String?,
    isAiLabelVisible: Boolean,
    hasMisaTo: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The verified badge slot is always appended. The AI label and AI twin slots are added
        // only when their flags are true. Keys must match the inlineContent map keys exactly, or
        // the slot shows nothing.
        val nameText = buildAnnotatedString {
            append(targetDisplayName)
            appendInlineContent("verifiedBadge")
            if (isAiLabelVisible) {
                appendInlineContent("aiLabel")
            }
            if (hasMisaTo) {
                appendInlineContent("misaToLabel")
            }
        }

        // Placeholder sizes are given in dp and converted to sp with the current density
        val inlineContent = with(LocalDensity.current) {
            // Each Placeholder reserves a fixed box in the text layout that the image fills. The
            // AI twin box uses dpToSp rather than the density scope's toSp.
            mapOf("verifiedBadge" to InlineTextContent(
                Placeholder(width = 18.dp.toSp(), height = 14.dp.toSp(), PlaceholderVerticalAlign.TextCenter)
            ) {
                // The badge is tinted orange through a color filter. The empty contentDescription
                // keeps it unnamed for accessibility.
                Image(
                    painter = painterResource(R.drawable.creator_icon),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(R.color.orange90)),
                )
            }, "aiLabel" to InlineTextContent(
                Placeholder(width = 22.dp.toSp(), height = 20.dp.toSp(), PlaceholderVerticalAlign.TextCenter)
            ) {
                Image(
                    painter = painterResource(R.drawable.ai_label_icon),
                    contentDescription = "",
                )
            }, "misaToLabel" to InlineTextContent(
                Placeholder(width = dpToSp(46), height = dpToSp(20), PlaceholderVerticalAlign.TextCenter)
            ) {
                Image(
                    painter = painterResource(R.drawable.ai_twin_icon),
                    contentDescription = "",
                )
            })
        }

        // With a null display name the whole row is skipped, badges included, so badges never
        // appear without a name.
        if (targetDisplayName != null) {
            Text(
                text = nameText,
                inlineContent = inlineContent,
                color = colorResource(R.color.gray90),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The username is passed as the format argument of the usernameFormat string resource.
        if (targetUsername != null) {
            Text(
                text = stringResource(R.string.usernameFormat, targetUsername),
                color = colorResource(R.color.gray70),
                fontSize = 14.sp
            )
        }
    }
}

@Preview
@Composable
fun PostListProfileNamePreview() {
    // An overlong name checks how the text wraps together with all three inline badges.
    PostListProfileName(
        targetDisplayName = "Very Very Very Very Very Very long namedfdfdfdfadfadsfafdasfasdf",
        targetUsername = "VeryLongNameUser",
        isAiLabelVisible = true,
        hasMisaTo = true
    )
}

@Preview
@Composable
fun PostListProfileNamePreviewNull() {
    // With both values null, the Column has no children and renders empty.
    PostListProfileName(
        targetDisplayName = null,
        targetUsername = null,
        isAiLabelVisible = true,
        hasMisaTo = true
    )
}
