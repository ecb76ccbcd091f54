/*
 * The start command: `mvn -o -q test -Dtest=StartApp`. Starts the app as the host would (StartHost)
 * and leaves target/start/screen.png and target/start/view-tree.txt, also printing the tree.
 * With -Dstart.user=EMAIL that user is signed up in the backend replacement and signed in first, so
 * the main screen shows; -Dstart.tab=chat (a bottom-navigation tab id) then opens that tab.
 */
package to.valreza.android

import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        System.getProperty("start.user")?.let { email ->
            BackendServer.shared().store.createUser(email, "secret123", "fan").signUpStatus = "completed"
            runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
            StartHost.settle()
        }
        val activity = StartHost.launch()
        System.getProperty("start.tab")?.let { tab ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId =
                activity.resources.getIdentifier(tab, "id", activity.packageName)
            StartHost.settle()
        }
        StartHost.writePng(activity, File("target/start/screen.png"))
        val tree = StartHost.viewTree(activity.window.decorView)
        File("target/start/view-tree.txt").writeText(tree)
        println("top activity: ${activity.javaClass.name}\n$tree")
    }
}
