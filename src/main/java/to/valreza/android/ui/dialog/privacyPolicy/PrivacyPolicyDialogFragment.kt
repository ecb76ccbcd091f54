/*
 * Shows a full-screen consent dialog for the service terms, privacy and marketing terms, with a
 * WebView for reading each document. The companion's show guards against opening a second copy
 * through a shared flag that onDismiss clears. Checkbox and button clicks go to the view model or
 * end the dialog with a PrivacyPolicyDialogResult through submitResult. Opening a terms page sets
 * the loading flag and the page in the view model, then loads the URL into the WebView; the
 * WebView's create callback clears the loading flag again. Back presses step back through the view
 * model's pages before the dialog is dismissed.
 */
package to.valreza.android.ui.dialog.privacyPolicy

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.DialogFragmentPrivacyPolicyBinding
import to.valreza.android.R
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.ui.dialog.ValrezaDialogFragment
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogPage
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogResult
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch

class PrivacyPolicyDialogFragment
    : ValrezaDialogFragment<PrivacyPolicyDialogResult>(null) {
    companion object {
        /** @brief 디버깅 용 태그 */
        const val TAG = "PpDialog"

        /** @brief 해당 다이얼로그가 현재 열려있는지 확인하는 변수 */
        private var isShowing: Boolean = false

        /**
         * @brief 다이얼로그가 열려있지 않을 때만 다이얼로그를 보여주는 함수
         * @param fragmentManager FragmentManager
         * @return 새로 보여준 다이얼로그, 이미 열려있으면 null
         */
        fun show(fragmentManager: FragmentManager): PrivacyPolicyDialogFragment? {
            // The flag lives in the companion, so it is shared by every instance; the lock on the
            // companion object keeps two quick calls from both seeing false and opening two
            // dialogs.
            synchronized(this) {
                Log.debug(TAG, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    val fragment = PrivacyPolicyDialogFragment()
                    fragment.show(fragmentManager, TAG)
                    // The flag is set only after show() was called, and stays true until onDismiss
                    // of whichever instance runs it.
                    isShowing = true

                    return fragment
                }
                return null
            }
        }
    }


    /** @brief dataBinding 변수 */
    private lateinit var binding: DialogFragmentPrivacyPolicyBinding

    /** @brief 약관 페이지에서 웹 컨텐츠를 보여주기 위한 WebView */
    private var webView: ValrezaWebView? = null

    /** @brief findCachedView 에서 찾은 뷰를 id 별로 저장해두는 캐시 */
    private val viewCache = mutableMapOf<Int, View>()

    /** @brief 동의 다이얼로그의 상태를 가지고 있는 뷰모델 */
    private val viewModel: PrivacyPolicyDialogViewModel by viewModels()

    /**
     * @brief 다이얼로그 onCreate 덮어쓰기
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // Dialog 생성 및 리턴
        return object : Dialog(
            context,
            android.R.style.Theme_Light_NoTitleBar,
        ) {
            // Routes the system back key through the same page logic as the on-screen back button
            // instead of closing at once.
            override fun onBackPressed() {
                handleBackPress()
            }
        }.apply {
            window?.apply {
                // 윈도우 배경을 투명하게 지정
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // 다이얼로그 애니메이션
                setWindowAnimations(R.style.FullScreenDialogFragmentSlideAnimation)

                // The flag lets the window draw behind the system bars, which the status bar
                // colour change on the next call relies on.
                setFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                )

                SystemUiHelper.makeStatusBarWhite(this)
            }
        }
    }

    /**
     * @brief 백버튼을 눌렀을때 페이지 네비게이션 처리하는 함수
     */
    private fun handleBackPress() {
        // 상태를 확인해서 창을 닫는다.
        if (viewModel.popBack().not()) {
            // Dismissing only happens once popBack reports that there was no earlier page to
            // return to, for example when already on HOME.
            dismiss()
        }
    }

    /**
     * @brief 뷰 생성 처리하는 함수 (Data Binding)
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflation uses a ContextThemeWrapper with AppTheme rather than the given inflater, so
        // the layout gets the app theme instead of the dialog's Theme_Light_NoTitleBar.
        binding =
            DialogFragmentPrivacyPolicyBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme,
                    ),
                ),
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The create callback turns the loading flag off, undoing the setLoading(true) done in
        // openPage.
        webView =
            ValrezaWebView
                .create(
                    binding.root.context,
                ) {
                    viewModel.setLoading(false)
                }.apply {
                    // Registered on the view lifecycle, not the fragment's, so the WebView follows
                    // the view being created and destroyed.
                    this@PrivacyPolicyDialogFragment.viewLifecycleOwner.lifecycle.addObserver(this)
                }
        binding.webViewContainer.addView(webView)

        return binding.root
    }

    /**
     * @brief 뷰가 삭제될때 할 일을 정의
     */
    override fun onDestroyView() {
        // Removing the WebView from its container and dropping the reference keeps it from
        // outliving the destroyed view; a new one is made in the next onCreateView.
        webView?.let {
            binding.webViewContainer.removeView(it)
        }
        webView = null

        super.onDestroyView()
    }

    /**
     * @brief 다이얼로그를 종료했을때 isShowing 초기화
     * @param dialog DialogInterface
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clearing the shared flag here is what lets the companion's show open the dialog again
        // later.
        isShowing = false
    }

    /**
     * @brief 다이얼로그 크기를 화면 전체로 설정한다.
     */
    override fun onStart() {
        super.onStart()
        // The layout is set after super.onStart so the window exists and its size overrides the
        // default dialog size with full screen.
        requireDialog().window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Every new view starts on HOME, even if the view model kept an older page.
        viewModel.navigateTo(PrivacyPolicyDialogPage.HOME)

        // 체크박스와 버튼을 눌렀을때 로직 구성
        binding.termsCheckbox.setOnClickListener {
            viewModel.toggleService()
        }
        binding.ppCheckbox.setOnClickListener {
            viewModel.togglePrivacy()
        }
        binding.marketingCheckbox.setOnClickListener {
            viewModel.toggleMarketing()
        }
        binding.agreeAllCheckbox.setOnClickListener {
            // The agree-all box works as a toggle: when everything is already checked it resets
            // the state, otherwise it finishes at once with CONFIRM_ALL.
            if (viewModel.uiState.value.allChecked) {
                viewModel.resetDialogState()
            } else {
                submitResult(
                    PrivacyPolicyDialogResult.CONFIRM_ALL,
                )
            }
        }
        binding.closeButton.setOnClickListener {
            submitResult(
                PrivacyPolicyDialogResult.CLOSE,
            )
        }
        binding.confirmButton.setOnClickListener {
            // Whether all three are checked decides the result; any other state is sent as
            // CONFIRM_REQUIRED_ONLY.
            if (viewModel.uiState.value.allChecked) {
                submitResult(
                    PrivacyPolicyDialogResult.CONFIRM_ALL,
                )
            } else {
                submitResult(
                    PrivacyPolicyDialogResult.CONFIRM_REQUIRED_ONLY,
                )
            }
        }
        binding.backButton.setOnClickListener {
            handleBackPress()
        }

        // 제목이나 화살표 아이콘을 눌렀을때 해당 약관 페이지를 연다.
        listOf(
            binding.termsTitle,
            binding.termsArrowIcon,
        ).forEach {
            it.setOnClickListener {
                openPage(PrivacyPolicyDialogPage.TERMS)
            }
        }
        listOf(
            binding.ppTitle,
            binding.ppArrowIcon,
        ).forEach {
            it.setOnClickListener {
                openPage(PrivacyPolicyDialogPage.PP)
            }
        }
        listOf(
            binding.marketingTitle,
            binding.marketingArrowIcon,
        ).forEach {
            it.setOnClickListener {
                openPage(PrivacyPolicyDialogPage.MARKETING)
            }
        }

        observeUiState()
    }

    /**
     * @brief 뷰모델의 ui 상태를 관찰하는 함수
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, so the latest state is collected again after a restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // A state carrying an alert message unchecks every box before the snackbar
                    // shows that message.
                    it.alertMessage?.apply {
                        val message = this.message

                        viewModel.uncheckAll()
                        DefaultSnackbars.create(
                            binding.root,
                            message,
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * 약관 페이지들을 열기위한 로직
     */
    private fun openPage(page: PrivacyPolicyDialogPage) {
        // 해당 URL을 활용해서 로드
        when (page) {
            // Only the three terms pages map to a URL; HOME and any other page give null, so the
            // let block is skipped and nothing changes.
            PrivacyPolicyDialogPage.TERMS -> ValrezaUrl.getInstance().termsUrl
            PrivacyPolicyDialogPage.PP -> ValrezaUrl.getInstance().privacyUrl
            PrivacyPolicyDialogPage.MARKETING -> ValrezaUrl.getInstance().marketingUrl
            else -> null
        }?.let {
            // 웹뷰 로딩 페이지 보여주기
            viewModel.setLoading(true)

            // 페이지 네비게이션 실행
            viewModel.navigateTo(page)

            // Loading is set and the page is switched before the URL load starts, so the loading
            // state is already on while the page loads.
            webView?.loadUrl(it)
        }
    }

    /**
     * 뷰 캐시를 비운다.
     */
    fun clearViews() {
        // Emptying the cache makes the next findCachedView look each id up on the current view
        // again.
        viewCache.clear()
    }

    /**
     * id 로 뷰를 찾아 캐시에 저장해두고 반환한다. 찾지 못하면 null.
     */
    fun findCachedView(id: Int): View? {
        // Only found views are stored; when the fragment has no view or the id is missing, the
        // non-local return gives null without caching, so a later call tries again.
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }
}
