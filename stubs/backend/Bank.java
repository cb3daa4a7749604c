// Part of the backend stand-in (see BankServer): the in-memory bank behind the app's
// "international-services/" POST. A body {"request":[{"<x>Request":{...}}, ...]} gets
// {"sessionId":..., "response":[{"<x>Response":{"result":{"code":0,...}, ...}}, ...]}, each
// answer computed from the data loaded from data.json. Result codes are the app's
// BackendErrorCode: 0 success, 1 refused (user error), 3 login failed, 12 fatal, 13 session expired.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

class Bank {

    /** A refusal: the sub-response carries this code and message in its result. */
    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    static class Session {
        final String id;
        final JsonObject user;
        boolean scaPending;
        boolean upgraded;  // strongly authenticated in the session (UPGRADE): no account's statements ask for it (scaLimit) any more
        String portalId;  // the portal the session works in (changeSubPortal); null: the user's default portal
        long lastUsed = System.currentTimeMillis();
        Session(String id, JsonObject user) { this.id = id; this.user = user; }
    }

    final JsonObject data;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, JsonObject> transactions = new HashMap<>();
    private final AtomicLong counter = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    /** Where the app reaches the pages that BankServer serves (page), e.g. "http://127.0.0.1:PORT/". */
    String pageBase = "";

    Bank(JsonObject data) {
        this.data = data;
        LocalDate today = LocalDate.now();
        for (JsonElement a : data.getAsJsonArray("accounts")) { // bookings are dated some days back from today, within this month
            for (JsonElement e : list(a.getAsJsonObject(), "statements")) {
                JsonObject st = e.getAsJsonObject();
                LocalDate booked = today.minusDays(st.get("daysAgo").getAsLong());
                long at = (booked.getMonth() == today.getMonth() ? booked : today.withDayOfMonth(1)).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                obj(st, "bookingDate", at, "valueDate", at, "transactionDate", at - (st.has("transactionDaysEarlier") ? st.get("transactionDaysEarlier").getAsLong() * 86_400_000L : 0));
            }
        }
        for (JsonElement e : data.getAsJsonArray("users")) { // an investor profile that expires some days from today
            JsonObject p = e.getAsJsonObject().getAsJsonObject("investorProfile");
            if (p != null && p.has("expiresInDays")) {
                p.addProperty("expiresAt", today.plusDays(p.get("expiresInDays").getAsLong()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
        for (JsonElement d : data.getAsJsonArray("depots")) { // past orders are placed some days back from today
            for (JsonElement e : list(d.getAsJsonObject(), "orders")) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("orderDate", today.minusDays(o.get("daysAgo").getAsLong()).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                o.addProperty("orderTime", "10:00");
                o.addProperty("validFrom", o.get("orderDate").getAsLong());
            }
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject handle(JsonObject body, String sessionId) {
        String[] newSession = {null};
        JsonArray responses = new JsonArray();
        JsonArray requests = body.has("request") ? body.getAsJsonArray("request") : new JsonArray();
        for (JsonElement entry : requests) {
            for (Map.Entry<String, JsonElement> slot : entry.getAsJsonObject().entrySet()) {
                if (slot.getValue().isJsonNull()) continue;
                String key = slot.getKey();
                JsonObject answer;
                try {
                    JsonObject r = slot.getValue().isJsonObject() ? slot.getValue().getAsJsonObject() : new JsonObject();
                    if (key.equals("loginRequest")) {
                        Session s = login(r);
                        newSession[0] = s.id;
                        answer = loginData(s, ok());
                        answer.addProperty("scaRequired", s.scaPending);
                        answer.add("devices", list(s.user, "devices"));
                    } else {
                        answer = dispatch(key, r, sessionId);
                    }
                } catch (Refusal e) {
                    answer = result(e.code, e.getMessage());
                } catch (RuntimeException e) {
                    answer = result(12, "Bad request: " + e);
                }
                JsonObject out = new JsonObject();
                out.add(responseKey(key), answer);
                responses.add(out);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("sessionId", newSession[0] != null ? newSession[0] : sessionId);
        res.add("response", responses);
        return res;
    }

    static String responseKey(String requestKey) {
        if (requestKey.equals("getEServiceOrderStateAccountListRequest")) return "eServiceOrderStateAccountListResponse";
        return requestKey.replaceAll("Request$", "Response");
    }

    private JsonObject dispatch(String key, JsonObject r, String sessionId) {
        switch (key) { // requests answered without a session
            case "syncRequest": return sync(r);
            case "converterExchangeRateRequest": return rates(false);
            case "countryExchangeRateRequest": return rates(true);
            case "checkIbanRequest": checkIban(s(r, "iban")); return ok();
            case "checkBankIdentifierRequest": if (bankByBic(s(r, "bankIdentifier")) == null) throw new Refusal(1, "Unknown bank identifier"); return ok();
            case "encryptUserDataRequest": return encryptUserData(r);
            case "logoutRequest": if (sessionId != null) sessions.remove(sessionId); return ok();
            default: break;
        }
        Session s = session(sessionId);
        if (s.scaPending && !key.startsWith("strongAuthentication") && !key.startsWith("getStrongAuthentication")
                && !key.equals("getAuthorizationDevicesRequest")) {
            throw new Refusal(13, "Strong authentication required");
        }
        JsonObject u = s.user;
        switch (key) {
            case "getFeaturesRequest": return getFeatures(u);
            case "changeSubPortalRequest": return changeSubPortal(s, s(r, "portalId"));
            case "getAccountsRequest": return obj(ok(), "accounts", inPortal(s, accounts(u)), "electronicCashAccounts", cards(u, "debit"),
                    "nextBookingDate", nextBookingDate());
            case "balanceRequest": return ok();
            case "updateAccountConfigurationRequest": {
                JsonObject a = account(u, s(r, "accountNumber"));
                if (bool(r, "defaultAccount") && !bool(a, "defaultAccountAvailable")) throw new Refusal(1, "This account cannot be the default account");
                if (bool(r, "defaultAccount")) {
                    for (JsonObject other : owned(u, "accounts")) other.addProperty("isDefaultAccount", other == a);
                } else if (bool(a, "isDefaultAccount")) {
                    a.addProperty("isDefaultAccount", false);
                }
                a.addProperty("alias", s(r, "accountName"));  // shown as the account's owner line
                return ok();
            }
            case "getElectronicCashAccountsRequest": return obj(ok(), "electronicCashAccounts", cards(u, "debit"));
            case "getCreditCardAccountsRequest": return obj(ok(), "creditCardAccounts", cards(u, "credit"));
            case "getStatementsRequest": return getStatements(s, r);
            case "getStatementDetailRequest": return getStatementDetail(u, r);
            case "changeStatementCategoryRequest": return changeStatementCategory(u, r);
            case "directDebitReturnRequest": return directDebitReturn(u, r);
            case "getDirectDebitReturnResultRequest": return obj(ok(), "directDebitReturnStatus", s(tx(u, r), "state"));
            case "transferRequest": return transfer(s, r);
            case "getTransactionResultRequest":
            case "getDefaultTransactionResultRequest": {
                JsonObject tx = tx(u, r);
                return obj(ok(), "transferState", s(tx, "state"), "transactionDocumentUrl", s(tx, "docUrl"));
            }
            case "transferStateRequest": return transferStates(u, r);
            case "templateRequest": return obj(ok(), "templates", owned(u, "templates", null));
            case "orderRecipientRequest": return obj(ok(), "orderRecipients", owned(u, "orderRecipients", null));
            case "deleteOrderRecipientRequest":
                data.getAsJsonArray("orderRecipients").remove(ownedItem(u, "orderRecipients", "uuid", s(r, "uuid"))); return ok();
            case "saveOrderRecipientRequest": return saveOrderRecipient(u, r.getAsJsonObject("orderRecipient"));
            case "getStandingOrdersRequest": return obj(ok(), "standingOrders", owned(u, "standingOrders", null));
            case "updateStandingOrderRequest": return updateStandingOrder(s, r);
            case "verificationOfPayeeRequest": return verifyPayee(r);
            case "deleteStandingOrderRequest": return deleteStandingOrder(s, r);
            case "skipNextStandingOrderRequest": return skipNextStandingOrder(u, r);
            case "getStandingOrderResultRequest": {
                JsonObject tx = tx(u, r);
                return obj(ok(), "standingOrderStatus", s(tx, "state"), "transactionDocumentUrl", s(tx, "docUrl"));
            }
            case "getEBoxesRequest": return getEBoxes(u);
            case "getEBoxMessagesRequest": return getEBoxMessages(u, r);
            case "getEBoxStatisticRequest": return eBoxStatistic(u);
            case "getEBoxMessageConversationRequest": return eBoxConversation(u, r);
            case "confirmEBoxMessageRequest": {
                JsonObject m = message(u, s(r, "messageUuid"));
                if ("READ".equals(s(r, "confirmationType"))) {  // sent for each unread message the app opens
                    if (!m.has("readAt")) m.addProperty("readAt", now());
                    return obj(ok(), "eBoxMessage", messageOut(m));
                }
                if (!bool(m, "confirmRequired")) throw new Refusal(1, "The message needs no confirmation");
                m.addProperty("confirmedAt", now());
                return obj(ok(), "eBoxMessage", messageOut(m));
            }
            case "deleteEBoxMessageRequest": {
                JsonObject m = message(u, s(r, "messageUuid"));
                if (!bool(m, "deletable")) throw new Refusal(1, "The message cannot be deleted");
                data.getAsJsonArray("messages").remove(m);
                return obj(ok(), "eBoxMessage", messageOut(m));
            }
            case "getEBoxMessageAttachmentRequest": return attachment(u, s(r, "attachmentUuid"));
            case "getBlockElectronicCashRequest":
            case "getBlockCreditCardRequest": {
                JsonObject c = card(u, s(r, "accountNumber"), s(r, "cardIndex"));
                JsonObject a = u.getAsJsonObject("address");
                return obj(ok(), "block", isLocked(c), "reorder", false, "validAddress", a != null, "ownerName", s(u, "name"),
                        "street", s(a, "street"), "zipCode", s(a, "zipCode"), "city", s(a, "city"));
            }
            case "getPinReorderElectronicCashRequest": {
                JsonObject c = card(u, s(r, "accountNumber"), s(r, "cardIndex"));
                if (!bool(c, "pinOrderAvailable")) throw new Refusal(1, "No PIN can be ordered for this card");
                JsonObject a = u.getAsJsonObject("address");
                return obj(ok(), "ownerName", s(u, "name"), "street", s(a, "street"), "zipCode", s(a, "zipCode"), "city", s(a, "city"));
            }
            case "updatePinReorderElectronicCashRequest": return pinReorder(s, r);
            case "updateBlockElectronicCashRequest":
            case "updateBlockCreditCardRequest": return blockCard(s, r, !r.has("block") || bool(r, "block"));
            case "updateGeoControlStateRequest": {
                JsonObject c = card(u, s(r, "accountNr") != null ? s(r, "accountNr") : s(r, "accountIdentifier"), s(r, "cardIndex"));
                sign(u, r);
                c.addProperty("geoControlStatus", s(r, "status"));
                c.add("geoControlFrom", r.get("from"));
                c.add("geoControlTo", r.get("to"));
                JsonObject tx = newTx(u, "GEOCONTROL", "D");
                list(c, "orders").add(obj(new JsonObject(), "accountIdentifier", s(c, "accountIdentifier"), "cardIndex", s(c, "index"),
                        "createdAt", now(), "orderType", "GC", "geoControlFrom", r.get("from"), "geoControlTo", r.get("to"),
                        "inactive", "I".equals(s(r, "status")), "initiatorName", s(u, "name"), "docUrl", s(tx, "docUrl"), "authorizationMethod", "kobil"));
                return obj(ok(), "txReference", s(tx, "ref"));
            }
            case "getLimitElectronicCashRequest": {
                JsonObject c = card(u, s(r, "accountNumber"), s(r, "cardIndex"));
                if (!c.has("limits")) throw new Refusal(1, "The card has no limits");
                JsonObject res = obj(ok(), "limitStatus", isLocked(c) ? "WC" : "CH", "currency", s(c, "currency"));
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("limits").entrySet()) res.add(e.getKey(), e.getValue());
                return res;
            }
            case "updateLimitElectronicCashRequest": return updateLimit(s, r);
            case "getEServiceOrderStateAccountListRequest": {
                JsonArray out = new JsonArray();
                for (JsonElement c : cards(u, "debit")) out.add(obj(new JsonObject(), "accountIdentifier", s(c.getAsJsonObject(), "accountIdentifier"),
                        "accountName", s(c.getAsJsonObject(), "accountName"), "accountNumber", s(c.getAsJsonObject(), "number"),
                        "accountOwner", s(u, "name"), "cardIndex", s(c.getAsJsonObject(), "index")));
                return obj(ok(), "eServiceOrderStateAccounts", out);
            }
            case "eServiceOrderStateRequest": {
                JsonObject c = card(u, s(r, "accountNumber"), s(r, "cardIndex"));
                return obj(ok(), "orders", c.has("orders") ? c.get("orders") : new JsonArray());
            }
            case "getPfmInitializationDataRequest": return obj(ok(), "pfmDocumentReferences", data.get("pfmDocuments"),
                    "showDefaultCheckbox", true);
            case "updatePfmActivationRequest": return updatePfm(s, r);
            case "getBigDataAgreementRequest": return obj(ok(), "agreed", u.has("bigDataAgreed") && bool(u, "bigDataAgreed"),
                    "documents", data.get("bigDataDocuments"));
            case "updateBigDataAgreementRequest":
            case "updateBigDataSettingsRequest": sign(u, r); u.addProperty("bigDataAgreed", bool(r, "agreed"));
                return obj(ok(), "txReference", s(newTx(u, "AGREEMENT", "D"), "ref"));
            case "getBigDataSettingsRequest": return obj(ok(), "agreed", bool(u, "bigDataAgreed"), "documents", data.get("bigDataDocuments"));
            case "changeDevicePairingStatusRequest": return agree(u, r, "devicePairing:" + s(r, "deviceId"), "active");
            case "getDevicePairingSettingRequest": return obj(ok(), "currentStatus", bool(agreement(u), "devicePairing:" + s(r, "deviceId")));
            case "getPersonalFinanceManagerResultRequest": tx(u, r); return ok();
            case "getContactDataAgreementRequest": return contactData(u);
            case "updateContactDataAgreementRequest": return updateContactData(u, r);
            case "updateContactDataRequest": return updateContactData(u, r);
            case "getAffirmationAgreementRequest": return obj(ok(), "agreed", agreement(u).get("affirmation"), "documents", data.get("affirmationDocuments"),
                    "signedWith", agreement(u).get("affirmationSignedWith"));  // the device of the last signed answer (the app reads no such field)
            case "getAffirmationNetigateAgreementRequest": return obj(ok(), "agreedEmail", agreement(u).get("netigateEmail"),
                    "agreedPhone", agreement(u).get("netigatePhone"), "documents", data.get("affirmationDocuments"));
            case "getEBoxAgreementRequest": return obj(ok(), "sendToEBox", agreement(u).get("sendToEBox"), "showCheckboxes", true);
            case "updateAffirmationAgreementRequest": return agree(u, r, "affirmation", "agreed");
            case "updateAffirmationNetigateAgreementRequest": return agree(u, r, "netigateEmail", "agreedEmail", "netigatePhone", "agreedPhone");
            case "updateEBoxAgreementRequest": return agree(u, r, "sendToEBox", "sendToEBox");
            case "getAgreementResultRequest": tx(u, r); return ok();
            case "getContactDataResultRequest": tx(u, r); return ok();
            case "getPrivatraOnboardingRequest": return obj(ok(), "accounts", accounts(u), "documents", privatraDocuments(false));
            case "privatraDocumentRequest": {
                JsonObject d = find(privatraDocuments(true), "type", s(r, "documentType"));
                if (d == null) throw new Refusal(1, "Unknown document");
                return obj(ok(), "document", s(d, "content"), "documentName", s(d, "name") + ".pdf");
            }
            case "sendPrivatraOnboardingRequest": return sendPrivatraOnboarding(u, r);
            case "getPrivatraOnboardingResultRequest": tx(u, r); return ok();
            case "getSecuritiesRequest": return Depot.securities(this, u, s(r, "accountNumber"));
            case "searchSecuritiesRequest": return Depot.search(this, s(r, "searchQuery"));
            case "prepareInvestmentOrderRequest": return Depot.prepare(this, u, r);
            case "verifyInvestmentOrderRequest": return Depot.verify(this, u, r.getAsJsonObject("investmentOrder"));
            case "sendInvestmentOrderRequest": return Depot.send(this, s, r);
            case "getCostTransparencyDocumentRequest": return Depot.costTransparency(this, r.getAsJsonObject("investmentOrder"));
            case "getInvestmentOrderResultRequest": {
                JsonObject tx = tx(u, r);
                return obj(ok(), "depotAccountNumber", s(tx, "depot"), "hostReference", tx.get("orderId"), "hostDate", tx.get("at"));
            }
            case "getOrderBookRequest": return Depot.orderBook(this, u, r);
            case "getOrderBookDetailDocumentRequest": return Depot.orderDocument(this, u, r);
            case "getInvestmentOrderChangeRequest": return Depot.change(this, u, r);
            case "getInvestorProfileRequest": return Depot.investorProfile(u);
            case "getInvestorProfileDocumentRequest": return Depot.investorProfileDocument(u, s(r, "documentType"));
            case "renewInvestorProfileDocumentRequest": return Depot.renewInvestorProfile(this, u, r);
            case "getEShopProductsRequest": return eShopProducts(u);
            case "getPushNotificationSettingsRequest": {
                JsonObject p = push(u);
                boolean active = bool(p, "active") && (s(r, "fcmToken") == null || s(r, "fcmToken").equals(s(p, "fcmToken")));
                return obj(ok(), "active", active, "pushNotificationSettings", list(p, "settings"), "fcmToken", s(p, "fcmToken"), "platform", s(p, "platform"));
            }
            case "getPushNotificationTypeConfigurationRequest": return pushConfiguration(u);
            case "updateAccountBalancePushNotificationSettingRequest": return savePush(u, r, "accountBalancePushNotificationSetting", "ACCOUNT_BALANCE");
            case "updateAccountTurnoverPushNotificationSettingRequest": return savePush(u, r, "accountTurnoverPushNotificationSetting", "ACCOUNT_TURNOVER");
            case "updateEBoxPushNotificationSettingRequest": return savePush(u, r, "eBoxPushNotificationSetting", "EBOX");
            case "deletePushNotificationSettingRequest": {
                JsonArray settings = list(push(u), "settings");
                JsonObject found = find(settings, "notificationId", s(r, "notificationId"));
                if (found == null) throw new Refusal(1, "Unknown notification setting");
                settings.remove(found);
                return ok();
            }
            case "updatePushNotificationStateRequest": {
                JsonObject p = push(u);
                p.addProperty("active", bool(r, "active"));
                if (s(r, "fcmToken") != null) p.addProperty("fcmToken", s(r, "fcmToken"));
                return obj(ok(), "infoMessage", bool(r, "active") ? "Push notifications are on" : "Push notifications are off");
            }
            case "updatePushNotificationRegistrationRequest": {
                JsonObject p = push(u);
                p.addProperty("fcmToken", s(r, "fcmToken"));
                p.addProperty("platform", s(r, "pushNotificationPlatform"));
                return ok();
            }
            case "getAuthorizationDevicesRequest": return obj(ok(), "devices", list(u, "devices"));
            case "adviserRequest": return obj(ok(), "adviser", u.get("adviser"));
            case "createAuthorizationDeviceRequest": return createDevice(u, r);
            case "getCreateAuthorizationDeviceResultRequest": {
                JsonObject tx = tx(u, r);
                return obj(ok(), "activationCode", s(tx, "activationCode"), "qrCode", s(tx, "qrCode"), "deliverQrCodeToSecurityApp", false);
            }
            case "changeAuthorizationDeviceStateRequest": {
                String state = s(r, "state");
                if (!"LOCKED".equals(state) && !"UNLOCKED".equals(state)) throw new Refusal(1, "Unknown device state");
                JsonObject d = device(u, s(r, "id"));
                d.addProperty("state", state);
                d.addProperty("lastChangedAt", now());
                return obj(ok(), "device", d);
            }
            case "updateAuthorizationDeviceNameRequest": {
                JsonObject d = device(u, s(r, "id"));
                if (s(r, "name") == null || s(r, "name").isBlank()) throw new Refusal(1, "A name is needed");
                d.addProperty("name", s(r, "name"));
                d.addProperty("lastChangedAt", now());
                return obj(ok(), "device", d);
            }
            case "deleteAuthorizationDeviceRequest": list(u, "devices").remove(device(u, s(r, "id"))); return ok();
            case "strongAuthenticationRequest": {
                JsonObject d = signingDevice(u, r.getAsJsonObject("signature"));
                String code = String.format("%04d", random.nextInt(10000));
                JsonObject tx = newTx(u, "STRONG_AUTHENTICATION", "D");
                tx.addProperty("authenticated", true);
                tx.addProperty("device", s(d, "id"));
                if ("LOGIN".equals(s(r, "strongAuthenticationType"))) s.scaPending = false;
                if ("UPGRADE".equals(s(r, "strongAuthenticationType"))) s.upgraded = true;
                return obj(ok(), "txReference", s(tx, "ref"), "verificationCode", code);
            }
            case "getStrongAuthenticationResultRequest": return obj(ok(), "authenticated", bool(tx(u, r), "authenticated"));
            case "getStrongAuthenticationLoginResultRequest": {
                if (!bool(tx(u, r), "authenticated")) throw new Refusal(3, "Not authenticated");
                s.scaPending = false;
                return loginData(s, ok());
            }
            case "getKycStateRequest": {
                JsonObject k = u.getAsJsonObject("kyc");
                return obj(ok(), "kycStateType", s(k, "kycStateType"), "transactionBlocked", bool(k, "transactionBlocked"),
                        "validUntil", k.get("validUntil"));
            }
            default: throw new Refusal(12, "Not offered by this server: " + key);
        }
    }

    // ---------------------------------------------------------------- login and sessions

    private Session login(JsonObject r) {
        JsonObject u = find(data.getAsJsonArray("users"), "user", s(r, "user"));
        if (u == null) throw new Refusal(3, "Login failed");
        int failed = u.has("failedLogins") ? u.get("failedLogins").getAsInt() : 0;
        if (failed >= 3) throw new Refusal(3, "Access is locked after three wrong PINs");
        String profile = s(r, "userProfiles");
        boolean good = profile != null ? contains(list(u, "profiles"), profile) : s(u, "pin").equals(s(r, "password"));
        if (!good) {
            u.addProperty("failedLogins", failed + 1);
            throw new Refusal(3, "Wrong user number or PIN");
        }
        u.addProperty("failedLogins", 0);
        Session s = new Session(UUID.randomUUID().toString(), u);
        s.scaPending = bool(u, "sca");
        sessions.put(s.id, s);
        return s;
    }

    private JsonObject loginData(Session s, JsonObject res) {
        JsonObject u = s.user;
        return obj(res, "authenticationMethod", obj(new JsonObject(), "methodName", "kobil", "tanLength", s(u, "signingCode").length()),
                "countryList", "AT", "hasPortal", true, "sessionTimeoutInMinutes", 10, "subPortals", list(u, "portals"),
                "agreementTypes", pendingAgreements(u), "roojoomId", s(u, "user"), "popUpMessage", s(u, "popUpMessage"));
    }

    /** The agreements the bank asks of the user (data.json "requiredAgreements") that the user has not answered yet. */
    private JsonArray pendingAgreements(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(u, "requiredAgreements")) {
            if (!agreement(u).has(s(e.getAsJsonObject(), "answer"))) out.add(s(e.getAsJsonObject(), "type"));
        }
        return out;
    }

    /** Moves the session to another of the user's portals, whose accounts it then sees. */
    private JsonObject changeSubPortal(Session s, String portalId) {
        JsonObject portal = find(list(s.user, "portals"), "portalId", portalId);
        if (portal == null) throw new Refusal(1, "Unknown portal");
        s.portalId = portalId;
        portal.addProperty("lastLogin", System.currentTimeMillis());
        return ok();
    }

    /** The accounts of the session's portal: those marked with it ("portal"), on the user's default portal the unmarked ones. */
    private JsonArray inPortal(Session s, JsonArray accounts) {
        JsonObject portal = find(list(s.user, "portals"), "portalId", s.portalId);
        boolean onDefault = portal == null || bool(portal, "defaultPortal");
        JsonArray out = new JsonArray();
        for (JsonElement e : accounts) {
            String marked = s(e.getAsJsonObject(), "portal");
            if (marked != null ? marked.equals(s.portalId) : onDefault) out.add(e);
        }
        return out;
    }

    private Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null || System.currentTimeMillis() - s.lastUsed > 10 * 60_000L) {
            if (s != null) sessions.remove(id);
            throw new Refusal(13, "The session has expired");
        }
        s.lastUsed = System.currentTimeMillis();
        return s;
    }

    Session sessionOf(String id) {
        return id == null ? null : sessions.get(id);
    }

    private JsonObject encryptUserData(JsonObject r) {
        JsonObject u = find(data.getAsJsonArray("users"), "user", s(r, "user"));
        if (u == null || !s(u, "pin").equals(s(r, "password"))) throw new Refusal(3, "Wrong user number or PIN");
        String token = UUID.randomUUID().toString();
        list(u, "profiles").add(token);
        return obj(ok(), "encryptedData", token);
    }

    // ---------------------------------------------------------------- signing

    /** Checks the signature of an order: the user's signing code as TAN, or a registered unlocked device. */
    void sign(JsonObject user, JsonObject request) {
        JsonObject sig = request.getAsJsonObject("signature");
        if (sig != null && s(sig, "tan") != null) {
            if (!s(sig, "tan").equals(s(user, "signingCode"))) throw new Refusal(1, "The signing code does not match");
            return;
        }
        signingDevice(user, sig);
    }

    private JsonObject signingDevice(JsonObject user, JsonObject sig) {
        if (sig == null || s(sig, "deviceId") == null) throw new Refusal(1, "The order is not signed");
        JsonObject d = find(list(user, "devices"), "id", s(sig, "deviceId"));
        if (d == null) throw new Refusal(1, "Unknown authorization device");
        if (!"UNLOCKED".equals(s(d, "state"))) throw new Refusal(1, "The authorization device is locked");
        return d;
    }

    JsonObject newTx(JsonObject user, String type, String state) {
        JsonObject tx = obj(new JsonObject(), "ref", "TX" + counter.incrementAndGet(), "owner", s(user, "user"),
                "type", type, "state", state, "at", now());
        tx.addProperty("docUrl", "https://documents.local/" + s(tx, "ref") + ".pdf");
        transactions.put(s(tx, "ref"), tx);
        return tx;
    }

    private JsonObject tx(JsonObject user, JsonObject r) {
        JsonObject tx = transactions.get(s(r, "transactionId"));
        if (tx == null || !s(user, "user").equals(s(tx, "owner"))) throw new Refusal(1, "Unknown transaction");
        return tx;
    }

    // ---------------------------------------------------------------- accounts and statements

    JsonArray accounts(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : owned(u, "accounts")) {
            JsonObject o = strip(a, "owner", "statements", "transfers");
            o.addProperty("amountAvailable", money(available(a)));
            o.addProperty("accountOwner", s(a, "alias") != null && !s(a, "alias").isBlank() ? s(a, "alias") : s(u, "name"));
            o.remove("alias");
            // the app's account mapper takes these per account and unboxes them
            o.addProperty("unavailable", bool(a, "unavailable"));
            o.addProperty("settlementCreditor", bool(a, "settlementCreditor"));
            o.addProperty("nextBookingDate", nextBookingDate());
            long nextOrder = 0;
            for (JsonObject so : owned(u, "standingOrders")) {
                if (s(a, "number").equals(s(so, "settlementAccountNumber")) && so.has("nextExecution") && !so.get("nextExecution").isJsonNull()
                        && (nextOrder == 0 || so.get("nextExecution").getAsLong() < nextOrder)) nextOrder = so.get("nextExecution").getAsLong();
            }
            o.addProperty("nextStandingOrderBookingDate", nextOrder);
            if (!o.has("categorySortIndex")) o.add("categorySortIndex", a.get("category"));  // groups sort by category
            out.add(o);
        }
        for (JsonObject d : owned(u, "depots")) out.add(Depot.account(this, u, d));
        return out;
    }

    /** The user's account with the given number or IBAN. */
    JsonObject account(JsonObject u, String id) {
        String norm = id == null ? "" : id.replace(" ", "").toUpperCase();
        for (JsonObject a : owned(u, "accounts")) {
            if (norm.equals(s(a, "number")) || norm.equals(s(a, "accountIdentifier"))) return a;
        }
        throw new Refusal(1, "Unknown account " + id);
    }

    static BigDecimal available(JsonObject a) {
        return dec(s(a, "balance")).add(a.has("limit") ? dec(s(a, "limit")) : BigDecimal.ZERO);
    }

    /** Books an amount (negative: a debit) on an account with a statement line. */
    void book(JsonObject a, BigDecimal amount, String counterpart, String text, String usage) {
        a.addProperty("balance", money(dec(s(a, "balance")).add(amount)));
        long now = now();
        JsonObject st = obj(new JsonObject(), "id", "S" + counter.incrementAndGet(), "amount", money(amount),
                "currency", s(a, "currency"), "bookingDate", now, "valueDate", now, "transactionDate", now,
                "text", text, "additionalInfo", usage, "statementType", amount.signum() < 0 ? "DEBIT" : "CREDIT",
                amount.signum() < 0 ? "recipientName" : "originatorName", counterpart,
                "recordingApplication", "MB", "recordingBranch", "0001", "category", obj(new JsonObject(), "categoryId",
                        amount.signum() < 0 ? "OTHER_EXPENSES" : "OTHER_INCOME"), "autoCategorized", true);
        list(a, "statements").add(st);
    }

    private JsonObject getStatements(Session s, JsonObject r) {
        JsonObject a = account(s.user, s(r, "accountNumber"));
        List<JsonObject> rows = sorted(list(a, "statements"), "bookingDate");
        // without the session's strong authentication an scaLimit account answers only its newest bookings
        boolean held = bool(a, "scaLimit") && !s.upgraded && rows.size() > SCA_FREE_BOOKINGS;
        if (held) rows = rows.subList(0, SCA_FREE_BOOKINGS);
        String text = s(r, "text") == null ? null : s(r, "text").toLowerCase();
        JsonArray out = new JsonArray();
        boolean started = s(r, "fromRowId") == null;
        int max = r.has("maxRows") ? r.get("maxRows").getAsInt() : 50;
        for (JsonObject st : rows) {
            if (!started) { started = s(st, "id").equals(s(r, "fromRowId")); continue; }
            LocalDate date = day(st.get("bookingDate").getAsLong());
            BigDecimal amount = dec(s(st, "amount"));
            // the search form names days (its instants keep the time of day it was opened): the booking's day counts
            if (r.has("bookingDateFrom") && date.isBefore(day(r.get("bookingDateFrom").getAsLong()))) continue;
            if (r.has("bookingDateTo") && date.isAfter(day(r.get("bookingDateTo").getAsLong()))) continue;
            if (s(r, "amountMin") != null && amount.compareTo(dec(s(r, "amountMin"))) < 0) continue; // signed: the app sends charges as negative amounts
            if (s(r, "amountMax") != null && amount.compareTo(dec(s(r, "amountMax"))) > 0) continue;
            if (text != null && !(st.toString().toLowerCase().contains(text))) continue;
            if (s(r, "categoryId") != null && !s(r, "categoryId").equals(categoryId(st))) continue;
            if (out.size() >= max) break;
            out.add(statementOut(st));
        }
        return obj(ok(), "statements", out, "scaLimit", held);
    }

    /** How many of an scaLimit account's newest bookings the bank answers without strong authentication. */
    static final int SCA_FREE_BOOKINGS = 2;

    static LocalDate day(long instant) {
        return Instant.ofEpochMilli(instant).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    JsonObject statementOut(JsonObject st) {
        JsonObject o = st.deepCopy();
        JsonObject c = category(categoryId(st));
        if (c != null) o.add("category", obj(new JsonObject(), "categoryId", s(c, "categoryId"), "categoryName", s(c, "categoryName"),
                "color", s(c, "categoryColor"), "icon", s(c, "categoryIcon")));
        return o;
    }

    static String categoryId(JsonObject st) {
        return st.has("category") ? s(st.getAsJsonObject("category"), "categoryId") : null;
    }

    JsonObject category(String id) {
        return id == null ? null : find(data.getAsJsonArray("categories"), "categoryId", id);
    }

    private JsonObject statement(JsonObject u, String accountNumber, String id) {
        JsonObject st = find(list(account(u, accountNumber), "statements"), "id", id);
        if (st == null) throw new Refusal(1, "Unknown statement " + id);
        return st;
    }

    private JsonObject getStatementDetail(JsonObject u, JsonObject r) {
        JsonObject a = account(u, s(r, "accountNumber"));
        JsonObject st = statement(u, s(r, "accountNumber"), s(r, "turnoverId"));
        boolean out = dec(s(st, "amount")).signum() < 0;
        return obj(ok(), "amount", dec(s(st, "amount")), "currency", s(st, "currency"), "bookingDate", st.get("bookingDate"),
                "originatorName", out ? s(u, "name") : s(st, "originatorName"),
                "originatorAccountIdentifier", out ? s(a, "accountIdentifier") : s(st, "counterpartIban"),
                "recipientName", out ? s(st, "recipientName") : s(u, "name"),
                "recipientAccountIdentifier", out ? s(st, "counterpartIban") : s(a, "accountIdentifier"),
                "usage", s(st, "additionalInfo"), "orderType", s(st, "statementType"), "orderReference", s(st, "id"));
    }

    /**
     * Returns a direct debit booked on one of the user's accounts (the booking with the request's own
     * reference that offers a return), signed with a device: the amount goes back to the account and
     * the booking offers no further return.
     */
    private JsonObject directDebitReturn(JsonObject u, JsonObject r) {
        JsonObject a = null;
        for (JsonObject o : owned(u, "accounts")) if (s(o, "accountIdentifier").equals(s(r, "sourceAccountIdentifier"))) a = o;
        if (a == null) throw new Refusal(1, "Unknown account");
        JsonObject st = s(r, "ownReference") == null ? null : find(list(a, "statements"), "ownReference", s(r, "ownReference"));
        if (st == null || !bool(st, "directDebitReturnPossible")) throw new Refusal(1, "This booking cannot be returned");
        BigDecimal amount = dec(s(st, "amount")).negate();
        if (amount.compareTo(dec(s(r, "amount")).abs()) != 0) throw new Refusal(1, "The amount differs from the booking's");
        sign(u, r);
        st.addProperty("directDebitReturnPossible", false);
        book(a, amount, s(st, "recipientName"), "Direct debit return", s(st, "ownReference"));
        return obj(ok(), "txReference", s(newTx(u, "DIRECT_DEBIT_RETURN", "EXECUTED"), "ref"));
    }

    JsonObject changeStatementCategory(JsonObject u, JsonObject r) {
        JsonObject c = category(s(r, "categoryId"));
        if (c == null) throw new Refusal(1, "Unknown category");
        JsonObject st = statement(u, s(r, "accountNumber"), s(r, "statementId"));
        String party = s(st, "recipientName") != null ? s(st, "recipientName") : s(st, "originatorName");
        for (JsonObject other : owned(u, "accounts")) {
            for (JsonElement e : list(other, "statements")) {
                JsonObject o = e.getAsJsonObject();
                String p = s(o, "recipientName") != null ? s(o, "recipientName") : s(o, "originatorName");
                if (o == st || (bool(r, "alwaysUseCategory") && party != null && party.equals(p))) {
                    o.add("category", obj(new JsonObject(), "categoryId", s(c, "categoryId")));
                    o.addProperty("autoCategorized", false);
                }
            }
        }
        return ok();
    }

    // ---------------------------------------------------------------- transfers

    private JsonObject transfer(Session s, JsonObject r) {
        JsonObject u = s.user;
        JsonObject a = account(u, s(r, "settlementAccount"));
        String currency = s(r, "currency") != null ? s(r, "currency") : s(a, "currency"); // each account books it in its own
        BigDecimal sent = positive(s(r, "amount")), amount = convert(sent, currency, s(a, "currency"));
        String iban = toIban(s(a, "country"), s(r, "accountIdentifierPrefix"), s(r, "accountIdentifier"), s(r, "bankIdentifier"));
        JsonObject bank = checkIban(iban);
        JsonObject eam = null; // the payment request (EAM) that the transfer pays, while it is open (not paid)
        for (JsonElement e : list(u, "eams")) if (s(e.getAsJsonObject().getAsJsonObject("eamMetaInformation"), "creditorTransactionId").equals(s(r, "eamId"))) eam = e.getAsJsonObject();
        if (s(r, "eamId") != null && eam == null) throw new Refusal(1, "The payment request is already paid");
        if (eam != null && (sent.compareTo(dec(s(eam, "amount"))) != 0 || !iban.equals(s(eam, "creditorAccount"))
                || !s(eam, "currency").equals(currency))) {
            throw new Refusal(1, "The transfer differs from the payment request"); // paid only as asked: its amount, currency and creditor
        }
        if (iban.equals(s(a, "accountIdentifier"))) throw new Refusal(1, "Sender and recipient account are the same");
        if (s(r, "recipient") == null || s(r, "recipient").isBlank()) throw new Refusal(1, "The recipient name is missing");
        if (!bool(a, "transferable")) throw new Refusal(1, "No transfers from this account");
        if (amount.compareTo(available(a)) > 0) throw new Refusal(1, "The amount exceeds the available balance");
        boolean converted = !iban.equals(s(r, "accountIdentifier").replaceAll("[\\s-]", "").toUpperCase()); // an account number made its IBAN
        JsonObject res = obj(ok(), "accountIdentifierAsIban", converted ? iban : null, "bankIdentifierAsBic", s(bank, "bic"),
                "accountCurrency", s(a, "currency"), "transferAmountInAccountCurrency", money(amount),
                "secondaryIdAsIban", s(r, "secondaryIdAsIban"));
        if (bool(r, "checkOnly")) {
            JsonObject tx = newTx(u, "ORDER", "PENDING");
            res.addProperty("txReference", s(tx, "ref"));
            return res;
        }
        sign(u, r);
        String usage = s(r, "paymentReference") != null ? s(r, "paymentReference") : s(r, "usage");
        book(a, amount.negate(), s(r, "recipient"), "Transfer to " + s(r, "recipient"), usage);
        list(a, "statements").get(list(a, "statements").size() - 1).getAsJsonObject().addProperty("counterpartIban", iban);
        JsonObject target = findAccountByIban(iban);
        if (target != null) {
            book(target, convert(sent, currency, s(target, "currency")), s(u, "name"), "Transfer from " + s(u, "name"), usage);
            list(target, "statements").get(list(target, "statements").size() - 1).getAsJsonObject()
                    .addProperty("counterpartIban", s(a, "accountIdentifier"));
        }
        JsonObject tx = r.has("txReference") && transactions.containsKey(s(r, "txReference"))
                ? transactions.get(s(r, "txReference")) : newTx(u, "ORDER", "D");
        tx.addProperty("state", "D");
        if (eam != null) { // the payment request (EAM) that the transfer pays is done
            list(u, "eams").remove(eam);
            find(data.getAsJsonArray("eamOffers"), "callBackUrl", s(eam, "callBackUrl")).addProperty("paid", true); // once paid, paid
        }
        JsonObject t = obj(new JsonObject(), "id", s(tx, "ref"), "submissionDate", now(),
                "executionDate", r.has("executionDate") ? r.get("executionDate").getAsLong() : now(), "state", "D",
                "amount", money(amount), "currency", s(a, "currency"), "recipient", s(r, "recipient"),
                "accountIdentifier", iban, "bankIdentifier", s(bank, "bic"), "settlementAccount", s(a, "number"),
                "usage", s(r, "usage"), "paymentReference", s(r, "paymentReference"), "executionType",
                s(r, "executionType") == null ? "STANDARD" : s(r, "executionType"), "docUrl", s(tx, "docUrl"),
                "errors", new JsonArray());
        list(a, "transfers").add(t);
        if (bool(r, "saveRecipient")) {
            JsonArray templates = data.getAsJsonArray("templates");
            boolean known = false;
            for (JsonObject tpl : owned(u, "templates")) known |= iban.equals(s(tpl, "accountIdentifier"));
            if (!known) templates.add(obj(new JsonObject(), "owner", s(u, "user"), "name", s(r, "recipient"),
                    "recipient", s(r, "recipient"), "accountIdentifier", iban, "bankIdentifier", s(bank, "bic"),
                    "usage", s(r, "usage"), "paymentReference", s(r, "paymentReference")));
        }
        res.addProperty("txReference", s(tx, "ref"));
        res.addProperty("transferStateDocUrl", s(tx, "docUrl"));
        return res;
    }

    /** An amount in one currency in another, through the euro at the rates the stand-in serves its currency converter. */
    BigDecimal convert(BigDecimal amount, String from, String to) {
        return from.equals(to) ? amount : amount.multiply(foreignToEur(from)).divide(foreignToEur(to), 2, RoundingMode.HALF_UP);
    }

    private BigDecimal foreignToEur(String currency) {
        JsonObject rate = find(data.getAsJsonArray("rates"), "currency", currency);
        if (rate == null && !currency.equals("EUR")) throw new Refusal(1, "Unknown currency " + currency);
        return rate == null ? BigDecimal.ONE : dec(s(rate, "foreignToEur"));
    }

    private JsonObject transferStates(JsonObject u, JsonObject r) {
        JsonObject a = account(u, s(r, "accountNumber"));
        JsonArray out = new JsonArray();
        boolean started = s(r, "fromRowId") == null || s(r, "fromRowId").isEmpty();
        int max = r.has("maxRows") ? r.get("maxRows").getAsInt() : 50;
        for (JsonObject t : sorted(list(a, "transfers"), "submissionDate")) {
            if (!started) { started = s(t, "id").equals(s(r, "fromRowId")); continue; }
            if (out.size() < max) out.add(t);
        }
        return obj(ok(), "transfers", out);
    }

    /**
     * The recipient's IBAN: an IBAN as given, else the domestic account of the sender's country
     * turned into one (Czech and Slovak: bank code, prefix and number; Hungarian: the 16 or 24
     * digits of the account number; Austrian: bank code and number), with its check digits computed.
     */
    String toIban(String country, String prefix, String identifier, String bankCode) {
        if (identifier == null) return null;
        String id = identifier.replaceAll("[\\s-]", "").toUpperCase();
        if (id.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) return id;
        String bban;
        if (("CZ".equals(country) || "SK".equals(country)) && id.matches("[0-9]{1,10}") && bankCode != null && bankCode.trim().matches("[0-9]{4}")
                && (prefix == null || prefix.trim().matches("[0-9]{0,6}"))) {
            String pre = prefix == null ? "" : prefix.trim();
            bban = bankCode.trim() + "000000".substring(pre.length()) + pre + "0000000000".substring(id.length()) + id;
        } else if ("HU".equals(country) && id.matches("[0-9]{16}([0-9]{8})?")) {
            bban = id.length() == 16 ? id + "00000000" : id;
        } else if ("AT".equals(country) && id.matches("[0-9]{1,11}") && bankCode != null && bankCode.trim().matches("[0-9]{5}")) {
            bban = bankCode.trim() + "00000000000".substring(id.length()) + id;
        } else {
            throw new Refusal(1, "Unknown account number");
        }
        StringBuilder digits = new StringBuilder(bban);
        for (char c : (country + "00").toCharArray()) digits.append(Character.digit(c, 36));
        int check = 98 - new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue();
        return country + (check < 10 ? "0" : "") + check + bban;
    }

    /**
     * Verification of payee: for an account of this bank the recipient name is compared with the
     * account holder's (the same letters: a match; one name within the other: a close match with
     * the holder's name; else no match); other banks' accounts can't be verified here.
     */
    private JsonObject verifyPayee(JsonObject r) {
        JsonObject so = r.getAsJsonObject("standingOrder");
        String iban = s(so, "recipientAccountIdentifier") == null ? null : s(so, "recipientAccountIdentifier").replaceAll("\\s", "").toUpperCase();
        JsonObject account = iban == null ? null : findAccountByIban(iban);
        JsonObject vop = obj(new JsonObject(), "serviceAvailable", true, "uuid", nextId("VOP"));
        if (account == null) {
            vop.addProperty("result", "NOT_APPLICABLE");
        } else {
            JsonObject holder = find(data.getAsJsonArray("users"), "user", s(account, "owner"));
            String name = s(holder, "name").toLowerCase().replaceAll("[^\\p{L}]", "");
            String given = s(so, "recipientName") == null ? "" : s(so, "recipientName").toLowerCase().replaceAll("[^\\p{L}]", "");
            if (name.equals(given)) {
                vop.addProperty("result", "MATCH");
            } else if (!given.isEmpty() && (name.contains(given) || given.contains(name))) {
                vop.addProperty("result", "CLOSE_MATCH");
                vop.addProperty("matchedName", s(holder, "name"));
            } else {
                vop.addProperty("result", "NO_MATCH");
            }
        }
        return obj(ok(), "vopResult", vop);
    }

    JsonObject findAccountByIban(String iban) {
        return find(data.getAsJsonArray("accounts"), "accountIdentifier", iban);
    }

    /** A valid IBAN (mod 97) of a bank this server knows; else refused as unknown. */
    JsonObject checkIban(String iban) {
        if (iban == null || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{8,30}")) throw new Refusal(1, "Unknown IBAN");
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.digit(c, 36));
        if (new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() != 1) throw new Refusal(1, "Unknown IBAN");
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (iban.startsWith(s(b, "country")) && iban.substring(4).startsWith(s(b, "code"))) return b;
        }
        throw new Refusal(1, "Unknown IBAN: no such bank");
    }

    private JsonObject bankByBic(String bic) {
        return bic == null ? null : find(data.getAsJsonArray("banks"), "bic", bic.toUpperCase());
    }

    // ---------------------------------------------------------------- order recipients

    private JsonObject saveOrderRecipient(JsonObject u, JsonObject in) {
        if (s(in, "recipientIBAN") != null) checkIban(s(in, "recipientIBAN").replace(" ", "").toUpperCase());
        else if (s(in, "recipientAccountNumber") == null) throw new Refusal(1, "An IBAN or account number is needed");
        JsonObject saved = strip(in);
        if (s(in, "uuid") == null) saved.addProperty("uuid", nextId("R"));
        else data.getAsJsonArray("orderRecipients").remove(ownedItem(u, "orderRecipients", "uuid", s(in, "uuid")));
        saved.addProperty("owner", s(u, "user"));
        data.getAsJsonArray("orderRecipients").add(saved);
        return obj(ok(), "orderRecipient", strip(saved, "owner"));
    }

    // ---------------------------------------------------------------- standing orders

    private JsonObject updateStandingOrder(Session s, JsonObject r) {
        JsonObject u = s.user;
        JsonObject so = r.getAsJsonObject("standingOrder");
        JsonObject a = account(u, s(so, "settlementAccountNumber") != null ? s(so, "settlementAccountNumber") : s(so, "settlementAccountIdentifier"));
        positive(s(so, "amount"));
        String iban = s(so, "recipientAccountIdentifier") == null ? null : s(so, "recipientAccountIdentifier").replace(" ", "").toUpperCase();
        JsonObject bank = checkIban(iban);
        sign(u, r);
        JsonArray all = data.getAsJsonArray("standingOrders");
        JsonObject saved = strip(so);
        String id = s(so, "standingOrderId");
        if (id == null || id.isBlank()) {
            saved.addProperty("standingOrderId", "SO" + counter.incrementAndGet());
            saved.addProperty("state", "ACTIVE");
        } else {
            JsonObject old = ownedItem(u, "standingOrders", "standingOrderId", id);
            if (!bool(old, "editable")) throw new Refusal(1, "This standing order cannot be changed");
            all.remove(old);
            if (s(saved, "state") == null) saved.addProperty("state", s(old, "state"));
        }
        saved.addProperty("owner", s(u, "user"));
        saved.addProperty("recipientAccountIdentifier", iban);
        saved.addProperty("recipientBankIdentifier", s(bank, "bic"));
        saved.addProperty("settlementAccountNumber", s(a, "number"));
        saved.addProperty("settlementAccountIdentifier", s(a, "accountIdentifier"));
        saved.addProperty("editable", true);
        saved.addProperty("deleteable", true);
        saved.addProperty("suspendable", true);
        if (!saved.has("nextExecution") || saved.get("nextExecution").isJsonNull()) saved.add("nextExecution", saved.get("start"));
        all.add(saved);
        JsonObject tx = newTx(u, "STANDINGORDER", s(saved, "state"));
        return obj(ok(), "txReference", s(tx, "ref"), "standingOrder", strip(saved, "owner"));
    }

    private JsonObject deleteStandingOrder(Session s, JsonObject r) {
        JsonObject so = ownedItem(s.user, "standingOrders", "standingOrderId", s(r.getAsJsonObject("standingOrder"), "standingOrderId"));
        if (!bool(so, "deleteable")) throw new Refusal(1, "This standing order cannot be deleted");
        sign(s.user, r);
        data.getAsJsonArray("standingOrders").remove(so);
        return obj(ok(), "txReference", s(newTx(s.user, "STANDINGORDER", "DELETED"), "ref"));
    }

    private JsonObject skipNextStandingOrder(JsonObject u, JsonObject r) {
        JsonObject so = ownedItem(u, "standingOrders", "standingOrderId", s(r.getAsJsonObject("standingOrder"), "standingOrderId"));
        if (so.get("nextExecution") == null || so.get("nextExecution").isJsonNull()) throw new Refusal(1, "No next execution");
        LocalDate next = LocalDate.ofEpochDay(so.get("nextExecution").getAsLong() / 86_400_000L);
        String interval = s(so, "interval") == null ? "MONTHLY01" : s(so, "interval");
        if (interval.equals("ONCE")) throw new Refusal(1, "A one-off order cannot skip its execution");
        next = interval.equals("DAILY") ? next.plusDays(1) : interval.startsWith("WEEKLY")
                ? next.plusWeeks(Integer.parseInt(interval.substring(6))) : interval.startsWith("MONTHLY")
                ? next.plusMonths(Integer.parseInt(interval.substring(7))) : next.plusMonths(1);
        so.addProperty("nextExecution", next.toEpochDay() * 86_400_000L);
        return obj(ok(), "txReference", s(newTx(u, "STANDINGORDER", s(so, "state")), "ref"));
    }

    // ---------------------------------------------------------------- e-box

    private JsonObject getEBoxes(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject b : owned(u, "eboxes")) {
            int all = 0, unread = 0, marked = 0;
            for (JsonObject m : owned(u, "messages")) {
                if (!s(b, "uuid").equals(s(m, "eBoxUUID"))) continue;
                all++;
                if (!m.has("readAt")) unread++;
                if (bool(m, "marked")) marked++;
            }
            out.add(obj(strip(b, "owner"), "messageSize", all, "unreadSize", unread, "markedSize", marked));
        }
        return obj(ok(), "eBoxes", out);
    }

    private JsonObject getEBoxMessages(JsonObject u, JsonObject r) {
        JsonArray normal = new JsonArray(), important = new JsonArray();
        String q = s(r, "queryString") == null ? null : s(r, "queryString").toLowerCase();
        for (JsonObject m : sorted(owned(u, "messages"), "receivedAt")) {
            long at = m.get("receivedAt").getAsLong();
            if (s(r, "eBoxUuid") != null && !s(r, "eBoxUuid").equals(s(m, "eBoxUUID"))) continue;
            if ((r.has("from") && at < r.get("from").getAsLong()) || (r.has("to") && at > r.get("to").getAsLong())) continue;
            if (q != null && !(s(m, "subject") + " " + s(m, "text") + " " + s(m, "originator")).toLowerCase().contains(q)) continue;
            (bool(m, "important") ? important : normal).add(messageOut(m));
        }
        return obj(ok(), "eBoxMessages", normal, "importantEBoxMessages", important);
    }

    private JsonObject messageOut(JsonObject m) {
        JsonObject o = strip(m, "owner", "text", "attachments");
        o.addProperty("attachmentsAvailable", m.has("attachments") && m.getAsJsonArray("attachments").size() > 0);
        o.addProperty("conversations", 1);
        return o;
    }

    private JsonObject eBoxStatistic(JsonObject u) {
        int unread = 0, important = 0;
        for (JsonObject m : owned(u, "messages")) {
            if (!m.has("readAt")) unread++;
            if (bool(m, "important") && !m.has("readAt")) important++;
        }
        return obj(ok(), "unreadMessages", unread, "importantMessages", important);
    }

    private JsonObject message(JsonObject u, String uuid) {
        return ownedItem(u, "messages", "uuid", uuid);
    }

    private JsonObject eBoxConversation(JsonObject u, JsonObject r) {
        JsonObject m = message(u, s(r, "messageUuid"));
        if (!m.has("readAt")) m.addProperty("readAt", now());
        JsonObject d = strip(m, "owner", "subject", "important", "marked", "deletable", "attachments");
        JsonArray atts = new JsonArray();
        for (JsonElement e : list(m, "attachments")) atts.add(strip(e.getAsJsonObject(), "content"));
        d.add("attachments", atts);
        d.addProperty("attachmentsAvailable", atts.size() > 0);
        JsonArray conv = new JsonArray();
        conv.add(d);
        return obj(ok(), "eBoxConversation", conv);
    }

    private JsonObject attachment(JsonObject u, String uuid) {
        for (JsonObject m : owned(u, "messages")) {
            JsonObject a = find(list(m, "attachments"), "uuid", uuid);
            if (a != null) return obj(ok(), "document", s(a, "content"), "documentName", s(a, "name"),
                    "fileExtension", s(a, "fileExtension"), "mimeType", s(a, "mimeType"));
        }
        throw new Refusal(1, "Unknown attachment");
    }

    // ---------------------------------------------------------------- cards

    private JsonArray cards(JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject c : owned(u, "cards")) {
            if (!kind.equals(s(c, "kind"))) continue;
            // the app's card mappers unbox these
            out.add(obj(strip(c, "owner", "kind", "orders", "limits"), "amountAvailable", money(available(c)), "nextBookingDate", nextBookingDate(),
                    "nextStandingOrderBookingDate", 0, "accountOwner", s(u, "name")));
        }
        return out;
    }

    private JsonObject card(JsonObject u, String account, String index) {
        for (JsonObject c : owned(u, "cards")) {
            boolean acc = account == null || account.equals(s(c, "number")) || account.equals(s(c, "accountNumber"))
                    || account.equals(s(c, "accountIdentifier")) || account.equals(s(c, "iban"));
            String idx = s(c, "index");
            if (acc && (index == null || index.equals(idx))) return c;
        }
        throw new Refusal(1, "Unknown card");
    }

    private static boolean isLocked(JsonObject c) {
        String st = s(c, "accountStatus");
        return st != null && (st.startsWith("S") && !st.equals("S0") || st.equals("B"));
    }

    private JsonObject blockCard(Session s, JsonObject r, boolean block) {
        JsonObject c = card(s.user, s(r, "accountNr") != null ? s(r, "accountNr") : s(r, "accountIdentifier"), s(r, "cardIndex"));
        if (block && isLocked(c)) throw new Refusal(1, "The card is already locked");
        if (!block && !isLocked(c)) throw new Refusal(1, "The card is not locked");
        sign(s.user, r);
        c.addProperty("accountStatus", block ? "S" : "A");
        c.addProperty("blockCardAvailable", !block);
        JsonObject tx = newTx(s.user, block ? "BLOCK_ELECTRONICCASH" : "UNBLOCK", "D");
        JsonArray orders = list(c, "orders");
        orders.add(obj(new JsonObject(), "accountIdentifier", s(c, "accountIdentifier"), "cardIndex", s(c, "index"),
                "createdAt", now(), "orderType", block ? "BC" : "UNBLOCK", "reorder", bool(r, "reorder"),
                "validAddress", bool(r, "validAddress"), "initiatorName", s(s.user, "name"), "docUrl", s(tx, "docUrl"),
                "authorizationMethod", "kobil"));
        return obj(ok(), "txReference", s(tx, "ref"));
    }

    /** A new PIN for a debit card, signed with a device: sent to the user's address, or to be fetched at the branch. */
    private JsonObject pinReorder(Session s, JsonObject r) {
        JsonObject c = card(s.user, s(r, "accountNr") != null ? s(r, "accountNr") : s(r, "accountIdentifier"), s(r, "cardIndex"));
        if (!bool(c, "pinOrderAvailable")) throw new Refusal(1, "No PIN can be ordered for this card");
        if (bool(r, "validAddress") && s.user.getAsJsonObject("address") == null) throw new Refusal(1, "The bank has no address to send the PIN to");
        sign(s.user, r);
        JsonObject tx = newTx(s.user, "PINREORDER_ELECTRONICCASH", "D");
        list(c, "orders").add(obj(new JsonObject(), "accountIdentifier", s(c, "accountIdentifier"), "cardIndex", s(c, "index"),
                "createdAt", now(), "orderType", "PR", "validAddress", bool(r, "validAddress"),
                "initiatorName", s(s.user, "name"), "docUrl", s(tx, "docUrl"), "authorizationMethod", "kobil"));
        return obj(ok(), "txReference", s(tx, "ref"));
    }

    /**
     * A card's new daily limits: each within its minimum and maximum and on a step from the minimum, the
     * self-service limit only where it may change. prepareOnly checks them and hands out the pre-contract;
     * the signed order sets them on the card.
     */
    private JsonObject updateLimit(Session s, JsonObject r) {
        JsonObject c = card(s.user, s(r, "accountNr") != null ? s(r, "accountNr") : s(r, "accountIdentifier"), s(r, "cardIndex"));
        JsonObject l = c.getAsJsonObject("limits");
        if (l == null) throw new Refusal(1, "The card has no limits");
        JsonObject next = new JsonObject();
        for (String kind : new String[] {"Atm", "SelfService", "Terminal"}) {
            String value = s(r, "daily" + kind + "Limit");
            if (value == null) continue;
            if (kind.equals("SelfService") && !bool(l, "changeSelfServiceLimit")) throw new Refusal(1, "The self-service limit cannot be changed");
            BigDecimal v = dec(value), min = dec(s(l, "minimumDaily" + kind + "Limit")), max = dec(s(l, "maximumDaily" + kind + "Limit"));
            if (v.compareTo(min) < 0 || v.compareTo(max) > 0 || v.subtract(min).remainder(l.get("step").getAsBigDecimal()).signum() != 0) {
                throw new Refusal(1, "The " + kind + " limit must lie between " + min.toPlainString() + " and " + max.toPlainString());
            }
            next.addProperty("daily" + kind + "Limit", v.stripTrailingZeros().toPlainString());
        }
        if (bool(r, "prepareOnly")) {
            String ref = "PC" + counter.incrementAndGet();
            return obj(ok(), "preContractReference", ref, "orderDocumentUrl", "https://documents.local/" + ref + ".pdf");
        }
        sign(s.user, r);
        for (Map.Entry<String, JsonElement> e : next.entrySet()) l.add(e.getKey(), e.getValue());
        JsonObject tx = newTx(s.user, "LIMIT_ELECTRONICCASH", "D");
        list(c, "orders").add(obj(new JsonObject(), "accountIdentifier", s(c, "accountIdentifier"), "cardIndex", s(c, "index"),
                "createdAt", now(), "orderType", "LI", "initiatorName", s(s.user, "name"), "docUrl", s(tx, "docUrl"),
                "authorizationMethod", "kobil"));
        return obj(ok(), "txReference", s(tx, "ref"));
    }

    // ---------------------------------------------------------------- features, PFM, push, devices

    /** The e-shop's products, each with what the user's data tells about the conditions of ordering it. */
    private JsonObject eShopProducts(JsonObject u) {
        JsonArray out = new JsonArray();
        JsonObject address = u.getAsJsonObject("address");
        for (JsonElement e : data.getAsJsonArray("eShopProducts")) {
            out.add(obj(e.getAsJsonObject().deepCopy(), "addressExists", address != null,
                    "addressFromAT", address != null && s(address, "zipCode") != null && s(address, "zipCode").matches("\\d{4}"),
                    "mailExists", u.has("email"), "mobilephonenumberExists", u.has("mobile"), "ofAge", true));
        }
        return obj(ok(), "data", out);
    }

    private JsonObject getFeatures(JsonObject u) {
        JsonArray features = data.getAsJsonArray("features").deepCopy();
        if (bool(u.getAsJsonObject("pfm"), "active")) features.add("PERSONAL_FINANCE_MANAGER_ENABLED");
        return obj(ok(), "availableFeatureTypes", features, "bankingUrl", data.get("bankingUrl"));
    }

    private JsonObject updatePfm(Session s, JsonObject r) {
        if (bool(r, "active")) {
            for (JsonElement e : data.getAsJsonArray("pfmDocuments")) {
                JsonObject d = e.getAsJsonObject();
                if (bool(d, "mandatory") && !contains(list(r, "documents"), s(d, "type"))) {
                    throw new Refusal(1, "The document " + s(d, "name") + " must be accepted");
                }
            }
        }
        if (r.has("signature")) sign(s.user, r);
        s.user.getAsJsonObject("pfm").addProperty("active", bool(r, "active"));
        return obj(ok(), "txReference", s(newTx(s.user, "PERSONAL_FINANCE_MANAGER", "D"), "ref"));
    }

    /** The user's answers to the bank's agreements (affirmation, Netigate survey, e-box delivery). */
    private JsonObject agreement(JsonObject u) {
        if (!u.has("agreements")) u.add("agreements", new JsonObject());
        return u.getAsJsonObject("agreements");
    }

    /** Stores the answers of an agreement (pairs of stored name and request field), signed with a device, and that device. */
    private JsonObject agree(JsonObject u, JsonObject r, String... fields) {
        sign(u, r);
        for (int i = 0; i < fields.length; i += 2) agreement(u).addProperty(fields[i], bool(r, fields[i + 1]));
        JsonObject sig = r.getAsJsonObject("signature");
        agreement(u).addProperty(fields[0] + "SignedWith", sig == null ? null : s(sig, "deviceId"));
        return obj(ok(), "txReference", s(newTx(u, "AGREEMENT", "D"), "ref"));
    }

    /** The address the bank notifies the user at: the user's name and address. */
    private JsonObject contactData(JsonObject u) {
        String[] name = s(u, "name").split(" ", 2);
        JsonObject a = u.getAsJsonObject("address");
        return obj(ok(), "notificationFirstName", name[0], "notificationLastName", name.length > 1 ? name[1] : null,
                "notificationStreet", a == null ? null : s(a, "street"), "notificationHouseNumber", a == null ? null : s(a, "houseNumber"),
                "notificationZipCode", a == null ? null : s(a, "zipCode"),
                "notificationCity", a == null ? null : s(a, "city"), "notificationCountry", "AT", "legalForm", "PRIVATE",
                "notificationEmail", s(u, "email"), "notificationMobilePhone", s(u, "mobile"));
    }

    /**
     * A change of the contact data: checked first (checkOnly, unsigned: a pending transaction, and the codes the change
     * needs: a new e-mail address needs the code the bank sends, here to the user's e-box), then signed with a device
     * and stored on the user, which answers the contact-data agreement.
     */
    private JsonObject updateContactData(JsonObject u, JsonObject r) {
        for (String field : new String[] {"notificationFirstName", "notificationLastName", "notificationStreet", "notificationZipCode", "notificationCity"}) {
            if (s(r, field) == null || s(r, field).isBlank()) throw new Refusal(1, "The field " + field + " is missing");
        }
        String email = s(r, "notificationEmail") == null || s(r, "notificationEmail").isBlank() ? null : s(r, "notificationEmail").trim();
        boolean newEmail = email != null && !email.equalsIgnoreCase(s(u, "email"));
        if (newEmail && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(1, "Invalid e-mail address");
        JsonArray codeTypes = new JsonArray();
        if (newEmail) codeTypes.add("EMAIL");
        if (bool(r, "checkOnly")) {
            JsonObject tx = newTx(u, "AGREEMENT", "PENDING");
            if (newEmail) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                u.addProperty("emailCode", email.toLowerCase() + ":" + code);
                JsonObject box = owned(u, "eboxes").isEmpty() ? null : owned(u, "eboxes").get(0);
                if (box != null) data.getAsJsonArray("messages").add(obj(new JsonObject(), "owner", s(u, "user"), "uuid", nextId("M"),
                        "eBoxUUID", s(box, "uuid"), "subject", "Your verification code", "originator", "This bank", "receivedAt", now(),
                        "important", false, "marked", false, "deletable", true, "confirmRequired", false,
                        "text", "The code to confirm " + email + " is " + code + ".", "attachments", new JsonArray()));
            }
            return obj(ok(), "verificationCodeTypes", codeTypes, "txReference", s(tx, "ref"));
        }
        if (newEmail) {
            String code = null;
            if (r.has("verificationCodes") && r.get("verificationCodes").isJsonArray()) {
                JsonObject c = find(r.getAsJsonArray("verificationCodes"), "type", "EMAIL");
                code = c == null ? null : s(c, "code");
            }
            if (code == null || !(email.toLowerCase() + ":" + code.trim()).equals(s(u, "emailCode"))) {
                throw new Refusal(1, "The verification code does not match");
            }
        }
        sign(u, r);
        u.addProperty("name", s(r, "notificationFirstName").trim() + " " + s(r, "notificationLastName").trim());
        u.add("address", obj(new JsonObject(), "street", s(r, "notificationStreet").trim(), "houseNumber", s(r, "notificationHouseNumber"),
                "zipCode", s(r, "notificationZipCode").trim(), "city", s(r, "notificationCity").trim()));
        if (email != null) u.addProperty("email", email);
        if (s(r, "notificationMobilePhone") != null && !s(r, "notificationMobilePhone").isBlank()) u.addProperty("mobile", s(r, "notificationMobilePhone").trim());
        u.remove("emailCode");
        agreement(u).addProperty("contactData", true);
        return obj(ok(), "verificationCodeTypes", new JsonArray(), "txReference", s(newTx(u, "AGREEMENT", "D"), "ref"));
    }

    /** The payment card's onboarding documents of data.json; their contents only when asked for one. */
    private JsonArray privatraDocuments(boolean withContent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("privatraDocuments")) {
            out.add(withContent ? e.getAsJsonObject() : strip(e.getAsJsonObject(), "content"));
        }
        return out;
    }

    /** The payment card's onboarding: signed with a device, stored on the user with its account and card request. */
    private JsonObject sendPrivatraOnboarding(JsonObject u, JsonObject r) {
        JsonObject a = account(u, s(r, "accountIdentifier"));
        sign(u, r);
        JsonObject tx = newTx(u, "PRIVATRA_ONBOARDING", "D");
        u.add("privatraOnboarding", obj(new JsonObject(), "accountNumber", s(a, "number"),
                "cardRequestToken", s(r, "privatraCardRequestToken"), "txReference", s(tx, "ref"), "at", now()));
        return obj(ok(), "txReference", s(tx, "ref"));
    }

    private JsonObject push(JsonObject u) {
        if (!u.has("push")) u.add("push", obj(new JsonObject(), "active", false, "settings", new JsonArray()));
        return u.getAsJsonObject("push");
    }

    private JsonObject pushConfiguration(JsonObject u) {
        JsonArray accounts = new JsonArray();
        for (JsonObject a : owned(u, "accounts")) {
            JsonArray types = new JsonArray();
            types.add("ACCOUNT_BALANCE");
            types.add("ACCOUNT_TURNOVER");
            accounts.add(obj(new JsonObject(), "number", s(a, "number"), "supportedPushNotificationTypes", types));
        }
        JsonArray types = new JsonArray();
        for (String t : new String[] {"EBOX", "ACCOUNT_BALANCE", "ACCOUNT_TURNOVER"}) types.add(t);
        return obj(ok(), "availablePushNotificationTypes", types, "pushNotificationAccounts", accounts);
    }

    private JsonObject savePush(JsonObject u, JsonObject r, String field, String type) {
        JsonObject setting = r.getAsJsonObject(field);
        if (setting == null) throw new Refusal(1, "The setting is missing");
        setting = setting.deepCopy();
        if (!type.equals("EBOX")) account(u, s(setting, "accountNumber"));
        setting.addProperty("notificationType", type);
        JsonArray settings = list(push(u), "settings");
        if (s(setting, "notificationId") == null) {
            setting.addProperty("notificationId", counter.incrementAndGet());
        } else {
            JsonObject old = find(settings, "notificationId", s(setting, "notificationId"));
            if (old == null) throw new Refusal(1, "Unknown notification setting");
            settings.remove(old);
        }
        settings.add(setting);
        return obj(ok(), field, setting);
    }

    private JsonObject device(JsonObject u, String id) {
        JsonObject d = find(list(u, "devices"), "id", id);
        if (d == null) throw new Refusal(1, "Unknown authorization device");
        return d;
    }

    private JsonObject createDevice(JsonObject u, JsonObject r) {
        if (s(r, "name") == null || s(r, "name").isBlank()) throw new Refusal(1, "A name is needed");
        String code = String.format("%08d", random.nextInt(100_000_000));
        String id = "DEV" + counter.incrementAndGet();
        list(u, "devices").add(obj(new JsonObject(), "id", id, "name", s(r, "name"), "state", "UNLOCKED",
                "defaultDevice", false, "lastChangedAt", now()));
        JsonObject tx = newTx(u, "ADD_NEW_DEVICE", "D");
        tx.addProperty("activationCode", code);
        tx.addProperty("qrCode", qrImage(id + ":" + code));
        return obj(ok(), "activationCode", code, "qrCode", s(tx, "qrCode"), "deliverQrCodeToSecurityApp", false,
                "txReference", s(tx, "ref"));
    }

    /** The activation data as the bank sends it to the app: a QR image (PNG, base64), which the app decodes and shows. */
    private static String qrImage(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- public data

    private JsonObject rates(boolean country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rates")) {
            JsonObject rate = e.getAsJsonObject();
            if (!country) { out.add(rate); continue; }
            BigDecimal f = dec(s(rate, "foreignToEur"));
            out.add(obj(new JsonObject(), "currency", s(rate, "currency"), "foreignToEur", s(rate, "foreignToEur"),
                    "eurToForeign", BigDecimal.ONE.divide(f, 6, RoundingMode.HALF_UP).toPlainString()));
        }
        return obj(ok(), "currencies", out);
    }

    private JsonObject sync(JsonObject r) {
        JsonObject sync = data.getAsJsonObject("sync");
        long modified = sync.get("lastModified").getAsLong();
        JsonObject res = ok();
        String[][] parts = {{"atm", "data", "atms"}, {"branch", "branches", "branches"}, {"ads", "data", "ads"},
                {"imprintUrl", "data", "imprint"}, {"helpAndFeedback", "data", "helpAndFeedback"}, {"blockCard", "data", "blockCard"}};
        for (String[] p : parts) {
            if (!r.has(p[0]) && !sync.has(p[2])) continue; // a sync answers every section it holds, as the app stores them all
            JsonElement since = r.has(p[0]) && r.get(p[0]).isJsonObject() ? r.getAsJsonObject(p[0]).get("ifModifiedSince") : null;
            boolean changed = since == null || since.isJsonNull() || since.getAsLong() < modified;
            JsonObject part = obj(new JsonObject(), "lastModified", modified, "wasModified", changed);
            if (changed && sync.has(p[2])) part.add(p[1], sync.get(p[2]).deepCopy());
            res.add(p[0], part);
        }
        if (res.has("ads") && res.getAsJsonObject("ads").has("data")) { // an article's body is the link to its page, which the app opens
            for (JsonElement ad : res.getAsJsonObject("ads").getAsJsonArray("data")) {
                JsonObject o = ad.getAsJsonObject();
                o.addProperty("body", pageBase + "news/" + s(o, "id"));
                o.remove("text");
            }
        }
        if (res.has("imprintUrl") && res.getAsJsonObject("imprintUrl").has("data")) { // an imprint's content is the link to its page
            for (JsonElement imprint : res.getAsJsonObject("imprintUrl").getAsJsonArray("data")) {
                imprint.getAsJsonObject().addProperty("content", pageBase + "imprint/" + s(imprint.getAsJsonObject(), "country"));
            }
        }
        return res;
    }

    /**
     * The pages that the app opens in its web views or browser (null: no such page): a news article ("news/ID"), a
     * country's imprint ("imprint/COUNTRY"), an e-shop product ("aem/LINK", the product's link under the app's AEM
     * address) and the transaction-limit page ("aem/limits/limit-app.html", the limit kind that the query names),
     * the latter two for the user whose link code (Helios' linkcodes) the query names.
     */
    synchronized String page(String path, JsonObject user, String limit, String code) {
        String[] p = path.split("/", 2);
        if (p.length < 2) return null;
        if (p[0].equals("news")) {
            JsonObject ad = find(data.getAsJsonObject("sync").getAsJsonArray("ads"), "id", p[1]);
            return ad == null ? null : html(s(ad, "headline"), s(ad, "text"));
        }
        if (p[0].equals("imprint")) {
            JsonObject imprint = find(data.getAsJsonObject("sync").getAsJsonArray("imprint"), "country", p[1]);
            return imprint == null ? null : html("Imprint", s(imprint, "content"));
        }
        if (path.equals("aem/limits/limit-app.html")) {
            return user == null || limit == null ? null
                    : html("Transaction limit", "Limit " + limit + " of " + s(user, "name") + ", link code " + code + ".");
        }
        JsonObject product = find(data.getAsJsonArray("eShopProducts"), "link", p[1]);
        if (!p[0].equals("aem") || product == null || user == null) return null;
        return html(s(product, "headline"), s(product, "body") + " Offered to " + s(user, "name") + ".");
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    long nextBookingDate() {
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok() {
        return result(0, "OK");
    }

    static JsonObject result(int code, String message) {
        JsonObject res = new JsonObject();
        res.add("result", obj(new JsonObject(), "code", code, "level", code == 0 ? "INFO" : "ERROR", "message", message));
        return res;
    }

    static JsonObject obj(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        if (a == null || v == null) return null;
        for (JsonElement e : a) if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    static JsonObject strip(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    /** The entries of a top-level list that belong to the user. */
    List<JsonObject> owned(JsonObject u, String listName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(listName)) {
            if (s(u, "user").equals(s(e.getAsJsonObject(), "owner"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonArray owned(JsonObject u, String listName, Void unused) {
        JsonArray out = new JsonArray();
        for (JsonObject o : owned(u, listName)) out.add(strip(o, "owner"));
        return out;
    }

    JsonObject ownedItem(JsonObject u, String listName, String key, String value) {
        for (JsonObject o : owned(u, listName)) if (value != null && value.equals(s(o, key))) return o;
        throw new Refusal(1, "Unknown entry " + value);
    }

    static List<JsonObject> sorted(Iterable<?> items, String dateKey) {
        List<JsonObject> out = new ArrayList<>();
        for (Object e : items) out.add(e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject());
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get(dateKey).getAsLong()).reversed());
        return out;
    }

    static BigDecimal dec(String v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.replace(',', '.'));
    }

    static BigDecimal positive(String v) {
        BigDecimal d;
        try {
            d = dec(v);
        } catch (NumberFormatException e) {
            throw new Refusal(1, "Invalid amount");
        }
        if (v == null || d.signum() <= 0 || d.scale() > 2) throw new Refusal(1, "Invalid amount");
        return d;
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String nextId(String prefix) {
        return prefix + counter.incrementAndGet();
    }
}
