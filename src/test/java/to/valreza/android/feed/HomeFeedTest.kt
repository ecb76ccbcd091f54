/*
 * The home feed and a post's detail: a fan who follows a creator and got a birthday gift from the
 * creator starts the app signed in, lands on the HOME tab's feed, sees the birthday reminder (its
 * close button beside its text) and the creator's post, likes the post with the row's like
 * button (the backend now holds the like), opens the post's detail as the row's click does, writes
 * a comment there and takes the like back with the detail's like button. The free post's row shows
 * none of the locked-post texts, reservation time or pin badge. A paid post in the feed
 * is bought through its unlock button, which reaches the purchase dialog through the view model's
 * post-unlock events. On a phone's screen the top bar's setting button has its word and lies in
 * reach, the post's photo fills its media card and its like and reply counts stand apart.
 */
package to.valreza.android.feed

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.ui.feed.PostDetailFragment
import to.valreza.android.ui.feed.PostPurchaseConfirmDialogFragment
import to.valreza.backend.BackendServer
import to.valreza.backend.Store
import java.util.UUID

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class HomeFeedSteps {
    protected fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The list's row with a text that shows [text], once it is laid out. */
    protected fun rowShowing(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (texts(child).any { it.contains(text) }) return child
        }
        return null
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HomeFeedTest : HomeFeedSteps() {
    @Test
    fun fanSeesLikesAndOpensAFollowedCreatorsPost() {
        val store = BackendServer.shared().store
        val tag = UUID.randomUUID().toString().take(8)
        val creator = store.createUser("creator-$tag@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = store.createUser("fan-$tag@example.test", "secret123", "fan")
        fan.following.add(creator.uid)
        val post = Store.Post().apply {
            id = "p$tag"
            author = creator.uid
            content = "First post $tag"
            val photo = BackendServer.shared().origin() + "/media/static/default-profile.png"
            attachments.add(mutableMapOf("type" to "image", "url" to photo, "width" to 96, "height" to 96))
            createdAt = System.currentTimeMillis()
            updatedAt = createdAt
        }
        store.posts[post.id] = post
        // The creator's device sends the fan a birthday gift.
        creator.hearts = 200
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"")
            .find(SettingsFlow.call("POST", "auth/login/email", null, """{"email":"${creator.email}","password":"secret123"}""").second)!!
            .groupValues[1]
        assertTrue(SettingsFlow.call("POST", "gift/sendGifts/${fan.uid}", creatorToken,
            """{"giftKey":"cake","amount":1,"source":null,"originType":"birthday-gift","originKey":null}""").first < 400)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val activity = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.MainActivity", activity.javaClass.name)
        val feed = awaitMain { fragments(activity).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        assertTrue(Reach.reachable(feed.findViewById<TextView>(R.id.settingButton)).text.isNotBlank())
        val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
        val reminder = awaitMain { rowShowing(list, feed.resources.getString(R.string.feed_birthday_reminder_text, fan.displayName)) } as ViewGroup
        val reminderText = (0 until reminder.childCount).map(reminder::getChildAt).first { it is TextView }
        val (textRect, closeRect) = listOf(reminderText, reminder.findViewById<View>(R.id.closeButton)).map { Rect().also(it::getHitRect) }
        assertFalse("the reminder's close button lies over its text", Rect.intersects(textRect, closeRect))
        val row = awaitMain { rowShowing(list, post.content) }
        // The photo fills its card, and the card the post's media list.
        val photo = awaitMain { row.findViewById<View>(R.id.thumbnailImage) }
        val card = photo.parent as View
        assertEquals(listOf(card.width, card.height), listOf(photo.width, photo.height))
        assertEquals(row.findViewById<View>(R.id.mediaListRecyclerView).width, card.width)
        val (likes, replies) = listOf(R.id.likeCount, R.id.replyCount).map { row.findViewById<View>(it) }
        assertTrue("the like and reply counts stand apart", replies.left - likes.right >= 8 * row.resources.displayMetrics.density)
        // A free post's row shows no locked-post texts, no reservation time and no pin badge.
        for (id in listOf(R.id.adultCertButton, R.id.unlockAuthenticDesc, R.id.unlockAuthenticButtonText,
                R.id.notAuthenticMembershipDesc, R.id.contentHideDesc, R.id.reservedAt, R.id.pinnedPostLayout)) {
            assertFalse(row.resources.getResourceEntryName(id) + " shows on a free post", row.findViewById<View>(id).isShown)
        }
        assertTrue(row.findViewById<View>(R.id.likeCheckBox).isShown)

        row.findViewById<View>(R.id.likeCheckBox).performClick()
        awaitMain { post.likes.contains(fan.uid).takeIf { it } }
        awaitMain { row.findViewById<TextView>(R.id.likeCount).takeIf { it.text.toString() == "1" } }

        // The row's post button starts the post's page, as the system would start it.
        row.findViewById<View>(R.id.goToPostButton).performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(PostActivity::class.java.name, started.component?.className)
        val postActivity = Robolectric.buildActivity(PostActivity::class.java, started).setup().get()
        val detail = awaitMain { fragments(postActivity).filterIsInstance<PostDetailFragment>().firstOrNull()?.view }
        awaitMain { rowShowing(detail.findViewById(R.id.postDetailList), post.content) }

        detail.findViewById<EditText>(R.id.replyEditText).setText("Lovely $tag")
        awaitMain { detail.findViewById<View>(R.id.submitReplyButton).takeIf { it.hasOnClickListeners() } }.performClick()
        val reply = awaitMain { store.replies.values.firstOrNull { it.postId == post.id } }
        assertEquals(fan.uid, reply.author)
        assertEquals("Lovely $tag", reply.content)
        // The reply shows under the post, after its author's name.
        awaitMain { rowShowing(detail.findViewById(R.id.postDetailList), "Lovely $tag") }

        // The detail's like button shows the like and takes it back.
        val detailRow = rowShowing(detail.findViewById(R.id.postDetailList), post.content)!!
        detailRow.findViewById<CheckBox>(R.id.likeCheckBox).also { assertTrue(it.isChecked) }.performClick()
        awaitMain { post.likes.isEmpty().takeIf { it } }
        awaitMain { detailRow.findViewById<TextView>(R.id.likeCount).takeIf { it.text.toString() == "0" } }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFeedUnlockTest : HomeFeedSteps() {
    @Test
    fun fanBuysAPaidPostFromTheFeedsUnlockButton() {
        val store = BackendServer.shared().store
        val tag = UUID.randomUUID().toString().take(8)
        val creator = store.createUser("paid-creator-$tag@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = store.createUser("paid-fan-$tag@example.test", "secret123", "fan")
        fan.following.add(creator.uid)
        fan.hearts = 100
        val post = Store.Post().apply {
            id = "p$tag"
            author = creator.uid
            content = "Paid post $tag"
            isFree = false
            price = 30
            createdAt = System.currentTimeMillis()
            updatedAt = createdAt
        }
        store.posts[post.id] = post
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val activity = StartHost.launch() as FragmentActivity
        val feed = awaitMain { fragments(activity).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val row = awaitMain { rowShowing(feed.findViewById(R.id.allFeedList), creator.displayName) }

        // The paid post's row shows its unlock button, not the adult certification.
        assertTrue(row.findViewById<View>(R.id.unlockAuthenticButtonText).isShown)
        assertFalse(row.findViewById<View>(R.id.adultCertButton).isShown)
        // The unlock event goes through the view model's postUnlockUiEvent to the purchase dialog.
        row.findViewById<View>(R.id.unlockAuthenticButton).performClick()
        val dialog = awaitMain { fragments(activity).filterIsInstance<PostPurchaseConfirmDialogFragment>().firstOrNull()?.view }
        awaitMain { dialog.findViewById<View>(R.id.confirmButton).takeIf { it.isEnabled } }.performClick()
        awaitMain { post.buyers.contains(fan.uid).takeIf { it } }
        assertEquals(70, fan.hearts)
    }
}
