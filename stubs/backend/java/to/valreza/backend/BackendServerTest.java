/*
 * Checks the backend stand-in end to end over HTTP: a new user signs up with the emailed code, a
 * creator's post shows in the user's feed after a follow, and a DM sent shows in the room.
 */
package to.valreza.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class BackendServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private BackendServer server;

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String method, String token, String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
            .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
        return (Map<String, Object>) BackendServer.JSON.fromJson(r.body());
    }

    @Test
    public void signUpFollowPostAndChat() throws Exception {
        server = BackendServer.start();
        Store.User creator = server.store.createUser("creator@example.org", "secret2", "celebrity");
        String nonce = (String) call("POST", null, "auth/send-email-verify-code", "{\"email\":\"fan@example.org\"}").get("nonce");
        call("POST", null, "auth/check-email-verify-code", "{\"email\":\"fan@example.org\",\"nonce\":\"" + nonce
            + "\",\"verifyCode\":\"" + server.store.lastCode("fan@example.org") + "\"}");
        String fan = (String) call("POST", null, "auth/signup/email", "{\"email\":\"fan@example.org\",\"password\":\"secret1\","
            + "\"locale\":\"en\",\"country\":\"US\",\"nonce\":\"" + nonce + "\",\"emailNotiOn\":false}").get("accessToken");
        String cre = (String) call("POST", null, "auth/login/email", "{\"email\":\"creator@example.org\",\"password\":\"secret2\"}")
            .get("accessToken");

        call("POST", cre, "post", "{\"content\":\"hello fans\",\"uploads\":[],\"isFree\":true}");
        assertTrue(((List<?>) call("GET", fan, "post/feed-posts", null).get("posts")).isEmpty());
        call("POST", fan, "celeb/follow", "{\"followeeList\":[\"" + creator.uid + "\"]}");
        List<?> feed = (List<?>) call("GET", fan, "post/feed-posts", null).get("posts");
        assertEquals("hello fans", ((Map<?, ?>) feed.get(0)).get("content"));
        assertEquals(1.0, call("GET", fan, "user/" + creator.uid + "/followers/count", null).get("followersCount"));

        String cid = (String) ((Map<?, ?>) call("GET", fan, "chat/dm/" + creator.uid + "?isMisaTo=false", null).get("channel")).get("cid");
        call("POST", fan, "chat/channel/" + cid + "/publish", "{\"id\":\"m1\",\"localId\":\"l1\",\"type\":\"msg\",\"text\":\"hi\"}");
        List<?> items = (List<?>) call("GET", cre, "chat/channel/" + cid + "/items/v2?order=desc", null).get("items");
        assertEquals("hi", ((Map<?, ?>) items.get(0)).get("text"));
        server.stop();
    }
}
