/*
 * Turns strings into Android Uri values, and normalizes short version strings. parseWebUri and
 * resolveServiceUri both build on parseUri, and every function returns null instead of throwing
 * when parsing fails. parseWebUri retries with an https prefix, and resolveServiceUri fills in a
 * fixed https scheme and authority.
 */
package to.valreza.android.utils

import android.net.Uri

/**
 * Smart URI parsing logic
 * if string has no scheme or host, it parses the string again with https:// prepended
 */
fun String.parseWebUri(): Uri? {
    return try {
        val parsedUri = this.parseUri()
        if (parsedUri?.scheme != null && parsedUri.host != null) {
            parsedUri
        } else ("https://$this").parseUri()
    } catch (e: Exception) {
        null
    }
}

fun String.parseUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * normalize a version of the form major[.minor]
 * For example ".1" to "0.1" & "1.10" to "1.1"
 */
@Suppress("NAME_SHADOWING")
fun String.normalizeVersion(): String? {
    val versionRegEx = Regex("^([0-9]*)(\\.?)([0-9]*)$")

    return try {
        versionRegEx.find(this)?.let {
            // Traces: "1.10" gives major "1", dot "." and minor "10"; "10" reversed is "01", which
            // becomes 1, so the result is "1.1". ".1" becomes "0.1", "3" stays "3", and "007"
            // becomes "7".
            val (majorVersion, dot, minorVersion) = it.destructured
            when {
                // With no dot only the major part is used, so an empty input reaches "".toInt(),
                // which throws and yields null. The same happens when a part is too large for Int.
                dot.isEmpty() -> {
                    "${majorVersion.toInt()}"
                }

                else -> {
                    val majorVersion = if (majorVersion.isEmpty()) "0" else majorVersion
                    // An empty minor part, as in "1.", becomes "1.0". "1.0" also stays "1.0",
                    // because "0" reversed is still 0.
                    val minorVersion = if (minorVersion.isEmpty()) "0" else minorVersion
                    // reversing drops the trailing zeros of the minor part
                    "${majorVersion.toInt()}.${minorVersion.reversed().toInt().toString().reversed()}"
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Resolves a relative location string into a full https URI.
 */
fun String.resolveServiceUri(): Uri? {
    return try {
        val parsedUri = this.parseUri()
        parsedUri?.run {
            // Only a location with neither scheme nor host is completed. buildUpon keeps its path,
            // query and fragment, so "/a?b=1" gains https and the fixed authority. Anything with a
            // scheme or a host is returned unchanged.
            if (this.scheme == null && this.host == null) {
                this.buildUpon()
                    .scheme("https")
                    .authority("web.example")
                    .build()
            } else {
                this
            }
        }
    } catch (e: Exception) {
        null
    }
}

// The name some call sites use for resolveServiceUri, as an extension or with the string passed in.
fun String.resolveValrezaUri(): Uri? = resolveServiceUri()

@JvmName("resolveValrezaUriOf")
fun resolveValrezaUri(url: String): Uri? = url.resolveServiceUri()
