/*
 * Builds the memo editing screen in Jetpack Compose: a toolbar with back, title and save, a header
 * with the display name and an optional modified time, a one-pixel divider, and a multi-line text
 * field. The screen holds no memo state of its own. It reads everything from FanMemoUiState and
 * sends each edit and click back through the three callbacks. The result of
 * uiState.isSubmitButtonEnabled drives both the save button and the field's decoration. The
 * focus manager is read once in FanMemoScreen and passed to the toolbar, so back and save clear
 * focus before their callbacks run.
 * contentHintComposable draws the memo content hint string in the gray50 color at 16 sp.
 */
package to.valreza.android.ui.memo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import to.valreza.android.R
import to.valreza.android.model.MemoData
import to.valreza.android.ui.model.memo.FanMemoUiState

/**
 * As a top-level value, every caller shares this single lambda instance.
 */
val contentHintComposable: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.memo_content_hint_v2),
        color = colorResource(id = R.color.gray50),
        fontSize = 16.sp
    )
}

/**
 * Controlled text field. Each keystroke only reaches onContentValueChanged, so the text on screen
 * changes only after the caller puts the new value into content. Null content is shown as an empty
 * field. The opt-in is needed for TextFieldDefaults.TextFieldDecorationBox, which shows
 * contentHintComposable while the value is empty. isEnabled reaches only the decoration box and is
 * not passed to BasicTextField.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FanMemoContentLayout(
    content: String?,
    isEnabled: Boolean,
    onContentValueChanged: (String) -> Unit
) {
    // Remembered so the same requester survives recomposition; it must be attached through the
    // modifier chain before requestFocus is called below.
    val focusRequester = remember {
        FocusRequester()
    }

    // The minimum height of 300.dp keeps a large tappable area even when the memo is empty; the
    // padding sits inside the field's bounds, so taps on it still land on the field.
    BasicTextField(
        value = content ?: "",
        onValueChange = onContentValueChanged,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .focusRequester(focusRequester = focusRequester)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 48.dp
            ),
        textStyle = TextStyle(
            color = colorResource(R.color.gray90),
            fontSize = 16.sp
        ),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = content ?: "",
                innerTextField = innerTextField,
                enabled = isEnabled,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = remember {
                    MutableInteractionSource()
                },
                placeholder = {
                    contentHintComposable()
                },
                contentPadding = PaddingValues(all = 0.dp)
            )
        }
    )

    // A blank memo gets the focus so the user can start typing
    val isBlankContent = content != null && content.isBlank()
    LaunchedEffect(isBlankContent) {
        // This runs after composition, once each time the content becomes blank. For example, ""
        // or "   " requests focus, "a" does not, and null (no content yet) skips it.
        if (isBlankContent) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * The name row is always drawn, and a null displayName becomes empty text. The time row appears
 * only when modifiedOn is non-null, and its string is shown exactly as given, without formatting.
 */
@Composable
private fun FanMemoInfoLayout(
    displayName: String?,
    modifiedOn: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.gray70))
            )
            Text(
                text = displayName.orEmpty(),
                modifier = Modifier.padding(start = 12.dp),
                color = colorResource(id = R.color.gray70),
                fontSize = 16.sp
            )
        }

        // A null value removes the whole row, icon included; an empty string still draws the clock
        // icon next to blank text.
        modifiedOn?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.gray70))
                )
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 12.dp),
                    color = colorResource(id = R.color.gray70),
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Stateless entry point: the caller owns FanMemoUiState and must feed each edit from
 * onContentValueChanged back into uiState.memoContent for typing to appear.
 */
@Composable
fun FanMemoScreen(
    uiState: FanMemoUiState,
    onContentValueChanged: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onSaveButtonClicked: () -> Unit
) {
    // Read here rather than in the toolbar so the toolbar's click handlers share the screen's
    // focus manager and can drop the keyboard before leaving or saving.
    val focusManager = LocalFocusManager.current

    // statusBarsPadding keeps the toolbar below the status bar; innerPadding is applied to the
    // Column so content starts under the topBar instead of behind it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = {
            FanMemoToolbar(
                isSaveButtonEnabled = uiState.isSubmitButtonEnabled,
                focusManager = focusManager,
                onBackButtonClicked = onBackButtonClicked,
                onSaveButtonClicked = onSaveButtonClicked
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The modified time comes from memoData, so a null memoData also hides the time row.
            FanMemoInfoLayout(
                displayName = uiState.displayName,
                modifiedOn = uiState.memoData?.modifiedOn,
            )

            Spacer(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray30))
                    .fillMaxWidth()
                    .height(1.dp)
            )

            // The field shows uiState.memoContent, not memoData.content. It uses the same enabled
            // flag as the save button, so both change together.
            FanMemoContentLayout(
                content = uiState.memoContent,
                isEnabled = uiState.isSubmitButtonEnabled,
                onContentValueChanged = onContentValueChanged
            )
        }
    }
}

/**
 * Preview of a filled memo whose edited content and originalContent differ only in their final
 * characters, with a modified time so both header rows are drawn.
 */
@Preview
@Composable
fun FanMemoScreenPreview_Default() {
    FanMemoScreen(
        uiState = FanMemoUiState(
            memoData = MemoData(
                content = "\ub3d9\ud574\ubb3c\uacfc \ubc31\ub450\uc0b0\uc774 \ub9c8\ub974\uace0 \ub2f3\ub3c4\ub85d \ud558\ub098\ub2d8\uc774 \ubcf4\uc6b0\ud558\uc0ac \uc6b0\ub9ac \ub098\ub77c\ub9cc\uc138\n\ubb34\uad81\ud654 \uc0bc\ucc9c\ub9ac \ud654\ub824\uac15\uc0b0 \ub300\ud55c\uc0ac\ub78c \ub300\ud55c\uc73c\ub85c \uae38\uc774 \ubcf4\uc804\ud558\uc138123",
                modifiedOn = "2024-03-20 17:30"
            ),
            displayName = "sampleuser1",
            memoContent = "\ub3d9\ud574\ubb3c\uacfc \ubc31\ub450\uc0b0\uc774 \ub9c8\ub974\uace0 \ub2f3\ub3c4\ub85d \ud558\ub098\ub2d8\uc774 \ubcf4\uc6b0\ud558\uc0ac \uc6b0\ub9ac \ub098\ub77c\ub9cc\uc138\n\ubb34\uad81\ud654 \uc0bc\ucc9c\ub9ac \ud654\ub824\uac15\uc0b0 \ub300\ud55c\uc0ac\ub78c \ub300\ud55c\uc73c\ub85c \uae38\uc774 \ubcf4\uc804\ud558\uc1381234",
            isLoading = false
        ),
        onContentValueChanged = {},
        onBackButtonClicked = {},
        onSaveButtonClicked = {}
    )
}

/**
 * Preview of an empty memo: the null modifiedOn hides the clock row and the empty content lets the
 * placeholder show.
 */
@Preview
@Composable
fun FanMemoScreenPreview_Empty() {
    FanMemoScreen(
        uiState = FanMemoUiState(
            memoData = MemoData(
                content = "",
                modifiedOn = null
            ),
            displayName = "sampleuser1",
            memoContent = "",
            isLoading = false
        ),
        onContentValueChanged = {},
        onBackButtonClicked = {},
        onSaveButtonClicked = {}
    )
}

/**
 * Toolbar laid out with ConstraintLayout: the back button is pinned to the start, save to the end,
 * and the title sits between the back button and the end. Every element is centred vertically in
 * the 48.dp bar.
 */
@Composable
private fun FanMemoToolbar(
    isSaveButtonEnabled: Boolean,
    focusManager: FocusManager,
    onBackButtonClicked: () -> Unit,
    onSaveButtonClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(
                start = 8.dp,
                end = 16.dp
            )
    ) {
        val (backButton, title, saveButton) = createRefs()

        // The back button is always active. Its click calls clearFocus(true), forcing focus off
        // the text field and closing the keyboard, and only then calls onBackButtonClicked.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = ripple(),
                    onClick = {
                        focusManager.clearFocus(true)
                        onBackButtonClicked()
                    })
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_toolbar_back),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 9.dp,
                        height = 16.dp
                    )
                    .align(Alignment.Center)
            )
        }

        // The title spans from the back button's end to the parent end minus 24.dp; with both
        // sides linked, ConstraintLayout centres it in that span.
        Text(
            text = stringResource(R.string.memo_title),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(backButton.end)
                    end.linkTo(parent.end, 24.dp)
                },
            color = colorResource(R.color.gray100),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The save button keeps its ripple and stays clickable when disabled, but the click does
        // nothing unless isSaveButtonEnabled is true. When enabled, it clears focus before
        // onSaveButtonClicked, in the same order as back.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = ripple(),
                    onClick = {
                        if (isSaveButtonEnabled) {
                            focusManager.clearFocus(true)
                            onSaveButtonClicked()
                        }
                    })
                .constrainAs(saveButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        ) {
            // Only the colour shows the state: primaryRed when saving is allowed, gray60
            // otherwise.
            Text(
                text = stringResource(id = R.string.text_save),
                color = colorResource(id = if (isSaveButtonEnabled) R.color.primaryRed else R.color.gray60),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
