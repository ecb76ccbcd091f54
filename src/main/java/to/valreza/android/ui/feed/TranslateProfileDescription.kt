/*
 * Runs the description translation through the view model and records the outcome there.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.TranslationStatus
import to.valreza.android.utils.Log

class TranslateProfileDescription(private val vm: PostListViewModel) {
    suspend fun translate() {
        // On success the text is stored first, then the status becomes TRANSLATED and the
        // description is expanded. On an exception the error is logged and the status returns to
        // READY_TO_TRANSLATION.
        try {
            val descTranslated = vm.translateProfileDescription()
            vm.setDescriptionTranslated(descTranslated)
            vm.setTranslationStatus(TranslationStatus.TRANSLATED)
            vm.setExpanded(true)
        } catch (ex: Exception) {
            Log.errorWithThrowable("PostListProfileVH", "failed to translate profile desc", ex)
            vm.setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
        }
    }
}
