// Part of the stand-in for the app's server: the "my learning", shop-tab and "me" area (course tree,
// last study record, exam-point courses, study plans, balance, password change, class
// activities, make-up classes), seeded from stubs/backend/school.json.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.BackendStore.User;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class SchoolArea implements BackendStandIn.Area {

    /** The seed file's shape. Records carry the owner in "user" (not sent to the app). */
    static class Seed {
        Map<String, JsonObject> lastRecords = new LinkedHashMap<>();
        List<JsonObject> myCourses = new ArrayList<>();
        /** Exam-point courses, by "examType", for the users in "owners". */
        List<JsonObject> examPoints = new ArrayList<>();
        List<JsonObject> learnRates = new ArrayList<>();
        /** Make-up class orders; statusCode "" not applied, "0" under review, "1" passed, "2" refused. */
        List<JsonObject> relearn = new ArrayList<>();
        /** Class-activity categories (itemName, itemKey); key "3" is the period-exam tab. */
        List<JsonObject> classifies = new ArrayList<>();
        /** Class activities, by "user" and category "itemKey"; org classes carry orgFlag "1"; status "new", "unfinished" or "finished" as the class lists read it. */
        List<JsonObject> activities = new ArrayList<>();
    }

    private static final Pattern EXAM_POINT = Pattern.compile("teach/priv/member/([^/]+)/course/exampointedition");
    private static final Pattern END_TIME = Pattern.compile("teach/priv/member/courseschedule/([^/]+)/endtime");

    private final BackendStore store;
    /** Holds each user's wallet, whose balance this area also answers. */
    private final ShopArea shop;
    /** Study plans; the owner in "user". */
    public final List<JsonObject> learnRates;
    private final Seed seed;
    /** Transcript pictures received, by "classID/orderID". */
    public final Map<String, String> pictures = new LinkedHashMap<>();

    SchoolArea(BackendStore store, Seed seed, ShopArea shop) {
        this.store = store;
        this.seed = seed;
        this.shop = shop;
        this.learnRates = seed.learnRates;
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String path = call.path;
        switch (path) {
            case "teach/priv/member/account/balance":
                return withUser(call, user -> ok("", new com.google.gson.JsonPrimitive(shop.wallet(user.userName).balance)));
            case "teach/priv/member/password/modify":
                return withUser(call, user -> modifyPassword(call, user));
            case "teach/priv/member/mycourse/tree":
                return withUser(call, user -> ok("", mine(seed.myCourses, user)));
            case "teach/priv/member/mycourse":
                return withUser(call, user -> ok("", myCourses(user)));
            case "teach/priv/member/mycourse/last":
                return withUser(call, user -> ok("", seed.lastRecords.get(user.userName)));
            case "teach/priv/member/courseschedule":
                return withUser(call, user -> ok("", mine(learnRates, user)));
            case "teach/priv/relearn/classlist":
                return withUser(call, user -> relearnList(call, user));
            case "teach/priv/relearn/apply":
                return withUser(call, user -> relearnApply(call, user));
            case "teach/priv/member/activity/classify":
                return withUser(call, user -> ok("", mine(seed.classifies, null)));
            case "teach/priv/member/activity/list":
                return withUser(call, user -> activities(call, user, call.param("itemKey"), null));
            case "teach/priv/member/activity":
                return withUser(call, user -> activities(call, user, null, "1"));
            default:
                break;
        }
        Matcher m;
        if ((m = EXAM_POINT.matcher(path)).matches()) {
            String examType = m.group(1);
            return withUser(call, user -> examPoints(examType, user));
        }
        if ((m = END_TIME.matcher(path)).matches()) {
            String courseId = m.group(1);
            return withUser(call, user -> endTime(call, user, courseId));
        }
        return null;
    }

    private interface UserCall {
        JsonObject answer(User user);
    }

    private JsonObject withUser(BackendStandIn.Call call, UserCall answer) {
        User user = store.userForToken(call.token);
        return user == null ? loginout() : ProtocolArea.signs(store, user.userName, answer.answer(user));
    }

    private JsonObject modifyPassword(BackendStandIn.Call call, User user) {
        String password = BackendStandIn.decryptPassword(call.param("newPassword"));
        if (password == null || password.isEmpty()) {
            return fail("请输入新密码");
        }
        user.password = password;
        return ok("密码修改成功", null);
    }

    private JsonObject examPoints(String examType, User user) {
        JsonArray list = new JsonArray();
        for (JsonObject point : seed.examPoints) {
            if (examType.equals(text(point, "examType")) && point.getAsJsonArray("owners").contains(new com.google.gson.JsonPrimitive(user.userName))) {
                list.add(strip(point));
            }
        }
        return ok("", list);
    }

    /** The user's plan of a course (and class) gets the end date sent; plan and remaining days follow from it. */
    private JsonObject endTime(BackendStandIn.Call call, User user, String courseId) {
        for (JsonObject plan : learnRates) {
            if (user.userName.equals(text(plan, "user")) && courseId.equals(text(plan, "courseID"))
                    && call.param("classID").equals(text(plan, "classID"))) {
                java.time.LocalDate start = java.time.LocalDate.parse(text(plan, "startTime").split(" ")[0]);
                java.time.LocalDate end;
                try {
                    end = java.time.LocalDate.parse(call.param("endTime"));
                } catch (java.time.format.DateTimeParseException e) {
                    return fail("结束日期格式不正确");
                }
                if (!end.isAfter(start)) {
                    return fail("结束日期须晚于开始日期");
                }
                long planDays = java.time.temporal.ChronoUnit.DAYS.between(start, end);
                plan.addProperty("endTime", end + " 00:00:00");
                plan.addProperty("planDays", String.valueOf(planDays));
                plan.addProperty("remainingDays", String.valueOf(Math.max(0, planDays - Long.parseLong(text(plan, "studyDays")))));
                JsonObject data = new JsonObject();
                data.addProperty("endTime", text(plan, "endTime"));
                data.addProperty("planDays", planDays);
                data.addProperty("studyDays", Integer.parseInt(text(plan, "studyDays")));
                data.addProperty("remainingDays", Integer.parseInt(text(plan, "remainingDays")));
                return ok("设置成功", data);
            }
        }
        return fail("未找到该课程的学习计划");
    }

    /** The courses of the user's tree, one row each; a class's courses carry its name. */
    private JsonArray myCourses(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : mine(seed.myCourses, user)) {
            JsonObject record = element.getAsJsonObject();
            if (!record.has("course")) {
                list.add(record);
                continue;
            }
            for (JsonElement course : record.getAsJsonArray("course")) {
                JsonObject row = course.getAsJsonObject().deepCopy();
                row.addProperty("className", text(record, "className"));
                list.add(row);
            }
        }
        return list;
    }

    /** Adds a course (or class) record, owner in "user", to the "my learning" tree by an activation code. */
    void addToTree(JsonObject record) {
        seed.myCourses.add(record);
    }

    /** One page of the user's activities of a category, or of their organisation classes. */
    private JsonObject activities(BackendStandIn.Call call, User user, String itemKey, String orgFlag) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : seed.activities) {
            if (user.userName.equals(text(activity, "user"))
                    && (itemKey == null || itemKey.equals(text(activity, "itemKey")))
                    && (orgFlag == null || orgFlag.equals(text(activity, "orgFlag")))) {
                found.add(activity);
            }
        }
        JsonObject answer = ok("", page(found, call));
        answer.addProperty("total", found.size());
        return answer;
    }

    private JsonObject relearnList(BackendStandIn.Call call, User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : seed.relearn) {
            if (user.userName.equals(text(order, "user"))) {
                found.add(order);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("classlist", page(found, call));
        return ok("", data);
    }

    private JsonObject relearnApply(BackendStandIn.Call call, User user) {
        if (call.param("pictureInfo").isEmpty()) {
            return fail("请上传成绩单");
        }
        for (JsonObject order : seed.relearn) {
            if (user.userName.equals(text(order, "user")) && call.param("classID").equals(text(order, "classID"))
                    && call.param("orderID").equals(text(order, "orderID"))) {
                if ("0".equals(text(order, "statusCode")) || "1".equals(text(order, "statusCode"))) {
                    return fail("该班级已提交申请");
                }
                order.addProperty("statusCode", "0");
                order.addProperty("description", "");
                pictures.put(call.param("classID") + "/" + call.param("orderID"), call.param("pictureInfo"));
                return ok("提交成功", null);
            }
        }
        return fail("未找到该订单");
    }

    /** The records of this user (all records for null), without the owner field. */
    private static JsonArray mine(List<JsonObject> records, User user) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            if (user == null || user.userName.equals(text(record, "user"))) {
                list.add(strip(record));
            }
        }
        return list;
    }

    /** The page that pageIndex (from 0) and pageSize ask for. */
    private static JsonArray page(List<JsonObject> records, BackendStandIn.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject record : BackendStandIn.page(records, call.param("pageIndex"), call.param("pageSize"), 10)) {
            list.add(strip(record));
        }
        return list;
    }

    private static JsonObject strip(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("user");
        copy.remove("owners");
        return copy;
    }

    static String text(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
