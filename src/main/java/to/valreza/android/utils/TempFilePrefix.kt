/*
 * String prefixes for temporary file names, read through value.
 */
package to.valreza.android.utils

enum class TempFilePrefix(val value: String) {
    // レポート用の一時ファイル
    VIDEO_CHAT_REPORT("vc-report_"),
    VIDEO_CHAT_MONITOR("vc_monitor_");
}
