/*
 * Builds a map from post id to valid crawled link metadata. Each post's media link is crawled
 * through the repository, one post after another.
 */
package to.valreza.android.repo

import to.valreza.android.model.Post
import to.valreza.android.model.PostLinkCrawledMetadata

internal suspend fun purchasedPayPostMetadataMap(
        repository: FeedRepository,
        postList: List<Post>
): Map<String, PostLinkCrawledMetadata.Valid> =
        postList
                .mapNotNull { post ->
                    post.mediaLink?.let { link ->
                        val metadata = repository.crawlOgMetadata(link)
                        // Posts without a media link, and posts whose crawl result is not Valid,
                        // are left out. If two posts share an id, associate keeps the later one.
                        if (metadata is PostLinkCrawledMetadata.Valid) {
                            post.id to metadata
                        } else {
                            null
                        }
                    }
                }
                .associate { (id, metadata) -> id to metadata }
