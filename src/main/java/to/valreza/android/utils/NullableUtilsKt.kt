/*
 * Null-aware scope helpers that run a block only for a required combination of two nullable
 * values.
 */
package to.valreza.android.utils

/**
 * When both values are null or both are non-null, the result is null and block is never called.
 */
inline fun <T : Any, R : Any> T?.letExactlyOne(other: T?, block: (T) -> R?): R? {
    return if (this != null && other == null) {
        block(this)
    } else if (this == null && other != null) {
        block(other)
    } else {
        null
    }
}

inline fun <T1, T2, R : Any> T1?.letBoth(other: T2?, block: (T1, T2) -> R?): R? {
    return if (this != null && other != null) {
        block(this, other)
    } else {
        null
    }
}
