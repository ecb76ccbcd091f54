/*
 * Asks the view model to translate the post content and shows the result. The holder moves to the
 * translated state, or back to ready-to-translate if the call throws.
 */
package to.valreza.android.ui.feed

import app.databinding.ItemPostBinding
import to.valreza.android.model.TranslationStatus

class PostTranslationCollector(
    private val binding: ItemPostBinding,
    private val vm: PostDetailViewModel,
    private val content: String,
    private val holder: PostDetailPostViewHolder
) {

    suspend fun invoke() {
        try {
            // A null translation is shown as empty text but still counts as translated.
            binding.translatedPostText.setText(vm.translateContent(content) ?: "")
            holder.applyTranslationState(TranslationStatus.TRANSLATED)
        } catch (e: Exception) {
            holder.applyTranslationState(TranslationStatus.READY_TO_TRANSLATION)
        }
    }
}
