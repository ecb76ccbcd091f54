/*
 * Copies the translated description into its text view, writing an empty string for null so old
 * text is cleared.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListProfileBinding

class TranslatedTextUpdater(private val binding: PostListProfileBinding) : (String?) -> Unit {
    override fun invoke(descTranslated: String?) {
        setTranslatedText(descTranslated)
    }

    private fun setTranslatedText(descTranslated: String?) {
        binding.translatedDescText.text = descTranslated ?: ""
    }
}
