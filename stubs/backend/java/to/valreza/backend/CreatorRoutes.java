/*
 * The backend stand-in's creator endpoints: the onboarding checklist (profile, welcome message,
 * membership plan, first post, each read from what the creator has done), its suggestions and a
 * plan drafted from the chosen rewards, the application to become a creator (kept as "pending":
 * the identity review can't be had here, only a test approves it with Store.makeCreator), and the
 * explore list of fans ordered by hearts spent or by newest.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CreatorRoutes {
    static final String[][] REWARDS = {{"posts", "Members-only posts"}, {"dm", "Direct messages"}, {"media", "Photo and video sets"}};
    static final String[][] POST_NUMBERS = {{"4", "About one post a week"}, {"8", "About two posts a week"}, {"30", "A post every day"}};

    /** The exchange rate this server is configured with. */
    static final double KRW_PER_USD = 1350.0;
    /** What a gold (an earned heart) pays out. */
    static final double USD_PER_GOLD = 0.01;

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "user/onboarding/state", c -> {
            Map<String, Object> state = state(st, creator(c));
            return obj("allFinished", !state.containsValue(false), "state", state);
        });
        s.on("GET", "user/onboarding/profile", c -> obj("state", state(st, creator(c)).get("profile"),
            "example", obj("introducingText", "Hi, I'm " + c.me().displayName + ". Follow me for my latest posts!")));
        s.on("GET", "user/onboarding/welcome-message", c -> obj("state", state(st, creator(c)).get("welcomeMessage"),
            "example", obj("message", "Thanks for following me, " + "I'm glad you're here!")));
        s.on("GET", "user/onboarding/membership-plan/info", c -> {
            List<Object> rewards = new ArrayList<>(), posts = new ArrayList<>();
            for (int i = 0; i < REWARDS.length; i++)
                rewards.add(obj("id", REWARDS[i][0], "title", REWARDS[i][1], "required", i == 0, "recommended", i < 2));
            for (String[] p : POST_NUMBERS) posts.add(obj("id", p[0], "title", p[1]));
            return obj("state", state(st, creator(c)).get("membershipPlan"), "rewards", rewards, "postNumberOptions", posts,
                "initialSelectedPostNumberOptionId", POST_NUMBERS[0][0]);
        });
        s.on("GET", "user/onboarding/membership-plan/example", c -> {
            creator(c);
            List<String> chosen = List.of(String.valueOf(c.q("selectedRewards")).split(","));
            int postsPerMonth = Integer.parseInt(c.q("selectedPostNumberOption") == null ? "4" : c.q("selectedPostNumberOption"));
            double price = Math.min(50, 2.99 + postsPerMonth * 0.25 + (chosen.contains("dm") ? 2 : 0) + (chosen.contains("media") ? 3 : 0));
            price = Math.round(price * 100) / 100.0;
            StringBuilder desc = new StringBuilder();
            for (String[] r : REWARDS) if (chosen.contains(r[0])) desc.append("- ").append(r[1]).append('\n');
            return obj("priceUpperLimit", 50.0, "priceLowerLimit", 0.99, "recommendedPrice", List.of(price, Math.round(price * 150) / 100.0),
                "example", obj("title", "Membership", "price", price, "state", "enabled", "description", desc.toString().trim(),
                    "options", obj("allowDM", chosen.contains("dm")), "mainCurrency", "usd"));
        });
        s.on("GET", "user/onboarding/{type}/hot-creators", c -> {
            Store.User me = c.me();
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : st.users.values()) if (!u.deleted && u.userType.equals("celebrity") && !u.uid.equals(me.uid)) list.add(u);
            list.sort((a, b) -> st.followers(b.uid).size() - st.followers(a.uid).size());
            List<Object> users = new ArrayList<>();
            for (Store.User u : list.subList(0, Math.min(10, list.size()))) users.add(st.profile(u));
            return obj("users", users);
        });

        // revenue: hearts received per day over the chosen range, in US dollars as the app reads it
        s.on("GET", "payment/celeb-daily-revenue-query-params", c -> obj("rangeType", List.of(
            obj("value", "7d", "title", "Last 7 days"), obj("value", "30d", "title", "Last 30 days"), obj("value", "90d", "title", "Last 90 days"))));
        s.on("GET", "payment/celeb-daily-revenue", c -> {
            Store.User me = creator(c);
            int days = Integer.parseInt(String.valueOf(c.q("rangeType")).replaceAll("[^0-9]", "").isEmpty() ? "7"
                : String.valueOf(c.q("rangeType")).replaceAll("[^0-9]", ""));
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            Map<String, Double> perDay = new LinkedHashMap<>();
            for (int i = days - 1; i >= 0; i--) perDay.put(today.minusDays(i).toString(), 0.0);
            double total = 0;
            for (Object[] e : st.spent) {
                String day = java.time.Instant.ofEpochMilli((Long) e[3]).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
                if (me.uid.equals(e[1]) && perDay.containsKey(day)) {
                    perDay.merge(day, (Integer) e[2] * USD_PER_GOLD, Double::sum);
                    total += (Integer) e[2] * USD_PER_GOLD;
                }
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, Double> d : perDay.entrySet()) data.add(obj("x", d.getKey(), "y", d.getValue()));
            return obj("totalRevenue", total, "datasets", List.of(obj("timeZone", "UTC", "data", data)));
        });
        // paid calls: the creator's settings per call type (the calls themselves need Agora)
        BackendServer.Handler callConfig = c -> {
            Store.User me = c.me();
            String key = "liveCall:" + (c.p("type") == null ? "video" : c.p("type"));
            if (c.body != null) me.settings.put(key, new LinkedHashMap<>(c.b()));
            Object saved = me.settings.get(key);
            return saved != null ? saved : obj("noticeText", "", "showNotice", true, "minMinutes", 1, "state", "unavailable");
        };
        s.on("GET", "live-call/config", callConfig);
        s.on("GET", "live-call/config/{type}", callConfig);
        s.on("POST", "live-call/config", callConfig);
        s.on("POST", "live-call/config/{type}", callConfig);
        // payouts: no bank or PayPal service is real here. The payout details the creator saves and
        // each request are recorded (Store.withdrawInfo, Store.withdrawals); a request pays out the
        // whole balance, the hearts the creator has earned, as gold.
        s.on("GET", "withdraw/balance", c -> {
            Store.User me = creator(c);
            float usd = (float) (me.hearts * USD_PER_GOLD);
            Map<String, Object> source = obj("commissionRate", 0, "amount", me.hearts, "commission", 0, "amountInUsd", usd,
                "withdrawAmountInTargetCurrency", usd);
            Map<String, Object> none = obj("commissionRate", 0, "amount", 0, "commission", 0, "amountInUsd", 0, "withdrawAmountInTargetCurrency", 0);
            return obj("withdrawableAmount", obj("subscriptionGoldEnabled", false, "gold", me.hearts, "subscriptionGold", 0,
                "commission", 0, "withdrawAmount", usd, "currency", "usd", "targetCurrency", "USD", "cashUnit", USD_PER_GOLD, "goldUnit", 1,
                "payoutPolicyBodyText", "Payouts are made once a month.", "payoutPolicyFooterText", "",
                "withdraw", obj("gold", source, "subscriptionGold", none, "usd", usd, "usdCommission", 0, "storeUsd", 0, "storeUsdCommission", 0),
                "withdrawAmountInTargetCurrency", usd, "totalPayoutAmountInTargetCurrency", usd), "wallet", st.wallet(me));
        });
        s.on("GET", "withdraw/personal-info", c -> {
            Map<String, Object> info = st.withdrawInfo.get(creator(c).uid);
            return obj("personalInfo", info, "hasValidPersonalInfo", info != null, "withdrawBankType", bankType(c.me()));
        });
        s.on("POST", "withdraw/personal-info", c -> {
            Store.User me = creator(c);
            Map<String, Object> info = new LinkedHashMap<>(c.b());
            info.put("userKey", me.uid);
            st.withdrawInfo.put(me.uid, info);
            return null;
        });
        s.on("GET", "withdraw/check-v2", c -> {
            Store.User me = creator(c);
            Map<String, Object> info = st.withdrawInfo.get(me.uid);
            // a creator in Korea who can't withdraw yet is shown the guide to withdrawing to a Korean bank
            if (info == null || me.hearts <= 0)
                return obj("withdrawable", false, "withdrawBankType", bankType(me), "showNiumAlert", bankType(me).equals("southKorea"));
            return obj("withdrawable", true, "personalInfo", info, "bankInformation", KR_BANKS.get(info.get("bank")));
        });
        s.on("POST", "withdraw/request", c -> {
            Store.User me = creator(c);
            Map<String, Object> info = st.withdrawInfo.get(me.uid);
            if (info == null || me.hearts <= 0) throw error(400, "NotWithdrawable", "no payout details or nothing to pay out");
            st.withdrawals.add(obj("uid", me.uid, "gold", me.hearts, "usd", me.hearts * USD_PER_GOLD, "personalInfo", info,
                "state", "requested", "createdAt", iso(st.now())));
            me.hearts = 0;
            return obj();
        });
        s.on("GET", "withdraw/balance/pending", c -> {
            int gold = RouletteRoutes.pendingGold(st, creator(c).uid);
            return obj("pendingStoreUsd", 0.0, "pendingGold", (double) gold, "totalPendingUsd", gold * USD_PER_GOLD);
        });
        s.on("GET", "withdraw/bank-informations", c -> {
            c.me();
            return obj("bankInformations", "KR".equalsIgnoreCase(c.q("county")) ? new ArrayList<>(KR_BANKS.values()) : List.of());
        });
        s.on("GET", "settings/exchange-rate", c -> obj("krwPerUsd", KRW_PER_USD, "usdPerKrw", 1 / KRW_PER_USD));

        // applying to become a creator
        s.on("GET", "user/apply-usertype-switch/prepare", c -> {
            c.me();
            return obj("useAgency", false);
        });
        s.on("POST", "user/apply-usertype-switch/validate", c -> {
            Store.User me = c.me();
            String username = c.s("username");
            for (Store.User u : st.users.values())
                if (username != null && !u.uid.equals(me.uid) && username.equalsIgnoreCase(u.username))
                    throw error(409, "UsernameAlreadyInUse", "username taken");
            if (username == null || c.s("name") == null || c.s("birthDay") == null) throw error(400, "ValidationError", "missing fields");
            return obj("status", "valid");
        });
        s.on("POST", "user/apply-usertype-switch", c -> {
            Store.User me = c.me();
            long t = st.now();
            Map<String, Object> app = st.applications.computeIfAbsent(me.uid, k -> obj("createdAt", iso(t)));
            app.putAll(obj("uid", me.uid, "username", c.s("username"), "name", c.s("name"), "gender", c.s("gender"),
                "locale", me.locale == null ? "en" : me.locale, "userType", "celebrity", "agencyCode", c.s("agencyCode"),
                "applicationStatus", "draft", "updatedAt", iso(t)));
            return null;
        });
        s.on("POST", "user/apply-usertype-switch/submit", c -> {
            Map<String, Object> app = st.applications.get(c.me().uid);
            if (app == null) throw error(400, "ValidationError", "fill in the application first");
            app.put("accSnsList", c.b().get("accSnsList"));
            app.put("applicationStatus", "pending");
            app.put("updatedAt", iso(st.now()));
            return obj("status", "pending");
        });

        // explore: fans, by hearts spent (rank) or newest
        s.on("GET", "user/explore/region-type-list", c -> obj("translatedRegionTypeList",
            List.of(obj("text", "All", "type", "all"), obj("text", "Korea", "type", "kr"), obj("text", "Other countries", "type", "global"))));
        s.on("GET", "user/explore/fans-list", c -> {
            c.me();
            List<String> regions = c.query.getOrDefault("regionTypeList", List.of("all"));
            Map<String, Integer> hearts = new LinkedHashMap<>();
            for (Object[] e : st.spent) hearts.merge((String) e[0], (Integer) e[2], Integer::sum);
            List<Store.User> fans = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                boolean kr = "KR".equalsIgnoreCase(u.country);
                if (!u.deleted && u.userType.equals("fan")
                    && (regions.contains("all") || regions.contains("kr") && kr || regions.contains("global") && !kr)) fans.add(u);
            }
            if ("createdAt".equals(c.q("order"))) fans.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            else fans.sort((a, b) -> hearts.getOrDefault(b.uid, 0) - hearts.getOrDefault(a.uid, 0));
            List<Object> rows = new ArrayList<>();
            for (Store.User u : fans)
                rows.add(obj("uid", u.uid, "displayName", u.displayName, "username", u.username, "profileUrl", st.profileUrl(u),
                    "hearts", hearts.getOrDefault(u.uid, 0), "deleted", false));
            Map<String, Object> out = new LinkedHashMap<>();
            int limit = c.q("limit") == null ? 20 : Integer.parseInt(c.q("limit"));
            out.put("users", Store.page(rows, c.q("cursor"), limit, out, "nextPageCursor"));
            return out;
        });
    }

    /** The banks a creator in Korea can be paid out to, by id (their Korean bank codes). */
    static final Map<String, Map<String, Object>> KR_BANKS = new LinkedHashMap<>();
    static {
        String[][] banks = {{"004", "KB Kookmin Bank"}, {"088", "Shinhan Bank"}, {"020", "Woori Bank"}, {"081", "Hana Bank"},
            {"011", "NongHyup Bank"}, {"003", "Industrial Bank of Korea"}, {"090", "Kakao Bank"}, {"092", "Toss Bank"}};
        for (String[] b : banks) KR_BANKS.put(b[0], obj("id", b[0], "name", b[1], "country", "KR"));
    }

    /** How a creator is paid out: to a Korean bank in Korea (as the currency follows the country), else by PayPal. */
    static String bankType(Store.User u) {
        return "KR".equalsIgnoreCase(u.country) ? "southKorea" : "paypal";
    }

    static Store.User creator(BackendServer.Call c) {
        Store.User me = c.me();
        if (!me.userType.equals("celebrity")) throw error(403, "NotCreator", "for creators only");
        return me;
    }

    /** The onboarding checklist, each step read from the creator's own data. */
    static Map<String, Object> state(Store st, Store.User u) {
        boolean plan = false, post = false;
        for (Map<String, Object> p : st.plans.values()) plan |= u.uid.equals(p.get("uid")) && !"deleted".equals(p.get("state"));
        for (Store.Post p : st.posts.values()) post |= u.uid.equals(p.author) && !p.deleted;
        return obj("profile", u.profilePath != null && !u.description.isEmpty(), "welcomeMessage", u.welcomeMsg != null,
            "membershipPlan", plan, "post", post);
    }
}
