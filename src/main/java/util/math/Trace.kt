/*
 * Wraps a block in a named android.os.Trace section, and finally closes it even when the block
 * throws.
 */
package util.math

import android.os.Trace

/**
 * Runs [block] and returns its result. Traces it via [android.os.Trace] and children are grouped
 * under [sectionName].
 */
inline fun <T> trace(sectionName: String, block: () -> T): T {
    Trace.beginSection(sectionName)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
