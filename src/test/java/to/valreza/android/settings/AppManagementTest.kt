/*
 * App management: from the settings home, app management's reload row asks for
 * confirmation; accepting clears the local database and restarts the app at its launcher
 * activity. The restart ends the process, so the test refuses that exit and checks what came
 * before it.
 */
package to.valreza.android.settings

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.setting.AppManagementFragment
import to.valreza.android.ui.setting.SettingActivity

/**
 * Runs under Robolectric, so the restart's process exit reaches the JVM's security manager, where
 * NoExit can refuse it.
 */
@RunWith(RobolectricTestRunner::class)
class AppManagementTest {
    @Test
    fun reloadClearsLocalDataAndRestarts() {
        SettingsFlow.signIn("appmanage@example.test")
        val repository = ValrezaRepository.getInstance()
        // Sets a locally stored flag to true so that the final assertion can show the reload
        // cleared it back to false.
        runBlocking { repository.setIsDisplayedNoScreenshotWarning(true) }
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val screen = SettingsFlow.openRow(settings, R.id.appManagementSettingContainer)
        assertTrue(screen is AppManagementFragment)

        val label = settings.getString(R.string.app_management_reload_data_label)
        // Searches every semantics node for one that both carries the reload label and has a click
        // action; first throws if no such node exists, which fails the test.
        nodes(composeRoot(screen.requireView())).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's work run, so the confirmation dialog is attached under
        // AppManagementFragment.TAG before it is looked up.
        SettingsFlow.settle()
        val dialog = screen.childFragmentManager.findFragmentByTag(AppManagementFragment.TAG) as DialogFragment

        val app = ApplicationProvider.getApplicationContext<Application>()
        // Drains every intent already recorded, such as the launch of SettingActivity, so the next
        // one read can only come from the restart.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Installed just before the OK click and removed in the finally block, so the refusal of
        // exit never outlives this test.
        System.setSecurityManager(NoExit)
        try {
            dialog.requireView().findViewById<View>(R.id.buttonOK).performClick()
            // runCatching keeps the SecurityException that NoExit throws during the restart from
            // ending the wait; the block then yields whatever activity start was recorded.
            val restart = awaitMain { runCatching { SettingsFlow.settle() }; shadowOf(app).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            // The restart must clear the task, so the flag's bit has to be set in the intent's
            // flags.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            // Shows that the restart did ask to end the process, and that NoExit refused it.
            assertTrue(NoExit.refused)
        } finally {
            System.setSecurityManager(null)
        }
        // Read after the reload: false means the local data behind the flag set to true at the
        // start was wiped.
        assertFalse(runBlocking { repository.getIsDisplayedNoScreenshotWarning() })
    }

    /** Refuses the process exit the restart asks for; allows everything else. */
    private object NoExit : SecurityManager() {
        /**
         * Volatile, so that a write made on the thread that called exit is visible when the test
         * thread reads it.
         */
        @Volatile var refused = false
        /**
         * Throwing here makes System.exit fail with an exception instead of stopping the JVM that
         * runs the test.
         */
        override fun checkExit(status: Int) {
            refused = true
            throw SecurityException("exit($status) refused in the test")
        }
        /**
         * Allows every other permission check, including the one made by setSecurityManager(null)
         * in the finally block, which would otherwise be checked as well.
         */
        override fun checkPermission(perm: Permission) = Unit
    }

    /**
     * The fragment's root is either the ComposeView itself or a ViewGroup with a ComposeView among
     * its direct children; its first child is cast to ViewRootForTest to reach the semantics tree.
     */
    private fun composeRoot(view: View): SemanticsNode {
        val compose = if (view is ComposeView) view else (view as ViewGroup).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.first { it is ComposeView } }
        return ((compose as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    }

    /**
     * Flattens the tree depth first: each node comes before all of its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
