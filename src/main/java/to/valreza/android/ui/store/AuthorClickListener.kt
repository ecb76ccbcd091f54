/*
 * Callback that receives an author uid string on an author click.
 */
package to.valreza.android.ui.store

interface AuthorClickListener {
    fun onAuthorClick(authorUid: String)
}
