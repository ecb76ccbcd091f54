/*
 * Fetches a translation of the post content, shows it in the item and marks the item as
 * translated. Any exception returns the status to ready-to-translate.
 */
package to.valreza.android.ui.feed.wall.postList

import app.databinding.PostListItemBinding
import to.valreza.android.model.TranslationStatus
import to.valreza.android.ui.feed.PostListViewModel

suspend fun applyPostTranslation(binding: PostListItemBinding, vm: PostListViewModel, content: String, holder: PostPagedListViewHolder) {
    try {
        // A null translation shows empty text but is still marked as translated.
        binding.translatedPostText.text = vm.translatePostContent(content) ?: ""
        holder.showTranslationStatus(TranslationStatus.TRANSLATED)
    } catch (e: Exception) {
        holder.showTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
    }
}
