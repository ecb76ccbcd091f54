/*
 * Builds the fan's "my page" screen. It inflates a data-bound layout tied to MyPageFanViewModel
 * and observes that view model's LiveData to fill in the profile image, the settings badge and the
 * email-verification card. Each menu row logs an analytics click and then opens a screen. The
 * activity-scoped MainViewModel supplies the tab stream that scrolls the page back to the top. The
 * wallet is synced once when the view is created and the view model is refreshed on every resume.
 * All view access goes through the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package to.valreza.android.ui.myPage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import app.databinding.FragmentMyPageFanBinding
import org.threeten.bp.Instant
import to.valreza.android.MainViewModel
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.profile.RelationshipListType
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.ZendeskHelper
import to.valreza.android.utils.valrezaLaunch

class MyPageFragmentFan : Fragment(), FindViewByIdCache {
    /**
     * Null outside the view lifetime; requireBinding throws if it is read then, so only code that
     * runs while the view exists should use it.
     */
    private var binding: FragmentMyPageFanBinding? = null
    private val requireBinding get() = binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    private val myPageViewModel: MyPageFanViewModel by viewModels()
    /**
     * Maps a view id to its found View for findCachedViewById; it is emptied by
     * clearFindViewByIdCache.
     */
    private val childViewCache = mutableMapOf<Int, View>()

    /**
     * Each value emitted for the MYPAGE_FAN tab is treated as a reselect and scrolls the page to
     * the top. The observer is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    private fun initTabReselectedEventListener() {
        mainViewModel.getTabBadge(MainTab.MYPAGE_FAN).observe(
            viewLifecycleOwner,
            Observer<Boolean> onTabReselected@{
                // A failure here, including a missing binding, is logged and reported to Sentry
                // rather than thrown out of the observer.
                try {
                    requireBinding.scrollView.also { sv ->
                        // 위로 스크롤할 수 있을 때만 맨 위로 이동
                        if (sv.canScrollVertically(-1)) {
                            sv.scrollTo(0, 0)
                        }
                    }
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "onTabReselected failed", e)
                    ValrezaSentry.capture(e)
                }
            },
        )
    }

    /**
     * Shows the charge dialog and waits for its result, allowing one dialog at a time.
     */
    private fun openChargeDialog() {
        // The flag is set before the coroutine starts and cleared only when it ends, so repeated
        // taps while the dialog is waiting return here at once.
        if (myPageViewModel.myPageReady) return
        myPageViewModel.myPageReady = true
        lifecycleScope.valrezaLaunch {
            try {
                // awaitPaymentGate suspends until the dialog reports back; its Boolean decides
                // whether the wallet is read again.
                val shouldRefresh = ChargeDialogFragment
                    .newInstance()
                    .apply { show(this@MyPageFragmentFan.childFragmentManager, "chargeOnMyPage") }
                    .awaitPaymentGate()
                if (shouldRefresh) myPageViewModel.syncWallet()
            } finally {
                myPageViewModel.myPageReady = false
            }
        }
    }

    // ----------------- default ----------------- //

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyPageFanBinding.inflate(inflater)
            .apply {
                // Binding to viewLifecycleOwner makes layout expressions stop observing the view
                // model once the view is torn down.
                lifecycleOwner = viewLifecycleOwner
                viewModel = myPageViewModel
            }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep a destroyed layout;
        // requireBinding fails from here on.
        binding = null
        clearFindViewByIdCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, in addition to the wallet sync done in
        // onViewCreated.
        myPageViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Returns without changing anything when there is no activity or it has no window.
        SystemUiHelper.setLightStatusBar(activity?.window ?: return, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracks the page-view event on the first layout pass after the view is created.
        requireBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.debug("MyPageFan", "onGlobalLayout - myPage (fan)")
                InAppEventTracker.trackInAppEvent {
                    pageViewEvents.myPageFan(commonParams)
                }
                // The listener removes itself, so the event is sent once per view creation. Safe
                // calls are used because the binding may already be null.
                binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // 프로필 이미지
        myPageViewModel.authUserData.observe(
            viewLifecycleOwner,
            Observer {
                ValrezaGlide.loadProfileImage(requireBinding.myPageProfileImage, it.profileUrl)
                // Re-fetches the followings count whenever a new auth user value arrives, using
                // that user's uid.
                myPageViewModel.updateFollowingsCount(it.uid)
            },
        )

        // 설정 알림 뱃지
        myPageViewModel.emailVerificationRequired.observe(viewLifecycleOwner) { notIdVerified ->
            requireBinding.newSettingAlert.visibility =
                if (notIdVerified == true) View.VISIBLE else View.GONE
        }

        // 이메일 인증 카드
        myPageViewModel.emailCardVisibility.observe(viewLifecycleOwner) { show ->
            requireBinding.emailVerificationLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Both branches hide the card and set hide-until seven days ahead. With a known email, the
        // verification screen is opened first. Without one, the card is only hidden.
        requireBinding.emailVerificationLayout.setOnClickListener {
            val email = ValrezaRepository.getInstance().authUser?.email
            if (email == null) {
                myPageViewModel.setEmailCardVisibility(false)
                myPageViewModel.setEmailVerificationCardHideUntil(
                    Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS),
                )
            } else {
                val intent =
                    IntentUtils.getInstance().getEmailVerificationIntent(
                        requireContext(),
                        email,
                    )
                startActivity(intent)
                myPageViewModel.setEmailCardVisibility(false)
                myPageViewModel.setEmailVerificationCardHideUntil(
                    Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS),
                )
            }
        }

        // Closing the card has the same effect as tapping it without an email.
        requireBinding.emailVerificationLayoutCloseButton.setOnClickListener {
            // 닫으면 7일 동안 카드 숨김
            myPageViewModel.setEmailCardVisibility(false)
            myPageViewModel.setEmailVerificationCardHideUntil(
                Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS),
            )
        }

        // 설정
        requireBinding.toolBarSettingButton.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageSetting(commonParams)
            }
            val intent = IntentUtils.getInstance().getSettingIntent(requireContext())
            startActivity(intent)
        }

        // 프로필 편집
        requireBinding.profileEditButton.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageProfileEdit(commonParams)
            }
            // Intent: ProfileEditFan
            val intent = IntentUtils.getInstance().getSettingIntent(
                context = requireContext(),
                target = SettingActivityTarget.ProfileEditFan,
            )
            startActivity(intent)
        }

        // 팔로잉 수
        requireBinding.followingsLayout.setOnClickListener {
            // If authUserData has not emitted yet, the tap is ignored and no click event is
            // tracked.
            val uid = myPageViewModel.authUserData.value?.uid ?: return@setOnClickListener
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageFollowing(commonParams)
            }
            val intent =
                IntentUtils.getInstance().getRelationshipListIntent(
                    context = requireContext(),
                    type = RelationshipListType.FOLLOWING_CHAT_BTN,
                    targetUid = uid,
                )
            startActivity(intent)
        }

        // 하트 관리 - 충전 다이얼로그
        requireBinding.walletHeartsLayout.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageCharge(commonParams)
            }
            // The click is tracked even when openChargeDialog returns early because a dialog is
            // already open.
            openChargeDialog()
        }

        //결제 관리 - 1:1 문의
        requireBinding.paymentManagementLayout.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageInquiry(commonParams)
            }
            val intent = IntentUtils.getInstance().getInquiryIntent(requireContext())
            startActivity(intent)
        }

        // 구매한 아이템
        requireBinding.purchasedItemsLayout.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPagePurchasedItems(commonParams)
            }
            val intent = IntentUtils.getInstance().getPurchasedItemsIntent(requireContext())
            startActivity(intent)
        }

        // 셀럽으로 전환
        requireBinding.switchToCelebLayout.setOnClickListener {
            // Runs in the view's lifecycle scope, so the call is cancelled if the view is
            // destroyed. The charge dialog uses the fragment's scope instead.
            viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                myPageViewModel.enteringCelebration()
            }
        }

        // 도움말 센터
        requireBinding.helpCenterLayout.setOnClickListener {
            ZendeskHelper.getInstance().showHelpCenter(requireContext())
        }

        // 서비스 불편 신고
        requireBinding.inconvenienceReportLayout.setOnClickListener {
            val intent =
                IntentUtils.getInstance().getSettingIntent(
                    context = requireContext(),
                    target = SettingActivityTarget.InconvienceReport,
                )
            startActivity(intent)
        }

        // 구독 관리
        requireBinding.subscriptionLayout.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageSubscription(commonParams)
            }
            val intent = IntentUtils.getInstance().getSubscriptionsIntent(requireContext())
            startActivity(intent)
        }

        // 나의 랭킹 보기
        requireBinding.achievementLayout.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                clickEvents.myPageRanking(commonParams)
            }
            startActivity(Intent(context, MyRankListActivity::class.java))
        }

        // Loads the wallet balance once per view creation. The charge dialog triggers it again
        // when a payment asks for a refresh.
        myPageViewModel.syncWallet()

        initTabReselectedEventListener()
    }

    override fun clearFindViewByIdCache() {
        childViewCache.clear()
    }

    /**
     * Looks the id up in the cache first and falls back to findViewById on the fragment's root
     * view.
     */
    override fun findCachedViewById(id: Int): View? {
        val cache = childViewCache
        var view = cache[id]
        if (view == null) {
            // A view that is not found, or a missing root, returns null without being cached, so a
            // later call searches again.
            view = getView()?.findViewById(id) ?: return null
            cache[id] = view
        }
        return view
    }

    companion object {

        const val TAG = "MyPageFan"

        /**
         * 7 × 24 × 3600 = 604800 seconds. It is added to Instant.now() to get the time until which
         * the email card stays hidden.
         */
        const val SEVEN_DAYS_IN_SECONDS = 604800L
    }
}
