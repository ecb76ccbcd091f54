/*
 * Searching for a creator: a signed-in fan opens the explore tab, taps its search
 * button, types part of the creator's name and sees the creator among the results; the list's
 * spinner follows the search's loading alone (a pull on the list, which nothing would refresh,
 * starts none) and is off once the search has loaded. A name no one has shows the no-result
 * layout naming it.
 */
package to.valreza.android.wall

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.search.SearchHomeListUserViewHolder
import to.valreza.backend.BackendServer

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class SearchCreatorSteps {
    /** Signs a new fan in and opens the search screen from the explore tab's search button. */
    protected fun openSearch(email: String): Activity {
        BackendServer.shared().store.createUser(email, "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        val main = StartHost.launch()
        awaitMain { main.findViewById<View>(R.id.explore)?.takeIf { it.isShown } }.performClick()
        StartHost.settle()
        awaitMain { main.findViewById<View>(R.id.toolBarSearchButton)?.takeIf { it.isShown } }.performClick()
        StartHost.settle()
        return main
    }

    /** A tap on the search box focuses it, which turns the screen to the user search; then the text and Done. */
    protected fun search(main: Activity, text: String) {
        val input = awaitMain { main.findViewById<EditText>(R.id.searchInput)?.takeIf { it.isShown } }
        input.requestFocus()
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartHost.settle()
    }

    /** The titles of the user search's rows (the recommended rows above them have titles too). */
    protected fun rowTitles(list: RecyclerView): List<TextView> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { list.getChildViewHolder(it) is SearchHomeListUserViewHolder }.map { it.findViewById(R.id.title) }
}

@RunWith(RobolectricTestRunner::class)
class SearchCreatorTest : SearchCreatorSteps() {
    @Test
    fun fanFindsACreatorByName() {
        val store = BackendServer.shared().store
        val creator = store.createUser("searchedcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val main = openSearch("searchfan@example.test")
        try {
            val spinner = main.findViewById<SwipeRefreshLayout>(R.id.searchSwipeRefreshLayout)
            ChatScreens.pullDown(spinner)
            assertFalse("a pull starts no spinner", spinner.isRefreshing)
            search(main, "searchedcre")
            val results = main.findViewById<RecyclerView>(R.id.searchList)
            awaitMain { rowTitles(results).firstOrNull { it.isShown && it.text.toString() == creator.displayName } }
            awaitMain { ChatScreens.frames(100); spinner.takeIf { !it.isRefreshing } }
        } finally {
            println("top: $main")
            println(StartHost.viewTree(main.window.decorView))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SearchNoResultTest : SearchCreatorSteps() {
    @Test
    fun aNameNoOneHasShowsTheNoResultLayout() {
        val main = openSearch("searchnobody@example.test")
        search(main, "nobodyhasthisname")
        val noResult = main.getString(R.string.search_no_result, "nobodyhasthisname")
        ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain { ChatScreens.views(main.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == noResult } }
        }
    }
}
