/*
 * Finds which listed words occur in a text, matching each one literally and ignoring case.
 */
package to.valreza.android.data.model.prohibitedWords

data class ProhibitedWords(
    val words: List<String>,
) {
    fun validate(text: String): List<String> {
        val matches = mutableListOf<MatchResult>()
        words.forEach { word ->
            matches += word.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
                .findAll(text)
                .toList()
        }
        // Every occurrence counts, grouped in list order, and each value keeps the text's own
        // casing.
        return matches.map(MatchResult::value)
    }
}
