/*
 * Reports a search with the entered text as its only property.
 */
package to.valreza.android.inAppEvent

class SearchKeywordEvent(
    searchText: String
) : MixpanelEvent(
    eventName = "Search Keyword",
    eventProperties = mapOf(
        "search_text" to searchText
    )
)
