// Stand-in for the app's results server (not to be had): serves every request the app makes, computed from a data file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Local results server on 127.0.0.1 (JDK HttpServer only). Data: {@code stubs/server/draws.txt}; JSON field names:
 * {@code src/main/res/values/keys.xml} and the key lists of {@code src/main/res/xml/remote_config_defaults.xml}; all
 * read from the project directory (system property {@code dearlottery.home}, default the working directory).
 * Draw dates are "days before today", so the data never goes stale.
 * <p>
 * Paths (as configured in remote_config_defaults.xml): {@code result?date=dd/MM/yyyy&id=X} (PNG of the draw, or with
 * id=ticket of the date's daily draws; 404 if none), {@code numbers?type=0|1}, {@code report?type=0|1},
 * {@code analysis?type=cold|hot|week}, {@code target},
 * {@code bumper}, {@code pdf/<id>.pdf}, {@code details?number=NNNN|NN}, {@code check?date=&type=&code=},
 * {@code privacy}, {@code live?page=N}. Type "0" screens use the daily draws, type "1" the weekly/monthly ones.
 * <p>
 * Start command: {@code java -cp target/classes server.LocalResultsServer [port]} (default: property
 * dearlottery.port, else 8080), run in the project directory.
 */
public final class LocalResultsServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static final class Tier {
        int rank;
        long amount;
        String[] numbers;
    }

    static final class Draw {
        LocalDate date;
        String id, name;
        List<Tier> tiers = new ArrayList<>();

        boolean daily() {
            return !id.equals("weekly") && !id.equals("monthly") && !bumper();
        }

        boolean bumper() {
            return id.startsWith("bumper");
        }
    }

    private final HttpServer http;
    private final List<Draw> draws = new ArrayList<>();
    private final Map<String, String> keys = new HashMap<>();

    private LocalResultsServer(int port) throws IOException {
        Path home = Path.of(System.getProperty("dearlottery.home", "."));
        readDraws(Files.readAllLines(home.resolve("stubs/server/draws.txt")));
        Matcher m = Pattern.compile("<string name=\"(\\w+)\"[^>]*>([^<]*)</string>")
                .matcher(Files.readString(home.resolve("src/main/res/values/keys.xml")));
        while (m.find()) {
            keys.put(m.group(1), m.group(2));
        }
        m = Pattern.compile("<key>(\\w+_keys)</key><value>([^<]*)</value>")
                .matcher(Files.readString(home.resolve("src/main/res/xml/remote_config_defaults.xml")));
        while (m.find()) {
            keys.put(m.group(1), m.group(2));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server; port 0 picks a free one. */
    public static LocalResultsServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new LocalResultsServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("dearlottery.port", "8080"));
        System.out.println("Results server on http://127.0.0.1:" + start(port).port() + "/");
    }

    private void readDraws(List<String> lines) {
        LocalDate today = LocalDate.now();
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            if (f[0].equals("draw")) {
                Draw d = new Draw();
                d.date = today.minusDays(Integer.parseInt(f[1]));
                d.id = f[2];
                d.name = f[3];
                draws.add(d);
            } else {
                Tier t = new Tier();
                t.rank = Integer.parseInt(f[0]);
                t.amount = Long.parseLong(f[1]);
                t.numbers = f[2].split(";");
                draws.get(draws.size() - 1).tiers.add(t);
            }
        }
        draws.sort(Comparator.comparing((Draw d) -> d.date).reversed());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                q.put(URLDecoder.decode(p.substring(0, Math.max(i, 0)), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        Object body;
        try {
            switch (path) {
                case "/result": body = picture(q.get("date"), q.get("id")); break;
                case "/numbers": body = numbers("0".equals(q.get("type"))); break;
                case "/report": body = report("0".equals(q.get("type"))); break;
                case "/analysis": body = analysis(q.get("type")); break;
                case "/target": body = target(); break;
                case "/bumper": body = bumper(); break;
                case "/details": body = details(q.get("number")); break;
                case "/check": body = check(q.get("date"), q.get("type"), q.get("code")); break;
                case "/privacy": body = page("Privacy policy", "<p>This app reads lottery results from a results server"
                        + " and stores nothing about you.</p>"); break;
                case "/live": body = live(q.get("page")); break;
                default: body = path.startsWith("/pdf/") ? pdf(path.substring(5).replace(".pdf", "")) : null;
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", "bad request");
            return;
        }
        if (body == null) {
            reply(ex, 404, "text/plain", "not found");
        } else if (body instanceof byte[]) {
            reply(ex, 200, path.startsWith("/pdf/") ? "application/pdf" : "image/png", body);
        } else {
            String s = body.toString();
            reply(ex, 200, s.startsWith("<") ? "text/html; charset=utf-8" : "application/json", s);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- JSON (by hand: the server needs no library) ----

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String arr(List<String> items, boolean quote) {
        StringBuilder b = new StringBuilder("[");
        for (String s : items) {
            b.append(b.length() > 1 ? "," : "").append(quote ? str(s) : s);
        }
        return b.append(']').toString();
    }

    /** Object from key/value pairs; values that are already JSON start with '[' or '{'. */
    static String obj(String... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            String v = kv[i + 1];
            b.append(i > 0 ? "," : "").append(str(kv[i])).append(':')
                    .append(v.startsWith("[") || v.startsWith("{") ? v : str(v));
        }
        return b.append('}').toString();
    }

    // ---- data helpers ----

    private Draw find(LocalDate date, String id) {
        for (Draw d : draws) {
            if (d.date.equals(date) && d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static String tail(String number, int n) {
        String digits = number.replaceAll("\\D", "");
        return digits.substring(Math.max(0, digits.length() - n));
    }

    /** Two-digit endings of every prize number (consolation excepted) of the daily or the other draws, with counts. */
    private Map<String, Integer> endingCounts(boolean daily, LocalDate since) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int i = 0; i < 100; i++) {
            counts.put(String.format("%02d", i), 0);
        }
        for (Draw d : draws) {
            if (d.daily() == daily && !d.bumper() && !d.date.isBefore(since)) {
                for (Tier t : d.tiers) {
                    for (String n : t.numbers) {
                        if (t.rank > 0) {
                            counts.merge(tail(n, 2), 1, Integer::sum);
                        }
                    }
                }
            }
        }
        return counts;
    }

    /** Days since each two-digit ending that has won last won. */
    private Map<String, Integer> absence(boolean daily) {
        Map<String, Integer> days = new TreeMap<>();
        for (Draw d : draws) {
            if (d.daily() == daily && !d.bumper()) {
                for (Tier t : d.tiers) {
                    for (String n : t.numbers) {
                        int ago = (int) (LocalDate.now().toEpochDay() - d.date.toEpochDay());
                        days.merge(tail(n, 2), ago, Math::min);
                    }
                }
            }
        }
        return days;
    }

    private static List<String> top(Map<String, Integer> m, int n, boolean highest, boolean withValue) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(m.entrySet());
        list.sort(highest ? Map.Entry.<String, Integer>comparingByValue().reversed() : Map.Entry.comparingByValue());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : list.subList(0, Math.min(n, list.size()))) {
            out.add(withValue ? e.getKey() + ":" + e.getValue() : e.getKey());
        }
        return out;
    }

    private static String rankName(int rank) {
        return rank == 0 ? "Consolation" : rank + (rank == 1 ? "st" : rank == 2 ? "nd" : rank == 3 ? "rd" : "th") + " Prize";
    }

    // ---- answers ----

    byte[] picture(String date, String id) {
        LocalDate day = LocalDate.parse(date, DATE);
        List<Draw> shown = new ArrayList<>();
        for (Draw d : draws) {
            if (d.date.equals(day) && (id.equals(d.id) || id.equals("ticket") && d.daily())) {
                shown.add(d);
            }
        }
        if (shown.isEmpty()) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        for (Draw d : shown) {
            if (id.equals("ticket")) {
                lines.add(d.name);
            }
            for (Tier t : d.tiers) {
                lines.add(rankName(t.rank) + "  Rs. " + t.amount);
                StringBuilder b = new StringBuilder();
                for (String n : t.numbers) {
                    if (b.length() > 40) {
                        lines.add(b.toString());
                        b.setLength(0);
                    }
                    b.append(n).append("   ");
                }
                lines.add(b.toString());
            }
        }
        BufferedImage img = new BufferedImage(480, 70 + 20 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x8B0000));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        g.drawString((id.equals("ticket") ? "Daily Draws" : shown.get(0).name) + "  " + day.format(DATE), 16, 34);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
        for (int i = 0; i < lines.size(); i++) {
            g.drawString(lines.get(i), 16, 66 + 20 * i);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    String numbers(boolean daily) {
        return obj(keys.get("key_numbers_frequent"), String.join(";", top(endingCounts(daily, LocalDate.MIN), 10, true, true)),
                keys.get("key_numbers_absent"), String.join(";", top(absence(daily), 10, true, true)));
    }

    String report(boolean daily) {
        List<String> rows = new ArrayList<>();
        String summary;
        if (daily) {
            List<String> ids = new ArrayList<>();
            for (Draw d : draws) {
                if (d.daily() && !ids.contains(d.id)) {
                    ids.add(d.id);
                }
            }
            ids = ids.subList(0, Math.min(5, ids.size()));
            for (LocalDate day = LocalDate.now(); day.isAfter(LocalDate.now().minusDays(7)); day = day.minusDays(1)) {
                List<String> v = new ArrayList<>();
                for (String id : ids) {
                    Draw d = find(day, id);
                    v.add(d == null ? "-" : tail(d.tiers.get(0).numbers[0], 4));
                }
                rows.add(str(day.format(DATE)) + ":" + str(String.join(";", v)));
            }
            summary = String.join("|", ids);
        } else {
            for (Draw d : draws) {
                if (!d.daily() && !d.bumper()) {
                    List<String> v = new ArrayList<>();
                    for (Tier t : d.tiers) {
                        if (t.rank > 0) {
                            v.add(tail(t.numbers[0], 4));
                        }
                    }
                    rows.add(str(d.date.format(DATE) + " " + d.id) + ":" + str(String.join(";", v)));
                }
            }
            summary = "1st|2nd|3rd|4th|5th";
        }
        return obj(keys.get("key_draw_status"), keys.get("status_ok"),
                keys.get("key_draw_result"), "{" + String.join(",", rows) + "}",
                keys.get("key_draw_summary"), summary);
    }

    String analysis(String type) {
        LocalDate since = "week".equals(type) ? LocalDate.now().with(DayOfWeek.MONDAY) : LocalDate.MIN;
        if (!"week".equals(type) && !"hot".equals(type) && !"cold".equals(type)) {
            return null;
        }
        boolean highest = !"cold".equals(type);
        return obj(keys.get("key_analysis_numbers"), arr(top(endingCounts(true, since), 18, highest, false), true),
                keys.get("key_analysis_bonus"), arr(top(endingCounts(false, since), 6, highest, false), true));
    }

    String target() {
        Map<String, Integer> lastDigit = new TreeMap<>();
        List<String> firsts = new ArrayList<>();
        for (Draw d : draws) {
            if (d.daily()) {
                for (Tier t : d.tiers) {
                    for (String n : t.numbers) {
                        lastDigit.merge(tail(n, 1), 1, Integer::sum);
                    }
                }
                if (firsts.size() < 8) {
                    firsts.add(tail(d.tiers.get(0).numbers[0], 4));
                }
            }
        }
        return obj(keys.get("key_target_1"), arr(top(endingCounts(true, LocalDate.MIN), 12, true, false), true),
                keys.get("key_target_2"), arr(top(absence(true), 12, true, false), true),
                keys.get("key_target_3"), arr(top(lastDigit, 10, true, false), true),
                keys.get("key_target_4"), arr(firsts, true));
    }

    String bumper() {
        String[] k = keys.get("bumper_keys").split(",");
        List<String> today = new ArrayList<>(), old = new ArrayList<>();
        for (Draw d : draws) {
            if (d.bumper()) {
                String o = obj(k[0], d.date.format(DATE), k[1], d.name + k[3],
                        k[2], "http://127.0.0.1:" + port() + "/pdf/" + d.id + ".pdf");
                (d.date.equals(LocalDate.now()) ? today : old).add(o);
            }
        }
        return obj("today", arr(today, false), "old", arr(old, false));
    }

    /** A one-page PDF listing the bumper draw's prizes. */
    byte[] pdf(String id) {
        Draw d = null;
        for (Draw x : draws) {
            if (x.bumper() && x.id.equals(id)) {
                d = x;
            }
        }
        if (d == null) {
            return null;
        }
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 800 Td (" + d.name + " " + d.date.format(DATE) + ") Tj /F1 11 Tf");
        for (Tier t : d.tiers) {
            text.append(" 0 -22 Td (").append(rankName(t.rank)).append(" Rs. ").append(t.amount).append(": ")
                    .append(String.join(" ", t.numbers)).append(") Tj");
        }
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    String details(String number) {
        if (!number.matches("\\d{2}|\\d{4}")) {
            throw new IllegalArgumentException(number);
        }
        boolean daily = number.length() == 4;
        String[] k = keys.get("detail_keys").split(",");
        List<String> out = new ArrayList<>();
        for (Draw d : draws) {
            if (d.daily() == daily && !d.bumper()) {
                for (Tier t : d.tiers) {
                    for (String n : t.numbers) {
                        if (t.rank > 0 && tail(n, number.length()).equals(number)) {
                            out.add(obj(k[0], d.id, k[1], d.date.format(DATE), k[2], d.tiers.get(0).numbers[0],
                                    k[3], n, k[4], String.valueOf(t.amount), k[5], rankName(t.rank), k[6], String.valueOf(t.rank)));
                        }
                    }
                }
            }
        }
        return arr(out, false);
    }

    String check(String date, String type, String code) {
        Matcher c = Pattern.compile("(\\d{2})([A-Z])(\\d{5})").matcher(code.replace(" ", ""));
        if (!c.matches()) {
            throw new IllegalArgumentException(code);
        }
        String series = c.group(3).substring(1, 3);
        LocalDate day = LocalDate.parse(date, DATE);
        Tier won = null;
        List<String> prizes = new ArrayList<>();
        boolean found = false;
        for (Draw d : draws) {
            if (!d.date.equals(day) || !(type.equals(d.id) || type.equals("ticket") && d.daily())) {
                continue;
            }
            found = true;
            String first = d.tiers.get(0).numbers[0].replace(" ", "");
            for (Tier t : d.tiers) {
                List<String> inSeries = new ArrayList<>();
                for (String n : t.numbers) {
                    String plain = n.replace(" ", "");
                    boolean hit = plain.length() == 8 ? plain.equals(c.group())
                            : t.rank == 0 ? plain.equals(c.group(3)) && !first.equals(c.group())
                            : c.group().endsWith(plain);
                    if (hit && (won == null || t.amount > won.amount)) {
                        won = t;
                    }
                    if (t.rank > 0 && tail(plain, 4).startsWith(series)) {
                        inSeries.add(n);
                    }
                }
                if (!inSeries.isEmpty()) {
                    int shown = t.numbers[0].length() > 5 ? 1 : t.numbers[0].length() == 5 ? 2 : 3;
                    prizes.add(shown + "|" + t.amount + "|" + String.join(";", inSeries));
                }
            }
        }
        if (!found) {
            return null;
        }
        String prizeList = arr(prizes, true);
        if (won != null) {
            return obj(keys.get("param_status"), keys.get("prompt_won"),
                    keys.get("search_result_key"), won.rank + "|" + won.amount, keys.get("key_prizes"), prizeList);
        }
        return obj(keys.get("param_status"), keys.get("draw_status_ok"),
                keys.get("search_result_key"), prizes.isEmpty() ? "none" : keys.get("prompt_series_marker"),
                keys.get("key_prizes"), prizeList);
    }

    String live(String page) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Draw d : draws) {
            if (d.date.equals(LocalDate.now()) && !d.bumper()) {
                b.append("<li>").append(d.name).append(": ").append(d.tiers.get(0).numbers[0]).append("</li>");
            }
        }
        return page("Live draw " + page, b.append("</ul>").toString());
    }

    static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>";
    }
}
