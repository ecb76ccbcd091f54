/*
 * Maps a badge type string to its enum entry by exact, case-sensitive id match, returning null
 * otherwise.
 */
package to.valreza.android.data.model.subscription

enum class MembershipPlanBadgeType(val id: String) {
    POPULAR("popular"),
    ;

    companion object {
        fun of(id: String): MembershipPlanBadgeType? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
