/*
 * Subdirectory names under the app cache directory used by TempFileUtils.
 */
package to.valreza.android.utils

enum class TempDirType(val dirName: String) {
    UPLOAD("upload"),
    COPIED("copied"),
}
