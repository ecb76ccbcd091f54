/*
 * The start command: `mvn -o -q test -Dtest=StartApp`. Starts the app as the host would (StartHost)
 * and leaves target/start/screen.png and target/start/view-tree.txt, also printing the tree.
 */
package to.valreza.android

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = StartHost.launch()
        StartHost.writePng(activity, File("target/start/screen.png"))
        val tree = StartHost.viewTree(activity.window.decorView)
        File("target/start/view-tree.txt").writeText(tree)
        println("top activity: ${activity.javaClass.name}\n$tree")
    }
}
