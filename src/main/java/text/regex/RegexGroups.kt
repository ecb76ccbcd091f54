/*
 * Looks up a regex match group by name, throwing UnsupportedOperationException when the collection
 * cannot resolve names.
 */
package text.regex

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups[name]
}
