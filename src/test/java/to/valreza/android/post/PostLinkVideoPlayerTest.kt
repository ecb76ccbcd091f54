/*
 * A post's external video link: a fan's home feed shows a followed creator's post that
 * links to a video; the row shows the link's title from its metadata, and its play button opens
 * the link player, which loads the app's own player page on the web origin with the video bridge
 * added under its name. The page, once loaded, calls the bridge's ready (invoked here as the page
 * would, through the interface), and the bridge answers with loadVideo for the post's link. A
 * page's link is crawled for its og: tags (the page is served by the backend replacement) and the
 * page load drives the spinner through the player's view model, and the page's video goes full
 * screen over the player and back; a Vimeo link is described by the
 * oEmbed endpoint (its stand-in in the backend), whose size and embed HTML reach the page. A
 * link whose page is gone shows the invalid-link notice, and its play button opens nothing. The
 * creator's wall, opened through the app's wall intent, opens the player for its link post too.
 */
package to.valreza.android.post

import android.app.Application
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.android.ui.feed.PostLinkTypeMediaPlayerActivity
import to.valreza.backend.BackendServer
import to.valreza.backend.Store
import webview.FullscreenWebChromeClient
import java.net.URL

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class PostLinkVideoPlayerSteps {
    /** A fan follows a creator whose post links to [link]; the feed row's play button opens the player. */
    protected fun openPlayerFromFeed(n: Long, link: String, title: String, host: String): Pair<PostLinkTypeMediaPlayerActivity, WebView> {
        val (main, row) = feedRow(n, link) { it.findViewById<TextView>(R.id.linkTitle)?.text?.toString() == title }
        assertEquals(host, row.findViewById<TextView>(R.id.linkAddress).text.toString())
        row.findViewById<View>(R.id.linkPlayButton).performClick()
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals(PostLinkTypeMediaPlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(PostLinkTypeMediaPlayerActivity::class.java, started).setup().get()
        return player to ChatScreens.views(player.window.decorView, WebView::class.java).single()
    }

    /** The signed-in fan's home feed row of a followed creator's post linking to [link], once [shows] holds. */
    protected fun feedRow(n: Long, link: String, shows: (View) -> Boolean): Pair<FragmentActivity, View> {
        val store = BackendServer.shared().store
        val creator = store.createUser("link-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Link post $n"; externalLink = link
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        SettingsFlow.signIn("link-fan-$n@example.test").following.add(creator.uid)

        val main = StartHost.launch() as FragmentActivity
        val feed = awaitMain { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val row = ChatScreens.showingOnFailure(feed) {
            awaitMain {
                val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<View>(R.id.linkTitle) != null && shows(it) }
            }
        }
        return main to row
    }
}

@RunWith(RobolectricTestRunner::class)
class PostLinkVideoPlayerTest : PostLinkVideoPlayerSteps() {
    @Test
    fun tappingALinkPostsVideoOpensTheAppsPlayerPageForThatLink() {
        val server = BackendServer.shared()
        val n = System.nanoTime()
        val link = server.origin() + "/watch/clip-$n"
        server.store.webPages["/watch/clip-$n"] = "<html><head><title>clip</title>" +
            "<meta property=\"og:title\" content=\"Clip $n\"><meta property=\"og:url\" content=\"https://www.video.test/clip-$n\">" +
            "</head><body>video</body></html>"
        val (player, webView) = openPlayerFromFeed(n, link, "Clip $n", "video.test")
        val web = shadowOf(webView)
        assertEquals(server.origin() + "/embed/external-link-player.html?v=20211114", web.lastLoadedUrl)
        assertTrue(web.webChromeClient is FullscreenWebChromeClient)
        // The backend serves the player page, which calls the bridge once loaded.
        assertTrue(URL(web.lastLoadedUrl).readText().contains("valrezaBridge.ready("))

        // The page load shows the spinner over a hidden player, and its end hides it again.
        val spinner = ChatScreens.views(player.window.decorView, ProgressBar::class.java).single()
        web.webViewClient.onPageStarted(webView, web.lastLoadedUrl, null)
        awaitMain { spinner.takeIf { it.visibility == View.VISIBLE } }
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        awaitMain { spinner.takeIf { it.visibility == View.GONE } }

        val bridge = web.getJavascriptInterface("valrezaBridge")
        bridge.javaClass.getMethod("ready", String::class.java).invoke(bridge, web.lastLoadedUrl)
        awaitMain { web.lastEvaluatedJavascript?.takeIf { it == "loadVideo(\"$link\");" } }

        // The page's video goes full screen over the player in landscape, and comes back.
        val video = View(player)
        var hidden = false
        web.webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        assertEquals(player.window.decorView, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        web.webChromeClient.onHideCustomView()
        assertEquals(null, video.parent)
        assertTrue(hidden)
        assertTrue(player.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }
}

@RunWith(RobolectricTestRunner::class)
class PostLinkVimeoPlayerTest : PostLinkVideoPlayerSteps() {
    @Test
    fun aVimeoLinksSizeAndEmbedReachThePlayerPage() {
        val server = BackendServer.shared()
        val n = System.nanoTime()
        val link = "https://vimeo.com/$n"
        val embed = "<iframe src=https://player.vimeo.com/video/$n width=1000 height=562></iframe>"
        server.store.vimeoVideos[link] = mutableMapOf("title" to "Vimeo $n", "width" to 1280, "height" to 720,
            "thumbnail_url" to server.origin() + "/media/static/default-profile.png", "thumbnail_width" to 96,
            "thumbnail_height" to 96, "html" to embed)
        val (_, webView) = openPlayerFromFeed(n, link, "Vimeo $n", "vimeo.com")
        val web = shadowOf(webView)
        val bridge = web.getJavascriptInterface("valrezaBridge")
        bridge.javaClass.getMethod("ready", String::class.java).invoke(bridge, web.lastLoadedUrl)
        // The oEmbed size is scaled to the app's maxwidth (1000).
        awaitMain { web.lastEvaluatedJavascript?.takeIf { it == "loadVideo(\"$link\", 1000, 562, \"$embed\");" } }
    }
}

@RunWith(RobolectricTestRunner::class)
class PostLinkGonePageTest : PostLinkVideoPlayerSteps() {
    @Test
    fun aLinkWhosePageIsGoneShowsTheInvalidNoticeAndPlaysNothing() {
        val n = System.nanoTime()
        val (main, row) = feedRow(n, BackendServer.shared().origin() + "/watch/gone-$n") {
            it.findViewById<View>(R.id.invalidLinkLayout).visibility == View.VISIBLE
        }
        assertEquals(View.GONE, row.findViewById<View>(R.id.linkPlayLayout).visibility)
        row.findViewById<View>(R.id.linkPlayButton).performClick()
        assertEquals(null, shadowOf(main.application).nextStartedActivity)
    }
}

@RunWith(RobolectricTestRunner::class)
class PostLinkWallPlayerTest : PostLinkVideoPlayerSteps() {
    @Test
    fun theCreatorsWallOpensThePlayerForItsLinkPost() {
        val server = BackendServer.shared()
        val n = System.nanoTime()
        val link = server.origin() + "/watch/wall-$n"
        server.store.webPages["/watch/wall-$n"] = "<html><head><meta property=\"og:title\" content=\"Wall clip $n\"></head></html>"
        val creator = server.store.createUser("wall-link-creator-$n@example.test", "secret123", "celebrity")
        server.store.makeCreator(creator.uid)
        server.store.posts["p$n"] = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Wall link $n"; externalLink = link
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        SettingsFlow.signIn("wall-link-fan-$n@example.test")

        val app = ApplicationProvider.getApplicationContext<Application>()
        val wall = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
        val title = ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain {
                ChatScreens.views(wall.window.decorView, RecyclerView::class.java).forEach {
                    it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                    it.layout(0, 0, 1080, 4000)
                }
                ChatScreens.views(wall.window.decorView, TextView::class.java)
                    .firstOrNull { it.id == R.id.linkTitle && it.text.toString() == "Wall clip $n" }
            }
        }
        // The play button is the one of the title's own link preview.
        generateSequence(title.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.linkPlayButton) }.performClick()
        val started = shadowOf(wall.application).nextStartedActivity
        val player = Robolectric.buildActivity(PostLinkTypeMediaPlayerActivity::class.java, started).setup().get()
        val web = shadowOf(ChatScreens.views(player.window.decorView, WebView::class.java).single())
        val bridge = web.getJavascriptInterface("valrezaBridge")
        bridge.javaClass.getMethod("ready", String::class.java).invoke(bridge, web.lastLoadedUrl)
        awaitMain { web.lastEvaluatedJavascript?.takeIf { it == "loadVideo(\"$link\");" } }
    }
}
