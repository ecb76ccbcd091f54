/*
 * Chooses which translation control is visible for the profile description from an (expanded,
 * status, language) triple. Every control is hidden first and at most one state is revealed
 * afterwards, so a status change never leaves an earlier control showing.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.PostListProfileBinding
import to.valreza.android.model.TranslationStatus

class TranslationStateUpdater(private val binding: PostListProfileBinding) :
    (Triple<Boolean, TranslationStatus, String?>) -> Unit {

    override fun invoke(triple: Triple<Boolean, TranslationStatus, String?>) {
        updateTranslationState(triple)
    }


    private fun updateTranslationState(triple: Triple<Boolean, TranslationStatus, String?>) {
        val (expanded, translationStatus, translationLang) = triple
        binding.descTranslationButton.visibility = View.GONE
        binding.descTranslating.visibility = View.GONE
        binding.descTranslatedButton.visibility = View.GONE
        binding.translatedDescText.visibility = View.GONE

        // While the description is collapsed, or the language is null or blank, all four controls
        // stay hidden whatever the status.
        if (!expanded || translationLang.isNullOrBlank()) {
            return
        }

        // READY_TO_TRANSLATION shows the translate button and TRANSLATING shows the progress view.
        // TRANSLATED shows both the translated-state button and the translated text, and any other
        // status leaves everything hidden.
        when (translationStatus) {
            TranslationStatus.READY_TO_TRANSLATION -> binding.descTranslationButton.visibility =
                View.VISIBLE
            TranslationStatus.TRANSLATING -> binding.descTranslating.visibility = View.VISIBLE
            TranslationStatus.TRANSLATED -> {
                binding.descTranslatedButton.visibility = View.VISIBLE
                binding.translatedDescText.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
