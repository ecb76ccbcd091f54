/*
 * Defines three completion panels for the creator setup flow, each a column with a centered 120 dp
 * illustration above a bold indigo 24 sp title. They share an identical layout and differ only in
 * drawable and string resource, so a layout change made in one must be repeated in the other two
 * to keep them matching. Each is typed as an extension of AnimatedVisibilityScope, so it can be
 * passed directly as the content block of AnimatedVisibility.
 */
package to.valreza.android.ui.quareLin.completeAll

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * Panel for the state before the account is opened, with the clap illustration.
 */
val beforeAccountOpenedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and only the title is read.
        AsyncImage(
            model = R.drawable.img_clap,
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            placeholder = DebugPlaceholder()
        )
        // The 24 dp top padding is the only spacing between image and title, since the column
        // arranges its children at the top with no gaps.
        Text(
            text = stringResource(R.string.creator_setting_complete_all_before_account_opened_title),
            modifier = Modifier.padding(top = 24.dp),
            color = ColorPalette.indigo,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Panel for the account-opened state, with the promise illustration.
 */
val accountOpenedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = R.drawable.img_promise,
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            placeholder = DebugPlaceholder()
        )
        Text(
            text = stringResource(R.string.creator_setting_complete_all_account_opened_title),
            modifier = Modifier.padding(top = 24.dp),
            color = ColorPalette.indigo,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Panel for the final state, with the conversation illustration.
 */
val finishContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = R.drawable.img_conversation,
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            placeholder = DebugPlaceholder()
        )
        Text(
            text = stringResource(R.string.creator_setting_complete_all_finish_title),
            modifier = Modifier.padding(top = 24.dp),
            color = ColorPalette.indigo,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
