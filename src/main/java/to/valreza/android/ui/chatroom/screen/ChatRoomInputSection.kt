/*
 * Renders the chat room's bottom input bar above a box that takes the keyboard's place for option
 * panels. The bar holds a leading icon chosen by state, the caller's mention text view, optional
 * mention and emoticon buttons, and a send button. Which panel is open (Closed, Main or Emoticon)
 * is local state, started from the panel argument. Opening a panel hides the keyboard, and back
 * closes the panel while the keyboard is down. The box height comes from the window's soft input
 * mode, keyboard visibility and two keyboard heights, and user actions leave through onSideEffect
 * for screen actions and onIntent for state updates.
 */
package to.valreza.android.ui.chatroom.screen

import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import timber.log.Timber
import to.valreza.android.R
import to.valreza.android.ui.chatroom.state.ChatRoomInputOptionPanel
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.model.mock.chatRoom.SampleChatRoomInputMainState
import to.valreza.android.utils.compose.image.ImageGif
import to.valreza.android.utils.compose.inset.keyboard.keyBoardAnimationTargetHeight
import to.valreza.android.utils.compose.inset.keyboard.rememberCachedKeyboardHeight
import to.valreza.android.utils.hideKeyboardFromView
import to.valreza.android.utils.setLabelAndTagList
import app.chat.ChatRoomInputMainState
import app.chat.ChatRoomStateUpdate
import app.chat.ChatRoomAction
import contextutil.findActivity
import app.ui.mention.MentionAutoCompleteTextView
import util.TagCountListener

/**
 * The opt-in is required because WindowInsets.isImeVisible is marked ExperimentalLayoutApi;
 * tagEditText is owned by the caller, and the same instance is configured and read here on every
 * composition.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatRoomInputSection(
    tagEditText: MentionAutoCompleteTextView,
    inputMainState: ChatRoomInputMainState,
    panel: ChatRoomInputOptionPanel = ChatRoomInputOptionPanel.Closed,
    onSideEffect: (ChatRoomAction) -> Unit,
    onIntent: (ChatRoomStateUpdate) -> Unit,
) {

    val context = LocalContext.current
    // Keyed on context so the activity lookup is not repeated on recomposition; a null result
    // makes the resize check below false.
    val activity = remember(context) { context.findActivity() }
    // Compares only the adjust bits of softInputMode, so state flags set alongside
    // SOFT_INPUT_ADJUST_RESIZE do not change the result.
    val isInAdjustResizeInputMode =
        activity?.window?.attributes?.softInputMode?.and(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    val imeIsVisible = WindowInsets.isImeVisible
    // Used as the box height when no panel is open and the window does not resize for the
    // keyboard.
    val fullHeightEmoji = keyBoardAnimationTargetHeight(true)
    // Used as the box height whenever a panel is open.
    val adjustedEmoji = rememberCachedKeyboardHeight(true)

    // Remembered without a key, so panel only sets the initial value; later changes to the
    // argument do not reach this state.
    val inputOptionPanelState = remember { mutableStateOf(panel) }

    // The close icon appears only while the Main panel is open and the keyboard is hidden. With
    // Main open and the keyboard up, the add icon shows again, because a tap then switches back to
    // the panel.
    val inputSectionLeadingIconResourceId = remember(inputOptionPanelState.value, imeIsVisible) {
        when {
            inputOptionPanelState.value == ChatRoomInputOptionPanel.Main && !imeIsVisible -> R.drawable.ic_close_media
            else -> R.drawable.ic_add_media
        }
    }
    // Pairs with the icon above: the closed state is drawn in the lighter black, and every other
    // state uses gray100.
    val inputSectionLeadingIconColorResourceId = remember(inputOptionPanelState.value, imeIsVisible) {
        when {
            inputOptionPanelState.value == ChatRoomInputOptionPanel.Main && !imeIsVisible -> R.color.newColorBlack30
            else -> R.color.gray100
        }
    }
    val mentionLabel = stringResource(id = R.string.mention_label)
    // The same formatted string is given to the view through setLabelAndTagList and inserted by
    // the mention button, so both use one format.
    val mentionButtonFormat = stringResource(id = R.string.mention_tag, mentionLabel)
    // Stays at 0.4 until the view's tag counter reports a nonzero count, and returns to 0.4 when
    // the count drops to zero.
    val setMentionOpacity = remember { mutableStateOf(0.4f) }
    // Written only by the TextWatcher's afterTextChanged, and read by allowSendButton.
    var hasText = remember { mutableStateOf(false) }
    val textWatcher = remember {
        object : TextWatcher {
            // Empty because only the final text matters; TextWatcher
            // requires all three callbacks.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Left empty for the same reason as beforeTextChanged.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text counts, whitespace included, so a
                // single space enables send.
                hasText.value = s != null && s.isNotEmpty()
            }
        }
    }
    DisposableEffect(tagEditText) {
        tagEditText.addTextChangedListener(textWatcher)
        onDispose {
            tagEditText.removeTextChangedListener(textWatcher)
        }
    }
    // Sending needs an enabled field and either text or a selected emoticon. For example, with the
    // field enabled, no text and an emoticon selected, the result is true; with the field
    // disabled, it is false whatever else is set.
    val allowSendButton = remember(inputMainState.selectedEmoticon, inputMainState.isInputFieldEnabled, hasText.value) {
        inputMainState.isInputFieldEnabled &&
                (hasText.value || inputMainState.selectedEmoticon != null)
    }

    // The option panel takes the place of the keyboard, so its height follows the keyboard height
    val height = remember(
        inputOptionPanelState.value,
        isInAdjustResizeInputMode,
        fullHeightEmoji,
        imeIsVisible,
        adjustedEmoji,
    ) {
        // Logs every recomputation with all five inputs, so height jumps can be traced.
        Timber.tag(TAG).d(
            "inputOptionPanelBoxHeight, isAdjustResizeMode: $isInAdjustResizeInputMode, panelState: ${inputOptionPanelState.value}, keyboardHeight: $fullHeightEmoji , cachedKeyboardHeight $adjustedEmoji, imeIsVisible $imeIsVisible"
        )
        // Without adjust-resize, the window does not shrink for the keyboard, so the box keeps
        // space reserved even while Closed: the full height when closed and the cached height when
        // a panel is open.
        if (!isInAdjustResizeInputMode) {
            if (inputOptionPanelState.value != ChatRoomInputOptionPanel.Closed) adjustedEmoji else fullHeightEmoji
        } else if (imeIsVisible) {
            // In adjust-resize mode the window already makes room for a visible keyboard, so the
            // box must add nothing or the space would be doubled.
            0.dp
        } else if (inputOptionPanelState.value == ChatRoomInputOptionPanel.Closed) {
            // Adjust-resize with the keyboard hidden and no panel open: the bar sits on the bottom
            // edge.
            0.dp
        } else {
            // Adjust-resize with a panel open and the keyboard hidden, so the panel takes the
            // cached keyboard height. For example, a 300dp keyboard gives a panel of the same
            // height, and the bar does not jump.
            adjustedEmoji
        }
    }

    // Keeps the Android view's enabled flag in step with state each time inputFieldEnabled
    // changes.
    LaunchedEffect(inputMainState.isInputFieldEnabled) {
        tagEditText.isEnabled = inputMainState.isInputFieldEnabled
    }

    // Runs whenever the panel changes; any open panel dismisses the keyboard so the two never show
    // at once.
    LaunchedEffect(inputOptionPanelState.value) {
        if (inputOptionPanelState.value != ChatRoomInputOptionPanel.Closed) {
            tagEditText.hideKeyboardFromView()
        }
    }

    // Active only when the keyboard is hidden and a panel is open. In every other case, back falls
    // through to other handlers.
    BackHandler(
        enabled = !imeIsVisible && inputOptionPanelState.value != ChatRoomInputOptionPanel.Closed
    ) {
        inputOptionPanelState.value = ChatRoomInputOptionPanel.Closed
    }

    // animateContentSize animates changes in the panel box height, such as closing a panel.
    ConstraintLayout(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
    ) {
        val (inputRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(inputRef) {
                    // Pins the whole column to the bottom so growth of the panel box pushes the
                    // bar upward.
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // The gray background marks a disabled input field; when enabled, Color.Unspecified
            // leaves the row undrawn.
            Row(
                modifier = Modifier
                    .background(if (!inputMainState.isInputFieldEnabled) colorResource(id = R.color.gray10) else Color.Unspecified)
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any type not handled here renders nothing, so the pill row starts at the left
                // edge.
                when (inputMainState.chatRoomInputSectionLeadingIconType) {
                    ChatRoomInputSectionLeadingIconType.Add -> {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .noRippleClickable {
                                    // If a panel is open while the keyboard is up, the tap
                                    // switches to Main and drops the keyboard. If Main is already
                                    // showing, it closes. Otherwise, for example with Emoticon
                                    // open and the keyboard down, Main replaces it.
                                    if (inputOptionPanelState.value != ChatRoomInputOptionPanel.Closed && imeIsVisible) {
                                        inputOptionPanelState.value = ChatRoomInputOptionPanel.Main
                                        tagEditText.hideKeyboardFromView()
                                    } else if (inputOptionPanelState.value == ChatRoomInputOptionPanel.Main) {
                                        inputOptionPanelState.value = ChatRoomInputOptionPanel.Closed
                                    } else {
                                        inputOptionPanelState.value = ChatRoomInputOptionPanel.Main
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = inputSectionLeadingIconResourceId),
                                contentDescription = null,
                                tint = colorResource(id = inputSectionLeadingIconColorResourceId)
                            )
                        }
                    }

                    // The gift button sends OpenGift directly instead of opening a panel, and
                    // ignores taps while input is disabled.
                    ChatRoomInputSectionLeadingIconType.Gift -> {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .noRippleClickable(enabled = inputMainState.isInputFieldEnabled) { onSideEffect(ChatRoomAction.OpenGift) },
                            contentAlignment = Alignment.Center
                        ) {
                            // The 40dp-tall GIF is shifted up 7dp inside the 40dp box and dimmed
                            // to 0.4 while input is disabled.
                            val gifWidth = 30.dp
                            val gifHeight = 40.dp
                            ImageGif(
                                modifier = Modifier
                                    .size(gifWidth, gifHeight)
                                    .alpha(if (!inputMainState.isInputFieldEnabled) 0.4f else 1f)
                                    .offset(y = (-7).dp),
                                gif = R.raw.button_send_present_1x
                            )
                        }
                    }

                    ChatRoomInputSectionLeadingIconType.Empty -> {
                        // Empty 40dp spacer, so the pill row keeps the same left edge as when an
                        // icon is shown.
                        Box(modifier = Modifier.size(40.dp))
                    }

                    else -> {}
                }

                // weight(1f) gives this pill row all the width left between the leading icon and
                // the send button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.gray20), RoundedCornerShape(25.dp))
                        .padding(start = 4.dp, end = 4.dp)
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // The factory runs once and configures the caller's view instance; update
                        // runs again when the state it reads changes.
                        AndroidView(
                            factory = { ctx ->
                                tagEditText.apply {
                                    maxLines = 5
                                    textSize = 16f
                                    background = null
                                    // importantForAutofill exists only from API 26, hence the
                                    // version check.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        importantForAutofill =
                                            View.IMPORTANT_FOR_AUTOFILL_NO
                                    }
                                    // Plain text that may span lines; with maxLines = 5 the view
                                    // stops growing at five lines.
                                    inputType =
                                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                    setHintTextColor(this.context.getColor(R.color.gray60))
                                    setLabelAndTagList(
                                        mentionLabel,
                                        mentionButtonFormat
                                    )
                                    // The tag counter drives only the mention button's opacity,
                                    // through setMentionOpacity.
                                    setOnTagCountChangeListener(
                                        object : TagCountListener {
                                            override fun onTagCountChanged(count: Int) {
                                                setMentionOpacity.value = if (count != 0) 1f else 0.4f
                                            }
                                        }
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            update = { editText ->
                                editText.hint = inputMainState.inputHint
                            }
                        )
                    }

                    // Inserts the formatted mention tag at the view's cursor through insertTag;
                    // its opacity reflects whether any tags are present.
                    if (inputMainState.isVisibleMentionButton) {
                        Icon(
                            modifier = Modifier
                                .clickable(enabled = inputMainState.isInputFieldEnabled) {
                                    tagEditText.insertTag(mentionButtonFormat)
                                }
                                .padding(6.dp)
                                .size(24.dp)
                                .alpha(setMentionOpacity.value),
                            painter = painterResource(id = R.drawable.ic_fi_at_sign),
                            contentDescription = null,
                            tint = colorResource(id = R.color.gray100)
                        )
                    }

                    // The emoticon button shows at full opacity only while an emoticon is
                    // selected.
                    if (inputMainState.isEmoticonButtonVisible) {
                        Icon(
                            modifier = Modifier
                                .clickable(enabled = inputMainState.isInputFieldEnabled) {
                                    // Same three-way toggle as the leading icon, but for the
                                    // Emoticon panel. With Main open and the keyboard down, a tap
                                    // switches straight to Emoticon.
                                    if (inputOptionPanelState.value != ChatRoomInputOptionPanel.Closed && imeIsVisible) {
                                        inputOptionPanelState.value =
                                            ChatRoomInputOptionPanel.Emoticon
                                        tagEditText.hideKeyboardFromView()
                                    } else if (inputOptionPanelState.value == ChatRoomInputOptionPanel.Emoticon) {
                                        inputOptionPanelState.value =
                                            ChatRoomInputOptionPanel.Closed
                                    } else {
                                        inputOptionPanelState.value =
                                            ChatRoomInputOptionPanel.Emoticon
                                    }
                                }
                                .padding(6.dp)
                                .size(24.dp)
                                .alpha(if (inputMainState.selectedEmoticon == null) .4f else 1f),
                            painter = painterResource(
                                id = R.drawable.ic_chat_emoticon
                            ),
                            contentDescription = null,
                            tint = colorResource(id = R.color.gray100),
                        )
                    }
                }

                // The unbounded 20dp ripple matches the 40dp box, and taps do nothing unless
                // allowSendButton is true.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                            enabled = allowSendButton,
                            role = Role.Button,
                        ) {
                            // Reads the text straight from the view at tap time, not from Compose
                            // state, and pairs it with the selected emoticon.
                            onIntent(
                                ChatRoomStateUpdate.OnSendButtonClick(
                                    text = tagEditText.text.toString(),
                                    emoticon = inputMainState.selectedEmoticon
                                )
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(24.dp)
                            .alpha(if (allowSendButton) 1f else 0.4f),
                        painter = painterResource(id = R.drawable.ic_chat_send),
                        contentDescription = null,
                        tint = colorResource(id = R.color.gray100)
                    )
                }
            }

            // In non-resize mode this box has height even when Closed, which holds the keyboard's
            // space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
            ) {
                when (inputOptionPanelState.value) {
                    ChatRoomInputOptionPanel.Closed -> {}
                    // Picking an emoji only updates state through onIntent; it is sent later with
                    // the send button, which selectedEmoticon enables.
                    ChatRoomInputOptionPanel.Emoticon -> ChatRoomEmoticonPanel(
                        chatRoomEmoticonGroups = inputMainState.chatRoomEmoticonGroups,
                        onIconClicked = { emoji ->
                            onIntent(
                                ChatRoomStateUpdate.SendingEmoticonUpdated(emoticonEntityId = emoji)
                            )
                        }
                    )

                    // Each known option type maps to one screen action, and other types are
                    // ignored here; onIntent is passed through for updates the panel makes itself.
                    ChatRoomInputOptionPanel.Main -> ChatRoomMainInputOptionPanel(
                        chatRoomMainInputPanelOptionTypes = inputMainState.chatRoomMainInputPanelOptionTypes,
                        isMediaAttachmentGuideTooltipVisible = inputMainState.isMediaAttachmentGuideTooltipVisible,
                        onItemClicked = { option ->
                            when (option) {
                                ChatRoomMainInputPanelOptionType.Gift -> onSideEffect(
                                    ChatRoomAction.OpenGift
                                )
                                ChatRoomMainInputPanelOptionType.Picture -> onSideEffect(
                                    ChatRoomAction.OpenPicture
                                )
                                ChatRoomMainInputPanelOptionType.Video -> onSideEffect(
                                    ChatRoomAction.OpenVideo
                                )
                                ChatRoomMainInputPanelOptionType.Audio -> onSideEffect(
                                    ChatRoomAction.OpenAudio
                                )

                                else -> {}
                            }
                        },
                        onIntent = onIntent
                    )
                }
            }
        }
    }
}

/**
 * The preview opens with the Main panel, sample state and a fresh view, so the panel layout is
 * visible.
 */
@Preview
@Composable
private fun ChatRoomInputSectionPv() {
    Box(modifier = Modifier.background(colorResource(id = R.color.white))) {
        ChatRoomInputSection(
            tagEditText = MentionAutoCompleteTextView(LocalContext.current),
            inputMainState = SampleChatRoomInputMainState,
            panel = ChatRoomInputOptionPanel.Main,
            onSideEffect = {},
            onIntent = {}
        )
    }
}

/**
 * Top-level constant used as the Timber tag for the height log.
 */
const val TAG = "ChatRoomInputSection"
