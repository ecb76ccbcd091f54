/*
 * Reporting: the post pages offer no report of a single post, so a fan reports a creator
 * where the creator's posts are, on their wall opened through the app's wall intent: report in the
 * wall's option menu, then a reason in the report sheet. The backend holds the report with the reason.
 */
package to.valreza.android.post

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.dialog.report.ReportDialog

@RunWith(RobolectricTestRunner::class)
class PostReportTest {
    @Test
    fun fanReportsFromACreatorsWall() {
        val creator = PostScreens.user("report-creator", creator = true)
        val fan = PostScreens.user("report-fan")
        val post = PostScreens.post(creator, "A post to report")
        PostScreens.signIn(fan)
        val wall = PostScreens.openWall(creator.uid)
        awaitMain { PostScreens.wallRow(wall, post.content) }

        wall.findViewById<View>(R.id.moreButton).performClick()
        PostScreens.pickMenuItem(PostScreens.app.getString(R.string.wall_toolbar_options_report))
        val reason = awaitMain {
            val sheet = PostScreens.fragments(wall).filterIsInstance<ReportDialog>().firstOrNull()?.let { (it as DialogFragment).dialog?.window?.decorView }
            sheet?.let { PostScreens.views(it, TextView::class.java).firstOrNull { t -> t.text == PostScreens.app.getString(R.string.report_obscene) } }
        }
        (generateSequence(reason as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: reason).performClick()
        val report = awaitMain { PostScreens.store.reports.lastOrNull { it[0] == fan.uid } }
        assertEquals(creator.uid, report[1])
        assertEquals("lewdness", report[2])
    }
}
