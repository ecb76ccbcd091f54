/*
 * Turns a media-selection request into a chooser intent and maps the activity result back to an
 * IntentResult. createIntent picks the gallery path (images only, or images plus videos) or the
 * camera path based on the cropper mode. Both paths ask the package manager for matching
 * activities and build one explicit intent per activity. They then wrap the last intent in a
 * chooser and pass the rest as initial intents. Gallery results also lose the documents activity,
 * put the listed packages first and keep one intent per package, while camera intents carry a
 * FileProvider output URI in the external cache.
 */
package to.valreza.android.ui.common.mediaSelector

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import to.valreza.android.R

class MediaSelectorContract : ActivityResultContract<MediaSelectorActivityInput, IntentResult>() {

    companion object {
        const val TAG = "MediaSelectorContract"
    }

    override fun createIntent(context: Context, input: MediaSelectorActivityInput): Intent {
        return when (input.mode) {
            MediaSelectCropperMode.SELECT_IMAGE -> buildGalleryIntent(context, false)
            MediaSelectCropperMode.SELECT_IMAGE_AND_VIDEO -> buildGalleryIntent(context, true)
            MediaSelectCropperMode.TAKE_PHOTO -> buildCameraIntent(context)
        }
    }

    @Suppress("DEPRECATION")
    fun buildCameraIntent(context: Context): Intent {
        val allIntents = mutableListOf<Intent>()
        val packageManager = context.packageManager
        allIntents.addAll(queryCameraIntents(context, packageManager))
        // The last intent becomes the chooser target and the others are added as
        // EXTRA_INITIAL_INTENTS, so each camera activity shows up once. When none is found, an
        // empty Intent serves as the target.
        val target = if (allIntents.isNotEmpty()) allIntents.removeAt(allIntents.size - 1) else Intent()
        val mainIntent = Intent.createChooser(target, context.getString(R.string.pick_camera_intent_chooser_title))
        mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
        return mainIntent
    }

    /**
     * Returns null when the external cache directory is unavailable, and camera intents are then
     * sent without EXTRA_OUTPUT. Every call names the same file, so each capture writes over the
     * previous one.
     */
    fun getTempImageUri(context: Context): Uri? {
        val dir = context.externalCacheDir
        return dir?.let {
            FileProvider.getUriForFile(
                context,
                "to.valreza.android.provider",
                File(it.path, "pickImageResult.jpeg")
            )
        }
    }

    fun queryCameraIntents(context: Context, packageManager: PackageManager): List<Intent> {
        val outputFileUri = getTempImageUri(context)
        val list = mutableListOf<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resolveInfoList = packageManager.queryIntentActivities(captureIntent, 0)
        for (resInfo in resolveInfoList) {
            val intent = Intent(captureIntent)
            // Each copy is pinned to a single activity so that the chooser lists it as a separate
            // entry.
            intent.component = ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
            intent.setPackage(resInfo.activityInfo.packageName)
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            }
            list.add(intent)
        }
        return list
    }

    @Suppress("DEPRECATION")
    fun buildGalleryIntent(context: Context, video: Boolean): Intent {
        val allIntents = mutableListOf<Intent>()
        val packageManager = context.packageManager
        // ACTION_GET_CONTENT is tried first, and ACTION_PICK on the external images URI is queried
        // only when no activity handles GET_CONTENT.
        val intents = queryGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT, false, video)
        allIntents.addAll(if (intents.isEmpty()) queryGalleryIntents(
            packageManager,
            Intent.ACTION_PICK,
            false,
            video
        ) else intents)
        val target = if (allIntents.isNotEmpty()) allIntents.removeAt(allIntents.size - 1) else Intent()
        val mainIntent = Intent.createChooser(target, context.getString(R.string.pick_gallery_intent_chooser_title))
        mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
        return mainIntent
    }

    fun queryGalleryIntents(
        packageManager: PackageManager,
        action: String,
        includeDocuments: Boolean,
        ifVideo: Boolean
    ): List<Intent> {
        val allIntents = mutableListOf<Intent>()
        val galleryApps = listOf(
            "com.sec.android.gallery3d",
            "com.google.android.apps.photos",
            "com.google.android.apps.photosgo",
            "com.oneplus.gallery",
            "com.miui.gallery"
        )
        val galleryIntent = if (action == Intent.ACTION_GET_CONTENT) {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        // A wildcard type combined with EXTRA_MIME_TYPES lets handlers offer both images and
        // videos, while the plain image type limits them to images.
        if (ifVideo) {
            galleryIntent.type = "*/*"
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        } else {
            galleryIntent.type = "image/*"
        }
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // remove the documents picker
        if (!includeDocuments) {
            for (intent in allIntents) {
                if (intent.component?.className == "com.android.documentsui.DocumentsActivity") {
                    // Breaking right after the removal stops the for-each loop before it advances
                    // over the changed list, so only the first matching intent is removed.
                    allIntents.remove(intent)
                    break
                }
            }
        }

        // move preferred gallery apps to the front
        var galleryApp: Intent?
        val prefApps: MutableList<Intent> = ArrayList()
        // For each listed package in order, the first intent with that package is moved into
        // prefApps and later placed at the front. For example, resolved [X, second-listed,
        // first-listed] becomes [first-listed, second-listed, X].
        for (app in galleryApps) {
            galleryApp = null
            for (intent in allIntents) {
                if (intent.getPackage() == app) {
                    galleryApp = intent
                    break
                }
            }
            if (galleryApp != null) {
                allIntents.remove(galleryApp)
                prefApps.add(galleryApp)
            }
        }
        allIntents.addAll(0, prefApps)

        // remove duplicate apps
        val packages = HashSet<String?>()
        val allIntentsNoDup: MutableList<Intent> = ArrayList()
        for (intent in allIntents) {
            if (packages.add(intent.getPackage())) {
                allIntentsNoDup.add(intent)
            }
        }
        return allIntentsNoDup
    }


    /**
     * RESULT_OK wraps the returned intent, which may be null. Any code other than OK or CANCELED
     * maps to Failed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IntentResult {
        return if (resultCode == Activity.RESULT_OK) {
            IntentResult.Succeeded(intent)
        } else if (resultCode == Activity.RESULT_CANCELED) {
            IntentResult.Cancelled
        } else {
            IntentResult.Failed()
        }
    }
}
