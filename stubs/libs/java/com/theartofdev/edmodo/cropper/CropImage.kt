/*
 * Stand-in for Android-Image-Cropper's CropImage (not served by any registry). activity(uri) builds
 * the intent of CropImageActivity, which shows the picked image and on OK keeps the largest centred
 * part of it with the requested aspect ratio (the whole image when none), saves it as a JPEG in the
 * cache and returns its uri; getActivityResult reads that back, getPickImageResultUri reads the
 * picked image's uri from a picker's result.
 */
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File

/**
 * Unlike the library's movable and resizable crop window, this stub's activity shows the image
 * with only an OK button and keeps the centred crop.
 */
object CropImage {
    private const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    private const val EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X"
    private const val EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y"
    private const val EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI"
    private const val EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR"

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(
        data?.getParcelableExtra(EXTRA_RESULT_URI),
        data?.getSerializableExtra(EXTRA_RESULT_ERROR) as? Exception,
    )

    /**
     * The library falls back to its camera-capture uri when the intent has no data; this stub
     * returns that data, or null.
     */
    @JvmStatic
    fun getPickImageResultUri(context: Context, data: Intent?): Uri? = data?.data

    class ActivityBuilder(private val source: Uri?) {
        private var aspectX = 0
        private var aspectY = 0

        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): ActivityBuilder = apply {
            aspectX = aspectRatioX
            aspectY = aspectRatioY
        }

        fun getIntent(context: Context): Intent = Intent(context, CropImageActivity::class.java)
            .putExtra(EXTRA_SOURCE, source)
            .putExtra(EXTRA_ASPECT_X, aspectX)
            .putExtra(EXTRA_ASPECT_Y, aspectY)
    }

    class ActivityResult(val uri: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }

    class CropImageActivity : Activity() {
        private var bitmap: Bitmap? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val source: Uri? = intent.getParcelableExtra(EXTRA_SOURCE)
            bitmap = source?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
            val image = ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true }
            val ok = Button(this).apply { setText(android.R.string.ok); setOnClickListener { finishWithCrop() } }
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                addView(ok)
            })
        }

        private fun finishWithCrop() {
            val result = Intent()
            try {
                val source = bitmap ?: throw IllegalStateException("image could not be read")
                val ax = intent.getIntExtra(EXTRA_ASPECT_X, 0)
                val ay = intent.getIntExtra(EXTRA_ASPECT_Y, 0)
                var w = source.width
                var h = source.height
                if (ax > 0 && ay > 0) {
                    if (w * ay > h * ax) w = h * ax / ay else h = w * ay / ax
                }
                val cropped = Bitmap.createBitmap(source, (source.width - w) / 2, (source.height - h) / 2, w, h)
                val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                result.putExtra(EXTRA_RESULT_URI, Uri.fromFile(file))
                setResult(RESULT_OK, result)
            } catch (e: Exception) {
                result.putExtra(EXTRA_RESULT_ERROR, e)
                // Failure still gives RESULT_OK, unlike the library's own error result code, so
                // only ActivityResult.error shows it.
                setResult(RESULT_OK, result)
            }
            finish()
        }
    }
}
