/*
 * The backend stand-in's remaining endpoints of the first screens: the activity list (alarms),
 * events, heart packages and heart purchases, payment block state, live streams now on air,
 * banned words, notification-setting groups, complaint forms and the share-link host; and the
 * help centre's Requests API (v2/requests.json), where an inconvenience report is filed. A heart
 * purchase is credited only for a Play purchase token that the billing side has verified: here
 * no token is verified unless a test adds it to verifiedPurchaseTokens, so purchases stay unpaid.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.obj;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MiscRoutes {
    /** Heart packages sold in the app, keyed by their Play product id. */
    static final Map<String, Integer> PACKAGES = new LinkedHashMap<>();

    static {
        for (int n : new int[] {100, 300, 500, 1000, 3000}) PACKAGES.put("hearts_" + n, n);
    }

    /** The gift catalogue, made once per server with a drawn picture for each gift. */
    static Map<String, Object> gifts(Store st) {
        if (st.gifts.isEmpty()) {
            String[][] defs = {{"rose", "Rose", "10", "e91e63"}, {"star", "Star", "50", "ffc107"},
                {"cake", "Cake", "100", "8d6e63"}, {"crown", "Crown", "500", "ff9800"}};
            for (int i = 0; i < defs.length; i++) {
                String path = "static/gift-" + defs[i][0] + ".png";
                st.putMedia(path, Store.png(Integer.parseInt(defs[i][3], 16)), "image/png");
                st.gifts.put(defs[i][0], obj("id", defs[i][0], "name", defs[i][1], "imageUrl", st.mediaUrl(path),
                    "extraJson", obj("name_tr", obj()), "price", Integer.parseInt(defs[i][2]), "isSelling", true,
                    "description", null, "order", i, "updatedAt", Store.iso(0), "forBirthday", "cake".equals(defs[i][0])));
            }
        }
        return st.gifts;
    }

    static Map<String, Object> gift(Store st, String key) {
        Object g = gifts(st).get(key);
        if (g == null) throw error(404, "GiftNotFound", "no such gift");
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) g;
        return m;
    }

    /** The app reads category ids as numbers (the explore pager keys its pages by them). */
    static final String HOME_CATEGORY = "1";

    static Map<String, Object> bucket(String id) {
        int i = List.of("new-creators", "popular-creators", "big-banner", "image-banner", "live-streams", "creators-curation").indexOf(id);
        if (i < 0) throw error(404, "BucketNotFound", "no such bucket");
        return obj("id", id, "categoryId", HOME_CATEGORY, "type", List.of("NewCreators", "PopularCreators", "BigBanner", "ImageBanner",
                "LiveStream", "CreatorsCuration").get(i), "isPredefined", true,
            "header", List.of("New", "Popular", "Featured", "Featured", "Live", "Picked").get(i), "title", i == 4 ? "on air now" : "creators",
            "order", i, "countriesAllowed", List.of(),
            "countriesDisallowed", List.of(), "imageBannerSize", i == 3 ? "S" : null);
    }

    /**
     * The home category: the banner buckets the operators put on top (Store.bannerBuckets), the live
     * bucket while a stream is on, the operators' curation (Store.curatedCreators) when they keep
     * one, then its creator buckets.
     */
    static Map<String, Object> category(Store st) {
        List<String> ids = new ArrayList<>(st.bannerBuckets);
        if (st.lives.values().stream().anyMatch(l -> "started".equals(l.get("state")))) ids.add("live-streams");
        if (!st.curatedCreators.isEmpty()) ids.add("creators-curation");
        ids.addAll(List.of("new-creators", "popular-creators"));
        List<Object> buckets = new ArrayList<>();
        for (String id : ids) buckets.add(bucket(id));
        return obj("id", HOME_CATEGORY, "name", "Home", "isHome", true, "order", 0, "enabled", true,
            "bucketIds", ids, "countriesAllowed", List.of(), "buckets", buckets);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> customized(Store.User u) {
        Object m = u.settings.get("customizedCategoryList");
        return m instanceof Map ? (Map<String, Object>) m : obj("categoryIdsEnabled", List.of(HOME_CATEGORY), "categoryIdsDisabled", List.of());
    }

    /** One heart spent (heart) or earned (gold) as a history item, or null when it isn't the user's. */
    static Map<String, Object> historyRow(Store st, Object[] e, Store.User me, boolean gold) {
        if (!me.uid.equals(gold ? e[1] : e[0])) return null;
        Store.User other = st.users.get((String) (gold ? e[0] : e[1]));
        Map<String, Object> row = obj("id", e[5], "title", e[4], "body", other.displayName,
            "thumbnailImage", obj("type", "image", "url", st.profileUrl(other), "width", 96, "height", 96),
            "createdAt", Store.iso((Long) e[3]), "currency", gold ? "gold" : "heart", "amount", ((Integer) e[2]).doubleValue(),
            "needHighlight", false, "nicknameForDetailView", other.displayName);
        RouletteRoutes.decorate(st, row, gold);
        return row;
    }

    /** The carriers a creator can ship with (Korea's, the list the app asks for), code to name. */
    static final Map<String, String> CARRIERS = new LinkedHashMap<>();
    static {
        CARRIERS.put("kr.cjlogistics", "CJ Logistics");
        CARRIERS.put("kr.epost", "Korea Post");
        CARRIERS.put("kr.hanjin", "Hanjin");
        CARRIERS.put("kr.lotte", "Lotte Global Logistics");
    }

    static String carrierName(String code) {
        return code == null ? null : CARRIERS.get(code);
    }

    static boolean inBox(Map<String, Object> g, BackendServer.Call c) {
        return c.p("uid").equals(g.get("ownerUid")) && c.p("type").equals(g.get("originType")) && c.p("key").equals(g.get("originKey"));
    }

    static Map<String, Object> boxItem(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>(g);
        m.remove("ownerUid");
        return m;
    }

    /** A store product with its ratings; its buyer (or owner) also gets the downloadable files. */
    static Map<String, Object> storeProduct(Store st, String id, Store.User me) {
        Map<String, Object> p = st.storeProducts.get(id);
        if (p == null) throw error(404, "ProductNotFound", "no such product");
        Map<String, Object> out = new LinkedHashMap<>(p);
        Map<String, Map<String, Object>> buyers = st.storePurchases.getOrDefault(id, Map.of());
        int rated = 0;
        double sum = 0;
        for (Map<String, Object> b : buyers.values()) {
            if (b.get("rating") == null) continue;
            rated++;
            sum += (Integer) b.get("rating");
        }
        out.put("ratedCount", rated);
        out.put("rateScore", rated == 0 ? 0.0 : sum / rated);
        out.put("paidStoreProduct", buyers.get(me.uid));
        if (buyers.containsKey(me.uid) || me.uid.equals(p.get("uid"))) {
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> f : st.storeProductFiles.getOrDefault(id, List.of())) {
                String name = (String) f.get("fileName");
                files.add(obj("fileName", name, "path", "/api/store/product/" + id + "/download/" + name,
                    "type", name.endsWith(".zip") ? "zip" : "file", "fileSize", f.get("fileSize")));
            }
            out.put("attachmentsForDownload", files);
        }
        return out;
    }

    static void register(BackendServer s) {
        Store st = s.store;

        BackendServer.Handler alarms = c -> {
            Store.User me = c.me();
            long before = c.p("createdAt") == null ? Long.MAX_VALUE : Instant.parse(c.p("createdAt")).toEpochMilli();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = st.alarms.size() - 1; i >= 0; i--) {
                Map<String, Object> a = st.alarms.get(i);
                if (a.get("toUid").equals(me.uid) && (Long) a.get("at") < before && !st.blockedBetween(me.uid, (String) a.get("fromUid")))
                    mine.add(a);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> a : Store.page(mine, c.q("cursor"), 30, out, "feedCursor")) {
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.remove("toUid");
                m.remove("at");
                m.put("feedCursor", out.get("feedCursor"));
                items.add(m);
            }
            out.put("items", items);
            return out;
        };
        s.on("GET", "feed/list", alarms);
        s.on("GET", "feed/list/{createdAt}", alarms);

        s.on("GET", "event/current", c -> obj("events", new ArrayList<>(st.events), "notices", new ArrayList<>(st.notices)));
        s.on("GET", "payment/items/android", c -> {
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, Integer> e : PACKAGES.entrySet())
                // the 100 package carries a bonus of 10 free hearts, as the store's packages may
                items.add(obj("id", e.getKey(), "deposit", e.getValue(), "name", e.getValue() + " hearts", "storeId", e.getKey(),
                    "extra", e.getValue() == 100 ? obj("freeHearts", 10) : null));
            return obj("items", items, "banners", obj("items", new ArrayList<>(st.chargeBanners), "rollingIntervalInMs", 3000));
        });
        s.on("GET", "payment/check-payment-blocked", c -> {
            c.me();
            return obj("blocked", false);
        });
        s.on("POST", "iap/checkout/android", c -> {
            Store.User me = c.me();
            String token = c.s("pgToken");
            Integer hearts = PACKAGES.get(c.s("pgPdId"));
            if (hearts == null) throw error(400, "UnknownProduct", "no such heart package");
            if (token == null || !st.verifiedPurchaseTokens.remove(token))
                throw error(400, "PurchaseNotVerified", "the purchase could not be verified");
            me.hearts += hearts;
            st.system(me.uid, "update-wallet", null);
            return obj("status", "CAPTURED", "payment", obj("productId", c.s("pgPdId"), "hearts", hearts,
                "wallet", st.wallet(me)));
        });
        s.on("POST", "iap/log/{platform}/{status}", c -> {
            System.out.println("[backend] iap log " + c.p("platform") + "/" + c.p("status") + ": " + c.body);
            return obj("success", true);
        });
        s.on("GET", "banned-words/list", c -> obj("bannedWords", new ArrayList<>(st.bannedWords)));
        s.on("POST", "banned-words/report", c -> {
            st.bannedWordReports.add(new String[] {c.me().uid, c.s("word")});
            return obj("success", true);
        });
        s.on("GET", "settings/noti-settings", c -> {
            Map<String, Object> on = UserRoutes.settings(c.me());
            if ("email".equals(c.q("notiType"))) return List.of(obj("title", null, "sections", List.of(obj("title", "Email notifications",
                "desc", null, "opts", List.of(obj("optKey", "emailNotiOn", "title", "News and offers by email", "desc", null, "enabled", on.get("emailNotiOn")))))));
            List<Object> opts = new ArrayList<>();
            for (String[] o : new String[][] {{"appMsgNotiOn", "Messages"}, {"appFollowNotiOn", "New followers"},
                {"appPostLikeNotiOn", "Likes on my posts"}, {"appPostRepliedNotiOn", "Comments on my posts"},
                {"appNewPostFromFollowingCelebNotiOn", "New posts from creators I follow"},
                {"appLiveStreamStartedNotiOn", "Live streams"}, {"appNotiPreviewOn", "Show message preview"}})
                opts.add(obj("optKey", o[0], "title", o[1], "desc", null, "enabled", on.get(o[0])));
            return List.of(obj("title", null, "sections", List.of(obj("title", "Push notifications", "desc", null, "opts", opts))));
        });
        s.on("GET", "complaint/forms", c -> obj("detail", "Tell us what went wrong.", "cases", List.of(
            obj("text", "Bug", "code", "bug"), obj("text", "Payment", "code", "payment"), obj("text", "Other", "code", "other"))));
        s.on("POST", "v2/requests.json", c -> {
            @SuppressWarnings("unchecked") Map<String, Object> req = (Map<String, Object>) c.b().get("request");
            if (req == null || req.get("subject") == null) throw error(422, "RecordInvalid", "subject missing");
            synchronized (st) { st.helpRequests.add(req); }
            return obj("request", obj("id", st.helpRequests.size(), "subject", req.get("subject"), "status", "new"));
        });
        s.on("GET", "settings/lbs-hostname", c -> obj("hostname", st.lbsHostname));
        // a user's share links by kind (the settings' invite link: "app-one-link")
        s.on("GET", "settings/share-links/{kind}", c -> obj("link", st.shareLinks.get(c.me().uid + "/" + c.p("kind"))));
        s.on("POST", "settings/share-links/{kind}", c -> {
            if (c.s("link") == null) throw error(422, "RecordInvalid", "link missing");
            st.shareLinks.put(c.me().uid + "/" + c.p("kind"), c.s("link"));
            return obj();
        });
        // gifts bought with hearts for a creator; the catalogue's pictures are drawn at start
        s.on("GET", "gift/selling", c -> {
            // onlyForBirthday=true: the gifts a birthday gift may be (the birthday send sheet's list)
            boolean birthday = "true".equals(c.q("onlyForBirthday"));
            List<Object> gifts = new ArrayList<>();
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, Object> g : gifts(st).entrySet()) {
                if (birthday && !Boolean.TRUE.equals(((Map<?, ?>) g.getValue()).get("forBirthday"))) continue;
                gifts.add(g.getValue());
                keys.add(g.getKey());
            }
            return obj("categories", List.of(obj("id", "basic", "name", "Gifts", "type", null, "extraJson", obj("name_tr", obj()),
                "enabled", true, "order", 0, "giftKeys", keys, "updatedAt", Store.iso(0))), "gifts", gifts);
        });
        s.on("GET", "gift/items/{keys}", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : c.p("keys").split(",")) if (gifts(st).containsKey(k)) out.put(k, gifts(st).get(k));
            return obj("gifts", out);
        });
        s.on("GET", "gift/item/{key}", c -> obj("gift", gift(st, c.p("key"))));
        s.on("POST", "gift/sendGifts/{uid}", c -> {
            Store.User me = c.me(), to = st.user(c.p("uid"));
            Map<String, Object> g = gift(st, c.s("giftKey"));
            int amount = c.i("amount") == null ? 1 : c.i("amount");
            if (amount < 1 || st.blockedBetween(me.uid, to.uid)) throw error(400, "ValidationError", "can't send this gift");
            st.pay(me, to.uid, amount * (Integer) g.get("price"), "Gift: " + g.get("name"));
            st.giftBox.add(obj("id", st.newId(8), "ownerUid", to.uid, "originKey", c.s("originKey"), "originType", c.s("originType"),
                "fromUid", me.uid, "giftKey", g.get("id"), "goldReceived", amount * (Integer) g.get("price"), "amount", amount,
                "receivedAt", Store.iso(st.now())));
            st.alarm(to.uid, me.uid, "gift-dm-received", obj("giftKey", g.get("id"), "amount", amount));
            // a gift in a DM: a gift line in the room (GiftData: giftKey, amount), as the app shows it
            if ("dm".equals(c.s("originType")) && c.s("originKey") != null)
                ChatRoutes.serverMessage(st, s, st.channel(c.s("originKey"), me), me, "gift", "", obj("giftKey", g.get("id"), "amount", amount));
            Map<String, Object> live = "livestream".equals(c.s("originType")) ? st.lives.get(c.s("originKey")) : null;
            if (live != null && to.uid.equals(live.get("userKey"))) {
                // a gift in a stream: a gift line on its chat channel, the new gold total on its data channel
                String key = to.uid + ":" + live.get("liveId");
                int gold = 0;
                for (Map<String, Object> b : st.giftBox) if (to.uid.equals(b.get("ownerUid")) && live.get("liveId").equals(b.get("originKey"))) gold += (Integer) b.get("goldReceived");
                s.publish("live-chat:" + key, "live-chat", obj("id", "c" + st.newId(8), "type", "gift", "fromUid", me.uid,
                    "fromUser", st.profile(me), "text", "", "timestamp", st.now(), "data", obj("giftKey", g.get("id"), "amount", amount),
                    "isFromUserSubscribedStreamer", st.subscribed(me.uid, to.uid)));
                s.publish("live-data:" + key, "gold-received", obj("totalGoldReceived", gold));
            }
            return obj("wallet", st.wallet(me));
        });

        s.on("GET", "gift/box/{uid}/origin/{type}/key/{key}/items", c -> {
            c.me();
            List<Object> rows = new ArrayList<>();
            for (int i = st.giftBox.size() - 1; i >= 0; i--) if (inBox(st.giftBox.get(i), c)) rows.add(boxItem(st.giftBox.get(i)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("giftBoxItems", Store.page(rows, c.q("cursor"), 30, out, "nextPageCursor"));
            return out;
        });
        // the birthday gifts the signed-in creator received (sent with the birthday-gift origin), newest first
        s.on("GET", "gift/received-birthday-gifts", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (int i = st.giftBox.size() - 1; i >= 0; i--) {
                Map<String, Object> g = st.giftBox.get(i);
                if (!me.uid.equals(g.get("ownerUid")) || !"birthday-gift".equals(g.get("originType"))) continue;
                rows.add(obj("id", g.get("id"), "giftKey", g.get("giftKey"), "receivedAt", g.get("receivedAt"),
                    "goldReceived", g.get("goldReceived"), "amount", g.get("amount"), "text", "",
                    "fromUser", st.profile(st.users.get((String) g.get("fromUid")))));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("giftBoxItems", Store.page(rows, c.q("cursor"), 20, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "gift/box/{uid}/origin/{type}/key/{key}/gold-received", c -> {
            c.me();
            int gold = 0;
            for (Map<String, Object> g : st.giftBox) gold += inBox(g, c) ? (Integer) g.get("goldReceived") : 0;
            return obj("totalGoldReceived", gold);
        });
        // store products (made on the studio web pages, here by tests): one product as its viewer
        // sees it; a buyer also gets the paid record and the files to download, and rates it
        s.on("GET", "store/product/{id}", c -> obj("product", storeProduct(st, c.p("id"), c.me())));
        s.on("GET", "store/product/{id}/download/{file}", c -> {
            Store.User me = c.me();
            storeProduct(st, c.p("id"), me);
            if (!st.storePurchases.getOrDefault(c.p("id"), Map.of()).containsKey(me.uid))
                throw error(403, "NotPurchased", "the product was not bought");
            for (Map<String, Object> f : st.storeProductFiles.getOrDefault(c.p("id"), List.of())) {
                if (!c.p("file").equals(f.get("fileName"))) continue;
                st.storeDownloads.add(me.uid + " " + c.p("id") + " " + c.p("file"));
                return obj("signedUrl", st.mediaUrl((String) f.get("mediaPath")) + "?signature=" + st.newId(8));
            }
            throw error(404, "FileNotFound", "no such file");
        });
        s.on("POST", "store/rate-product/{id}", c -> {
            Map<String, Object> paid = st.storePurchases.getOrDefault(c.p("id"), Map.of()).get(c.me().uid);
            if (paid == null) throw error(403, "NotPurchased", "the product was not bought");
            Integer rating = c.i("rating");
            if (rating == null || rating < 1 || rating > 5) throw error(400, "InvalidRating", "a rating is 1 to 5");
            paid.put("rating", rating);
            paid.put("ratedOn", Store.iso(st.now()));
            return obj("paidStoreProduct", paid);
        });

        // deleting an account: what the user would lose, and the survey
        s.on("GET", "survey/delete-account-notice-info/fan", c -> {
            Store.User me = c.me();
            int paid = 0;
            for (Store.Post p : st.posts.values()) paid += p.buyers.contains(me.uid) ? 1 : 0;
            List<Object> plans = new ArrayList<>();
            for (Map<String, Object> sub : st.subscriptions)
                if (me.uid.equals(sub.get("uid")) && "subscribed".equals(sub.get("state")))
                    plans.add(obj("celebrityName", st.users.get((String) sub.get("celebUid")).displayName,
                        "membershipTitle", st.plans.get((String) sub.get("membershipId")).get("title")));
            return obj("remainHeart", me.hearts, "paidContentCount", paid, "plans", plans);
        });
        s.on("GET", "survey/questions/deleteAccount", c -> {
            List<Object> qs = new ArrayList<>();
            String[] texts = {"I don't use it often", "I couldn't find creators I like", "It costs too much", "Other"};
            for (int i = 0; i < texts.length; i++) qs.add(obj("id", "q" + i, "question", texts[i], "order", i));
            return obj("surveyQuestions", qs);
        });
        s.on("POST", "survey/answer", c -> {
            System.out.println("[backend] survey from " + c.me().uid + ": " + c.body);
            return obj("surveyAnswer", obj("id", st.newId(8)));
        });

        // explore: one home category whose buckets list creators, newest and most followed
        s.on("GET", "category/get-categories", c -> obj("customizedCategoryList", customized(c.me()),
            "categories", List.of(category(st))));
        s.on("GET", "category/bucket/{id}", c -> obj("bucket", bucket(c.p("id"))));
        s.on("GET", "category/{id}", c -> {
            if (!c.p("id").equals(HOME_CATEGORY)) throw error(404, "CategoryNotFound", "no such category");
            return obj("category", category(st));
        });
        s.on("POST", "category/customize", c -> {
            Object list = c.b().get("customizedCategoryList");
            c.me().settings.put("customizedCategoryList", list instanceof Map ? list : customized(c.me()));
            return obj("customizedCategoryList", customized(c.me()));
        });
        s.on("GET", "category/get-items-by-bucket/{id}", c -> {
            Store.User me = c.me();
            Map<String, Object> b = bucket(c.p("id"));
            List<Store.User> creators = new ArrayList<>();
            for (Store.User u : st.users.values())
                if (!u.deleted && u.userType.equals("celebrity") && !st.blockedBetween(me.uid, u.uid)) creators.add(u);
            if (b.get("type").equals("NewCreators")) creators.sort((x, y) -> Long.compare(y.createdAt, x.createdAt));
            else if (b.get("type").equals("CreatorsCuration")) {
                creators.removeIf(u -> !st.curatedCreators.contains(u.uid));
                creators.sort((x, y) -> st.curatedCreators.indexOf(x.uid) - st.curatedCreators.indexOf(y.uid));
            } else creators.sort((x, y) -> st.followers(y.uid).size() - st.followers(x.uid).size());
            List<Object> items = new ArrayList<>();
            // the live bucket: one item for each stream on now, whose tap opens it
            if (b.get("type").equals("LiveStream")) {
                creators.clear();
                for (Map<String, Object> l : st.lives.values()) {
                    Store.User u = st.users.get((String) l.get("userKey"));
                    if (!"started".equals(l.get("state")) || st.blockedBetween(me.uid, u.uid)) continue;
                    items.add(obj("id", b.get("id") + ":" + l.get("liveId"), "bucketId", b.get("id"), "type", "liveStream", "order", items.size(),
                        "targetId", l.get("liveId"), "targetUrl", "https://deeplink.example/" + u.username, "imageUrl", st.profileUrl(u),
                        "title", l.get("title"), "user", st.profile(u), "liveStreamInfo", obj("liveId", l.get("liveId"), "userKey", u.uid,
                            "title", l.get("title"), "state", l.get("state"), "needAdultConfirm", l.get("needAdultConfirm"), "target", l.get("target"),
                            "lowerLimitMembershipId", l.get("lowerLimitMembershipId"), "startedAt", l.get("startedAt"), "updatedAt", l.get("updatedAt"))));
                }
            }
            for (Store.User u : creators)
                items.add(obj("id", b.get("id") + ":" + u.uid, "bucketId", b.get("id"), "type", "profile", "order", items.size(),
                    "targetId", u.uid, "targetUrl", "https://deeplink.example/" + u.username, "imageUrl", st.profileUrl(u), "title", u.displayName,
                    "description", u.description, "user", st.profile(u)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("items", Store.page(items, c.q("nextCursor"), 20, out, "nextCursor"));
            return out;
        });

        // what hearts were spent on (heart) or earned from (gold), newest first
        s.on("GET", "payment/history-v2/{type}", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (int i = st.spent.size() - 1; i >= 0; i--) {
                Map<String, Object> row = historyRow(st, st.spent.get(i), me, c.p("type").equals("gold"));
                // includePurchaseConfirmed=false: only what still waits for the buyer's confirmation
                if (row != null && "false".equals(c.q("includePurchaseConfirmed"))
                    && (row.get("purchaseConfirmation") == null || (Boolean) ((Map<?, ?>) row.get("purchaseConfirmation")).get("confirmed"))) continue;
                if (row != null) rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            int limit = c.q("limit") == null ? 30 : Integer.parseInt(c.q("limit"));
            out.put("items", Store.page(rows, c.q("startCursor"), limit, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "payment/history-v2/{type}/{id}", c -> {
            Store.User me = c.me();
            for (Object[] e : st.spent)
                if (e[5].equals(c.p("id"))) return obj("item", historyRow(st, e, me, c.p("type").equals("gold")));
            return obj("item", null);
        });
        s.on("GET", "common/shipping-companies", c -> {
            c.me();
            List<Object> out = new ArrayList<>();
            if ("KR".equalsIgnoreCase(c.q("country")))
                for (Map.Entry<String, String> e : CARRIERS.entrySet()) out.add(obj("name", e.getValue(), "code", e.getKey()));
            return out;
        });
        s.on("GET", "survey/delete-account-notice-info/celebrity", c -> {
            Store.User me = c.me();
            // the same figures as withdraw/balance and withdraw/balance/pending, in US dollars
            double usd = me.userType.equals("celebrity") ? me.hearts * CreatorRoutes.USD_PER_GOLD : 0;
            return obj("withdrawableAmount", usd, "pendingWithdrawAmount", RouletteRoutes.pendingGold(st, me.uid) * CreatorRoutes.USD_PER_GOLD,
                "followerCount", st.followers(me.uid).size(),
                "subscriberCount", MembershipRoutes.subscribers(st, me.uid).size());
        });
        s.on("POST", "user/release-first-screen-capture", c -> {
            Store.User me = c.me();
            // only the lock of a first screen capture is released here; any other block stays
            if (me.block != null && "first_screen_capture".equals(me.block.get("code"))) me.block = null;
            if (me.block != null) return obj("block", obj("uid", me.uid, "isBlocked", true, "code", me.block.get("code"),
                "blockingHours", me.block.get("blockingHours")), "desc", me.block.get("desc"));
            return obj("block", obj("uid", me.uid, "isBlocked", false), "desc", "");
        });
        s.on("GET", "user/certified-for-switch-usertype", c -> {
            return obj("certified", c.me().identified);
        });
        s.on("POST", "recommendation/do-not-recommend/{uid}", c -> {
            c.me().settings.put("doNotRecommend:" + c.p("uid"), true);
            return null;
        });

        s.on("GET", "chat/app-notice-channel-info", c -> {
            Store.User me = c.me();
            List<String> followers = st.followers(me.uid);
            return obj("followerCount", followers.size(), "vipCount", st.noticeRecipients(me, "bookmarked-fan").size(),
                "followers", followers);
        });
        // the recommended creators (as celeb/recommend), each a row of the chat list in their order, opening the creator's profile link
        s.on("GET", "recommendation/on-chatroom-list", c -> {
            List<Object> out = new ArrayList<>();
            for (Store.User u : UserRoutes.recommended(st, c.me()))
                out.add(obj("id", "rec:" + u.uid, "user", st.profile(u), "index", out.size(),
                    "onClickAction", obj("type", "inlink", "targetUrl", "https://deeplink.example/" + u.username)));
            return out;
        });
        s.on("GET", "ranking/fan/{uid}/{range}", c -> {
            String creator = st.user(c.p("uid")).uid;
            long now = System.currentTimeMillis();
            Map<String, int[]> sums = new LinkedHashMap<>();
            for (Object[] e : st.spent) {
                if (!e[1].equals(creator)) continue;
                int[] v = sums.computeIfAbsent((String) e[0], k -> new int[3]);
                long age = now - (Long) e[3];
                v[0] += age < 7 * Store.DAY ? (Integer) e[2] : 0;
                v[1] += age < 30 * Store.DAY ? (Integer) e[2] : 0;
                v[2] += (Integer) e[2];
            }
            int key = c.p("range").startsWith("week") ? 0 : c.p("range").startsWith("month") ? 1 : 2;
            List<Map.Entry<String, int[]>> list = new ArrayList<>(sums.entrySet());
            list.removeIf(e -> e.getValue()[key] == 0);
            list.sort((a, b) -> b.getValue()[key] - a.getValue()[key]);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, int[]> e : list)
                rows.add(obj("id", creator + ":" + e.getKey(), "userKey", e.getKey(), "weekly", e.getValue()[0],
                    "monthly", e.getValue()[1], "alltime", e.getValue()[2], "updatedAt", Store.iso(now)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ranking", Store.page(rows, c.q("startCursor"), 30, out, "nextPageCursor"));
            return out;
        });
    }
}
