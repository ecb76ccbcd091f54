/*
 * Deletes a file and passes the wrapped result or exception to logResult.
 */
package to.valreza.android.ui.videoCalling

import java.io.File

import to.valreza.android.utils.logResult

suspend fun deleteTempFile(file: File) = runCatching { file.delete() }.logResult()
