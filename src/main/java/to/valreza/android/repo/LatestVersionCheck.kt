/*
 * Compares a version string numerically, part by part, with the installed version.
 */
package to.valreza.android.repo

// True when the installed version ("6.10.1") is not older than latestVersion
suspend fun isLatestVersion(latestVersion: String): Boolean {
    // A non-numeric part such as "1-beta" makes toInt throw NumberFormatException.
    val latestParts = latestVersion.split(".").map { it.toInt() }
    val installedParts = "6.10.1".split("[^0-9]+".toRegex()).filter { it.isNotEmpty() }.map { it.toInt() }
    val maxLength = maxOf(latestParts.size, installedParts.size)
    for (i in 0 until maxLength) {
        // Missing parts count as zero, so "6.10" against installed "6.10.1" returns true.
        val installed = installedParts.getOrElse(i) { 0 }
        val latest = latestParts.getOrElse(i) { 0 }
        if (installed < latest) return false
        if (installed > latest) return true
    }
    return true
}
