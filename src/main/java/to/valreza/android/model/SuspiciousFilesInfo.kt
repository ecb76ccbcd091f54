/*
 * Checks the device filesystem for a fixed set of paths and records which ones exist. A non-empty
 * result marks the device as an emulator. check() runs each path group through checkFiles and
 * joins the hits into one list. If any exception is thrown, it logs it, reports it to Sentry and
 * returns null. The class carries a generated Moshi adapter, so the instance can be converted to
 * and from JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import java.io.File
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

@JsonClass(generateAdapter = true)
data class SuspiciousFilesInfo(
    val existingFiles: List<String>
) {
    /**
     * Computed once at construction: one hit is enough for true, and an empty list gives false.
     */
    val isEmulator: Boolean = existingFiles.isNotEmpty()
    companion object {
        private const val TAG = "SuspiciousFilesInfo"

        private val GENY_FILES = listOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
        )
        private val PIPES = listOf("/dev/socket/qemud") + listOf("/dev/qemu_pipe")
        private val X86_FILES = listOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc"
        )

        private val ANDY_FILES = listOf("fstab.andy", "ueventd.andy.rc")
        private val NOX_FILES = listOf(
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc"
        )

        // Keeps only the targets for which a File exists, in their original order.
        private fun checkFiles(targets: List<String>): List<String> {
            return targets.filter { File(it).exists() }
        }

        fun check(): SuspiciousFilesInfo? {
            return try {
                // Hits keep the group order: Geny, pipes, x86, Andy, then Nox.
                SuspiciousFilesInfo(
                    checkFiles(GENY_FILES)
                        .plus(checkFiles(PIPES))
                        .plus(checkFiles(X86_FILES))
                        .plus(checkFiles(ANDY_FILES))
                        .plus(checkFiles(NOX_FILES))
                )
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "checkSuspiciousFilesInfo failed", e)
                ValrezaSentry.capture(e)
                null
            }
        }
    }
}
