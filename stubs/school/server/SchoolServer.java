// Stands for the school's server, which can't be had: API/Login.php, SetRegID.php, GetRequest.php,
// Voting.php, Chat.php, Seen.php and the Uploads/ folders, on the JDK's com.sun.net.httpserver.
// Replies are computed from the shipped school-data.json and the request; the votes, chat
// messages, seen receipts and RegIDs it is sent are kept (in memory) and change later replies.
package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SchoolServer {
    /** The list GetRequest.php returns for each Req_ID, 1 to 12. */
    private static final String[] LISTS = {"absences", "exams", "lateness", "quizzes", "advice", "news",
            "notes", "messages", "questions", "answers", "marks", "chat"};
    /** The list whose IMG names each Uploads/ folder serves. */
    private static final Map<String, String> UPLOADS = Map.of("News", "news", "Advice", "advice",
            "Note", "notes", "Private_MSG", "messages");

    private final HttpServer http;
    private final JsonArray accounts;
    private final Map<String, String> regIds = new HashMap<>();
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    private final List<Map<String, String>> seen = new ArrayList<>();

    private SchoolServer(HttpServer http) throws IOException {
        this.http = http;
        try (Reader in = new InputStreamReader(SchoolServer.class.getResourceAsStream("school-data.json"), UTF_8)) {
            accounts = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("accounts");
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port, any free one for 0. */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** GUID to the RegID last registered for it ("0" signs out and removes it). */
    public synchronized Map<String, String> regIds() {
        return new HashMap<>(regIds);
    }

    /** GUID to its votes, each Question_ID to the chosen Answer_ID. */
    public synchronized Map<String, Map<String, String>> votes() {
        Map<String, Map<String, String>> copy = new HashMap<>();
        votes.forEach((guid, answers) -> copy.put(guid, new HashMap<>(answers)));
        return copy;
    }

    /** The seen receipts in arrival order, each the UID, IntentID and RID sent. */
    public synchronized List<Map<String, String>> seen() {
        return new ArrayList<>(seen);
    }

    /** The chat history of an account, the messages it was sent last. */
    public synchronized JsonArray chat(String guid) {
        return account("GUID", guid).getAsJsonArray("chat").deepCopy();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (path.length == 4 && path[1].equals("Uploads") && served(path[2], path[3])) {
            type = path[3].endsWith("pdf") ? "application/pdf" : "image/png";
            try (InputStream in = SchoolServer.class.getResourceAsStream(path[3].endsWith("pdf") ? "school.pdf" : "school.png")) {
                body = in.readAllBytes();
            }
        } else if (path.length == 3 && path[1].equals("API")) {
            JsonObject reply = reply(path[2], form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
            body = reply == null ? null : reply.toString().getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The reply of an API script, null for a script that isn't there. */
    private JsonObject reply(String script, Map<String, String> params) {
        JsonObject user = account("GUID", params.get("GUID"));
        switch (script) {
            case "Login.php":
                user = account("username", params.get("username"));
                if (user == null || !user.get("password").getAsString().equals(params.get("password")))
                    return status(false, null);
                JsonObject member = new JsonObject();
                for (String key : new String[]{"GUID", "FullName", "Gender"})
                    member.add(key, user.get(key));
                JsonArray data = new JsonArray();
                data.add(member);
                return status(true, data);
            case "SetRegID.php":
                if (user == null || params.get("RegID") == null)
                    return status(false, null);
                if (params.get("RegID").equals("0"))
                    regIds.remove(params.get("GUID"));
                else
                    regIds.put(params.get("GUID"), params.get("RegID"));
                return status(true, null);
            case "GetRequest.php":
                for (int i = 0; user != null && i < LISTS.length; i++)
                    if (String.valueOf(i + 1).equals(params.get("Req_ID")))
                        return status(true, user.getAsJsonArray(LISTS[i]));
                return status(false, null);
            case "Voting.php":
                return vote(user, params);
            case "Chat.php":
                user = account("GUID", params.get("Chat_From"));
                if (user == null || params.get("Chat_Text") == null)
                    return status(false, null);
                JsonObject message = new JsonObject();
                message.addProperty("ChatText", params.get("Chat_Text"));
                message.addProperty("ChatSend", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                message.addProperty("ChatFrom", params.get("Chat_From"));
                user.getAsJsonArray("chat").add(message);
                return status(true, null);
            case "Seen.php":
                if (account("GUID", params.get("UID")) == null)
                    return status(false, null);
                seen.add(params);
                return status(true, null);
            default:
                return null;
        }
    }

    /**
     * Req_ID 1 (Answer_ID) and 2 (Question_ID and Answer_ID) record the vote, 3 only asks; each
     * replies with the account's chosen answer for the question, as [{"Answer_ID": ...}] or [].
     */
    private JsonObject vote(JsonObject user, Map<String, String> params) {
        String question = params.get("Question_ID");
        String req = params.get("Req_ID");
        if (user == null || !Arrays.asList("1", "2", "3").contains(req))
            return status(false, null);
        if (!req.equals("3")) {
            JsonObject answer = item(user.getAsJsonArray("answers"), "ID", params.get("Answer_ID"));
            if (answer == null || req.equals("2") && !answer.get("Questions_ID").getAsString().equals(question))
                return status(false, null);
            question = answer.get("Questions_ID").getAsString();
            votes.computeIfAbsent(params.get("GUID"), guid -> new HashMap<>()).put(question, answer.get("ID").getAsString());
        }
        JsonArray data = new JsonArray();
        String chosen = votes.getOrDefault(params.get("GUID"), Collections.emptyMap()).get(question);
        if (chosen != null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("Answer_ID", chosen);
            data.add(answer);
        }
        return status(true, data);
    }

    /** Whether a file of that name is an IMG of the folder's list in some account. */
    private boolean served(String folder, String name) {
        for (JsonElement user : accounts)
            if (UPLOADS.containsKey(folder) && item(user.getAsJsonObject().getAsJsonArray(UPLOADS.get(folder)), "IMG", name) != null)
                return true;
        return false;
    }

    private JsonObject account(String key, String value) {
        return item(accounts, key, value);
    }

    private static JsonObject item(JsonArray list, String key, String value) {
        for (JsonElement element : list)
            if (value != null && new JsonPrimitive(value).equals(element.getAsJsonObject().get(key)))
                return element.getAsJsonObject();
        return null;
    }

    /** {"status": ..., "data": "[...]"}: data is a string holding the array, as the app re-parses it. */
    private static JsonObject status(boolean status, JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (data != null)
            reply.addProperty("data", data.toString());
        return reply;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&"))
            if (!pair.isEmpty())
                params.put(URLDecoder.decode(pair.split("=", 2)[0], UTF_8),
                        URLDecoder.decode(pair.contains("=") ? pair.split("=", 2)[1] : "", UTF_8));
        return params;
    }

    /** Runs the server alone, on the port given (8085 if none), and prints its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8085).baseUrl());
    }
}
