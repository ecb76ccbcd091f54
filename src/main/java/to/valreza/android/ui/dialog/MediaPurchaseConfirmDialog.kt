/*
 * Shows a bottom-sheet confirmation before a media purchase, taking the price and the media-set
 * flag from the arguments that show puts in. onCreate reads those arguments, and onCreateView
 * inflates the layout. Once a stored purchase-history flag has loaded, it fills the Compose view,
 * whose buttons report ACCEPT_KEEP_OPEN or DECLINE. A companion flag is set in show and cleared in
 * onDismiss, so only one dialog can be open at a time.
 *
 * Builds the Compose content of a confirmation sheet shown before buying a single media item or a
 * media set. MediaPurchaseDialogContent draws a title chosen by isMediaSet, a heart icon with the
 * price string, and then branches on hasMediaPurchaseHistory. When the flag is false it shows a
 * policy notice and the stacked buttons from MediaPurchaseBtnsWithNotice. When it is true it shows
 * the shared horizontal button pair instead. No state is held here, so the caller owns isLoading
 * and the two callbacks, and must set isLoading to switch the purchase button into its busy state.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import app.databinding.MediaPurchaseConfirmBinding
import coil.compose.AsyncImage
import to.valreza.android.ui.compose.theme.buttonShape
import to.valreza.android.R
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.component.indicator.RotatingProgressIndicator
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomSheetHorizontalBinaryBtns
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.valrezaLaunchWithStart

internal class MediaPurchaseConfirmDialog : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    private var price = 0
    private var isMediaSet = false

    private var binding: MediaPurchaseConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private fun requireBinding(): MediaPurchaseConfirmBinding = binding!!

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are null, the failure is logged and the dialog dismissed.
        try {
            price = arguments?.getInt(ARG_PRICE) ?: throw IllegalArgumentException("invalid price")
            isMediaSet =
                arguments?.getBoolean(ARG_IS_MEDIA_SET) ?: throw IllegalArgumentException("invalid isMediaSet")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating through a ContextThemeWrapper gives the content AppTheme. With no parent
        // passed, the root comes back unattached for the dialog to place.
        binding = MediaPurchaseConfirmBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))
        // The key-value lookup runs in a coroutine tied to the fragment lifecycle, so the content
        // is set only after it finishes. A stored null or false both count as no purchase history.
        lifecycle.coroutineScope.valrezaLaunchWithStart {
            val hasMediaPurchaseHistory = ValrezaRepository.getInstance().db.keyValueDao()
                .getValue("hasMediaPurchaseHistory", Boolean::class.java) == true
            requireBinding().cv.setContent {
                MaterialTheme {
                    // Collecting processingFlow recomposes the content whenever the purchase
                    // processing state changes. Accept submits ACCEPT_KEEP_OPEN and cancel submits
                    // DECLINE.
                    MediaPurchaseDialogContent(
                        hasMediaPurchaseHistory = hasMediaPurchaseHistory,
                        isMediaSet = isMediaSet,
                        price = price.formatInt(),
                        isLoading = PurchaseRepository.getProcessingFlow().collectAsState().value,
                        onPurchase = {
                            submitResult(ConfirmDialogResultType.ACCEPT_KEEP_OPEN)
                        },
                        onCancel = {
                            submitResult(ConfirmDialogResultType.DECLINE)
                        },
                    )
                }
            }
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no view reference while its view is
        // gone.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the companion flag here lets show open a new dialog after this one closes.
        isShowing = false
    }

    companion object {
        const val TAG = "MediaPurchaseConfirm"
        private const val ARG_PRICE = "$TAG.price"
        private const val ARG_IS_MEDIA_SET = "$TAG.isMediaSet"

        // Keeps a second confirm dialog from being shown while one is open
        private var isShowing: Boolean = false

        fun show(
            fragmentManager: FragmentManager,
            price: Int,
            isMediaSet: Boolean,
        ): MediaPurchaseConfirmDialog? {
            // Locking on the companion makes checking and setting isShowing one step, so two
            // concurrent calls cannot both pass the check.
            return synchronized(this) {
                Log.debug(TAG, "dialog isShowing: $isShowing")

                // While another instance is open, this returns null and shows nothing.
                if (isShowing) return null

                // The values travel in the arguments Bundle so that onCreate can read them.
                val dialog = MediaPurchaseConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PRICE, price)
                        putBoolean(ARG_IS_MEDIA_SET, isMediaSet)
                    }
                }
                dialog.show(fragmentManager, TAG)
                isShowing = true
                dialog
            }
        }
    }
}

/**
 * Stacks purchase above cancel, each a full-width 50dp box. While isLoading is true, the purchase
 * box's clickable is disabled and its label is replaced by a 24dp spinner, so taps during a
 * pending purchase never reach onPurchase.
 */
@Composable
fun MediaPurchaseBtnsWithNotice(
    isLoading: Boolean,
    onPurchase: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The box is clipped before clickable and background, so both the ripple and the blue fill
        // take the button shape. The trailing padding only insets the content.
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(buttonShape)
                .clickable(!isLoading, onClick = onPurchase)
                .background(colorResource(R.color.primary_blue))
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The fixed 50dp height keeps the button the same size when the text is swapped for
            // the spinner.
            if (isLoading) {
                RotatingProgressIndicator(size = 24.dp)
            } else {
                Text(
                    text = stringResource(R.string.media_purchase_confirm_button_purchase_v2),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(buttonShape)
                .clickable(onClick = onCancel)
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.media_purchase_confirm_button_cancel_v2),
                style = TextStyle(
                    color = colorResource(R.color.gray70),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}

/**
 * The price is shown exactly as passed, with no formatting. For example, "200" renders as the
 * heart icon followed by 200.
 */
@Composable
fun MediaPurchaseDialogContent(
    hasMediaPurchaseHistory: Boolean,// 해당 set의 미디어 중 한개라도 구매한 기록이 있는 경우
    isMediaSet: Boolean,
    price: String,
    isLoading: Boolean,
    onPurchase: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The two padding calls combine, giving 24dp above, 12dp below and 40dp on each side of
        // the title.
        Text(
            text = if (isMediaSet)
                stringResource(R.string.media_purchase_confirm_title_set) else stringResource(R.string.media_purchase_confirm_title_media),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 12.dp)
                .padding(horizontal = 40.dp),
            style = TextStyle(
                color = colorResource(R.color.gray100),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                lineHeight = 26.sp,
            ),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the heart as decorative, so accessibility services
            // announce only the price text.
            AsyncImage(R.drawable.ic_heart, contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(2.dp))
            Text(
                text = price,
                style = TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // This test and the next one use the same flag, so the policy notice always appears
        // together with the stacked buttons.
        if (!hasMediaPurchaseHistory) {
            Text(
                text = stringResource(R.string.media_purchase_confirm_policy_desc_v2),
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 16.dp),
                style = TextStyle(
                    color = colorResource(R.color.gray70),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        if (!hasMediaPurchaseHistory) {
            MediaPurchaseBtnsWithNotice(isLoading, onPurchase, onCancel)
        } else {
            // Arguments here go cancel label, purchase label, isLoading, onCancel, onPurchase.
            // This is the reverse of the callback order passed to MediaPurchaseBtnsWithNotice, so
            // swapping them would bind each label to the wrong action.
            BottomSheetHorizontalBinaryBtns(
                stringResource(R.string.media_purchase_confirm_button_cancel),
                stringResource(R.string.media_purchase_confirm_button_purchase),
                isLoading,
                onCancel,
                onPurchase,
            )
        }
    }
}

@Preview
@Composable
fun MediaPurchaseDialogContentNotPurchasedPv() {
    // Renders the first-purchase branch: no history, a single item, price "200", not loading.
    MediaPurchaseDialogContent(false, false, "200", false, {}, {})
}

@Preview
@Composable
fun MediaPurchaseDialogContentPv() {
    // The same arguments with history set to true, rendering the horizontal button branch without
    // the notice.
    MediaPurchaseDialogContent(true, false, "200", false, {},{})
}
