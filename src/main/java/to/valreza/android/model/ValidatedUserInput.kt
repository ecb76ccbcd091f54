package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 사용자 입력 값 ([T])이 검증 가능한 상태와 실패 시 오류 메시지를 처리하기 위한 제네릭 타입
 *
 * @param T 검증할 사용자 입력 값의 타입
 */
@StabilityInferred(parameters = 0)
sealed class ValidatedUserInput<out T> {

    /**
     * [T] 값이 유효함
     */
    @StabilityInferred(parameters = 1)
    data class Valid<T : Any>(val value: T) : ValidatedUserInput<T>()

    /**
     * [T] 값이 유효하지 않음
     */
    @StabilityInferred(parameters = 0)
    data class Invalid(val errorMessage: String) : ValidatedUserInput<Nothing>()

}
