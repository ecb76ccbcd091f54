/*
 * Renders one post-detail item into the post views and pushes reply and follow state to the view
 * model. Access is worked out once, as isGranted. That one value then drives the reply hint,
 * follow enabling and every holder bind below, so they always agree.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import app.databinding.ItemPostBinding
import to.valreza.android.R
import to.valreza.android.model.PostDetailItem

internal class DetailItemBinder(
    private val viewModel: PostDetailViewModel,
    private val binding: ItemPostBinding,
    private val holder: PostDetailPostViewHolder,
    private val context: Context,
    private val listener: PostMediaActionListener
) : (PostDetailItem?) -> Unit {

    override fun invoke(detailItem: PostDetailItem?) {
        bindDetailItem(detailItem)
    }

    private fun bindDetailItem(detailItem: PostDetailItem?) {
        // With no item, only follow is turned off; no view is rebound, so the views keep what they
        // last showed.
        if (detailItem == null) {
            viewModel.setFollowEnabled(false)
            return
        }
        val post = detailItem.post
        if (post.allowAllLink) {
            binding.postText.applyWebUrlFilter()
            binding.translatedPostText.applyWebUrlFilter()
        }
        holder.initPostTranslationEntry(viewModel, post, viewModel.profileLive)

        // 좋아요 카운트 표시
        holder.setLikeCountEntry(post.likedCount)

        // A deleted post hides both the more button and the like/reply row. Otherwise both are
        // shown.
        binding.moreButton.visibility = if (post.isDeleted) View.GONE else View.VISIBLE

        if (post.isDeleted) {
            binding.likeReplyLayout.visibility = View.GONE
        } else {
            binding.likeReplyLayout.visibility = View.VISIBLE
        }
        binding.likeCheckBox.isChecked = detailItem.isLiked

        // 게시물 열람 권한 확인
        val hasPermissionToViewPost = detailItem.isSubscribed == true || detailItem.isPurchased == true || post.isPublic
        // The adult-certification requirement overrides permission. For example, a public post
        // that needs certification gives isGranted false.
        val isGranted = detailItem.isAdultCertificationNeededToAccess.not() && hasPermissionToViewPost

        // 권한설정에 따른 댓글창 설정
        if (isGranted) {
            viewModel.setReplyInputHint(context.getString(R.string.text_reply))
            viewModel.setFollowEnabled(true)
        } else {
            viewModel.setReplyInputHint(context.getString(R.string.text_reply_notaccessible))
            viewModel.setFollowEnabled(false)
        }
        // These run after the hint and follow state are set, and all receive the same isGranted.
        holder.bindMembershipVisibilityEntry(detailItem)
        holder.bindPostContentEntry(isGranted, post)
        holder.bindAttachmentButtonsEntry(isGranted, detailItem)
        holder.bindPinnedEntry(detailItem)
        holder.bindMediaListEntry(detailItem, isGranted)
        holder.bindLinkPreviewEntry(viewModel, detailItem, isGranted, listener)
    }
}
