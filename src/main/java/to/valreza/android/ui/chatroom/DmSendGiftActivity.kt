/*
 * Runs the screen for picking a gift and a count and sending it in a one-to-one chat. onCreate
 * reads the chat ID extra and inflates a data-bound layout wired to the view model and its
 * uiState. It also hosts a Compose view for content and snackbar messages, then registers LiveData
 * observers, click listeners and the tab/pager link, and starts collecting side effects. The gift
 * pager is built once, after the view model reports ready. Buttons forward to the view model, and
 * its one-time side effects come back through SideEffectCollector, which calls openChargeDialog or
 * finish.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SendGiftBinding
import kotlinx.coroutines.Dispatchers
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.component.event.DefaultUiMessageEventHandler
import to.valreza.android.ui.model.chat.sendGift.SendGiftState
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiIntent
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag

/**
 * 1:1 채팅방에서 선물을 전송하는 [Activity]입니다.
 */
@AndroidEntryPoint
class DmSendGiftActivity : DmSendGiftActivityBase() {
    private val vm by viewModels<DmSendGiftViewModel>()
    /**
     * The same view model instance, cast to SendGiftState on first use; the cast throws if
     * DmSendGiftViewModel does not implement that interface.
     */
    internal val state by lazy { vm as SendGiftState }
    private var selectedAmount: Int? = null

    /** 대화 ID입니다. */
    private lateinit var chatId: String

    /** 선물 카테고리의 ViewPager를 관리하는 어댑터입니다. */
    private lateinit var pagerAdapter: DmSendGiftPagerAdapter

    /**
     * Assigned in onCreate, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SendGiftBinding

    /** TabLayout을 흔들기 위한 Animation 입니다. */
    private lateinit var shakeAnimation: Animation

    /**
     * 화면이 STARTED 상태인 동안 일회성 이벤트를 수집합니다.
     */
    private fun initStateObserver() {
        lifecycleScope.valrezaLaunch {
            // Collection is cancelled when the screen drops below STARTED and restarted on return,
            // so side effects are not handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.sideEffect.collect(SideEffectCollector(this@DmSendGiftActivity))
            }
        }
    }

    /**
     * The heart charge screen for the gift that needs more hearts, opened at once (no "not enough
     * hearts" question first); the wallet is synced when it closes.
     */
    private suspend fun openChargeDialogBlock(cartItem: ChargeCartItem, activity: FragmentActivity) {
        PurchaseRepository.getInstance().onNotEnoughHearts(activity, skipConfirmDialog = true, cartItem = cartItem)
    }

    /** 하트 충전 화면을 엽니다. */
    fun openChargeDialog(cartItem: ChargeCartItem) {
        // Runs the block on Dispatchers.Main, whichever context the side effect arrived in.
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            openChargeDialogBlock(cartItem, this@DmSendGiftActivity)
        }
    }

    /**
     * ViewModel의 LiveData를 관찰합니다.
     */
    private fun setViewModelObserver() {
        vm.heartsLiveData.observe(this) { newHearts ->
            selectedAmount = newHearts
        }

        vm.ready.observe(this) { isReady ->
            if (isReady) {
                // ready can emit true more than once; initPager's isInitialized check keeps the
                // adapter from being rebuilt.
                initPager()
            }
        }

        vm.selectedGift.observe(this) { gift ->
            if (gift != null) {
                // Picking a gift resets the count before the count panel is shown; a null gift
                // hides the panel.
                vm.resetAmount()
                binding.sendGiftCountLayout.visibility = View.VISIBLE
            }
            if (gift == null) {
                binding.sendGiftCountLayout.visibility = View.GONE
            }
        }

        vm.selectedAmount.observe(this) { selectedAmount ->
            Log.debug(getTag(), "selectedAmount : $selectedAmount")
            vm.selectedGift.value?.let {
                binding.sendGiftCountText.text = selectedAmount.toString()
                // Updates only while a gift is selected; the total is price times count, e.g.
                // price 30 and count 3 show 90.
                binding.sendGiftTotalPriceHeart.text = (it.price * requireNotNull(vm.selectedAmount.value)).toString()
            }
        }

        vm.otherUid.observe(this) {
        }
    }

    /**
     * 클릭 이벤트를 설정합니다.
     */
    private fun setClickListeners() {
        binding.sendGiftCloseButton.setOnClickListener {
            finish()
        }

        binding.sendGiftCountPlusButton.setOnClickListener {
            Log.debug(getTag(), "plus called")
            // The view model changes the count, and the selectedAmount observer above refreshes
            // the label and total.
            vm.adjustAmount(plus = true)
        }

        binding.sendGiftCountMinusButton.setOnClickListener {
            Log.debug(getTag(), "minus called")
            vm.adjustAmount(plus = false)
        }

        binding.sendGiftSendButton.setOnClickListener {
            // The send result comes back as a side effect, such as OpenChargeDialog or Quit.
            state.onIntent(SendGiftUiIntent.OnClickSendGift)
        }
    }

    override fun finish() {
        super.finish()
        // Every close path, including the close button and the Quit side effect, gets this exit
        // animation.
        overridePendingTransition(R.anim.hold, R.anim.top_to_bottom)
    }

    /**
     * 선물 카테고리 ViewPager를 초기화합니다.
     */
    private fun initPager() {
        if (!::pagerAdapter.isInitialized) {
            // categories and categoryGiftsHashMap must hold values once ready is true; otherwise
            // requireNotNull throws IllegalArgumentException.
            val categories = requireNotNull(vm.categories.value)
            pagerAdapter = DmSendGiftPagerAdapter(
                fm = supportFragmentManager,
                categories = categories,
                categoryGiftsHashMap = requireNotNull(vm.giftsByCategory.value)
            )

            binding.sendGiftViewPager.adapter = pagerAdapter
            // LiveData delivers only after the activity has started, which is after onCreate has
            // loaded shakeAnimation, so the lateinit is set here.
            binding.sendGiftTabLayout.startAnimation(shakeAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Without the cid extra, the error is logged and finish is called.
            chatId = intent.getStringExtra(EXTRA_CID) ?: throw IllegalArgumentException("no cid given")
        }
        catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "initialize failed", e)
            finish()
        }

        binding = SendGiftBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DmSendGiftActivity
            viewModel = this@DmSendGiftActivity.vm
            uiState = state.uiState
        }
        setContentView(binding.root)

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiMessageEventState = state.uiMessageEventState
                // Remembered so that recomposition keeps the same host, which both the content and
                // the message handler share.
                val snackbarHostState = remember { SnackbarHostState() }
                MaterialTheme {
                    DmSendGiftContent(snackbarHostState = snackbarHostState)
                }
                // Shows messages from uiMessageEventState in the shared snackbar host.
                DefaultUiMessageEventHandler(
                    snackbarHostState = snackbarHostState,
                    messageEventState = uiMessageEventState,
                )
            }
        }

        setViewModelObserver()
        setClickListeners()

        // The tabs are linked now, and they fill in when initPager later assigns the adapter.
        binding.sendGiftTabLayout.setupWithViewPager(binding.sendGiftViewPager)

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)

        initStateObserver()

    }

    companion object {
        const val TAG = "DmSendGift"

        /** 이전 [Activity]에서 1:1 채팅방의 ID를 전달하기 위한 인텐트 extra 키입니다. */
        const val EXTRA_CID = "cid"
    }
}
