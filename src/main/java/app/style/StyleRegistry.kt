/*
 * Groups marker singletons with no state or behavior into a nested namespace; only StyleKindB and
 * StyleVariantA are also exposed through properties.
 */
package app.style

object StyleRegistry {

    val styleKindB: StyleKindB = StyleKindB

    object StyleKindB

    object StyleGroup {

        val styleVariantA: StyleVariantA = StyleVariantA

        object StyleVariantA

        object StyleVariantE

        object StyleVariantB

        object StyleVariantC

        object StyleVariantD

    }

    object StyleKindC

    object StyleKindF

    object StyleKindD

    object StyleKindE

}
