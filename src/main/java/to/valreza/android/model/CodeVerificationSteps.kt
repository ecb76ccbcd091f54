/*
 * Steps of a code verification flow, from initial through requested to verified.
 */
package to.valreza.android.model

enum class CodeVerificationSteps {
    INITIAL,
    REQUESTED,
    VERIFIED,
}
