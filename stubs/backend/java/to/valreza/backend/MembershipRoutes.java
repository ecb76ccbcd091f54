/*
 * The backend stand-in's memberships (the "subscribe" region): creators' membership plans (made,
 * edited and deleted by their owner), the subscriptions of fans to them, counts and lists for both
 * sides, and the store lists of creators. A subscription is paid by card, which can't be had here:
 * subscribe-membership answers that no payment method is saved, so no fan subscribes unless a test
 * calls Store.subscribe. Store products are made on the studio web pages, so store lists stay empty.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MembershipRoutes {

    /** Taiwan dollars per US dollar, the rate plan prices are shown in twd at. */
    static final double TWD_PER_USD = 32.0;

    static void register(BackendServer s) {
        Store st = s.store;

        BackendServer.Handler upsert = c -> {
            Store.User me = c.me();
            if (!me.userType.equals("celebrity")) throw error(403, "NotCreator", "only creators have plans");
            Map<String, Object> plan = c.p("id") == null ? null : st.plans.get(c.p("id"));
            long t = st.now();
            if (plan == null) {
                if (c.p("id") != null) throw error(404, "MembershipNotFound", "no such plan");
                plan = obj("id", "m" + st.newId(8), "uid", me.uid, "createdOn", iso(t));
                st.plans.put((String) plan.get("id"), plan);
            } else if (!me.uid.equals(plan.get("uid"))) {
                throw error(403, "Forbidden", "not your plan");
            }
            if (c.s("title") != null) plan.put("title", c.s("title"));
            if (c.s("description") != null) plan.put("description", c.s("description"));
            if (c.b().get("options") != null) plan.put("options", c.b().get("options"));
            String currency = c.s("mainCurrency") != null ? c.s("mainCurrency") : (String) plan.getOrDefault("mainCurrency", "usd");
            plan.put("mainCurrency", currency);
            if (c.b().get("price") instanceof Number) {
                double price = ((Number) c.b().get("price")).doubleValue();
                Object old = plan.get("priceInFiat") == null ? null : ((Map<?, ?>) plan.get("priceInFiat")).get(currency);
                if (old instanceof Double && price > (Double) old) plan.put("_raisedAt", t);
                // The plan's price in each currency the app shows (usd, krw, twd), the main one as given.
                double usd = currency.equals("krw") ? price / CreatorRoutes.KRW_PER_USD : currency.equals("twd") ? price / TWD_PER_USD : price;
                Map<String, Object> fiat = obj("usd", Math.round(usd * 100) / 100.0, "krw", (double) Math.round(usd * CreatorRoutes.KRW_PER_USD),
                    "twd", (double) Math.round(usd * TWD_PER_USD));
                fiat.put(currency, price);
                plan.put("priceInFiat", fiat);
            }
            String state = c.s("state") == null ? "enabled" : c.s("state");
            if (!state.equals(plan.get("state")))
                plan.put(state.equals("enabled") ? "lastEnabledOn" : state.equals("disabled") ? "lastDisabledOn" : "lastDeletedOn", iso(t));
            plan.put("state", state);
            plan.put("updatedOn", iso(t));
            return obj("membership", plan);
        };
        s.on("POST", "subscription/create-membership", upsert);
        s.on("POST", "subscription/upsert-membership/{id}", upsert);
        s.on("GET", "subscription/{uid}/memberships", c -> {
            String uid = st.user(c.p("uid")).uid;
            boolean owner = uid.equals(c.me().uid);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.plans.values())
                if (uid.equals(p.get("uid")) && (owner ? !"deleted".equals(p.get("state")) : "enabled".equals(p.get("state")))) out.add(p);
            return obj("memberships", out, "additionalDataTypes", new ArrayList<>(st.users.get(uid).additionalDataTypes));
        });
        s.on("GET", "subscription/membership/{id}", c -> obj("membership", plan(st, c.p("id"))));
        s.on("GET", "subscription/{uid}/membership/{id}", c -> {
            // the plan with what it opens: the creator's posts and store products that name it
            Map<String, Object> plan = new LinkedHashMap<>(plan(st, c.p("id")));
            int posts = 0, products = 0;
            for (Store.Post p : st.posts.values()) if (!p.deleted && plan.get("id").equals(p.lowerLimitMembershipId)) posts++;
            for (Map<String, Object> p : st.storeProducts.values())
                if (p.get("lowerLimitMembership") instanceof Map && plan.get("id").equals(((Map<?, ?>) p.get("lowerLimitMembership")).get("id"))) products++;
            plan.put("benefit", obj("unlockingPosts", posts, "unlockingStoreProducts", products));
            return obj("membership", plan);
        });
        s.on("POST", "subscription/subscribe-membership/{id}", c -> {
            plan(st, c.p("id"));
            c.me();
            throw error(402, "NoPaymentMethod", "no saved payment method");
        });
        // what a fan gives a creator for a plan's rewards (an email, a home address), kept per creator
        s.on("GET", "subscription/{uid}/additional-data/homeAddress", c ->
            obj("homeAddress", c.me().settings.get("additional:" + c.p("uid") + ":homeAddress")));
        s.on("POST", "subscription/{uid}/additional-data/homeAddress", c -> {
            c.me().settings.put("additional:" + c.p("uid") + ":homeAddress", c.b().get("data"));
            return obj("homeAddress", c.b().get("data"));
        });
        s.on("GET", "subscription/{uid}/additional-data/{type}", c ->
            obj(c.p("type"), c.me().settings.get("additional:" + c.p("uid") + ":" + c.p("type"))));
        s.on("POST", "subscription/{uid}/additional-data/{type}", c -> {
            c.me().settings.put("additional:" + c.p("uid") + ":" + c.p("type"), c.s("data"));
            return obj(c.p("type"), c.s("data"));
        });
        BackendServer.Handler noCards = c -> {
            c.me();
            throw error(503, "PaymentUnavailable", "card payments (Stripe, Payple) can't be had here");
        };
        s.on("POST", "payment/stripe-create-setup-intent", noCards);
        s.on("POST", "payment/stripe-card-save", noCards);
        s.on("POST", "payment/payple-card-save", noCards);
        s.on("DELETE", "payment/delete-card/{id}", c -> {
            Map<String, Object> card = st.savedCards.get(c.p("id"));
            if (card == null || !c.me().uid.equals(card.get("uid"))) throw error(404, "PaymentMethodNotFound", "no such card");
            st.savedCards.remove(c.p("id"));
            return obj("success", true);
        });
        s.on("GET", "payment/saved-cards", c -> {
            Store.User me = c.me();
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> card : st.savedCards.values()) if (me.uid.equals(card.get("uid"))) cards.add(card);
            return obj("needCertification", true, "paymentMethods", cards);
        });

        s.on("GET", "subscription/subscriptions", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> sub : st.subscriptions) {
                if (!me.uid.equals(sub.get("uid")) || c.q("onlyExpired") != null && "true".equals(c.q("onlyExpired")) != expired(sub)) continue;
                Map<String, Object> row = new LinkedHashMap<>(sub);
                Store.User creator = st.users.get((String) sub.get("celebUid"));
                row.put("celeb", obj("uid", creator.uid, "name", creator.displayName, "username", creator.username,
                    "userType", creator.userType, "profileUrl", st.profileUrl(creator)));
                row.put("membership", st.plans.get((String) sub.get("membershipId")));
                row.put("paidByOnetimePaymentMethod", false);
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subscriptions", Store.page(rows, c.q("cursor"), 30, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "subscription/will-expire", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            long soon = System.currentTimeMillis() + 7 * Store.DAY;
            for (Map<String, Object> sub : st.subscriptions)
                if (me.uid.equals(sub.get("uid")) && (Long) sub.get("_expires") < soon) rows.add(clean(sub));
            return obj("subscriptions", rows);
        });
        s.on("GET", "subscription/first-subscription", c -> {
            Store.User me = c.me();
            boolean any = false;
            for (Map<String, Object> sub : st.subscriptions) any |= me.uid.equals(sub.get("uid"));
            return obj("isSubscribed", any);
        });
        s.on("GET", "subscription/subscriber-uids", c -> obj("subscribers", "true".equals(c.q("willBeExpiredGroup"))
            ? st.noticeRecipients(c.me(), "subscriber-will-be-expired") : subscribers(st, c.me().uid)));
        s.on("GET", "subscription/subscribers-count", c -> {
            if (!"true".equals(c.q("onlyExpired"))) return obj("subscribersCount", subscribers(st, c.me().uid).size());
            int n = 0;
            for (Map<String, Object> sub : st.subscriptions) n += c.me().uid.equals(sub.get("celebUid")) && expired(sub) ? 1 : 0;
            return obj("subscribersCount", n);
        });
        s.on("GET", "subscription/subscribers-count/{uid}", c -> obj("subscribersCount", subscribers(st, c.p("uid")).size()));
        s.on("GET", "subscription/subscriptions-count/{uid}", c -> {
            int n = 0;
            for (Map<String, Object> sub : st.subscriptions)
                n += c.p("uid").equals(sub.get("uid")) && (c.q("onlyExpired") == null || "true".equals(c.q("onlyExpired")) == expired(sub)) ? 1 : 0;
            return obj("subscriptionsCount", n);
        });
        s.on("GET", "subscription/subscribers-count-by-membership", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String id : String.valueOf(c.q("membershipIds")).split(",")) {
                int n = 0;
                for (Map<String, Object> sub : st.subscriptions) n += id.equals(sub.get("membershipId")) ? 1 : 0;
                out.put(id, n);
            }
            return obj("subscribersCountByMemberships", out);
        });
        BackendServer.Handler mySubscribers = c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> sub : st.subscriptions) {
                if (!me.uid.equals(sub.get("celebUid")) || c.p("id") != null && !c.p("id").equals(sub.get("membershipId"))
                    || c.q("onlyExpired") != null && "true".equals(c.q("onlyExpired")) != expired(sub)) continue;
                Store.User fan = st.users.get((String) sub.get("uid"));
                rows.add(obj("user", obj("uid", fan.uid, "name", fan.displayName, "username", fan.username,
                        "userType", fan.userType, "profileUrl", st.profileUrl(fan)),
                    "membership", st.plans.get((String) sub.get("membershipId")), "subscribedPrice", sub.get("subscribedPrice"),
                    "subscribedCurrency", sub.get("subscribedCurrency"), "createdOn", sub.get("subscribedFrom"),
                    "renewedOn", sub.get("renewedOn"), "expiresOn", sub.get("expiresOn"), "rankingScore", null));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subscriptions", Store.page(rows, c.q("cursor"), 50, out, "nextPageCursor"));
            return out;
        };
        s.on("GET", "subscription/subscribers", mySubscribers);
        s.on("GET", "subscription/subscribers-by-membership/{id}", mySubscribers);
        s.on("GET", "subscription/has-subscription-will-price-increase", c -> {
            Store.User me = c.me();
            for (Map<String, Object> sub : st.subscriptions) {
                Map<String, Object> plan = st.plans.get((String) sub.get("membershipId"));
                if (me.uid.equals(sub.get("uid")) && "subscribed".equals(sub.get("state")) && plan.get("_raisedAt") != null
                    && (Long) plan.get("_raisedAt") > java.time.Instant.parse((String) sub.get("renewedOn")).toEpochMilli())
                    return obj("showNotice", true, "migrationDate", sub.get("expiresOn"));
            }
            return obj("showNotice", false, "migrationDate", iso(System.currentTimeMillis()));
        });
        s.on("GET", "subscription/subscribers/{uid}", c -> {
            List<Object> rows = new ArrayList<>();
            for (String uid : subscribers(st, c.p("uid"))) {
                Store.User fan = st.users.get(uid);
                rows.add(obj("uid", fan.uid, "name", fan.displayName, "userType", fan.userType,
                    "profileUrl", st.profileUrl(fan), "description", fan.description));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("users", Store.page(rows, c.q("cursor"), 500, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "subscription/{uid}", c -> {
            Map<String, Object> sub = st.subscription(c.me().uid, c.p("uid"));
            if (sub == null) return obj("subscription", null);
            Map<String, Object> m = clean(sub);
            m.put("membership", st.plans.get((String) sub.get("membershipId")));
            return obj("subscription", m);
        });
        s.on("DELETE", "subscription/{uid}", c -> {
            Map<String, Object> sub = st.subscription(c.me().uid, c.p("uid"));
            if (sub == null) throw error(404, "SubscriptionNotFound", "not subscribed");
            sub.put("state", "unsubscribed");
            return obj("subscription", clean(sub));
        });
        s.on("GET", "celeb/relation/{uid}", c -> {
            Store.User me = c.me();
            Map<String, Object> sub = st.subscription(me.uid, c.p("uid"));
            return obj("isFollowing", me.following.contains(c.p("uid")), "subscription", sub == null ? null : clean(sub));
        });

        s.on("GET", "store/get-published-products/{uid}", c -> {
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> p : st.storeProducts.values())
                if (c.p("uid").equals(p.get("uid")) && "published".equals(p.get("status"))) products.add(p);
            return obj("products", products);
        });
        s.on("GET", "store/purchased-products", c -> {
            Store.User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Map<String, Object>>> e : st.storePurchases.entrySet())
                if (e.getValue().containsKey(me.uid)) rows.add(st.storeProducts.get(e.getKey()));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("products", Store.page(rows, c.q("cursor"), 20, out, "nextPageCursor"));
            return out;
        });
    }

    static Map<String, Object> plan(Store st, String id) {
        Map<String, Object> p = st.plans.get(id);
        if (p == null || "deleted".equals(p.get("state"))) throw error(404, "MembershipNotFound", "no such plan");
        return p;
    }

    /** Uids of the fans whose subscription to the creator is live. */
    static List<String> subscribers(Store st, String creator) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> sub : st.subscriptions)
            if (creator.equals(sub.get("celebUid")) && "subscribed".equals(sub.get("state"))) out.add((String) sub.get("uid"));
        return out;
    }

    /** A subscription past its paid time (or marked expired): onlyExpired=true lists only these, false none of them. */
    static boolean expired(Map<String, Object> sub) {
        return "expired".equals(sub.get("state")) || (Long) sub.get("_expires") < System.currentTimeMillis();
    }

    static Map<String, Object> clean(Map<String, Object> sub) {
        Map<String, Object> m = new LinkedHashMap<>(sub);
        m.remove("_expires");
        return m;
    }
}
