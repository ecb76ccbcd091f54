/*
 * Shows a bottom sheet with two tappable options, share and an auto-translation toggle, for
 * someone watching a live cast. The public composable wraps the private content in a modal bottom
 * sheet with a transparent background, while the caller owns visibility and dismissal. The content
 * chooses the translation item's label and icon from the current flag, and each option is drawn by
 * the same fixed-width icon-and-label item. Clicks only forward to the callbacks, so the caller
 * must change enableAutoTranslation for the toggle to update.
 */
package to.valreza.android.ui.live.dialog

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.sp
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp


import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet

/**
 * Holds no state of its own: isVisible and onDismissRequest pass straight to the sheet, so a
 * dismiss request hides it only once the caller sets isVisible to false.
 */
@Composable
fun LiveCastObservingHostOptionsDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    enableAutoTranslation: Boolean,
    onShareItemClicked: () -> Unit,
    onTranslationToggleItemClicked: () -> Unit,
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest
    ) {
        LiveCastObservingHostOptionsDialogContent(
            enableAutoTranslation = enableAutoTranslation,
            onShareItemClicked = onShareItemClicked,
            onTranslationToggleItemClicked = onTranslationToggleItemClicked
        )
    }
}

/**
 * The viewer activity's form: the host watching their own stream gets share and the translation
 * toggle; each choice closes the sheet. The sheet offers no exit item, so onExitLiveStream is left
 * to the screen's own back button.
 */
@Composable
fun LiveCastObservingHostOptionsDialog(
    isDialogVisible: Boolean,
    onDismiss: () -> Unit,
    isTranslationOn: Boolean,
    onTranslationToggle: () -> Unit,
    onExitLiveStream: () -> Unit,
    onShareItemClicked: () -> Unit,
) {
    LiveCastObservingHostOptionsDialog(
        isVisible = isDialogVisible,
        onDismissRequest = onDismiss,
        enableAutoTranslation = isTranslationOn,
        onShareItemClicked = {
            onShareItemClicked()
            onDismiss()
        },
        onTranslationToggleItemClicked = {
            onTranslationToggle()
            onDismiss()
        },
    )
}

@Composable
private fun LiveCastObservingHostOptionsDialogContent(
    enableAutoTranslation: Boolean,
    onShareItemClicked: () -> Unit,
    onTranslationToggleItemClicked: () -> Unit,
) {

    // The label names the action a tap performs, not the current state. When enableAutoTranslation
    // is true, the "off" string is shown, and when it is false, the "on" string is shown. Keying
    // remember on the flag recomputes the choice only when the flag changes.
    val translationButtonTextRes = remember(enableAutoTranslation) {
        when {
            enableAutoTranslation -> to.valreza.android.R.string.live_cast_options_translation_button_off_v2
            else -> to.valreza.android.R.string.live_cast_options_translation_button_on_v2
        }
    }
    // Keyed and chosen by the same rule as the label, so the icon and the text always describe the
    // same action.
    val translationButtonIconRes = remember(enableAutoTranslation) {
        when {
            enableAutoTranslation -> to.valreza.android.R.drawable.ic_translation_off
            else -> to.valreza.android.R.drawable.ic_translation_chat
        }
    }

    // Each item is 84dp wide and separated by a 2dp spacer, so the row's content is 170dp wide
    // plus 16dp of padding on each side.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {

        OptionIcon(
            iconRes = to.valreza.android.R.drawable.ic_share,
            titleRes = to.valreza.android.R.string.live_cast_options_share_button,
            onItemClicked = onShareItemClicked
        )

        Spacer(modifier = Modifier.width(2.dp))

        // Tapping does not flip anything here; the icon and label change only after the caller
        // passes a new enableAutoTranslation.
        OptionIcon(
            iconRes = translationButtonIconRes,
            titleRes = translationButtonTextRes,
            onItemClicked = onTranslationToggleItemClicked
        )
    }
}

/**
 * Previews the enabled state, so it shows the "off" icon and label.
 */
@Preview
@Composable
private fun LiveCastObservingHostOptionsDialogContentPv() {
    LiveCastObservingHostOptionsDialogContent(
        enableAutoTranslation = true,
        onShareItemClicked = {},
        onTranslationToggleItemClicked = {}
    )
}

@Composable
private fun OptionIcon(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    onItemClicked: () -> Unit,
) {

    // The whole column is clickable, so a tap on either the icon or the label fires the callback.
    // Its fixed width keeps both items the same size whatever their label lengths.
    Column(
        modifier = Modifier
            .width(84.dp)
            .clickable { onItemClicked() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = colorResource(to.valreza.android.R.color.gray100)
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(titleRes),
            style = TextStyle(
                color = colorResource(to.valreza.android.R.color.gray80),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }
}
