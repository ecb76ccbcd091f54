/*
 * Opening Studio: the admin row of the creator's my page asks the backend for a bridge
 * token and opens the browser on the studio's auth bridge with it, for the studio path.
 */
package to.valreza.android.settings

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class OpenStudioTest {
    @Test
    fun adminRowOpensStudioWithTheIssuedBridgeToken() {
        SettingsFlow.signInCreator("studio-creator@example.test")
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main)!!
        while (shadowOf(main).nextStartedActivity != null) Unit
        awaitMain { myPage.view?.findViewById<View>(R.id.creatorAdminLayout) }.performClick()
        val browser = awaitMain { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/auth/bridge", browser.data?.path)
        assertEquals("/studio", BackendServer.shared().store.bridgePaths[browser.data?.getQueryParameter("t")])
    }
}
