/*
 * Bookmark management: a creator who has bookmarked two fans opens bookmark management from
 * the my page tab's row, checks the one to keep, submits and confirms; the backend then holds only
 * that bookmark. Submit and the rows are on the screen, Submit not over a row, and a row's check
 * area has a height.
 */
package to.valreza.android.social

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.SetBookmarkedUsersRequest
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

/**
 * One test: the owner's bookmarks are set through the API, then the bookmark screen is reached
 * through the UI, checked for layout and used to keep one fan.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkFansTest {
    @Test
    fun keepsOnlyTheCheckedFansBookmark() {
        val store = BackendServer.shared().store
        // The suffix keeps the addresses apart from other users in the shared store.
        val n = System.nanoTime()
        val owner = store.createUser("bm-owner-$n@example.test", "secret123", "fan")
        store.makeCreator(owner.uid)
        // The addresses take the name's last four letters, "Keep" and "Drop", so the two fans get
        // different addresses.
        val (keep, drop) = listOf("Fan Keep", "Fan Drop").map { name ->
            store.createUser("bm-${name.takeLast(4)}-$n@example.test", "secret123", "fan").also { it.name = name; it.displayName = name }
        }
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(owner.email, "secret123") }
        StartHost.settle()
        // This runs after the owner's sign-in, so both bookmarks belong to the owner.
        runBlocking { repository.api.setBookmarkedUsers(SetBookmarkedUsersRequest(listOf(keep.uid, drop.uid))) }

        val main = StartHost.launch() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The my page tab is tapped only once it is shown.
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        awaitMain { ChatScreens.frames(50); main.findViewById<View>(R.id.vipManagementLayout) }.performClick()
        // The list is looked up inside the nav host's current destination, so a list elsewhere in
        // the activity is not taken.
        val screen = awaitMain { ChatScreens.frames(50); host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.list) }
        val row = ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                (0 until screen.childCount).map { screen.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "Fan Keep" }
            }
        }
        val submit = main.findViewById<View>(R.id.submitButton)
        // The screen bottom is the decor view's top on screen plus its height, e.g. top 0 and
        // height 1920 give 1920.
        val screenBottom = main.window.decorView.let { it.height + IntArray(2).also(it::getLocationOnScreen)[1] }
        for (view in listOf(submit, row)) {
            val top = IntArray(2).also(view::getLocationOnScreen)[1]
            // Each view needs a height and its bottom edge at or above the screen bottom.
            assertTrue("$view lies below the screen", view.height > 0 && top + view.height <= screenBottom)
        }
        val (submitRect, rowRect) = listOf(submit, row).map { Rect().also(it::getGlobalVisibleRect) }
        // Overlapping visible rectangles mean Submit covers part of the row.
        assertFalse("Submit $submitRect lies over the row $rowRect", Rect.intersects(submitRect, rowRect))
        // performClick works on a view of any size, so the height is checked on its own.
        assertTrue(row.findViewById<View>(R.id.checkBoxClickable).height > 0)
        row.findViewById<View>(R.id.checkBoxClickable).performClick()
        // Submit is tapped only after the check has enabled it.
        awaitMain { ChatScreens.frames(50); submit.takeIf { it.isEnabled } }.performClick()
        // The positive button of the newest alert dialog confirms the change.
        val dialog = awaitMain { ChatScreens.frames(50); ShadowAlertDialog.getLatestAlertDialog() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the store holds exactly the kept fan's bookmark.
        awaitMain { ChatScreens.frames(50); owner.bookmarks.toList().takeIf { it == listOf(keep.uid) } }
        assertEquals(false, owner.bookmarks.contains(drop.uid))
    }
}
