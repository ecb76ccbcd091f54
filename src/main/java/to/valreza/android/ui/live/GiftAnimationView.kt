/*
 * Queues live-chat gift events and shows them one at a time in a banner that slides in, plays a
 * Lottie animation, then slides out. enqueueGift adds to giftQueue and starts playback only if the
 * queue was empty. playGift fills in the head item's icon, title, sender and count, then runs the
 * shared AnimationChain. When the chain completes, its callback removes the head and calls
 * playNextGift, which either plays the new head or hides the banner. The queue is the only shared
 * state, and while the chain runs its head is the gift on screen.
 */
package to.valreza.android.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ViewGiftAnimationBinding
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.JvmOverloads
import to.valreza.android.R
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.utils.AnimationChain
import to.valreza.android.utils.ValrezaGlide

class GiftAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGiftAnimationBinding.inflate(
        LayoutInflater.from(context), this, true)

    private val slideInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
    private val slideOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
    /**
     * Built once in init and reused for every gift, so each run plays slide-in, Lottie and
     * slide-out in the order they were added.
     */
    private val animationChain: AnimationChain
    private val giftQueue: ConcurrentLinkedQueue<LiveChatListItem.Gift> = ConcurrentLinkedQueue()

    init {
        animationChain = AnimationChain().apply {
            addAnimation(binding.root, slideInAnimation)
            addLottieAnimation(binding.giftAnimationLottieView)
            addAnimation(binding.root, slideOutAnimation)
        }

        // Hidden until a gift plays; playGift shows it again and the chain's completion hides it.
        binding.root.visibility = GONE
    }

    fun enqueueGift(owner: LifecycleOwner, gift: LiveChatListItem.Gift) {
        // Playback only starts here when idle; a running animation picks up the next item when it ends.
        if (giftQueue.isEmpty()) {
            giftQueue.add(gift)
            playNextGift(owner)
        } else {
            giftQueue.add(gift)
        }
    }

    private fun playGift(owner: LifecycleOwner, data: LiveChatListItem.Gift) {
        binding.root.visibility = VISIBLE

        // Details arrive through LiveData, so the icon and title fill in whenever a value is
        // emitted, which may be after the animation has started.
        data.gift.observe(owner) { gift ->
            if (giftQueue.peek() !== data) return@observe
            Glide.with(context)
                .load(gift?.imageUrl)
                .override(ValrezaGlide.getFitSizePx())
                .into(binding.giftAnimationGiftIcon)

            binding.giftAnimationGiftTitle.text = gift?.getLocalName()
        }

        data.profile.observe(owner) { profile ->
            if (giftQueue.peek() !== data) return@observe
            binding.giftAnimationGiftSender.text =
                profile?.displayName ?: context.getString(R.string.text_unknown_user)
        }

        binding.giftAnimationGiftCount.run {
            // Amounts of 1 or less hide the badge; an amount of 3 shows "x3".
            if (data.amount > 1) {
                text = "x" + data.amount
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }

        // The playing gift stays at the head of the queue until its animation has finished.
        animationChain.startChain {
            binding.root.visibility = GONE
            giftQueue.poll()
            playNextGift(owner)
        }
    }

    private fun playNextGift(owner: LifecycleOwner) {
        if (giftQueue.isNotEmpty()) {
            playGift(owner, giftQueue.peek()!!)
        } else {
            binding.root.visibility = GONE
        }
    }
}
