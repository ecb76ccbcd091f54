/*
 * Translates a post's text through the view model and records the result on the holder, falling
 * back to the ready-to-translate state if processing throws.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import app.databinding.PostListItemBinding
import to.valreza.android.model.Post
import to.valreza.android.model.TranslationStatus

private suspend fun translatePostText(
  binding: PostListItemBinding,
  vm: FeedViewModel,
  content: String,
  holder: FeedPagedListPostViewHolder,
  post: Post) {
  val translatedPostTextView = binding.translatedPostText
  try {
    val translated = vm.processPostText(content)
    // A null translation still counts as translated and shows as empty text.
    translatedPostTextView.text = translated ?: ""
    holder.setTranslationStatus(TranslationStatus.TRANSLATED)

    // newPostNoticeFlags marks each post once. Only the first successful translation removes the
    // line limit and reloads the original text.
    if (vm.newPostNoticeFlags[post.id] != true) {
      binding.postText.maxLines = Int.MAX_VALUE
      binding.postText.text = content
      vm.newPostNoticeFlags[post.id] = true
    }
  } catch (e: Exception) {
    holder.setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
  }
}

/** The translation as a block the post holder launches. */
internal fun PostTranslationRoutine(
  t: PostListItemBinding,
  vm: FeedViewModel,
  content: String,
  holder: FeedPagedListPostViewHolder,
  post: Post): suspend CoroutineScope.() -> Unit = { translatePostText(t, vm, content, holder, post) }
