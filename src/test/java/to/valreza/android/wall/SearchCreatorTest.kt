/*
 * Searching for a creator (jobs 14, 15): a signed-in fan opens the explore tab, taps its search
 * button, types part of the creator's name and sees the creator among the results.
 */
package to.valreza.android.wall

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.search.SearchHomeListUserViewHolder
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SearchCreatorTest {
    @Test
    fun fanFindsACreatorByName() {
        val store = BackendServer.shared().store
        val creator = store.createUser("searchedcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        store.createUser("searchfan@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("searchfan@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch()
        try {
            awaitMain { main.findViewById<View>(R.id.explore)?.takeIf { it.isShown } }.performClick()
            StartHost.settle()
            awaitMain { main.findViewById<View>(R.id.toolBarSearchButton)?.takeIf { it.isShown } }.performClick()
            StartHost.settle()
            // A tap on the search box focuses it, which turns the screen to the user search.
            val input = awaitMain { main.findViewById<EditText>(R.id.searchInput)?.takeIf { it.isShown } }
            input.requestFocus()
            input.setText("searchedcre")
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            StartHost.settle()
            val results = main.findViewById<RecyclerView>(R.id.searchList)
            awaitMain { rowTitles(results).firstOrNull { it.isShown && it.text.toString() == creator.displayName } }
        } finally {
            println("top: $main")
            println(StartHost.viewTree(main.window.decorView))
        }
    }

    /** The titles of the user search's rows (the recommended rows above them have titles too). */
    private fun rowTitles(list: RecyclerView): List<TextView> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { list.getChildViewHolder(it) is SearchHomeListUserViewHolder }.map { it.findViewById(R.id.title) }
}
