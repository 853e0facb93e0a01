// Stand-in for the messaging server of the SDK (REST API under /front/v1), on okhttp's MockWebServer: state in memory from a seed file, every reply computed from it.
package io.altalor.heavenly.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Keeps the channel, its managers and bots, the users with their session tokens, and the users'
 * chats, sessions and messages, and changes them on each call: boot finds or makes the user and
 * hands out a session token; read all clears the unread counts; leave removes the chat; chats and
 * messages come in pages that follow the next cursor; new chats and messages (text, or one uploaded
 * file) are stored. The
 * WebSocket at /socket (opened with the session token) takes the user's typing signals and keeps the
 * last one of each chat.
 */
public final class MessagingServer extends Dispatcher {

    public static final File SEED = new File("stubs/server/seed.json");

    private static final long MINUTE = 60_000L;

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();

    private final JsonObject channel;
    private final String defaultBotId;
    private final Map<String, JsonObject> bots = new LinkedHashMap<>();
    private final Map<String, JsonObject> managers = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> userIdsByJwt = new LinkedHashMap<>();
    private final Map<String, JsonObject> userChats = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, String> typings = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final JsonArray appMessengers;
    private final JsonArray languages;
    private final JsonObject lounge;
    private final JsonArray loungeMedia;
    private int lastId = 0;

    private MessagingServer(JsonObject seed) {
        long now = System.currentTimeMillis();
        channel = seed.getAsJsonObject("channel");
        defaultBotId = seed.get("defaultBotId").getAsString();
        putAll(bots, seed.getAsJsonArray("bots"));
        putAll(managers, seed.getAsJsonArray("managers"));
        putAll(users, seed.getAsJsonArray("users"));
        for (JsonElement element : seed.getAsJsonArray("userChats")) {
            JsonObject userChat = element.getAsJsonObject();
            long updatedAt = now - userChat.remove("updatedAtMinutesAgo").getAsLong() * MINUTE;
            userChat.addProperty("createdAt", updatedAt);
            userChat.addProperty("updatedAt", updatedAt);
            userChats.put(userChat.get("id").getAsString(), userChat);
        }
        for (JsonElement element : seed.getAsJsonArray("sessions")) {
            JsonObject session = element.getAsJsonObject();
            String chatId = session.get("chatId").getAsString();
            session.addProperty("id", "session-" + chatId);
            sessions.put(chatId, session);
        }
        for (JsonElement element : seed.getAsJsonArray("messages")) {
            JsonObject seeded = element.getAsJsonObject();
            JsonObject message = newMessage(seeded.get("chatId").getAsString(), seeded.get("personType").getAsString(),
                    seeded.get("personId").getAsString(), seeded.get("plainText").getAsString(),
                    now - seeded.get("minutesAgo").getAsLong() * MINUTE);
            userChats.get(message.get("chatId").getAsString()).addProperty("frontMessageId", message.get("id").getAsString());
        }
        appMessengers = seed.getAsJsonArray("appMessengers");
        languages = seed.getAsJsonArray("languages");
        lounge = seed.getAsJsonObject("lounge");
        loungeMedia = seed.getAsJsonArray("loungeMedia");
    }

    /** Starts a server on a free local port with the state of the seed file. */
    public static MessagingServer start(File seed) throws IOException {
        String json = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        MessagingServer server = new MessagingServer(JsonParser.parseString(json).getAsJsonObject());
        server.web.setDispatcher(server);
        server.web.start();
        return server;
    }

    /** The base URL of the API (what the SDK's api_endpoint names). */
    public String url() {
        return web.url("/").toString();
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        if (path.equals(List.of("socket"))) {
            String socketUserId = userIdsByJwt.get(String.valueOf(request.getHeader("x-session")));
            return socketUserId == null ? error(401, "no session") : new MockResponse().withWebSocketUpgrade(socket(socketUserId));
        }
        if (path.size() < 3 || !path.get(0).equals("front") || !path.get(1).equals("v1")) {
            return error(404, "no such API");
        }
        List<String> route = path.subList(2, path.size());
        Buffer upload = request.getBody().clone();
        String body = request.getBody().readUtf8();

        if (method.equals("POST") && route.size() == 3 && route.get(0).equals("plugins") && route.get(2).equals("boot")) {
            return boot(route.get(1), request.getHeader("x-session"), parse(body));
        }
        if (method.equals("GET") && route.equals(List.of("available-languages"))) {
            return ok(languages);
        }
        String userId = userIdsByJwt.get(String.valueOf(request.getHeader("x-session")));
        if (userId == null) {
            return error(401, "no session");
        }
        JsonObject user = users.get(userId);

        if (method.equals("PATCH") && route.equals(List.of("me"))) {
            return updateUser(user, parse(body));
        }
        if (route.get(0).equals("channels") && route.size() == 3) {
            if (!route.get(1).equals(channel.get("id").getAsString())) return error(404, "no such channel");
            if (method.equals("GET") && route.get(2).equals("lounge")) return ok(lounge);
            if (method.equals("GET") && route.get(2).equals("lounge-media")) {
                List<String> types = url.queryParameterValues("types");
                JsonArray media = new JsonArray();
                loungeMedia.forEach(item -> {
                    if (types.contains(item.getAsJsonObject().get("type").getAsString())) media.add(item);
                });
                return ok(object("loungeMedia", media));
            }
        }
        if (method.equals("GET") && route.size() == 3 && route.get(0).equals("app-messengers") && route.get(2).equals("connect")) {
            for (JsonElement messenger : appMessengers) {
                if (messenger.getAsJsonObject().get("name").getAsString().equals(route.get(1))) {
                    String uri = messenger.getAsJsonObject().get("connectUri").getAsString() + "?ref=" + userId;
                    return ok(object("uri", gson.toJsonTree(uri)));
                }
            }
            return error(404, "no such app messenger");
        }
        if (!route.get(0).equals("user-chats")) {
            return error(404, "no such API");
        }
        if (route.size() == 1) {
            if (method.equals("GET")) return userChats(userId, url);
            if (method.equals("POST")) return createUserChat(userId);
        }
        if (route.size() == 2 && route.get(1).equals("read-all") && method.equals("PUT")) {
            return read(user, null);
        }
        JsonObject userChat = route.size() >= 2 ? userChats.get(route.get(1)) : null;
        if (userChat == null || !userChat.get("userId").getAsString().equals(userId)) {
            return error(404, "no such chat");
        }
        String chatId = route.get(1);
        if (route.size() == 2 && method.equals("GET")) return ok(userChatRepo(userChat));
        if (route.size() == 2 && method.equals("DELETE")) return leave(user, chatId);
        if (route.size() == 3 && route.get(2).equals("read") && method.equals("PUT")) return read(user, chatId);
        if (route.size() == 3 && route.get(2).equals("messages")) {
            if (method.equals("GET")) return messages(chatId, url);
            if (method.equals("POST")) return postMessage(userChat, userId, parse(body));
        }
        if (route.size() == 4 && route.get(2).equals("messages") && route.get(3).equals("file") && method.equals("POST")) {
            return postFile(userChat, userId, request.getHeader("Content-Type"), upload);
        }
        return error(404, "no such API");
    }

    /** The last typing signal ("start" or "stop") that the socket got for the chat, or null. */
    public synchronized String typing(String chatId) {
        return typings.get(chatId);
    }

    /** Takes {"type": "typing", "chatId", "action"} signals of the user's own chats. */
    private WebSocketListener socket(String userId) {
        return new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject signal = parse(text);
                synchronized (MessagingServer.this) {
                    JsonObject userChat = userChats.get(string(signal, "chatId"));
                    if ("typing".equals(string(signal, "type")) && userChat != null && userId.equals(string(userChat, "userId"))) {
                        typings.put(string(signal, "chatId"), string(signal, "action"));
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }
        };
    }

    private MockResponse boot(String pluginKey, String jwt, JsonObject body) {
        if (!pluginKey.equals(channel.get("pluginKey").getAsString())) {
            return error(401, "unknown plugin key");
        }
        String userId = jwt != null ? userIdsByJwt.get(jwt) : null;
        String memberId = body.has("memberId") ? body.get("memberId").getAsString() : null;
        if (memberId != null && (userId == null || !memberId.equals(string(users.get(userId), "memberId")))) {
            userId = users.values().stream().filter(u -> memberId.equals(string(u, "memberId")))
                    .map(u -> u.get("id").getAsString()).findFirst().orElse(null);
        }
        if (userId == null) {
            JsonObject guest = new JsonObject();
            userId = nextId("user");
            guest.addProperty("id", userId);
            guest.addProperty("memberId", memberId);
            guest.addProperty("language", "en");
            guest.add("profile", new JsonObject());
            users.put(userId, guest);
        }
        if (jwt == null || !userId.equals(userIdsByJwt.get(jwt))) {
            jwt = UUID.randomUUID().toString();
            userIdsByJwt.put(jwt, userId);
        }
        JsonObject repo = object("channel", channel);
        repo.add("user", userView(users.get(userId)));
        repo.addProperty("sessionJwt", jwt);
        repo.add("bot", bots.get(defaultBotId));
        repo.add("appMessengers", appMessengers);
        return ok(repo);
    }

    private MockResponse updateUser(JsonObject user, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            switch (field.getKey()) {
                case "name":
                    user.add("name", field.getValue());
                    user.getAsJsonObject("profile").add("name", field.getValue());
                    break;
                case "language":
                case "unsubscribeTexting":
                case "unsubscribeEmail":
                    user.add(field.getKey(), field.getValue());
                    break;
                default:
                    user.getAsJsonObject("profile").add(field.getKey(), field.getValue());
            }
        }
        return ok(object("user", userView(user)));
    }

    /** Newest first (or oldest with sortOrder=ASC), limit per page; since is the last id of the previous page. */
    private MockResponse userChats(String userId, HttpUrl url) {
        Comparator<JsonObject> order = Comparator.comparingLong(chat -> chat.get("updatedAt").getAsLong());
        if (!"ASC".equals(url.queryParameter("sortOrder"))) order = order.reversed();
        List<JsonObject> chats = userChats.values().stream()
                .filter(chat -> chat.get("userId").getAsString().equals(userId))
                .sorted(order).collect(Collectors.toList());
        int from = 0;
        String since = url.queryParameter("since");
        if (since != null) {
            from = chats.size();
            for (int i = 0; i < chats.size(); i++) {
                if (chats.get(i).get("id").getAsString().equals(since)) from = i + 1;
            }
        }
        int limit = limit(url, 50);
        List<JsonObject> page = chats.subList(Math.min(from, chats.size()), Math.min(from + limit, chats.size()));
        JsonObject repo = new JsonObject();
        String next = from + limit < chats.size() ? page.get(page.size() - 1).get("id").getAsString() : null;
        repo.addProperty("next", next);
        JsonArray chatArray = new JsonArray();
        JsonArray sessionArray = new JsonArray();
        JsonArray messageArray = new JsonArray();
        Map<String, JsonObject> people = new LinkedHashMap<>();
        for (JsonObject chat : page) {
            chatArray.add(chat);
            String chatId = chat.get("id").getAsString();
            if (sessions.containsKey(chatId)) sessionArray.add(sessions.get(chatId));
            JsonObject front = frontMessage(chat);
            if (front != null) {
                messageArray.add(front);
                addPerson(people, string(front, "personType"), string(front, "personId"));
            }
            addPerson(people, "manager", string(chat, "assigneeId"));
        }
        repo.add("userChats", chatArray);
        repo.add("sessions", sessionArray);
        repo.add("messages", messageArray);
        repo.add("managers", people(people, "manager"));
        repo.add("bots", people(people, "bot"));
        return ok(repo);
    }

    private MockResponse createUserChat(String userId) {
        long now = System.currentTimeMillis();
        JsonObject chat = new JsonObject();
        String chatId = nextId("chat");
        chat.addProperty("id", chatId);
        chat.addProperty("userId", userId);
        chat.addProperty("state", "opened");
        chat.addProperty("createdAt", now);
        chat.addProperty("updatedAt", now);
        userChats.put(chatId, chat);
        JsonObject session = new JsonObject();
        session.addProperty("id", "session-" + chatId);
        session.addProperty("chatId", chatId);
        session.addProperty("alert", 0);
        session.addProperty("unread", 0);
        sessions.put(chatId, session);
        JsonObject user = users.get(userId);
        if (user.get("mainChatId") == null || user.get("mainChatId").isJsonNull()) user.addProperty("mainChatId", chatId);
        return ok(userChatRepo(chat));
    }

    private MockResponse leave(JsonObject user, String chatId) {
        userChats.remove(chatId);
        sessions.remove(chatId);
        messages.removeIf(message -> message.get("chatId").getAsString().equals(chatId));
        if (chatId.equals(string(user, "mainChatId"))) user.add("mainChatId", JsonNull.INSTANCE);
        return new MockResponse().setResponseCode(200);
    }

    /** Clears the counts of one chat's session, or of all the user's sessions when chatId is null. */
    private MockResponse read(JsonObject user, String chatId) {
        JsonArray read = new JsonArray();
        for (JsonObject chat : userChats.values()) {
            String id = chat.get("id").getAsString();
            JsonObject session = sessions.get(id);
            if (session == null || !chat.get("userId").equals(user.get("id")) || (chatId != null && !chatId.equals(id))) continue;
            session.addProperty("alert", 0);
            session.addProperty("unread", 0);
            read.add(session);
        }
        JsonObject repo = object("user", userView(user));
        repo.add("sessions", read);
        return ok(repo);
    }

    /** The newest limit messages older than since (a message id), oldest first. */
    private MockResponse messages(String chatId, HttpUrl url) {
        List<JsonObject> chatMessages = messages.stream()
                .filter(message -> message.get("chatId").getAsString().equals(chatId))
                .sorted(Comparator.comparingLong(message -> message.get("createdAt").getAsLong()))
                .collect(Collectors.toList());
        int to = chatMessages.size();
        String since = url.queryParameter("since");
        if (since != null) {
            to = 0;
            for (int i = 0; i < chatMessages.size(); i++) {
                if (chatMessages.get(i).get("id").getAsString().equals(since)) to = i;
            }
        }
        int from = Math.max(0, to - limit(url, 30));
        JsonArray page = new JsonArray();
        Map<String, JsonObject> people = new LinkedHashMap<>();
        for (JsonObject message : chatMessages.subList(from, to)) {
            page.add(message);
            addPerson(people, string(message, "personType"), string(message, "personId"));
        }
        JsonObject repo = new JsonObject();
        repo.addProperty("next", from > 0 ? chatMessages.get(from).get("id").getAsString() : null);
        repo.add("messages", page);
        repo.add("managers", people(people, "manager"));
        repo.add("bots", people(people, "bot"));
        return ok(repo);
    }

    private MockResponse postMessage(JsonObject userChat, String userId, JsonObject body) {
        if ("closed".equals(string(userChat, "state"))) {
            return error(422, "the chat is closed");
        }
        String text = string(body, "plainText");
        if (text == null || text.trim().isEmpty()) {
            return error(422, "empty message");
        }
        long now = System.currentTimeMillis();
        JsonObject message = newMessage(userChat.get("id").getAsString(), "user", userId, text, now);
        message.add("requestId", body.get("requestId"));
        userChat.addProperty("frontMessageId", message.get("id").getAsString());
        userChat.addProperty("updatedAt", now);
        return ok(object("message", message));
    }

    /**
     * A multipart upload (part "requestId", part "file" with its file name and content type): a new
     * message of the user whose files hold the file's name, type and size, without text.
     */
    private MockResponse postFile(JsonObject userChat, String userId, String contentType, Buffer body) {
        if ("closed".equals(string(userChat, "state"))) {
            return error(422, "the chat is closed");
        }
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        String boundary = mediaType == null ? null : mediaType.parameter("boundary");
        if (boundary == null) {
            return error(400, "not a multipart body");
        }
        String requestId = null;
        JsonObject file = null;
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String field = disposition(part, "name");
                String fileName = disposition(part, "filename");
                if ("requestId".equals(field)) {
                    requestId = part.body().readUtf8();
                } else if ("file".equals(field) && fileName != null) {
                    String type = part.headers().get("Content-Type");
                    if (type == null) type = "application/octet-stream";
                    file = new JsonObject();
                    file.addProperty("id", nextId("file"));
                    file.addProperty("name", fileName);
                    file.addProperty("type", type.startsWith("image/") ? "image" : type.startsWith("video/") ? "video" : "file");
                    file.addProperty("contentType", type);
                    file.addProperty("size", part.body().readByteString().size());
                }
            }
        } catch (IOException e) {
            return error(400, "bad multipart body");
        }
        if (file == null) {
            return error(422, "no file");
        }
        long now = System.currentTimeMillis();
        JsonObject message = newMessage(userChat.get("id").getAsString(), "user", userId, null, now);
        JsonArray files = new JsonArray();
        files.add(file);
        message.add("files", files);
        message.addProperty("requestId", requestId);
        userChat.addProperty("frontMessageId", message.get("id").getAsString());
        userChat.addProperty("updatedAt", now);
        return ok(object("message", message));
    }

    /** A parameter (name, filename) of the part's Content-Disposition header, or null. */
    private static String disposition(MultipartReader.Part part, String parameter) {
        Matcher matcher = Pattern.compile("; " + parameter + "=\"([^\"]*)\"")
                .matcher(String.valueOf(part.headers().get("Content-Disposition")));
        return matcher.find() ? matcher.group(1) : null;
    }

    /** A new message; one without text (a file message) has no plainText and no blocks. */
    private JsonObject newMessage(String chatId, String personType, String personId, String text, long createdAt) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId("message"));
        message.addProperty("chatId", chatId);
        message.addProperty("personType", personType);
        message.addProperty("personId", personId);
        message.addProperty("createdAt", createdAt);
        if (text != null) {
            message.addProperty("plainText", text);
            JsonObject block = new JsonObject();
            block.addProperty("type", "text");
            block.addProperty("value", text);
            JsonArray blocks = new JsonArray();
            blocks.add(block);
            message.add("blocks", blocks);
        }
        messages.add(message);
        return message;
    }

    private JsonObject userChatRepo(JsonObject chat) {
        JsonObject repo = object("userChat", chat);
        repo.add("session", sessions.get(chat.get("id").getAsString()));
        JsonObject front = frontMessage(chat);
        repo.add("message", front);
        JsonArray chatManagers = new JsonArray();
        String assigneeId = string(chat, "assigneeId");
        if (assigneeId != null && managers.containsKey(assigneeId)) chatManagers.add(managers.get(assigneeId));
        repo.add("managers", chatManagers);
        if (front != null && "bot".equals(string(front, "personType"))) repo.add("bot", bots.get(string(front, "personId")));
        return repo;
    }

    /** The user as sent: alert and unread are the sums over the user's sessions. */
    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        int alert = 0;
        int unread = 0;
        for (JsonObject chat : userChats.values()) {
            JsonObject session = sessions.get(chat.get("id").getAsString());
            if (session != null && chat.get("userId").equals(user.get("id"))) {
                alert += session.get("alert").getAsInt();
                unread += session.get("unread").getAsInt();
            }
        }
        view.addProperty("alert", alert);
        view.addProperty("unread", unread);
        return view;
    }

    private JsonObject frontMessage(JsonObject chat) {
        String id = string(chat, "frontMessageId");
        return messages.stream().filter(message -> message.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private void addPerson(Map<String, JsonObject> people, String type, String id) {
        JsonObject person = "manager".equals(type) ? managers.get(id) : "bot".equals(type) ? bots.get(id) : null;
        if (person != null) people.put(type + ":" + id, person);
    }

    private static JsonArray people(Map<String, JsonObject> people, String type) {
        JsonArray array = new JsonArray();
        people.forEach((key, person) -> {
            if (key.startsWith(type + ":")) array.add(person);
        });
        return array;
    }

    private String nextId(String kind) {
        return kind + "-n" + (++lastId);
    }

    private static int limit(HttpUrl url, int fallback) {
        String limit = url.queryParameter("limit");
        return limit == null ? fallback : Math.max(1, Integer.parseInt(limit));
    }

    private static void putAll(Map<String, JsonObject> map, JsonArray array) {
        array.forEach(element -> map.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject()));
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject parse(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private MockResponse ok(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(object("message", gson.toJsonTree(message))));
    }
}
