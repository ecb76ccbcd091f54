/*
 * Input fields a validation error can point at, including an unspecified one.
 */
package to.valreza.android.model

public enum class InputValidationTarget {
  NOT_SPECIFIED,
  EMAIL,
  PHONE_NUMB,
  PASSWORD,
  PASSWORD_CONFIRM,
  VERIFICATION_CODE,
  NICKNAME,
  GENDER,
}
