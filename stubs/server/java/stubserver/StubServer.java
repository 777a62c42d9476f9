package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;


import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * STAND-IN of the app's own backend, which can't be had: a small working server on the JDK's HttpServer
 * and org.json. State in memory (State), master data from server/*.json on the class path
 * (stubs/server/data), endpoints in Api. No real money moves: cards are "charged" by writing a payment row.
 * It listens on 127.0.0.1 and the port of COMoviltikWebserviceBaseURL in src/main/assets/settings/settings.xml
 * (read from the working directory, the project root). Alone: see README "Server stand-in"; in-process:
 * {@link #start()}, {@link #stop()}, {@link #reset()}.
 *
 * Contract. Every call: POST JSON to BASE/path, HTTP 200, UTF-8,
 * {code:"SUCCESS",data} or {code:"ERROR",errorType,errorMessage}; times epoch s; IDJ = {username,password}.
 * | path                                        | request (besides IDJ)                        | data                                  |
 * | timestamp                                   | {} (no IDJ)                                  | epoch s                               |
 * | retrieve-translations(-version)             | {language} / {}                              | {TR_X:text,LANGUAGES_VERSION} / "v"   |
 * | master-data-version, retrieve-master-data   | {} / {version, city_id?} (IDJ optional)      | "v" / appinfo, cities, zones, ... all |
 * | retrieve-zones-data                         | city_id, latitude, longitude                 | {zones:[...]} within 2 km             |
 * | moviltik-login / -register / -recover-password | username,password / {user:{...}} / username | user(+vehicles) / user / message    |
 * | moviltik-update-user(-icon/-payment), -delete-user | user:{...} / user:{icon b64} / ... / -    | user; delete: no data key             |
 * | user-vehicle-list, add-/edit-/remove-vehicle | city_id / vehicle{...} (+vehicle_id)        | [vehicle] / vehicle                   |
 * | list-minutes-for-car-park, park-car         | zone_id,vehicle_id,start_time,discount_codes?,(minutes,user_card_id,...) | [step] / ticket+transaction_id |
 * | list-minutes-for-car-update, update-park-car | park_ticket_id (+minutes = extension)       | [step] / ticket+transaction_id        |
 * | calculate-price-unpark-car, unpark-car      | park_ticket_id                               | {computed_price,end_time,below_minimum_message} / ticket+transaction_id |
 * | calculate-price-park-car                    | as list-minutes-for-car-park + minutes       | as calculate-price-unpark-car         |
 * | park-ticket-list                            | city_id, criteria                            | [ticket]                              |
 * | underground-park-ticket-list, -availability | city_id?                                     | [ug ticket] / [{id,availability}]     |
 * | create-underground-park-ticket-from-qr      | qr = "UPT:<parking id>:<entry epoch s>"     | {data:{ug ticket}}                    |
 * | associate-discount-code-underground-park-ticket | underground_park_ticket_id, discount_codes / discount_code "" | ug ticket |
 * | open-access-with-code                       | code (the id of the ticket inside)          | {code}                                |
 * | retrieve-passes, retrieve-user-parking-passes, purchase-pass, edit-user-pass | underground_parking_id? / - / parking_pass_id,start_time?,vehicle_ids / user_parking_pass_id,autorenew,archive    | [pass] / [bought] / bought / bought |
 * | discounts-list, purchase-discount, discounts-shop-list, discount-codes-shop-list | city_id / discount_id / city_id / user_discount_id | [voucher] / [pack] / [pack] / [{id,code,assigned,used_date?}] |
 * | get-unused-discount-code, assign-discount-code-user, receive-discount-code, discount-codes-user-list | user_discount_id / +target_user_license_plate,target_user_id? / token,city_id / city_id? | "CODE" / {id,code,assigned} or LICENSE_PLATE_DUPLICATED+{users} / {code} / [{oid,...}] |
 * | complaint-list, complaint-cancel, complaint-code-import | city_id / complaint_id,user_card_id / city_id,code | [complaint] / complaint / complaint |
 * | user-card-list, edit-user-card, remove-user-card, add-user-card, build-save-card-html | - / user_card_id,default / user_card_id / card_number,card_holder,expiry,cvv / - | [card{id,card_pan,card_holder,card_hash,default,expiry,brand}] / card / card / card / {url} |
 * | retrieve-charges, search-chargepoints, start-/stop-charge | charge_id?,charge_status_ids? / city_id,latitude?,longitude? / charge_point_socket_id,vehicle_id / charge_id | [charge] / [charge point] / charge |
 * | unlock-/reset-/change-availability-chargepoint, create-/cancel-charge-reservation, retrieve-charge-reservations | charge_point_socket_id (+available) / charge_point_socket_id / reservation_id / - | socket / reservation / [reservation] |
 * | notification-list, send-suggestion          | - / suggestion_type_id, text                 | [{id,tp,t,alert,url,date,read}]      / {id} |
 * Errors (errorType): INVALID_PASSWORD, LICENSE_PLATE_DUPLICATED (counted as success by the app), SEE_OTHER (+url, completeId),
 * NO_CARD, PAYMENT_DECLINED, UNKNOWN_CODE, INVALID_DISCOUNT_CODE, VEHICLE_DUPLICATED, NOT_FOUND, BAD_REQUEST and the others in Api.
 * Test cards: a number ending 0002 asks for verification (SEE_OTHER, page /payland/verify/..), ending 0051 is declined.
 */
public final class StubServer {

    private static final Object LOCK = new Object();
    private static HttpServer sServer;
    private static ExecutorService sExecutor;
    private static State sState;
    private static String sBase;
    private static volatile long sClockOffset;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Server stand-in listening on " + sBase + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Starts listening (once; later calls do nothing) and returns when the port is bound. */
    public static synchronized void start() throws IOException {
        if (sServer != null)
            return;
        sBase = readBaseUrl();
        URI uri = URI.create(sBase);
        if (sState == null)
            reset();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        sExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(sExecutor);
        server.createContext("/", StubServer::handle);
        server.start();
        sServer = server;
    }

    public static synchronized void stop() {
        if (sServer == null)
            return;
        sServer.stop(0);
        sExecutor.shutdownNow();
        sServer = null;
    }

    /** Back to the seed state (server/seed.json) and the real clock. */
    public static void reset() {
        synchronized (LOCK) {
            if (sBase == null)
                sBase = readBaseUrl();
            sClockOffset = 0;
            sState = new State(sBase);
        }
    }

    /** Shifts the server's clock (tests: expire tickets, complaints...). */
    public static void setClockOffsetSeconds(long seconds) {
        sClockOffset = seconds;
    }

    /** A number-plate camera: the user's car enters an underground parking. Returns the new ticket id. */
    public static long undergroundEnter(String email, long parkingId) {
        synchronized (LOCK) {
            return Api.enterUnderground(sState, sState.userByEmail(email), parkingId, now(), null).getLong("id");
        }
    }

    /** A number-plate camera: the car leaves; the default card pays the stay. */
    public static void undergroundExit(long ticketId) {
        synchronized (LOCK) {
            Api.exitUnderground(new Api.Req(sState, new Jo(), "es"), sState.row("ug_tickets", ticketId, 0));
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000 + sClockOffset;
    }

    /** COMoviltikWebserviceBaseURL from the app's settings, without a trailing slash. */
    static String readBaseUrl() {
        try {
            String xml = Files.readString(Path.of("src/main/assets/settings/settings.xml"));
            Matcher m = Pattern.compile("name=\"COMoviltikWebserviceBaseURL\">\\s*([^<\\s]+)").matcher(xml);
            if (!m.find())
                throw new IllegalStateException("COMoviltikWebserviceBaseURL missing in settings.xml");
            return m.group(1).replaceAll("/+$", "");
        } catch (IOException e) {
            throw new IllegalStateException("run from the project root: " + e, e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            Api.Endpoint ep = Api.ENDPOINTS.get(path.substring(1));
            // Paths under /parse/ are answered further down in this chain: a GET always gets an
            // empty results list and any other method gets a new objectId with timestamps,
            // whatever was saved before, unlike Parse Server, which stores the saved objects and
            // returns them from later queries.
            if (ep != null && post)
                api(ex, ep);
            else if (path.startsWith("/payland/"))
                payland(ex, path.substring(9), post);
            else if (path.startsWith("/img/"))
                send(ex, 200, "image/png", placeholderPng(path.substring(5)));
            else if (path.startsWith("/images/") && sState.images.containsKey(path.substring(8)))
                send(ex, 200, "image/jpeg", sState.images.get(path.substring(8)));
            else if (path.startsWith("/receipt/"))
                receipt(ex, path.substring(9).split("/"));
            else if (path.startsWith("/parse/"))
                // Push (Parse) stand-in: accepts what the SDK saves, holds nothing.
                sendJson(ex, "GET".equals(ex.getRequestMethod()) ? new Jo().put("results", new Ja()) : new Jo()
                        .put("objectId", UUID.randomUUID().toString().substring(0, 10)).put("createdAt", java.time.Instant.now().toString())
                        .put("updatedAt", java.time.Instant.now().toString()));
            else
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, Api.Endpoint ep) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String lang = ex.getRequestHeaders().getFirst("AppLanguage");
        Jo envelope;
        synchronized (LOCK) {
            Api.Req req = new Api.Req(sState, body.isEmpty() ? new Jo() : Jo.parse(body), lang);
            sState.lang = req.lang;
            try {
                Object data = ep.call(req);
                envelope = new Jo().put("code", "SUCCESS");
                if (data != Api.NO_DATA)
                    envelope.put("data", sState.loc(data, req.lang));
            } catch (Api.Err e) {
                envelope = State.pub(e.extra).put("code", "ERROR").put("errorType", e.type).put("errorMessage", e.getMessage());
                if (envelope.has("data"))
                    envelope.put("data", sState.loc(envelope.get("data"), req.lang));
            } catch (RuntimeException e) {
                System.err.println("server stand-in: " + ex.getRequestURI() + ": " + e);
                envelope = new Jo().put("code", "ERROR").put("errorType", "BAD_REQUEST")
                        .put("errorMessage", sState.msg(req.lang, "BAD_REQUEST", String.valueOf(e.getMessage())));
            }
        }
        sendJson(ex, envelope);
    }

    private static void sendJson(HttpExchange ex, Jo json) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
            ex.getResponseBody().write(body);
    }

    private static void redirect(HttpExchange ex, boolean ok, String query) throws IOException {
        ex.getResponseHeaders().set("Location", sBase + "/payland/payland-url-" + (ok ? "ok" : "ko") + query);
        ex.sendResponseHeaders(302, -1);
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body style=\"font-family:sans-serif\"><h2>" + title
                + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ the card form and payment verification pages

    private static void payland(HttpExchange ex, String rest, boolean post) throws IOException {
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        lang = lang != null && lang.startsWith("en") ? "en" : "es";
        String[] parts = rest.split("/");
        synchronized (LOCK) {
            if (parts[0].startsWith("payland-url-")) {
                html(ex, parts[0].endsWith("ok") ? "OK" : "KO", "");
            } else if (parts.length == 2 && parts[0].equals("card-form") && sState.cardForms.containsKey(parts[1])) {
                if (!post) {
                    html(ex, sState.msg(lang, "CARD_FORM"), "<form method=\"post\">"
                            + field("card_holder", "Titular / Holder", "text") + field("card_number", "Número / Number", "tel")
                            + field("expiry", "MM/AA", "tel") + field("cvv", "CVV", "tel")
                            + "<button type=\"submit\">OK</button></form>");
                    return;
                }
                Map<String, String> form = form(ex);
                long userId = sState.cardForms.remove(parts[1]);
                try {
                    Jo card = Api.addCard(new Api.Req(sState, new Jo(form), lang), sState.row("users", userId, 0),
                            form.get("card_number"), form.get("card_holder"), form.get("expiry"), form.get("cvv"));
                    redirect(ex, true, "?card=" + card.getLong("id"));
                } catch (Api.Err e) {
                    redirect(ex, false, "");
                }
            } else if (parts.length == 2 && parts[0].equals("verify") && sState.pending.containsKey(parts[1])) {
                State.Pending p = sState.pending.get(parts[1]);
                if (!post) {
                    html(ex, sState.msg(lang, "VERIFY", String.format("%.2f", p.amount)), "<p>" + p.concept + "</p>"
                            + "<form method=\"post\"><button name=\"decision\" value=\"ok\">" + sState.msg(lang, "ACCEPT") + "</button> "
                            + "<button name=\"decision\" value=\"ko\">" + sState.msg(lang, "REJECT") + "</button></form>");
                    return;
                }
                sState.pending.remove(parts[1]);
                boolean ok = "ok".equals(form(ex).get("decision"));
                (ok ? p.ok : p.ko).run();
                redirect(ex, ok, "");
            } else {
                send(ex, 404, "text/plain", "unknown or used link".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String field(String name, String label, String type) {
        return "<p><label>" + label + "<br><input name=\"" + name + "\" type=\"" + type + "\"></label></p>";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A receipt page for the pdf_ticket / pdf_url links: kind is a table (tickets, ug_tickets, complaints, charges). */
    private static void receipt(HttpExchange ex, String[] kindAndId) throws IOException {
        Jo row;
        synchronized (LOCK) {
            row = kindAndId.length == 2 && kindAndId[1].matches("\\d+") ? sState.table(kindAndId[0]).get(Long.parseLong(kindAndId[1])) : null;
        }
        if (row == null)
            send(ex, 404, "text/plain", "no such receipt".getBytes(StandardCharsets.UTF_8));
        else
            html(ex, "Moviltik " + kindAndId[0] + " " + kindAndId[1], "<pre>" + State.pub(row).toString(2).replace("<", "&lt;") + "</pre>");
    }

    /** A solid placeholder image, its colour taken from the name. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
