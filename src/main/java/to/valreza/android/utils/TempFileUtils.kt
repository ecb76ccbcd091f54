/*
 * Manages temporary files under the app cache directory. getOrCreateDir builds and creates
 * per-type subdirectories, clearTempFiles deletes every file in the upload directory, and
 * clearOldCopiedFiles deletes only copied files older than three days. Both clear methods switch
 * to Dispatchers.IO and share the recursive deleteFiles, which removes files but leaves
 * directories in place. One process-wide instance is made by initialize and fetched with
 * getInstance, which throws if initialize has not run first.
 */
package to.valreza.android.utils

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import java.io.File

class TempFileUtils(val app: Application) {
    private val cacheDir: String = app.applicationContext.cacheDir.path
    /**
     * Must stay below cacheDir because property initializers run in declaration order and
     * getOrCreateDir reads cacheDir; this also creates the upload directory at construction.
     */
    val liveCallImageDir = getOrCreateDir().path + LIVE_CALL_TEMP_IMAGE_PATH

    fun getOrCreateDir(type: TempDirType = TempDirType.UPLOAD): File {
        val dir = File(cacheDir + File.separator + type.dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    suspend fun clearTempFiles() {
        withContext(Dispatchers.IO) {
            val dir = File(
                cacheDir + File.separator + TempDirType.UPLOAD.dirName
            )

            if (dir.exists() && dir.isDirectory) {
                deleteFiles(dir)
            }
        }
    }

    // コピーしたファイルのうち、古いものを削除する
    suspend fun clearOldCopiedFiles() {
        withContext(Dispatchers.IO) {
            val dir = File(
                cacheDir + File.separator + TempDirType.COPIED.dirName
            )

            if (dir.exists() && dir.isDirectory) {
                deleteFiles(dir, true)
            }
        }
    }

    private fun deleteFiles(file: File, onlyOldFiles: Boolean = false) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    deleteFiles(child, onlyOldFiles)
                } else {
                    // Deletes every file when onlyOldFiles is false, otherwise only those
                    // isOldFile accepts.
                    if (!onlyOldFiles || (onlyOldFiles && isOldFile(child))) {
                        child.delete()
                    }
                }
            }
        } else {
            if (!onlyOldFiles || (onlyOldFiles && isOldFile(file))) {
                file.delete()
            }
        }
    }


    private fun isOldFile(file: File): Boolean {
        val now = Instant.now()
        val lastModified = Instant.ofEpochMilli(file.lastModified())
        // 60 * 60 * 24 * 3 = 259200 seconds, so a file is old once more than three days have
        // passed since its last modification.
        val isOld = now.isAfter(lastModified.plusSeconds(60 * 60 * 24 * 3))
        Log.debug(getTag(), "path: ${file.path}, isOld: $isOld, lastModifiedAt: $lastModified")
        return isOld
    }

    fun getCopiedDir(): File {
        return getOrCreateDir(TempDirType.COPIED)
    }

    companion object {
        private const val TAG = "TempFileUtils"
        const val LIVE_CALL_TEMP_IMAGE_PATH = "/liveCallTempImage"

        @Volatile
        private var instance: TempFileUtils? = null

        fun getInstance(): TempFileUtils {
            return instance
                ?: throw IllegalStateException("TempFileUtils Not Initialized")
        }

        fun initialize(app: Application): TempFileUtils {
            // Double-checked locking: the @Volatile read skips the lock once set, and the second
            // check inside keeps racing callers from building two instances.
            return instance ?: synchronized(this) {
                instance ?: TempFileUtils(app).also { instance = it }
            }
        }
    }
}
