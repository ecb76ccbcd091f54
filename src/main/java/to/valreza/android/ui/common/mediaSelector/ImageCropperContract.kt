/*
 * Wraps the CropImage library's crop screen as an Activity Result contract. createIntent turns the
 * input URI and optional aspect ratio into a launch intent, and parseResult maps the returned code
 * and crop data into an ImageCropperResult. The companion holds common fixed ratios for building
 * inputs.
 */
package to.valreza.android.ui.common.mediaSelector

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.theartofdev.edmodo.cropper.CropImage

class ImageCropperContract : ActivityResultContract<ImageCropperActivityInput, ImageCropperResult>() {
    override fun createIntent(context: Context, input: ImageCropperActivityInput): Intent {
        val intent = CropImage
            .activity(input.uri)
        
        // With no ratio the builder is used without setAspectRatio; otherwise RATIO_16X9, for
        // example, passes 16 and 9.
        return if (input.aspectRatio == null) intent.getIntent(context) else intent
            .setAspectRatio(input.aspectRatio.aspectRatioX, input.aspectRatio.aspectRatioY)
            .getIntent(context)
    }
    
    override fun parseResult(resultCode: Int, intent: Intent?): ImageCropperResult {
        val result = CropImage.getActivityResult(intent)
        
        return when {
            // Success needs all three checks, so an OK code with an unsuccessful result or a null
            // URI falls through to Failed.
            resultCode == Activity.RESULT_OK && result.isSuccessful && result.uri != null -> {
                ImageCropperResult.Succeeded(result.uri)
            }
            
            resultCode == Activity.RESULT_CANCELED -> {
                ImageCropperResult.Cancelled
            }
            
            else -> {
                // Any other code ends here and carries the library's error, which may be null.
                ImageCropperResult.Failed(result.error)
            }
        }
    }
    
    companion object {
        val RATIO_1X1 = ImageCropperAspectRatio(1, 1)
        val RATIO_21X9 = ImageCropperAspectRatio(21, 9)
        val RATIO_9X16 = ImageCropperAspectRatio(9, 16)
        val RATIO_16X9 = ImageCropperAspectRatio(16, 9)
        const val CONTRACT_NAME = "ImageCropperContract"
    }
}
