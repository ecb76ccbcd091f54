/*
 * The creator's own wall from the creator's my page: a fan likes the creator's post; the
 * creator's tap on the profile row of the my-page tab opens the creator's profile editor, a tap on
 * the row's picture opens the wall in the main screen with its profile edit button in reach, and
 * the post's like count there opens the like list with the fan.
 */
package to.valreza.android.post

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OwnWallFromMyPageTest {
    @Test
    fun likeCountOnTheOwnWallOpensTheLikeList() {
        val creator = PostScreens.user("ownwall-creator", creator = true)
        val fan = PostScreens.user("ownwall-fan")
        val post = PostScreens.post(creator, "Own wall post").apply { likes.add(fan.uid) }
        PostScreens.signIn(creator)
        val main = StartHost.launch() as FragmentActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val editor = SettingsFlow.clickAndFollow(awaitMain { SettingsFlow.screenOf(main)?.view?.findViewById<View>(R.id.profileLayout) }, SettingActivity::class.java)
        val editorHost = editor.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.settingCreatorProfileEditor, editorHost.navController.currentDestination?.id)
        SettingsFlow.screenOf(main)!!.requireView().findViewById<View>(R.id.profileImage).performClick()
        SettingsFlow.settle()

        val likeCount = awaitMain {
            PostScreens.wallRow(main, post.content)?.findViewById<TextView>(R.id.likeCount)?.takeIf { it.text.toString() == "1" }
        }
        Reach.reachable(awaitMain { main.findViewById<View>(R.id.profileEditButton)?.takeIf { it.isShown } })
        likeCount.performClick()
        awaitMain { main.findViewById<RecyclerView>(R.id.likeList)?.let { PostScreens.rowShowing(it, fan.name) } }
    }
}
