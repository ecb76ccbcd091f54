/*
 * Fills a post's link-preview views from crawled metadata that the view model fetches for the
 * post's media link. invoke suspends on that fetch. A Valid result gets a title, host, thumbnail
 * and a play control that calls the media-action listener. An Invalid result clears the thumbnail
 * and shows the invalid-link layout. Either result then sets the thumbnail's dimension ratio
 * through MediaLayoutHelper.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.utils.ValrezaGlide

class LinkPreviewLoader(
    private val post: Post,
    private val vm: PostDetailViewModel,
    private val holder: PostDetailPostViewHolder,
    private val context: Context,
    private val eventListener: PostMediaActionListener
) {

    companion object {
        /**
         * The cast holds only for Valid metadata, and invoke calls this only from its Valid
         * branch. The player request carries the link, size and oEmbed HTML.
         */
        private fun openMediaPlayerOnClick(eventListener: PostMediaActionListener, metadata: PostLinkCrawledMetadata, view: View) {
            val validMetadata = metadata as PostLinkCrawledMetadata.Valid
            eventListener.openMediaPlayer(
                PostLinkTypeMediaPlayerData(
                    validMetadata.link,
                    validMetadata.size,
                    validMetadata.oEmbedHtml,
                ),
            )
        }

    }

    suspend fun invoke() {
        // A post without a media link returns here and leaves every preview view untouched.
        val mediaLink = post.mediaLink ?: return
        val metadata = vm.fetchLinkMetadata(mediaLink)
        if (metadata is PostLinkCrawledMetadata.Valid) {
            // A missing title falls back to the private-link message when isPrivate is true.
            // Otherwise it falls back to the invalid-metadata message, so a null isPrivate counts
            // as not private.
            holder.binding.linkTitle.text = metadata.title ?: if (metadata.isPrivate == true) context.getString(
                R.string.post_external_link_private) else context.getString(R.string.post_external_link_invalid_metadata)
            holder.binding.linkAddress.text = metadata.urlHost ?: ""
            Glide.with(context)
                .load(metadata.imageUrl)
                .apply {
                    // When the image size is known with a positive width, the load is resized to half width, and the
                    // height is the half width times height/width. For example, height 600 and
                    // width 300 give a ratio of 2, so the height is twice the half width.
                    if (metadata.imageSize != null && metadata.imageSize.width > 0) {
                        val aspectRatio = metadata.imageSize.height.toFloat() / metadata.imageSize.width.toFloat()
                        override(ValrezaGlide.getHalfWidthPx(), (ValrezaGlide.getHalfWidthPx() * aspectRatio).toInt())
                    }
                }
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.linkThumbnail)
            holder.binding.linkPlayButton.setOnClickListener {
                openMediaPlayerOnClick(eventListener, metadata, it)
            }
            holder.binding.clickToPlayLabel.visibility = if (metadata.imageUrl == null) View.VISIBLE else View.GONE
            holder.binding.linkPlayLayout.visibility = View.VISIBLE
        } else if (metadata is PostLinkCrawledMetadata.Invalid) {
            holder.binding.linkThumbnail.setImageDrawable(null)
            holder.binding.invalidLinkLayout.visibility = View.VISIBLE
        }
        // This runs for both Valid and Invalid results, and only a null result skips setting the
        // thumbnail ratio.
        if (metadata != null) {
            val aspectRatio = MediaLayoutHelper.ratioOfMetadata(metadata)
            MediaLayoutHelper.applyDimensionRatio(holder.binding.linkThumbnail, aspectRatio)
        }
    }

}
