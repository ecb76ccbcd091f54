/*
 * Asks the creator to confirm sharing their profile link. The dialog shows the link built from the
 * server's link bridge hostname and the username with a copy button, over a dimmed snapshot of the screen (the window background) and,
 * when one was prepared, an interstitial image above the link. Copying puts the link on the
 * clipboard and closes the dialog; backing out calls cancelListener with the username. On close
 * the outcome (copied or not) is posted to the fragment manager under the request key given to
 * show. awaitFragment suspends a fragment until the dialogs it shows have closed.
 */
package to.valreza.android.ui.myPage

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.databinding.ShareLinkBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import to.valreza.android.utils.ClipboardHelper
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaUrl
import kotlin.coroutines.resume

/** What the profile-share confirm shows behind and above the link; sizes of -1 or null mean unknown. */
data class InterstitialInfo(
    val dimOverlayBitmap: Bitmap?,
    val interstitialImageUrl: String? = null,
    val interstitialImageWidth: Int? = null,
    val interstitialImageHeight: Int? = null,
)

class ProfileShareConfirm : DialogFragment() {

    private var cancelListener: ((String) -> Unit)? = null
    // Kept in the arguments (set by show), so a dialog restored from saved state still has them
    private val requestKey get() = arguments?.getString(ARG_REQUEST_KEY)
    @get:StyleRes private val windowAnimations get() = arguments?.getInt(ARG_WINDOW_ANIMATIONS) ?: 0
    private val dimAmount get() = arguments?.getFloat(ARG_DIM_AMOUNT) ?: 0f
    private var copied = false
    private val shareLinkViewModel: ShareLinkDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = ShareLinkBinding.inflate(inflater, container, false)
        val username = args.getString(ARG_USERNAME).orEmpty()
        var link = ""
        // The link is built on the link bridge hostname the server gives (ShareLinkDialogViewModel);
        // the loading bar shows until it arrives.
        binding.linkLoading.isVisible = true
        shareLinkViewModel.defaultLink.observe(this) { hostname ->
            hostname ?: return@observe
            link = ValrezaUrl.buildUserUrl(hostname, username)
            binding.linkLoading.isVisible = false
            binding.linkTextView.text = link
        }
        shareLinkViewModel.init()
        binding.copyButton.setOnClickListener {
            copied = ClipboardHelper.copyPlainText(requireContext(), link)
            dismiss()
        }
        args.getString(ARG_INTERSTITIAL_URL)?.let { url ->
            // Unknown sizes (-1) fill the width and wrap the height.
            val width = args.getInt(ARG_INTERSTITIAL_WIDTH).takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            val height = args.getInt(ARG_INTERSTITIAL_HEIGHT).takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val image = ImageView(requireContext())
            binding.root.addView(image, 0, ViewGroup.LayoutParams(width, height))
            Glide.with(this).load(url).into(image)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<Bitmap>(ARG_DIM_OVERLAY)?.let {
            window.setBackgroundDrawable(BitmapDrawable(resources, it))
        }
        window.setDimAmount(dimAmount)
        if (windowAnimations != 0) window.setWindowAnimations(windowAnimations)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(requireArguments().getString(ARG_USERNAME).orEmpty())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requestKey?.let { parentFragmentManager.setFragmentResult(it, bundleOf(RESULT_COPIED to copied)) }
    }

    /** Shows the dialog under tag; the outcome goes to requestKey, with the given window animations (0: none) and dim. */
    fun show(manager: FragmentManager, tag: String?, requestKey: String, @StyleRes windowAnimations: Int, dimAmount: Float) {
        requireArguments().putAll(bundleOf(ARG_REQUEST_KEY to requestKey, ARG_WINDOW_ANIMATIONS to windowAnimations, ARG_DIM_AMOUNT to dimAmount))
        show(manager, tag)
    }

    companion object {
        private const val ARG_USERNAME = "username"
        private const val ARG_DIM_OVERLAY = "dimOverlayBitmap"
        private const val ARG_INTERSTITIAL_URL = "interstitialUrl"
        private const val ARG_INTERSTITIAL_WIDTH = "interstitialWidth"
        private const val ARG_INTERSTITIAL_HEIGHT = "interstitialHeight"
        private const val ARG_REQUEST_KEY = "requestKey"
        private const val ARG_WINDOW_ANIMATIONS = "windowAnimations"
        private const val ARG_DIM_AMOUNT = "dimAmount"
        const val RESULT_COPIED = "copied"

        fun newInstance(
            username: String,
            dimOverlayBitmap: Bitmap?,
            interstitialUrl: String?,
            interstitialWidth: Int,
            interstitialHeight: Int,
            cancelListener: (String) -> Unit,
        ) = ProfileShareConfirm().apply {
            arguments = bundleOf(
                ARG_USERNAME to username,
                ARG_DIM_OVERLAY to dimOverlayBitmap,
                ARG_INTERSTITIAL_URL to interstitialUrl,
                ARG_INTERSTITIAL_WIDTH to interstitialWidth,
                ARG_INTERSTITIAL_HEIGHT to interstitialHeight,
            )
            this.cancelListener = cancelListener
        }
    }
}

/**
 * Suspends until every dialog this fragment shows in its child fragment manager is destroyed.
 * Nothing is awaited when the activity no longer has the fragment container containerId (it is
 * closing). name labels the wait in the log; with interruptible false, cancelling the caller does
 * not end the wait early.
 */
suspend fun Fragment.awaitFragment(@IdRes containerId: Int, name: String, interruptible: Boolean = true) {
    if (activity?.findViewById<View>(containerId) == null) return
    childFragmentManager.executePendingTransactions()
    val dialogs = childFragmentManager.fragments.filterIsInstance<DialogFragment>()
    Log.debug(name, "awaiting ${dialogs.size} dialog(s)")
    val wait: suspend () -> Unit = { dialogs.forEach { it.lifecycle.awaitDestroyed() } }
    if (interruptible) wait() else withContext(NonCancellable) { wait() }
}

private suspend fun Lifecycle.awaitDestroyed() {
    if (currentState == Lifecycle.State.DESTROYED) return
    suspendCancellableCoroutine { cont ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
        }
        addObserver(observer)
        cont.invokeOnCancellation { removeObserver(observer) }
    }
}
