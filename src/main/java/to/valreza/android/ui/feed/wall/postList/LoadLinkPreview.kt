/*
 * Fetches crawled metadata for a post's media link and fills the item's link preview. Valid
 * metadata sets the title, host, thumbnail and play action; invalid metadata clears the thumbnail
 * and shows the invalid-link layout. The function suspends on the view model's crawl before
 * touching any view. A post without a media link returns before doing any work.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.ui.feed.MediaLayoutHelper
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.utils.ValrezaGlide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

suspend fun loadLinkPreview(post: Post, vm: PostListViewModel, holder: PostPagedListViewHolder, context: Context, eventListener: PostListEventListener) {
    val linkMeta = vm.getLinkMetadata(post.mediaLink ?: return)

    if (linkMeta is PostLinkCrawledMetadata.Valid) {
        holder.binding.run {
            // A missing title falls back to the private-link message when isPrivate is true, and
            // to the invalid-metadata message when it is false or null.
            linkTitle.text = linkMeta.title ?: if(linkMeta.isPrivate == true) {
                context.getString(R.string.post_external_link_private)
            } else {
                context.getString(R.string.post_external_link_invalid_metadata)
            }

            linkAddress.text = linkMeta.urlHost ?: ""
        }

        Glide.with(context)
            .load(linkMeta.imageUrl).let { r ->
                linkMeta.imageSize?.let { imageSize ->
                    val ratio = imageSize.height.toFloat() / imageSize.width
                    r.override(ValrezaGlide.getHalfWidthPx(), (ValrezaGlide.getHalfWidthPx() * ratio).toInt())
                } ?: r
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.binding.linkThumbnail)
        holder.binding.linkPlayButton.setOnClickListener {
            eventListener.onMediaLinkClicked(
                PostLinkTypeMediaPlayerData(
                    url = linkMeta.link,
                    size = linkMeta.size,
                    html = linkMeta.oEmbedHtml
                )
            )
        }
        // 이미지가 없는 경우
        holder.binding.clickToPlayLabel.visibility =
            if(linkMeta.imageUrl == null) View.VISIBLE else View.GONE
        holder.binding.linkPlayLayout.visibility = View.VISIBLE
    } else if(linkMeta is PostLinkCrawledMetadata.Invalid) {
        holder.binding.linkThumbnail.setImageDrawable(null)
        holder.binding.invalidLinkLayout.visibility = View.VISIBLE
    }


    // Any non-null result, valid or invalid, sets the thumbnail's dimension ratio from its
    // metadata. A null result changes nothing here.
    linkMeta?.let { linkMeta ->
        MediaLayoutHelper.run {
            applyDimensionRatio(holder.binding.linkThumbnail, ratioOfMetadata(linkMeta))
        }
    }
}
