/*
 * Builds the body of the creator profile editor as one full-width vertical column: the cover and
 * profile image area, a media selection guide button, then the nickname, username and bio fields.
 * It holds no state of its own. Every input value, enabled flag, highlighted word list and error
 * or description text comes in as a parameter, and every edit or click goes back out through a
 * callback. The caller therefore owns all state and must pass each changed TextFieldValue back in,
 * or the typed text will not appear. A preview fills every parameter with sample data.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.setting.complainReport.MediaSelectGuideButton
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorBioField
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorNicknameField
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorUsernameField
import to.valreza.android.ui.setting.profileEditor.CreatorProfileImageContent

/**
 * Only routes values to children and never calls a callback itself. Each field gets its own value,
 * callback, enabled flag and messages, so a change to one field's parameters leaves the others
 * alone. Image configs may be null and are handed to CreatorProfileImageContent unchanged.
 */
@Composable
fun CreatorProfileEditorContent(
    coverImage: ProfileImageConfig?,
    onClickCoverImageSelectButton: () -> Unit,
    profileImage: ProfileImageConfig?,
    onClickProfileImageSelectButton: () -> Unit,
    onClickMediaSelectGuideButton: () -> Unit,
    nicknameInput: TextFieldValue,
    onNicknameInputChanged: (TextFieldValue) -> Unit,
    isNicknameInputEnabled: Boolean,
    nicknameInputHighlightedWords: List<String>,
    nicknameInputErrorDescription: String?,
    usernameInput: TextFieldValue,
    onUsernameInputChanged: (TextFieldValue) -> Unit,
    isUsernameInputEnabled: Boolean,
    usernameInputErrorDescription: String?,
    usernameInputDescription: String?,
    bioInput: TextFieldValue,
    onBioInputChanged: (TextFieldValue) -> Unit,
    isBioInputEnabled: Boolean,
    bioInputHighlightedWords: List<String>,
    bioInputErrorDescription: String?
) {
    // Child order sets the vertical order on screen. Each child below the images has 16dp start
    // and end padding, and its top padding sets the gap above it: 16dp above the guide button,
    // 32dp above the nickname, and 24dp above the username and the bio. Only the bio adds 24dp at
    // the bottom, which leaves space under the last field.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 커버, 프로필 이미지
        CreatorProfileImageContent(
            coverImage = coverImage,
            onClickCoverImageSelectButton = onClickCoverImageSelectButton,
            profileImage = profileImage,
            onClickProfileImageSelectButton = onClickProfileImageSelectButton
        )

        // 미디어 선택 가이드 버튼
        MediaSelectGuideButton(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onClickMediaSelectGuideButton
        )

        // 닉네임
        CreatorProfileEditorNicknameField(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            input = nicknameInput,
            onValueChange = onNicknameInputChanged,
            isInputEnabled = isNicknameInputEnabled,
            highlightedWords = nicknameInputHighlightedWords,
            errorDescription = nicknameInputErrorDescription
        )

        // 유저네임
        CreatorProfileEditorUsernameField(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            input = usernameInput,
            onValueChanged = onUsernameInputChanged,
            isInputEnabled = isUsernameInputEnabled,
            errorDescription = usernameInputErrorDescription,
            inputDescription = usernameInputDescription
        )

        // 소개글
        CreatorProfileEditorBioField(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            input = bioInput,
            onValueChanged = onBioInputChanged,
            isInputEnabled = isBioInputEnabled,
            highlightedWords = bioInputHighlightedWords,
            errorDescription = bioInputErrorDescription
        )
    }
}

/**
 * Renders the error state at once: both error descriptions are non-null and the highlighted word
 * appears in both the nickname and bio text.
 */
@Preview
@Composable
fun CreatorProfileEditorContentPreview() {
    // The callbacks are empty and the inputs are fixed, so text typed in an interactive preview
    // never changes what is shown.
    CreatorProfileEditorContent(
        coverImage = ProfileImageConfig.Remote(""),
        onClickCoverImageSelectButton = {},
        profileImage = ProfileImageConfig.Remote(""),
        onClickProfileImageSelectButton = {},
        onClickMediaSelectGuideButton = {},
        nicknameInput = TextFieldValue("처키 닉네임"),
        onNicknameInputChanged = {},
        isNicknameInputEnabled = true,
        nicknameInputHighlightedWords = listOf("처키"),
        nicknameInputErrorDescription = "금칙어가 포함되어 있습니다.",
        usernameInput = TextFieldValue("abcdefg_123"),
        onUsernameInputChanged = {},
        isUsernameInputEnabled = true,
        usernameInputErrorDescription = "영문, 숫자, '.', '_'만 입력 가능합니다.",
        usernameInputDescription = "유저네임은 1회 변경이 가능합니다",
        bioInput = TextFieldValue("안녕하세요.\n처키입니다."),
        onBioInputChanged = {},
        isBioInputEnabled = true,
        bioInputHighlightedWords = listOf("처키"),
        bioInputErrorDescription = "금칙어가 포함되어 있습니다."
    )
}
