/*
 * Pairs a generated default membership plan with its editor's price configuration.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinMembershipPlanGenerationResult(
    val defaultMembershipPlan: QuareLinDefaultMembershipPlan,
    val editorConfig: QuareLinMembershipPlanEditorConfig,
)
