/*
 * Holds one flag saying whether adult certification is needed.
 */
package to.valreza.android.model

data class SignUpDataFormUiStateAdultCertificationDialogData(
    val isAdultCertificationNeeded: Boolean,
)
