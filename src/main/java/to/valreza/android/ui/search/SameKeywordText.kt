/*
 * Treats two search keywords as equal when their text matches, so other fields are ignored.
 */
package to.valreza.android.ui.search

import to.valreza.android.model.SearchKeyword

internal object SameKeywordText : Function2<SearchKeyword, SearchKeyword, Boolean> {
    override fun invoke(old: SearchKeyword, new: SearchKeyword): Boolean {
        return old.text == new.text
    }
}
