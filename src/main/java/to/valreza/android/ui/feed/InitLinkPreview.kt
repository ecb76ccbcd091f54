/*
 * Fills a post row's link preview after suspending on the view model's metadata fetch. A Valid
 * result sets the title, host, thumbnail and play button and shows the play layout. An Invalid
 * result clears the thumbnail and shows the invalid-link layout. Any non-null result then sizes
 * the thumbnail by the metadata's aspect ratio.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.utils.ValrezaGlide

/**
 * Link preview (oEmbed) 초기화:
 * - post.mediaLink가 있으면 fetchLinkMetadata() suspend 호출
 * - 결과 Valid/Invalid에 따라 UI 분기
 * - aspect ratio 적용
 */
private suspend fun initLinkPreview(
    post: Post,
    model: FeedViewModel,
    holder: FeedPagedListPostViewHolder,
    context: Context,
    eventListener: PostFeedActionListener,
) {
    // Posts without a media link return here, and no preview view is touched.
    val mediaLink = post.mediaLink ?: return

    val metadata = model.getLinkCrawledMetadata(mediaLink)
    if (metadata is PostLinkCrawledMetadata.Valid) {
        // A missing title falls back to the private-link text only when isPrivate is exactly true;
        // false or null use the invalid-metadata text.
        holder.binding.linkTitle.text =
            metadata.title
                ?: if (metadata.isPrivate == true) {
                    context.getString(R.string.post_external_link_private)
                } else {
                    context.getString(R.string.post_external_link_invalid_metadata)
                }
        holder.binding.linkAddress.text = metadata.urlHost.orEmpty()

        run {
            var request =
                Glide
                    .with(context)
                    .load(metadata.imageUrl)

            metadata.imageSize?.takeIf { it.width > 0 }?.let {
                // Scales the image to half width while keeping its aspect: with halfWidthPx 540
                // and a 1200x800 image, the height is 540 * 800 / 1200 = 360. A zero width skips
                // the resize.
                val height = ValrezaGlide.getHalfWidthPx() * it.height / it.width
                request = request.override(
                    ValrezaGlide.getHalfWidthPx(),
                    height
                )
            }
            request
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.linkThumbnail)
        }
        holder.binding.linkPlayButton.setOnClickListener {
            eventListener.openMediaPlayer(
                PostLinkTypeMediaPlayerData(
                    metadata.link,
                    metadata.size,
                    metadata.oEmbedHtml,
                )
            )
        }

        // The label shows only when there is no thumbnail URL.
        holder.binding.clickToPlayLabel.isVisible = metadata.imageUrl == null
        holder.binding.linkPlayLayout.isVisible = true
    } else if (metadata is PostLinkCrawledMetadata.Invalid) {
        holder.binding.linkThumbnail.setImageDrawable(null)
        holder.binding.invalidLinkLayout.isVisible = true
    }

    metadata?.let {
        val viewRatio = MediaLayoutHelper.ratioOfMetadata(it)
        MediaLayoutHelper.applyDimensionRatio(holder.binding.linkThumbnail, viewRatio)
    }
}

/** The link-preview fill as a block the post holder launches. */
internal fun LinkPreviewRoutine(
    post: Post,
    vm: FeedViewModel,
    holder: FeedPagedListPostViewHolder,
    context: Context,
    eventListener: PostFeedActionListener,
): suspend CoroutineScope.() -> Unit = { initLinkPreview(post, vm, holder, context, eventListener) }
