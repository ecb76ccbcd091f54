/*
 * Lists the chat media the signed-in user has bought, as a three-column paged album fed by
 * PurchasedMediaListViewModel. The progress bar shows while the list loads and the status text
 * when nothing was bought; a failed load shows an error. Tapping a tile opens that media in
 * DmChatRoomAlbumItemFragment over the list (the fragment reads this activity's view model as its
 * album model); back closes the opened media before it leaves the screen.
 */
package to.valreza.android.ui.myPage

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PurchasedMediaListBinding
import to.valreza.android.R
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.ui.chatroom.ChatMediaHelper
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragment
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Toaster

@AndroidEntryPoint
class PurchasedMediaListActivity : PurchasedMediaListActivityBase(), ChatMediaHelper {

    private val viewModel: PurchasedMediaListViewModel by viewModels()

    private lateinit var binding: PurchasedMediaListBinding
    private lateinit var adapter: PurchasedMediaListAdapter

    /**
     * Enabled only while a media item is open, so back first closes it.
     */
    private val closeSliderCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closeSlider()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchasedMediaListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        onBackPressedDispatcher.addCallback(this, closeSliderCallback)

        adapter = PurchasedMediaListAdapter(this, this)
        binding.mediaList.adapter = adapter
        viewModel.getMediaListLiveData().observe(this) { list ->
            adapter.submitList(list)
        }
        viewModel.getListingStatus().observe(this) { status ->
            binding.loadingProgress.isVisible = status == ListingStatus.LOADING || status == ListingStatus.READY
            binding.listStatusText.isVisible = status == ListingStatus.SUCCESS_EMPTY
            if (status == ListingStatus.FAILED) Toaster.showError()
        }
        binding.albumSliderLayout.isVisible = false
    }

    /**
     * Opens the tapped media over the list; a position no longer in the list is ignored.
     */
    override fun bindMediaItem(position: Int, item: ChatMediaItem) {
        val listItem = adapter.currentList?.getOrNull(position) ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.album_slider_layout, DmChatRoomAlbumItemFragment.newInstance(position, listItem))
            .commit()
        binding.albumSliderLayout.isVisible = true
        viewModel.setSlideUpState(true)
        closeSliderCallback.isEnabled = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun translateMessage(cid: String, id: String, textToTranslate: String?): LiveData<ChatTranslation> =
        viewModel.translateText(cid, id, textToTranslate) as LiveData<ChatTranslation>

    private fun closeSlider() {
        supportFragmentManager.findFragmentById(R.id.album_slider_layout)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.albumSliderLayout.isVisible = false
        viewModel.setSlideUpState(false)
        closeSliderCallback.isEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
