/*
 * What the my-page and settings tests share: a fan of the test's own signs in, the app starts from
 * its launcher activity and the my-page tab is tapped; an activity the app asks for is started as
 * the system would start it; the main looper runs with the clock moving, so Compose frames draw.
 */
package to.valreza.android.settings

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.myPage.MyPageFragmentFan
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

object SettingsFlow {

    fun signIn(email: String): Store.User {
        val user = BackendServer.shared().store.createUser(email, "secret123", "fan")
        user.signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        return user
    }

    /** A creator of the test's own signs in. */
    fun signInCreator(email: String): Store.User {
        val store = BackendServer.shared().store
        val user = store.createUser(email, "secret123", "fan")
        store.makeCreator(user.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        return user
    }

    /** Starts the app as a creator, taps the creator's my-page tab, then its settings button. */
    fun openCreatorSettings(): SettingActivity {
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        settle()
        return clickAndFollow(screenOf(main)!!.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
    }

    /** Clicks the row of the settings screen now shown, and returns the screen it opens. */
    fun openRow(settings: SettingActivity, row: Int): Fragment {
        screenOf(settings)!!.requireView().findViewById<View>(row).performClick()
        settle()
        return screenOf(settings)!!
    }

    /** Starts the app and taps the my-page tab of the bottom navigation. */
    fun openMyPage(): MyPageFragmentFan {
        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.my_page_fan).performClick()
        settle()
        return screenOf(main) as MyPageFragmentFan
    }

    /** The screen in the activity's navigation host. */
    fun screenOf(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Clicks a view of the screen, then starts the activity of the given class that the app asked for. */
    fun <T : Activity> clickAndFollow(view: View, cls: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        view.performClick()
        settle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == cls.name }
            ?: error("${cls.simpleName} was not started")
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A request as another device would send it: the status and the body. */
    fun call(method: String, path: String, token: String?, body: String?): Pair<Int, String> {
        val c = URL(BackendServer.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { o -> o.write(it.toByteArray()) }
        }
        val code = c.responseCode
        return code to ((if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
    }
}
