/*
 * Lists a creator's subscribers in two tabs, current and expired, with the counts in the tab
 * titles. "SubscriberList.targetUid" names the creator and "targetTab" the first tab. The
 * data-binding layout shows the tabs, counts and empty text from SubscriberListViewModel; the
 * paged list fills the RecyclerView and pull-to-refresh reloads both lists.
 */
package to.valreza.android.ui.subscription

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.ActivitySubscriberListBinding
import to.valreza.android.ValrezaActivity

class SubscriberListActivity : ValrezaActivity(), SubscriberEventListener {
    companion object {
        const val EXTRA_TARGET_UID = "SubscriberList.targetUid"
        const val EXTRA_TARGET_TAB = "targetTab"
    }

    private lateinit var binding: ActivitySubscriberListBinding

    private val viewModel: SubscriberListViewModel by viewModels {
        viewModelFactory {
            initializer {
                SubscriberListViewModel(
                    application,
                    intent.getStringExtra(EXTRA_TARGET_UID).orEmpty(),
                    intent.getIntExtra(EXTRA_TARGET_TAB, 0)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriberListBinding.inflateView(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.notExpiredTab.setOnClickListener { viewModel.setTab(SubscriberListTab.NOT_EXPIRED) }
        binding.expiredTab.setOnClickListener { viewModel.setTab(SubscriberListTab.EXPIRED) }
        binding.swipeLayout.setOnRefreshListener { viewModel.refresh() }

        val adapter = SubscriberPagedListAdapter(this, this)
        binding.subscriberList.adapter = adapter
        viewModel.subscriberList.observe(this) { adapter.submitList(it) }
        viewModel.tab.observe(this) { tab ->
            binding.notExpiredTab.isSelected = tab == SubscriberListTab.NOT_EXPIRED
            binding.expiredTab.isSelected = tab == SubscriberListTab.EXPIRED
        }
        viewModel.isLoading.observe(this) { binding.swipeLayout.isRefreshing = it }
    }
}
