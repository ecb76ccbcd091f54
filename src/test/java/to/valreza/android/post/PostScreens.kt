/*
 * What the post page tests share: users and a post of the test's own in the backend replacement,
 * signing in, opening a post's page or a wall through the app's own intents, finding the list row
 * that shows a text, and picking an item of the popup menu a more button opens (a window of its own).
 */
package to.valreza.android.post

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store
import java.util.UUID

object PostScreens {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val store: Store get() = BackendServer.shared().store

    fun user(name: String, creator: Boolean = false): Store.User {
        val tag = UUID.randomUUID().toString().take(8)
        return store.createUser("$name-$tag@example.test", "secret123", if (creator) "celebrity" else "fan").also {
            it.signUpStatus = "completed"
            if (creator) store.makeCreator(it.uid)
        }
    }

    fun post(author: Store.User, content: String): Store.Post = Store.Post().apply {
        id = "p" + UUID.randomUUID().toString().take(8)
        this.author = author.uid
        this.content = content
        createdAt = System.currentTimeMillis()
        updatedAt = createdAt
        store.posts[id] = this
    }

    fun signIn(user: Store.User) {
        runBlocking { ValrezaRepository.getInstance().logInByEmail(user.email, "secret123") }
        StartHost.settle()
    }

    fun openPost(postId: String, backToWall: Boolean = false): FragmentActivity =
        Robolectric.buildActivity(PostActivity::class.java,
            IntentUtils.getInstance().getPostDetailIntent(app, postId, isBackPressedDestinationPostList = backToWall)).setup().get()

    fun openWall(uid: String): FragmentActivity =
        Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, uid)).setup().get()

    /** The row of the post page's list (the post, then its replies) that shows [text]. */
    fun detailRow(activity: FragmentActivity, text: String): View? =
        activity.findViewById<RecyclerView>(R.id.postDetailList)?.let { rowShowing(it, text) }

    /** The row of the wall's post list that shows [text]. */
    fun wallRow(activity: FragmentActivity, text: String): View? =
        activity.findViewById<RecyclerView>(R.id.postList)?.let { rowShowing(it, text) }

    fun rowShowing(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** Taps the item titled [label] of the popup menu on screen (its list lives in a window of its own). */
    fun pickMenuItem(label: String) {
        val (list, position) = awaitMain {
            val g = WindowManagerGlobal.getInstance()
            g.viewRootNames.mapNotNull { g.getRootView(it) }.flatMap { views(it, ListView::class.java) }
                .firstNotNullOfOrNull { l -> (0 until (l.adapter?.count ?: 0)).firstOrNull { l.adapter.getItem(it).toString() == label }?.let { l to it } }
        }
        list.performItemClick(null, position, list.adapter.getItemId(position))
    }

    fun <T : View> views(root: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(root)) out.add(cls.cast(root))
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), cls, out)
        return out
    }

    /** Taps the confirm button of the confirm sheet of class [cls] once it shows. */
    fun confirm(activity: FragmentActivity, cls: Class<out Fragment>) {
        awaitMain { fragments(activity).firstOrNull { cls.isInstance(it) }?.view?.findViewById<View>(R.id.confirmButton) }.performClick()
    }
}
