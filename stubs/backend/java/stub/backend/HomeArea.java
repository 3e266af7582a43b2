// Part of the stand-in for the app's server: the home area (area M): the home banner, the news
// blocks (exam news, daily practice, sharing, points, outline) with their pages and articles, the
// privacy notice and its signing, the user agreement, the notices (list, detail, unread count), the app version
// check and the crash logs the app uploads, seeded from stubs/backend/home.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendStore.User;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class HomeArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        String background;
        /** Banner pages by exam-type alias (the keys BannerBaen reads). */
        Map<String, List<Banner>> banners = new LinkedHashMap<>();
        List<News> news = new ArrayList<>();
        List<Privacy> privacy = new ArrayList<>();
        List<Privacy> privacyUpdates = new ArrayList<>();
        List<Privacy> userTreaty = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        int latestVersionCode;
    }

    public static class Banner {
        public String logo, url;
    }

    /** One article; block is the path part of its list: ksdt, mryl, jyfx, yykd or ksdg. */
    public static class News {
        public String newsLink, block, title, artUrl, publishDate, content, audio;
    }

    public static class Privacy {
        public String ID, title, content, publishDate;
    }

    public static class Notice {
        public String id, examType, title, addTime, content;
        public List<String> readBy = new ArrayList<>();
    }

    /** A crash log the app uploaded (MobileExceptionLog). */
    public static class ExceptionLog {
        public String userName, log;
    }

    private static final int NEWS_PAGE_SIZE = 5;

    private final BackendStore store;
    public String background;
    public final Map<String, List<Banner>> banners;
    public final List<News> news;
    public final List<Privacy> privacy;
    public final List<Privacy> privacyUpdates;
    public final List<Privacy> userTreaty;
    public final List<Notice> notices;
    public int latestVersionCode;
    /** Users who agreed to the privacy notice, in order. */
    public final List<String> signedPrivacy = new ArrayList<>();
    /** Crash logs received, in order. */
    public final List<ExceptionLog> exceptionLogs = new ArrayList<>();
    private final Gson gson = new Gson();

    public HomeArea(BackendStore store, Seed seed) {
        this.store = store;
        background = seed.background;
        banners = seed.banners;
        news = seed.news;
        privacy = seed.privacy;
        privacyUpdates = seed.privacyUpdates;
        userTreaty = seed.userTreaty;
        notices = seed.notices;
        latestVersionCode = seed.latestVersionCode;
        store.images.add(background);
        for (List<Banner> pages : banners.values()) {
            for (Banner banner : pages) {
                store.images.add(banner.logo);
            }
        }
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String p = call.path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        switch (p) {
            case "json":
                return banner();
            case "json/qt/yszc":
                return privacyList(privacy);
            case "json/qt/yszcgx":
                return privacyList(privacyUpdates);
            case "json/qt/yhxy":
                return privacyList(userTreaty);
            case "teach/priv/member/privacy/agree":
                return signPrivacy(call);
            case "teach/priv/message/notice/count":
                return unreadCount(call);
            case "teach/priv/message/notice":
                return noticeList(call);
            case "learncenter/mobile":
                if ("MobileExceptionLog".equals(call.param("command"))) {
                    return exceptionLog(call);
                }
                return "appVersion".equals(call.param("command")) ? appVersion(call) : null;
            default:
                break;
        }
        String[] s = p.split("/");
        if (s.length == 3 && s[0].equals("json") && isBlock(s[2])) {
            return newsList(s[1], s[2], 1);
        }
        if (s.length == 4 && s[0].equals("json") && isBlock(s[2]) && s[3].matches("[1-9][0-9]{0,5}")) {
            return newsList(s[1], s[2], Integer.parseInt(s[3]));
        }
        if (p.startsWith("teach/priv/message/notice/")) {
            return noticeDetail(call, p.substring("teach/priv/message/notice/".length()));
        }
        for (News n : news) {
            if (p.equals(n.artUrl)) {
                return newsDetail(n);
            }
        }
        return null;
    }

    private static boolean isBlock(String block) {
        return block.equals("ksdt") || block.equals("mryl") || block.equals("jyfx") || block.equals("yykd") || block.equals("ksdg");
    }

    /** GET json/: the page background (sybjt) and the banner pages of every exam type. */
    private JsonObject banner() {
        JsonObject data = new JsonObject();
        JsonArray sybjt = new JsonArray();
        JsonObject bg = new JsonObject();
        bg.addProperty("logo", background);
        sybjt.add(bg);
        data.add("sybjt", sybjt);
        for (Map.Entry<String, List<Banner>> e : banners.entrySet()) {
            data.add(e.getKey(), gson.toJsonTree(e.getValue()));
        }
        return ok("", data);
    }

    /** GET json/{newsLink}/{block}/ (page 1) and json/{newsLink}/{block}/{page}: one page of that block's articles for the exam type's news link. */
    private JsonObject newsList(String newsLink, String block, int page) {
        List<News> found = new ArrayList<>();
        for (News n : news) {
            if (n.newsLink.equals(newsLink) && n.block.equals(block)) {
                found.add(n);
            }
        }
        JsonArray data = new JsonArray();
        int from = (page - 1) * NEWS_PAGE_SIZE;
        for (int i = from; i < found.size() && i < from + NEWS_PAGE_SIZE; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", found.get(i).title);
            item.addProperty("artUrl", found.get(i).artUrl);
            data.add(item);
        }
        JsonObject answer = ok("", data);
        boolean more = found.size() > from + NEWS_PAGE_SIZE;
        answer.addProperty("isMore", more);
        answer.addProperty("pageSize", String.valueOf(NEWS_PAGE_SIZE));
        answer.addProperty("nextPageUrl", more ? String.valueOf(page + 1) : "");
        return answer;
    }

    /** GET {artUrl}: one article (title, publishDate, content, audio). */
    private JsonObject newsDetail(News n) {
        JsonObject data = new JsonObject();
        data.addProperty("title", n.title);
        data.addProperty("publishDate", n.publishDate);
        data.addProperty("content", n.content);
        data.addProperty("audio", n.audio);
        return ok("", data);
    }

    /** Whether the notice is for this exam type (an empty exam type means every type). */
    private static boolean forExamType(Notice n, String examType) {
        return n.examType.isEmpty() || n.examType.equals(examType);
    }

    /** GET teach/priv/message/notice?examType=&pageIndex=&pageSize=: one page (pageIndex from 0) of the user's notices; total is the unread count. */
    private JsonObject noticeList(BackendStandIn.Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        int pageIndex, pageSize;
        try {
            pageIndex = Integer.parseInt(call.param("pageIndex"));
            pageSize = Integer.parseInt(call.param("pageSize"));
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        if (pageIndex < 0 || pageSize <= 0) {
            return fail("参数错误");
        }
        String examType = call.param("examType");
        List<Notice> found = new ArrayList<>();
        int unread = 0;
        for (Notice n : notices) {
            if (forExamType(n, examType)) {
                found.add(n);
                if (!n.readBy.contains(user.userName)) {
                    unread++;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (Notice n : BackendStandIn.page(found, call.param("pageIndex"), call.param("pageSize"), pageSize)) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", n.id);
            item.addProperty("title", n.title);
            item.addProperty("addTime", n.addTime);
            data.add(item);
        }
        JsonObject answer = ok("", data);
        answer.addProperty("total", unread);
        return answer;
    }

    /** GET teach/priv/message/notice/{id}: one notice; reading it marks it read for the user. */
    private JsonObject noticeDetail(BackendStandIn.Call call, String id) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        for (Notice n : notices) {
            if (n.id.equals(id)) {
                if (!n.readBy.contains(user.userName)) {
                    n.readBy.add(user.userName);
                }
                JsonObject data = new JsonObject();
                data.addProperty("title", n.title);
                data.addProperty("addTime", n.addTime);
                data.addProperty("content", n.content);
                return ok("", data);
            }
        }
        return fail("通知不存在");
    }

    /** GET json/qt/yszc/, json/qt/yszcgx/ and json/qt/yhxy/: the privacy notice, the updated one while there is one, the user agreement. */
    private JsonObject privacyList(List<Privacy> list) {
        return ok("", gson.toJsonTree(list));
    }

    /** POST teach/priv/member/privacy/agree: records that the signed-in user agreed. */
    private JsonObject signPrivacy(BackendStandIn.Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        if (!signedPrivacy.contains(user.userName)) {
            signedPrivacy.add(user.userName);
        }
        JsonObject answer = ok("签署成功", null);
        answer.addProperty("data", user.userName);
        return answer;
    }

    /** GET teach/priv/message/notice/count?examType=: the user's unread notices of that exam type. */
    private JsonObject unreadCount(BackendStandIn.Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        String examType = call.param("examType");
        int total = 0;
        for (Notice n : notices) {
            if (forExamType(n, examType) && !n.readBy.contains(user.userName)) {
                total++;
            }
        }
        JsonObject answer = ok("", null);
        answer.addProperty("total", total);
        return answer;
    }

    /** learncenter/mobile?command=appVersion&json={"UserName","Platform"}: the newest version for the platform. */
    private JsonObject appVersion(BackendStandIn.Call call) {
        JsonObject json = json(call);
        if (json == null || !json.has("Platform") || !"Android".equals(json.get("Platform").getAsString())) {
            return fail("不支持的平台");
        }
        return ok("当前已是最新版本(" + latestVersionCode + ")", null);
    }

    /** learncenter/mobile?command=MobileExceptionLog&json={"UserName","ExceptionLog"}: keeps the crash log of a known user. */
    private JsonObject exceptionLog(BackendStandIn.Call call) {
        JsonObject json = json(call);
        if (json == null || !json.has("UserName") || store.findUser(json.get("UserName").getAsString()) == null) {
            return fail("用户不存在");
        }
        if (!json.has("ExceptionLog") || json.get("ExceptionLog").getAsString().isEmpty()) {
            return fail("异常日志不能为空");
        }
        ExceptionLog log = new ExceptionLog();
        log.userName = json.get("UserName").getAsString();
        log.log = json.get("ExceptionLog").getAsString();
        exceptionLogs.add(log);
        return ok("上传成功", null);
    }

    /** The request's json parameter, or null when it is not a JSON object. */
    private JsonObject json(BackendStandIn.Call call) {
        try {
            return gson.fromJson(call.param("json"), JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
