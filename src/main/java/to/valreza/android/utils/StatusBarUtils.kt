/*
 * Status bar helpers under the name the feed uses: SystemUiHelper's setLightStatusBar and its
 * other window helpers.
 */
package to.valreza.android.utils

typealias StatusBarUtils = SystemUiHelper
