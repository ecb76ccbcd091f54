/*
 * Holds optional defaults for a live cast, with every field null unless set.
 */
package to.valreza.android.model

data class DefaultLiveCastConfig(
	val title: String? = null,
	val lowerLimitMembership: MembershipPlan? = null,
	val notice: String? = null,
	val backgroundImage: LiveStreamBackgroundImage? = null
)
