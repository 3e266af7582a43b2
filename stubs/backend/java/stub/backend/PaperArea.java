// Part of the stand-in for the app's server: the paper and practice area (my papers, paper download,
// answer upload and marking, batch upload of exam answers, answer analysis, random and chapter practice, wrong questions and
// papers built from them, unbought practice courses), seeded from stubs/backend/paper.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.BackendStore.User;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class PaperArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<Paper> papers = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
        /** The random-practice question bank (practice id ""). */
        List<String> practice = new ArrayList<>();
        List<PracticeCourse> practiceCourses = new ArrayList<>();
        /** Random-practice answers given before, by user then question id; the wrong ones are the user's wrong questions. */
        Map<String, Map<String, String>> practiceAnswers = new LinkedHashMap<>();
    }

    /** A paper as PaperBean reads it, with the users it is given to and its question ids. */
    public static class Paper {
        public String ID, name, type, useType, answerMinutes, totalScore, availableCounts, validityDate,
                scoreShowFlag, answerShowFlag, lookBackFlag, addTime;
        public List<String> users = new ArrayList<>();
        public List<String> questions = new ArrayList<>();
    }

    public static class Question {
        public String ID, type, typeName, title, options, answer, explaininfo;
        /** 学科 and 考试类型, used by wrong-question grouping and paper building. */
        public String xk, kslx;
    }

    public static class Chapter {
        public String id, name, parentId;
        public List<String> questions = new ArrayList<>();
    }

    public static class PracticeCourse {
        public String courseId, name, description, price, sellPrice;
    }

    /** One hand-in of a paper by a user. */
    public static class Submission {
        public String answerId;
        public Map<String, String> answers = new LinkedHashMap<>();
        public int mark, right, wrong, undone;
    }

    /** A question the user got wrong, with how often and where (pname: the paper or practice, answer, addtime). */
    public static class Wrong {
        public String questionId, lastTime;
        public int counts;
        public List<Map<String, String>> from = new ArrayList<>();
    }

    private final BackendStore store;
    private final Gson gson = new Gson();
    public final Map<String, Paper> papers = new LinkedHashMap<>();
    public final Map<String, Question> questions = new LinkedHashMap<>();
    private final Seed seed;
    /** Hand-ins by user, then paper id, latest last. */
    public final Map<String, Map<String, List<Submission>>> submissions = new LinkedHashMap<>();
    /** Random-practice answers by user, then question id. */
    public final Map<String, Map<String, String>> practiceAnswers = new LinkedHashMap<>();
    /** Answers sent by the batch upload while a paper is answered, by user, then paper id, then question id; the hand-in clears them. */
    public final Map<String, Map<String, Map<String, String>>> pendingAnswers = new LinkedHashMap<>();
    /** Wrong questions by user, then question id. */
    public final Map<String, Map<String, Wrong>> wrongs = new LinkedHashMap<>();
    private int nextAnswerId = 1000;
    private int nextPaperId = 80000;

    /** The gateway commands of this area; other areas answer the rest. */
    private static final java.util.Set<String> COMMANDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "newDownloadPaper", "downloadAnswer", "newUploadAnswer", "CurrentTime", "VerifyPaperIsUsed",
            "VerifyPaperUseDate", "newRandomExam", "newRandomExamCounts", "RandomAnswerSave", "randomAnswer",
            "newChapterExamList", "myErrorQuestionList", "errorPaperList", "myErrorQuestionView", "getExamType",
            "myErrorQuestionCreatPaper", "BatchUploadAnswer"));

    private static final Pattern VALIDATE = Pattern.compile("teach/priv/member/paper/([^/]+)/validate");
    private static final Pattern PRACTICE_UNBUY = Pattern.compile("teach/member/([^/]+)/course/([^/]+)/(practicecourse|examcourse)");

    public PaperArea(BackendStore store, Seed seed) {
        this.store = store;
        this.seed = seed;
        for (Paper paper : seed.papers) {
            papers.put(paper.ID, paper);
        }
        for (Question question : seed.questions) {
            questions.put(question.ID, question);
        }
        seed.practiceAnswers.forEach((userName, answers) -> answers.forEach((id, answer) -> savePracticeAnswer(userName, id, answer)));
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        Matcher m;
        if ("teach/priv/member/papers".equals(call.path)) {
            return myPapers(call);
        }
        if ((m = VALIDATE.matcher(call.path)).matches()) {
            return validate(call, m.group(1));
        }
        if ((m = PRACTICE_UNBUY.matcher(call.path)).matches()) {
            return practiceCourse(m.group(2));
        }
        if (!call.path.endsWith("mobile") || !COMMANDS.contains(call.param("command"))) {
            return null;
        }
        JsonObject json = call.params.containsKey("json") && !call.param("json").isEmpty()
                ? JsonParser.parseString(call.param("json")).getAsJsonObject() : new JsonObject();
        switch (call.param("command")) {
            case "newDownloadPaper":
                return downloadPaper(json, false);
            case "downloadAnswer":
                return downloadPaper(json, true);
            case "newUploadAnswer":
                return uploadAnswer(call, json);
            case "BatchUploadAnswer":
                return batchUploadAnswer(json);
            case "CurrentTime":
                return currentTime();
            case "VerifyPaperIsUsed":
                return verifyPaperIsUsed(json);
            case "VerifyPaperUseDate":
                return verifyPaperUseDate(json);
            case "newRandomExam":
                return randomExam(json);
            case "newRandomExamCounts":
                return randomExamCounts(json);
            case "RandomAnswerSave":
                return randomAnswerSave(json);
            case "randomAnswer":
                return randomAnswer(json);
            case "newChapterExamList":
                return chapterList(json);
            case "myErrorQuestionList":
                return wrongQuestions(json);
            case "errorPaperList":
                return wrongPapers(json);
            case "myErrorQuestionView":
                return wrongQuestionView(json);
            case "getExamType":
                return wrongExamTypes(json);
            case "myErrorQuestionCreatPaper":
                return createWrongPaper(json);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ my papers

    /** GET teach/priv/member/papers: the token's user's papers, pageIndex (from 0) by pageSize. */
    private JsonObject myPapers(BackendStandIn.Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        List<Paper> mine = new ArrayList<>();
        for (Paper paper : papers.values()) {
            if (paper.users.contains(user.userName) && !paper.ID.startsWith("E")) {
                mine.add(paper);
            }
        }
        JsonArray list = new JsonArray();
        for (Paper paper : BackendStandIn.page(mine, call.param("pageIndex"), call.param("pageSize"), 20)) {
            list.add(paperJson(paper, user.userName));
        }
        return ok("获取成功", list);
    }

    /** POST teach/priv/member/paper/{id}/validate: a paper of the user with attempts left gets an answer id. */
    private JsonObject validate(BackendStandIn.Call call, String paperId) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        Paper paper = papers.get(paperId);
        if (paper == null || !paper.users.contains(user.userName)) {
            return fail("试卷不存在");
        }
        if (attemptsLeft(paper, user.userName) <= 0) {
            return fail("该试卷的使用次数已用完");
        }
        JsonObject data = new JsonObject();
        data.addProperty("answerID", nextAnswerId++);
        data.addProperty("lastTime", parseInt(paper.answerMinutes, 0) * 60);
        data.addProperty("uploadTimes", "0");
        data.addProperty("Time", now());
        JsonObject answer = ok("可以考试", data);
        answer.addProperty("status", "1"); // the class detail reads only "1"; the other readers take "1" or "OK"
        return answer;
    }

    // ------------------------------------------------------------------ download and hand-in

    /**
     * newDownloadPaper / downloadAnswer: the paper with its questions as a Base64 JSON array in
     * data; the answer download also carries the user's last hand-in answers.
     */
    private JsonObject downloadPaper(JsonObject json, boolean withUserAnswers) {
        String userName = str(json, "UserName");
        Paper paper = papers.get(str(json, "PaperID"));
        if (paper == null || !paper.users.contains(userName)) {
            return fail("试卷不存在");
        }
        Submission last = lastSubmission(userName, paper.ID);
        JsonArray list = new JsonArray();
        for (String id : paper.questions) {
            JsonObject q = questionJson(questions.get(id));
            if (withUserAnswers && last != null && last.answers.containsKey(id)) {
                q.addProperty("useranswer", last.answers.get(id));
            }
            list.add(q);
        }
        JsonObject answer = paperJson(paper, userName);
        answer.addProperty("status", "OK");
        answer.addProperty("message", "下载成功");
        answer.addProperty("data", encode(list));
        return answer;
    }

    /**
     * POST newUploadAnswer: marks the answers in json.Data (questionId, userAnswer) against the
     * paper; each right question is worth totalScore / questions. Wrong ones go to the user's
     * wrong questions. data is the result as JSON text.
     */
    private JsonObject uploadAnswer(BackendStandIn.Call call, JsonObject json) {
        String userName = str(json, "userName");
        Paper paper = papers.get(call.param("paperid"));
        if (paper == null || !paper.users.contains(userName)) {
            return fail("试卷不存在");
        }
        List<Map<String, String>> sent = gson.fromJson(str(json, "Data"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        Submission s = new Submission();
        s.answerId = String.valueOf(nextAnswerId++);
        if (sent != null) {
            for (Map<String, String> a : sent) {
                if (a.get("questionId") != null && !BackendStore.isEmpty(a.get("userAnswer"))) {
                    s.answers.put(a.get("questionId"), a.get("userAnswer"));
                }
            }
        }
        JsonArray detail = new JsonArray();
        for (String id : paper.questions) {
            String given = s.answers.get(id);
            if (given == null) {
                s.undone++;
                continue;
            }
            boolean right = given.equals(questions.get(id).answer);
            if (right) {
                s.right++;
            } else {
                s.wrong++;
                addWrong(userName, id, paper.name, given);
            }
            JsonObject d = new JsonObject();
            d.addProperty("questionId", id);
            d.addProperty("userAnswer", given);
            d.addProperty("answerType", right ? "Y" : "N");
            detail.add(d);
        }
        int total = parseInt(paper.totalScore, paper.questions.size());
        s.mark = paper.questions.isEmpty() ? 0 : total * s.right / paper.questions.size();
        submissions.computeIfAbsent(userName, k -> new LinkedHashMap<>())
                .computeIfAbsent(paper.ID, k -> new ArrayList<>()).add(s);
        pendingAnswers.getOrDefault(userName, new LinkedHashMap<>()).remove(paper.ID);
        JsonObject result = new JsonObject();
        result.addProperty("paperid", paper.ID);
        result.addProperty("paperName", paper.name);
        result.addProperty("total", total);
        result.addProperty("state", 2);
        result.addProperty("answerdetail", detail.toString());
        result.addProperty("answerid", s.answerId);
        result.addProperty("isShowMark", "N".equals(paper.scoreShowFlag) ? "N" : "Y");
        result.addProperty("trueAnswerCount", s.right);
        result.addProperty("wrongAnswerCount", s.wrong);
        result.addProperty("mark", s.mark);
        result.addProperty("undoneAnswer", s.undone);
        result.addProperty("accuracy", paper.questions.isEmpty() ? 0 : s.right * 100.0 / paper.questions.size());
        return ok("交卷成功", new com.google.gson.JsonPrimitive(result.toString()));
    }

    /** BatchUploadAnswer: json.Data [{QID, Answer}] of a paper the user is answering (exam papers send answers as they go). */
    private JsonObject batchUploadAnswer(JsonObject json) {
        String userName = str(json, "UserName");
        Paper paper = papers.get(str(json, "PaperID"));
        if (paper == null || !paper.users.contains(userName)) {
            return fail("试卷不存在");
        }
        Map<String, String> kept = pendingAnswers.computeIfAbsent(userName, k -> new LinkedHashMap<>())
                .computeIfAbsent(paper.ID, k -> new LinkedHashMap<>());
        for (JsonElement e : json.getAsJsonArray("Data")) {
            kept.put(str(e.getAsJsonObject(), "QID"), str(e.getAsJsonObject(), "Answer"));
        }
        return ok("上传成功", null);
    }

    private JsonObject currentTime() {
        JsonObject answer = ok("获取成功", null);
        answer.addProperty("time", now());
        return answer;
    }

    /** VerifyPaperIsUsed: OK with a new answer id while the user has attempts left. */
    private JsonObject verifyPaperIsUsed(JsonObject json) {
        String userName = str(json, "UserName");
        Paper paper = papers.get(str(json, "PaperID"));
        if (paper == null || !paper.users.contains(userName)) {
            return fail("试卷不存在");
        }
        if (attemptsLeft(paper, userName) <= 0) {
            return fail("该试卷的使用次数已用完");
        }
        JsonObject answer = ok("可以考试", null);
        answer.addProperty("answerID", nextAnswerId++);
        answer.addProperty("lastTime", parseInt(paper.answerMinutes, 0) * 60);
        answer.addProperty("uploadTimes", "0");
        answer.addProperty("Time", now());
        return answer;
    }

    /** VerifyPaperUseDate: OK while the paper's validity date has not passed. */
    private JsonObject verifyPaperUseDate(JsonObject json) {
        Paper paper = papers.get(str(json, "PaperID"));
        if (paper == null) {
            return fail("试卷不存在");
        }
        if (!BackendStore.isEmpty(paper.validityDate) && paper.validityDate.compareTo(now().substring(0, 10)) < 0) {
            return fail("试卷已过期");
        }
        return ok("可以查看", null);
    }

    // ------------------------------------------------------------------ random and chapter practice

    /** The question ids of a practice: a chapter's (and its sub-chapters'), or the whole bank for "". */
    private List<String> practiceQuestions(String id) {
        if (BackendStore.isEmpty(id) || "0".equals(id)) {
            return seed.practice;
        }
        List<String> ids = new ArrayList<>();
        for (Chapter chapter : seed.chapters) {
            if (chapter.id.equals(id)) {
                ids.addAll(chapter.questions);
            }
        }
        for (Chapter chapter : seed.chapters) {
            if (id.equals(chapter.parentId)) {
                ids.addAll(practiceQuestions(chapter.id));
            }
        }
        return ids;
    }

    /** newRandomExam: a page (pageindex from 0, pagesize) of the practice's questions, Base64 JSON. */
    private JsonObject randomExam(JsonObject json) {
        List<String> ids = practiceQuestions(str(json, "id"));
        JsonArray list = new JsonArray();
        for (String id : BackendStandIn.page(ids, str(json, "pageindex"), str(json, "pagesize"), 20)) {
            list.add(questionJson(questions.get(id)));
        }
        return ok("获取成功", new com.google.gson.JsonPrimitive(list.size() == 0 ? "[]" : encode(list)));
    }

    private JsonObject randomExamCounts(JsonObject json) {
        JsonObject data = new JsonObject();
        data.addProperty("Counts", practiceQuestions(str(json, "id")).size());
        return ok("获取成功", data);
    }

    /** RandomAnswerSave: json.data is [{questionid, answer, rightanswer}]; wrong ones are kept as wrong questions. */
    private JsonObject randomAnswerSave(JsonObject json) {
        String userName = str(json, "username");
        if (store.findUser(userName) == null) {
            return fail("用户不存在");
        }
        List<Map<String, String>> sent = gson.fromJson(str(json, "data"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        if (sent != null) {
            for (Map<String, String> a : sent) {
                savePracticeAnswer(userName, a.get("questionid"), a.get("answer"));
            }
        }
        return ok("保存成功", null);
    }

    /** Keeps a practice answer of the user; a wrong one goes to the user's wrong questions. */
    private void savePracticeAnswer(String userName, String questionId, String answer) {
        Question q = questions.get(questionId);
        if (q == null || BackendStore.isEmpty(answer)) {
            return;
        }
        practiceAnswers.computeIfAbsent(userName, k -> new LinkedHashMap<>()).put(q.ID, answer);
        if (!answer.equals(q.answer)) {
            addWrong(userName, q.ID, "随机练习", answer);
        }
    }

    /** randomAnswer: the user's right ("Y") or wrong answered questions of a practice, paged, with both counts. */
    private JsonObject randomAnswer(JsonObject json) {
        String userName = str(json, "username");
        boolean right = "Y".equals(str(json, "answerFlag"));
        Map<String, String> answers = practiceAnswers.getOrDefault(userName, new LinkedHashMap<>());
        List<Question> picked = new ArrayList<>();
        int rightCount = 0;
        int wrongCount = 0;
        for (String id : practiceQuestions(str(json, "id"))) {
            String given = answers.get(id);
            if (given == null) {
                continue;
            }
            boolean isRight = given.equals(questions.get(id).answer);
            if (isRight) {
                rightCount++;
            } else {
                wrongCount++;
            }
            if (isRight == right) {
                picked.add(questions.get(id));
            }
        }
        JsonArray list = new JsonArray();
        for (Question question : BackendStandIn.page(picked, str(json, "pageindex"), str(json, "pagesize"), 20)) {
            JsonObject q = questionJson(question);
            q.addProperty("useranswer", answers.get(question.ID));
            list.add(q);
        }
        JsonObject answer = ok("获取成功", new com.google.gson.JsonPrimitive(list.size() == 0 ? "[]" : encode(list)));
        answer.addProperty("rightCount", rightCount);
        answer.addProperty("wrongCount", wrongCount);
        return answer;
    }

    /** newChapterExamList: the sub-chapters of json.id (top level for none), paged, with their question counts. */
    private JsonObject chapterList(JsonObject json) {
        String parent = str(json, "id");
        List<Chapter> children = new ArrayList<>();
        for (Chapter chapter : seed.chapters) {
            String p = chapter.parentId == null ? "" : chapter.parentId;
            if (p.equals(BackendStore.isEmpty(parent) || "0".equals(parent) ? "" : parent)) {
                children.add(chapter);
            }
        }
        JsonArray list = new JsonArray();
        for (Chapter chapter : BackendStandIn.page(children, str(json, "pageindex"), str(json, "pagesize"), 10)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", chapter.id);
            c.addProperty("name", chapter.name);
            c.addProperty("count", String.valueOf(practiceQuestions(chapter.id).size()));
            list.add(c);
        }
        return ok("获取成功", list);
    }

    // ------------------------------------------------------------------ wrong questions

    private void addWrong(String userName, String questionId, String where, String answer) {
        Wrong w = wrongs.computeIfAbsent(userName, k -> new LinkedHashMap<>())
                .computeIfAbsent(questionId, k -> new Wrong());
        w.questionId = questionId;
        w.counts++;
        w.lastTime = now();
        Map<String, String> from = new LinkedHashMap<>();
        from.put("pname", where);
        from.put("answer", answer);
        from.put("addtime", w.lastTime);
        w.from.add(from);
    }

    /** myErrorQuestionList: the user's wrong questions, 20 a page (PageIndex from 0), as JSON text. */
    private JsonObject wrongQuestions(JsonObject json) {
        String userName = str(json, "UserName");
        List<Wrong> list = new ArrayList<>(wrongs.getOrDefault(userName, new LinkedHashMap<>()).values());
        JsonArray out = new JsonArray();
        for (Wrong w : BackendStandIn.page(list, str(json, "PageIndex"), "", 20)) {
            Question q = questions.get(w.questionId);
            JsonObject o = new JsonObject();
            o.addProperty("id", q.ID);
            o.addProperty("questionid", q.ID);
            o.addProperty("title", q.title);
            o.addProperty("name", q.xk);
            o.addProperty("addtime", w.lastTime);
            o.addProperty("wrongcounts", String.valueOf(w.counts));
            out.add(o);
        }
        return ok("获取成功", new com.google.gson.JsonPrimitive(out.toString()));
    }

    /** errorPaperList: the papers the user built from wrong questions, as JSON text. */
    private JsonObject wrongPapers(JsonObject json) {
        String userName = str(json, "UserName");
        JsonArray out = new JsonArray();
        for (Paper paper : papers.values()) {
            if (paper.ID.startsWith("E") && paper.users.contains(userName)) {
                out.add(paperJson(paper, userName));
            }
        }
        return ok("获取成功", new com.google.gson.JsonPrimitive(out.toString()));
    }

    /** myErrorQuestionView: one wrong question of the user with its answer, its unit, how often and (data) where it was answered wrong. */
    private JsonObject wrongQuestionView(JsonObject json) {
        String userName = str(json, "UserName");
        Wrong w = wrongs.getOrDefault(userName, new LinkedHashMap<>()).get(str(json, "ID"));
        if (w == null) {
            return fail("错题不存在");
        }
        Question q = questions.get(w.questionId);
        JsonObject answer = ok("获取成功", new com.google.gson.JsonPrimitive(gson.toJson(w.from)));
        answer.addProperty("QID", q.ID);
        answer.addProperty("Title", q.title);
        answer.addProperty("Answer", q.answer);
        answer.addProperty("ExplainInfo", q.explaininfo);
        answer.addProperty("Options", q.options);
        answer.addProperty("Xk", q.xk);
        answer.addProperty("Kslx", q.kslx);
        answer.addProperty("Dy", unitOf(q.ID) == null ? "" : unitOf(q.ID).name);
        answer.addProperty("WrongCounts", w.counts);
        return answer;
    }

    /**
     * getExamType: among the user's wrong questions, with how many each: the 考试类型 (ISExamType ""),
     * the 学科 of the 考试类型 CID ("xk") or the units (chapters) of the 学科 CID ("dy"), as JSON text.
     */
    private JsonObject wrongExamTypes(JsonObject json) {
        String userName = str(json, "UserName");
        String level = str(json, "ISExamType");
        String cid = str(json, "CID");
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Wrong w : wrongs.getOrDefault(userName, new LinkedHashMap<>()).values()) {
            Question q = questions.get(w.questionId);
            Chapter unit = unitOf(q.ID);
            String key = "xk".equals(level) ? q.xk : "dy".equals(level) ? (unit == null ? null : unit.id) : q.kslx;
            String within = "xk".equals(level) ? q.kslx : "dy".equals(level) ? q.xk : cid;
            if (key == null || !cid.equals(within)) {
                continue;
            }
            names.put(key, "dy".equals(level) ? unit.name : key);
            counts.merge(key, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", e.getKey());
            o.addProperty("value", names.get(e.getKey()));
            o.addProperty("count", String.valueOf(e.getValue()));
            out.add(o);
        }
        return ok("获取成功", new com.google.gson.JsonPrimitive(out.toString()));
    }

    /** The chapter (unit) a question is listed under, or null. */
    private Chapter unitOf(String questionId) {
        for (Chapter chapter : seed.chapters) {
            if (chapter.questions.contains(questionId)) {
                return chapter;
            }
        }
        return null;
    }

    /** myErrorQuestionCreatPaper: a paper of up to Counts of the user's wrong questions (of Kslx / CID / the units IDS if given); Name comes URL-encoded. */
    private JsonObject createWrongPaper(JsonObject json) {
        String userName = str(json, "UserName");
        String name;
        try {
            name = java.net.URLDecoder.decode(str(json, "Name"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (BackendStore.isEmpty(name)) {
            return fail("请输入试卷名称");
        }
        int counts = parseInt(str(json, "Counts"), 0);
        Paper paper = new Paper();
        paper.ID = "E" + nextPaperId++;
        paper.name = name;
        paper.useType = "2";
        paper.scoreShowFlag = "Y";
        paper.answerShowFlag = "Y";
        paper.lookBackFlag = "Y";
        paper.addTime = now();
        paper.users.add(userName);
        for (Wrong w : wrongs.getOrDefault(userName, new LinkedHashMap<>()).values()) {
            Question q = questions.get(w.questionId);
            if (paper.questions.size() >= counts) {
                break;
            }
            if (!BackendStore.isEmpty(str(json, "Kslx")) && !str(json, "Kslx").equals(q.kslx)) {
                continue;
            }
            if (!BackendStore.isEmpty(str(json, "CID")) && !str(json, "CID").equals(q.xk)) {
                continue;
            }
            Chapter unit = unitOf(q.ID);
            if (!BackendStore.isEmpty(str(json, "IDS")) && (unit == null || !java.util.Arrays.asList(str(json, "IDS").split(",")).contains(unit.id))) {
                continue;
            }
            paper.questions.add(q.ID);
        }
        if (paper.questions.isEmpty()) {
            return fail("没有可组卷的错题");
        }
        paper.totalScore = String.valueOf(paper.questions.size());
        papers.put(paper.ID, paper);
        return ok("组卷成功", null);
    }

    // ------------------------------------------------------------------ unbought practice course

    /** practicecourse / examcourse: the practice course's goods page. */
    private JsonObject practiceCourse(String courseId) {
        for (PracticeCourse c : seed.practiceCourses) {
            if (c.courseId.equals(courseId)) {
                JsonObject data = new JsonObject();
                data.addProperty("ID", c.courseId);
                data.addProperty("name", c.name);
                data.addProperty("description", c.description);
                data.addProperty("price", c.price);
                data.addProperty("sellPrice", c.sellPrice);
                data.addProperty("hasPermissions", "N");
                data.add("courses", new JsonArray());
                data.add("coupons", new JsonArray());
                return ok("获取成功", data);
            }
        }
        return fail("课程不存在");
    }

    // ------------------------------------------------------------------ helpers

    private int attemptsLeft(Paper paper, String userName) {
        int available = parseInt(paper.availableCounts, Integer.MAX_VALUE);
        return available == Integer.MAX_VALUE ? available : available - attempts(userName, paper.ID);
    }

    private int attempts(String userName, String paperId) {
        return submissions.getOrDefault(userName, new LinkedHashMap<>()).getOrDefault(paperId, new ArrayList<>()).size();
    }

    public Submission lastSubmission(String userName, String paperId) {
        List<Submission> list = submissions.getOrDefault(userName, new LinkedHashMap<>()).get(paperId);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private JsonObject paperJson(Paper paper, String userName) {
        JsonObject p = new JsonObject();
        p.addProperty("ID", paper.ID);
        p.addProperty("name", paper.name);
        p.addProperty("type", paper.type);
        p.addProperty("useType", paper.useType);
        p.addProperty("answerMinutes", paper.answerMinutes);
        p.addProperty("totalQuestion", String.valueOf(paper.questions.size()));
        p.addProperty("totalScore", paper.totalScore);
        p.addProperty("validityDate", paper.validityDate);
        p.addProperty("scoreShowFlag", paper.scoreShowFlag);
        p.addProperty("answerShowFlag", paper.answerShowFlag);
        p.addProperty("lookBackFlag", paper.lookBackFlag);
        p.addProperty("addTime", paper.addTime);
        int used = attempts(userName, paper.ID);
        p.addProperty("answeredCounts", String.valueOf(used));
        if (paper.availableCounts != null) {
            p.addProperty("totalUseCounts", paper.availableCounts);
            p.addProperty("availableCounts", String.valueOf(Math.max(0, parseInt(paper.availableCounts, 0) - used)));
        }
        int best = -1;
        for (Submission s : submissions.getOrDefault(userName, new LinkedHashMap<>()).getOrDefault(paper.ID, new ArrayList<>())) {
            best = Math.max(best, s.mark);
        }
        if (best >= 0) {
            p.addProperty("highestScore", String.valueOf(best));
        }
        return p;
    }

    private static JsonObject questionJson(Question q) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", q.ID);
        o.addProperty("type", q.type);
        o.addProperty("typeName", q.typeName);
        o.addProperty("title", q.title);
        o.addProperty("options", q.options);
        o.addProperty("answer", q.answer);
        o.addProperty("explaininfo", q.explaininfo);
        o.addProperty("parentid", "0");
        return o;
    }

    /** Questions travel as a Base64-encoded JSON array (the app's Utils.decryptQuestions reads it). */
    private static String encode(JsonElement list) {
        return Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
