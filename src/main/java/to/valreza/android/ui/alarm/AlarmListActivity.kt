/*
 * The alarm list screen: the signed-in user's alarms as a paged list, with a spinner while the
 * first page loads and an empty text when there are none (both bound by the layout). The list is
 * refreshed each time the screen starts. Rows that need an authenticated web page ask the view
 * model for a bridged link, and the screen opens each link it receives in the browser.
 */
package to.valreza.android.ui.alarm

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.AlarmListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class AlarmListActivity : AlarmListActivityBase() {
    companion object {
        const val TAG = "AlarmListActivity"
    }

    private val vm: AlarmListViewModel by viewModels()
    private lateinit var binding: AlarmListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_list)
        binding.lifecycleOwner = this
        binding.setViewModel(vm)

        binding.backButton.setOnClickListener { finish() }

        val adapter = AlarmListAdapter(this, vm)
        binding.alarmList.adapter = adapter
        vm.alarmItems.observe(this) { adapter.submitList(it) }
        vm.openLink.observe(this) { startActivity(Intent(Intent.ACTION_VIEW, it)) }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.valrezaLaunch(Dispatchers.Main) { vm.refreshAlarms() }
    }
}
