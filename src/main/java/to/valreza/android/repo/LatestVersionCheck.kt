/*
 * Compares a version string numerically, part by part, with the installed version.
 */
package to.valreza.android.repo

// True when the installed version ("6.10.1") is not older than latestVersion
suspend fun isLatestVersion(latestVersion: String): Boolean {
    // A non-numeric part such as "1-beta" makes toInt throw NumberFormatException.
    val parts1 = latestVersion.split(".").map { it.toInt() }
    val parts2 = "6.10.1".split("[^0-9]+".toRegex()).filter { it.isNotEmpty() }.map { it.toInt() }
    val maxLength = maxOf(parts1.size, parts2.size)
    for (i in 0 until maxLength) {
        // Missing parts count as zero, so "6.10" against installed "6.10.1" returns true.
        val v1 = parts2.getOrElse(i) { 0 }
        val v2 = parts1.getOrElse(i) { 0 }
        if (v1 < v2) return false
        if (v1 > v2) return true
    }
    return true
}
