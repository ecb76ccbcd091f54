/*
 * Closes the referenced stream on the IO dispatcher, returning null when no stream is held.
 */
package to.valreza.android.repo

import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun closeOutputStream(out: Ref.ObjectRef<FileOutputStream?>): Unit? = withContext(Dispatchers.IO) {
    out.element?.close()
}
