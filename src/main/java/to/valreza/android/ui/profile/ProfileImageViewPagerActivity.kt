/*
 * Full-screen pager over a user's profile images, opened with the user's uid under "targetUid" and
 * optionally the first image under "initialIndex". The view model loads the images; a tap on an
 * image toggles the close button bar, and a failed load shows the error and closes the screen.
 */
package to.valreza.android.ui.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityProfileImageViewpagerBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster

class ProfileImageViewPagerActivity : ValrezaActivity() {
    companion object {
        const val TAG = "ProfileImageViewPager"
        const val EXTRA_TARGET_UID = "targetUid"
        const val EXTRA_INITIAL_INDEX = "initialIndex"
    }

    private lateinit var targetUid: String

    private val vm: ProfileImageViewPagerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProfileImageViewPagerViewModel(application, targetUid) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUid = intent?.getStringExtra(EXTRA_TARGET_UID) ?: run {
            Log.error(TAG, "invalid targetUid")
            finish()
            return
        }
        var initialIndex = if (savedInstanceState == null) intent.getIntExtra(EXTRA_INITIAL_INDEX, 0) else -1

        val binding: ActivityProfileImageViewpagerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_profile_image_viewpager)
        binding.lifecycleOwner = this
        binding.closeButton.setOnClickListener { finish() }

        val adapter = ProfileImageViewPagerAdapter(this, vm)
        binding.viewPager.adapter = adapter
        vm.profileImages.observe(this) { images ->
            adapter.submitList(images)
            if (initialIndex in images.indices) {
                binding.viewPager.setCurrentItem(initialIndex, false)
                initialIndex = -1
            }
        }
        vm.visible.observe(this) { visible ->
            binding.topLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        vm.errorMessage.observe(this) { message ->
            Toaster.showError(message)
            finish()
        }
    }
}
