/*
 * Fetches a web page and builds link-preview metadata from its og: meta tags. A successful fetch
 * gives Valid with title, image, optional size and host. Cancellation gives null, and any other
 * failure is logged, reported to Sentry and gives Invalid; both results carry the time taken
 * before the fetch.
 */
package to.valreza.android.repo

import android.net.Uri
import android.util.Size
import java.util.concurrent.CancellationException
import org.jsoup.Jsoup
import org.threeten.bp.Instant
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

suspend fun crawlOgMetadata(link: String): PostLinkCrawledMetadata? {
    // Read before the fetch, so Valid and Invalid share the request time.
    val now = Instant.now()

    try {
        val doc = Jsoup.connect(link).get()

        val elements = doc.select("meta[property^=og:]")
        var title: String? = null
        var image: String? = null
        var imageWidth: Int? = null
        var imageHeight: Int? = null
        var host: String? = null
        for (element in elements) {
            val property = element.attr("property")
            val content = element.attr("content")

            // A later tag with the same property overwrites an earlier one; a width or height that
            // isn't a whole number becomes null.
            when (property) {
                "og:title" -> title = content
                "og:image" -> image = content
                "og:image:width" -> imageWidth = content.toIntOrNull()
                "og:image:height" -> imageHeight = content.toIntOrNull()
                "og:url" -> {
                    host = Uri.parse(content).host
                    if (host != null && host.startsWith("www.")) {
                        host = host.substring(4)
                    }
                }
            }
        }

        // Falls back to the head title element only when no og:title tag exists; an og:title with
        // empty content stays empty.
        title = title ?: doc.select("head > title").text()

        val size =
            if (imageWidth != null && imageHeight != null) {
                Size(imageWidth, imageHeight)
            } else {
                null
            }

        val data = PostLinkCrawledMetadata.Valid(link, now, title, image, size, urlHost = host)
        Log.verbose(FeedRepository::class.java.simpleName, "crawledOgMetadata, data: $data")
        return data
    } catch (e: CancellationException) {
        Log.verbose(FeedRepository::class.java.simpleName, "crawlOgMetadata cancelled, link: $link")
        return null
    } catch (e: Exception) {
        Log.errorWithThrowable(FeedRepository::class.java.simpleName, "crawlOgMetadata failed, link: $link", e)
        ValrezaSentry.capture(e)
        val data = PostLinkCrawledMetadata.Invalid(link, now)
        Log.verbose(FeedRepository::class.java.simpleName, "crawledOgMetadata, data: $data")
        return data
    }
}
