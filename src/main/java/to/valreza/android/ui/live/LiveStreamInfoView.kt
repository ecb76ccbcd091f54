/*
 * A compound view that shows a live stream's title, creator name and profile image, plus a follow
 * button. The view inflates its layout into itself and starts with the follow button hidden. The
 * host then sets the text, the image and the click callbacks. Tapping follow swaps the icon and
 * label for a check that fades in, waits 300 ms, scales the button out and hides it, and only then
 * calls the caller's callback. Showing the button again resets it to its unchecked look.
 */
package to.valreza.android.ui.live

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.LiveStreamInfoBinding
import to.valreza.android.R
import to.valreza.android.utils.AnimationChain
import to.valreza.android.utils.ValrezaGlide

@StabilityInferred(parameters = 0)
class LiveStreamInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LiveStreamInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private val showAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_visible)
    private val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_gone)
    /**
     * This is a separate instance loaded from the same resource as hideAnimation. The follow tap
     * sets its start offset and listener, and keeping it separate stops those settings from
     * reaching hideAnimation.
     */
    private val followAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_gone)

    private val animationChain = AnimationChain()

    init {
        binding.liveInfoFollowButtonLayout.visibility = View.GONE
    }

    fun setLiveStreamTitle(title: String) {
        binding.liveInfoTitle.text = title
    }

    fun setLiveStreamCelebName(name: String) {
        binding.liveInfoCelebName.text = name
    }

    fun setLiveStreamProfileImage(url: String?) {
        ValrezaGlide.loadProfileImage(binding.liveInfoProfileImage, url)
    }

    /**
     * Undoes the look left by an earlier follow tap: the check is hidden and the icon and label
     * come back.
     */
    private fun showLiveInfo() {
        binding.liveInfoFollowButtonCheck.visibility = View.GONE
        binding.liveInfoFollowButtonIcon.visibility = View.VISIBLE
        binding.liveInfoFollowButtonLabel.visibility = View.VISIBLE
    }

    /**
     * When withAnimation is false, only the visibility changes. Showing the button always resets
     * its look first, so a button that was used before never reappears with the check still on it.
     */
    fun setFollowButtonVisible(isVisible: Boolean, withAnimation: Boolean = false) {
        if (isVisible) {
            showLiveInfo()

            binding.liveInfoFollowButtonLayout.visibility = View.VISIBLE
            if (withAnimation) {
                binding.liveInfoFollowButtonLayout.startAnimation(showAnimation)
            }
        } else {
            if (withAnimation) {
                binding.liveInfoFollowButtonLayout.startAnimation(hideAnimation)
            }

            binding.liveInfoFollowButtonLayout.visibility = View.GONE
        }
    }

    fun setFollowButtonListener(callback: () -> Unit) {
        // The handler runs in two stages. First the check fades in over 100 ms. When that ends,
        // followAnimation starts after a 300 ms offset, for about 400 ms before the scale-out
        // begins.
        binding.liveInfoFollowButtonLayout.setOnClickListener {
            binding.liveInfoFollowButtonIcon.visibility = View.INVISIBLE
            binding.liveInfoFollowButtonLabel.visibility = View.INVISIBLE
            binding.liveInfoFollowButtonCheck.alpha = 0.0f
            binding.liveInfoFollowButtonCheck.visibility = View.VISIBLE
            binding.liveInfoFollowButtonCheck.animate()
                .alpha(1.0f)
                .setDuration(100)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        followAnimation.startOffset = 300

                        binding.liveInfoFollowButtonLayout.startAnimation(followAnimation)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

            // This listener is set on every tap and replaces the one before it. The callback runs
            // only after the scale-out ends and the button is gone, so the caller sees the button
            // already hidden.
            followAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.liveInfoFollowButtonLayout.visibility = View.GONE
                    callback()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    /**
     * The profile image, title and creator name all share this one callback.
     */
    fun setLiveInfoClickListener(callback: () -> Unit) {
        binding.let {
            listOf(
                it.liveInfoProfileImage,
                it.liveInfoTitle,
                it.liveInfoCelebName,
            )
        }.forEach {
            it.setOnClickListener {
                callback()
            }
        }
    }
}
