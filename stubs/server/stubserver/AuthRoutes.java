// Part of the stand-in for the app's backend services (see BackendServer): the auth host, 2FA (token2/*)
// and the legacy sign-in (token/new).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AuthRoutes {
    /** The product this app serves (the seed's accounts of another product are refused at 2FA). */
    static final String APP_PRODUCT = "9b1b8c63-1354-2078-e053-0100007f2fee";

    private AuthRoutes() {}

    static Http.Routes routes(State s) {
        return new Http.Routes()
                // sign-in (username, password) and token refresh (Authorization header): one path
                .open("POST", "token2/auth", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    if (!body.has("username")) {
                        // a revoked session's refresh: 400 with the text the app's refreshes read as "sign in again"
                        if (s.isRevoked(req.header("Authorization"))) return errors(400, "Expired is invalid");
                        JsonObject user = s.userOfRefresh(req.header("Authorization"));
                        return user == null ? errors(401, "Invalid token") : token(s.issueToken(user));
                    }
                    JsonObject user = checkPassword(s, State.str(body, "username"), State.str(body, "password"));
                    if (user == null) return errors(401, "The username or password is incorrect");
                    if ("Cancelled".equals(State.str(user, "AccountStatus"))) {
                        return user.has("FreeTrialExpiry") ? trialCancelled(s, user) : errors(400, "Account cancelled");
                    }
                    return Http.Reply.ok(s.newOtpRequest(user));
                })
                // validate the code of a request
                .open("POST", "token2/validate", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject request = s.otpRequests.get(State.str(body, "RequestID"));
                    if (request == null || !State.str(request, "Code").equals(State.str(body, "code"))) {
                        return errors(400, "The verification code is incorrect");
                    }
                    s.otpRequests.remove(State.str(body, "RequestID"));
                    JsonObject user = s.user(State.str(request, "UserId"));
                    // an account of the other product: refused once the code is checked, naming its product (no token)
                    if (!APP_PRODUCT.equalsIgnoreCase(State.str(user, "ProductGuid"))) {
                        return errors(400, "The account's product " + State.str(user, "ProductGuid") + " is not served by this app");
                    }
                    return token(s.issueToken(user));
                })
                // resend: a new request and code for the same user
                .open("POST", "token2/newotp", req -> {
                    JsonObject request = s.otpRequests.remove(State.str(req.json().getAsJsonObject(), "lastRequestId"));
                    if (request == null) return errors(400, "The verification request has expired");
                    return Http.Reply.ok(s.newOtpRequest(s.user(State.str(request, "UserId"))));
                })
                // legacy sign-in
                .open("POST", "token/new", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject user = checkPassword(s, State.str(body, "username"), State.str(body, "password"));
                    if (user == null) {
                        JsonObject answer = errorsBody("The username or password is incorrect");
                        answer.addProperty("Success", false);
                        return Http.Reply.json(400, answer);
                    }
                    return token(s.issueToken(user));
                });
    }

    static JsonObject checkPassword(State s, String email, String password) {
        JsonObject user = email == null ? null : s.userByEmail(email);
        if (user == null) return null;
        String expected = State.str(s.obj("passwords"), State.str(user, "Email"));
        return expected != null && expected.equals(password) ? user : null;
    }

    /**
     * A cancelled free trial: 400 with a token for the trial's conversion page only (the APIs refuse it, and so
     * does a refresh), and the page's link and option.
     */
    private static Http.Reply trialCancelled(State s, JsonObject user) {
        String token = s.issueToken(user);
        s.revokedTokens.add(token);
        JsonObject o = errorsBody("FreeTrial Account is Canceled Token:" + token);
        o.addProperty("CancelledAccountOptionsLink", State.str(user, "FreeTrialBannerLink"));
        o.addProperty("CancelledAccountOptions", "signup");
        return Http.Reply.json(400, o);
    }

    private static Http.Reply token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("Token", token);
        return Http.Reply.ok(o);
    }

    /** The error body the 2FA use cases parse: {"Errors": [...]}. */
    private static Http.Reply errors(int status, String message) {
        return Http.Reply.json(status, errorsBody(message));
    }

    private static JsonObject errorsBody(String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("Errors", errors);
        return o;
    }
}
