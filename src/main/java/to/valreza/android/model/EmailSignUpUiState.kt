/*
 * Holds the email step's screen state on top of the shared result and alert base. All field and
 * button properties are derived from the validation status and the empty-input flag.
 */
package to.valreza.android.model

import to.valreza.android.component.TextArea.TextAreaState

/**
 * Invalid gives an error field with its message shown. Loading gives a disabled field and Ready an
 * enabled one, both with empty, hidden error text. The next button requires Ready and a non-empty
 * field. emailErrorText casts every status other than Ready or Loading to Invalid, so any new
 * status subclass must be handled there first.
 */
public data class EmailSignUpUiState(
    /**
     * 화면 상태를 나타내는 변수
     */
    override val result: String? = null,
    /**
     * Alert 메시지를 나타내는 변수
     */
    override val alertMessage: SimpleUiStateAlert? = null,

    /**
     * 이메일 주소 유효성 검사 상태
     */
    public val validationStatus: EmailSignUpValidationStatus,


    /**
     * 이메일 주소 입력 필드 비어있는지 여부
     */
    public val isInputFieldEmpty: Boolean,

    /**
     * GOOGLE 가입 계정 존재시 Alert 처리
     */
    public val showAlreadyExistGoogleDialog: Unit? = null,

    ) : SimpleUiStateBase<String>(result, alertMessage) {
    /**
     * `Clear Input Field` 버튼 가시성
     */
    public val clearInputFieldButtonVisibility: Boolean
        get() = !isInputFieldEmpty

    /**
     * 이메일 주소 input 필드에 표시할 상태 [TextAreaState]
     */
    public val emailInputState: TextAreaState
        get() = when (validationStatus) {
            is EmailSignUpValidationStatus.Invalid -> TextAreaState.ERROR
            is EmailSignUpValidationStatus.Loading -> TextAreaState.DISABLED
            else -> TextAreaState.ENABLED
        }

    /**
     * 이메일 주소 필드에 표시할 에러 메시지
     */
    public val emailErrorText: String
        get() = when (validationStatus) {
            is EmailSignUpValidationStatus.Ready, is EmailSignUpValidationStatus.Loading -> {
                ""
            }

            else -> (validationStatus as EmailSignUpValidationStatus.Invalid).message
        }

    /**
     *  에러 메시지 표시 여부
     */
    public val emailErrorTextVisibility: Boolean
        get() = validationStatus !is EmailSignUpValidationStatus.Ready && validationStatus !is EmailSignUpValidationStatus.Loading

    /**
     * 다음 버튼 상태
     *
     */
    public val isNextButtonEnabled: Boolean
        get() = validationStatus is EmailSignUpValidationStatus.Ready && isInputFieldEmpty.not()
}
