/*
 * Creates an empty, uniquely named .jpg in the shared temp directory; a prefix shorter than three
 * characters throws.
 */
package to.valreza.android.repo

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.utils.TempFileUtils

suspend fun UploadRepository.Companion.createDestFile(filePrefix: String): File = withContext(Dispatchers.IO) {
    File.createTempFile(filePrefix, ".jpg", TempFileUtils.getInstance().getOrCreateDir())
}
