/*
 * The backend stand-in's sign-up, sign-in and session endpoints (the "auth" region of ValrezaApi
 * plus the settings the start and the login screen read): email codes, email sign-up and login,
 * phone login, token refresh, logout, password change and reset, the web bridge token and account
 * deletion, and the adult check's page (a stand-in that never certifies; the abroad check refuses).
 * Sign-in through Google, Facebook and the web OAuth providers needs their services, which can't
 * be had here: their endpoints answer so. login-notice disables none of them, since the login
 * screen turns its email and phone buttons off with the Apple and Google ones. Linking a social
 * account to a signed-in user is OauthRoutes'.
 */
package to.valreza.backend;

import static java.nio.charset.StandardCharsets.UTF_8;
import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.obj;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthRoutes {
    static final List<String> OAUTH = List.of("google", "facebook", "twitter", "apple", "twitch");

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "settings/app-versions", c ->
            obj("versions", obj("Android", obj("minVersion", st.minAppVersion, "latestVersion", st.latestAppVersion))));
        s.on("GET", "settings/login-notice", c -> obj("message", null, "disabledOauthProviders", List.of()));
        s.on("GET", "auth/signup-option", c -> obj("checkAdult", false));

        BackendServer.Handler emailFree = c -> {
            String email = c.s("email");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw error(400, "InvalidEmailFormatError", "invalid email");
            if (email != null && st.byEmail(email) != null)
                throw error(409, "AlreadyExistEmailUserError", "email already registered");
            return null;
        };
        s.on("POST", "auth/signup/email/check", emailFree);
        s.on("POST", "auth/validate", emailFree);

        s.on("POST", "auth/send-email-verify-code", c -> {
            String email = c.s("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw error(400, "InvalidEmailFormatError", "invalid email");
            Store.User owner = st.byEmail(email);
            if (owner != null && (c.token == null || !owner.uid.equals(c.me().uid)))
                throw error(409, "EmailAlreadyInUse", "email already in use");
            String nonce = st.newId(12), code = st.code();
            st.emailCodes.put(email.toLowerCase(), new String[] {nonce, code, "sent", String.valueOf(st.now())});
            st.sendCode(email, code);
            return obj("nonce", nonce);
        });
        s.on("POST", "auth/check-email-verify-code", c -> {
            String email = c.s("email");
            String[] sent = email == null ? null : st.emailCodes.get(email.toLowerCase());
            if (sent == null || (c.s("nonce") != null && !sent[0].equals(c.s("nonce"))))
                throw error(400, "InvalidVerifyEmailRequestError", "no code was sent");
            if (System.currentTimeMillis() - Long.parseLong(sent[3]) > 30 * 60_000L)
                throw error(400, "code_expired", "code expired");
            if (!sent[1].equals(c.s("verifyCode"))) throw error(400, "NotVerifiedError", "wrong code");
            sent[2] = "verified";
            if (c.token != null) {
                Store.User me = c.me();
                me.email = email;
                me.emailVerified = true;
            }
            return null;
        });
        s.on("POST", "auth/signup/email", c -> {
            emailFree.handle(c);
            String email = c.s("email"), password = c.s("password");
            if (email == null) throw error(400, "InvalidEmailFormatError", "email required");
            if (password == null || password.length() < 6) throw error(400, "ValidationError", "password too short");
            String[] sent = st.emailCodes.get(email.toLowerCase());
            boolean verified = sent != null && sent[2].equals("verified") && sent[0].equals(c.s("nonce"));
            if (!Boolean.FALSE.equals(c.bool("checkEmailVerified")) && !verified)
                throw error(400, "VerifiedEmailRequiredError", "verify the email first");
            Store.User u = st.createUser(email, password, "fan");
            u.emailVerified = verified;
            u.locale = c.s("locale");
            u.country = c.s("country");
            u.gender = c.s("gender");
            u.emailNotiOn = Boolean.TRUE.equals(c.bool("emailNotiOn"));
            if (c.s("name") != null) u.name = u.displayName = c.s("name");
            st.emailCodes.remove(email.toLowerCase());
            return st.authResponse(u);
        });
        s.on("POST", "auth/login/email", c -> {
            Store.User u = st.byEmail(c.s("email"));
            if (u == null || !st.checkPassword(u, c.s("password")))
                throw error(400, "wrongCredential", "wrong email or password");
            return st.authResponse(u);
        });
        s.on("POST", "auth/login/phone", c -> {
            for (Store.User u : st.users.values()) {
                if (!u.deleted && c.s("phone") != null && c.s("phone").equals(u.phone)
                    && String.valueOf(c.s("nationalCode")).equals(String.valueOf(u.nationalCode))
                    && st.checkPassword(u, c.s("password"))) return st.authResponse(u);
            }
            throw error(400, "wrongCredential", "wrong phone number or password");
        });
        BackendServer.Handler noOauth = c -> {
            throw error(503, "OauthProviderUnavailable", "sign-in with this provider is not available here");
        };
        s.on("POST", "auth/login/app/{provider}", noOauth);

        s.on("POST", "auth/refresh-token", c -> {
            Store.Session old = st.refreshTokens.remove(c.s("refreshToken"));
            if (old == null) throw error(401, "MALICIOUS_USED_REFRESH_TOKEN", "refresh token not valid");
            st.accessTokens.values().remove(old);
            return st.issueTokens(st.users.get(old.uid));
        });
        s.on("POST", "auth/exchange-legacy-token", c -> {
            throw error(401, "InvalidLegacyToken", "this server never issued legacy tokens");
        });
        s.on("POST", "auth/logout", c -> {
            st.accessTokens.remove(c.token);
            st.refreshTokens.values().removeIf(x -> !st.accessTokens.containsValue(x));
            String uid = c.s("uid"), fcm = c.s("fcmToken");
            if (uid != null && fcm != null && st.users.containsKey(uid)) st.users.get(uid).fcmTokens.remove(fcm);
            return null;
        });
        s.on("POST", "auth/logout-other-devices", c -> {
            Store.User me = c.me();
            if (c.s("currentPassword") != null && !st.checkPassword(me, c.s("currentPassword")))
                throw error(400, "wrongCredential", "wrong password");
            st.dropTokens(me.uid, "");
            return st.issueTokens(me);
        });
        s.on("POST", "auth/change-password", c -> {
            Store.User me = c.me();
            if (!st.checkPassword(me, c.s("currentPassword"))) throw error(400, "wrongCredential", "wrong password");
            st.setPassword(me, c.s("newPassword"));
            return obj("code", "success");
        });
        s.on("POST", "auth/check-email-verified", c -> c.me().emailVerified);
        s.on("POST", "auth/email-verify-decline", c -> {
            c.me().settings.put("emailVerifyDeclined", true);
            return "declined";
        });
        s.on("POST", "auth/lost-password/email", c -> {
            Store.User u = st.byEmail(c.s("email"));
            if (u != null) {
                String pw = st.newId(5);
                st.setPassword(u, pw);
                st.sendCode(u.email, pw);
            }
            return obj("status", "sent");
        });
        // phone numbers: a code (kept by lastCode, not texted) gives a token for the reset
        s.on("POST", "notification/phone/request-code", c -> {
            String phone = c.s("phone");
            if (phone == null || !phone.matches("[0-9]{6,15}")) throw error(400, "invalid_phone_number", "invalid phone number");
            st.sendCode(c.s("nationalCode") + phone, st.code());
            return obj("phone", phone);
        });
        s.on("POST", "notification/phone/verify", c -> {
            String key = c.s("nationalCode") + c.s("phone");
            if (c.s("code") == null || !c.s("code").equals(st.lastCodes.get(key))) throw error(400, "invalid_code", "wrong code");
            st.lastCodes.remove(key);
            String token = st.newId(16);
            st.phoneTokens.put(token, new String[] {c.s("phone"), c.s("nationalCode")});
            return obj("token", token);
        });
        s.on("POST", "auth/lost-password/phone", c -> {
            String[] phone = st.phoneTokens.remove(c.s("token"));
            if (phone == null) throw error(400, "invalid_code", "phone not verified");
            for (Store.User u : st.users.values()) {
                if (!u.deleted && phone[0].equals(u.phone) && phone[1].equals(u.nationalCode)) {
                    String reset = st.newId(16);
                    st.resetTokens.put(reset, u.uid);
                    return obj("query", obj("t", reset));
                }
            }
            throw error(404, "UserNotFound", "no account with this phone number");
        });
        s.on("POST", "auth/reset-password/phone", c -> {
            String uid = st.resetTokens.remove(c.s("token"));
            if (uid == null) throw error(400, "code_expired", "reset link not valid");
            Store.User u = st.users.get(uid);
            st.setPassword(u, c.s("password"));
            st.dropTokens(uid, "");
            return st.authResponse(u);
        });
        s.on("POST", "auth/generate-bridge-token", c -> {
            Store.User me = c.me();
            Object token = st.issueTokens(me).get("accessToken");
            st.bridgePaths.put(String.valueOf(token), c.s("path"));
            return obj("token", token);
        });
        s.on("POST", "auth/delete-account", c -> {
            Store.User me = c.me();
            me.deleted = true;
            st.dropTokens(me.uid, "");
            return null;
        });
        s.on("POST", "auth/check-adult-abroad", c -> obj("success", false));
    }

    /*
     * The identity service's adult check can't be had here: this stand-in page never certifies.
     * It always reports a failure, never success, by navigating to the check's URL with
     * result=FAILED, as the service's page does when its check ends.
     * It is what the authed bridge (/cb/bridge/authed?t=TOKEN&path=PATH) opens for the signed-in
     * token's user; the adult check (/auth/check-adult) is the only page it leads to.
     */
    static String bridgedPage(Store st, String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
        st.userForToken(q.get("t"));
        String path = q.getOrDefault("path", "");
        if (!path.startsWith("/auth/check-adult")) throw error(404, "NotFound", path);
        return "<!doctype html><html><body><p>The identity check can't be had here.</p>"
            + "<script>location.replace('/auth/check-adult?result=FAILED')</script></body></html>";
    }
}
