/*
 * Copies a folder of the app's assets, with everything under it, into a folder on disk, keeping
 * the relative paths. A path with no entries under it is taken as a file and copied as one. Files
 * already there are overwritten.
 */
package app.faceunity

import android.content.res.AssetManager
import java.io.File

object AssetCopier {

    fun copyAssetDir(assets: AssetManager, assetDir: String, targetDir: String) {
        val entries = assets.list(assetDir).orEmpty()
        if (entries.isEmpty()) {
            val target = File(targetDir, assetDir)
            target.parentFile?.mkdirs()
            assets.open(assetDir).use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
        } else {
            File(targetDir, assetDir).mkdirs()
            entries.forEach { copyAssetDir(assets, "$assetDir/$it", targetDir) }
        }
    }
}
