/*
 * Suspending extension that loads prohibited words by delegating to loadProhibitedWordsOf.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

internal suspend fun CreatorProfileEditorInvoke.loadProhibitedWordsBlock() {
    loadProhibitedWords()
}
