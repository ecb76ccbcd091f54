/*
 * Given a profile, decides whether the post's translation row is visible by comparing the language
 * of that profile's locale with the device locale from the view model.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.ItemPostBinding
import to.valreza.android.model.Post
import to.valreza.android.model.Profile
import to.valreza.android.utils.LocaleUtil

class PostTranslationVisibilityUpdater(
    private val post: Post,
    private val vm: PostDetailViewModel,
    private val binding: ItemPostBinding
) : (Profile) -> Unit {

    override fun invoke(it: Profile) {
        val postAuthorLocale = it.locale?.let { locale -> LocaleUtil.parseLocale(locale)?.languageCode }
        // The row shows only for non-blank content whose profile locale parses to a language
        // different from the device's. For example, ko on a device reporting en qualifies.
        val showTranslation = !(post.content.isNullOrBlank()) && postAuthorLocale != null && vm.getDeviceLocale() != postAuthorLocale
        // A deleted post hides the row regardless.
        binding.postTranslationLayout.visibility = if (!showTranslation || post.isDeleted) View.GONE else View.VISIBLE
    }
}
