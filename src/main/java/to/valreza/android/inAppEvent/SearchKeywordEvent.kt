/*
 * Reports a search with the entered text as its only property.
 */
package to.valreza.android.inAppEvent

class SearchKeywordEvent(
    searchText: String
) : MixpanelEvent(
    name = "Search Keyword",
    properties = mapOf(
        "search_text" to searchText
    )
)
