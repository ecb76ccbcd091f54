package to.valreza.android.utils

import android.net.Uri

/**
 * Sets one query parameter: an existing key is replaced where it stands, and a missing key is
 * appended at the end.
 */
fun Uri.Builder.replaceQueryParameter(key: String, value: String): Uri.Builder {
    val uri = this.build()
    val queryParams = uri.queryParameterNames
    val forceCreate = queryParams.none { it == key }
    this.clearQuery()
    queryParams.forEach {
        if (key == it) {
            this.appendQueryParameter(key, value)
        } else {
            // Each name is written back once, with only its first value, so repeated parameters
            // collapse to a single entry.
            this.appendQueryParameter(it, uri.getQueryParameter(it))
        }
    }
    if (forceCreate) {
        this.appendQueryParameter(key, value)
    }
    return this
}
