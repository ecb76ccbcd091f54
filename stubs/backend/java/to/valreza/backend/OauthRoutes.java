/*
 * The backend stand-in's linking of social accounts to the signed-in user (the settings' SNS
 * accounts screen and the creator application's SNS step). The web OAuth providers (Twitter,
 * Twitch) can't be had here, so auth/connect/{provider} hands the app the address of a plain
 * stand-in authorize page on this server (/oauth/<provider>/authorize); its allow link issues a
 * one-time link token and redirects to /oauth/<provider>/callback?token=..., the address the app's
 * WebAuthActivity waits for. The stand-in account is named after the user's username.
 * auth/register/app/{socialMedia} links the account a token stands for, or the typed username
 * (Instagram, AfreecaTV, TikTok) or link (YouTube, other), to the user (Store.User.sns, sent as the
 * profile's accSnsList); a Facebook token can't be checked here and is refused.
 * auth/register/delete/{socialMedia} unlinks it (an "other" link by its oldLink).
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.obj;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class OauthRoutes {
    static final List<String> WEB = List.of("twitter", "twitch");
    static final List<String> BY_NAME = List.of("instagram", "afreecatv", "tiktok"), BY_LINK = List.of("youtube", "other");

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("POST", "auth/connect/{provider}", c -> {
            String provider = c.p("provider");
            if (!WEB.contains(provider)) throw error(400, "UnsupportedOauthProvider", "no web sign-in for " + provider);
            String state = st.newId(12);
            st.oauthStates.put(state, new String[] {c.me().uid, provider});
            return obj("url", s.origin() + "/oauth/" + provider + "/authorize?state=" + state);
        });
        s.on("POST", "auth/register/app/{socialMedia}", c -> {
            Store.User me = c.me();
            String type = c.p("socialMedia");
            Map<String, Object> link;
            if (WEB.contains(type)) {
                String[] grant = c.s("token") == null ? null : st.oauthTokens.remove(c.s("token"));
                if (grant == null || !grant[0].equals(me.uid) || !grant[1].equals(type))
                    throw error(400, "InvalidOauthToken", "the link token is not valid");
                link = obj("deleted", false, "type", type, "name", me.username);
                if (type.equals("twitter")) link.put("twId", "tw" + me.uid);
                else link.putAll(obj("id", "tv" + me.uid, "login", me.username));
            } else if (BY_NAME.contains(type) && c.s("username") != null) {
                link = obj("deleted", false, "type", type, "username", c.s("username"));
            } else if (BY_LINK.contains(type) && c.s("link") != null) {
                link = obj("deleted", false, "type", type, "link", c.s("link"));
            } else {
                throw error(400, "InvalidSocialMedia", "cannot link " + type + " here");
            }
            String oldLink = c.s("oldLink");
            me.sns.removeIf(x -> type.equals(x.get("type")) && (!type.equals("other") || x.get("link").equals(oldLink)));
            me.sns.add(link);
            return obj("user", st.myProfile(me));
        });
        s.on("POST", "auth/register/delete/{socialMedia}", c -> {
            Store.User me = c.me();
            String type = c.p("socialMedia"), oldLink = c.s("oldLink");
            me.sns.removeIf(x -> type.equals(x.get("type")) && (oldLink == null || oldLink.equals(x.get("link"))));
            return obj("user", st.myProfile(me));
        });
    }

    /** The stand-in provider's pages: authorize (allow or deny), allow (issues the token) and callback. */
    static void page(BackendServer s, HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getRawPath().split("/");
        String provider = parts.length > 2 ? parts[2] : "", step = parts.length > 3 ? parts[3] : "";
        String query = ex.getRequestURI().getRawQuery(), state = null;
        if (query != null) for (String kv : query.split("&"))
            if (kv.startsWith("state=")) state = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
        String html, location = null;
        synchronized (s.store) {
            String[] open = state == null ? null : s.store.oauthStates.get(state);
            Store.User u = open == null ? null : s.store.users.get(open[0]);
            if (step.equals("authorize") && open != null && open[1].equals(provider)) {
                html = "<p>Link the " + provider + " account @" + u.username + " to Valreza?</p>"
                    + "<a id=\"allow\" href=\"/oauth/" + provider + "/allow?state=" + state + "\">Allow</a> "
                    + "<a id=\"deny\" href=\"/oauth/" + provider + "/callback?error=access_denied\">Deny</a>";
            } else if (step.equals("allow") && open != null && open[1].equals(provider)) {
                s.store.oauthStates.remove(state);
                String token = s.store.newId(16);
                s.store.oauthTokens.put(token, open);
                location = s.origin() + "/oauth/" + provider + "/callback?token=" + token;
                html = "";
            } else if (step.equals("callback")) {
                html = "<p>You may close this page.</p>";
            } else {
                html = "<p>This request is not valid.</p>";
            }
        }
        byte[] out = ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (location != null) {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
