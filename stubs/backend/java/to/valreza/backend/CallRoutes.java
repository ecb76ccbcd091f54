/*
 * The backend stand-in's paid 1:1 calls ("live calls"), the part a server does: whether a creator
 * takes calls and at what fee, the call session from creation through ringing, accept, connect and
 * close, and the hearts it costs: the minimum minutes are charged when the call connects and the
 * fee again for each further minute, when the caller's app asks to be charged once the paid time is
 * up (it asks every few seconds), plus hearts sent during
 * the call. The caller must hold enough hearts for the minimum before the call is made. The audio
 * and video go through Agora, which can't be had here: the tokens are opaque strings.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.util.Map;

final class CallRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "live-call/availability/{uid}", c -> {
            c.me();
            Store.User u = st.user(c.p("uid"));
            return obj("video", availability(u, "video"), "audio", availability(u, "audio"));
        });
        s.on("POST", "live-call/create/{uid}", c -> {
            Store.User me = c.me(), callee = st.user(c.p("uid"));
            String type = c.s("callType") == null ? "video" : c.s("callType");
            Map<String, Object> offer = availability(callee, type);
            if (!(Boolean) offer.get("available") || st.blockedBetween(me.uid, callee.uid) || me.uid.equals(callee.uid))
                throw error(400, "LiveCallUnavailable", "this creator doesn't take calls now");
            int fee = (Integer) offer.get("fee"), min = (Integer) offer.get("minMinutes");
            if (me.hearts < fee * min) throw error(400, "NotEnoughHearts", "not enough hearts for the minimum minutes");
            String id = "call" + st.newId(8), t = iso(st.now());
            Map<String, Object> call = obj("referPage", c.s("referPage"), "createdOn", t, "timeIntervalToCheckCharge", 10,
                "timeIntervalToCharge", 60, "state", "created", "heartsSent", 0, "heartsChargedByFee", 0,
                "noticeText", config(callee, type).get("noticeText"), "minMinutes", min, "fee", fee, "performer", callee.uid,
                "calleeUid", callee.uid, "callerUid", me.uid, "callType", type, "ablyChannel", "live-call:" + id,
                "agoraChannel", "live-call-" + id, "callId", id, "modifiedOn", t);
            st.calls.put(id, call);
            return response(st, call);
        });
        s.on("POST", "live-call/call/{callId}", c -> step(st, c, true, "created", "calling", "calledOn"));
        s.on("GET", "live-call/session/{callId}", c -> response(st, call(st, c)));
        s.on("POST", "live-call/accept/{callId}", c -> step(st, c, false, "calling", "accepted", "acceptedOn"));
        s.on("POST", "live-call/connect/{callId}", c -> {
            Map<String, Object> call = call(st, c);
            if ("accepted".equals(call.get("state"))) {
                charge(st, call, (Integer) call.get("fee") * (Integer) call.get("minMinutes"));
                set(st, call, "state", "connected");
                long now = st.now();
                set(st, call, "connectedOn", iso(now));
                call.put("lastChargedOn", call.get("connectedOn"));
                call.put("_paidUntil", now + 60_000L * (Integer) call.get("minMinutes"));
            }
            return response(st, call);
        });
        s.on("POST", "live-call/charge-per-minute/{callId}", c -> {
            Map<String, Object> call = call(st, c);
            if (!"connected".equals(call.get("state")) || !c.me().uid.equals(call.get("callerUid")))
                throw error(400, "LiveCallNotConnected", "the call is not connected");
            // The app asks every few seconds; a minute is charged only once the paid time is up.
            long now = st.now();
            if (now >= (Long) call.get("_paidUntil")) {
                charge(st, call, (Integer) call.get("fee"));
                call.put("_paidUntil", (Long) call.get("_paidUntil") + 60_000L);
                set(st, call, "lastChargedOn", iso(now));
            }
            return response(st, call);
        });
        s.on("POST", "live-call/extend/{callId}", c -> response(st, call(st, c)));
        s.on("POST", "live-call/send-hearts/{callId}", c -> {
            Map<String, Object> call = call(st, c);
            int hearts = c.i("hearts") == null ? 0 : c.i("hearts");
            if (hearts <= 0 || !c.me().uid.equals(call.get("callerUid"))) throw error(400, "ValidationError", "no hearts to send");
            st.pay(c.me(), (String) call.get("calleeUid"), hearts, "Hearts in a call");
            set(st, call, "heartsSent", (Integer) call.get("heartsSent") + hearts);
            return response(st, call);
        });
        s.on("POST", "live-call/update-notice/{callId}", c -> {
            Map<String, Object> call = call(st, c);
            set(st, call, "noticeText", c.s("text"));
            return response(st, call);
        });
        s.on("POST", "live-call/cancel/{callId}", c -> close(st, c, "cancelled"));
        s.on("POST", "live-call/reject/{callId}", c -> close(st, c, "rejected"));
        s.on("POST", "live-call/finish/{callId}", c -> close(st, c, "finished"));
        s.on("POST", "live-call/report", c -> {
            System.out.println("[backend] call report by " + c.me().uid + ": " + c.body);
            return obj("success", true);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> config(Store.User u, String type) {
        Object saved = u.settings.get("liveCall:" + type);
        return saved instanceof Map ? (Map<String, Object>) saved : obj("state", "unavailable");
    }

    static Map<String, Object> availability(Store.User u, String type) {
        Map<String, Object> conf = config(u, type);
        Object fee = conf.get("fee"), min = conf.get("minMinutes");
        return obj("minMinutes", min instanceof Number ? ((Number) min).intValue() : 1,
            "fee", fee instanceof Number ? ((Number) fee).intValue() : 0,
            "available", u.userType.equals("celebrity") && "available".equals(conf.get("state")) && fee instanceof Number);
    }

    static Map<String, Object> call(Store st, BackendServer.Call c) {
        Map<String, Object> call = st.calls.get(c.p("callId"));
        String me = c.me().uid;
        if (call == null || !me.equals(call.get("callerUid")) && !me.equals(call.get("calleeUid")))
            throw error(404, "LiveCallNotFound", "no such call");
        return call;
    }

    static void set(Store st, Map<String, Object> call, String key, Object value) {
        call.put(key, value);
        call.put("modifiedOn", iso(st.now()));
    }

    static void charge(Store st, Map<String, Object> call, int hearts) {
        st.pay(st.users.get((String) call.get("callerUid")), (String) call.get("calleeUid"), hearts, "Call");
        call.put("heartsChargedByFee", (Integer) call.get("heartsChargedByFee") + hearts);
    }

    /** Moves the call on one step; byCaller says which side may take it. */
    static Map<String, Object> step(Store st, BackendServer.Call c, boolean byCaller, String from, String to, String stamp) {
        Map<String, Object> call = call(st, c);
        if (!c.me().uid.equals(call.get(byCaller ? "callerUid" : "calleeUid")) || !from.equals(call.get("state")))
            throw error(400, "LiveCallStateError", "the call is " + call.get("state"));
        set(st, call, "state", to);
        call.put(stamp, call.get("modifiedOn"));
        return response(st, call);
    }

    static Map<String, Object> close(Store st, BackendServer.Call c, String reason) {
        Map<String, Object> call = call(st, c);
        if (!"closed".equals(call.get("state"))) {
            set(st, call, "state", "closed");
            call.put("closedReason", reason);
            call.put("closedReasonDetail", c.s("detail"));
            call.put("closedByUid", c.me().uid);
            call.put("closedOn", call.get("modifiedOn"));
            if (reason.equals("rejected")) call.put("rejectedReason", c.s("detail") == null ? "rejected" : c.s("detail"));
        }
        return response(st, call);
    }

    /**
     * LiveCallResponse: the session, an opaque media token, and the ring while it rings. A changed
     * session also goes out on the call's realtime channel, and a new ring to the callee's.
     */
    static Map<String, Object> response(Store st, Map<String, Object> call) {
        Map<String, Object> session = new java.util.LinkedHashMap<>(call);
        session.remove("_paidUntil");
        boolean changed = !call.get("modifiedOn").equals(session.remove("_sent"));
        call.put("_sent", call.get("modifiedOn"));
        Map<String, Object> ring = null;
        if ("calling".equals(call.get("state"))) {
            Store.User caller = st.users.get((String) call.get("callerUid"));
            ring = obj("name", "ring", "data", obj("caller", obj("uid", caller.uid, "userType", caller.userType,
                    "username", caller.username, "name", caller.name, "displayName", caller.displayName,
                    "profileUrl", st.profileUrl(caller)),
                "ringUntil", iso(java.time.Instant.parse((String) call.get("calledOn")).toEpochMilli() + 30_000),
                "calledOn", call.get("calledOn"), "fee", call.get("fee"), "callType", call.get("callType"), "callId", call.get("callId")));
        }
        if (changed) {
            st.server.publish((String) call.get("ablyChannel"), "live-call-session", session);
            if (ring != null) st.server.publish("user-p2p:" + call.get("calleeUid"), "live-call-ring", ring);
        }
        return obj("agoraToken", "closed".equals(call.get("state")) ? null : st.newId(16), "session", session, "ring", ring);
    }
}
