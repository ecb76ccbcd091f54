/*
 * Renders one chat row for a live broadcast chat: a profile icon, the message text with chip
 * content drawn inline at its start, and, once a translation exists or is under way, a trailing
 * status icon. The TranslatedMsg drives the whole row. Its translationState decides which dialog
 * callback a row click fires, whether translated or original text is shown, and which trailing
 * icon appears. In the Done state, originalSwitchFlag picks between the translated and the
 * original text. The chips lambda is composed twice: once so its size can be measured, and once
 * inside the text placeholder.
 */
package to.valreza.android.ui.live.chat.component.msg

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.component.MeasureViewSize
import to.valreza.android.ui.component.indicator.RotatingProgressIndicator
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.ui.model.liveCast.chat.TranslationState

/**
 * The opt-in is needed because combinedClickable is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LiveCastMsgChatCommonHolder(
    img: Any, msg: String, translatedMsg: TranslatedMsg, textSize: LiveCastMsgChatTextSize, liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground, chips: @Composable (() -> Unit), onItemClick: () -> Unit, onLongClick: (() -> Unit)? = null,
    setTranslationToggleDialogTargetMsg: (TranslatedMsg) -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    setTranslationDialogTargetMsg: (TranslatedMsg) -> Unit
) {
    // This key ties appendInlineContent to the inlineContent map below. Both must use the same
    // string, or the placeholder is left empty.
    val chipInlineText = "chips"
    // Remembered so the same source survives recomposition. It is paired with indication = null,
    // so pressing the row draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(id = liveCastMsgChatItemBackground.colorRes))
            .combinedClickable(indication = null, interactionSource = interactionSource, onLongClick = {
                onLongClick?.invoke()
            }, onClick = {
                onItemClick()
                when (translatedMsg.translationState) {
                    // For Loading and Error, a row click runs only onItemClick and sets no dialog
                    // target. Retrying after an error goes through the trailing error icon
                    // instead.
                    TranslationState.Error, TranslationState.Loading -> Unit
                    TranslationState.Done -> {
                        // onItemClick has already run for every state. Done then targets the
                        // toggle dialog, while Null, meaning no translation was ever requested,
                        // targets the translation dialog.
                        setTranslationToggleDialogTargetMsg(translatedMsg)
                    }
                    TranslationState.Null -> {
                        setTranslationDialogTargetMsg(translatedMsg)
                    }
                }
            })
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is also a remember key, so flipping it rebuilds the annotated string even when
        // msg is unchanged.
        val originalSwitchFlag = translatedMsg.originalSwitchFlag
        val textAnnotatedString = remember(originalSwitchFlag, msg, translatedMsg) {
            buildAnnotatedString {
                // The placeholder is appended before the text, so the chips sit at the start of
                // the first line and the message wraps after them.
                appendInlineContent(chipInlineText)
                val chipText = when (translatedMsg.translationState) {
                    // For example, Done with the flag false shows translatedMsg.translatedMsg, and
                    // Done with the flag true shows msg. Loading, Error and Null always show msg.
                    TranslationState.Done -> if (!translatedMsg.originalSwitchFlag) {
                        translatedMsg.translatedMsg
                    } else msg
                    else -> msg
                }
                append(chipText)
            }
        }
        // weight(1f) gives the text all the width left over after the trailing icon box. Long
        // messages therefore wrap instead of pushing the icon off the row.
        Row(modifier = Modifier.weight(1f)) {
            LiveCastMsgChatProfileIcon(img = img, modifier = Modifier.padding(vertical = 2.dp))
            Spacer(modifier = Modifier.width(4.dp))
            Box {
                // The measured chip size comes in as a dp size. It is converted with dpToSp
                // because Placeholder takes text units rather than dp.
                MeasureViewSize({ chips() }) { measuredSize ->
                    Text(
                        text = textAnnotatedString,
                        style = TextStyle.Default.copy(
                            color = colorResource(id = R.color.white),
                            fontWeight = FontWeight.Normal,
                            fontSize = textSize.size
                        ),
                        // the chips are drawn inline, in a placeholder as large as their measured size
                        inlineContent = mapOf(
                            chipInlineText to InlineTextContent(
                                Placeholder(
                                    width = with(LocalDensity.current) { measuredSize.width.toSp() },
                                    height = with(LocalDensity.current) { measuredSize.height.toSp() },
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                ),
                                children = { chips() }
                            )
                        ),
                    )
                }
            }
        }
        // Null adds no trailing box at all. The inner when therefore never receives Null, and its
        // else branch exists only to make the when exhaustive.
        if (translatedMsg.translationState != TranslationState.Null) {
            Box(modifier = Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically)) {
                when (translatedMsg.translationState) {
                    // In Done, the translation icon is shown only while the translated text is
                    // displayed. After switching to the original, the box is empty.
                    TranslationState.Done -> if (!translatedMsg.originalSwitchFlag) Icon(
                        painter = painterResource(id = R.drawable.ic_translation_chat),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // toggleWithOriginal is nullable and is skipped when absent.
                                // onTranslationDoneIconClicked runs afterwards in either case.
                                translatedMsg.toggleWithOriginal?.invoke()
                                onTranslationDoneIconClicked()
                            },
                        tint = colorResource(id = R.color.white)
                    )
                    // While loading, a spinner is shown and there is nothing to click.
                    TranslationState.Loading -> RotatingProgressIndicator()
                    TranslationState.Error -> Icon(
                        painter = painterResource(id = R.drawable.ic_live_cast_trans_error),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                // The error icon retries the translation through translateMsg, and
                                // does nothing when that callback is null.
                                translatedMsg.translateMsg?.invoke()
                            }
                            .size(16.dp),
                        tint = colorResource(id = R.color.white)
                    )
                    else -> Unit
                }
            }
        }
    }
}

/**
 * The preview uses the Done state with long original and translated texts to exercise wrapping.
 * The trailing three empty lambdas fill the toggle-dialog, done-icon and translation-dialog
 * callbacks in order.
 */
@Composable
@Preview
private fun LiveCastMsgChatCommonHolderPv() {
    // A dark backdrop keeps the white message text visible in the preview.
    Box(modifier = Modifier.background(colorResource(id = R.color.blueDark))) {
        LiveCastMsgChatCommonHolder(
            img = Any(),
            msg = "반가워요 여러분! ㅎㅎ 첫 라이브라 떨리네요. ㅎㅎ 반가워요 여러분! ㅎㅎ 첫 라이브라 떨리네요. ㅎㅎ",
            translatedMsg = TranslatedMsg(
                translationState = TranslationState.Done,
                "Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you Nice to meet you "
            ),
            LiveCastMsgChatTextSize.Normal,
            LiveCastMsgChatItemBackground.Light,
            chips = {},
            onItemClick = {},
            onLongClick = {},
            {},
            {},
            {}
        )
    }
}
