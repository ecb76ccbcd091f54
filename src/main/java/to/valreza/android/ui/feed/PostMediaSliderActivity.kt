/*
 * Full-screen slider over the media of one post, opened with the post id under
 * "PostMediaSlider.postId" and the first slide under "PostMediaSlider.position". The activity
 * scoped view model loads the post; each slide is a PostMediaSliderItemFragment, and the slides
 * share that view model for the caption and author line. Without a post id the activity finishes.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPostMediaSliderBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.utils.Log

class PostMediaSliderActivity : ValrezaActivity() {
    companion object {
        const val TAG = "PostMediaSliderActivity"
        const val EXTRA_POST_ID = "PostMediaSlider.postId"
        const val EXTRA_POSITION = "PostMediaSlider.position"
    }

    private lateinit var postId: String

    private val vm: PostMediaSliderViewModel by viewModels {
        PostMediaSliderViewModel.Factory(application, postId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = intent?.getStringExtra(EXTRA_POST_ID) ?: run {
            Log.error(TAG, "invalid postId")
            finish()
            return
        }
        // The first slide is applied once, when the media list first arrives.
        var initialPosition = if (savedInstanceState == null) intent.getIntExtra(EXTRA_POSITION, 0) else -1

        val binding: ActivityPostMediaSliderBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_media_slider)
        binding.lifecycleOwner = this
        binding.setVm(vm)

        val adapter = PostMediaSliderAdapter(supportFragmentManager, lifecycle)
        binding.postMediaViewPager.adapter = adapter
        vm.mediaItems.observe(this) { items ->
            adapter.submitList(items)
            if (initialPosition in items.indices) {
                binding.postMediaViewPager.setCurrentItem(initialPosition, false)
                initialPosition = -1
            }
        }
    }
}
