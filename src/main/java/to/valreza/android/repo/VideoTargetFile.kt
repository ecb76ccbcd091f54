/*
 * Creates a uniquely named video_*.mp4 temporary file in the TempFileUtils directory.
 */
package to.valreza.android.repo

import java.io.File
import to.valreza.android.utils.TempFileUtils

fun createVideoTempFile(): File =
    File.createTempFile("video_", ".mp4", TempFileUtils.getInstance().getOrCreateDir())
