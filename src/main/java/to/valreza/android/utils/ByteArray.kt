package to.valreza.android.utils

import java.io.IOException

/**
 * Converts a ByteArray to a hexadecimal string representation.
 * @return the hexadecimal string representation of the ByteArray.
 */
@Throws(IOException::class)
fun ByteArray.toHexString(): String =
    joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
