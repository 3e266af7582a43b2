// Part of the stand-in for the app's server: the course and free-listen area (course packages,
// recommended courses, course details and catalogs, unit videos, play progress, free units,
// coupons), seeded from stubs/backend/course.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.BackendStandIn.page;

public class CourseArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<Course> courses = new ArrayList<>();
        List<ClassGoods> classes = new ArrayList<>();
        /** Questions already asked (the answer centre's and the course pages' doubts). */
        List<Question> questions = new ArrayList<>();
        /** Notes already written, by user name. */
        Map<String, List<Note>> notes = new LinkedHashMap<>();
        /** The micro course whose points a class report recommends, by report id. */
        Map<String, String> reports = new LinkedHashMap<>();
    }

    static class Speaker {
        String ID;
        String name;
        String description;
    }

    static class Video {
        String ID;
        String name;
        String length;
    }

    /** A handout, knowledge point or practice paper of a unit. */
    static class Resource {
        String ID, name, html, content;
    }

    static class Unit {
        String ID;
        String name;
        String isFree;
        /** Live units: 0 upcoming, 1 on air, with their room; recorded units leave it unset. */
        Integer liveStatus;
        String liveRoomID;
        List<Resource> handouts = new ArrayList<>();
        List<Resource> points = new ArrayList<>();
        List<Resource> papers = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Unit> units = new ArrayList<>();
        /** Sections of a chapter (micro courses: unit - section - point). */
        List<Unit> children = new ArrayList<>();
    }

    static class Course {
        String ID, name, type, typeName, examType, goodsType, classID, price, isSynchronize, freeTrial, description;
        List<String> owners = new ArrayList<>();
        List<Speaker> speakers = new ArrayList<>();
        List<Unit> directorys = new ArrayList<>();
    }

    static class Coupon {
        String ID, faceValue, ruleType, fullValueDesc, validitiyStart, validitiyEnd;
    }

    static class ClassGoods {
        String ID, name, type, typeName, examType, goodsType, price, sellPrice, isSynchronize, appClassFreeTrial, description;
        boolean freeTrial;
        List<String> members = new ArrayList<>();
        List<String> courseIds = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Unit> freeUnits = new ArrayList<>();
    }

    /** A play position a user reported for a video. */
    public static class Progress {
        public String courseId, courseUnitId, videoId, position, lastTime;
    }

    private final BackendStore store;
    private final Seed seed;
    /** The live replays: the free-listen screen lists them under class 0, each as a unit. */
    private final LiveArea live;
    /** Play positions by user name, then video id. */
    public final Map<String, Map<String, Progress>> progress = new LinkedHashMap<>();
    /** A user's note on a course unit. */
    public static class Note {
        public String noteID, courseID, unitID, note, addTime;
    }

    /** A question asked on a course unit (eType: the exam type), with its reply state and related questions. */
    public static class Question {
        public String ID, userName, title, iContent, eType, subjectID, subjectName, courseID, courseUnitID, addTime;
        public String rStatus = "未回复", rejectReason = "";
        public List<String> related = new ArrayList<>();
    }

    /** Questions asked on course units, in the order asked. */
    public final List<Question> questions;
    private int nextQuestionId = 801;
    /** Notes by user name, in the order written. */
    public final Map<String, List<Note>> notes;
    private int nextNoteId = 901;
    /** Notes on free units by user name (courseID holds the class). */
    public final Map<String, List<Note>> freeNotes = new LinkedHashMap<>();
    /** Coupon batch ids each user has received. */
    public final Map<String, Set<String>> receivedCoupons = new LinkedHashMap<>();

    CourseArea(BackendStore store, Seed seed, LiveArea live) {
        this.store = store;
        this.seed = seed;
        this.live = live;
        this.questions = seed.questions;
        this.notes = seed.notes;
        for (Course course : seed.courses) {
            store.images.add(courseLogo(course));
        }
        for (ClassGoods goods : seed.classes) {
            store.images.add(classLogo(goods));
        }
        for (Course course : seed.courses) {
            for (Speaker speaker : course.speakers) {
                store.images.add(speakerLogo(speaker));
            }
        }
    }

    private static String courseLogo(Course course) {
        return "/course/course" + course.ID + ".png";
    }

    private static String speakerLogo(Speaker speaker) {
        return "/course/speaker" + speaker.ID + ".png";
    }

    private static String classLogo(ClassGoods goods) {
        return "/course/class" + goods.ID + ".png";
    }

    private static final Pattern RECOMMEND = Pattern.compile("teach/member/([^/]+)/course/recommend");
    private static final Pattern COMMON_COURSE = Pattern.compile("teach/(priv/)?member/([^/]+)/course/([^/]+)");
    private static final Pattern COURSE_WARE = Pattern.compile("teach/member/class/([^/]+)");
    private static final Pattern CATALOG = Pattern.compile("teach/(priv/)?member/course/([^/]+)/directory");
    private static final Pattern VIDEOS = Pattern.compile("teach/(priv/)?member/course/([^/]+)/directory/([^/]+)/courseunit/([^/]+)");
    private static final Pattern UPLOAD = Pattern.compile("teach/priv/member/([^/]+)/course/uploadvideoschedule");
    private static final Pattern BATCH_UPLOAD = Pattern.compile("teach/priv/member/([^/]+)/course/batchuploadvideoschedule");
    private static final Pattern FREE_UNITS = Pattern.compile("teach/member/class/([^/]+)/freeunitlist");
    private static final Pattern FREE_UNIT = Pattern.compile("teach/member/class/([^/]+)/freeunit/([^/]+)");
    private static final Pattern HOME_FREE_UNITS = Pattern.compile("teach/member/([^/]+)/freeunit");
    private static final Pattern FREE_NOTE = Pattern.compile("teach/member/classresource/free/note/([^/]+)");
    private static final Pattern FREE_NOTE_SAVE = Pattern.compile("teach/member/classresource/free/note/insert/([^/]+)");
    private static final Pattern PRACTICE_GOODS = Pattern.compile("teach/member/([^/]+)/course/([^/]+)/(practicecourse|examcourse)");
    private static final Pattern MY_PRACTICE = Pattern.compile("teach/priv/member/([^/]+)/course/mypractice");
    private static final Pattern NOTE = Pattern.compile("teach/priv/member/courseResource/note/([^/]+)");
    private static final Pattern NOTE_SAVE = Pattern.compile("teach/priv/member/courseResource/note/insert/([^/]+)");
    private static final Pattern NOTE_LIST = Pattern.compile("teach/priv/member/courseResource/noteList/([^/]+)");
    private static final Pattern UNIT_RESOURCE = Pattern.compile("teach/priv/member/courseResource/(handout|examPoint|paper)/([^/]+)");
    private static final Pattern FREE_RESOURCE = Pattern.compile("teach/member/classresource/free/(handout|examPoint|paper)/([^/]+)");
    private static final Pattern COURSE_DOUBTS = Pattern.compile("teach/member/memberquestion/coursetype/([^/]+)");
    private static final Pattern UNIT_DOUBTS = Pattern.compile("teach/member/memberquestion/coursetype/([^/]+)/courseunit/([^/]+)");
    private static final Pattern QUESTION = Pattern.compile("teach/member/memberquestion/([^/]+)");
    private static final Pattern RELATED = Pattern.compile("teach/priv/member/memberquestion/([^/]+)/related");
    private static final Pattern SPEAKER = Pattern.compile("teach/member/([^/]+)/coursespeaker/([^/]+)");
    private static final Pattern REPORT_CATALOG = Pattern.compile("teach/priv/member/([^/]+)/course/micropointdirectory");
    private static final Pattern REPORT_POINT = Pattern.compile("teach/priv/member/courseResource/([^/]+)");
    private static final Pattern POINT_DETAIL = Pattern.compile("teach/member/course/([^/]+)/directory/([^/]+)");
    private static final Pattern DOWNLOADS = Pattern.compile("teach/priv/member/course/([^/]+)/directory/appdownloadlist");
    private static final Pattern COUPON_CHECK = Pattern.compile("teach/priv/member/discountcopon/([^/]+)/checkcanreceive");
    private static final Pattern COUPON_RECEIVE = Pattern.compile("teach/priv/member/discountcopon/([^/]+)/receive");

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String path = call.path;
        Matcher m;
        if ((m = RECOMMEND.matcher(path)).matches()) {
            return recommend(call, m.group(1));
        }
        if ((m = UPLOAD.matcher(path)).matches()) {
            return upload(call);
        }
        if ((m = BATCH_UPLOAD.matcher(path)).matches()) {
            return batchUpload(call);
        }
        if ((m = FREE_UNITS.matcher(path)).matches()) {
            return freeUnits(m.group(1));
        }
        if ((m = FREE_UNIT.matcher(path)).matches()) {
            return freeUnit(m.group(1), m.group(2));
        }
        if ((m = HOME_FREE_UNITS.matcher(path)).matches()) {
            return homeFreeUnits(m.group(1));
        }
        if ((m = FREE_NOTE_SAVE.matcher(path)).matches()) {
            return saveFreeNote(call, m.group(1));
        }
        if (FREE_NOTE.matcher(path).matches()) {
            return freeNote(call);
        }
        if ((m = COURSE_WARE.matcher(path)).matches() && classGoods(m.group(1)) != null) {
            return courseWare(call, m.group(1));
        }
        // The catalog paths are shared with the point area's micro courses: only known courses are answered here.
        if ((m = VIDEOS.matcher(path)).matches() && (m.group(1) != null ? course(m.group(2)) : listened(m.group(2))) != null) {
            return videos(call, m.group(1) != null, m.group(2), m.group(4));
        }
        if ((m = CATALOG.matcher(path)).matches() && (m.group(1) != null ? course(m.group(2)) : listened(m.group(2))) != null) {
            return catalog(call, m.group(1) != null, m.group(2));
        }
        if ((m = UNIT_RESOURCE.matcher(path)).matches() && listened(m.group(2)) != null) {
            return unitResources(call, m.group(1), listened(m.group(2)));
        }
        if ((m = FREE_RESOURCE.matcher(path)).matches()) {
            return freeResources(call, m.group(1), m.group(2));
        }
        if ((m = SPEAKER.matcher(path)).matches()) {
            return speaker(m.group(1), m.group(2));
        }
        if ((m = DOWNLOADS.matcher(path)).matches() && course(m.group(1)) != null) {
            return downloads(call, course(m.group(1)));
        }
        if (REPORT_CATALOG.matcher(path).matches()) {
            return reportCatalog(call);
        }
        if ((m = REPORT_POINT.matcher(path)).matches()) {
            return reportPoint(call, m.group(1));
        }
        if ((m = POINT_DETAIL.matcher(path)).matches() && course(m.group(1)) != null) {
            return pointDetail(course(m.group(1)), m.group(2));
        }
        if ("teach/priv/live/login".equals(path)) {
            return liveLogin(call);
        }
        if ("teach/priv/member/memberquestion".equals(path)) {
            return "POST".equals(call.method) ? ask(call) : myQuestions(call);
        }
        if ((m = RELATED.matcher(path)).matches()) {
            return related(call, m.group(1));
        }
        if ((m = QUESTION.matcher(path)).matches()) {
            Question question = question(m.group(1));
            return question == null ? fail("问题不存在") : ok("", questionRow(question));
        }
        if ((m = COURSE_DOUBTS.matcher(path)).matches()) {
            return doubts(call, m.group(1), null);
        }
        if ((m = UNIT_DOUBTS.matcher(path)).matches()) {
            return doubts(call, m.group(1), m.group(2));
        }
        // Practice goods of other areas (the question bank's) share the path: only known courses are answered here.
        if ((m = PRACTICE_GOODS.matcher(path)).matches() && course(m.group(2)) != null) {
            return practiceGoods(course(m.group(2)));
        }
        if ((m = MY_PRACTICE.matcher(path)).matches()) {
            return myPractice(call, m.group(1));
        }
        if ((m = NOTE_SAVE.matcher(path)).matches()) {
            return saveNote(call, m.group(1));
        }
        if ((m = NOTE.matcher(path)).matches()) {
            return checkNote(call, m.group(1));
        }
        if ((m = NOTE_LIST.matcher(path)).matches()) {
            return noteList(call, m.group(1));
        }
        // Other areas share this prefix (live list, exam guide...): only known courses are answered here.
        if ((m = COMMON_COURSE.matcher(path)).matches() && course(m.group(3)) != null) {
            return commonCourse(call, m.group(1) != null, m.group(3));
        }
        if ((m = COUPON_CHECK.matcher(path)).matches()) {
            return couponCheck(call, m.group(1));
        }
        if ((m = COUPON_RECEIVE.matcher(path)).matches()) {
            return couponReceive(call, m.group(1));
        }
        return null;
    }

    // ------------------------------------------------------------------ lookups

    private String userName(BackendStandIn.Call call) {
        BackendStore.User user = store.userForToken(call.token);
        return user == null ? null : user.userName;
    }

    Course course(String id) {
        for (Course course : seed.courses) {
            if (course.ID.equals(id)) {
                return course;
            }
        }
        return null;
    }

    ClassGoods classGoods(String id) {
        for (ClassGoods goods : seed.classes) {
            if (goods.ID.equals(id)) {
                return goods;
            }
        }
        return null;
    }

    /** The course of a path; where the free listening reads it, a class's ID too (the home card sends it as the course): its trial. */
    private Course listened(String id) {
        Course course = course(id);
        return course != null ? course : classTrial(id);
    }

    /** A class's free listening: the chapters of its courses that have a trial, under the class's ID. */
    private Course classTrial(String classId) {
        ClassGoods goods = classGoods(classId);
        if (goods == null || !goods.freeTrial) {
            return null;
        }
        Course trial = new Course();
        trial.ID = goods.ID;
        trial.name = goods.name;
        trial.type = goods.type;
        trial.goodsType = goods.goodsType;
        trial.classID = goods.ID;
        trial.isSynchronize = goods.isSynchronize;
        trial.freeTrial = "1";
        for (String courseId : goods.courseIds) {
            Course course = course(courseId);
            if (course != null && "1".equals(course.freeTrial)) {
                trial.directorys.addAll(course.directorys);
            }
        }
        return trial;
    }

    private boolean hasPriv(Course course, String user) {
        if (user == null) {
            return false;
        }
        if (course.owners.contains(user)) {
            return true;
        }
        ClassGoods goods = classGoods(course.classID == null ? "" : course.classID);
        return goods != null && goods.members.contains(user);
    }

    // ------------------------------------------------------------------ recommended courses

    /** GET teach/member/{examtype}/course/recommend: the exam type's classes (floor rows) and courses, paged. */
    private JsonObject recommend(BackendStandIn.Call call, String examType) {
        String user = userName(call);
        List<JsonObject> rows = new ArrayList<>();
        for (ClassGoods goods : seed.classes) {
            if (goods.examType.equals(examType) && !goods.ID.equals(call.param("productID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", goods.ID);
                row.addProperty("name", goods.name);
                row.addProperty("type", goods.type);
                row.addProperty("typeName", goods.typeName);
                row.addProperty("logoFile", "http://ads.example" + classLogo(goods));
                row.addProperty("price", goods.sellPrice);
                row.addProperty("fixedPrice", goods.price);
                row.addProperty("freeTrial", goods.freeTrial ? "1" : "0");
                row.addProperty("appClassFreeTrial", goods.appClassFreeTrial);
                row.addProperty("recommendType", "1");
                row.addProperty("isSynchronize", goods.isSynchronize);
                row.addProperty("hasPriv", user != null && goods.members.contains(user) ? "1" : "0");
                row.addProperty("goodsType", goods.goodsType);
                row.addProperty("classID", goods.ID);
                rows.add(row);
            }
        }
        for (Course course : seed.courses) {
            if (course.examType.equals(examType) && !course.ID.equals(call.param("productID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", course.ID);
                row.addProperty("name", course.name);
                row.addProperty("type", course.type);
                row.addProperty("typeName", course.typeName);
                row.addProperty("logoFile", "http://ads.example" + courseLogo(course));
                row.addProperty("price", course.price);
                row.addProperty("fixedPrice", course.price);
                row.addProperty("freeTrial", course.freeTrial);
                row.addProperty("recommendType", "0");
                row.addProperty("isSynchronize", course.isSynchronize);
                row.addProperty("hasPriv", hasPriv(course, user) ? "1" : "0");
                row.addProperty("goodsType", course.goodsType);
                row.addProperty("classID", course.classID);
                rows.add(row);
            }
        }
        JsonArray data = new JsonArray();
        page(rows, call.param("pageIndex"), call.param("pageSize"), rows.size()).forEach(data::add);
        return ProtocolArea.signs(store, user, ok("", data));
    }

    // ------------------------------------------------------------------ course package page

    /** GET teach/member/class/{id}: the class goods with its courses (and the user's permission on each) and coupons. */
    private JsonObject courseWare(BackendStandIn.Call call, String id) {
        ClassGoods goods = classGoods(id);
        if (goods == null) {
            return fail("班级不存在");
        }
        String user = userName(call);
        boolean member = user != null && goods.members.contains(user);
        JsonObject data = new JsonObject();
        data.addProperty("name", goods.name);
        data.addProperty("type", goods.type);
        data.addProperty("typeName", goods.typeName);
        data.addProperty("logoFile", "http://ads.example" + classLogo(goods));
        data.addProperty("description", goods.description);
        data.addProperty("price", goods.price);
        data.addProperty("sellPrice", goods.sellPrice);
        data.addProperty("hasPermissions", member ? "1" : "0");
        data.addProperty("isSigned", "Y");
        data.addProperty("isSynchronize", goods.isSynchronize);
        data.addProperty("freeTrial", goods.freeTrial);
        data.addProperty("appClassFreeTrial", goods.appClassFreeTrial);
        data.addProperty("goodsType", goods.goodsType);
        JsonArray courses = new JsonArray();
        for (String courseId : goods.courseIds) {
            Course course = course(courseId);
            if (course == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", course.ID);
            row.addProperty("name", course.name);
            row.addProperty("type", course.type);
            row.addProperty("typeName", course.typeName);
            row.addProperty("logoFile", "http://ads.example" + courseLogo(course));
            row.addProperty("sellPrice", course.price);
            row.addProperty("hasPermissions", member || hasPriv(course, user) ? "1" : "0");
            row.addProperty("freeTrial", course.freeTrial);
            row.addProperty("goodsType", course.goodsType);
            courses.add(row);
        }
        data.add("courses", courses);
        JsonArray coupons = new JsonArray();
        Set<String> received = user == null ? new HashSet<>() : receivedCoupons.getOrDefault(user, new HashSet<>());
        for (Coupon coupon : goods.coupons) {
            JsonObject row = new Gson().toJsonTree(coupon).getAsJsonObject();
            row.addProperty("isReceive", received.contains(coupon.ID) ? "Y" : "N");
            row.addProperty("canUse", received.contains(coupon.ID) ? "Y" : "N");
            coupons.add(row);
        }
        data.add("coupons", coupons);
        return ok("", data);
    }

    private Coupon coupon(String batchId) {
        for (ClassGoods goods : seed.classes) {
            for (Coupon coupon : goods.coupons) {
                if (coupon.ID.equals(batchId)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /** GET teach/priv/member/discountcopon/{batchid}/checkcanreceive. */
    private JsonObject couponCheck(BackendStandIn.Call call, String batchId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        if (coupon(batchId) == null) {
            return fail("优惠券不存在");
        }
        if (receivedCoupons.getOrDefault(user, new HashSet<>()).contains(batchId)) {
            return fail("您已领取过该优惠券");
        }
        return ok("可以领取", null);
    }

    /** POST teach/priv/member/discountcopon/{batchid}/receive. */
    private JsonObject couponReceive(BackendStandIn.Call call, String batchId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        if (coupon(batchId) == null) {
            return fail("优惠券不存在");
        }
        if (!receivedCoupons.computeIfAbsent(user, k -> new HashSet<>()).add(batchId)) {
            return fail("您已领取过该优惠券");
        }
        return ok("领取成功", null);
    }

    // ------------------------------------------------------------------ course details

    /** GET teach/(priv/)member/{examtype}/course/{courseId}: name, type, logo, summary, speakers. */
    private JsonObject commonCourse(BackendStandIn.Call call, boolean priv, String id) {
        String user = userName(call);
        if (priv && user == null) {
            return loginout();
        }
        Course course = course(id);
        if (course == null) {
            return fail("课程不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", course.name);
        data.addProperty("typeName", course.typeName);
        data.addProperty("logoFile", "http://ads.example" + courseLogo(course));
        data.addProperty("description", course.description);
        data.addProperty("percent", percent(user, course) + "%");
        data.addProperty("isAllowedDownload", "1");
        data.addProperty("isSigned", "Y");
        JsonArray speakers = new JsonArray();
        for (Speaker speaker : course.speakers) {
            JsonObject row = new JsonObject();
            row.addProperty("name", speaker.name);
            row.addProperty("logoFile", "http://ads.example" + speakerLogo(speaker));
            speakers.add(row);
        }
        data.add("speakers", speakers);
        return ok("", data);
    }

    private int percent(String user, Course course) {
        int total = 0;
        int watched = 0;
        Map<String, Progress> mine = user == null ? new LinkedHashMap<>() : progress.getOrDefault(user, new LinkedHashMap<>());
        for (Unit unit : lessons(course)) {
            for (Video video : unit.videos) {
                total++;
                if (mine.containsKey(video.ID)) {
                    watched++;
                }
            }
        }
        return total == 0 ? 0 : watched * 100 / total;
    }

    // ------------------------------------------------------------------ catalogs and videos

    /**
     * GET teach/priv/member/course/{id}/directory (bought: needs the privilege) and
     * teach/member/course/{id}/directory (free listen: units listed too).
     */
    private JsonObject catalog(BackendStandIn.Call call, boolean priv, String id) {
        String user = userName(call);
        if (priv && user == null) {
            return loginout();
        }
        Course course = priv ? course(id) : listened(id);
        if (course == null) {
            return fail("课程不存在");
        }
        if (priv && !hasPriv(course, user)) {
            return fail("您还没有购买该课程");
        }
        Map<String, Progress> mine = user == null ? new LinkedHashMap<>() : progress.getOrDefault(user, new LinkedHashMap<>());
        JsonArray directorys = new JsonArray();
        JsonArray allUnits = new JsonArray();
        for (Unit directory : course.directorys) {
            directorys.add(directoryRow(directory, mine, allUnits));
        }
        JsonObject data = new JsonObject();
        data.addProperty("courseName", course.name);
        data.addProperty("percent", percent(user, course) + "%");
        // Point courses (types 3, 4, 5) list their rows as points.
        boolean points = "3".equals(course.type) || "4".equals(course.type) || "5".equals(course.type);
        data.add("directorys", points ? new JsonArray() : directorys);
        data.add("pointDirectorys", points ? directorys : new JsonArray());
        if (!priv) {
            data.addProperty("isSynchronize", course.isSynchronize);
            data.addProperty("goodsType", course.goodsType);
            data.add("units", allUnits);
            data.addProperty("lastWacthVideoID", "");
        }
        return ok("", data);
    }

    /** A chapter (or section) of the catalog with its lessons and sections; each lesson also goes to allUnits. */
    private JsonObject directoryRow(Unit directory, Map<String, Progress> mine, JsonArray allUnits) {
        JsonObject dir = new JsonObject();
        dir.addProperty("ID", directory.ID);
        dir.addProperty("name", directory.name);
        // Live units carry 0 (upcoming) or 1 (on air); recorded rows carry -1.
        dir.addProperty("liveStatus", -1);
        JsonArray units = new JsonArray();
        for (Unit unit : directory.units) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", unit.ID);
            row.addProperty("name", unit.name);
            // a lesson: no parent, its chapter in directoryID
            row.addProperty("parentID", "");
            row.addProperty("directoryID", directory.ID);
            row.addProperty("isNewUnit", "0");
            row.addProperty("liveStatus", unit.liveStatus == null ? -1 : unit.liveStatus);
            row.addProperty("liveRoomID", unit.liveRoomID == null ? "" : unit.liveRoomID);
            int seen = 0;
            String last = "0";
            for (Video video : unit.videos) {
                if (mine.containsKey(video.ID)) {
                    seen++;
                    last = mine.get(video.ID).position;
                }
            }
            row.addProperty("lastPosition", last);
            row.addProperty("percent", (unit.videos.isEmpty() ? 0 : seen * 100 / unit.videos.size()) + "%");
            row.addProperty("appURL", unit.videos.isEmpty() ? "" : videoUrl(unit.videos.get(0)));
            row.addProperty("microsID", unit.videos.isEmpty() ? "" : unit.videos.get(0).ID);
            row.addProperty("length", unit.videos.isEmpty() ? "0" : unit.videos.get(0).length);
            units.add(row);
            allUnits.add(row);
        }
        dir.add("units", units);
        JsonArray children = new JsonArray();
        for (Unit child : directory.children) {
            children.add(directoryRow(child, mine, allUnits));
        }
        dir.add("children", children);
        return dir;
    }

    /** The lessons of a course: the units of its chapters and of their sections. */
    private static List<Unit> lessons(Course course) {
        List<Unit> lessons = new ArrayList<>();
        for (Unit directory : course.directorys) {
            lessons.addAll(directory.units);
            for (Unit child : directory.children) {
                lessons.addAll(child.units);
            }
        }
        return lessons;
    }

    private static String videoUrl(Video video) {
        return "http://study.example/video/" + video.ID + ".mp4";
    }

    private JsonArray videoRows(List<Video> videos, Map<String, Progress> mine) {
        JsonArray rows = new JsonArray();
        for (Video video : videos) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", video.ID);
            row.addProperty("name", video.name);
            row.addProperty("appURL", videoUrl(video));
            Progress seen = mine.get(video.ID);
            row.addProperty("lastPosition", seen == null ? "0" : seen.position);
            row.addProperty("maxPosition", seen == null ? "0" : seen.position);
            row.addProperty("length", video.length);
            row.addProperty("isNewVideo", "0");
            rows.add(row);
        }
        return rows;
    }

    /** GET teach/(priv/)member/course/{c}/directory/{d}/courseunit/{u}: the unit's videos with the user's positions. */
    private JsonObject videos(BackendStandIn.Call call, boolean priv, String courseId, String unitId) {
        String user = userName(call);
        if (priv && user == null) {
            return loginout();
        }
        Course course = priv ? course(courseId) : listened(courseId);
        if (course == null) {
            return fail("课程不存在");
        }
        if (priv && !hasPriv(course, user)) {
            return fail("您还没有购买该课程");
        }
        Map<String, Progress> mine = user == null ? new LinkedHashMap<>() : progress.getOrDefault(user, new LinkedHashMap<>());
        for (Unit directory : course.directorys) {
            for (Unit unit : directory.units) {
                if (unit.ID.equals(unitId)) {
                    JsonObject data = new JsonObject();
                    String last = "";
                    for (Video video : unit.videos) {
                        if (mine.containsKey(video.ID)) {
                            last = video.ID;
                        }
                    }
                    data.addProperty("lastWacthVideoID", last);
                    // The free listen of an unbought course plays only the first video of a unit.
                    data.add("videos", videoRows(priv || hasPriv(course, user) ? unit.videos
                            : unit.videos.subList(0, Math.min(1, unit.videos.size())), mine));
                    return ok("", data);
                }
            }
        }
        return fail("课程单元不存在");
    }

    /** POST teach/priv/member/{examtype}/course/uploadvideoschedule: stores the user's position in a video. */
    private JsonObject upload(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Progress p = new Progress();
        p.courseId = call.param("courseId");
        p.courseUnitId = call.param("courseUnitId");
        p.videoId = call.param("videoId");
        p.position = call.param("position");
        p.lastTime = call.param("lastTime");
        if (p.videoId.isEmpty()) {
            return fail("缺少视频");
        }
        progress.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(p.videoId, p);
        return ok("上传成功", null);
    }

    /** POST teach/priv/member/{examtype}/course/batchuploadvideoschedule: datas is a JSON array of positions. */
    private JsonObject batchUpload(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        JsonElement datas;
        try {
            datas = JsonParser.parseString(call.param("datas"));
        } catch (RuntimeException e) {
            return fail("数据格式错误");
        }
        if (!datas.isJsonArray()) {
            return fail("数据格式错误");
        }
        for (JsonElement element : datas.getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (!row.has("videoId")) {
                continue;
            }
            Progress p = new Progress();
            p.courseId = row.has("courseId") ? row.get("courseId").getAsString() : "";
            p.courseUnitId = row.has("courseUnitId") ? row.get("courseUnitId").getAsString() : "";
            p.videoId = row.get("videoId").getAsString();
            p.position = row.has("position") ? row.get("position").getAsString() : "0";
            p.lastTime = row.has("lastTime") ? row.get("lastTime").getAsString() : "";
            progress.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(p.videoId, p);
        }
        return ok("上传成功", null);
    }

    // ------------------------------------------------------------------ unit handouts, points, papers

    private static JsonArray resources(Unit unit, String kind, BackendStandIn.Call call) {
        List<Resource> list = "handout".equals(kind) ? unit.handouts : "examPoint".equals(kind) ? unit.points : unit.papers;
        JsonArray rows = new JsonArray();
        for (Resource resource : page(list, call.param("pageIndex"), call.param("pageSize"), list.size())) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", resource.ID);
            row.addProperty("name", resource.name);
            row.addProperty("html", resource.html == null ? "" : resource.html);
            row.addProperty("content", resource.content == null ? "" : resource.content);
            row.addProperty("status", "0");
            row.addProperty("exist", false);
            rows.add(row);
        }
        return rows;
    }

    /** GET teach/priv/member/courseResource/{handout|examPoint|paper}/{courseID}?unitID=&pageIndex=&pageSize=: a page of a bought unit's resources. */
    private JsonObject unitResources(BackendStandIn.Call call, String kind, Course course) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Unit unit = unit(course, call.param("unitID"));
        if (unit == null) {
            return fail("课程单元不存在");
        }
        return ok("", resources(unit, kind, call));
    }

    /** GET teach/member/classresource/free/{handout|examPoint|paper}/{classID}?unitID=&pageIndex=&pageSize=: a page of a free unit's resources. */
    private JsonObject freeResources(BackendStandIn.Call call, String kind, String classId) {
        Unit unit = freeLesson(classId, call.param("unitID"));
        return unit == null ? fail("试听单元不存在") : ok("", resources(unit, kind, call));
    }

    /** A free unit of the class (of any class for classID 0, the home list's, or a live replay, whose ID is its unit's). */
    private Unit freeLesson(String classId, String unitId) {
        for (ClassGoods goods : seed.classes) {
            if (!"0".equals(classId) && !goods.ID.equals(classId)) {
                continue;
            }
            for (Unit group : goods.freeUnits) {
                for (Unit unit : group.units) {
                    if (unit.ID.equals(unitId)) {
                        return unit;
                    }
                }
            }
        }
        if ("0".equals(classId)) {
            for (LiveArea.Live replay : live.lives) {
                if (String.valueOf(replay.ID).equals(unitId)) {
                    Unit unit = new Unit();
                    unit.ID = unitId;
                    unit.name = replay.name;
                    unit.handouts = replay.handouts;
                    return unit;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ point detail

    /** GET teach/member/course/{courseid}/directory/{pointid}: a point (lesson) of a point or micro course, with its page and video. */
    private JsonObject pointDetail(Course course, String pointId) {
        Unit unit = unit(course, pointId);
        if (unit == null) {
            return fail("考点不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ID", unit.ID);
        data.addProperty("name", unit.name);
        data.addProperty("url", "http://study.example/course/point/" + unit.ID + ".html");
        data.addProperty("content", unit.points.isEmpty() ? "" : unit.points.get(0).content);
        data.addProperty("appURL", unit.videos.isEmpty() ? "" : videoUrl(unit.videos.get(0)));
        data.addProperty("microsID", unit.videos.isEmpty() ? "" : unit.videos.get(0).ID);
        return ok("", data);
    }

    /** GET teach/priv/member/{examtype}/course/micropointdirectory?reportID=: the sections of the micro course a class report recommends. */
    private JsonObject reportCatalog(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Course course = course(seed.reports.getOrDefault(call.param("reportID"), ""));
        JsonArray data = new JsonArray();
        if (course != null) {
            for (Unit directory : course.directorys) {
                data.add(directoryRow(directory, progress.getOrDefault(user, new LinkedHashMap<>()), new JsonArray()));
            }
        }
        return ok("", data);
    }

    /** GET teach/priv/member/courseResource/{pointID}: a recommended point of a class report. */
    private JsonObject reportPoint(BackendStandIn.Call call, String pointId) {
        if (userName(call) == null) {
            return loginout();
        }
        for (Course course : seed.courses) {
            if (unit(course, pointId) != null) {
                return pointDetail(course, pointId);
            }
        }
        return fail("考点不存在");
    }

    // ------------------------------------------------------------------ speaker detail

    /** GET teach/member/{examtype}/coursespeaker/{id}: a speaker and the first unit of each of the exam type's courses they teach. */
    private JsonObject speaker(String examType, String id) {
        JsonObject data = null;
        JsonArray units = new JsonArray();
        for (Course course : seed.courses) {
            for (Speaker speaker : course.speakers) {
                if (!speaker.ID.equals(id) || !course.examType.equals(examType)) {
                    continue;
                }
                if (data == null) {
                    data = new JsonObject();
                    data.addProperty("name", speaker.name);
                    data.addProperty("description", speaker.description);
                    data.addProperty("logoFile", "http://ads.example" + speakerLogo(speaker));
                }
                if (!course.directorys.isEmpty() && !course.directorys.get(0).units.isEmpty()) {
                    Unit unit = course.directorys.get(0).units.get(0);
                    JsonObject row = new JsonObject();
                    row.addProperty("ID", unit.ID);
                    row.addProperty("courseID", course.ID);
                    row.addProperty("name", course.name + " " + unit.name);
                    units.add(row);
                }
            }
        }
        if (data == null) {
            return fail("讲师不存在");
        }
        data.add("units", units);
        return ok("", data);
    }

    // ------------------------------------------------------------------ downloads

    /** GET teach/priv/member/course/{id}/directory/appdownloadlist: the bought course's chapters with their units' courseware packages. */
    private JsonObject downloads(BackendStandIn.Call call, Course course) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        if (!hasPriv(course, user)) {
            return fail("您还没有购买该课程");
        }
        JsonArray list = new JsonArray();
        for (Unit directory : course.directorys) {
            JsonObject dir = new JsonObject();
            dir.addProperty("ID", directory.ID);
            dir.addProperty("name", directory.name);
            dir.addProperty("liveStatus", -1);
            JsonArray units = new JsonArray();
            for (Unit unit : directory.units) {
                if (unit.videos.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("ID", unit.ID);
                row.addProperty("name", unit.name);
                row.addProperty("directoryID", directory.ID);
                // the unit's courseware package (its videos and handouts), unpacked by the app
                row.addProperty("downloadUrl", "http://study.example/course/download/" + unit.ID + ".zip");
                row.addProperty("liveStatus", -1);
                units.add(row);
            }
            dir.add("units", units);
            list.add(dir);
        }
        return ok("", list);
    }

    // ------------------------------------------------------------------ join a live unit

    /** GET teach/priv/live/login: the signed-in user's entry address of the live rooms. */
    private JsonObject liveLogin(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://study.example/live/enter?userName=" + user);
        return ok("", data);
    }

    // ------------------------------------------------------------------ questions on a unit

    /** POST teach/priv/member/memberquestion: a question on a course unit. */
    private JsonObject ask(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        if (call.param("iContent").trim().isEmpty()) {
            return fail("请输入问题内容");
        }
        Question question = new Question();
        question.ID = String.valueOf(nextQuestionId++);
        question.userName = user;
        question.title = call.param("title");
        question.iContent = call.param("iContent");
        question.eType = call.param("eType");
        question.subjectID = call.param("subjectID");
        question.courseID = call.param("courseID");
        question.courseUnitID = call.param("courseUnitID");
        question.addTime = java.time.LocalDate.now().toString();
        questions.add(question);
        return ok("提问成功", null);
    }

    /** GET teach/member/memberquestion/coursetype/{courseID}[/courseunit/{unitID}]: the questions asked there, paged. */
    private JsonObject doubts(BackendStandIn.Call call, String courseId, String unitId) {
        List<Question> found = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; i--) {
            Question question = questions.get(i);
            if (courseId.equals(question.courseID) && (unitId == null || unitId.equals(question.courseUnitID))) {
                found.add(question);
            }
        }
        return questionPage(call, found);
    }

    /** GET teach/priv/member/memberquestion: the user's own questions of the exam type (keyWord in the content), newest first, paged. */
    private JsonObject myQuestions(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        List<Question> found = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; i--) {
            Question question = questions.get(i);
            if (user.equals(question.userName) && (call.param("examType").isEmpty() || call.param("examType").equals(question.eType))
                    && question.iContent.contains(call.param("keyWord"))) {
                found.add(question);
            }
        }
        return questionPage(call, found);
    }

    /** GET teach/priv/member/memberquestion/{id}/related: the questions related to one, paged. */
    private JsonObject related(BackendStandIn.Call call, String id) {
        if (userName(call) == null) {
            return loginout();
        }
        Question question = question(id);
        if (question == null) {
            return fail("问题不存在");
        }
        List<Question> found = new ArrayList<>();
        for (String relatedId : question.related) {
            found.add(question(relatedId));
        }
        return questionPage(call, found);
    }

    private Question question(String id) {
        for (Question question : questions) {
            if (question.ID.equals(id)) {
                return question;
            }
        }
        return null;
    }

    private JsonObject questionPage(BackendStandIn.Call call, List<Question> found) {
        JsonArray data = new JsonArray();
        for (Question question : page(found, call.param("pageIndex"), call.param("pageSize"), found.size())) {
            data.add(questionRow(question));
        }
        return ok("", data);
    }

    private JsonObject questionRow(Question question) {
        Course course = question.courseID == null ? null : course(question.courseID);
        Unit unit = course == null ? null : unit(course, question.courseUnitID);
        JsonObject row = new JsonObject();
        row.addProperty("ID", question.ID);
        row.addProperty("iContent", question.iContent);
        row.addProperty("resourceType", "0");
        row.addProperty("subjectName", question.subjectName == null ? "" : question.subjectName);
        row.addProperty("courseName", course == null ? "" : course.name);
        row.addProperty("unitName", unit == null ? "" : unit.name);
        row.addProperty("userName", question.userName);
        row.addProperty("addTime", question.addTime);
        row.addProperty("rStatus", question.rStatus);
        row.addProperty("rejectReason", question.rejectReason);
        row.addProperty("isExistRelated", question.related.isEmpty() ? "0" : "1");
        return row;
    }

    // ------------------------------------------------------------------ bought practice

    /** GET teach/member/{examtype}/course/{courseid}/practicecourse (or examcourse): a paper or practice product's goods page. */
    private JsonObject practiceGoods(Course course) {
        JsonObject data = new JsonObject();
        data.addProperty("ID", course.ID);
        data.addProperty("name", course.name);
        data.addProperty("typeName", course.typeName);
        data.addProperty("logoFile", "http://ads.example" + courseLogo(course));
        data.addProperty("description", course.description == null ? "" : course.description);
        data.addProperty("price", course.price);
        data.addProperty("isSynchronize", course.isSynchronize);
        data.addProperty("goodsType", course.goodsType);
        return ok("", data);
    }

    /** GET teach/priv/member/{examtype}/course/mypractice: the user's practice packages of the exam type. */
    private JsonObject myPractice(BackendStandIn.Call call, String examType) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        JsonArray packages = new JsonArray();
        for (Course course : seed.courses) {
            if ("2".equals(course.type) && course.examType.equals(examType) && hasPriv(course, user)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", course.name);
                row.addProperty("validityDate", "2027-12-31");
                packages.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("questionPackages", packages);
        return ok("", data);
    }

    // ------------------------------------------------------------------ notes

    private Unit unit(Course course, String unitId) {
        for (Unit unit : lessons(course)) {
            if (unit.ID.equals(unitId)) {
                return unit;
            }
        }
        return null;
    }

    /** GET teach/priv/member/courseResource/note/{courseID}?unitID=: the user's note on the unit. */
    private JsonObject checkNote(BackendStandIn.Call call, String courseId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        return unitNotes(notes.getOrDefault(user, new ArrayList<>()), courseId, call.param("unitID"));
    }

    /** The notes on a unit (of the course, when courseId is given) as the note check answers them. */
    private static JsonObject unitNotes(List<Note> mine, String courseId, String unitId) {
        JsonArray data = new JsonArray();
        for (Note note : mine) {
            if ((courseId == null || note.courseID.equals(courseId)) && note.unitID.equals(unitId)) {
                JsonObject row = new JsonObject();
                row.addProperty("noteID", note.noteID);
                row.addProperty("note", note.note);
                data.add(row);
            }
        }
        return ok("", data);
    }

    /** POST teach/priv/member/courseResource/note/insert/{courseID}: a new note, or the note noteID changed. */
    private JsonObject saveNote(BackendStandIn.Call call, String courseId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Course course = listened(courseId);
        if (course == null || unit(course, call.param("unitID")) == null) {
            return fail("课程单元不存在");
        }
        return writeNote(call, notes.computeIfAbsent(user, k -> new ArrayList<>()), courseId);
    }

    /** The note sent: the note noteID changed, or a new one added to the user's notes. */
    private JsonObject writeNote(BackendStandIn.Call call, List<Note> mine, String courseId) {
        if (call.param("note").trim().isEmpty()) {
            return fail("笔记内容不能为空");
        }
        for (Note note : mine) {
            if (note.noteID.equals(call.param("noteID"))) {
                note.note = call.param("note");
                return ok("笔记修改成功", null);
            }
        }
        Note note = new Note();
        note.noteID = String.valueOf(nextNoteId++);
        note.courseID = courseId;
        note.unitID = call.param("unitID");
        note.note = call.param("note");
        note.addTime = java.time.LocalDate.now().toString();
        mine.add(note);
        return ok("笔记保存成功", null);
    }

    /** GET teach/priv/member/courseResource/noteList/{courseID}: the user's notes on the course (one unit when unitID is given), paged. */
    private JsonObject noteList(BackendStandIn.Call call, String courseId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Course course = course(courseId);
        if (course == null) {
            return fail("课程不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Note note : notes.getOrDefault(user, new ArrayList<>())) {
            if (note.courseID.equals(courseId) && (call.param("unitID").isEmpty() || note.unitID.equals(call.param("unitID")))) {
                JsonObject row = new JsonObject();
                row.addProperty("noteID", note.noteID);
                row.addProperty("unitID", note.unitID);
                Unit unit = unit(course, note.unitID);
                row.addProperty("name", unit == null ? "" : unit.name);
                row.addProperty("addTime", note.addTime);
                row.addProperty("note", note.note);
                rows.add(row);
            }
        }
        JsonArray data = new JsonArray();
        page(rows, call.param("pageIndex"), call.param("pageSize"), rows.size()).forEach(data::add);
        return ok("", data);
    }

    // ------------------------------------------------------------------ free classes

    /** GET teach/member/class/{classID}/freeunitlist: the class's free groups and their units. */
    private JsonObject freeUnits(String classId) {
        ClassGoods goods = classGoods(classId);
        if (goods == null) {
            return fail("班级不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ID", goods.ID);
        data.addProperty("name", goods.name);
        data.addProperty("isFree", goods.freeUnits.isEmpty() ? "0" : "1");
        data.add("units", unitsOf(goods));
        return ok("", data);
    }

    private JsonArray unitsOf(ClassGoods goods) {
        JsonArray units = new JsonArray();
        for (Unit group : goods.freeUnits) {
            for (Unit unit : group.units) {
                JsonObject u = new JsonObject();
                u.addProperty("ID", unit.ID);
                u.addProperty("name", unit.name);
                units.add(u);
            }
        }
        return units;
    }

    /** GET teach/member/class/{classID}/freeunit/{courseUnitID}: the free unit's videos. */
    private JsonObject freeUnit(String classId, String unitId) {
        if (!"0".equals(classId) && classGoods(classId) == null) {
            return fail("班级不存在");
        }
        Unit unit = freeLesson(classId, unitId);
        if (unit == null) {
            return fail("试听单元不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("previewURL", unit.videos.isEmpty() ? "" : videoUrl(unit.videos.get(0)));
        data.add("formats", new JsonArray());
        data.add("videos", videoRows(unit.videos, new LinkedHashMap<>()));
        return ok("", data);
    }

    /** GET teach/member/{examtype}/freeunit: the free units of the exam type's classes (the home "免费试听" list). */
    private JsonObject homeFreeUnits(String examType) {
        JsonArray units = new JsonArray();
        for (ClassGoods goods : seed.classes) {
            if (goods.examType.equals(examType)) {
                units.addAll(unitsOf(goods));
            }
        }
        return ok("", units);
    }

    /** GET teach/member/classresource/free/note/{classID}?unitID=: the user's note on a free unit. */
    private JsonObject freeNote(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        return unitNotes(freeNotes.getOrDefault(user, new ArrayList<>()), null, call.param("unitID"));
    }

    /** POST teach/member/classresource/free/note/insert/{classID}: a new note on a free unit, or the note noteID changed. */
    private JsonObject saveFreeNote(BackendStandIn.Call call, String classId) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        if (freeLesson(classId, call.param("unitID")) == null) {
            return fail("试听单元不存在");
        }
        return writeNote(call, freeNotes.computeIfAbsent(user, k -> new ArrayList<>()), classId);
    }
}
