/*
 * Fills the subscriber, follower and post count texts from a subscriber flag and three nullable
 * counts, shortening each count for display. The info row stays hidden until both the follower
 * count and the post count are known.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.databinding.PostListProfileBinding
import androidx.core.text.HtmlCompat
import to.valreza.android.R
import to.valreza.android.utils.Quadruple
import to.valreza.android.utils.formatShortCount

class CountsBinder(
    private val binding: PostListProfileBinding,
    private val context: Context,
) {
    fun bindCounts(
        counts: Quadruple<Boolean, Int?, Int?, Int?>,
    ) {
        val (isSubscriber, followerCount, subscriberCount, postCount) = counts
        // A null count fills the format with an empty string, and the text is still set.
        binding.subscriberCountText.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.post_list_profile_subscriber_count_format_v3,
                subscriberCount?.let { it.formatShortCount() } ?: "",
            ),
            0,
        )
        // Visibility depends only on the subscriber flag, not on whether the count is null.
        binding.subscriberCountInfo.isVisible = isSubscriber
        binding.followerCountText.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.post_list_profile_follower_count_format_v3,
                followerCount?.let { it.formatShortCount() } ?: "",
            ),
            0,
        )
        binding.postCountText.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.post_list_profile_post_count_format_v3,
                postCount?.let { it.formatShortCount() } ?: "",
            ),
            0,
        )
        // INVISIBLE rather than GONE keeps the row's space reserved, so the layout does not shift.
        binding.infoLayout.visibility =
            if (followerCount == null || postCount == null) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }
}
