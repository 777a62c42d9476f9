package stubserver;


import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Part of the server stand-in (see StubServer): its state in memory. Rows are Jos in tables by id;
 * keys starting with "_" stay inside. Master data (server/master.json), texts (server/translations.json) and the
 * first rows (server/seed.json) come from the class path; times in the seed below 1e9 are relative to now.
 */
final class State {

    /** A payment waiting for the verification page. */
    static final class Pending {
        final double amount;
        final String concept;
        final Runnable ok, ko;

        Pending(double amount, String concept, Runnable ok, Runnable ko) {
            this.amount = amount;
            this.concept = concept;
            this.ok = ok;
            this.ko = ko;
        }
    }

    private static final Set<String> TIMES = Set.of("start_time", "end_time", "expiration_time", "payment_date", "start_date", "end_date", "date");

    final String base;
    final Jo master, texts;
    final long loaded = StubServer.now();
    final Map<String, Map<Long, Jo>> tables = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, Long> cardForms = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private long mSeq = 1000;
    /** The language of the call being answered (calls run one at a time). */
    String lang = "es";

    State(String base) {
        this.base = base;
        master = load("master.json");
        texts = load("translations.json");
        Jo seed = load("seed.json");
        for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String name = it.next();
            for (Jo row : list(seed.getJSONArray(name))) {
                for (String k : TIMES)
                    if (row.has(k) && Math.abs(row.getLong(k)) < 1_000_000_000L)
                        row.put(k, loaded + row.getLong(k));
                table(name).put(row.getLong("id"), row);
            }
        }
        for (Jo d : list(master.getJSONArray("discounts")))
            d.put("end_date", loaded + d.getLong("end_date"));
        for (Jo c : table("cards").values())
            Api.maskCard(c, c.getString("number"));
    }

    private Jo load(String file) {
        try (InputStream in = State.class.getResourceAsStream("/server/" + file)) {
            return Jo.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{B}", base));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("server data " + file + " missing from the class path", e);
        }
    }

    long id() {
        return ++mSeq;
    }

    Map<Long, Jo> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /** The row, which must belong to the user when userId > 0; else NOT_FOUND. */
    Jo row(String table, long id, long userId) {
        Jo row = table(table).get(id);
        if (row == null || (userId > 0 && row.optLong("user_id") != userId))
            throw new Api.Err("NOT_FOUND", msg(lang, "NOT_FOUND", table + " " + id));
        return row;
    }

    Stream<Jo> rows(String table, long userId) {
        return new ArrayList<>(table(table).values()).stream().filter(r -> r.optLong("user_id") == userId);
    }

    Jo userByEmail(String email) {
        return table("users").values().stream().filter(u -> u.getString("email").equalsIgnoreCase(email == null ? "" : email.trim()))
                .findFirst().orElse(null);
    }

    /** Master data row by id; else NOT_FOUND. */
    Jo m(String list, long id) {
        return list(master.getJSONArray(list)).stream().filter(o -> o.getLong("id") == id).findFirst()
                .orElseThrow(() -> new Api.Err("NOT_FOUND", msg(lang, "NOT_FOUND", list + " " + id)));
    }

    List<Jo> ml(String list) {
        return list(master.getJSONArray(list));
    }

    static List<Jo> list(Ja array) {
        List<Jo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.getJSONObject(i));
        return list;
    }

    /** A copy without the inner "_" keys. */
    static Jo pub(Jo row) {
        Jo out = new Jo();
        for (Iterator<String> it = row.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.startsWith("_"))
                out.put(k, row.get(k));
        }
        return out;
    }

    /** A server text (translations.json "SRV_" + key) in the language, Spanish when missing. */
    String msg(String lang, String key, Object... args) {
        Jo table = texts.optJSONObject(lang) != null ? texts.getJSONObject(lang) : texts.getJSONObject("es");
        String text = table.optString("SRV_" + key, texts.getJSONObject("es").optString("SRV_" + key, key));
        return args.length == 0 ? text : String.format(text, args);
    }

    /** Resolves the {"es":..,"en":..} texts of the data in the language (Spanish when missing), deeply. */
    Object loc(Object value, String lang) {
        if (value instanceof Jo) {
            Jo o = (Jo) value;
            if (o.has("es") && o.opt("es") instanceof String && o.length() <= 8)
                return o.optString(lang, o.getString("es"));
            Jo out = new Jo();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!k.startsWith("_"))
                    out.put(k, loc(o.get(k), lang));
            }
            return out;
        }
        if (value instanceof Ja) {
            Ja in = (Ja) value, out = new Ja();
            for (int i = 0; i < in.length(); i++)
                out.put(loc(in.get(i), lang));
            return out;
        }
        if (value instanceof List)
            return loc(new Ja((List<?>) value), lang);
        return value;
    }
}
