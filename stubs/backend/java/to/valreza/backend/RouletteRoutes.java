/*
 * The backend stand-in's roulettes, the part a server does: a creator's roulette (made on the
 * studio web page, here by Store.createRoulette), its win history, and a play: the fan pays the
 * price in hearts to the creator, a reward is drawn by the rewards' odds (out of 100,000, sold-out
 * rewards left out), the win is recorded and the roulette's counts go up. A creator can't play
 * their own roulette; a roulette whose rewards are all gone answers SoldoutRouletteError.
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
            st.rouletteWins.add(obj("id", "rw" + st.newId(8), "createdOn", r.get("modifiedOn"), "rouletteRewardId", won.get("id"),
                "rouletteId", r.get("id"), "rouletteOwnerUid", owner, "uid", me.uid));
            return obj("rouletteReward", won, "roulette", r);
        });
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
