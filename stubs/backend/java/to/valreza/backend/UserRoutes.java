/*
 * The backend stand-in's user endpoints: my profile, the periodic connect, wallet, device token,
 * profile edits (also what completes a sign-up), other users' profiles, walls and fan layers,
 * user settings, welcome message and chat notice, follows, blocks, reports and user search.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    /** The sticker a wall carries on its owner's birthday (the id the app's wall looks for). */
    static Map<String, Object> birthdaySticker(Store st) {
        if (st.media("static/birthday-sticker.png") == null) st.putMedia("static/birthday-sticker.png", Store.png(0xF48FB1), "image/png");
        Map<String, Object> image = obj("url", st.mediaUrl("static/birthday-sticker.png"));
        return obj("id", "birthday_special_sticker", "width", 96, "height", 96, "images", obj("ko", image, "en", image));
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "user/myself", c -> {
            Store.User me = c.me();
            return obj("user", st.myProfile(me), "profiles", profileMedia(st, me), "background", background(st, me),
                "certified", false, "account", obj("oauthProvider", me.provider, "email", me.email, "phoneNumb", me.phone),
                "wallet", st.wallet(me), "enabledMisaTo", false);
        });
        s.on("POST", "user/connect", c -> {
            Store.User me = c.me();
            if (me.block != null) throw error(401, "BlockedAccount", "this account is blocked");
            if (c.bool("devicePushOn") != null) me.settings.put("devicePushOn", c.bool("devicePushOn"));
            return obj("screeningList", me.screeningList, "isAuthentic", true, "isCaptureWhitelisted", false,
                "user", Boolean.TRUE.equals(c.bool("includesUserData")) ? st.myProfile(me) : null,
                "verifyEmailRequired", !me.emailVerified && !me.settings.containsKey("emailVerifyDeclined"),
                "marketingConsentRequired", false);
        });
        s.on("GET", "user/getMyWallet", c -> obj("wallet", st.wallet(c.me())));
        s.on("POST", "user/device-token/insert", c -> {
            Store.User me = c.me();
            if (c.s("token") != null && !me.fcmTokens.contains(c.s("token"))) me.fcmTokens.add(c.s("token"));
            return obj("success", true);
        });
        BackendServer.Handler profileEdit = c -> {
            Store.User me = c.me();
            String username = c.s("username");
            if (username != null && !username.equals(me.username)) {
                if (!username.matches("[A-Za-z0-9_.]{3,30}")) throw error(400, "ValidationError", "bad username");
                for (Store.User u : st.users.values())
                    if (username.equalsIgnoreCase(u.username)) throw error(409, "UsernameAlreadyInUse", "username taken");
                me.username = username;
            }
            if (c.s("name") != null) me.name = me.displayName = c.s("name");
            if (c.s("gender") != null) me.gender = c.s("gender");
            if (c.s("description") != null) me.description = c.s("description");
            if (c.s("birthDay") != null) me.birthday = c.s("birthDay");
            if (c.s("locale") != null) me.locale = c.s("locale");
            String status = c.s("signUpStatus") != null ? c.s("signUpStatus") : c.s("status");
            if (status != null) me.signUpStatus = status;
            Boolean noti = c.bool("emailNotiOn") != null ? c.bool("emailNotiOn") : c.bool("acceptEmailNotification");
            if (noti != null) me.emailNotiOn = noti;
            return obj("user", st.myProfile(me));
        };
        s.on("POST", "user/profile", profileEdit);
        s.on("GET", "user/profile/{uid}", c -> {
            Store.User u = st.user(c.p("uid"));
            return obj("user", st.profile(u), "profiles", profileMedia(st, u), "background", background(st, u));
        });
        s.on("POST", "user/bulk", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Object uid : list(c.b().get("uids"))) {
                Store.User u = st.users.get(String.valueOf(uid));
                if (u != null) out.put(u.uid, st.profile(u));
            }
            return obj("users", out);
        });
        s.on("GET", "user/{uid}/wall", c -> {
            Store.User me = c.me(), u = st.user(c.p("uid"));
            return obj("isFollowing", me.following.contains(u.uid), "followersCnt", st.followers(u.uid).size(),
                "totalPostCount", st.posts(me.uid, p -> p.author.equals(u.uid)).size(),
                "stickersOnBrinoVik", st.birthdayToday(u) ? List.of(birthdaySticker(st)) : new ArrayList<>(),
                "user", st.profile(u), "hasMisaTo", u.aiTwin);
        });
        s.on("GET", "user/{uid}/fan-layer-v3", c -> {
            Store.User u = st.user(c.p("uid"));
            return obj("followingsCount", u.following.size(), "isBookmarked", c.me().bookmarks.contains(u.uid));
        });
        s.on("GET", "user/setting", c -> obj("setting", settings(c.me())));
        s.on("POST", "user/setting", c -> {
            Store.User me = c.me();
            for (Map.Entry<String, Object> e : c.b().entrySet())
                if (e.getValue() instanceof Boolean) me.settings.put(e.getKey(), e.getValue());
            if (c.bool("emailNotiOn") != null) me.emailNotiOn = c.bool("emailNotiOn");
            return obj("setting", settings(me));
        });
        s.on("GET", "user/welcome-msg", c -> obj("welcomeMsg", c.me().welcomeMsg));
        s.on("POST", "user/welcome-msg", c -> {
            // an uploaded picture or video becomes the message's media, which the editor reads back and the welcome DM carries
            if (c.b().get("upload") instanceof Map) c.b().put("media", uploadedMedia(st, (Map<?, ?>) c.b().remove("upload")));
            c.me().welcomeMsg = c.b();
            return obj("welcomeMsg", c.me().welcomeMsg);
        });
        s.on("GET", "user/chat-notice", c -> chatNotice(c.me()));
        s.on("POST", "user/chat-notice", c -> {
            c.me().chatNotice = obj("enabled", Boolean.TRUE.equals(c.bool("enabled")), "text", c.s("text"));
            return chatNotice(c.me());
        });
        // the group message to subscribers about to expire is for creators who have a plan to subscribe to
        s.on("GET", "user/can-i-use-features", c -> {
            Store.User me = c.me();
            return obj("group-message:subscriber-will-be-expired", me.userType.equals("celebrity")
                && st.plans.values().stream().anyMatch(p -> me.uid.equals(p.get("uid")) && !"deleted".equals(p.get("state"))));
        });
        s.on("GET", "user/account-block-state", c -> {
            Store.User me = c.me();
            if (me.block == null) return obj("block", obj("uid", me.uid, "isBlocked", false), "desc", "");
            return obj("block", obj("uid", me.uid, "isBlocked", true, "code", me.block.get("code"),
                "blockingHours", me.block.get("blockingHours")), "desc", me.block.get("desc"));
        });
        s.on("POST", "user/open-apppush/{id}", c -> obj("success", true));
        s.on("GET", "user/settings/watermark", c -> {
            c.me();
            Map<String, Object> settings = new LinkedHashMap<>();
            for (String uid : c.query.getOrDefault("uid", List.of()))
                settings.put(uid, obj("isWatermarkEnabled", st.user(uid).settings.getOrDefault("isWatermarkEnabled", false)));
            return obj("watermarkSettings", settings);
        });
        s.on("POST", "user/settings/watermark", c -> {
            c.me().settings.put("isWatermarkEnabled", Boolean.TRUE.equals(c.bool("isWatermarkEnabled")));
            return obj("watermarkSetting", obj("isWatermarkEnabled", c.me().settings.get("isWatermarkEnabled")));
        });
        s.on("GET", "settings/my-charged-post-show-on-mobile", c ->
            obj("showOnMobile", c.me().settings.getOrDefault("showOnMobile", true)));
        s.on("PUT", "settings/my-charged-post-show-on-mobile", c -> {
            c.me().settings.put("showOnMobile", Boolean.TRUE.equals(c.bool("showOnMobile")));
            return obj("showOnMobile", c.me().settings.get("showOnMobile"));
        });
        BackendServer.Handler dmCondition = c -> {
            Store.User u = c.p("uid") != null ? st.user(c.p("uid")) : c.me();
            if (c.body != null) {
                for (String k : List.of("allowDM", "hasDmPrice", "dmPrice", "freeMsgCount"))
                    if (c.b().get(k) != null) u.settings.put("dm." + c.p("target") + "." + k, c.b().get(k));
                u.settings.put("dm." + c.p("target") + ".modifiedOn", Store.iso(st.now()));
            }
            return obj("dmCondition", ChatRoutes.condition(u, c.p("target")));
        };
        s.on("GET", "user/dm-condition/{target}", dmCondition);
        s.on("GET", "user/dm-condition/{target}/{uid}", dmCondition);
        s.on("POST", "user/dm-condition/{target}", dmCondition);
        s.on("POST", "user/profile/images", c -> {
            Store.User me = c.me();
            me.profilePath = imageOp(st, c.b().get("profileOp"), me.profilePath);
            me.backgroundPath = imageOp(st, c.b().get("backgroundOp"), me.backgroundPath);
            if (c.bool("isSexualCeleb") != null) me.sexualCeleb = c.bool("isSexualCeleb");
            if (c.bool("birthdayAsPublic") != null) me.birthdayAsPublic = c.bool("birthdayAsPublic");
            return profileEdit.handle(c);
        });
        s.on("GET", "user/apply-usertype-switch", c -> obj("application", st.applications.get(c.me().uid)));
        s.on("GET", "payment/checkout-v2/get-my-currency", c ->
            obj("currency", "KR".equalsIgnoreCase(c.me().country) ? "krw" : "usd"));
        s.on("GET", "ranking/my-achievement/{range}", c -> {
            Store.User me = c.me();
            List<Object> ranks = new ArrayList<>();
            for (Store.User creator : st.users.values()) {
                Map<String, int[]> sums = new LinkedHashMap<>();
                for (Object[] e : st.spent)
                    if (e[1].equals(creator.uid)) sums.computeIfAbsent((String) e[0], k -> new int[1])[0] += (Integer) e[2];
                if (!sums.containsKey(me.uid)) continue;
                int rank = 1;
                for (int[] v : sums.values()) rank += v[0] > sums.get(me.uid)[0] ? 1 : 0;
                ranks.add(obj("user", st.profile(creator), "rank", rank, "uid", creator.uid, "forMisaTo", false));
            }
            return obj("ranks", ranks);
        });

        // follow
        s.on("POST", "celeb/follow", c -> {
            Store.User me = c.me();
            for (Object uid : list(c.b().get("followeeList"))) {
                Store.User u = st.user(String.valueOf(uid));
                if (!u.uid.equals(me.uid) && !st.blockedBetween(me.uid, u.uid) && me.following.add(u.uid)) ChatRoutes.welcome(st, s, u, me);
            }
            return null;
        });
        s.on("DELETE", "celeb/{uid}/unfollow", c -> {
            c.me().following.remove(c.p("uid"));
            return null;
        });
        s.on("GET", "celeb/{uid}/isfollowing", c -> obj("isFollowing", c.me().following.contains(c.p("uid"))));
        s.on("POST", "celeb/isfollowing", c -> {
            Store.User me = c.me();
            Map<String, Object> out = new LinkedHashMap<>();
            for (Object uid : list(c.b().get("uids"))) out.put(String.valueOf(uid), me.following.contains(String.valueOf(uid)));
            return out;
        });
        BackendServer.Handler recommend = c -> {
            List<Object> out = new ArrayList<>();
            for (Store.User u : recommended(st, c.me())) out.add(st.profile(u));
            return obj("list", out);
        };
        s.on("GET", "celeb/recommend", recommend);
        s.on("GET", "celeb/featured/signup", recommend);
        s.on("GET", "user/{uid}/followers/count", c -> obj("followersCount", st.followers(c.p("uid")).size()));
        s.on("GET", "user/{uid}/followings/count", c -> obj("followingsCount", st.user(c.p("uid")).following.size()));
        s.on("GET", "user/{uid}/followings", c -> {
            Store.User u = st.user(c.p("uid"));
            return obj("followings", new ArrayList<>(u.following), "followingsCount", u.following.size());
        });
        s.on("GET", "user/{uid}/followers-paged", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("followers", Store.page(st.followers(c.p("uid")), c.q("cursor"), 50, out, "nextCursor"));
            return out;
        });

        // blocks and reports
        s.on("POST", "user/{uid}/block", c -> {
            Store.User me = c.me(), u = st.user(c.p("uid"));
            me.blocking.add(u.uid);
            me.following.remove(u.uid);
            u.following.remove(me.uid);
            return null;
        });
        s.on("POST", "user/{uid}/unblock", c -> {
            c.me().blocking.remove(c.p("uid"));
            return obj("success", true);
        });
        s.on("GET", "user/{uid}/isBlocking", c -> {
            Store.User me = c.me(), u = st.user(c.p("uid"));
            return obj("isBlocking", me.blocking.contains(u.uid), "isBlocked", u.blocking.contains(me.uid));
        });
        s.on("GET", "block/blocking-list", c -> {
            List<Object> rows = new ArrayList<>();
            for (String uid : c.me().blocking) {
                Store.User u = st.users.get(uid);
                rows.add(obj("uid", u.uid, "displayName", u.displayName, "username", u.username,
                    "profileUrl", st.profileUrl(u), "userType", u.userType));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("blockingUsers", Store.page(rows, c.q("startCursor"), 30, out, "nextPageCursor"));
            return out;
        });
        s.on("POST", "report/{uid}/{reason}", c -> {
            st.reports.add(new String[]{c.me().uid, st.user(c.p("uid")).uid, c.p("reason")});
            return obj("success", true);
        });

        s.on("GET", "user/{uid}/account-block", c -> {
            c.me();
            Store.User u = st.user(c.p("uid"));
            return obj("isBlocked", u.block != null, "isTemporary", u.block != null && u.block.get("blockingHours") != null);
        });

        // a creator's own notes on fans and bookmarked fans
        s.on("GET", "fan-memo", c -> {
            Store.User me = c.me();
            Map<String, Object> out = new LinkedHashMap<>();
            for (String fan : String.valueOf(c.q("fanUids")).split(","))
                if (me.memos.containsKey(fan)) out.put(fan, memo(st, me, fan));
            return out;
        });
        s.on("POST", "fan-memo/{uid}", c -> {
            Store.User me = c.me();
            me.memos.put(st.user(c.p("uid")).uid, c.s("memo") + "\u0000" + st.now());
            return memo(st, me, c.p("uid"));
        });
        s.on("GET", "user/bookmark/list", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (String uid : me.bookmarks) rows.add(st.profile(st.users.get(uid)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("users", Store.page(rows, c.q("cursor"), 30, out, "nextCursor"));
            out.put("totalCount", rows.size());
            return out;
        });
        s.on("POST", "user/bookmark/set", c -> bookmark(c, list(c.b().get("uids")), true));
        s.on("POST", "user/bookmark/unset", c -> bookmark(c, list(c.b().get("uids")), false));
        s.on("POST", "user/bookmark/unset-all", c -> bookmark(c, new ArrayList<>(c.me().bookmarks), false));

        s.on("GET", "search/user", c -> {
            Store.User me = c.me();
            String k = String.valueOf(c.q("searchKeyword")).toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (Store.User u : st.users.values())
                if (!u.deleted && !st.blockedBetween(me.uid, u.uid) && !k.isEmpty()
                    && (u.username.toLowerCase().contains(k) || u.displayName.toLowerCase().contains(k))) rows.add(st.profile(u));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("users", Store.page(rows, c.q("cursor"), 30, out, "nextPageCursor"));
            return out;
        });
    }

    /** The creators recommended to me: not followed, not blocked either way, not marked "don't recommend". */
    static List<Store.User> recommended(Store st, Store.User me) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values())
            if (!u.deleted && u.userType.equals("celebrity") && !u.uid.equals(me.uid)
                && !me.following.contains(u.uid) && !st.blockedBetween(me.uid, u.uid)
                && !me.settings.containsKey("doNotRecommend:" + u.uid)) out.add(u);
        return out;
    }

    static Map<String, Object> bookmark(BackendServer.Call c, List<?> uids, boolean set) {
        Store.User me = c.me();
        Map<String, Object> result = new LinkedHashMap<>();
        for (Object uid : uids) {
            if (set) me.bookmarks.add(String.valueOf(uid));
            else me.bookmarks.remove(String.valueOf(uid));
            result.put(String.valueOf(uid), true);
        }
        return obj("result", result);
    }

    static Map<String, Object> memo(Store st, Store.User creator, String fan) {
        String[] v = creator.memos.get(fan).split("\u0000");
        String at = Store.iso(Long.parseLong(v[1]));
        return obj("id", creator.uid + ":" + fan, "createdOn", at, "modifiedOn", at, "memo", v[0], "celebUid", creator.uid,
            "fanUid", fan);
    }

    /** Applies a ProfileImageOp to the one picture kept: delete clears it, create replaces it. */
    static String imageOp(Store st, Object op, String path) {
        if (!(op instanceof Map)) return path;
        if (!list(((Map<?, ?>) op).get("delete")).isEmpty()) path = null;
        for (Object create : list(((Map<?, ?>) op).get("create"))) {
            String url = String.valueOf(((Map<?, ?>) ((Map<?, ?>) create).get("media")).get("url"));
            String prefix = st.server.origin() + "/media/";
            path = url.startsWith(prefix) ? url.substring(prefix.length()) : url;
        }
        return path;
    }

    static Map<String, Object> background(Store st, Store.User u) {
        String url = st.mediaUrl(u.backgroundPath);
        return url == null ? null : obj("type", "image", "url", url, "width", 1080, "height", 608, "thumbnailUrl", url,
            "thumbnailWidth", 1080, "thumbnailHeight", 608, "createdAt", null);
    }

    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : List.of();
    }

    /** The profile images (one: the current picture), as api/model Media. */
    static List<Object> profileMedia(Store st, Store.User u) {
        List<Object> out = new ArrayList<>();
        if (u.profilePath != null)
            out.add(obj("type", "image", "url", st.profileUrl(u), "width", 512, "height", 512,
                "thumbnailUrl", st.profileUrl(u), "thumbnailWidth", 512, "thumbnailHeight", 512, "createdAt", null));
        return out;
    }

    /** UserSetting: every switch is on until the user turns it off. */
    static Map<String, Object> settings(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("appNotiPreviewOn", "appFollowNotiOn", "appMsgNotiOn", "appPresentNotiOn",
            "appPurchaseMediaNotiOn", "appMsgResponseRemindNotiOn", "appSubscriptionNotiOn", "appRenewSubscriptionNotiOn",
            "appPostLikeNotiOn", "appPostRepliedNotiOn", "autoStartLivePushOn", "appPurchaseChargedPostNotiOn",
            "isAllowedAutoFollowOnEnterDmChannel", "isAllowedMsgFromNotFollowingCeleb",
            "appNewPostFromSubscribingCelebNotiOn", "appNewPostFromFollowingCelebNotiOn",
            "appNewStoreProductFromSubscribingCelebNotiOn", "appNewStoreProductFromFollowingCelebNotiOn",
            "appCelebRecommendationNotiOn", "appLiveStreamStartedNotiOn"))
            m.put(k, u.settings.getOrDefault(k, true));
        m.put("emailNotiOn", u.emailNotiOn);
        return m;
    }

    /** An uploaded file (gcsPath, fileType) as media the app shows: its URL, a picture's size read from it, done processing. */
    static Map<String, Object> uploadedMedia(Store st, Map<?, ?> upload) {
        String path = (String) upload.get("gcsPath");
        boolean video = String.valueOf(upload.get("fileType")).startsWith("video");
        java.awt.image.BufferedImage img = null;
        try {
            img = video || st.media(path) == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(st.media(path).bytes));
        } catch (java.io.IOException e) {
            // not a picture ImageIO reads: no size
        }
        Integer w = img == null ? null : img.getWidth(), h = img == null ? null : img.getHeight();
        return obj("type", video ? "video" : "image", "url", st.mediaUrl(path), "width", w, "height", h,
            "thumbnailUrl", video ? null : st.mediaUrl(path), "thumbnailWidth", video ? null : w, "thumbnailHeight", video ? null : h, "status", "done");
    }

    static Map<String, Object> chatNotice(Store.User u) {
        return u.chatNotice != null ? u.chatNotice : obj("enabled", false, "text", null);
    }
}
