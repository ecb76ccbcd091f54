/*
 * Shows the translation control for a post item only when the post has non-blank content and the
 * given profile's locale language differs from the view model's appLanguage.
 */
package to.valreza.android.ui.feed.wall.postList

import android.view.View
import app.databinding.PostListItemBinding
import to.valreza.android.model.Post
import to.valreza.android.model.Profile
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.utils.LocaleUtil

class TranslateVisibilityUpdater(private val post: Post, private val vm: PostListViewModel, private val binding: PostListItemBinding) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        // A profile without a locale, or one whose parse yields null, gives a null language, and
        // that hides the control.
        val locale = profile.locale?.let { LocaleUtil.parseLocale(it) }?.languageCode

        val isTranslateable = !post.content.isNullOrBlank() &&
                locale != null &&
                vm.appLanguage != locale

        binding.postTranslationLayout.visibility =
            if(isTranslateable) View.VISIBLE else View.GONE
    }
}
