/*
 * Holds the password step's screen state on top of the shared result and alert base. It also
 * exposes derived properties that the screen reads.
 */
package to.valreza.android.model

import to.valreza.android.component.TextArea.TextAreaState

/**
 * The field's look follows only passwordStatus, and the next button follows only the length check.
 * So a Ready status with an invalid count still disables the button, and an Error status with a
 * valid count still enables it.
 */
public data class EmailSignUpPasswordUiState(
    /**
     * 화면 상태를 나타내는 변수
     */
    override val result: Unit? = null,
    /**
     * Alert 메시지를 나타내는 변수
     */
    override val alertMessage: SimpleUiStateAlert? = null,

    /**
     * 비밀번호 입력 상태
     *
     */
    public val passwordStatus: EmailSignUpPasswordStatus,

    /**
     * 비밀번호 글자수 유효성 체크
     *
     */
    public val isPasswordCountValid: Boolean,

    /**
     * 유효성 체크를 거친 비밀번호
     *
     */
    public val validPassword: String? = null,

    /**
     * 입력한 Text 가시성 아이콘
     *
     */
    public val isShowingText: Boolean,

    ) : SimpleUiStateBase<Unit>(result, alertMessage) {

    /**
     * Text 입력 Input
     *
     */
    public val passwordInputState: TextAreaState
        get() = when (passwordStatus) {
            is EmailSignUpPasswordStatus.Ready -> TextAreaState.ENABLED
            is EmailSignUpPasswordStatus.Error -> TextAreaState.ERROR
        }

    /**
     * 다음 버튼 상태
     *
     */
    public val isNextButtonEnabled: Boolean
        get() = isPasswordCountValid
}
