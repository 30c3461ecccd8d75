// A stand-in of the ad server, not the real one: java stubs/AdServer.java PORT (127.0.0.1, state in memory).
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AdServer {

    static final Set<String> users = new HashSet<>(), asked = new HashSet<>();
    static final Map<String, String[]> orders = new HashMap<>();
    static final List<String> recorded = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = URLDecoder.decode(pair, UTF_8).split("=", 2);
                form.put(field[0], field.length > 1 ? field[1] : "");
            }
            String path = exchange.getRequestURI().getPath().substring(1), answer;
            try {
                answer = answer(path, form);
            } catch (Exception e) {
                answer = reply(3, e.toString(), "null");
            }
            System.out.println(path + " " + form + " -> " + answer);
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    static synchronized String answer(String path, Map<String, String> form) throws Exception {
        String user = form.get("user_id"), signed = path.equals("active") ? "data" : path.startsWith("register")
                ? "data user_id" : path.startsWith("pay") ? "data user_id trade_no amount" : "", text = "";
        for (String name : signed.split(" ")) {
            text += form.getOrDefault(name, "");
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
        if (!signed.isEmpty() && !String.format("%032x", new BigInteger(1, md5)).equals(form.get("sign"))) {
            return reply(1, "wrong sign", "null");
        }
        if ("".equals(user)) {
            return reply(2, "empty user_id", "null");
        }
        switch (path) {
            case "register":
                users.add(user);
            case "active":
                return reply(0, "ok", "null");
            case "register_control":
                return reply(0, "ok", "{\"sfsb\":" + (asked.add(user) ? 1 : 0) + "}");
            case "pay":
            case "pay_control":
                orders.put(form.get("trade_no"), new String[]{user, "" + Double.parseDouble(form.get("amount"))});
                double total = orders.values().stream().filter(order -> order[0].equals(user))
                        .mapToDouble(order -> Double.parseDouble(order[1])).sum();
                return reply(0, "ok", path.equals("pay") ? "null"
                        : "{\"sfsb\":" + (users.contains(user) ? 1 : 0) + ",\"amount\":" + total + "}");
            default: // create_role, upgrade, ad_revenue
                form.remove("data");
                recorded.add(quote(path + " " + form));
                return reply(0, "ok", recorded.toString());
        }
    }

    static String reply(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + data + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
