/*
 * Attaches a click listener to the post's profile image that opens the author's profile and
 * records an analytics event first. The pair's boolean can turn this off. Each invoke replaces the
 * earlier listener.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import app.databinding.ItemPostBinding
import kotlin.Pair
import to.valreza.android.model.Profile
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InAppEventTracker

internal class AuthorClickBinder(
    private val binding: ItemPostBinding,
    private val context: Context,
    private val viewModel: PostDetailViewModel
) : (Pair<Boolean, Profile?>) -> Unit {

    override fun invoke(pair: Pair<Boolean, Profile?>) {
        bindClickListener(pair)
    }

    private fun bindClickListener(pair: Pair<Boolean, Profile?>) {
        val shouldNotOpenAuthor = pair.first
        val authorProfile = pair.second
        // The flag and profile are captured when the listener is set, so a later invoke is needed
        // before a click sees new values.
        binding.profileImage.setOnClickListener { onAuthorClick(shouldNotOpenAuthor, authorProfile, context, viewModel, it) }
    }

    private fun onAuthorClick(
        onOpencJustProfile: Boolean,
        profile: Profile?,
        context: Context,
        vm: PostDetailViewModel,
        view: View
    ) {
        // A true flag or a null profile makes the click do nothing: no event is tracked and no
        // activity is started.
        if (onOpencJustProfile.not()) {
            if (profile != null) {
                // Tracking runs before navigation, so the event's post id is the view model's
                // value at click time.
                InAppEventTracker.trackInAppEvent(AuthorProfileTrackEvent(profile, vm))
                val intent = IntentUtils.getInstance().getProfileIntent(context, profile)
                context.startActivity(intent)
            }
        }
    }
}
