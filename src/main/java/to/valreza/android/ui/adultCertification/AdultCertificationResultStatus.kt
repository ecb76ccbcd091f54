/*
 * Possible outcomes of an adult certification attempt, including exceeding a limit.
 */
package to.valreza.android.ui.adultCertification

enum class AdultCertificationResultStatus {
    SUCCESS,
    FAILED,
    CANCELED,

    EXCEED_LIMIT,
    ;
}
