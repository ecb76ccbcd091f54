/*
 * Two change flags, which isDirty folds into a single answer.
 */
package to.valreza.android.model

data class AccountInfoEditDirtyInfo(
    val isBirthdayDirty: Boolean,
    val isSexualContentIncluded: Boolean,
) {

    /**
     * True when either flag is set; a new flag must also join this list.
     */
    fun isDirty(): Boolean {
        return listOf(
            isBirthdayDirty,
            isSexualContentIncluded,
        ).any { it }
    }

}
