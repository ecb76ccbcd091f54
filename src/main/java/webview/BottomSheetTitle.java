/*
 * An object a WebView exposes to its page's JavaScript: ValrezaWebView adds it with
 * addJavascriptInterface under getInterfaceName() and removes it under the same name on destroy.
 */
package webview;

public interface BottomSheetTitle {
    String getInterfaceName();
}
