/*
 * Holds an item's screening state and compares two instances field by field. Uid lists are matched
 * element by element in order, and two null lists count as equal.
 */
package to.valreza.android.model

data class ScreeningInfo(
    val screeningUids: List<String>? = null,
    val isScreened: Boolean,
    val isAuthentic: Boolean
) {
    private fun isScreeningUidsSame(screeningUids: List<String>? = null): Boolean {
        return if (this.screeningUids == null && screeningUids == null) {
            true
        } else {
            // A null list against a non-null one, even an empty one, gives false.
            this.screeningUids?.toList() == screeningUids?.toList()
        }
    }

    fun isSame(screeningInfo: ScreeningInfo): Boolean {
        return (isScreeningUidsSame(screeningInfo.screeningUids)
                && isScreened == screeningInfo.isScreened
                && isAuthentic == screeningInfo.isAuthentic)
    }
}
