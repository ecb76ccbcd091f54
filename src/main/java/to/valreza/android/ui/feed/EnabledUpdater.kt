/*
 * Enables the profile link view only when chat detail can't be shown, by inverting the incoming
 * flag.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListProfileBinding

class EnabledUpdater(private val binding: PostListProfileBinding) : (Boolean) -> Unit {
    override fun invoke(ableToShowChatDetail: Boolean) {
        updateEnabled(ableToShowChatDetail)
    }

    private fun updateEnabled(ableToShowChatDetail: Boolean) {
        binding.postListLinkUrl.isEnabled = !ableToShowChatDetail
    }
}
