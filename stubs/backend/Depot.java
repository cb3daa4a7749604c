// Part of the backend stand-in (see BankServer): securities depots, the security search and
// investment orders (prepare, verify, send, result, order book) on the stand-in's own data.
package backend;

import static backend.Bank.bool;
import static backend.Bank.dec;
import static backend.Bank.find;
import static backend.Bank.list;
import static backend.Bank.money;
import static backend.Bank.obj;
import static backend.Bank.ok;
import static backend.Bank.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class Depot {

    private Depot() {
    }

    static JsonObject depot(Bank bank, JsonObject u, String number) {
        return bank.ownedItem(u, "depots", "accountNumber", number);
    }

    static JsonObject market(Bank bank, String id) {
        JsonArray m = bank.data.getAsJsonArray("market");
        JsonObject sec = find(m, "isin", id);
        if (sec == null) sec = find(m, "securityId", id);
        if (sec == null) throw new Bank.Refusal(1, "Unknown security " + id);
        return sec;
    }

    /** A depot as the account list shows it (display type "DP"): its balance is the positions' market value. */
    static JsonObject account(Bank bank, JsonObject u, JsonObject d) {
        JsonObject details = securities(bank, u, s(d, "accountNumber")).getAsJsonObject("portfolioDetails");
        return obj(new JsonObject(), "number", s(d, "accountNumber"), "accountName", "Depot", "productName", "Depot",
                "accountOwner", s(u, "name"), "currency", s(d, "currency"), "balance", s(details, "marketValueSum"),
                "amountAvailable", s(details, "amountAvailableSum"), "bankIdentifier", "MBNKATWW", "country", "AT",
                "category", 3, "categorySortIndex", 3, "categoryName", "Depots", "displayType", "DP", "details", true, "transferable", false,
                "unavailable", false, "hidden", false, "settlementRecipient", false, "settlementCreditor", false,
                "isDefaultAccount", false, "nextBookingDate", bank.nextBookingDate(), "nextStandingOrderBookingDate", 0,
                "investmentTransferable", s(d, "settlementAccount") != null,  // orders settle on the depot's settlement account
                "investorProfileStateType", profileState(u), "disposerInvestorProfileStateType", profileState(u),
                "investorProfileExpiresAt", u.has("investorProfile") ? u.getAsJsonObject("investorProfile").get("expiresAt") : null,
                "investorProfileExtendable", bool(u.getAsJsonObject("investorProfile"), "extendable"));
    }

    /** The state of the user's investor profile by its expiry: EXPIRED, SOON (within 60 days) or OK; none counts as expired. */
    static String profileState(JsonObject u) {
        JsonObject p = u.getAsJsonObject("investorProfile");
        long left = p == null || !p.has("expiresAt") ? -1 : p.get("expiresAt").getAsLong() - Bank.now();
        return left < 0 ? "EXPIRED" : left < 60L * 86_400_000L ? "SOON" : "OK";
    }

    static JsonObject investorProfile(JsonObject u) {
        JsonObject p = u.getAsJsonObject("investorProfile");
        if (p == null) throw new Bank.Refusal(1, "No investor profile");
        JsonArray documents = new JsonArray();
        for (JsonElement e : list(p, "documents")) documents.add(Bank.strip(e.getAsJsonObject(), "content"));
        return obj(ok(), "investorProfileStateType", profileState(u), "investorProfileExtendable", bool(p, "extendable"), "documents", documents);
    }

    /** Extends an extendable investor profile by a year (from today, or from its expiry if later), signed with a device. */
    static JsonObject renewInvestorProfile(Bank bank, JsonObject u, JsonObject r) {
        JsonObject p = u.getAsJsonObject("investorProfile");
        if (p == null || !bool(p, "extendable")) throw new Bank.Refusal(1, "The investor profile cannot be extended");
        bank.sign(u, r);
        java.time.LocalDate from = java.time.LocalDate.now();  // a profile still valid longer is extended from its expiry
        if (p.has("expiresAt")) from = java.time.LocalDate.ofEpochDay(Math.max(from.toEpochDay(), p.get("expiresAt").getAsLong() / 86_400_000L));
        p.addProperty("expiresAt", from.plusYears(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        p.addProperty("ratedAt", Bank.now());
        return obj(ok(), "txReference", s(bank.newTx(u, "INVESTOR_PROFILE", "D"), "ref"));
    }

    static JsonObject investorProfileDocument(JsonObject u, String type) {
        JsonObject p = u.getAsJsonObject("investorProfile");
        JsonObject doc = p == null ? null : find(list(p, "documents"), "type", type);
        if (doc == null) throw new Bank.Refusal(1, "Unknown document");
        return obj(ok(), "document", s(doc, "content"), "documentName", s(doc, "name"));
    }

    static JsonObject securities(Bank bank, JsonObject u, String number) {
        JsonObject d = depot(bank, u, number);
        JsonObject settlement = bank.account(u, s(d, "settlementAccount"));
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray out = new JsonArray();
        for (JsonElement e : list(d, "positions")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sec = market(bank, s(p, "isin"));
            BigDecimal value = dec(s(p, "amount")).multiply(dec(s(sec, "price")));
            BigDecimal bought = dec(s(p, "amount")).multiply(dec(s(p, "priceBought")));
            sum = sum.add(value);
            out.add(obj(new JsonObject(), "securityId", s(sec, "securityId"), "description1", s(sec, "name"), "isin", s(sec, "isin"),
                    "amount", s(p, "amount"), "unit", "PCS", "unitIsCurrency", false, "priceCurrent", s(sec, "price"),
                    "priceUnit", s(sec, "currency"), "priceDate", Bank.now(), "priceBought", s(p, "priceBought"),
                    "priceBoughtUnit", s(sec, "currency"), "tradeCenter", s(sec, "marketCode"), "type", s(sec, "category"),
                    "marketValue", money(value), "marketValueInPortfolioCurrency", money(value),
                    "purchaseMarketValue", money(bought), "marketValueChangeInPortfolioCurrency", money(value.subtract(bought)),
                    "marketValueChangePercent", bought.signum() == 0 ? "0.00"
                            : money(value.subtract(bought).multiply(BigDecimal.valueOf(100)).divide(bought, 2, java.math.RoundingMode.HALF_UP)),
                    "buyingFlag", true, "sellingFlag", true));
        }
        JsonArray accounts = new JsonArray();
        accounts.add(obj(new JsonObject(), "accountNumber", s(settlement, "number"), "amountAvailable", money(Bank.available(settlement)),
                "amountAvailableInPortfolioCurrency", money(Bank.available(settlement)), "balance", s(settlement, "balance"),
                "balanceInPortfolioCurrency", s(settlement, "balance"), "exchangeRateToPortfolioCurrency", "1"));
        JsonObject details = obj(new JsonObject(), "marketValueSum", money(sum), "amountAvailableSum", money(Bank.available(settlement)),
                "settlementAccounts", accounts);
        return obj(ok(), "portfolioDetails", details, "securities", out);
    }

    static JsonObject search(Bank bank, String query) {
        String q = query == null ? "" : query.toLowerCase();
        JsonObject byCategory = new JsonObject();
        for (JsonElement e : bank.data.getAsJsonArray("market")) {
            JsonObject sec = e.getAsJsonObject();
            if (!(s(sec, "name") + " " + s(sec, "isin") + " " + s(sec, "symbol")).toLowerCase().contains(q)) continue;
            list(byCategory, s(sec, "category")).add(obj(new JsonObject(), "currencyCode", s(sec, "currency"),
                    "currencyName", s(sec, "currency"), "isin", s(sec, "isin"), "marketCode", s(sec, "marketCode"),
                    "marketName", s(sec, "marketName"), "name", s(sec, "name"), "securityId", s(sec, "securityId"),
                    "symbol", s(sec, "symbol")));
        }
        JsonArray categories = new JsonArray();
        for (String name : byCategory.keySet()) categories.add(obj(new JsonObject(), "name", name, "securities", byCategory.get(name)));
        return obj(ok(), "categories", categories);
    }

    static JsonObject prepare(Bank bank, JsonObject u, JsonObject r) {
        JsonObject d = depot(bank, u, s(r, "depotAccountNumber"));
        JsonObject sec = market(bank, s(r, "securityIdentification"));
        String op = s(r, "type");  // BUY or SELL; the operation is CREATE
        if (!"BUY".equals(op) && !"SELL".equals(op)) throw new Bank.Refusal(1, "Unknown order type " + op);
        JsonObject position = find(list(d, "positions"), "isin", s(sec, "isin"));
        if ("SELL".equals(op) && position == null) throw new Bank.Refusal(1, "The depot holds no such security");
        JsonObject order = obj(new JsonObject(), "depotAccountNumber", s(d, "accountNumber"), "accountingAccountNumber",
                s(d, "settlementAccount"), "operation", s(r, "operation"), "orderType", op, "securityPositionId", s(sec, "isin"),
                "tradeCenterCode", s(sec, "marketCode"), "tradeCenterPriceUnit", s(sec, "currency"), "executionType", "BEST",
                "validity", "DAY", "nominalValueCalculationPrice", s(sec, "price"), "orderIssuer", s(u, "name"),
                "securityPositionChanged", false, "reduceOldCapitalYieldsTax", "NO",
                "investmentPortfolioSecurity", obj(new JsonObject(), "securityScheme", "ISIN", "securityIdentification", s(sec, "isin"),
                        "description1", s(sec, "name"), "shortDescription", s(sec, "symbol"), "unit", "PCS", "purchaseUnit", s(sec, "currency")));
        JsonArray positions = new JsonArray();
        if (position != null) positions.add(obj(new JsonObject(), "amount", s(position, "amount"), "priceCurrent", s(sec, "price"),
                "priceUnit", s(sec, "currency"), "securityPositionId", s(sec, "isin"), "tradeCenterCode", s(sec, "marketCode"),
                "tradeCenterDescription", s(sec, "marketName"), "unit", "PCS"));
        return options(bank, u, obj(ok(), "investmentOrder", order, "existingPositions", positions));
    }

    /** What an order may choose from (sent with prepare and verify): the settlement account, the security's trade center, execution and validity. */
    static JsonObject options(Bank bank, JsonObject u, JsonObject res) {
        JsonObject order = res.getAsJsonObject("investmentOrder");
        JsonObject sec = market(bank, s(order, "securityPositionId"));
        JsonArray accountings = new JsonArray();
        for (JsonElement a : bank.accounts(u)) {
            if (s(a.getAsJsonObject(), "number").equals(s(order, "accountingAccountNumber"))) accountings.add(a);
        }
        JsonArray centers = new JsonArray();
        centers.add(obj(new JsonObject(), "tradeCenterCode", s(sec, "marketCode"), "tradeCenterDescription", s(sec, "marketName"),
                "price", s(sec, "price"), "purchaseUnit", s(sec, "currency"), "priceDate", Bank.now(), "bestExecutionPolicy", true));
        JsonArray executions = new JsonArray();
        executions.add("BEST");
        executions.add("LIMIT");  // a limit order waits until the price reaches its limit
        JsonArray validities = new JsonArray();
        validities.add("DAY");
        return obj(res, "accountings", accountings, "tradeCenters", centers, "executionTypes", executions, "validities", validities,
                "executionTypeChangeable", true, "validityChangeable", false);
    }

    /** Checks an order against the depot and the settlement account as far as it is filled in: an amount or limit typed
     *  that is not positive is refused with the bank's message; an order beyond the balance or the pieces held gets violations. */
    static JsonObject verify(Bank bank, JsonObject u, JsonObject order) {
        JsonArray violations = new JsonArray();
        JsonObject d = depot(bank, u, s(order, "depotAccountNumber"));
        JsonObject sec = market(bank, s(order, "securityPositionId"));
        boolean limited = "LIMIT".equals(s(order, "executionType"));
        if (typed(order, "amount") && dec(s(order, "amount")).signum() <= 0) throw new Bank.Refusal(1, "Enter a positive number of pieces");
        if (limited && typed(order, "limit") && dec(s(order, "limit")).signum() <= 0) throw new Bank.Refusal(1, "Enter a positive limit");
        BigDecimal amount = typed(order, "amount") ? dec(s(order, "amount")) : BigDecimal.ZERO;  // none typed yet counts as 0
        if ("BUY".equals(s(order, "orderType"))) {
            BigDecimal cost = amount.multiply(!limited ? dec(s(sec, "price")) : typed(order, "limit") ? dec(s(order, "limit")) : BigDecimal.ZERO);
            if (cost.compareTo(Bank.available(bank.account(u, s(d, "settlementAccount")))) > 0) {
                violations.add(violation("amount", "The order exceeds the available balance"));
            }
        } else {
            JsonObject p = find(list(d, "positions"), "isin", s(sec, "isin"));
            if (p == null || amount.compareTo(dec(s(p, "amount"))) > 0) violations.add(violation("amount", "Not enough pieces in the depot"));
        }
        return options(bank, u, obj(ok(), "violations", violations, "informations", new JsonArray(), "investmentOrder", order));
    }

    private static boolean typed(JsonObject order, String field) {
        return s(order, field) != null && !s(order, field).isBlank();
    }

    /** The costs of an order as the bank discloses them before it is signed: a small PDF with its price, amount and fees. */
    static JsonObject costTransparency(Bank bank, JsonObject order) {
        JsonObject sec = market(bank, s(order, "securityPositionId"));
        BigDecimal price = "LIMIT".equals(s(order, "executionType")) ? dec(s(order, "limit")) : dec(s(sec, "price"));
        BigDecimal value = dec(s(order, "amount")).multiply(price);
        BigDecimal fee = value.multiply(new BigDecimal("0.0025")).max(new BigDecimal("9.90")).setScale(2, java.math.RoundingMode.HALF_UP);
        String text = s(order, "orderType") + " " + s(order, "amount") + " x " + s(sec, "name") + " at " + price.toPlainString() + " "
                + s(sec, "currency") + ": value " + money(value) + ", fees " + money(fee) + ", total " + money(value.add(fee));
        String pdf = "%PDF-1.4\n% Cost transparency: " + text + "\n%%EOF\n";
        return obj(ok(), "document", java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                "documentName", "Cost transparency " + s(sec, "isin"));
    }

    /** The confirmation of a booked order, found by its depot, number (host reference) and day (host date: the day it was placed
     *  or last changed or cancelled): a small PDF of the order as it now stands. */
    static JsonObject orderDocument(Bank bank, JsonObject u, JsonObject r) {
        JsonObject o = find(list(depot(bank, u, s(r, "depotAccountNumber")), "orders"), "orderId", s(r, "hostReference"));
        java.time.LocalDate asked = s(r, "hostDate") == null ? null : Bank.day(Long.parseLong(s(r, "hostDate")));
        if (o == null || asked == null || !asked.equals(Bank.day(o.get("orderDate").getAsLong()))
                && !(o.has("changeDate") && asked.equals(Bank.day(o.get("changeDate").getAsLong())))) {
            throw new Bank.Refusal(1, "No order " + s(r, "hostReference") + " of that day in depot " + s(r, "depotAccountNumber"));
        }
        String price = "LIMIT".equals(s(o, "executionType")) ? "limit " + s(o, "limitValue")
                : "best price " + s(market(bank, s(o, "securityIdentification")), "price");  // a best-price order runs at the security's price
        String text = "Order " + s(o, "orderId") + " of " + Bank.day(o.get("orderDate").getAsLong()) + ": " + s(o, "businessType") + " " + s(o, "amount")
                + " x " + s(o, "description1") + " (" + s(o, "securityIdentification") + ") at " + price + " " + s(o, "currency") + ", " + s(o, "statusLabel");
        String pdf = "%PDF-1.4\n% Order confirmation: " + text + "\n%%EOF\n";
        return obj(ok(), "document", java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                "documentName", "Order confirmation " + s(o, "orderId"));
    }

    private static JsonObject violation(String path, String text) {
        return obj(new JsonObject(), "fieldRelated", true, "propertyPath", path, "text", text);
    }

    static JsonObject send(Bank bank, Bank.Session session, JsonObject r) {
        JsonObject u = session.user;
        JsonObject order = r.getAsJsonObject("investmentOrder");
        if (!typed(order, "amount") || "LIMIT".equals(s(order, "executionType")) && !typed(order, "limit")) {
            throw new Bank.Refusal(1, "The order is incomplete");
        }
        JsonObject check = verify(bank, u, order);
        if (check.getAsJsonArray("violations").size() > 0) {
            throw new Bank.Refusal(1, s(check.getAsJsonArray("violations").get(0).getAsJsonObject(), "text"));
        }
        bank.sign(u, r);
        JsonObject d = depot(bank, u, s(order, "depotAccountNumber"));
        JsonObject sec = market(bank, s(order, "securityPositionId"));
        String operation = s(order, "operation");
        JsonObject o;
        if ("EDIT".equals(operation) || "DELETE".equals(operation)) {  // the open order that the change was prepared for
            o = d.has("changing") ? find(list(d, "orders"), "orderId", s(d, "changing")) : null;
            if (o == null || !bool(o, "EDIT".equals(operation) ? "editable" : "cancelable")) throw new Bank.Refusal(1, "The order is no longer open");
            d.remove("changing");
            o.addProperty("changeDate", Bank.now());
            if ("DELETE".equals(operation)) {
                obj(o, "status", "CANCELED", "statusLabel", "Canceled", "openAmount", "0", "cancelable", false, "editable", false, "canceled", true);
            } else {
                obj(o, "amount", s(order, "amount"), "openAmount", s(order, "amount"), "executionType", s(order, "executionType"),
                        "limitValue", s(order, "limit"));
            }
        } else {
            o = obj(new JsonObject(), "orderId", list(d, "orders").size() + 1, "orderDate", Bank.now(), "orderTime", String.format("%tR", Bank.now()), "validFrom", Bank.now(), "depotAccountNumber", s(d, "accountNumber"),
                    "amount", s(order, "amount"), "executedAmount", "0", "openAmount", s(order, "amount"),
                    "businessType", s(order, "orderType"), "securityIdentification", s(sec, "isin"), "securityScheme", "ISIN",
                    "description1", s(sec, "name"), "shortDescription", s(sec, "name"), "currency", s(sec, "currency"),
                    "executionType", s(order, "executionType"), "limitValue", s(order, "limit"),
                    "status", "VALID", "statusLabel", "Open", "tradeCenterCode", s(sec, "marketCode"),
                    "tradeCenterDescription", s(sec, "marketName"), "cancelable", true, "editable", true, "repeatable", true,
                    "invoiceAvailable", false);
            list(d, "orders").add(o);
        }
        if (!"DELETE".equals(operation)) execute(bank, u, d, sec, o);
        JsonObject tx = bank.newTx(u, "INVESTMENT_ORDER", "D");
        tx.addProperty("depot", s(d, "accountNumber"));
        tx.addProperty("orderId", o.get("orderId").getAsInt());
        return obj(ok(), "txReference", s(tx, "ref"));
    }

    /** Executes an open order at the security's price when its limit allows (a best-price order at once): moves the pieces and books the money. */
    static void execute(Bank bank, JsonObject u, JsonObject d, JsonObject sec, JsonObject o) {
        boolean buy = "BUY".equals(s(o, "businessType"));
        BigDecimal price = dec(s(sec, "price"));
        if ("LIMIT".equals(s(o, "executionType")) && dec(s(o, "limitValue")).compareTo(price) != 0
                && (dec(s(o, "limitValue")).compareTo(price) < 0) == buy) return;  // a buy's limit below the price, a sell's above it: stays open
        JsonObject settlement = bank.account(u, s(d, "settlementAccount"));
        BigDecimal amount = dec(s(o, "amount"));
        BigDecimal value = amount.multiply(price);
        JsonObject p = find(list(d, "positions"), "isin", s(sec, "isin"));
        if (buy) {
            if (p == null) {
                p = obj(new JsonObject(), "isin", s(sec, "isin"), "amount", "0", "priceBought", s(sec, "price"));
                list(d, "positions").add(p);
            }
            BigDecimal held = dec(s(p, "amount"));
            BigDecimal avg = held.multiply(dec(s(p, "priceBought"))).add(value).divide(held.add(amount), 4, java.math.RoundingMode.HALF_UP);
            p.addProperty("amount", held.add(amount).toPlainString());
            p.addProperty("priceBought", avg.toPlainString());
        } else {
            BigDecimal left = dec(s(p, "amount")).subtract(amount);
            if (left.signum() == 0) list(d, "positions").remove(p); else p.addProperty("amount", left.toPlainString());
        }
        bank.book(settlement, buy ? value.negate() : value, s(sec, "marketName"), (buy ? "Purchase " : "Sale ") + s(sec, "name"),
                amount.toPlainString() + " x " + s(sec, "isin"));
        obj(o, "executedAmount", amount.toPlainString(), "openAmount", "0", "status", "COMPLETED", "statusLabel", "Executed",
                "cancelable", false, "editable", false);
    }

    /** Prepares a change (EDIT, DELETE) or a repeat (REACTIVATE) of a booked order: the order as it stands, for the order screens. */
    static JsonObject change(Bank bank, JsonObject u, JsonObject r) {
        JsonObject d = depot(bank, u, s(r, "depotAccountNumber"));
        JsonObject o = find(list(d, "orders"), "orderId", s(r, "orderId"));
        if (o == null) throw new Bank.Refusal(1, "Unknown order " + s(r, "orderId"));
        String type = s(r, "changeType");
        boolean repeat = "REACTIVATE".equals(type);
        if (!repeat && !bool(o, "cancelable")) throw new Bank.Refusal(1, "The order is no longer open");
        if (!repeat) d.addProperty("changing", s(o, "orderId"));
        JsonObject res = prepare(bank, u, obj(new JsonObject(), "depotAccountNumber", s(d, "accountNumber"),
                "securityIdentification", s(o, "securityIdentification"), "type", s(o, "businessType"), "operation", repeat ? "CREATE" : type));
        obj(res.getAsJsonObject("investmentOrder"), "amount", s(o, "amount"), "executionType", s(o, "executionType"), "limit", s(o, "limitValue"));
        return res;
    }

    /** The user's orders that match the request's filters, with what the filters may choose from (the query setup, from all the user's orders). */
    static JsonObject orderBook(Bank bank, JsonObject u, JsonObject r) {
        JsonArray out = new JsonArray();
        JsonArray depots = new JsonArray();
        JsonObject[] setup = {new JsonObject(), new JsonObject(), new JsonObject(), new JsonObject(), new JsonObject()};  // by key: status, security, trade center, asset class, business type
        for (JsonObject d : bank.owned(u, "depots")) {
            depots.add(s(d, "accountNumber"));
            for (JsonElement e : list(d, "orders")) {
                JsonObject o = e.getAsJsonObject();
                String assetClass = s(market(bank, s(o, "securityIdentification")), "category");
                setup[0].addProperty(s(o, "status"), s(o, "statusLabel"));
                setup[1].add(s(o, "securityIdentification"), obj(new JsonObject(), "securityScheme", s(o, "securityScheme"),
                        "securityIdentification", s(o, "securityIdentification"), "description1", s(o, "description1"), "shortDescription", s(o, "shortDescription")));
                setup[2].addProperty(s(o, "tradeCenterCode"), s(o, "tradeCenterDescription"));
                setup[3].addProperty(assetClass, assetClass);
                setup[4].addProperty(s(o, "businessType"), "BUY".equals(s(o, "businessType")) ? "Buy" : "Sell");
                if (s(r, "depotAccountNumber") != null && !s(r, "depotAccountNumber").equals(s(d, "accountNumber"))) continue;
                long at = o.get("orderDate").getAsLong();
                if (s(r, "status") != null && !s(r, "status").equals(s(o, "status"))) continue;
                if (s(r, "securityIdentification") != null && !s(r, "securityIdentification").equals(s(o, "securityIdentification"))) continue;
                if (s(r, "tradeCenterCode") != null && !s(r, "tradeCenterCode").equals(s(o, "tradeCenterCode"))) continue;
                if (s(r, "assetClass") != null && !s(r, "assetClass").equals(assetClass)) continue;
                if (s(r, "businessType") != null && !s(r, "businessType").equals(s(o, "businessType"))) continue;
                if ((r.has("dateFrom") && !r.get("dateFrom").isJsonNull() && at < r.get("dateFrom").getAsLong())
                        || (r.has("dateTo") && !r.get("dateTo").isJsonNull() && at > r.get("dateTo").getAsLong())) continue;
                out.add(o);
            }
        }
        JsonArray[] lists = new JsonArray[setup.length];
        for (int i = 0; i < setup.length; i++) {
            lists[i] = new JsonArray();
            for (String key : setup[i].keySet()) lists[i].add(i == 1 ? setup[i].get(key) : obj(new JsonObject(), "key", key, "value", s(setup[i], key)));
        }
        return obj(ok(), "orderStates", out, "querySetup", obj(new JsonObject(), "depotAccountNumbers", depots, "status", lists[0],
                "financeInstruments", lists[1], "tradeCenters", lists[2], "assetClasses", lists[3], "businessTypes", lists[4]));
    }
}
