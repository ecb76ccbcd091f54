/*
 * A stand-in for the web player: the app's own external link player page
 * (/embed/external-link-player.html on the web origin), which the link media player screen loads.
 * It defines loadVideo(url, width, height, html) and, once loaded, calls the app's bridge
 * (valrezaBridge.ready), which answers with a loadVideo call for the post's link: the oEmbed HTML
 * when the link has one, else the link in a frame of the given size.
 */
package to.valreza.backend;

final class EmbedPlayerPage {
    static final String PATH = "/embed/external-link-player.html";

    static final String HTML = String.join("\n",
        "<!-- A stand-in for the web player. -->",
        "<!DOCTYPE html>",
        "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>",
        "<body style=\"margin:0;background:#000\"><div id=\"player\"></div>",
        "<script>",
        "function loadVideo(url, width, height, html) {",
        "  var player = document.getElementById('player');",
        "  if (html) { player.innerHTML = html; return; }",
        "  var frame = document.createElement('iframe');",
        "  frame.src = url;",
        "  frame.allow = 'autoplay; fullscreen';",
        "  frame.allowFullscreen = true;",
        "  frame.style.width = '100%';",
        "  frame.style.aspectRatio = width && height ? width + ' / ' + height : '16 / 9';",
        "  player.appendChild(frame);",
        "}",
        "window.addEventListener('load', function () { valrezaBridge.ready(location.href); });",
        "</script></body></html>");

    private EmbedPlayerPage() {
    }
}
