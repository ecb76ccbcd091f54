/*
 * Names two list kinds, each mapped to a fixed string id.
 */
package to.valreza.android.data.model.quareLin

enum class QuareLinPopularCreatorListType(
    val id: String
) {
    POST_OPTIONS("post"),
    MEMBERSHIP_PLAN_EDITOR("membership-plan")
}
