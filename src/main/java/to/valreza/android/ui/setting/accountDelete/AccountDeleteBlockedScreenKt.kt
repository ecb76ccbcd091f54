/*
 * Renders the full-screen notice shown when account deletion is blocked: a toolbar, a scrolling
 * body and a confirm button pinned to the bottom. `AccountDeleteBlockedScreen` takes its text from
 * an `AccountDeleteBlockedInfo` and three callbacks, then builds the body from private section
 * composables. No state is held here; every user action is passed to the caller through a
 * callback. The only interactive text is the contact sentence, where a string annotation marks the
 * tappable keyword so a click offset can be matched against it.
 */
package to.valreza.android.ui.setting.accountDelete

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.AccountDeleteBlockedInfo

/**
 * Stateless entry point: `info` supplies the title and expiry text, and each callback is invoked
 * directly from a toolbar, link or button click.
 */
@Composable
fun AccountDeleteBlockedScreen(
    info: AccountDeleteBlockedInfo,
    onConfirmButtonClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // The bottom bar keeps the confirm button visible while the body scrolls. The Scaffold padding
    // is applied before `verticalScroll`, so the scroll area sits between the toolbar and the
    // button. The horizontal padding comes after it, so the 16dp inset moves with the scrolled
    // content.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ValrezaToolbar(
                title = stringResource(R.string.setting_account_delete_toolbar_title),
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                onClickStartButton = onBackButtonClicked,
            )
        },
        bottomBar = { AccountDeleteBlockedConfirmButton(onConfirmButtonClicked) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            // `info.title` may contain line breaks, as in the preview; `Text` wraps them within
            // the full width.
            Text(
                text = info.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp
            )

            // Label and value are passed through unchanged. Any date formatting must already be
            // done in `info`.
            AccountDeleteBlockedRemainingSubscriptionSection(
                expiresOnLabel = info.expiresOnLabel,
                expiresOnText = info.expiresOnText,
            )

            // Takes no parameters; all of its text and icons come from resources.
            AccountDeleteBlockedTodoSection()

            // This section's only interaction is the keyword tap, which is forwarded to
            // `onContactUsClicked`.
            AccountDeleteBlockedContactUsSection(onContactUsClicked)
        }
    }
}

/**
 * Two full-width lines, a gray label above a bold darker value, both 16sp, with a 16dp gap above
 * the title.
 */
@Composable
private fun AccountDeleteBlockedRemainingSubscriptionSection(
    expiresOnLabel: String,
    expiresOnText: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Text(
            text = expiresOnLabel,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.gray80),
            fontSize = 16.sp
        )
        Text(
            text = expiresOnText,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.gray100),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    }
}

/**
 * A rounded card with a 16dp inner padding. It holds a header line followed by three fixed items,
 * each pairing a title and body string with a matching icon.
 */
@Composable
private fun AccountDeleteBlockedTodoSection() {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(
                color = colorResource(R.color.primaryRed20),
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.setting_account_delete_blocked_body_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.gray90),
                fontSize = 16.sp
            )
            AccountDeleteBlockedTodoSectionItem(
                title = stringResource(R.string.setting_account_delete_blocked_body_desc_title_1),
                body = stringResource(R.string.setting_account_delete_blocked_body_desc_body_1),
                icon = R.drawable.ic_notification_megaphone,
            )
            AccountDeleteBlockedTodoSectionItem(
                title = stringResource(R.string.setting_account_delete_blocked_body_desc_title_2),
                body = stringResource(R.string.setting_account_delete_blocked_body_desc_body_2),
                icon = R.drawable.ic_showtext,
            )
            AccountDeleteBlockedTodoSectionItem(
                title = stringResource(R.string.setting_account_delete_blocked_body_desc_title_3),
                body = stringResource(R.string.setting_account_delete_blocked_body_desc_body_3),
                icon = R.drawable.ic_photo,
            )
        }
    }
}

/**
 * Each item is a row: a 22dp colored circle holding a 14dp icon, then a column with a bold title
 * over a gray body.
 */
@Composable
private fun AccountDeleteBlockedTodoSectionItem(
    title: String,
    body: String,
    @DrawableRes icon: Int,
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .size(22.dp)
                .background(
                    color = colorResource(R.color.primaryRed),
                    shape = CircleShape
                )
        ) {
            // `contentDescription` is null, so accessibility services skip the icon and read only
            // the text beside it. The tint draws any drawable in white.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(color = colorResource(R.color.white))
            )
        }

        // The 8dp start padding separates the text from the icon circle. The column takes the
        // remaining row width.
        Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
            Text(
                text = title,
                color = colorResource(R.color.gray100),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
            Text(
                text = body,
                color = colorResource(R.color.gray80),
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Shows a bold help title followed by a sentence in which only the keyword responds to taps.
 */
@Composable
private fun AccountDeleteBlockedContactUsSection(
    onContactUsClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
                bottom = 32.dp
            ),
    ) {
        Text(
            text = stringResource(R.string.setting_account_delete_blocked_help_title),
            color = colorResource(R.color.gray80),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
        // The keyword is resolved first and passed as a format argument, so the same string both
        // appears in the sentence and can be located in it afterwards.
        val keyword = stringResource(R.string.setting_account_delete_blocked_help_keyword)
        val text = stringResource(
            R.string.setting_account_delete_blocked_help_desc,
            keyword
        )
        // The whole sentence gets the base gray 16sp style first. The keyword range then receives
        // an extra style on top, so its color and size come from the base and it adds bold and
        // underline.
        val annotatedString = AnnotatedString.Builder().apply {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.gray80),
                    fontSize = 16.sp,
                )
            ) {
                append(text)
            }
            // `indexOf` finds the first occurrence only. For example, a 30-character sentence
            // whose 8-character keyword starts at index 20 is styled and annotated over the range
            // 20 to 28, where the end index is exclusive.
            text.indexOf(keyword).let {
                addStyle(
                    SpanStyle(
                        color = colorResource(R.color.gray80),
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = it,
                    end = it + keyword.length
                )
                // The tag and the range must match the lookup in the click handler. The annotation
                // value is the keyword itself, but the handler only checks that an annotation is
                // present.
                addStringAnnotation(
                    tag = "keyword",
                    annotation = keyword,
                    start = it,
                    end = it + keyword.length
                )
            }
        }.toAnnotatedString()
        // `ClickableText` reports the character offset of a tap. A query whose start and end are
        // both that offset returns the annotations covering the tapped character.
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                // Only clicks on the keyword span open the contact screen.
                annotatedString.getStringAnnotations(
                    tag = "keyword",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    // Called at most once per tap, because `firstOrNull` is used.
                    onContactUsClicked()
                }
            }
        )
    }
}

/**
 * A bottom-bar button with 32dp side padding, 50dp height and a pill shape from the circular clip.
 * The padding is applied before the clip, so only the button itself is rounded.
 */
@Composable
private fun AccountDeleteBlockedConfirmButton(
    onConfirmButtonClicked: () -> Unit,
) {
    // The click lambda adds no logic of its own; it only forwards to `onConfirmButtonClicked`.
    Button(
        onClick = {
            onConfirmButtonClicked()
        },
        modifier = Modifier
            .padding(
                start = 32.dp,
                end = 32.dp,
                top = 8.dp,
                bottom = 8.dp
            )
            .clip(CircleShape)
            .fillMaxWidth()
            .height(50.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.primaryBlue)
        ),
        content = {
            Text(
                text = stringResource(R.string.setting_account_delete_blocked_confirm_button)
            )
        }
    )
}


/**
 * IDE preview with sample info and no-op callbacks. `trimIndent` removes the blank first line of
 * the raw string, leaving a two-line title.
 */
@Preview
@Composable
private fun AccountDeleteBlockedScreenPreview() {
    AccountDeleteBlockedScreen(
        info = AccountDeleteBlockedInfo(
            title = """
모든 구독자의 구독이
종료된 후 탈퇴 가능합니다.""".trimIndent(),
            expiresOnLabel = "모든 구독자의 구독 종료 예정일",
            expiresOnText = "2023-12-30 12:32"
        ),
        onConfirmButtonClicked = {},
        onContactUsClicked = {},
        onBackButtonClicked = {},
    )
}
