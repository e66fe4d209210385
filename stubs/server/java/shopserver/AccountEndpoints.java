// Stands in for the shop server's account endpoints (login, sign-up with a one-time code, password reset,
// account edit, profile picture, phone verification, logout, delete). Part of the shop server stand-in.
// Each code or reset link the shop "sends" is kept in the state's "outbox" list ({to, purpose, code, ...}):
// a newer code for the same address and purpose replaces the older one, which then counts as expired.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.envelope;
import static shopserver.ShopServer.failure;
import static shopserver.ShopServer.p;

final class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long a one-time code stays good. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private AccountEndpoints() {
    }

    // ---- customers

    private static JsonObject byEmail(ShopState state, String email) {
        for (JsonElement e : state.customers) {
            if (ShopState.str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byMobile(ShopState state, String mobile) {
        return mobile.isBlank() ? null : ShopState.find(state.customers, "mobile", mobile.trim());
    }

    /** The profile the app keeps after a login or sign-up (CustomerProfile, SignUpResponse). */
    private static JsonObject profile(ShopState state, JsonObject customer, String message) {
        String token = ShopState.str(customer, "token");
        JsonObject answer = envelope(true, message, state.cartCount("", token));
        answer.addProperty("customerToken", token);
        answer.addProperty("customerName", ShopState.str(customer, "name"));
        answer.addProperty("customerEmail", ShopState.str(customer, "email"));
        answer.addProperty("profileImage", ShopState.str(customer, "profileImage"));
        answer.addProperty("profileDominantColor", ShopState.str(customer, "profileDominantColor"));
        answer.addProperty("bannerImage", ShopState.str(customer, "bannerImage"));
        answer.addProperty("bannerDominantColor", ShopState.str(customer, "bannerDominantColor"));
        answer.addProperty("customerMobileNumber", ShopState.str(customer, "mobile"));
        answer.addProperty("isVerfied", customer.has("isVerified") && customer.get("isVerified").getAsBoolean());
        return answer;
    }

    private static void setName(JsonObject customer, String firstname, String lastname) {
        customer.addProperty("firstname", firstname.trim());
        customer.addProperty("lastname", lastname.trim());
        customer.addProperty("name", (firstname.trim() + " " + lastname.trim()).trim());
    }

    // ---- one-time codes

    /** Keeps a new code for [to] and [purpose] in the outbox, in place of any earlier one. */
    private static JsonObject send(ShopState state, String to, String purpose, String code) {
        JsonArray outbox = state.list("outbox");
        for (JsonElement e : outbox) {
            JsonObject sent = e.getAsJsonObject();
            if (ShopState.str(sent, "to").equals(to) && ShopState.str(sent, "purpose").equals(purpose)) {
                sent.addProperty("replaced", true);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("purpose", purpose);
        message.addProperty("code", code);
        message.addProperty("sentAt", System.currentTimeMillis());
        outbox.add(message);
        return message;
    }

    private static String newCode() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    /** null when [code] is the live code sent to [to] for [purpose] (it is used up then), else the failure. */
    private static JsonObject checkCode(ShopState state, String to, String purpose, String code) {
        for (JsonElement e : state.list("outbox")) {
            JsonObject sent = e.getAsJsonObject();
            if (!ShopState.str(sent, "to").equals(to) || !ShopState.str(sent, "purpose").equals(purpose)
                    || !ShopState.str(sent, "code").equals(code.trim())) continue;
            if (sent.has("replaced") || sent.has("used")
                    || System.currentTimeMillis() - sent.get("sentAt").getAsLong() > CODE_LIFETIME_MS) {
                return failure("This code has expired, please ask for a new one.", "");
            }
            sent.addProperty("used", true);
            return null;
        }
        return failure("The code you entered is wrong.", "");
    }

    private static JsonObject codeSent(String mobile) {
        JsonObject answer = envelope(true, "A code was sent to your mobile number.", 0);
        answer.addProperty("customerMobileNumber", mobile);
        return answer;
    }

    // ---- endpoints

    /** Logs in by e-mail (username) or mobile with the password. */
    static JsonObject login(ShopState state, Map<String, String> params) {
        JsonObject customer = p(params, "username").isBlank()
                ? byMobile(state, p(params, "mobile")) : byEmail(state, p(params, "username"));
        if (customer == null || !ShopState.str(customer, "password").equals(p(params, "password"))) {
            return failure("Invalid login or password.", "");
        }
        return profile(state, customer, "");
    }

    /** The sign-up form's definition (the shop's "accountForm" settings). */
    static JsonObject createAccountFormData(ShopState state, Map<String, String> params) {
        JsonObject answer = envelope(true, "", 0);
        for (Map.Entry<String, JsonElement> field : state.data.getAsJsonObject("accountForm").entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        return answer;
    }

    /** Sends the code that confirms a new account to its mobile number; the e-mail must be new. */
    static JsonObject sendCreateAccountOtp(ShopState state, Map<String, String> params) {
        if (byEmail(state, p(params, "email")) != null) {
            return failure("There is already an account with this email address.", "");
        }
        if (byMobile(state, p(params, "mobile")) != null) {
            return failure("There is already an account with this mobile number.", "");
        }
        send(state, p(params, "mobile").trim(), "createAccount", newCode());
        return codeSent(p(params, "mobile").trim());
    }

    /** Creates the account once its code is right; a social sign-up needs no code and logs an existing account in. */
    static JsonObject signUpWithOtp(ShopState state, Map<String, String> params) {
        boolean social = p(params, "isSocial").equals("true");
        JsonObject existing = byEmail(state, p(params, "email"));
        if (social && existing != null) return profile(state, existing, "");
        if (existing != null) return failure("There is already an account with this email address.", "");
        if (!social) {
            JsonObject wrong = checkCode(state, p(params, "mobile").trim(), "createAccount", p(params, "otp"));
            if (wrong != null) return wrong;
        }
        JsonObject customer = new JsonObject();
        int id = 1;
        for (JsonElement e : state.customers) id = Math.max(id, Integer.parseInt(ShopState.str(e.getAsJsonObject(), "id")) + 1);
        customer.addProperty("id", String.valueOf(id));
        customer.addProperty("token", "token-" + UUID.randomUUID());
        setName(customer, p(params, "firstName"), p(params, "lastName"));
        customer.addProperty("email", p(params, "email").trim());
        customer.addProperty("mobile", p(params, "mobile").trim());
        customer.addProperty("password", social && p(params, "password").isEmpty() ? UUID.randomUUID().toString() : p(params, "password"));
        customer.addProperty("dob", p(params, "dob"));
        customer.addProperty("gender", p(params, "gender"));
        customer.addProperty("profileImage", p(params, "pictureURL"));
        customer.addProperty("isVerified", !social);
        customer.add("wishList", new JsonArray());
        state.customers.add(customer);
        return profile(state, customer, "Thank you for registering.");
    }

    /** Sends a reset link to the account's e-mail (kept in the outbox with its token). */
    static JsonObject forgotPassword(ShopState state, Map<String, String> params) {
        String email = p(params, "email").trim();
        JsonObject customer = byEmail(state, email);
        if (customer == null) return failure("There is no account with this email address.", "");
        JsonObject mail = send(state, email, "resetPassword", UUID.randomUUID().toString().replace("-", ""));
        mail.addProperty("customerId", ShopState.str(customer, "id"));
        mail.addProperty("link", "https://shop.example/customer/account/createPassword?token="
                + ShopState.str(mail, "code") + "&id=" + ShopState.str(customer, "id"));
        return envelope(true, "We have sent a link to reset your password to " + email + ".", 0);
    }

    /** Sets the new password with the token of the reset link. */
    static JsonObject resetPassword(ShopState state, Map<String, String> params) {
        JsonObject customer = ShopState.find(state.customers, "id", p(params, "customerId"));
        if (customer == null) return failure("This link is not valid.", "");
        if (!p(params, "password").equals(p(params, "confirmPassword"))) {
            return failure("The passwords do not match.", "");
        }
        if (p(params, "password").length() < 8) return failure("The password needs at least 8 characters.", "");
        JsonObject wrong = checkCode(state, ShopState.str(customer, "email"), "resetPassword", p(params, "token"));
        if (wrong != null) return failure("This link is not valid or has expired.", "");
        customer.addProperty("password", p(params, "password"));
        return envelope(true, "Your password has been changed.", 0);
    }

    static JsonObject logout(ShopState state, Map<String, String> params) {
        return state.customer(p(params, "customerToken")) == null
                ? failure("Your session has ended, please log in again.", "customerNotExist")
                : envelope(true, "You have been logged out.", 0);
    }

    /** Deletes the account, its carts and its codes. */
    static JsonObject delete(ShopState state, Map<String, String> params) {
        String token = p(params, "customerToken");
        JsonObject customer = state.customer(token);
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        state.customers.remove(customer);
        for (java.util.Iterator<JsonElement> quotes = state.quotes.iterator(); quotes.hasNext(); ) {
            if (ShopState.str(quotes.next().getAsJsonObject(), "customerToken").equals(token)) quotes.remove();
        }
        return envelope(true, "Your account has been deleted.", 0);
    }

    /** The account's information as the edit form shows it, with the form's definition. */
    static JsonObject getAccountInfo(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        JsonObject answer = createAccountFormData(state, params);
        answer.addProperty("firstName", ShopState.str(customer, "firstname"));
        answer.addProperty("lastName", ShopState.str(customer, "lastname"));
        answer.addProperty("DOBValue", ShopState.str(customer, "dob"));
        answer.addProperty("genderValue", ShopState.str(customer, "gender").isEmpty() ? 0 : Integer.parseInt(ShopState.str(customer, "gender")));
        answer.addProperty("email", ShopState.str(customer, "email"));
        answer.addProperty("mobile", ShopState.str(customer, "mobile"));
        return answer;
    }

    /** Sends the code that confirms an account change to the mobile number given. */
    static JsonObject sendAccountInfoOtp(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        JsonObject other = byMobile(state, p(params, "mobile"));
        if (other != null && other != customer) return failure("There is already an account with this mobile number.", "");
        send(state, p(params, "mobile").trim(), "accountInfo", newCode());
        // the app opens its code dialog on this exact message
        JsonObject answer = codeSent(p(params, "mobile").trim());
        answer.addProperty("message", "otp sent successfully");
        return answer;
    }

    /** Saves the account's information once the code is right. */
    static JsonObject saveAccountInfoWithOtp(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        String mobile = p(params, "mobile").trim();
        if (p(params, "changePassword").equals("1")) {
            if (!ShopState.str(customer, "password").equals(p(params, "currentPassword"))) {
                return failure("The current password is wrong.", "");
            }
            if (!p(params, "newPassword").equals(p(params, "confirmNewPassword"))) {
                return failure("The passwords do not match.", "");
            }
        }
        JsonObject other = byEmail(state, p(params, "email"));
        if (p(params, "changeEmail").equals("1") && other != null && other != customer) {
            return failure("There is already an account with this email address.", "");
        }
        JsonObject wrong = checkCode(state, mobile, "accountInfo", p(params, "otp"));
        if (wrong != null) return wrong;
        setName(customer, p(params, "firstName"), p(params, "lastName"));
        customer.addProperty("dob", p(params, "dob"));
        customer.addProperty("gender", p(params, "gender"));
        if (p(params, "changeEmail").equals("1")) customer.addProperty("email", p(params, "email").trim());
        if (p(params, "changePassword").equals("1")) customer.addProperty("password", p(params, "newPassword"));
        // the code went to this number, so it is verified
        customer.addProperty("mobile", mobile);
        customer.addProperty("isVerified", true);
        JsonObject answer = profile(state, customer, "You saved the account information.");
        return answer;
    }

    /**
     * Keeps the uploaded picture (part "file" of the multipart body, raw bytes in "body") with the
     * customer and answers its new url.
     */
    static JsonObject uploadProfileImage(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        String body = p(params, "body");
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"file\""));
        int end = body.lastIndexOf("\r\n--");
        if (body.indexOf("name=\"file\"") < 0 || start < 0 || end <= start + 4) return failure("No picture was sent.", "");
        byte[] image = body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        int version = customer.has("profileImageVersion") ? customer.get("profileImageVersion").getAsInt() + 1 : 1;
        customer.addProperty("profileImageVersion", version);
        customer.addProperty("profileImageData", Base64.getEncoder().encodeToString(image));
        customer.addProperty("profileImage", "https://shop.example/media/customer/" + ShopState.str(customer, "id")
                + "/profile-" + version + ".jpg");
        JsonObject answer = envelope(true, "", 0);
        answer.addProperty("url", ShopState.str(customer, "profileImage"));
        return answer;
    }

    /** Sends the code that verifies the customer's mobile number. */
    static JsonObject sendOTP(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        if (ShopState.str(customer, "mobile").isEmpty()) return failure("Please add a mobile number first.", "");
        send(state, ShopState.str(customer, "mobile"), "verifyPhone", newCode());
        JsonObject answer = codeSent(ShopState.str(customer, "mobile"));
        answer.addProperty("customerName", ShopState.str(customer, "name"));
        answer.addProperty("customerEmail", ShopState.str(customer, "email"));
        return answer;
    }

    static JsonObject verifyOTP(ShopState state, Map<String, String> params) {
        JsonObject customer = state.customer(p(params, "customerToken"));
        if (customer == null) return failure("Your session has ended, please log in again.", "customerNotExist");
        JsonObject wrong = checkCode(state, ShopState.str(customer, "mobile"), "verifyPhone", p(params, "otp"));
        if (wrong != null) return wrong;
        customer.addProperty("isVerified", true);
        return envelope(true, "Your mobile number is verified.", 0);
    }
}
