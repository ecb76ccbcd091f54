/*
 * Lists a user's followers or followings, opened with the list type under "RelationshipList.type"
 * (a RelationshipListType string) and the user's uid under "RelationshipList.targetUid". Followers
 * are paged, plain or with a chat button; followings come as one list with a chat button. The
 * spinner shows while loading and the empty text when nothing came back. Without a valid type or
 * uid the activity finishes.
 */
package to.valreza.android.ui.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding.RelationshipListBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.Status
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log

/**
 * onCreate picks one of three list setups from the extras. binding is assigned only after the
 * extras pass the check, so observeListingStatus can only be called after that point.
 */
class RelationshipListActivity : ValrezaActivity() {
    companion object {
        const val TAG = "RelationshipList"
        const val EXTRA_TYPE = "RelationshipList.type"
        const val EXTRA_TARGET_UID = "RelationshipList.targetUid"
    }

    /**
     * The default factory is used, so the view model gets no uid at creation. The uid is passed to
     * each listing getter instead.
     */
    private val vm: RelationshipListViewModel by viewModels()
    private lateinit var binding: RelationshipListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeName = intent?.getStringExtra(EXTRA_TYPE)
        // The type is matched by comparing each RelationshipListType's getString() with the extra.
        // A missing or unmatched string gives null.
        val type = RelationshipListType.values().firstOrNull { it.getString() == typeName }
        val targetUid = intent?.getStringExtra(EXTRA_TARGET_UID)
        // The check runs before setContentView, so an invalid launch finishes without inflating
        // the layout. The return keeps the code below from touching binding.
        if (type == null || targetUid == null) {
            Log.error(TAG, "invalid extras, type: $typeName, targetUid: $targetUid")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_relationship_list)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { finish() }

        when (type) {
            RelationshipListType.FOLLOWER_NO_BTN -> {
                val adapter = FollowerListAdapter()
                binding.relationshipActivityList.adapter = adapter
                // The listing provides a paged list for the adapter and a status LiveData for the
                // spinner and empty text. Both are observed with this activity as owner.
                val listing = vm.getFollowerListing(targetUid)
                listing.listing.pagedList.observe(this) { adapter.submitList(it) }
                observeListingStatus(listing.listingStatusLiveData)
            }
            RelationshipListType.FOLLOWER_CHAT_BTN -> {
                val adapter = FollowerWithChatBtnListAdapter()
                binding.relationshipActivityList.adapter = adapter
                val listing = vm.getFollowerWithChatBtnListing(targetUid)
                listing.listing.pagedList.observe(this) { adapter.submitList(it) }
                observeListingStatus(listing.listingStatusLiveData)
            }
            RelationshipListType.FOLLOWING_CHAT_BTN -> {
                // This mode has no paging. Every Done status installs a new
                // RelationshipListAdapter over a copy of the data. The spinner shows only while
                // the status is Loading.
                vm.getFollowingsWithChatBtn(targetUid).observe(this) { status ->
                    binding.loadingProgress.visibility = if (status is Status.Loading) View.VISIBLE else View.GONE
                    when (status) {
                        is Status.Done -> {
                            binding.relationshipActivityList.adapter = RelationshipListAdapter(ArrayList(status.data), vm)
                            // Empty text is set only on Done. A Failed status just logs, leaving
                            // the list and empty text as they were, with the spinner hidden.
                            binding.listEmptyText.visibility = if (status.data.isEmpty()) View.VISIBLE else View.GONE
                        }
                        is Status.Failed -> Log.errorWithThrowable(TAG, "failed to load followings", status.err)
                        is Status.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * Used by the two paged follower modes. LOADING shows only the spinner, SUCCESS_EMPTY shows
     * only the empty text, and any other status hides both.
     */
    private fun observeListingStatus(status: LiveData<ListingStatus>) {
        status.observe(this) {
            binding.loadingProgress.visibility = if (it == ListingStatus.LOADING) View.VISIBLE else View.GONE
            binding.listEmptyText.visibility = if (it == ListingStatus.SUCCESS_EMPTY) View.VISIBLE else View.GONE
        }
    }
}
