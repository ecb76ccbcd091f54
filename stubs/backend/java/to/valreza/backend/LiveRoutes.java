/*
 * The backend stand-in's live streams, the part a server does: a creator makes a stream, starts
 * and stops it, sets its notice and audience; fans see started streams, join (or only observe when
 * the stream is for subscribers or its creator's contents need the adult check; a banned fan is
 * refused), leave, and chat. The video itself goes
 * through Agora, which can't be had here: the publish and subscribe tokens handed out are opaque
 * strings that only an Agora stand-in accepts. Stream changes and live chat go out on the stream's
 * data and chat channels and on public:all-users through the realtime hook.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveRoutes {

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "live/config", c -> {
            Store.User me = CreatorRoutes.creator(c);
            Map<String, Object> last = null;
            for (Map<String, Object> l : st.lives.values()) if (me.uid.equals(l.get("userKey"))) last = l;
            if (last == null) return obj();
            Object plan = last.get("lowerLimitMembershipId") == null ? null : st.plans.get((String) last.get("lowerLimitMembershipId"));
            return obj("title", last.get("title"), "lowerLimitMembership", plan, "notice", last.get("notice"),
                "backgroundImage", last.get("backgroundImage"));
        });
        s.on("POST", "live/stream", c -> {
            Store.User me = CreatorRoutes.creator(c);
            long t = st.now();
            for (Map<String, Object> l : st.lives.values())
                if (me.uid.equals(l.get("userKey")) && !"stopped".equals(l.get("state"))) l.put("state", "stopped");
            String id = "l" + st.newId(8);
            Map<String, Object> bg = c.b().get("backgroundImage") instanceof Map ? (Map<String, Object>) c.b().get("backgroundImage") : null;
            Object up = c.b().get("backgroundImageUploaded");
            if (up instanceof Map) {
                Map<?, ?> r = (Map<?, ?>) ((Map<?, ?>) up).get("resized"), th = (Map<?, ?>) ((Map<?, ?>) up).get("thumbnail");
                bg = obj("type", "image", "url", st.mediaUrl((String) r.get("gcsPath")), "width", PostRoutes.num(r.get("width")),
                    "height", PostRoutes.num(r.get("height")), "thumbnailUrl", st.mediaUrl((String) th.get("gcsPath")),
                    "thumbnailWidth", PostRoutes.num(th.get("width")), "thumbnailHeight", PostRoutes.num(th.get("height")));
            }
            Map<String, Object> live = obj("liveId", id, "userKey", me.uid, "title", c.s("title"), "state", "ready",
                "needAdultConfirm", me.sexualCeleb, "target", c.s("target") == null ? "all" : c.s("target"),
                "lowerLimitMembershipId", c.s("lowerLimitMembershipId"), "updatedAt", iso(t), "agoraChannel", "live-" + id,
                "streamerUuid", c.s("streamerUuid"), "notice", c.s("notice"), "backgroundImage", bg);
            st.lives.put(id, live);
            return obj("livestream", live, "publishToken", st.newId(16));
        });
        s.on("POST", "live/stream/{liveId}/activate", c -> {
            Map<String, Object> live = own(st, c);
            live.put("state", "started");
            live.put("startedAt", iso(st.now()));
            live.put("streamerUuid", c.s("streamerUuid"));
            live.put("updatedAt", live.get("startedAt"));
            announce(s, live, "livestream-started");
            return obj("livestream", live, "publishToken", st.newId(16));
        });
        s.on("POST", "live/stream/{liveId}/stop", c -> {
            Map<String, Object> live = own(st, c);
            live.put("state", "stopped");
            live.put("updatedAt", iso(st.now()));
            for (Map<String, Object> w : watchers(st, (String) live.get("liveId")).values()) w.put("state", "left");
            announce(s, live, "livestream-ended");
            return obj("livestream", live);
        });
        s.on("POST", "live/stream/{liveId}/target", c -> {
            Map<String, Object> live = own(st, c);
            live.put("target", c.s("target"));
            live.put("lowerLimitMembershipId", c.s("lowerLimitMembershipId"));
            announce(s, live, "livestream-updated");
            return obj("livestream", live);
        });
        s.on("POST", "live/stream/{liveId}/notice", c -> {
            Map<String, Object> live = own(st, c);
            live.put("notice", c.s("notice"));
            announce(s, live, "livestream-updated");
            return obj("livestream", live);
        });
        s.on("GET", "live/stream/{liveId}", c -> {
            c.me();
            Map<String, Object> live = live(st, c.p("liveId"));
            return obj("livestream", live, "counts", counts(st, live));
        });
        s.on("GET", "live/streams/started", c -> {
            Store.User me = c.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : st.lives.values())
                if ("started".equals(l.get("state")) && !st.blockedBetween(me.uid, (String) l.get("userKey"))) out.add(active(st, l));
            return obj("livestreams", out);
        });
        s.on("GET", "live/stream-by-user/{uid}/started", c -> {
            c.me();
            String uid = st.user(c.p("uid")).uid;
            for (Map<String, Object> l : st.lives.values())
                if (uid.equals(l.get("userKey")) && "started".equals(l.get("state"))) return obj("livestream", active(st, l));
            return obj("livestream", null);
        });
        BackendServer.Handler join = c -> {
            Store.User me = c.me();
            Map<String, Object> live = live(st, c.p("liveId"));
            if ("stopped".equals(live.get("state"))) throw error(400, "LiveStreamStopped", "the stream has ended");
            String owner = (String) live.get("userKey");
            if (st.liveBans.contains(live.get("liveId") + ":" + me.uid)) throw error(403, "Banned", "banned from this stream");
            Map<String, Object> w = watchers(st, (String) live.get("liveId"))
                .computeIfAbsent(c.p("watcherUuid"), k -> obj("uuid", k, "userKey", me.uid, "liveId", live.get("liveId"),
                    "isOwner", me.uid.equals(owner)));
            String reason = st.needsAdultCheck(owner, me.uid) ? "needAdultConfirm"
                : "subscriber".equals(live.get("target")) && !me.uid.equals(owner) && !st.subscribed(me.uid, owner) ? "needSubscribe" : null;
            w.put("state", reason == null ? "joined" : "observing");
            w.put("observingReason", reason);
            if (c.i("localUid") != null) w.put("localUid", c.i("localUid"));
            w.put("membershipToJoin", "needSubscribe".equals(reason) && live.get("lowerLimitMembershipId") != null
                ? st.plans.get((String) live.get("lowerLimitMembershipId")) : null);
            Map<String, Object> out = obj("counts", counts(st, live), "watcher", w, "subscribeToken", st.newId(16));
            if (c.p("attend") == null) out.put("livestream", live);
            publishCounts(s, live);
            return out;
        };
        s.on("POST", "live/stream/{liveId}/watcher/{watcherUuid}", join);
        s.on("POST", "live/stream/{liveId}/watcher/{watcherUuid}/attend", c -> {
            c.path.put("attend", "1");
            return join.handle(c);
        });
        s.on("POST", "live/stream/{liveId}/watcher/{watcherUuid}/leave", c -> {
            Map<String, Object> w = watchers(st, c.p("liveId")).get(c.p("watcherUuid"));
            if (w == null || !c.me().uid.equals(w.get("userKey"))) throw error(404, "WatcherNotFound", "not watching");
            w.put("state", "left");
            publishCounts(s, live(st, c.p("liveId")));
            return obj("watcher", w);
        });
        s.on("POST", "live/stream/{liveId}/ban-user/{uid}", c -> {
            Map<String, Object> live = own(st, c);
            String uid = st.user(c.p("uid")).uid;
            st.liveBans.add(live.get("liveId") + ":" + uid);
            for (Map<String, Object> w : watchers(st, (String) live.get("liveId")).values())
                if (uid.equals(w.get("userKey"))) w.put("state", "left");
            // the stream's bans by uid and by the banned watchers' Agora uids, on its data channel
            List<Object> uids = new ArrayList<>(), agoraUids = new ArrayList<>();
            for (String b : st.liveBans) if (b.startsWith(live.get("liveId") + ":")) uids.add(b.substring(b.indexOf(':') + 1));
            for (Map<String, Object> w : watchers(st, (String) live.get("liveId")).values())
                if (uids.contains(w.get("userKey")) && w.get("localUid") != null) agoraUids.add(w.get("localUid"));
            s.publish("live-data:" + live.get("userKey") + ":" + live.get("liveId"), "banned-watchers",
                obj("bannedUids", uids, "blacklist", agoraUids));
            return obj("banItem", obj("id", live.get("liveId") + ":" + uid, "liveId", live.get("liveId"), "bannedUid", uid,
                "banType", c.s("banType"), "bannedDuration", c.s("duration")));
        });
        s.on("GET", "live/stream/{liveId}/watchers/{state}", c -> {
            c.me();
            Map<String, Object> live = live(st, c.p("liveId"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : watchers(st, (String) live.get("liveId")).values()) {
                String uid = (String) w.get("userKey");
                boolean member = st.subscribed(uid, (String) live.get("userKey"));
                if (!c.p("state").equals(w.get("state")) || Boolean.TRUE.equals(w.get("isOwner"))
                    || "true".equals(c.q("filterMembership")) && member != "true".equals(c.q("hasMembership"))) continue;
                rows.add(obj("userKey", uid, "liveId", live.get("liveId"), "user", st.profile(st.users.get(uid))));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalCount", rows.size());
            out.put("watchers", Store.page(rows, c.q("cursor"), 50, out, "nextPageCursor"));
            return out;
        });
        s.on("POST", "live/chat/{cid}/publish", c -> {
            Store.User me = c.me();
            String[] parts = c.p("cid").split(":");
            if (parts.length != 3) throw error(404, "ChannelNotFound", "no live chat " + c.p("cid"));
            Map<String, Object> live = live(st, parts[2]);
            if (st.liveBans.contains(live.get("liveId") + ":" + me.uid)) throw error(403, "Banned", "banned from this stream");
            Map<String, Object> item = obj("id", "c" + st.newId(8), "type", c.s("type") == null ? "text" : c.s("type"),
                "fromUid", me.uid, "text", c.s("text"), "timestamp", st.now());
            Map<String, Object> rt = new LinkedHashMap<>(item);
            rt.put("fromUser", st.profile(me));
            rt.put("isFromUserSubscribedStreamer", st.subscribed(me.uid, (String) live.get("userKey")));
            s.publish(c.p("cid"), "live-chat", rt);
            return obj("chatItem", item);
        });
    }

    /** Tells every app (public:all-users) that a stream started, changed or ended. */
    static void announce(BackendServer s, Map<String, Object> l, String name) {
        s.publish("live-data:" + l.get("userKey") + ":" + l.get("liveId"), "livestream", l);
        s.publish("public:all-users", name, obj("liveId", l.get("liveId"), "userKey", l.get("userKey"), "title", l.get("title"),
            "needAdultConfirm", l.get("needAdultConfirm"), "state", l.get("state"), "target", l.get("target"),
            "lowerLimitMembershipId", l.get("lowerLimitMembershipId"), "startedAt", l.get("startedAt")));
    }

    /** Tells the stream's apps (its data channel) how many watch, observe and have come. */
    static void publishCounts(BackendServer s, Map<String, Object> live) {
        s.publish("live-data:" + live.get("userKey") + ":" + live.get("liveId"), "watcher-counts", counts(s.store, live));
    }

    static Map<String, Object> live(Store st, String id) {
        Map<String, Object> l = st.lives.get(id);
        if (l == null) throw error(404, "LiveStreamNotFound", "no such stream");
        return l;
    }

    static Map<String, Object> own(Store st, BackendServer.Call c) {
        Map<String, Object> l = live(st, c.p("liveId"));
        if (!c.me().uid.equals(l.get("userKey"))) throw error(403, "Forbidden", "not your stream");
        return l;
    }

    static Map<String, Map<String, Object>> watchers(Store st, String liveId) {
        return st.liveWatchers.computeIfAbsent(liveId, k -> new LinkedHashMap<>());
    }

    static Map<String, Object> counts(Store st, Map<String, Object> live) {
        int joined = 0, observing = 0;
        Map<String, Map<String, Object>> ws = watchers(st, (String) live.get("liveId"));
        for (Map<String, Object> w : ws.values()) {
            if (Boolean.TRUE.equals(w.get("isOwner"))) continue;
            joined += "joined".equals(w.get("state")) ? 1 : 0;
            observing += "observing".equals(w.get("state")) ? 1 : 0;
        }
        return obj("accumulated", ws.size(), "observing", observing, "joined", joined, "ts", System.currentTimeMillis());
    }

    static Map<String, Object> active(Store st, Map<String, Object> l) {
        return obj("userKey", l.get("userKey"), "liveId", l.get("liveId"), "user", st.profile(st.users.get((String) l.get("userKey"))),
            "startedAt", l.get("startedAt"), "target", l.get("target"));
    }
}
