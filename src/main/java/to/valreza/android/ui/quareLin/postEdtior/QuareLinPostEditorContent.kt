/*
 * Renders the creator post editor screen: a title and description, a horizontal strip of picked
 * media, a guide button, a divider, and a text input for the post body. All state comes in through
 * parameters and every interaction goes back out through callbacks, so the caller owns the upload
 * list, the text value and the enabled flags. The public content composable lays the sections out
 * in a column and passes the media flags and callbacks down to the private upload-list composable.
 * That list shows either an empty placeholder or a scrolling row that ends in an add button.
 */
package to.valreza.android.ui.quareLin.postEdtior

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUploadItem
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorState
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiState
import to.valreza.android.ui.model.mock.quareLin.QuareLinPostEditorUploadItemMock
import to.valreza.android.ui.setting.complainReport.MediaSelectGuideButton
import to.valreza.android.utils.valrezaLaunch

/**
 * Stateless: it keeps nothing between recompositions, so a change to the text or the list shows
 * only after the caller passes new arguments back in.
 */
@Composable
fun QuareLinPostEditorContent(
    uploadList: List<QuareLinPostEditorUploadItem>?,
    contentInput: TextFieldValue,
    profileImageUrl: String?,
    modifier: Modifier = Modifier,
    isContentInputEnabled: Boolean,
    onContentInputChange: (TextFieldValue) -> Unit,
    isMediaAddButtonEnabled: Boolean,
    onClickMediaAddButton: () -> Unit,
    isMediaDeleteButtonEnabled: Boolean,
    onClickMediaDeleteButton: (QuareLinPostEditorUploadItem) -> Unit,
    onClickMediaSelectGuideButton: () -> Unit
) {
    // Children stack top to bottom in the order written, so reordering these calls reorders the
    // screen.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Text(
            modifier = Modifier.padding(
                start = 16f.dp,
                top = 16f.dp,
                end = 16f.dp
            ),
            text = stringResource(R.string.creator_setting_post_editor_title),
            color = ColorPalette.indigo,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp
        )
        Text(
            modifier = Modifier.padding(
                start = 16f.dp,
                top = 8.dp,
                end = 16f.dp
            ),
            text = stringResource(R.string.creator_setting_post_editor_description),
            color = ColorPalette.paleGray,
            fontSize = 16.sp
        )
        // Only the top padding is set here; the row supplies its own 16dp side padding through its
        // content padding so that items can scroll to the screen edges.
        QuareLinPostEditorUploadList(
            modifier = Modifier
                .padding(top = 40f.dp),
            uploadList = uploadList,
            isMediaAddButtonEnabled = isMediaAddButtonEnabled,
            onClickMediaAddButton = onClickMediaAddButton,
            isMediaDeleteButtonEnabled = isMediaDeleteButtonEnabled,
            onClickMediaDeleteButton = onClickMediaDeleteButton
        )
        MediaSelectGuideButton(
            modifier = Modifier
                .padding(
                    start = 16f.dp,
                    top = 16f.dp,
                    end = 16f.dp
                ),
            onClick = onClickMediaSelectGuideButton
        )
        // Padding is applied before the height and background, so the 24dp gap stays transparent
        // and only the 1dp line below it is filled.
        Spacer(
            modifier = Modifier
                .padding(
                    top = 24f.dp
                )
                .fillMaxWidth()
                .height(1.dp)
                .background(color = ColorPalette.mist)
        )
        // The enabled flag and change callback are passed straight through, so blocking edits
        // depends on how this field handles a disabled state.
        QuareLinPostEditorInputField(
            modifier = Modifier
                .padding(
                    horizontal = 16f.dp,
                    vertical = 24f.dp
                ),
            value = contentInput,
            onValueChange = onContentInputChange,
            hint = stringResource(R.string.creator_setting_post_editor_input_hint),
            profileImageUrl = profileImageUrl,
            isEnabled = isContentInputEnabled
        )
    }
}

/**
 * The fragment's form: listener is the hosting fragment, whose view model (the one its viewModels()
 * holds, from the same store) takes the screen's intents and message events.
 */
@Composable
internal fun QuareLinPostEditorContent(
    listener: QuareLinPostEditorFragment,
    contentInput: TextFieldValue,
    uiState: QuareLinPostEditorUiState,
) {
    val state: QuareLinPostEditorState = viewModel<QuareLinPostEditorViewModel>(viewModelStoreOwner = listener)
    QuareLinPostEditorScreen(
        contentInput = contentInput,
        uiState = uiState,
        onIntent = state::onIntent,
        messageEventFlow = state.uiMessageEvent,
        setMessageEventHandled = state::setMessageEventHandled,
    )
}

/**
 * Feeds one image and one video mock with empty callbacks, so the preview shows the filled row
 * rather than the empty placeholder.
 */
@Composable
@Preview
fun QuareLinPostEditorContentPreview() {
    QuareLinPostEditorContent(
        uploadList = listOf(
            QuareLinPostEditorUploadItemMock().image,
            QuareLinPostEditorUploadItemMock().video
        ),
        isMediaAddButtonEnabled = true,
        onClickMediaAddButton = {},
        isMediaDeleteButtonEnabled = true,
        onClickMediaDeleteButton = {},
        isContentInputEnabled = true,
        onContentInputChange = {},
        contentInput = TextFieldValue(""),
        onClickMediaSelectGuideButton = {},
        profileImageUrl = null
    )
}


/**
 * Treats null and empty differently. With an empty list it shows a tappable placeholder. With a
 * non-empty list it shows the media row plus an add button. With null neither branch matches, so
 * the 200dp box stays blank.
 */
@Composable
private fun QuareLinPostEditorUploadList(
    modifier: Modifier = Modifier,
    uploadList: List<QuareLinPostEditorUploadItem>?,
    isMediaAddButtonEnabled: Boolean,
    onClickMediaAddButton: () -> Unit,
    isMediaDeleteButtonEnabled: Boolean,
    onClickMediaDeleteButton: (QuareLinPostEditorUploadItem) -> Unit
) {
    // The scope belongs to this composable, so work launched in it is cancelled when the list
    // leaves composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200f.dp)
    ) {
        // The == true comparison makes a null list fail this check, so null does not count as
        // empty.
        if (uploadList?.isEmpty() == true) {
            // The clip comes after the rounded background and before clickable, so the press
            // ripple is also cut to the 16dp corners.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(200f.dp)
                    .background(color = ColorPalette.offWhite, shape = RoundedCornerShape(16f.dp))
                    .clip(RoundedCornerShape(16f.dp))
                    .clickable(
                        enabled = isMediaAddButtonEnabled,
                        onClick = { onClickMediaAddButton() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_add),
                    contentDescription = null,
                    tint = ColorPalette.paleGray
                )
            }
        }

        if (uploadList?.isNotEmpty() == true) {
            // The scroll state is remembered inside this branch, so it is dropped whenever the
            // list becomes empty or null and starts over at position zero the next time media
            // appears.
            val lazyListState = rememberLazyListState()
            // animateContentSize smooths the row's width change when items are added or removed.
            LazyRow(
                modifier = Modifier.animateContentSize(),
                contentPadding = 16f.dp.let {
                    PaddingValues(horizontal = it)
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                state = lazyListState
            ) {
                // Items are looked up by index, so item positions 0 to size−1 hold media and the
                // add button always sits at index size.
                items(count = uploadList.size) { index ->
                    val item = uploadList[index]
                    // The when has no else branch, so every item must be an Image or a Video to
                    // render.
                    when (item) {
                        is QuareLinPostEditorUploadItem.Image -> {
                            QuareLinPostEditorUploadItemImage(
                                item = item,
                                isDeleteButtonEnabled = isMediaDeleteButtonEnabled,
                                onClickDeleteButton = onClickMediaDeleteButton
                            )
                        }

                        is QuareLinPostEditorUploadItem.Video -> {
                            QuareLinPostEditorUploadItemVideo(
                                item = item,
                                isDeleteButtonEnabled = isMediaDeleteButtonEnabled,
                                onClickDeleteButton = onClickMediaDeleteButton
                            )
                        }
                    }
                }
                // The add button is appended after every media item, so it is always the last
                // entry in the row.
                item {
                    QuareLinPostEditorUploadItemAddButton(
                        isEnabled = isMediaAddButtonEnabled,
                        onClick = onClickMediaAddButton
                    )
                }
            }
            // Scroll to the trailing add button whenever the list changes
            LaunchedEffect(uploadList) {
                // The effect restarts only when the new list is not equal to the old one, so
                // passing an equal list again does not scroll.
                scope.valrezaLaunch {
                    // lastIndex + 1 equals the add button's index. For example, with two items
                    // lastIndex is 1, so the row scrolls to index 2, which is the add button.
                    lazyListState.animateScrollToItem(uploadList.lastIndex + 1)
                }
            }
        }
    }
}
