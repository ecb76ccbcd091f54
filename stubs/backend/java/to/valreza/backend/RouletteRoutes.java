/*
 * The backend stand-in's roulettes, the part a server does: a creator's roulette (made on the
 * studio web page, here by Store.createRoulette), its win history, and a play: the fan pays the
 * price in hearts to the creator, a reward is drawn by the rewards' odds (out of 100,000, sold-out
 * rewards left out), the win is recorded and the roulette's counts go up. A creator can't play
 * their own roulette; a roulette whose rewards are all gone answers SoldoutRouletteError.
 * Each win waits for the fan's purchase confirmation (confirm, delay or stop the automatic one)
 * and for the creator's part: a shipping invoice for a reward marked "needShipping", the sent
 * state for another custom reward. The payment history rows of the play show both (decorate).
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RouletteRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "roulette/get-roulette-by-user/{uid}", c -> {
            c.me();
            String uid = st.user(c.p("uid")).uid;
            Map<String, Object> last = null;
            for (Map<String, Object> r : st.roulettes.values()) if (uid.equals(r.get("uid"))) last = r;
            return obj("roulette", last);
        });
        s.on("GET", "roulette/rewards", c -> {
            c.me();
            List<String> ids = c.query.getOrDefault("rewardIds", new ArrayList<>());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : st.roulettes.values())
                for (Map<String, Object> w : rewards(r))
                    if (ids.contains(w.get("id")))
                        out.add(obj("id", w.get("id"), "uid", w.get("uid"), "rouletteId", w.get("rouletteId"), "title", w.get("title")));
            return obj("rouletteRewards", out);
        });
        s.on("GET", "roulette/win-histories/{rouletteId}", c -> {
            c.me();
            String id = roulette(st, c.p("rouletteId")).get("id").toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = st.rouletteWins.size() - 1; i >= 0; i--)
                if (id.equals(st.rouletteWins.get(i).get("rouletteId"))) rows.add(st.rouletteWins.get(i));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rouletteWinHistories", Store.page(rows, c.q("startCursor"), 30, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "roulette/my-win-histories", c -> {
            Store.User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = st.rouletteWins.size() - 1; i >= 0; i--)
                if (me.uid.equals(st.rouletteWins.get(i).get("uid"))) rows.add(st.rouletteWins.get(i));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rouletteWinHistories", Store.page(rows, c.q("cursor"), 10, out, "nextPageCursor"));
            return out;
        });
        s.on("GET", "roulette/{rouletteId}", c -> {
            c.me();
            return obj("roulette", roulette(st, c.p("rouletteId")));
        });
        s.on("POST", "roulette/play/{rouletteId}", c -> {
            Store.User me = c.me();
            Map<String, Object> r = roulette(st, c.p("rouletteId"));
            String owner = (String) r.get("uid");
            if (me.uid.equals(owner)) throw error(400, "OwnerCannotPlay", "you can't play your own roulette");
            if (st.blockedBetween(me.uid, owner)) throw error(403, "Blocked", "blocked");
            List<Map<String, Object>> left = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> w : rewards(r)) {
                if (soldOut(w)) continue;
                left.add(w);
                total += (Integer) w.get("ratio");
            }
            if (left.isEmpty() || total <= 0) {
                r.put("soldout", true);
                throw error(400, "SoldoutRouletteError", "every reward of this roulette is gone");
            }
            int price = (Integer) r.get("price");
            st.pay(me, owner, price, "roulette");
            String paymentId = (String) st.spent.get(st.spent.size() - 1)[5];
            int pick = RANDOM.nextInt(total);
            Map<String, Object> won = left.get(left.size() - 1);
            for (Map<String, Object> w : left) {
                pick -= (Integer) w.get("ratio");
                if (pick < 0) {
                    won = w;
                    break;
                }
            }
            won.put("winCount", (Integer) won.get("winCount") + 1);
            r.put("participatedNumber", (Integer) r.get("participatedNumber") + 1);
            r.put("totalEarns", (Integer) r.get("totalEarns") + price);
            r.put("modifiedOn", iso(st.now()));
            String winId = "rw" + st.newId(8);
            long now = st.now();
            st.rouletteWins.add(obj("id", winId, "createdOn", r.get("modifiedOn"), "rouletteRewardId", won.get("id"),
                "rouletteId", r.get("id"), "rouletteOwnerUid", owner, "uid", me.uid, "paymentHistoryId", paymentId,
                "title", won.get("title"), "price", price, "needShipping", Boolean.TRUE.equals(won.get("needShipping")),
                "state", "preparingReward", "shippingInvoice", null,
                "purchaseConfirmation", obj("id", "pc" + st.newId(8), "entityType", "rouletteWinHistory", "entityId", winId,
                    "uid", me.uid, "celebUid", owner, "createdAt", iso(now), "updatedAt", iso(now), "confirmed", false,
                    "shipped", false, "delayRequestedAutoConfirmation", false, "stopRequestedAutoConfirmation", false,
                    "autoWillBeConfirmedAt", iso(now + AUTO_CONFIRM_MS))));
            return obj("rouletteReward", won, "roulette", r);
        });

        // the creator's part of a win: the shipping invoice, or the custom reward's sent state
        s.on("PUT", "studio/roulette/win-history/{id}/shipping-data", c -> {
            Map<String, Object> w = ownWin(st, c);
            Map<String, Object> in = (Map<String, Object>) c.b().get("shippingInvoice");
            String code = in == null ? null : (String) in.get("logisticsServiceCompany");
            String number = in == null ? null : (String) in.get("numberOfInvoice");
            String name = MiscRoutes.carrierName(code);
            if (name == null || number == null || number.isBlank()) throw error(400, "InvalidShippingInvoice", "unknown carrier or no invoice number");
            w.put("shippingInvoice", obj("numberOfInvoice", number, "logisticsServiceCompany", code, "logisticsServiceCompanyName", name));
            Map<String, Object> pc = confirmation(w);
            pc.put("shipped", true);
            pc.put("shippedAt", iso(st.now()));
            pc.put("updatedAt", pc.get("shippedAt"));
            return null;
        });
        s.on("POST", "studio/roulette/win-history/{id}/state", c -> {
            Map<String, Object> w = ownWin(st, c);
            String state = c.s("state");
            if (!"sent".equals(state) && !"preparingReward".equals(state)) throw error(400, "InvalidState", "unknown state");
            w.put("state", state);
            return null;
        });

        // the fan's part: confirm receipt, or delay or stop the automatic confirmation
        s.on("PUT", "purchase-confirmation/{id}/confirm", c -> {
            Map<String, Object> pc = fansConfirmation(st, c);
            pc.put("confirmed", true);
            pc.put("confirmedAt", iso(st.now()));
            pc.put("updatedAt", pc.get("confirmedAt"));
            return obj("purchaseConfirmation", pc);
        });
        s.on("PUT", "purchase-confirmation/{id}/delay-auto-confirm", c -> {
            Map<String, Object> pc = fansConfirmation(st, c);
            if (Boolean.TRUE.equals(pc.get("delayRequestedAutoConfirmation"))) throw error(400, "AlreadyDelayed", "already delayed once");
            pc.put("delayRequestedAutoConfirmation", true);
            pc.put("delayRequestedAutoConfirmationAt", iso(st.now()));
            pc.put("autoWillBeConfirmedAt", iso(java.time.Instant.parse((String) pc.get("autoWillBeConfirmedAt")).toEpochMilli() + AUTO_CONFIRM_MS));
            pc.put("updatedAt", pc.get("delayRequestedAutoConfirmationAt"));
            return null;
        });
        s.on("PUT", "purchase-confirmation/{id}/stop-auto-confirm", c -> {
            Map<String, Object> pc = fansConfirmation(st, c);
            pc.put("stopRequestedAutoConfirmation", true);
            pc.put("stopRequestedAutoConfirmationAt", iso(st.now()));
            pc.put("stopRequestedAutoConfirmationReason", c.s("reason"));
            pc.put("updatedAt", pc.get("stopRequestedAutoConfirmationAt"));
            return obj("purchaseConfirmation", pc);
        });
    }

    /** A purchase is confirmed by itself a week after the win (a week more when the fan delays it). */
    static final long AUTO_CONFIRM_MS = 7L * 24 * 3600 * 1000;

    @SuppressWarnings("unchecked")
    static Map<String, Object> confirmation(Map<String, Object> win) {
        return (Map<String, Object>) win.get("purchaseConfirmation");
    }

    /** The caller's own roulette's win named by the path. */
    static Map<String, Object> ownWin(Store st, BackendServer.Call c) {
        Store.User me = c.me();
        for (Map<String, Object> w : st.rouletteWins)
            if (w.get("id").equals(c.p("id")) && me.uid.equals(w.get("rouletteOwnerUid"))) return w;
        throw error(404, "RouletteWinHistoryNotFound", "no such win of your roulette");
    }

    /** The caller's own purchase confirmation named by the path, not yet confirmed. */
    static Map<String, Object> fansConfirmation(Store st, BackendServer.Call c) {
        Store.User me = c.me();
        for (Map<String, Object> w : st.rouletteWins) {
            Map<String, Object> pc = confirmation(w);
            if (pc == null || !pc.get("id").equals(c.p("id")) || !me.uid.equals(pc.get("uid"))) continue;
            if (Boolean.TRUE.equals(pc.get("confirmed"))) throw error(400, "AlreadyConfirmed", "already confirmed");
            return pc;
        }
        throw error(404, "PurchaseConfirmationNotFound", "no such purchase confirmation");
    }

    /**
     * Adds to a payment history row what a roulette win behind it holds: the reward, its purchase
     * confirmation, its shipping or sent state, and the button of whoever has to act (the creator
     * on the gold side; the fan on the heart side once it is shipped or sent, until confirmed).
     */
    static void decorate(Store st, Map<String, Object> row, boolean gold) {
        Map<String, Object> w = null;
        for (Map<String, Object> x : st.rouletteWins) if (row.get("id").equals(x.get("paymentHistoryId"))) w = x;
        if (w == null) return;
        Map<String, Object> pc = confirmation(w);
        boolean shipping = (Boolean) w.get("needShipping");
        boolean confirmed = (Boolean) pc.get("confirmed");
        Object invoice = w.get("shippingInvoice");
        row.put("title", w.get("title"));
        row.put("rouletteId", w.get("rouletteId"));
        row.put("rouletteWinHistoryId", w.get("id"));
        row.put("rouletteRewardNeedShipping", shipping);
        row.put("purchaseConfirmation", pc);
        row.put("leftTopStatusLabel", obj("type", confirmed ? "done" : "pending", "text", confirmed ? "Receipt confirmed" : "Waiting for receipt"));
        if (shipping) row.put("shippingInfo", obj("entityType", "rouletteWinHistory", "entityId", w.get("id"), "shippingInvoice", invoice, "shipped", invoice != null));
        else row.put("rouletteCustomRewardSentStateButtonInfo", obj("rouletteWinHistoryId", w.get("id"), "sent", "sent".equals(w.get("state"))));
        if (gold) row.put("actionButton", shipping
            ? obj("type", "roulette-shipping-invoice", "text", invoice == null ? "Enter the invoice" : "Change the invoice", "entityId", w.get("id"))
            : obj("type", "roulette-sent-state-update", "text", "Change the state", "entityId", w.get("id")));
        else if (!confirmed && (invoice != null || "sent".equals(w.get("state"))))
            row.put("actionButton", obj("type", "purchase-confirmation", "text", "Confirm receipt", "entityId", pc.get("id")));
    }

    /** Hearts of the creator's roulette wins whose purchase is not confirmed yet. */
    static int pendingGold(Store st, String owner) {
        int sum = 0;
        for (Map<String, Object> w : st.rouletteWins)
            if (owner.equals(w.get("rouletteOwnerUid")) && w.get("price") != null && !(Boolean) confirmation(w).get("confirmed"))
                sum += (Integer) w.get("price");
        return sum;
    }

    static Map<String, Object> roulette(Store st, String id) {
        Map<String, Object> r = st.roulettes.get(id);
        if (r == null) throw error(404, "RouletteNotFound", "no such roulette");
        return r;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rewards(Map<String, Object> r) {
        return (List<Map<String, Object>>) (List<?>) r.get("rouletteRewards");
    }

    static boolean soldOut(Map<String, Object> w) {
        Object q = w.get("quantity");
        return q != null && (Integer) w.get("winCount") >= (Integer) q;
    }
}
