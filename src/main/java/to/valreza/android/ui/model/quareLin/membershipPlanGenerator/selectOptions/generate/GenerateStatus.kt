/*
 * Stages of plan generation, from INIT through GENERATING to COMPLETED.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

enum class GenerateStatus {
    INIT, GENERATING, COMPLETED
}
