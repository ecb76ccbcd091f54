/*
 * Shows a bottom sheet that guides creators on choosing a profile image, with a title of up to two
 * lines, an illustration and a close button stacked in a centred column. The outer function passes
 * visibility and the dismiss callback to ValrezaModalBottomSheet, and the content gets that same
 * callback as its close action, so tapping close and dismissing the sheet run the same code. The
 * caller owns visibility: nothing here flips isVisible, so the caller must set it to false inside
 * onDismissRequest for the sheet to hide.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

/** 크리에이터 프로필 편집 이미지 선택 가이드를 보여주는 바텀시트 다이얼로그 */
@Composable
fun CreatorProfileEditorImageSelectGuideDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
        sheetContent = {
            CreatorProfileEditorImageSelectGuideDialogContent(
                onClickCloseButton = onDismissRequest,
            )
        },
    )
}

/**
 * Draws only the sheet's body, with no sheet behaviour of its own; the preview below renders it
 * this way.
 */
@Composable
fun CreatorProfileEditorImageSelectGuideDialogContent(
    onClickCloseButton: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding sits on the Box rather than on the Text, so the title keeps 24 dp side
        // margins and a 32 dp top gap while it wraps.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 32.dp,
                        end = 24.dp,
                        bottom = 8.dp,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // A long title wraps onto a second line and is then cut with an ellipsis rather than
            // pushing the image down further.
            Text(
                text = stringResource(id = R.string.setting_profile_edit_image_select_guide_dialog_title),
                modifier =
                    Modifier
                        .align(Alignment.TopCenter),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = ColorPalette.indigo,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        // The height follows from the width. At the 343 dp cap it is 343 / 1.8846 ≈ 182 dp, and on
        // a narrower sheet it shrinks in proportion. The null contentDescription leaves the image
        // unnamed for accessibility services.
        AsyncImage(
            model = R.drawable.img_creator_profile_editor_image_select_guide,
            contentDescription = null,
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    )
                    .widthIn(max = 343.dp)
                    .aspectRatio(1.8846153846153847f),
            placeholder = DebugPlaceholder(),
        )

        // The padding comes before fillMaxWidth, so the button spans the full width minus 24 dp on
        // each side.
        FilledButtonGray(
            text = stringResource(id = R.string.close_button),
            modifier =
                Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp,
                    )
                    .fillMaxWidth(),
            size = ButtonSize.large,
            onClick = onClickCloseButton,
        )
    }
}

/**
 * Passes a no-op close callback, so the button does nothing in the preview.
 */
@Preview
@Composable
fun CreatorProfileEditorImageSelectGuideDialogContentPreview() {
    CreatorProfileEditorImageSelectGuideDialogContent(
        onClickCloseButton = {},
    )
}
