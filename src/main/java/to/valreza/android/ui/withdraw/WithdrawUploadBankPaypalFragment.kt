/*
 * Collects an identity-card image and submits a PayPal withdrawal request through a view model
 * shared across the withdraw navigation graph. A tap on upload shows an image-option dialog and
 * then starts the cropper. The cropper's callback stores the chosen image in the view model, and
 * the view model's idCard LiveData then redraws the preview. Submit runs two view-model
 * validations and calls submitForPaypal only when both return non-null values. The binding exists
 * only between onCreateView and onDestroyView, while the cropper lives from construction until
 * onDestroy.
 */
package to.valreza.android.ui.withdraw

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.databinding.FragmentWithdrawUploadBankPaypalBinding
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.ui.common.SelectImageOptionDialogFragment
import to.valreza.android.ui.common.SelectImageOptionResultType
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class WithdrawUploadBankPaypalFragment : Fragment() {

   private var binding: FragmentWithdrawUploadBankPaypalBinding? = null
   /**
    * Scoped to withdrawNavGraph, so every fragment in that graph shares this instance and its
    * state.
    */
   private val viewModelDelegate: WithdrawPaypalSharedViewModel by navGraphViewModels(R.id.withdrawNavGraph)
   private val viewModel: WithdrawPaypalSharedViewModel
      get() = viewModelDelegate

   private var mediaSelectCropper: MediaSelectCropper? = null

   /**
    * Built at construction rather than in onViewCreated, so it exists before any view is created
    * and survives view recreation until onDestroy clears it.
    */
   init {
      // Stores the cropped ID card image, or shows why selecting it failed
      mediaSelectCropper = MediaSelectCropper(fragment = this) { result ->
         Log.debug(getTag(this), "idCardImageSelectCropper, result: $result")
         when (result) {
            is MediaSelectCropperResult.Selected -> viewModel.setIdCard(result.media)

            is MediaSelectCropperResult.Failed -> {
               // A failure that is not a MediaSelectorException, or one that arrives while no
               // context is attached, yields a null message for the snackbar.
               val message = when (result.e) {
                  is MediaSelectorException -> context?.let { ctx ->
                     result.e.getDisplayMessage(ctx)
                  }

                  else -> null
               }

               DefaultSnackbars.create(binding!!.root, message).show()
            }

            MediaSelectCropperResult.Cancelled -> Unit
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Setting lifecycleOwner lets data-binding expressions observe the view model's LiveData for
      // as long as the view lives; the binding is also kept for the click handlers and observers.
      return FragmentWithdrawUploadBankPaypalBinding.inflate(inflater).apply {
         lifecycleOwner = viewLifecycleOwner
         viewModel = this@WithdrawUploadBankPaypalFragment.viewModel
         binding = this
      }.root
   }

   override fun onDestroy() {
      super.onDestroy()
      mediaSelectCropper = null
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Dropped so the destroyed view hierarchy is not held; every binding!! in this class assumes
      // a live view.
      binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      binding!!.toolbar.setNavigationOnClickListener(::onBackClick)
      binding!!.showTermsButton.setOnClickListener(::onPolicyClick)
      binding!!.uploadButton.setOnClickListener(::onUploadClick)
      binding!!.deleteButton.setOnClickListener(::onClearClick)
      binding!!.submitButton.setOnClickListener(::onSubmitClick)

      // Observers use viewLifecycleOwner, so they stop with the view and register again when the
      // view is recreated.
      viewModel.alertMessages.observe(viewLifecycleOwner) {
         Toaster.show(it)
      }
      viewModel.submitSucceeded.observe(viewLifecycleOwner) {
         // A value of null or false does nothing; only true shows the success snackbar and returns
         // to the balance screen.
         if (it == true) {
            SnackBarView.create(
               binding!!.root, getString(R.string.withdraw_input_alert_submit_success)
            ).show()
            navigateToBalance()
         }
      }
      viewModel.idCard.observe(viewLifecycleOwner) { card ->
         Glide.with(requireContext())
            .load(card)
            .transform(CenterCrop(), RoundedCorners(4))
            .into(binding!!.preview)
      }
   }

   private fun navigateToBalance() {
      // Pops back to withdrawBalance but keeps it on the stack (inclusive is false), so only the
      // withdraw screens above it are removed.
      findNavController().popBackStack(R.id.withdrawBalance, false)
   }

   private fun openUrl(url: String?) {
      // Any exception from parsing or starting the view intent is logged and reported instead of
      // being thrown to the click handler.
      try {
         Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { i -> startActivity(i) }
      } catch (e: Exception) {
         Log.error(getTag(this), "failed to open policy, url: $url")
         ValrezaSentry.capture(e)
      }
   }

   private fun navigateBack() {
      findNavController().popBackStack()
   }

   private fun submit() {
      val prepareForSubmit = viewModel.validateInput()
      // Both validations are called before the null check, so neither is skipped when the other
      // returns null.
      val idCard = viewModel.validateUpload()

      if (prepareForSubmit != null && idCard != null) {
         viewModel.submitForPaypal(prepareForSubmit, idCard)
      }
   }

   private fun onBackClick(view: View) = navigateBack()

   private fun onPolicyClick(view: View) {
      openUrl(ValrezaUrl.getInstance().termsUrl)
   }

   private fun onUploadClick(view: View) = viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
      val selectResult = SelectImageOptionDialogFragment.show(parentFragmentManager, isDeletePhotoAllowed = false)
         ?.awaitResult()

      // This is null when show returns no dialog or the dialog gives no result, and in that case
      // no cropper is launched.
      selectResult ?: return@valrezaLaunch
      when (selectResult) {
         SelectImageOptionResultType.TAKE_PHOTO -> {
            mediaSelectCropper?.launch(MediaSelectCropperMode.TAKE_PHOTO)
         }

         SelectImageOptionResultType.SELECT_PHOTO -> {
            mediaSelectCropper?.launch(MediaSelectCropperMode.SELECT_IMAGE)
         }

         else -> Unit
      }
   }

   /**
    * Setting the card to null reaches the idCard observer, which reloads the preview with that
    * null value.
    */
   private fun onClearClick(view: View) = viewModel.setIdCard(null)

   private fun onSubmitClick(view: View) = submit()
}
