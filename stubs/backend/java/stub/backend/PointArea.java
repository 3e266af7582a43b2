// Part of the stand-in for the app's server: the point-coach area (weekly point classes, type 5, and
// daily practice classes, type 8: class status, round papers, answer upload and results, past papers and their questions,
// daily and stage reports), the exam guide and syllabus, class attachments, and the teaching
// materials (series, books, chapters, point micro-course videos and their play positions), seeded
// from stubs/backend/point.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class PointArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<PointClass> classes = new ArrayList<>();
        List<Guide> guides = new ArrayList<>();
        List<Guide> syllabi = new ArrayList<>();
        List<Attachment> attachments = new ArrayList<>();
        List<Series> series = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        Map<String, List<Chapter>> chapters = new LinkedHashMap<>();
        Map<String, List<Video>> pointVideos = new LinkedHashMap<>();
        Map<String, Section> sections = new LinkedHashMap<>();
    }

    /** The points and papers of a book section (or behind a scanned book code). */
    static class Section {
        String parentName, microcourseExist;
        List<JsonObject> list = new ArrayList<>();
    }

    static class Question {
        String id, type, typeName, title, options, answer, explaininfo;
    }

    static class Exampoint {
        String id, name, wkid;
    }

    /** One round of a class: the paper answered in it and the points it covers. */
    static class Round {
        String paperID, paperName, exampointName, time, everyScore;
        List<Question> questions = new ArrayList<>();
        List<Exampoint> exampoints = new ArrayList<>();
    }

    static class Stage {
        String id, title, addtime, month, roundtimes, comment;
        List<Chapter> chapter = new ArrayList<>();
    }

    static class PointClass {
        String courseID, classID, courseType, courseName, feature, person;
        /** Users who bought the class; the others get hasPower "N" in the daily report. */
        List<String> members = new ArrayList<>();
        int allExampoint;
        List<Round> rounds = new ArrayList<>();
        List<Stage> stages = new ArrayList<>();
    }

    static class Directory {
        String ID, name, content;
    }

    static class Guide {
        String examType, name, content;
        List<Directory> directory = new ArrayList<>();
    }

    static class Attachment {
        String activityID, attachmentID, classID, name, content;
    }

    static class Series {
        String id, name;
    }

    static class Book {
        String id, name, logofile, examtype, importance, epcount, yearcount, ratio, catalogid;
    }

    static class Chapter {
        String id, name, level, starLevel, lv;
        List<Chapter> child = new ArrayList<>();
    }

    static class Video {
        String ID, name, appURL, length;
    }

    /** A submitted round paper of one user. */
    public static class Result {
        public String paperID, answerID;
        public int right, wrong, undone, total, mark;
        public List<JsonObject> answers = new ArrayList<>();
        /** When it was handed in. */
        public String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private final BackendStore store;
    private final Seed seed;
    private final Gson gson = new Gson();
    /** Current round (0-based) by user name + "|" + class id. */
    public final Map<String, Integer> rounds = new LinkedHashMap<>();
    /** Submitted papers by user name + "|" + paper id. */
    public final Map<String, Result> results = new LinkedHashMap<>();
    /** Micro-course play positions (seconds) by user name + "|" + point id + "|" + microcourse id. */
    public final Map<String, String> positions = new LinkedHashMap<>();
    private int answerIds;

    PointArea(BackendStore store, Seed seed) {
        this.store = store;
        this.seed = seed == null ? new Seed() : seed;
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        if ("learncenter/mobile".equals(call.path) || "microexam/mobile".equals(call.path)) {
            JsonObject json = call.params.containsKey("json")
                    ? JsonParser.parseString(call.param("json")).getAsJsonObject() : new JsonObject();
            switch (call.param("command")) {
                case "pointClassStatus":
                    return classStatus(json);
                case "pointClassReview":
                case "exerciseClassReview":
                    return review(json);
                case "pointClassUploadAnswer":
                case "exerciseClassUploadAnswer":
                    return uploadAnswer(json);
                case "pointClassDonePaperList":
                case "exerciseClassDonePaperList":
                    return donePapers(json);
                case "pointClassQuestionDetail":
                case "exerciseClassQuestionDetail":
                    return questionDetail(json);
                case "teachEduSeries":
                    return series();
                case "bookList":
                    return books(json);
                case "chaptersAndSections":
                    return chapters(json);
                case "scanQRcode":
                    return sectionPoints(json);
                default:
                    return null;
            }
        }
        String[] parts = call.path.split("/");
        if (call.path.startsWith("teach/priv/member/examreport/") && parts.length == 6) {
            BackendStore.User user = store.userForToken(call.token);
            if (user == null) {
                return loginout();
            }
            switch (parts[4]) {
                case "everyday":
                    return everydayReport(user, parts[5], call);
                case "stagelist":
                    return stageList(parts[5], call);
                case "stage":
                    return stage(user, parts[5], call);
                default:
                    return null;
            }
        }
        if (parts.length == 5 && call.path.startsWith("teach/member/") && "course".equals(parts[3])) {
            if ("examguide".equals(parts[4])) {
                return guide(seed.guides, parts[2], "暂无备考指南");
            }
            if ("examoutline".equals(parts[4])) {
                return guide(seed.syllabi, parts[2], "暂无考试大纲");
            }
        }
        if (call.path.matches("teach/priv/member/activity/[^/]+/attachment/[^/]+/detail")) {
            return attachment(call, parts[4], parts[6]);
        }
        switch (call.path) {
            case "teach/priv/microcourse/pointCoursePlay":
                return pointPlay(call);
            case "teach/priv/microcourse/schedule/upload":
                return uploadPosition(call);
            case "teach/priv/microcourse/schedule/batchUpload":
                return batchUploadPositions(call);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ point classes

    /** The class by its id, or by its course when the caller has no class id (course lists send ""). */
    private PointClass findClass(String classID, String courseID) {
        for (PointClass c : seed.classes) {
            if (classID.isEmpty() ? c.courseID.equals(courseID) : c.classID.equals(classID)) {
                return c;
            }
        }
        return null;
    }

    private static String str(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private int round(String userName, PointClass c) {
        Integer r = rounds.get(userName + "|" + c.classID);
        return r == null ? 0 : r;
    }

    private Result result(String userName, String paperID) {
        return results.get(userName + "|" + paperID);
    }

    private boolean hasResults(String userName, PointClass c) {
        for (Round r : c.rounds) {
            if (result(userName, r.paperID) != null) {
                return true;
            }
        }
        return false;
    }

    /** command=pointClassStatus: state 1 once the user has handed in a paper of the class. */
    private JsonObject classStatus(JsonObject json) {
        PointClass c = findClass(str(json, "classID"), str(json, "courseID"));
        if (c == null) {
            return fail("班级不存在");
        }
        String userName = str(json, "userName");
        JsonObject data = new JsonObject();
        data.addProperty("state", hasResults(userName, c) ? 1 : 0);
        data.addProperty("roundTimes", String.valueOf(round(userName, c) + 1));
        data.addProperty("feature", c.feature);
        data.addProperty("person", c.person);
        return ok("", data);
    }

    /**
     * command=pointClassReview / exerciseClassReview: userName, courseID, classID, paperID, type.
     * type "Y" first moves the user on to the next round when the current one is handed in. The
     * paper asked for (the current round's when paperID is empty) comes with its questions and
     * status "N" while not handed in, and with its result (status "Y") after.
     */
    private JsonObject review(JsonObject json) {
        PointClass c = findClass(str(json, "classID"), str(json, "courseID"));
        if (c == null || c.rounds.isEmpty()) {
            return fail("班级不存在");
        }
        String userName = str(json, "userName");
        int current = round(userName, c);
        if ("Y".equals(str(json, "type"))) {
            if (result(userName, c.rounds.get(current).paperID) == null) {
                return fail("本轮试卷尚未完成");
            }
            if (current + 1 >= c.rounds.size()) {
                return fail("已是最后一轮");
            }
            current++;
            rounds.put(userName + "|" + c.classID, current);
        }
        String paperID = str(json, "paperID");
        int index = current;
        if (!paperID.isEmpty()) {
            index = -1;
            for (int i = 0; i < c.rounds.size(); i++) {
                if (c.rounds.get(i).paperID.equals(paperID)) {
                    index = i;
                }
            }
            if (index < 0) {
                return fail("试卷不存在");
            }
        }
        return ok("", roundData(userName, c, index, current));
    }

    private JsonObject roundData(String userName, PointClass c, int index, int current) {
        Round r = c.rounds.get(index);
        Result result = result(userName, r.paperID);
        JsonObject data = new JsonObject();
        data.addProperty("courseID", c.courseID);
        data.addProperty("classID", Integer.parseInt(c.classID));
        data.addProperty("courseName", c.courseName);
        data.addProperty("paperid", r.paperID);
        data.addProperty("paperName", r.paperName);
        data.addProperty("exampointName", r.exampointName);
        data.addProperty("time", r.time);
        data.addProperty("everyScore", r.everyScore);
        data.addProperty("counts", String.valueOf(r.questions.size()));
        data.addProperty("totalScore", String.valueOf(r.questions.size() * Integer.parseInt(r.everyScore)));
        data.addProperty("currentRound", current + 1);
        data.add("exampointList", gson.toJsonTree(r.exampoints));
        // a handed-in round keeps its questions too: the past papers download them to reopen it
        data.addProperty("list", encodeQuestions(r));
        if (result == null) {
            data.addProperty("status", "N");
            data.addProperty("answerid", "");
            return data;
        }
        data.addProperty("status", "Y");
        data.addProperty("answerid", result.answerID);
        data.addProperty("answerCount", result.right);
        data.addProperty("errorCount", result.wrong);
        data.addProperty("undoneAnswer", result.undone);
        data.addProperty("total", result.total);
        data.addProperty("mark", String.valueOf(result.mark));
        data.addProperty("accuracy", accuracy(result));
        JsonArray detail = new JsonArray();
        for (int i = 0; i < r.questions.size(); i++) {
            JsonObject q = gson.toJsonTree(r.questions.get(i)).getAsJsonObject();
            q.addProperty("paperId", r.paperID);
            q.addProperty("useranswer", str(result.answers.get(i), "userAnswer"));
            detail.add(q);
        }
        data.add("answerDetail", detail);
        boolean next = index == current && current + 1 < c.rounds.size();
        data.addProperty("ifEnterNextRound", next);
        data.addProperty("msgAlertEnterNextRound", next ? "本轮已完成，是否进入第" + (current + 2) + "轮？" : "");
        return data;
    }

    /** The questions as the app's Utils.decryptQuestions reads them: Base64 of the JSON array. */
    private String encodeQuestions(Round r) {
        JsonArray list = new JsonArray();
        int order = 1;
        for (Question q : r.questions) {
            JsonObject o = gson.toJsonTree(q).getAsJsonObject();
            o.addProperty("paperId", r.paperID);
            o.addProperty("orderflag", String.valueOf(order++));
            list.add(o);
        }
        return Base64.getEncoder().encodeToString(gson.toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    private static String accuracy(Result result) {
        int answered = result.right + result.wrong + result.undone;
        return answered == 0 ? "0" : String.valueOf(result.right * 100 / answered);
    }

    /**
     * command=pointClassUploadAnswer / exerciseClassUploadAnswer: userName, classID, paperID, Data
     * (the answers as a JSON array of {questionId, userAnswer}). Marks them against the round's
     * questions and keeps the result.
     */
    private JsonObject uploadAnswer(JsonObject json) {
        String paperID = str(json, "paperID");
        String userName = str(json, "userName");
        for (PointClass c : seed.classes) {
            for (Round r : c.rounds) {
                if (!r.paperID.equals(paperID)) {
                    continue;
                }
                Map<String, String> given = new LinkedHashMap<>();
                String data = str(json, "Data");
                if (!data.isEmpty()) {
                    for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                        JsonObject a = e.getAsJsonObject();
                        given.put(str(a, "questionId"), str(a, "userAnswer"));
                    }
                }
                Result result = new Result();
                result.paperID = paperID;
                result.answerID = "A" + (++answerIds);
                int score = Integer.parseInt(r.everyScore);
                result.total = r.questions.size() * score;
                for (Question q : r.questions) {
                    String answer = given.get(q.id);
                    JsonObject a = new JsonObject();
                    a.addProperty("questionId", q.id);
                    a.addProperty("paperId", paperID);
                    a.addProperty("userName", userName);
                    a.addProperty("userAnswer", answer == null ? "" : answer);
                    String type;
                    if (answer == null || answer.isEmpty()) {
                        result.undone++;
                        type = "0";
                    } else if (answer.equals(q.answer)) {
                        result.right++;
                        result.mark += score;
                        type = "1";
                    } else {
                        result.wrong++;
                        type = "2";
                    }
                    a.addProperty("answerType", type);
                    result.answers.add(a);
                }
                results.put(userName + "|" + paperID, result);
                JsonObject out = new JsonObject();
                out.addProperty("courseID", c.courseID);
                out.addProperty("classID", Integer.parseInt(c.classID));
                out.addProperty("answerid", result.answerID);
                out.addProperty("paperid", paperID);
                out.addProperty("paperName", r.paperName);
                out.addProperty("exampointName", r.exampointName);
                out.addProperty("trueAnswerCount", result.right);
                out.addProperty("wrongAnswerCount", result.wrong);
                out.addProperty("accuracy", accuracy(result));
                out.addProperty("mark", result.mark);
                out.addProperty("total", result.total);
                out.addProperty("undoneAnswer", result.undone);
                out.addProperty("answerdetail", gson.toJson(result.answers));
                out.addProperty("courseName", c.courseName);
                int current = round(userName, c);
                out.addProperty("currentRound", current + 1);
                boolean next = c.rounds.indexOf(r) == current && current + 1 < c.rounds.size();
                out.addProperty("ifEnterNextRound", next);
                out.addProperty("msgAlertEnterNextRound", next ? "本轮已完成，是否进入第" + (current + 2) + "轮？" : "");
                out.add("exampointList", gson.toJsonTree(r.exampoints));
                return ok("提交成功", out);
            }
        }
        return fail("试卷不存在");
    }

    /** command=pointClassDonePaperList / exerciseClassDonePaperList: the handed-in papers, paged. */
    private JsonObject donePapers(JsonObject json) {
        PointClass c = findClass(str(json, "classID"), str(json, "courseID"));
        if (c == null) {
            return fail("班级不存在");
        }
        String userName = str(json, "userName");
        List<JsonObject> done = new ArrayList<>();
        for (Round r : c.rounds) {
            Result result = result(userName, r.paperID);
            if (result != null) {
                JsonObject p = new JsonObject();
                p.addProperty("ID", r.paperID);
                p.addProperty("name", r.paperName);
                p.addProperty("totalQuestion", String.valueOf(r.questions.size()));
                // the list's 得分 reads totalScore; the paper screen reads answerMinutes when the list re-saves the paper
                p.addProperty("answerMinutes", r.time);
                p.addProperty("totalScore", String.valueOf(result.mark));
                p.addProperty("lastAnswerTime", result.time);
                p.addProperty("answeredCounts", String.valueOf(result.right + result.wrong));
                p.addProperty("paperType", c.courseType);
                done.add(p);
            }
        }
        return ok("", page(done, str(json, "pageIndex"), str(json, "pageSize")));
    }

    /** command=pointClassQuestionDetail / exerciseClassQuestionDetail: a round paper's questions with answers and explanations (paperID). */
    private JsonObject questionDetail(JsonObject json) {
        for (PointClass c : seed.classes) {
            for (Round r : c.rounds) {
                if (r.paperID.equals(str(json, "paperID"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("ID", r.paperID);
                    data.addProperty("list", encodeQuestions(r));
                    return ok("", data);
                }
            }
        }
        return fail("试卷不存在");
    }

    /** The page of the list; the app counts pages from 0. */
    private static JsonArray page(List<JsonObject> all, String pageIndex, String pageSize) {
        JsonArray out = new JsonArray();
        BackendStandIn.page(all, pageIndex, pageSize, all.size()).forEach(out::add);
        return out;
    }

    // ------------------------------------------------------------------ daily and stage reports

    private int studiedPoints(String userName, PointClass c) {
        int n = 0;
        for (Round r : c.rounds) {
            if (result(userName, r.paperID) != null) {
                n += r.exampoints.size();
            }
        }
        return n;
    }

    private int knownPoints(String userName, PointClass c, Round only) {
        int n = 0;
        for (Round r : c.rounds) {
            Result result = result(userName, r.paperID);
            if (result != null && (only == null || only == r) && result.wrong == 0 && result.undone == 0) {
                n += r.exampoints.size();
            }
        }
        return n;
    }

    /** GET teach/priv/member/examreport/everyday/{courseID}: classID, roundtimes. */
    private JsonObject everydayReport(BackendStore.User user, String courseID, BackendStandIn.Call call) {
        PointClass c = findClass(call.param("classID"), courseID);
        if (c == null || !c.courseID.equals(courseID)) {
            return fail("班级不存在");
        }
        int current = round(user.userName, c);
        // the round asked for (roundtimes counts from 1), else the user's current one
        String asked = call.param("roundtimes");
        if (asked.matches("\\d+") && Integer.parseInt(asked) >= 1 && Integer.parseInt(asked) <= c.rounds.size()) {
            current = Integer.parseInt(asked) - 1;
        }
        Round today = c.rounds.get(current);
        Result todayResult = result(user.userName, today.paperID);
        int studied = studiedPoints(user.userName, c);
        JsonObject data = new JsonObject();
        data.addProperty("title", c.courseName + " 第" + (current + 1) + "轮每日一报");
        data.addProperty("allExampoint", c.allExampoint);
        data.addProperty("allStudayExampoints", studied);
        data.addProperty("todayStudayExampoints", todayResult == null ? 0 : today.exampoints.size());
        data.addProperty("todayKnownExampoints", knownPoints(user.userName, c, today));
        data.addProperty("allKnownExampoints", knownPoints(user.userName, c, null));
        data.addProperty("aboutScore", c.allExampoint == 0 ? 0 : studied * 100 / c.allExampoint);
        data.addProperty("hasPower", c.members.contains(user.userName) ? "Y" : "N");
        return ok("", data);
    }

    /** GET teach/priv/member/examreport/stagelist/{courseID}: classID. */
    private JsonObject stageList(String courseID, BackendStandIn.Call call) {
        PointClass c = findClass(call.param("classID"), courseID);
        if (c == null || !c.courseID.equals(courseID)) {
            return fail("班级不存在");
        }
        JsonArray list = new JsonArray();
        for (Stage s : c.stages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("title", s.title);
            o.addProperty("addtime", s.addtime);
            o.addProperty("month", s.month);
            o.addProperty("roundtimes", s.roundtimes);
            list.add(o);
        }
        return ok("", list);
    }

    /** GET teach/priv/member/examreport/stage/{courseID}: classID, roundtimes, reportID. */
    private JsonObject stage(BackendStore.User user, String courseID, BackendStandIn.Call call) {
        PointClass c = findClass(call.param("classID"), courseID);
        if (c == null || !c.courseID.equals(courseID)) {
            return fail("班级不存在");
        }
        for (Stage s : c.stages) {
            if (s.id.equals(call.param("reportID"))) {
                int studied = studiedPoints(user.userName, c);
                JsonObject data = new JsonObject();
                data.addProperty("comment", s.comment);
                data.addProperty("allStudayExampoints", studied);
                data.addProperty("aboutScore", c.allExampoint == 0 ? "0" : String.valueOf(studied * 100 / c.allExampoint));
                data.add("chapter", gson.toJsonTree(s.chapter));
                return ok("", data);
            }
        }
        return fail("报告不存在");
    }

    // ------------------------------------------------------------------ exam guide, syllabus, attachments

    private JsonObject guide(List<Guide> guides, String examType, String none) {
        for (Guide g : guides) {
            if (g.examType.equals(examType)) {
                JsonObject data = new JsonObject();
                data.addProperty("name", g.name);
                data.addProperty("content", g.content);
                data.add("directory", gson.toJsonTree(g.directory));
                return ok("", data);
            }
        }
        return fail(none);
    }

    /** GET teach/priv/member/activity/{activityID}/attachment/{attachmentID}/detail: classID. */
    private JsonObject attachment(BackendStandIn.Call call, String activityID, String attachmentID) {
        if (store.userForToken(call.token) == null) {
            return loginout();
        }
        for (Attachment a : seed.attachments) {
            if (a.activityID.equals(activityID) && a.attachmentID.equals(attachmentID)
                    && a.classID.equals(call.param("classID"))) {
                JsonObject data = new JsonObject();
                data.addProperty("name", a.name);
                data.addProperty("content", a.content);
                return ok("", data);
            }
        }
        return fail("附件不存在");
    }

    // ------------------------------------------------------------------ teaching materials

    private JsonObject series() {
        return ok("", gson.toJsonTree(seed.series));
    }

    /** command=bookList: username, examtype. */
    private JsonObject books(JsonObject json) {
        JsonArray list = new JsonArray();
        for (Book b : seed.books) {
            if (b.examtype.equals(str(json, "examtype"))) {
                list.add(gson.toJsonTree(b));
            }
        }
        return ok("", list);
    }

    /** command=chaptersAndSections: username, catalogId. */
    private JsonObject chapters(JsonObject json) {
        List<Chapter> list = seed.chapters.get(str(json, "catalogId"));
        if (list == null) {
            return fail("暂无目录");
        }
        return ok("", gson.toJsonTree(list));
    }

    /** command=scanQRcode: ID (section or scanned code), username, type, pagesize, pageindex. */
    private JsonObject sectionPoints(JsonObject json) {
        Section section = seed.sections.get(str(json, "ID"));
        if (section == null) {
            return fail("暂无考点");
        }
        JsonObject data = new JsonObject();
        data.addProperty("parentName", section.parentName);
        data.addProperty("microcourseExist", section.microcourseExist);
        data.add("list", page(section.list, str(json, "pageindex"), str(json, "pagesize")));
        return ok("", data);
    }

    /** GET teach/priv/microcourse/pointCoursePlay: pointID, classID, courseID, isEdu. */
    private JsonObject pointPlay(BackendStandIn.Call call) {
        BackendStore.User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        List<Video> videos = seed.pointVideos.get(call.param("pointID"));
        if (videos == null) {
            return fail("暂无微课");
        }
        JsonArray list = new JsonArray();
        String last = "";
        for (Video v : videos) {
            JsonObject o = gson.toJsonTree(v).getAsJsonObject();
            String position = positions.get(user.userName + "|" + call.param("pointID") + "|" + v.ID);
            o.addProperty("lastPosition", position == null ? "0" : position);
            if (position != null) {
                last = v.ID;
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastWacthVideoID", last);
        data.add("videos", list);
        return ok("", data);
    }

    /** POST teach/priv/microcourse/schedule/upload: pointID, microcourseID, position. */
    private JsonObject uploadPosition(BackendStandIn.Call call) {
        BackendStore.User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        positions.put(user.userName + "|" + call.param("pointID") + "|" + call.param("microcourseID"), call.param("position"));
        return ok("保存成功", null);
    }

    /** POST teach/priv/microcourse/schedule/batchUpload: datas (JSON array of pointID, microcourseID, position). */
    private JsonObject batchUploadPositions(BackendStandIn.Call call) {
        BackendStore.User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        for (JsonElement e : JsonParser.parseString(call.param("datas")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            positions.put(user.userName + "|" + str(o, "pointID") + "|" + str(o, "microcourseID"), str(o, "position"));
        }
        return ok("保存成功", null);
    }
}
