/**
 * Part of the stand-in for the app's backend (see ApiServer): log in, log out, passwords.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import javax.imageio.ImageIO;

final class AuthApi {

    private AuthApi() {
    }

    static void register() {
        ApiServer.open("login", AuthApi::login);
        ApiServer.register("logout", AuthApi::logout);
        ApiServer.register("logoutRequest", AuthApi::logout);
        ApiServer.register("updatePassword", AuthApi::updatePassword);
        ApiServer.register("cancelAccount", AuthApi::cancelAccount);
        // registration and password reset (no session)
        ApiServer.open("getGraphicsSmsCode", AuthApi::captcha);
        ApiServer.open("sendSmsCode", AuthApi::sendSmsCode);
        ApiServer.open("verifyCode", AuthApi::verifyCode);
        ApiServer.open("signUp", AuthApi::signUp);
        ApiServer.open("resetPassword", AuthApi::resetPassword);
        ApiServer.open("loginWithCode", AuthApi::loginWithCode);
        ApiServer.open("getDetail", AuthApi::getDetail);
        ApiServer.open("getAgreement", AuthApi::agreement);
        // real-name certification (agent: uploadFile, salesman: uploadContent); answers a text
        ApiServer.register("uploadFile", AuthApi::certify);
        ApiServer.register("uploadContent", AuthApi::certify);
        // JSON {headIcon}: a new avatar (an upload of this server); BaseBooModel data true
        ApiServer.register("modifyHeadIcon", AuthApi::modifyHeadIcon);
    }

    static Object modifyHeadIcon(Req r) throws ApiException {
        String url = r.need("头像", "headIcon", "headImg", "avatar").trim();
        if (UploadApi.fileOf(r.state, url) == null) {
            throw ApiException.bad("头像图片无效，请重新上传");
        }
        r.user().put("headIcon", url);
        return true;
    }

    static final Random RANDOM = new Random();
    /** SMS codes are valid this many minutes; a phone may ask again after 60 seconds. */
    static final int SMS_MINUTES = 5;
    /** Code of a reply asking for a graphic captcha first (the app then fetches one). */
    static final int NEED_CAPTCHA = 5001;
    static final int WRONG_CAPTCHA = 5002;

    static final String[] PHONE_KEYS = {"phone", "phoneNum", "mobile", "account", "username", "userName", "loginName"};
    static final String[] PASSWORD_KEYS = {"password", "passWord", "pwd", "pass"};

    /**
     * Phone + password (form fields or a JSON body; the single-string login sends a JSON object).
     * An optional userType (1 agent, 2 salesman) picks the account when a phone has both.
     */
    static Object login(Req r) throws ApiException {
        String phone = r.str(PHONE_KEYS).trim();
        String password = r.str(PASSWORD_KEYS);
        if (phone.isEmpty()) {
            throw ApiException.bad("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        if (password.isEmpty()) {
            throw ApiException.bad("请输入密码");
        }
        int wanted = r.integer(0, "userType");
        State st = r.state;
        JSONObject agent = st.find("agents", "agentMobile", phone);
        JSONObject salesman = st.find("salesmen", "salesmanMobile", phone);
        JSONObject user;
        int userType;
        if (agent != null && (wanted != State.SALESMAN || salesman == null)) {
            user = agent;
            userType = State.AGENT;
        } else if (salesman != null) {
            user = salesman;
            userType = State.SALESMAN;
        } else {
            throw ApiException.bad("账号不存在");
        }
        if (user.getIntValue("state") == 0 && user.containsKey("state")) {
            throw ApiException.bad("账号已停用");
        }
        if (!Passwords.matches(password, user.getString("password"))) {
            throw ApiException.bad("账号或密码错误");
        }
        State.Session s = st.login(userType, user);
        user.put("lastLoginTime", st.now());
        JSONObject out = new JSONObject(true);
        JSONObject access = new JSONObject(true);
        access.put("expiresIn", s.expiresAt);
        access.put("tokenValue", s.token);
        out.put("accessToken", access);
        JSONObject refresh = new JSONObject(true);
        refresh.put("expiresIn", s.expiresAt + 3 * 24 * 3600);
        refresh.put("tokenValue", s.token + "r");
        out.put("refreshToken", refresh);
        out.put("tokenType", "Bearer");
        out.put("account", phone);
        out.put("permissions", new JSONArray());
        out.put("useChannelCode", MineApi.channel(st, user));
        // an operating centre (an agent record with userType 5) is told its own type; the server treats it as an agent
        out.put("userType", user.containsKey("userType") ? user.getIntValue("userType") : userType);
        out.put("enrollType", "");
        return out;
    }

    /** The user record of a phone: agent or salesman, or null. */
    static JSONObject account(State st, String phone) {
        JSONObject a = st.find("agents", "agentMobile", phone);
        return a != null ? a : st.find("salesmen", "salesmanMobile", phone);
    }

    static Object logout(Req r) {
        r.state.logout(r.session.token);
        return null;
    }

    /** Cancels the signed-in account: it is disabled (log in refuses it) and its sessions end. */
    static Object cancelAccount(Req r) {
        JSONObject user = r.user();
        user.put("state", 0);
        user.put("cancelTime", r.state.now());
        r.state.logoutAll(user);
        return null;
    }

    /** JSON {rawPassword, newPassword, confirmPassword} (as the app encrypts them). */
    static Object updatePassword(Req r) throws ApiException {
        String raw = r.need("原密码", "rawPassword", "oldPassword");
        String fresh = r.need("新密码", "newPassword");
        String confirm = r.need("确认密码", "confirmPassword");
        JSONObject user = r.user();
        if (!Passwords.matches(raw, user.getString("password"))) {
            throw ApiException.bad("原密码错误");
        }
        if (!fresh.equals(confirm)) {
            throw ApiException.bad("两次输入的新密码不一致");
        }
        if (Passwords.tooShort(fresh)) {
            throw ApiException.bad("新密码至少6位");
        }
        if (Passwords.matches(fresh, user.getString("password"))) {
            throw ApiException.bad("新密码不能与原密码相同");
        }
        user.put("password", fresh);
        r.state.logoutAll(user);
        return null;
    }

    // ------------------------------------------------------------------ captcha and SMS codes

    /** GGrophicsSmsCode: {captcha: PNG data URI, captchaKey}. */
    static Object captcha(Req r) throws ApiException {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        JSONObject rec = new JSONObject(true);
        rec.put("captchaKey", key);
        rec.put("text", text.toString());
        rec.put("createTime", r.state.now());
        r.state.table("captchas").add(rec);
        JSONObject o = new JSONObject(true);
        o.put("captcha", "data:image/png;base64," + png(text.toString()));
        o.put("captchaKey", key);
        return o;
    }

    static String png(String text) throws ApiException {
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(new Color(40, 80, 160));
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(text, 14, 27);
        } catch (Throwable noFonts) {
            // a machine without fonts gets the picture without its text
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new ApiException(500, "验证码生成失败");
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The latest SMS code record of a phone, or null. */
    static JSONObject lastSms(State st, String phone) {
        JSONObject last = null;
        for (JSONObject s : st.where("smsCodes", x -> phone.equals(x.getString("phone")))) {
            last = s;
        }
        return last;
    }

    /**
     * Sends a 6-digit code to a phone (kept in the state; the server log prints it). A phone asking
     * again within 60 seconds must first pass a graphic captcha (answers code 5001).
     */
    static Object sendSmsCode(Req r) throws ApiException {
        String phone = r.str("account", "mobile", "phone", "phoneNum").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        State st = r.state;
        String key = r.str("captchaKey");
        String answer = r.str("captcha");
        JSONObject last = lastSms(st, phone);
        boolean recent = last != null && LocalDateTime.parse(last.getString("createTime"), State.DATE_TIME)
                .isAfter(LocalDateTime.now().minusSeconds(60));
        if (!key.isEmpty()) {
            JSONObject c = st.find("captchas", "captchaKey", key);
            if (c == null || c.getBooleanValue("used") || !c.getString("text").equalsIgnoreCase(answer)) {
                throw new ApiException(WRONG_CAPTCHA, "图形验证码错误");
            }
            c.put("used", true);
        } else if (recent) {
            throw new ApiException(NEED_CAPTCHA, "请先输入图形验证码");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject rec = new JSONObject(true);
        rec.put("phone", phone);
        rec.put("code", code);
        rec.put("createTime", st.now());
        rec.put("used", false);
        st.table("smsCodes").add(rec);
        System.out.println("[sms] " + phone + " code " + code);
        return null;
    }

    /** Checks and uses up the latest SMS code of a phone. */
    static void useSmsCode(State st, String phone, String code) throws ApiException {
        JSONObject last = lastSms(st, phone);
        if (last == null || last.getBooleanValue("used") || !last.getString("code").equals(code)) {
            throw ApiException.bad("验证码错误");
        }
        if (LocalDateTime.parse(last.getString("createTime"), State.DATE_TIME)
                .isBefore(LocalDateTime.now().minusMinutes(SMS_MINUTES))) {
            throw ApiException.bad("验证码已过期");
        }
        last.put("used", true);
    }

    /** The latest SMS code sent to a phone (for tests), or null. */
    public static String lastSmsCode(String phone) {
        JSONObject last = lastSms(ApiServer.state(), phone);
        return last == null ? null : last.getString("code");
    }

    /**
     * BaseBooModel: whether a referral code (an agent code or a salesman code) exists; with a
     * special-industry code (see CampaignApi) when one is sent by a signed-in user.
     */
    static Object verifyCode(Req r) throws ApiException {
        String code = r.need("推荐码", "content", "code", "recommendCode").trim();
        return referrer(r.state, code) != null;
    }

    /** The agent a referral code brings a new agent under: an agent's code, or a salesman's agent. */
    static JSONObject referrer(State st, String code) {
        JSONObject a = st.find("agents", "agentCode", code);
        if (a != null) {
            return a.getIntValue("state") == 1 ? a : null;
        }
        JSONObject s = st.find("salesmen", "salesmanCode", code);
        return s == null ? null : st.find("agents", "agentId", s.getString("agentId"));
    }

    /** JSON {account, agentName, password, recommendCode, smsCode}: a new agent below the referrer. */
    static Object signUp(Req r) throws ApiException {
        State st = r.state;
        String phone = r.need("手机号", "account", "mobile", "phone").trim();
        String name = r.need("名称", "agentName", "name").trim();
        String password = r.need("密码", PASSWORD_KEYS);
        String code = r.need("推荐码", "recommendCode").trim();
        String sms = r.need("验证码", "smsCode", "verifyCode");
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        JSONObject parent = referrer(st, code);
        if (parent == null) {
            throw ApiException.bad("推荐码有误");
        }
        if (account(st, phone) != null) {
            throw ApiException.bad("该手机号已注册");
        }
        if (Passwords.tooShort(password)) {
            throw ApiException.bad("密码长度应在6-15位之间");
        }
        useSmsCode(st, phone, sms);
        JSONObject a = new JSONObject(true);
        String id = st.nextId("A");
        a.put("agentId", id);
        a.put("agentCode", "TG" + id.substring(1));
        a.put("agentName", name);
        a.put("agentMobile", phone);
        a.put("password", password);
        a.put("agentLevel", parent.getIntValue("agentLevel") + 1);
        a.put("parentAgentId", parent.getString("agentId"));
        a.put("certifyState", 0);
        a.put("state", 1);
        a.put("agentType", 1);
        a.put("idcardName", "");
        a.put("idcardNo", "");
        a.put("email", "");
        a.put("modePay", parent.getString("modePay"));
        a.put("headIcon", "");
        a.put("homeType", 1);
        a.put("createTime", st.now());
        st.table("agents").add(a);
        return null;
    }

    /** JSON {mobile, verifyCode, newPassword, confirmPassword}. */
    static Object resetPassword(Req r) throws ApiException {
        State st = r.state;
        String phone = r.need("手机号", "mobile", "account", "phone").trim();
        String sms = r.need("验证码", "verifyCode", "smsCode", "code");
        String fresh = r.need("新密码", "newPassword", "password");
        String confirm = r.str("confirmPassword");
        JSONObject user = account(st, phone);
        if (user == null) {
            throw ApiException.bad("账号不存在");
        }
        if (!confirm.isEmpty() && !confirm.equals(fresh)) {
            throw ApiException.bad("两次输入的密码不一致");
        }
        if (Passwords.tooShort(fresh)) {
            throw ApiException.bad("密码长度应在6-15位之间");
        }
        useSmsCode(st, phone, sms);
        user.put("password", fresh);
        st.logoutAll(user);
        return null;
    }

    /** Phone + SMS code: opens a session like {@link #login}. */
    static Object loginWithCode(Req r) throws ApiException {
        State st = r.state;
        String phone = r.need("手机号", "phone", "mobile", "account").trim();
        String sms = r.need("验证码", "yzCode", "smsCode", "code");
        JSONObject user = account(st, phone);
        if (user == null) {
            throw ApiException.bad("账号不存在");
        }
        useSmsCode(st, phone, sms);
        boolean agent = user.containsKey("agentId") && !user.containsKey("salesmanId");
        State.Session s = st.login(agent ? State.AGENT : State.SALESMAN, user);
        JSONObject out = new JSONObject(true);
        JSONObject access = new JSONObject(true);
        access.put("expiresIn", s.expiresAt);
        access.put("tokenValue", s.token);
        out.put("accessToken", access);
        out.put("tokenType", "Bearer");
        out.put("account", phone);
        out.put("userType", s.userType);
        return out;
    }

    // ------------------------------------------------------------------ agreements

    /**
     * getDetail is several endpoints by its argument: an agreement by type id (0 user, 1 privacy),
     * a bank card's bank (bank), a team member (requestId; see TeamApi).
     */
    static Object getDetail(Req r) throws ApiException {
        String value = r.str("value").replace(" ", "");
        if (r.has("bank", "bankCardNo", "cardNo") || value.matches("\\d+")) {
            return MerchantApi.bankOfCard(r);
        }
        if (r.has("requestId") || !value.isEmpty()) {
            if (r.session == null) {
                throw new ApiException(ApiServer.SESSION_GONE, "登录状态已失效，请重新登录");
            }
            return TeamApi.memberDetail(r);
        }
        return agreementOf(r, String.valueOf(r.integer(0, "id", "type")));
    }

    /**
     * AgreementModel {total, rows}: the agreements a user type signs (userType 1 agent, 2
     * salesman, 5 operating centre): those with no "userTypes" and those whose list names it.
     */
    static Object agreement(Req r) throws ApiException {
        String userType = r.need("用户类型", "userType");
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (Object o : r.state.table("agreements")) {
            JSONObject a = (JSONObject) o;
            String types = a.getString("userTypes");
            if (types == null || java.util.Arrays.asList(types.split(",")).contains(userType)) {
                JSONObject row = (JSONObject) agreementOf(r, a.getString("type"));
                row.put("id", a.getString("type"));
                rows.add(row);
            }
        }
        return State.page(rows, 1, Math.max(1, rows.size()));
    }

    static Object agreementOf(Req r, String type) throws ApiException {
        JSONObject a = r.state.find("agreements", "type", type);
        if (a == null) {
            throw ApiException.bad("协议不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("title", a.getString("title"));
        o.put("typeName", a.getString("typeName"));
        o.put("quickLink", a.getString("quickLink"));
        o.put("content", a.getString("content"));
        return o;
    }

    // ------------------------------------------------------------------ certification

    /** Whether an 18-digit ID number has a valid check digit. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return Character.toUpperCase(id.charAt(17)) == check.charAt(sum % 11);
    }

    /**
     * JSON AgentCertifyDto {idcardFrontPic, idcardBackPic, idcardHoldPic, idcardName, idcardNo,
     * idcardStartDate, idcardEndDate}: the three pictures must be uploads of this server; the
     * number must be valid and not used by another account; the signed-in user becomes certified.
     */
    static Object certify(Req r) throws ApiException {
        State st = r.state;
        JSONObject user = r.user();
        if (user.getIntValue("certifyState") == 1) {
            throw ApiException.bad("已完成实名认证，无需重复认证");
        }
        String front = r.need("身份证人像面", "idcardFrontPic");
        String back = r.need("身份证国徽面", "idcardBackPic");
        String hold = r.need("手持身份证照片", "idcardHoldPic");
        String name = r.need("姓名", "idcardName").trim();
        String no = r.need("身份证号", "idcardNo").trim().toUpperCase();
        String start = r.need("证件有效期", "idcardStartDate");
        String end = r.need("证件有效期", "idcardEndDate");
        for (String pic : new String[]{front, back, hold}) {
            if (UploadApi.fileOf(st, pic) == null) {
                throw ApiException.bad("证件照片无效，请重新上传");
            }
        }
        if (!validIdNumber(no)) {
            throw ApiException.bad("身份证号格式不正确");
        }
        for (String t : new String[]{"agents", "salesmen"}) {
            for (JSONObject other : st.where(t, x -> no.equalsIgnoreCase(x.getString("idcardNo")))) {
                if (other != user) {
                    throw ApiException.bad("该身份证已被其他账号认证");
                }
            }
        }
        if (!"长期".equals(end) && State.day(end) != null && State.day(end).isBefore(st.today())) {
            throw ApiException.bad("身份证已过期");
        }
        user.put("idcardName", name);
        user.put("idcardNo", no);
        user.put("idcardFrontPic", front);
        user.put("idcardBackPic", back);
        user.put("idcardHoldPic", hold);
        user.put("idcardStartDate", start);
        user.put("idcardEndDate", end);
        user.put("certifyState", 1);
        user.put("certifyTime", st.now());
        if (r.isSalesman()) {
            user.put("salesmanState", 1);
        }
        return "认证成功";
    }
}
