/*
 * Local replacement for the four remote services the app calls, for runs and tests on this
 * machine: the shopper API (accounts, OTPs, tokens, profile, consents, voucher wallet, catalogues,
 * redeem) under /shopper/, the mall API (banners, stores, directory, zones, FAQs, SSID, user sync,
 * notifications, reward log, NPS survey) under /mall/, the map data files under /map/ and a plain
 * stand-in for the Wilas free-WiFi service under /wilas/. It listens on 127.0.0.1 at the given
 * port and starts from its data file seed.json beside it; what the app changes lasts for the run.
 * OTPs, the stand-in for SMS and e-mail, are printed on this console. The app reaches it when the
 * system property dormevo.api.base is http://127.0.0.1:PORT/ (see ServiceClient.baseUrl).
 * The Wilas service commands network access, so its stand-in only answers: a drawn OTP, a MAC made
 * from the caller's address (its encrypted query can't be read, the app sends no IV) and a session
 * for that device, refused once it has had its sessions_per_day.
 * Run: java -cp target/test-classes:gson.jar com.dormevo.stubserver.StubServer PORT
 */
package com.dormevo.stubserver;

import com.google.gson.Gson;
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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class StubServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();
    private final JsonObject shopperSeed;
    private final JsonObject mall;
    private final JsonObject map;
    private final JsonObject wilas;
    private final long otpValidMillis;
    private HttpServer server;

    // Shopper API state
    private final Map<String, JsonObject> shoppers = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Otp> mobileOtps = new HashMap<>();
    private final Map<String, Otp> resetOtps = new HashMap<>();
    private int nextShopperId;
    private int nextUsageId = 1;

    // Mall API state
    private final Map<String, JsonObject> mallUsers = new HashMap<>();
    private final Map<String, String> deviceShoppers = new HashMap<>();
    private final Map<String, JsonObject> surveyStates = new HashMap<>();
    private final JsonArray rewardTransactions = new JsonArray();
    private int nextRecordId = 1;

    // Wilas state: sessions given, by device MAC and day
    private final Map<String, Integer> wifiSessions = new HashMap<>();

    private static final class Otp {
        final String code;
        final long expiresAt;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A reply that ends a request early: an HTTP status and its JSON body. */
    private static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path below the API prefix, query, headers and body fields. */
    private static final class Call {
        String method;
        String path;
        Map<String, String> query;
        HttpExchange exchange;
        JsonObject body;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public StubServer(JsonObject seed) {
        JsonObject copy = seed.deepCopy();
        shopperSeed = copy.getAsJsonObject("shopper");
        mall = copy.getAsJsonObject("mall");
        map = copy.getAsJsonObject("map");
        wilas = copy.getAsJsonObject("wilas");
        otpValidMillis = shopperSeed.get("otp_valid_seconds").getAsLong() * 1000;
        int highest = 0;
        for (JsonElement element : shopperSeed.getAsJsonArray("shoppers")) {
            JsonObject shopper = element.getAsJsonObject();
            shoppers.put(shopper.get("shopper_id").getAsString(), shopper);
            highest = Math.max(highest, shopper.get("shopper_id").getAsInt());
        }
        nextShopperId = highest + 1;
    }

    /** The data file seed.json that sits beside this class. */
    public static JsonObject loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** Listens on 127.0.0.1 at the port; 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the system property dormevo.api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = new StubServer(loadSeed()).start(Integer.parseInt(args[0]));
        System.out.println("Stub server on " + stubServer.baseUrl() + " (-Ddormevo.api.base=" + stubServer.baseUrl() + ")");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            Call call = read(exchange);
            String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
            call.path = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "shopper": reply = shopper(call); break;
                case "mall": reply = mall(call); break;
                case "map": reply = map(call); break;
                case "wilas": reply = wilas(call); break;
                default: throw notFound();
            }
        } catch (Failure failure) {
            status = failure.status;
            reply = failure.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = object("error_code", "serverError", "error_message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        call.method = exchange.getRequestMethod();
        call.query = form(exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        call.body = new JsonObject();
        if (type != null && type.contains("x-www-form-urlencoded")) {
            form(text).forEach(call.body::addProperty);
        } else if (!text.isBlank()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) call.body = json.getAsJsonObject();
        }
        return call;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    // ---------------------------------------------------------------- shopper API

    private JsonElement shopper(Call c) {
        if (c.header("Api-Key") == null) throw shopperError(401, "apiKeyMissing", "The Api-Key header is missing.", null);
        switch (c.method + " " + c.path) {
            case "POST v1/oauth/mobile_verification/otps": return requestMobileOtp(c);
            case "POST v2/oauth/token": return token(c);
            case "POST v1/shoppers": return signUp(c);
            case "GET v1/me": return profile(authorized(c));
            case "PUT v1/me": return updateProfile(c);
            case "PUT v1/me/password": return changePassword(c);
            case "POST v1/oauth/password_reset/otps": return requestPasswordReset(c);
            case "PUT v1/oauth/passwords": return resetPassword(c);
            case "GET v1/me/consents": return authorized(c).get("consents");
            case "PUT v1/me/consents": return updateConsents(c);
            case "PUT v1/me/deleteaccount": return deleteAccount(c);
            case "GET v1/me/voucher_wallet": return wallet(authorized(c));
            case "GET v1/me/qr": return qr(authorized(c));
            case "GET v1/server/cms/catalogues": return object("data", shopperSeed.get("catalogues"));
            default:
                String[] parts = c.path.split("/");
                if (c.method.equals("POST") && parts.length == 6 && c.path.startsWith("v1/server/shoppers/")
                        && c.path.endsWith("/voucher_wallet/usages")) {
                    return redeem(c, parts[3]);
                }
                throw notFound();
        }
    }

    /** The body both error readers of the app take: places for OTPErrorResponse, error_details for SignUpErrorResponse. */
    private static Failure shopperError(int status, String code, String message, String field) {
        JsonObject place = object("error_message", message);
        JsonObject detail = object("error_code", code);
        detail.addProperty("error_field", field);
        detail.addProperty("error_message", message);
        JsonObject body = object("error_code", code);
        body.addProperty("error_message", message);
        body.add("places", array(place));
        body.add("error_details", array(detail));
        return new Failure(status, body);
    }

    private static Failure invalid(String field) {
        return shopperError(422, "ParamValidationFailed", "The field " + field + " is missing or not valid.", field);
    }

    private static String required(JsonObject body, String field) {
        String value = text(body, field);
        if (value == null || value.isEmpty()) throw invalid(field);
        return value;
    }

    /** The shopper whose Bearer token the call carries; 401 for a missing or unknown one. */
    private JsonObject authorized(Call c) {
        String value = c.header("Authorization");
        String token = value == null ? "" : value.replaceFirst("(?i)^Bearer ", "");
        String shopperId = accessTokens.get(token);
        if (shopperId == null || !shoppers.containsKey(shopperId)) {
            throw shopperError(401, "unauthorized", "The access token is missing or not valid.", null);
        }
        return shoppers.get(shopperId);
    }

    /** Mobile numbers are keyed as the app's sign-in name: prefix without "+", number without a leading 0. */
    private static String mobileKey(String prefix, String mobile) {
        return prefix.replace("+", "") + mobile.replaceFirst("^0", "");
    }

    private static String mobileKey(JsonObject shopper) {
        return mobileKey(text(shopper, "mobile_country_prefix"), text(shopper, "mobile"));
    }

    private JsonObject findShopper(String field, String value) {
        for (JsonObject shopper : shoppers.values()) {
            String own = field.equals("mobile") ? mobileKey(shopper) : text(shopper, field);
            if (value.equalsIgnoreCase(own)) return shopper;
        }
        return null;
    }

    private String drawOtp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private JsonElement requestMobileOtp(Call c) {
        String prefix = required(c.body, "mobile_country_prefix");
        String mobile = required(c.body, "mobile");
        if (!mobile.matches("[0-9]{7,15}")) throw invalid("mobile");
        String key = mobileKey(prefix, mobile);
        Otp otp = new Otp(drawOtp(), System.currentTimeMillis() + otpValidMillis);
        mobileOtps.put(key, otp);
        System.out.println("[stub SMS] to +" + key + ": your verification code is " + otp.code);
        return object("message", "A verification code was sent to +" + key + ".");
    }

    /** Takes the OTP drawn for the key: expired, unknown or wrong codes are refused. */
    private static void takeOtp(Map<String, Otp> otps, String key, String code, String expiredCode, String wrongCode) {
        Otp otp = otps.get(key);
        if (otp != null && System.currentTimeMillis() >= otp.expiresAt) {
            throw shopperError(422, expiredCode, "The verification code has expired.", "otp");
        }
        if (otp == null || !otp.code.equals(code)) {
            throw shopperError(422, wrongCode, "The verification code does not match.", "otp");
        }
        otps.remove(key);
    }

    private JsonObject issueTokens(JsonObject shopper) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        String shopperId = text(shopper, "shopper_id");
        accessTokens.put(access, shopperId);
        refreshTokens.put(refresh, access);
        JsonObject tokens = object("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("token_type", "Bearer");
        tokens.add("shopper_id", shopper.get("shopper_id"));
        return tokens;
    }

    private JsonElement token(Call c) {
        String grantType = text(c.body, "grant_type");
        if ("password".equals(grantType)) {
            JsonObject shopper = findShopper("mobile", required(c.body, "username"));
            if (shopper == null || !text(shopper, "password").equals(text(c.body, "password"))) {
                throw shopperError(400, "invalidGrant", "The mobile number or password is incorrect.", "password");
            }
            return issueTokens(shopper);
        }
        if ("refresh_token".equals(grantType)) {
            String oldAccess = refreshTokens.remove(required(c.body, "refresh_token"));
            String shopperId = oldAccess == null ? null : accessTokens.remove(oldAccess);
            if (shopperId == null || !shoppers.containsKey(shopperId)) {
                throw shopperError(401, "invalidGrant", "The refresh token is not valid.", "refresh_token");
            }
            return issueTokens(shoppers.get(shopperId));
        }
        throw invalid("grant_type");
    }

    private static final List<String> PROFILE_FIELDS = Arrays.asList("given_name", "family_name", "nric", "gender",
            "date_of_birth", "mobile_country_prefix", "mobile", "email", "postal_code", "resident_type", "address",
            "iu", "vehicle_no", "interest_groups", "country_of_residence");

    /** The profile as UserInfoResponse reads it: the shopper without password, consents and wallet. */
    private static JsonObject profile(JsonObject shopper) {
        JsonObject profile = shopper.deepCopy();
        profile.remove("password");
        profile.remove("consents");
        profile.remove("vouchers");
        return profile;
    }

    private JsonElement signUp(Call c) {
        for (String field : Arrays.asList("given_name", "family_name", "email", "mobile_country_prefix", "mobile", "password")) {
            required(c.body, field);
        }
        if (text(c.body, "password").length() < 8) throw invalid("password");
        String key = mobileKey(text(c.body, "mobile_country_prefix"), text(c.body, "mobile"));
        takeOtp(mobileOtps, key, text(c.body, "mobile_verification_otp"), "mobileOtpExpired", "mobileOtpNotMatched");
        if (findShopper("mobile", key) != null || findShopper("email", text(c.body, "email")) != null) {
            throw shopperError(422, "shopperExist", "A shopper with this mobile number or e-mail already exists.", "mobile");
        }
        JsonObject shopper = object("shopper_id", nextShopperId++);
        for (String field : PROFILE_FIELDS) {
            if (c.body.has(field)) shopper.add(field, c.body.get(field));
        }
        shopper.addProperty("avatar", "");
        shopper.addProperty("password", text(c.body, "password"));
        shopper.add("consents", shopperSeed.get("new_shopper_consents").deepCopy());
        shopper.add("vouchers", new JsonArray());
        shoppers.put(text(shopper, "shopper_id"), shopper);
        return issueTokens(shopper);
    }

    /** A new mobile number needs its OTP; a new e-mail or number must not belong to another shopper. */
    private JsonElement updateProfile(Call c) {
        JsonObject shopper = authorized(c);
        String email = text(c.body, "email");
        if (email != null && !email.isEmpty()) {
            JsonObject owner = findShopper("email", email);
            if (owner != null && owner != shopper) {
                throw shopperError(422, "shopperExist", "This e-mail is used by another shopper.", "email");
            }
        }
        String prefix = text(c.body, "mobile_country_prefix");
        String mobile = text(c.body, "mobile");
        if (mobile != null && !mobile.isEmpty() && prefix != null) {
            String key = mobileKey(prefix, mobile);
            if (!key.equals(mobileKey(shopper))) {
                takeOtp(mobileOtps, key, text(c.body, "mobile_verification_otp"), "mobileOtpExpired", "mobileOtpNotMatched");
                if (findShopper("mobile", key) != null) {
                    throw shopperError(422, "shopperExist", "This mobile number is used by another shopper.", "mobile");
                }
            }
        }
        for (String field : PROFILE_FIELDS) {
            JsonElement value = c.body.get(field);
            if (value != null && !value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                shopper.add(field, value);
            }
        }
        return profile(shopper);
    }

    private JsonElement changePassword(Call c) {
        JsonObject shopper = authorized(c);
        if (!text(shopper, "password").equals(text(c.body, "current_password"))) {
            throw shopperError(422, "currentPasswordIncorrect", "The current password is incorrect.", "current_password");
        }
        String newPassword = required(c.body, "new_password");
        if (newPassword.length() < 8) throw invalid("new_password");
        shopper.addProperty("password", newPassword);
        return profile(shopper);
    }

    private JsonElement requestPasswordReset(Call c) {
        String account = required(c.body, "account");
        if (findShopper("email", account) == null) {
            throw shopperError(422, "ParamValidationFailed", "This e-mail address is not registered.", "account");
        }
        Otp otp = new Otp(drawOtp(), System.currentTimeMillis() + otpValidMillis);
        resetOtps.put(account.toLowerCase(), otp);
        System.out.println("[stub e-mail] to " + account + ": your temporary password is " + otp.code);
        JsonObject reply = object("account", account);
        reply.addProperty("otp", otp.code);
        reply.addProperty("message", "A temporary password was sent to " + account + ".");
        reply.addProperty("verify_type", text(c.body, "verify_type"));
        return reply;
    }

    private JsonElement resetPassword(Call c) {
        String account = required(c.body, "account");
        String password = required(c.body, "password");
        if (password.length() < 8) throw invalid("password");
        takeOtp(resetOtps, account.toLowerCase(), text(c.body, "otp"), "ParamValidationFailed", "ParamValidationFailed");
        findShopper("email", account).addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement updateConsents(Call c) {
        JsonObject consents = authorized(c).getAsJsonObject("consents");
        for (String field : Arrays.asList("push_notification_consent", "email_consent", "mobile_consent", "sms_consent", "call_consent")) {
            JsonElement value = c.body.get(field);
            if (value != null && !value.isJsonNull()) consents.add(field, value);
        }
        return consents;
    }

    private JsonElement deleteAccount(Call c) {
        String shopperId = text(authorized(c), "shopper_id");
        shoppers.remove(shopperId);
        accessTokens.values().removeIf(shopperId::equals);
        return new JsonPrimitive("The account has been deleted.");
    }

    private static boolean expired(JsonObject voucher) {
        return LocalDateTime.parse(text(voucher, "voucher_expiry_date"), ISO).isBefore(LocalDateTime.now());
    }

    private static JsonElement wallet(JsonObject shopper) {
        JsonArray vouchers = shopper.getAsJsonArray("vouchers");
        int total = 0;
        for (JsonElement element : vouchers) {
            JsonObject voucher = element.getAsJsonObject();
            if ("unused".equals(text(voucher, "voucher_status")) && !expired(voucher)) total += voucher.get("voucher_value").getAsInt();
        }
        JsonObject reply = object("total_voucher_value", String.valueOf(total));
        reply.add("vouchers", vouchers);
        return reply;
    }

    private JsonElement qr(JsonObject shopper) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject reply = object("qr", "SHOPPER-" + text(shopper, "shopper_id") + "-" + drawOtp());
        reply.addProperty("qr_expiry_datetime", now.plusMinutes(5).format(ISO));
        reply.addProperty("current_datetime", now.format(ISO));
        return reply;
    }

    /** Uses each listed voucher of the wallet at the store whose PIN was given. */
    private JsonElement redeem(Call c, String shopperId) {
        JsonObject shopper = authorized(c);
        if (!shopperId.equals(text(shopper, "shopper_id"))) {
            throw shopperError(403, "forbidden", "The token belongs to another shopper.", "shopper_id");
        }
        String storeName = null;
        for (JsonElement store : shopperSeed.getAsJsonArray("redeem_stores")) {
            if (text(store.getAsJsonObject(), "pin").equals(text(c.body, "PIN"))) storeName = text(store.getAsJsonObject(), "store_name");
        }
        if (storeName == null) throw shopperError(422, "storeNotApplicable", "The store code is not valid.", "PIN");
        JsonArray wanted = c.body.has("vouchers") ? c.body.getAsJsonArray("vouchers") : new JsonArray();
        if (wanted.size() == 0) throw invalid("vouchers");
        JsonArray used = new JsonArray();
        for (JsonElement element : wanted) {
            String id = text(element.getAsJsonObject(), "voucher_record_id");
            JsonObject voucher = null;
            for (JsonElement owned : shopper.getAsJsonArray("vouchers")) {
                if (text(owned.getAsJsonObject(), "voucher_id").equals(id)) voucher = owned.getAsJsonObject();
            }
            if (voucher == null) throw shopperError(422, "voucherNotFound", "The voucher is not in the wallet.", "voucher_record_id");
            if (!"unused".equals(text(voucher, "voucher_status")) || expired(voucher)) {
                throw shopperError(422, "voucherNotApplicable", "The voucher is used or expired.", "voucher_record_id");
            }
            used.add(voucher);
        }
        for (JsonElement element : used) {
            JsonObject voucher = element.getAsJsonObject();
            voucher.addProperty("voucher_status", "burnt");
            voucher.addProperty("Voucher_redeem_date", LocalDateTime.now().format(ISO));
            voucher.addProperty("Voucher_redeem_at_store", storeName);
        }
        JsonObject reply = object("usage_transaction_id", "UT" + nextUsageId++);
        reply.add("vouchers", used);
        reply.addProperty("store_name", storeName);
        return reply;
    }

    // ---------------------------------------------------------------- mall API

    private JsonElement mall(Call c) {
        switch (c.method + " " + c.path) {
            case "GET get-banner": return mall.get("banners");
            case "GET get-business-banner": return mall.get("business_banners");
            case "GET mall": return searchStores(c.query.get("name"), c.query.get("categories"));
            case "GET mall-categories": return mall.get("categories");
            case "GET directory": return mall.get("directory");
            case "GET list-zones": return mall.get("zones");
            case "GET list-faqs": return mall.get("faqs");
            case "GET get-ssid": return object("ssid", text(mall, "ssid"));
            case "GET users/shopper": return syncUser(c);
            case "GET users/logout": return logout(c);
            case "POST shopper/list": return deviceNotifications(text(c.body, "device_token"));
            case "POST notification/read": return changeNotification(c, "read");
            case "POST notification/delete": return changeNotification(c, "deleted");
            case "POST reward-transaction/store": return saveRewardTransaction(c);
            case "POST nps/survey/check": return checkSurvey(c);
            case "POST nps/survey/rate": return rateSurvey(c);
            case "POST nps/survey/skip": return skipSurvey(c);
            default:
                String[] parts = c.path.split("/");
                if (c.method.equals("GET") && parts.length == 3 && parts[0].equals("mall") && parts[2].equals("read")) {
                    JsonArray found = new JsonArray();
                    for (JsonElement store : mall.getAsJsonArray("stores")) {
                        if (text(store.getAsJsonObject(), "id").equals(parts[1])) found.add(store);
                    }
                    if (found.size() == 0) throw mallError(404, "Store not found.");
                    return found;
                }
                if (c.method.equals("GET") && parts.length == 3 && c.path.startsWith("notification/list/")) {
                    return object("success", true, "result", notificationsOf(parts[2]));
                }
                throw notFound();
        }
    }

    private static Failure mallError(int status, String message) {
        return new Failure(status, object("success", false, "message", message));
    }

    /** Stores whose name holds the text and that have one of the comma-separated category ids. */
    private JsonElement searchStores(String name, String categories) {
        Set<String> wanted = categories == null || categories.isBlank() ? Set.of()
                : Arrays.stream(categories.split(",")).map(String::trim).collect(Collectors.toSet());
        JsonArray found = new JsonArray();
        for (JsonElement element : mall.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            boolean nameMatches = name == null || text(store, "name").toLowerCase().contains(name.trim().toLowerCase());
            boolean categoryMatches = wanted.isEmpty();
            for (JsonElement category : store.getAsJsonArray("mall_categories")) {
                categoryMatches |= wanted.contains(text(category.getAsJsonObject(), "id"));
            }
            if (nameMatches && categoryMatches) found.add(store);
        }
        return found;
    }

    /** Records the shopper's device and gives the mall account its token for logout. */
    private JsonElement syncUser(Call c) {
        String shopperId = c.query.get("shopper_id");
        if (shopperId == null || shopperId.isEmpty()) throw mallError(422, "shopper_id is required.");
        JsonObject user = mallUsers.computeIfAbsent(shopperId, id -> object("id", nextRecordId++,
                "created_at", LocalDateTime.now().format(PLAIN)));
        for (String field : Arrays.asList("email", "device_token", "phone_type", "full_name", "phone", "shopper_id")) {
            if (c.query.get(field) != null) user.addProperty(field, c.query.get(field));
        }
        if (!user.has("access_token") || user.get("access_token").isJsonNull()) {
            user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        }
        if (c.query.get("device_token") != null) deviceShoppers.put(c.query.get("device_token"), shopperId);
        return object("success", true, "user_toppen", user);
    }

    private JsonElement logout(Call c) {
        String token = c.header("Authorization");
        for (JsonObject user : mallUsers.values()) {
            if (token != null && token.equals(text(user, "access_token"))) {
                user.add("access_token", null);
                return object("message", "Logged out.");
            }
        }
        throw mallError(401, "Unauthenticated.");
    }

    private JsonArray notificationsOf(String shopperId) {
        JsonArray own = new JsonArray();
        for (JsonElement element : mall.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (text(notification, "shopper_id").equals(shopperId) && !"deleted".equals(text(notification, "status"))) {
                own.add(notification);
            }
        }
        return own;
    }

    /** The unread notifications of the shopper last synced with this device, in the Notification shape. */
    private JsonElement deviceNotifications(String deviceToken) {
        JsonArray unread = new JsonArray();
        String shopperId = deviceToken == null ? null : deviceShoppers.get(deviceToken);
        if (shopperId == null) return unread;
        for (JsonElement element : notificationsOf(shopperId)) {
            JsonObject notification = element.getAsJsonObject();
            if (!"unread".equals(text(notification, "status"))) continue;
            JsonObject item = object("id", notification.get("id").getAsInt(), "title", text(notification, "title"));
            item.addProperty("description", text(notification, "content"));
            item.addProperty("date", text(notification, "date_pushed"));
            item.addProperty("type", text(notification, "type"));
            item.addProperty("status", 0);
            item.addProperty("image", text(notification, "image"));
            item.addProperty("link", text(notification, "landing_page"));
            item.addProperty("shopper_id", shopperId);
            unread.add(item);
        }
        return unread;
    }

    private JsonElement changeNotification(Call c, String status) {
        String shopperId = text(c.body, "shopper_id");
        String notificationId = text(c.body, "notification_id");
        for (JsonElement element : notificationsOf(shopperId == null ? "" : shopperId)) {
            JsonObject notification = element.getAsJsonObject();
            if (text(notification, "id").equals(notificationId)) {
                notification.addProperty("status", status);
                String now = LocalDateTime.now().format(PLAIN);
                JsonObject result = object("id", nextRecordId++, "shopper_id", Integer.parseInt(shopperId));
                result.addProperty("notification_id", Integer.parseInt(notificationId));
                result.addProperty("status", status);
                result.addProperty("created_at", now);
                result.addProperty("updated_at", now);
                return object("success", true, "result", result);
            }
        }
        throw mallError(404, "Notification not found.");
    }

    private JsonElement saveRewardTransaction(Call c) {
        JsonObject record = c.body.deepCopy();
        String now = LocalDateTime.now().format(PLAIN);
        record.addProperty("id", nextRecordId++);
        record.addProperty("create_at", now);
        record.addProperty("update_at", now);
        rewardTransactions.add(record);
        System.out.println("[stub log] reward transaction " + record);
        return object("success", true, "result", record);
    }

    private JsonObject surveyState(Call c) {
        String shopperId = text(c.body, "shopper_id");
        if (shopperId == null || shopperId.isEmpty()) throw mallError(422, "shopper_id is required.");
        return surveyStates.computeIfAbsent(shopperId, id -> object("rated", false, "skip_count", 0));
    }

    private JsonObject survey(Call c) {
        JsonObject survey = mall.getAsJsonObject("survey");
        if (!text(survey, "id").equals(text(c.body, "survey_id"))) throw mallError(422, "Unknown survey.");
        return survey;
    }

    private static String day(String dateTime) {
        return dateTime == null ? "" : dateTime.split(" ")[0];
    }

    /** Active while the survey runs, the shopper has not rated it and has not skipped it that day. */
    private JsonElement checkSurvey(Call c) {
        JsonObject state = surveyState(c);
        JsonObject survey = mall.getAsJsonObject("survey");
        boolean skippedToday = state.has("last_skipped_at")
                && day(text(state, "last_skipped_at")).equals(day(text(c.body, "current-date")));
        boolean active = survey.get("active").getAsBoolean() && !state.get("rated").getAsBoolean() && !skippedToday;
        JsonObject result = object("active", active, "survey_data", object("id", survey.get("id").getAsInt()));
        return object("success", true, "result", result);
    }

    private JsonElement rateSurvey(Call c) {
        JsonObject state = surveyState(c);
        JsonObject survey = survey(c);
        JsonElement score = c.body.get("score");
        if (score == null || score.getAsInt() < 0 || score.getAsInt() > 10) throw mallError(422, "score must be 0 to 10.");
        state.addProperty("rated", true);
        String now = LocalDateTime.now().format(PLAIN);
        JsonObject result = object("score", score.getAsInt(), "comment", text(c.body, "comment"));
        result.addProperty("nps_device_info_id", nextRecordId++);
        result.addProperty("nps_survey_id", text(survey, "id"));
        result.addProperty("updated_at", now);
        result.addProperty("created_at", now);
        result.addProperty("id", nextRecordId++);
        return object("success", true, "result", result);
    }

    private JsonElement skipSurvey(Call c) {
        JsonObject state = surveyState(c);
        survey(c);
        state.addProperty("skip_count", state.get("skip_count").getAsInt() + 1);
        state.addProperty("last_skipped_at", text(c.body, "current-date"));
        return object("success", true, "result", object("skip_count", state.get("skip_count").getAsInt(),
                "last_skipped_at", text(state, "last_skipped_at")));
    }

    // ---------------------------------------------------------------- map files and Wilas

    private JsonElement map(Call c) {
        if (c.method.equals("GET") && c.path.equals("release.json")) return map.get("release");
        if (c.method.equals("GET") && c.path.equals("data.json")) return map.get("data");
        throw notFound();
    }

    private JsonElement wilas(Call c) {
        if (!c.method.equals("POST") || text(c.body, "tokenid") == null || text(c.body, "ou") == null
                || text(c.body, "q") == null || text(c.body, "q").isEmpty()) {
            return array(object("status", "error", "code", "400", "result", "tokenid, ou and q are required."));
        }
        switch (c.path) {
            case "generateotp.wilas":
                JsonObject otp = object("otp", drawOtp(), "sessionid", UUID.randomUUID().toString());
                System.out.println("[stub WiFi] passcode " + text(otp, "otp"));
                return array(object("status", "success", "code", "200", "result", otp));
            case "ipmac.wilas":
                return array(object("status", "success", "code", "200", "result", callerMac(c)));
            case "sessionupdate.wilas":
                return updateSession(c);
            default:
                throw notFound();
        }
    }

    /** A device (the caller's MAC) gets sessions_per_day sessions a day; updates past them are refused. */
    private JsonElement updateSession(Call c) {
        String deviceDay = callerMac(c) + " " + LocalDate.now();
        int used = wifiSessions.getOrDefault(deviceDay, 0);
        if (used >= wilas.get("sessions_per_day").getAsInt()) {
            return array(object("status", "error", "code", "429", "result", "No free WiFi sessions left today."));
        }
        wifiSessions.put(deviceDay, used + 1);
        return array(object("status", "success", "code", "200", "result", "Session updated."));
    }

    /** A locally administered MAC made from the caller's IPv4 address, e.g. 127.0.0.1 gives 02:00:7F:00:00:01. */
    private static String callerMac(Call c) {
        byte[] address = c.exchange.getRemoteAddress().getAddress().getAddress();
        StringBuilder mac = new StringBuilder("02:00");
        for (int i = address.length - 4; i < address.length; i++) mac.append(String.format(":%02X", address[i]));
        return mac.toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    private static Failure notFound() {
        return new Failure(404, object("error_code", "notFound", "error_message", "No such endpoint."));
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An object from name, value pairs. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }
}
