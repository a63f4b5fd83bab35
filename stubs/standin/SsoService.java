/*
 * Stand-in for the account (sso) service: the user.* methods that the login screens, the start and the profile call,
 * answered in memory. A verification code is issued per phone number and kept as the text message the phone would
 * receive (sms); that code logs the number in, a new number becomes a new user, and any other code is refused.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SsoService implements StandInServer.Service {

    /** One account: its ids, its profile and its current tokens. */
    public static final class User {
        public final String phone;
        public final String userId;
        public final String openId;
        public final JSONObject info = new JSONObject();
        String accessToken;
        String refreshToken;
        /** Null until the user sets one (a user who signs in by texted code has none). */
        String password;

        User(String phone, String userId) throws Exception {
            this.phone = phone;
            this.userId = userId;
            this.openId = UUID.randomUUID().toString().replace("-", "");
            info.put("openId", openId).put("user_nick_name", phone.substring(0, 3) + "****" + phone.substring(7))
                    .put("user_sex", "2").put("user_city", "").put("user_birthday", "").put("user_face_image", "");
        }
    }

    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, User> TOKENS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    /** The last code texted to this phone number (what the user reads on the phone), or null. */
    public static String sms(String phone) {
        return SMS.get(phone);
    }

    /** The user an access token belongs to, or null. */
    public static User userByToken(String accessToken) {
        return accessToken == null ? null : TOKENS.get(accessToken);
    }

    /** The user with this user id or open id (the ids the other services are sent), or null. */
    public static User userById(String id) {
        for (User account : USERS.values()) {
            if (account.userId.equals(id) || account.openId.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** The user of this phone number, or null. */
    public static User userByPhone(String phone) {
        return USERS.get(phone);
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String method = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (!method.startsWith("user.")) {
            return null;
        }
        JSONObject body = request.json();
        JSONObject data = body.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        JSONObject check = body.optJSONObject("verify_info") == null ? null
                : body.optJSONObject("verify_info").optJSONObject("token_check");
        User user = userByToken(check == null ? null : check.optString("access_token"));
        switch (method) {
            case "user.token.check":
                return result(0, "成功", new JSONObject().put("authen_token", token()));
            case "user.imgcode.get":
                return result(0, "成功", new JSONObject().put("captcha_token", token())
                        .put("captcha_image", ""));
            case "user.register.vercode.get":
            case "user.password.vercode.get":
            case "user.wxuser.vercode": {
                String phone = data.optString("phone", data.optString("user_mobile"));
                if (!phone.matches("1\\d{10}")) {
                    return result(1, "手机号格式不正确", null);
                }
                SMS.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
                return result(0, "成功", null);
            }
            case "user.vercode.login.check":
            case "user.vercode.ulogin.check": {
                String phone = data.optString("phone");
                String code = SMS.get(phone);
                if (code == null || !code.equals(data.optString("vercode"))) {
                    return result(1, "验证码错误", null);
                }
                SMS.remove(phone);
                User account = USERS.get(phone);
                if (account == null) {
                    account = new User(phone, String.valueOf(100000 + USERS.size()));
                    USERS.put(phone, account);
                }
                return result(0, "成功", issue(account).put("user_id", account.userId)
                        .put("u_open_id", account.openId).put("token", token()));
            }
            case "user.available.check":
                // a number is free to register until it has an account (its first sign-in makes one)
                return result(0, "成功", new JSONObject().put("available", !USERS.containsKey(data.optString("phone"))));
            case "user.token.refresh": {
                String refresh = check == null ? null : check.optString("refresh_token");
                for (User account : USERS.values()) {
                    if (account.refreshToken != null && account.refreshToken.equals(refresh)) {
                        return result(0, "成功", issue(account));
                    }
                }
                return result(401, "refresh_token无效", null);
            }
            case "user.info.get":
                return user == null ? result(401, "token无效", null) : result(0, "成功", user.info);
            case "user.baseInfo.update":
                if (user == null) {
                    return result(401, "token无效", null);
                }
                for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    user.info.put(key, data.get(key));
                }
                return result(0, "成功", null);
            case "user.password.update": {
                if (user == null) {
                    return StandInServer.Response.json(new JSONObject().put("code", 401).put("ok", false)
                            .put("message", "token无效"));
                }
                String newPassword = data.optString("newPassword");
                String message = user.password == null || !user.password.equals(data.optString("oldPassword"))
                        ? "原密码错误" : !newPassword.matches("(?=.*[a-zA-Z])(?=.*\\d).{6,20}") ? "密码格式不正确" : "成功";
                if (message.equals("成功")) {
                    user.password = newPassword;
                }
                return StandInServer.Response.json(new JSONObject().put("code", 0).put("ok", true).put("message", message));
            }
            case "user.logout":
                if (user != null) {
                    TOKENS.remove(user.accessToken);
                    user.accessToken = null;
                }
                // the settings screen counts 200 as logged out (and 500/9999, a token the server no longer knows)
                return result(user == null ? 9999 : 200, "成功", null);
            default:
                return result(404, "未知方法 " + method, null);
        }
    }

    private static JSONObject issue(User account) throws Exception {
        if (account.accessToken != null) {
            TOKENS.remove(account.accessToken);
        }
        account.accessToken = token();
        account.refreshToken = token();
        TOKENS.put(account.accessToken, account);
        return new JSONObject().put("access_token", account.accessToken).put("refresh_token", account.refreshToken);
    }

    private static String token() {
        return UUID.randomUUID().toString();
    }

    static StandInServer.Response result(int code, String message, Object data) throws Exception {
        JSONObject result = new JSONObject().put("code", code).put("message", message);
        if (data != null) {
            result.put("data", data);
        }
        return StandInServer.Response.json(result);
    }
}
