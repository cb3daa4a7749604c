// Part of the backend stand-in (see BankServer): the Helios REST services the app reaches through
// "https://<service>.helios_base_url/api/": core-authmobileapp (tokens for a banking session, link
// codes), mobileplatforms-categorizationuiservice (PFM accounts, turnovers, sums, categories,
// documents) and mobileplatforms-eamuiservice (payment requests "eam"). Paths are matched from
// "/api/" on, so the host part does not matter. Turnovers are the statements of Bank's accounts.
package backend;

import static backend.Bank.bool;
import static backend.Bank.dec;
import static backend.Bank.find;
import static backend.Bank.list;
import static backend.Bank.obj;
import static backend.Bank.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Helios {

    static class Reply {
        final int status;
        final JsonElement body;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    private final Bank bank;
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> linkCodes = new HashMap<>();

    Helios(Bank bank) {
        this.bank = bank;
    }

    Reply handle(String method, String fullPath, String query, String authorization, JsonElement body) {
        synchronized (bank) {
            int api = fullPath.indexOf("/api/");
            if (api < 0) return error(404, "NOT_FOUND", "No such service: " + fullPath);
            String path = fullPath.substring(api + 5).replaceAll("/$", "");
            Map<String, String> q = query(query);
            JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            try {
                if (method.equals("POST") && path.equals("authentications/sessions")) {
                    Bank.Session s = bank.sessionOf(s(in, "session"));
                    if (s == null || s.scaPending) return error(401, "UNAUTHORIZED", "No banking session");
                    return new Reply(200, tokens(s.user));
                }
                if (method.equals("POST") && path.equals("authentications/tokens")) {
                    JsonObject u = refreshTokens.remove(s(in, "token"));
                    if (u == null) return error(401, "UNAUTHORIZED", "Unknown refresh token");
                    return new Reply(200, tokens(u));
                }
                JsonObject u = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
                if (u == null) return error(401, "UNAUTHORIZED", "Missing or unknown access token");
                return new Reply(200, route(method, path, q, in, u));
            } catch (Bank.Refusal e) {
                return error(e.code == 13 ? 401 : 422, "REFUSED", e.getMessage());
            }
        }
    }

    private JsonElement route(String method, String path, Map<String, String> q, JsonObject in, JsonObject u) {
        String[] p = path.split("/");
        switch (method + " " + path) {
            case "POST linkcodes/banking/current": {
                String code = String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1_000_000);
                linkCodes.put(code, u);
                return obj(new JsonObject(), "code", code);
            }
            case "GET accounts": {
                JsonArray out = new JsonArray();
                for (JsonObject a : bank.owned(u, "accounts")) out.add(obj(new JsonObject(), "accountNumber", s(a, "number")));
                return out;
            }
            case "GET turnovers/current": return turnovers(u, q);
            case "GET turnovers/categories/sums/current": return categorySums(u, q);
            case "GET turnovers/sums/current": return sums(u, q);
            case "GET categories/hierarchies/current": return hierarchy();
            case "POST categories/current": {
                JsonObject parent = bank.category(s(in, "parentCategoryId"));
                if (parent == null || s(parent, "parentCategoryId") != null) throw new Bank.Refusal(1, "Unknown main category");
                JsonObject c = obj(new JsonObject(), "categoryId", bank.nextId("C"), "categoryName", s(in, "categoryName"),
                        "parentCategoryId", s(parent, "categoryId"), "categoryColor", s(parent, "categoryColor"),
                        "categoryIcon", s(parent, "categoryIcon"), "custom", true, "owner", s(u, "user"));
                bank.data.getAsJsonArray("categories").add(c);
                return categoryOut(c);
            }
            case "PUT categories/current": {
                JsonObject c = custom(u, s(in, "categoryId"));
                c.addProperty("categoryName", s(in, "categoryName"));
                return categoryOut(c);
            }
            case "POST categorizations/current":
                bank.changeStatementCategory(u, obj(new JsonObject(), "statementId", s(in, "transactionId"), "accountNumber",
                        s(in, "accountNumber"), "categoryId", s(in, "categoryId"), "alwaysUseCategory", bool(in, "trainCategorization")));
                return null;
            case "GET customers/current/eams": return list(u, "eams");
            case "POST customers/current/eams": {
                JsonObject eam = eam(u, s(in, "eamTransactionId"));
                if (in.has("transactionAmount")) {
                    if (!bool(eam, "amountModifiable")) throw new Bank.Refusal(1, "The amount is fixed");
                    eam.addProperty("amount", in.get("transactionAmount").getAsDouble());
                }
                if (s(in, "transactionDetailText") != null) eam.addProperty("detail", s(in, "transactionDetailText"));
                return null;
            }
            case "POST validations": {
                JsonObject offer = find(bank.data.getAsJsonArray("eamOffers"), "callBackUrl", s(in, "eamUrl"));
                if (offer == null) throw new Bank.Refusal(1, "Unknown payment request");
                if (bool(offer, "paid")) throw new Bank.Refusal(1, "The payment request is already paid");
                JsonObject open = find(list(u, "eams"), "callBackUrl", s(in, "eamUrl"));
                if (open != null) return open; // the link's one request, not yet paid
                JsonObject eam = offer.deepCopy();
                eam.add("eamMetaInformation", obj(new JsonObject(), "creditorTransactionId", bank.nextId("EAM"),
                        "qrCreated", OffsetDateTime.now(ZoneOffset.UTC).toString(),
                        "validUntil", OffsetDateTime.now(ZoneOffset.UTC).plusDays(7).toString()));
                list(u, "eams").add(eam);
                return eam;
            }
            default: break;
        }
        if (method.equals("DELETE") && p.length == 3 && p[0].equals("categories") && p[2].equals("current")) {
            JsonObject c = custom(u, p[1]);
            bank.data.getAsJsonArray("categories").remove(c);
            for (JsonObject a : bank.owned(u, "accounts")) {
                for (JsonElement e : list(a, "statements")) {
                    JsonObject st = e.getAsJsonObject();
                    if (p[1].equals(Bank.categoryId(st))) st.add("category", obj(new JsonObject(), "categoryId", s(c, "parentCategoryId")));
                }
            }
            return null;
        }
        if (method.equals("DELETE") && path.startsWith("customers/current/eams/")) {
            list(u, "eams").remove(eam(u, p[3]));
            return null;
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("documents")) {
            JsonObject d = find(bank.data.getAsJsonArray("pfmDocuments"), "type", p[1]);
            if (d == null) throw new Bank.Refusal(1, "Unknown document");
            return obj(new JsonObject(), "documentKey", p[1], "documentName", s(d, "name"), "documentData", s(d, "content"),
                    "mandatory", bool(d, "mandatory"), "archive", false);
        }
        throw new Bank.Refusal(1, "No such resource: " + method + " " + path);
    }

    /** The user for whom a link code was made (the pages that the app opens with it), or null. */
    JsonObject linkCodeUser(String code) {
        synchronized (bank) {
            return code == null ? null : linkCodes.get(code);
        }
    }

    private JsonObject tokens(JsonObject u) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, u);
        refreshTokens.put(refresh, u);
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        return obj(new JsonObject(), "token", access, "expiresAt", now.plusMinutes(10).toString(),
                "refreshToken", refresh, "refreshExpiresAt", now.plusMinutes(30).toString());
    }

    private JsonObject custom(JsonObject u, String id) {
        JsonObject c = bank.category(id);
        if (c == null || !bool(c, "custom") || !s(u, "user").equals(s(c, "owner"))) throw new Bank.Refusal(1, "Only own categories can be changed");
        return c;
    }

    private JsonObject eam(JsonObject u, String id) {
        for (JsonElement e : list(u, "eams")) {
            JsonObject eam = e.getAsJsonObject();
            if (id != null && id.equals(s(eam.getAsJsonObject("eamMetaInformation"), "creditorTransactionId"))) return eam;
        }
        throw new Bank.Refusal(1, "Unknown payment request");
    }

    private JsonObject categoryOut(JsonObject c) {
        JsonObject o = Bank.strip(c, "owner");
        o.remove("categoryIcon");
        JsonObject parent = bank.category(s(c, "parentCategoryId"));
        if (parent != null) o.addProperty("parentCategoryName", s(parent, "categoryName"));
        return o;
    }

    private JsonObject hierarchy() {
        JsonArray mains = new JsonArray();
        for (JsonElement e : bank.data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "parentCategoryId") != null) continue;
            JsonObject main = Bank.strip(c, "owner");
            JsonArray children = new JsonArray();
            for (JsonElement f : bank.data.getAsJsonArray("categories")) {
                if (s(c, "categoryId").equals(s(f.getAsJsonObject(), "parentCategoryId"))) children.add(Bank.strip(f.getAsJsonObject(), "owner"));
            }
            main.add("children", children);
            mains.add(main);
        }
        return obj(new JsonObject(), "mappingCategories", mains);
    }

    /** The statements of the user's account in the query's date range (dates as yyyy-MM-dd). */
    private Iterable<JsonObject> statements(JsonObject u, Map<String, String> q) {
        JsonObject a = bank.account(u, q.get("accountNumber"));
        LocalDate from = q.get("dateFrom") == null ? LocalDate.MIN : LocalDate.parse(q.get("dateFrom"));
        LocalDate to = q.get("dateTo") == null ? LocalDate.MAX : LocalDate.parse(q.get("dateTo"));
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject st : Bank.sorted(list(a, "statements"), "bookingDate")) {
            LocalDate d = date(st.get("bookingDate").getAsLong());
            if (!d.isBefore(from) && !d.isAfter(to)) out.add(st);
        }
        return out;
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private String mainOf(String categoryId) {
        JsonObject c = bank.category(categoryId);
        if (c == null) return null;
        return s(c, "parentCategoryId") != null ? s(c, "parentCategoryId") : s(c, "categoryId");
    }

    private JsonObject turnovers(JsonObject u, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonObject st : statements(u, q)) {
            BigDecimal amount = dec(s(st, "amount"));
            String cat = Bank.categoryId(st);
            if (q.get("categoryId") != null && !q.get("categoryId").equals(cat)
                    && !("true".equals(q.get("addChildSum")) && q.get("categoryId").equals(mainOf(cat)))) continue;
            if (q.get("positiveAmount") != null && Boolean.parseBoolean(q.get("positiveAmount")) != (amount.signum() > 0)) continue;
            JsonObject t = obj(new JsonObject(), "turnoverId", s(st, "id"), "bookingDate", date(st.get("bookingDate").getAsLong()).toString(),
                    "valueDate", date(st.get("valueDate").getAsLong()).toString(),
                    "transactionDate", date(st.get("transactionDate").getAsLong()).toString(), "amount", amount,
                    "currency", s(st, "currency"), "text", s(st, "text"), "additionalInfo", s(st, "additionalInfo"),
                    "recipientName", s(st, "recipientName"), "originatorName", s(st, "originatorName"),
                    "autoCategorized", bool(st, "autoCategorized"));
            JsonObject c = bank.category(cat);
            out.add(obj(new JsonObject(), "categorizationUiServiceMappingTurnover", t, "mappingCategory", c == null ? null : Bank.strip(c, "owner")));
        }
        return obj(new JsonObject(), "categorizationUiServiceTurnoversWithCategories", out);
    }

    private static JsonObject sum(JsonObject into, BigDecimal amount) {
        BigDecimal income = dec(s(into, "income")), expense = dec(s(into, "expense"));
        if (amount.signum() > 0) income = income.add(amount); else expense = expense.add(amount.negate());
        into.addProperty("income", income);
        into.addProperty("expense", expense);
        into.addProperty("difference", income.subtract(expense));
        return into;
    }

    private JsonArray categorySums(JsonObject u, Map<String, String> q) {
        Map<String, JsonObject> mains = new java.util.LinkedHashMap<>();
        for (JsonObject st : statements(u, q)) {
            String cat = Bank.categoryId(st), main = mainOf(cat);
            if (main == null) continue;
            BigDecimal amount = dec(s(st, "amount"));
            JsonObject m = mains.computeIfAbsent(main, k -> obj(new JsonObject(), "category", Bank.strip(bank.category(k), "owner"),
                    "categoryChildSum", new JsonArray()));
            sum(m, amount);
            JsonObject child = null;
            for (JsonElement e : m.getAsJsonArray("categoryChildSum")) {
                if (cat.equals(s(e.getAsJsonObject().getAsJsonObject("category"), "categoryId"))) child = e.getAsJsonObject();
            }
            if (child == null) {
                child = obj(new JsonObject(), "category", Bank.strip(bank.category(cat), "owner"));
                m.getAsJsonArray("categoryChildSum").add(child);
            }
            sum(child, amount);
        }
        JsonArray out = new JsonArray();
        mains.values().forEach(out::add);
        return out;
    }

    private JsonObject sums(JsonObject u, Map<String, String> q) {
        JsonObject overview = obj(new JsonObject(), "accountNumber", q.get("accountNumber"), "dateFrom", q.get("dateFrom"),
                "dateTo", q.get("dateTo"), "income", BigDecimal.ZERO, "expense", BigDecimal.ZERO, "difference", BigDecimal.ZERO);
        Map<LocalDate, JsonObject> months = new java.util.TreeMap<>();
        for (JsonObject st : statements(u, q)) {
            BigDecimal amount = dec(s(st, "amount"));
            sum(overview, amount);
            LocalDate first = date(st.get("bookingDate").getAsLong()).withDayOfMonth(1);
            sum(months.computeIfAbsent(first, m -> obj(new JsonObject(), "accountNumber", q.get("accountNumber"),
                    "dateFrom", m.toString(), "dateTo", m.plusMonths(1).minusDays(1).toString())), amount);
        }
        JsonArray summaries = new JsonArray();
        months.values().forEach(summaries::add);
        return obj(new JsonObject(), "overview", overview, "summaries", summaries);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Reply error(int status, String code, String text) {
        return new Reply(status, obj(new JsonObject(), "helios", true, "code", code, "text", text));
    }
}
