// Stand-in for the app's server, used by the tests and the start command: the in-memory store of
// the backend stand-in (BackendStandIn). It is seeded from stubs/backend/data.json; tests read and
// change its public fields (users, tokens, SMS codes issued per phone, the current ad...).
package stub.backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendStore {

    /** Seconds an access token lives, as the server tells the app. */
    public static final int TOKEN_EXPIRE = 7200;

    // ---- seeded from data.json ----
    public List<User> users = new ArrayList<>();
    public List<ExamTypeGroup> examTypes = new ArrayList<>();
    /** The ad the splash screen shows; an empty imgPath means "no ad image". */
    public Ad ad;
    /** Image paths (without leading slash) served as generated PNGs, on any host. */
    public List<String> images = new ArrayList<>();
    /** PC login QR codes by code. */
    public Map<String, QrLogin> qrCodes = new LinkedHashMap<>();
    public String customerServiceTel;
    public String customerServiceQQ;

    // ---- made at run time ----
    /** App token (the "Authorization" header) to user name. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** SSO access token to user name. */
    public final Map<String, String> ssoTokens = new LinkedHashMap<>();
    /** SSO refresh token to user name. */
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** The last SMS code sent to each phone, as the person holding the phone reads it. */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Tickets handed out by the social login and the SMS login, to be shown back later. */
    public final Map<String, Ticket> tickets = new LinkedHashMap<>();
    /** The users' member protocols of classes, kept by ProtocolArea; other areas' rows for a class take their isSigned from them. */
    public final List<ProtocolArea.Protocol> protocols = new ArrayList<>();

    private final transient Random random = new Random();

    public static BackendStore load(File file) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BackendStore.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public User findUser(String userName) {
        for (User user : users) {
            if (user.userName != null && user.userName.equals(userName)) {
                return user;
            }
        }
        return null;
    }

    public User findByMobile(String mobile) {
        if (isEmpty(mobile)) {
            return null;
        }
        for (User user : users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The password login accepts the user name or the bound mobile number. */
    public User findByLogin(String login) {
        User user = findUser(login);
        return user != null ? user : findByMobile(login);
    }

    public User findBySocial(String platCode, String platUID) {
        String key = platCode + ":" + platUID;
        for (User user : users) {
            if (user.social != null && user.social.contains(key)) {
                return user;
            }
        }
        return null;
    }

    public User userForToken(String token) {
        if (isEmpty(token)) {
            return null;
        }
        String userName = tokens.get(token);
        return userName == null ? null : findUser(userName);
    }

    public ExamType findExamType(String alias) {
        if (isEmpty(alias)) {
            return null;
        }
        for (ExamTypeGroup group : examTypes) {
            if (group.child == null) {
                continue;
            }
            for (ExamType type : group.child) {
                if (alias.equals(type.alias)) {
                    return type;
                }
            }
        }
        return null;
    }

    public User addUser(String userName, String password, String mobile) {
        User user = new User();
        user.userName = userName;
        user.password = password;
        user.mobile = mobile;
        user.isOrgUser = "N";
        user.signPrivacy = "N";
        users.add(user);
        return user;
    }

    /** Logs the user in: a new app token, SSO token and refresh token. */
    public Session issueSession(User user) {
        Session session = new Session();
        session.token = newToken();
        session.ssoToken = newToken();
        session.refreshToken = newToken();
        session.expire = TOKEN_EXPIRE;
        tokens.put(session.token, user.userName);
        ssoTokens.put(session.ssoToken, user.userName);
        refreshTokens.put(session.refreshToken, user.userName);
        return session;
    }

    /** Sends a new 6-digit code to the phone; it replaces any earlier one. */
    public SmsCode issueSmsCode(String phone) {
        SmsCode sms = new SmsCode();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.salt = String.valueOf(System.currentTimeMillis());
        sms.md5 = md5(phone + sms.code + sms.salt);
        smsCodes.put(phone, sms);
        return sms;
    }

    /** True and the code is used up when it is the one sent to the phone (and salt, if given, matches). */
    public boolean useSmsCode(String phone, String code, String salt) {
        SmsCode sms = isEmpty(phone) ? null : smsCodes.get(phone);
        if (sms == null || !sms.code.equals(code) || (!isEmpty(salt) && !sms.salt.equals(salt))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public String newTicket(Ticket ticket) {
        String id = newToken();
        tickets.put(id, ticket);
        return id;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static class User {
        public String userName;
        /** Plain text; the app sends it AES-encrypted to the login and register calls. */
        public String password;
        public String realName;
        public String mobile;
        public String email;
        /** Alias of an exam type in examTypes, or null. */
        public String examType;
        public String isOrgUser;
        public String branchInnerCode;
        public String signPrivacy;
        /** The SMS login then asks for the password (needVerify "Y"). */
        public boolean verifyOnSmsLogin;
        /** Bound social accounts as "platCode:platUID", e.g. "Wechat:openid". */
        public List<String> social = new ArrayList<>();
        public String jpushId;
        public String jpushStatus;
    }

    public static class ExamTypeGroup {
        public String typeName;
        public List<ExamType> child = new ArrayList<>();
    }

    public static class ExamType {
        public String alias;
        public String name;
        public String newsLink;
        public long courseCatalogID;
        public String courseCatalogInnercode;
        public int pointCatalogID;
        public String pointCatalogInnercode;
        public int questionCatalogID;
        public String questionCatalogInnercode;
    }

    public static class Ad {
        public int adId;
        public String adName;
        public String adPid;
        public String imgAdLinkUrl;
        public String imgPath;
    }

    public static class QrLogin {
        public static final int WAITING = 0;
        public static final int SCANNED = 1;
        public static final int AUTHORIZED = 2;
        public static final int CANCELLED = 3;

        public int status;
        public int expire;
        /** Who scanned it. */
        public String userName;
    }

    public static class SmsCode {
        public String code;
        public String salt;
        public String md5;
    }

    public static class Ticket {
        public String platCode;
        public String platUID;
        public String publicPlatUID;
        public String mobile;
    }

    public static class Session {
        public String token;
        public String ssoToken;
        public String refreshToken;
        public int expire;
    }
}
