/*
 * Declares two constants, LEGACY and EXPIRED, with no fields or behavior.
 */
package to.valreza.android.model

/**
 * 액세스 토큰이 유효하지 않은 이유를 나타냅니다.
 */
public enum class InvalidAccessTokenReason {
  LEGACY,
  EXPIRED,
}
