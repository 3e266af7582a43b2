// Part of the stand-in for the app's server: the class-service area: a class activity's
// detail (units, points, papers, attachments) and a point of it, the review plans, the monthly
// reports with their ranking chart, micro-point catalog and points, seeded from
// stubs/backend/class.json. Records carry their users in "users" (not sent to the app).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.BackendStore.User;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.SchoolArea.text;

public class ClassArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        /** Class activities by "activityID": className, description, publishTime and the four row groups (rows' finishedFlag "0" or "1"). */
        List<JsonObject> details = new ArrayList<>();
        /** Review plans by "ID": classID, beginTime, endTime, course, paper. */
        List<JsonObject> plans = new ArrayList<>();
        /** Monthly reports by "ID": comment, flags, course, paper, "ranking" (by smallClassID) and "micro" (catalog). */
        List<JsonObject> reports = new ArrayList<>();
    }

    private static final Pattern DETAIL = Pattern.compile("teach/priv/member/activity/([^/]+)/detail");
    private static final Pattern POINT = Pattern.compile("teach/priv/member/activity/([^/]+)/exampoint/([^/]+)/detail");
    private static final Pattern PLAN = Pattern.compile("teach/priv/member/activity/plan/([^/]+)/detail");
    private static final Pattern REPORT = Pattern.compile("teach/priv/member/activity/report/([^/]+)/detail");
    private static final Pattern MICRO_CATALOG = Pattern.compile("teach/priv/member/[^/]+/course/micropointdirectory");
    private static final Pattern REPORT_POINT = Pattern.compile("teach/priv/member/courseResource/([^/]+)");

    private final BackendStore store;
    private final Seed seed;

    ClassArea(BackendStore store, Seed seed) {
        this.store = store;
        this.seed = seed;
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        Matcher plan = PLAN.matcher(call.path), report = REPORT.matcher(call.path), detail = DETAIL.matcher(call.path);
        Matcher point = POINT.matcher(call.path), reportPoint = REPORT_POINT.matcher(call.path);
        boolean ranking = "teach/priv/member/activity/report/ranking".equals(call.path);
        boolean micro = MICRO_CATALOG.matcher(call.path).matches() && !call.param("reportID").isEmpty();
        if (!plan.matches() && !report.matches() && !ranking && !detail.matches() && !point.matches() && !micro && !reportPoint.matches()) {
            return null;
        }
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        if (plan.matches()) {
            return plan(plan.group(1), user);
        }
        if (report.matches()) {
            return report(report.group(1), user);
        }
        if (ranking) {
            return ranking(call, user);
        }
        if (detail.matches()) {
            return detail(call, detail.group(1), user);
        }
        if (point.matches()) {
            return activityPoint(point.group(1), point.group(2), user);
        }
        return micro ? microCatalog(call.param("reportID"), user) : reportPoint(reportPoint.group(1), user);
    }

    /** The record with this id (under the given name) that the user may see, or null. */
    private static JsonObject find(List<JsonObject> records, String name, String id, User user) {
        for (JsonObject record : records) {
            if (id.equals(text(record, name)) && record.getAsJsonArray("users").contains(new JsonPrimitive(user.userName))) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject without(JsonObject record, String... names) {
        JsonObject copy = record.deepCopy();
        copy.remove("users");
        for (String name : names) {
            copy.remove(name);
        }
        return copy;
    }

    /** GET activity/{activityID}/detail?classID=: the class's rows, grouped as the detail screen reads them. */
    private JsonObject detail(BackendStandIn.Call call, String activityID, User user) {
        JsonObject detail = find(seed.details, "activityID", activityID, user);
        if (detail == null || !call.param("classID").equals(text(detail, "classID"))) {
            return fail("班级不存在");
        }
        return ok("", without(detail));
    }

    /** GET activity/{activityID}/exampoint/{examPointID}/detail: a point row of the class. */
    private JsonObject activityPoint(String activityID, String pointID, User user) {
        JsonObject detail = find(seed.details, "activityID", activityID, user);
        if (detail != null) {
            for (com.google.gson.JsonElement point : detail.getAsJsonArray("examPoint")) {
                if (pointID.equals(text(point.getAsJsonObject(), "id"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("ID", pointID);
                    data.addProperty("name", text(point.getAsJsonObject(), "name"));
                    data.addProperty("content", text(point.getAsJsonObject(), "content"));
                    return ok("", data);
                }
            }
        }
        return fail("考点不存在");
    }

    /** GET activity/plan/{planID}/detail: the plan, its courses and papers; the greeting names the caller. */
    private JsonObject plan(String planID, User user) {
        JsonObject plan = find(seed.plans, "ID", planID, user);
        if (plan == null) {
            return fail("复习计划不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("classID", text(plan, "classID"));
        info.addProperty("beginTime", text(plan, "beginTime"));
        info.addProperty("endTime", text(plan, "endTime"));
        info.addProperty("userName", user.userName);
        JsonObject data = new JsonObject();
        data.add("planInfo", info);
        data.add("course", plan.get("course"));
        data.add("paper", plan.get("paper"));
        return ok("", data);
    }

    /** GET activity/report/{reportID}/detail: the report with the caller's name. */
    private JsonObject report(String reportID, User user) {
        JsonObject report = find(seed.reports, "ID", reportID, user);
        if (report == null) {
            return fail("报告不存在");
        }
        JsonObject data = without(report, "ID", "ranking", "micro", "smallClassID");
        data.addProperty("userName", user.userName);
        return ok("", data);
    }

    /** GET activity/report/ranking?smallClassID=&reportID=: the points of the report's ranking chart. */
    private JsonObject ranking(BackendStandIn.Call call, User user) {
        JsonObject report = find(seed.reports, "ID", call.param("reportID"), user);
        if (report == null || !call.param("smallClassID").equals(text(report, "smallClassID"))) {
            return ok("", new JsonArray());
        }
        return ok("", report.get("ranking"));
    }

    /** GET {examtype}/course/micropointdirectory?reportID=: the report's micro-point catalog. */
    private JsonObject microCatalog(String reportID, User user) {
        JsonObject report = find(seed.reports, "ID", reportID, user);
        return ok("", report == null ? new JsonArray() : report.get("micro"));
    }

    /** GET courseResource/{pointID}: a point of a report's micro catalog. */
    private JsonObject reportPoint(String pointID, User user) {
        for (JsonObject report : seed.reports) {
            if (!report.getAsJsonArray("users").contains(new JsonPrimitive(user.userName))) {
                continue;
            }
            for (com.google.gson.JsonElement dir : report.getAsJsonArray("micro")) {
                for (com.google.gson.JsonElement unit : dir.getAsJsonObject().getAsJsonArray("units")) {
                    for (com.google.gson.JsonElement point : unit.getAsJsonObject().getAsJsonArray("units")) {
                        if (pointID.equals(text(point.getAsJsonObject(), "ID"))) {
                            return ok("", point);
                        }
                    }
                }
            }
        }
        return fail("考点不存在");
    }
}
