/*
 * Adapts the paged Alarm list to RecyclerView rows. Each row's binding is inflated in
 * onCreateViewHolder and filled by bindItem, which passes the view model along to the holder.
 * Diffing matches rows by the aid field and compares whole alarms for content.
 */
package to.valreza.android.ui.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemAlarmListBinding
import to.valreza.android.api.model.Alarm
import to.valreza.android.utils.LifecyclePagedListAdapter

class AlarmListAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val vm: AlarmListViewModel
) : LifecyclePagedListAdapter<Alarm, AlarmListViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val TAG = "AlarmListAdapter"
        /**
         * Rows are matched by aid, and an alarm whose other fields change while its aid stays
         * the same counts as changed and is rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Alarm>() {
            override fun areItemsTheSame(oldItem: Alarm, newItem: Alarm): Boolean {
                return oldItem.aid == newItem.aid
            }

            override fun areContentsTheSame(oldItem: Alarm, newItem: Alarm): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun bindItem(holder: AlarmListViewHolder, position: Int) {
        // getItem can return null for positions not yet loaded, and such holders are left unbound.
        getItem(position)?.let { holder.bindItem(vm, it) }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmListViewHolder =
            AlarmListViewHolder(
                    lifecycleOwner,
                    ItemAlarmListBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
}
