/*
 * Submitted carries whether adult certification is still needed, while AdultCertified holds no
 * data.
 */
package to.valreza.android.model

sealed class SignUpDataFormUiResult {
    data class Submitted(
        val isAdultCertificationNeeded: Boolean,
    ) : SignUpDataFormUiResult()

    object AdultCertified : SignUpDataFormUiResult()
}
