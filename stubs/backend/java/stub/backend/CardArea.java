// Part of the stand-in for the app's server: the cards area: the user's cards and coupons
// (mycardservicelist), a coupon batch's goods (discountcopon/{batchid}/detail), activation codes
// (activate/check/{cardNo}, activate/{cardNo}: the course joins the school tab's tree), the classes an
// order can be upgraded to (order/cangoupclass) and the study materials of an exam type
// (member/{examtype}/data) with their files (priv/member/{examtype}/data/download/{id}), seeded
// from stubs/backend/card.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class CardArea implements BackendStandIn.Area {

    static class Seed {
        List<Card> cards = new ArrayList<>();
        List<Batch> batches = new ArrayList<>();
        List<GoUp> goUps = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        List<Code> codes = new ArrayList<>();
    }

    /**
     * An activation code for a course (resourceType "0") or class ("1"); courseType is the course
     * type number, courseTypeName its label; expired codes can no longer be activated; activatedBy
     * is the user name once used (null before).
     */
    public static class Code {
        public String cardNo, examType, examTypeName, resourceType, courseType, courseTypeName, resourceName;
        public String sellPrice, logoFile, courseID, classID, activatedBy;
        public boolean expired;
    }

    /** A card or coupon of one user (owner); the other fields are ActivateCardBean's. */
    public static class Card {
        public String owner;
        public String ID, batchID, useStatus, money, cardNo, addTime, bookName, faceValue, ruleType;
        public String isOverCard, fullValueDesc, discount, validitiyStart, validitiyEnd;
        public int cardType, type;
    }

    /** A coupon batch and the goods it can be used for. */
    public static class Batch {
        public String ID;
        public List<Product> products = new ArrayList<>();
    }

    public static class Product {
        public int ID;
        public String goodsType, name, sellPrice, logoFile;
        public int isSynchronize;
    }

    /** A class that an order for product fromProductID (of type fromProductType) can go up to. */
    public static class GoUp {
        public String fromProductID, fromProductType;
        public int ID;
        public String goodsType, name, typeName, logoFile, sellPrice;
    }

    /** A downloadable study material of one exam type. */
    public static class Material {
        public String examType, ID, name, downloadTimes, fileSize, suffix;
    }

    private static final Pattern MY_CARDS = Pattern.compile("teach/priv/member/discountcopon/mycardservicelist/v2");
    private static final Pattern COUPON_DETAIL = Pattern.compile("teach/priv/member/discountcopon/([^/]+)/detail");
    private static final Pattern GOUP = Pattern.compile("teach/priv/member/([^/]+)/order/cangoupclass");
    private static final Pattern CHECK_CODE = Pattern.compile("teach/priv/member/activate/check/([^/]+)");
    private static final Pattern ACTIVATE_CODE = Pattern.compile("teach/priv/member/activate/([^/]+)");
    private static final Pattern MATERIALS = Pattern.compile("teach/member/([^/]+)/data");
    private static final Pattern MATERIAL_FILE = Pattern.compile("teach/priv/member/([^/]+)/data/download/([^/]+)");

    private final BackendStore store;
    final Seed seed;
    private final SchoolArea school;
    private final Gson gson = new Gson();

    CardArea(BackendStore store, Seed seed, SchoolArea school) {
        this.store = store;
        this.seed = seed;
        this.school = school;
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        Matcher m;
        if (MY_CARDS.matcher(call.path).matches()) {
            return myCards(call);
        }
        if ((m = COUPON_DETAIL.matcher(call.path)).matches()) {
            return couponDetail(call, m.group(1));
        }
        if ((m = GOUP.matcher(call.path)).matches()) {
            return goUpClasses(call, m.group(1));
        }
        if ((m = CHECK_CODE.matcher(call.path)).matches()) {
            return checkCode(call, m.group(1));
        }
        if ((m = ACTIVATE_CODE.matcher(call.path)).matches()) {
            return activateCode(call, m.group(1));
        }
        if ((m = MATERIALS.matcher(call.path)).matches()) {
            return materials(call, m.group(1));
        }
        return null;
    }

    private String userName(BackendStandIn.Call call) {
        BackendStore.User user = store.userForToken(call.token);
        return user == null ? null : user.userName;
    }

    /** Zero-based page pageIndex of pageSize items (10 when not a number). */
    private static <T> List<T> page(List<T> all, BackendStandIn.Call call) {
        return BackendStandIn.page(all, call.param("pageIndex"), call.param("pageSize"), 10);
    }

    /** GET teach/priv/member/discountcopon/mycardservicelist/v2: the caller's cards, paged. */
    private JsonObject myCards(BackendStandIn.Call call) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        List<Card> mine = new ArrayList<>();
        for (Card card : seed.cards) {
            if (user.equals(card.owner)) {
                mine.add(card);
            }
        }
        JsonArray data = new JsonArray();
        for (Card card : page(mine, call)) {
            JsonObject item = gson.toJsonTree(card).getAsJsonObject();
            item.remove("owner");
            data.add(item);
        }
        return ok("成功", data);
    }

    /** GET teach/priv/member/discountcopon/{batchid}/detail: the goods of the batch. */
    private JsonObject couponDetail(BackendStandIn.Call call, String batchId) {
        if (userName(call) == null) {
            return loginout();
        }
        for (Batch batch : seed.batches) {
            if (batch.ID.equals(batchId)) {
                JsonObject data = new JsonObject();
                data.add("products", gson.toJsonTree(batch.products));
                return ok("成功", data);
            }
        }
        return fail("优惠券不存在");
    }

    /** The activation codes, for tests that read what was activated. */
    public List<Code> codes() {
        return seed.codes;
    }

    /** The code, or null when unknown. */
    private Code code(String cardNo) {
        for (Code code : seed.codes) {
            if (code.cardNo.equals(cardNo)) {
                return code;
            }
        }
        return null;
    }

    /** The server's message for a code that is unknown, used or past its time. */
    private static JsonObject refused(Code code) {
        return fail(code == null ? "激活码不存在" : code.activatedBy != null ? "该激活码已被使用" : "已过可激活时间");
    }

    /** GET teach/priv/member/activate/check/{cardNo}: what the code activates and whether it still can. */
    private JsonObject checkCode(BackendStandIn.Call call, String cardNo) {
        if (userName(call) == null) {
            return loginout();
        }
        Code code = code(cardNo);
        if (code == null || code.activatedBy != null) {
            return refused(code);
        }
        JsonObject item = new JsonObject();
        item.addProperty("activateStaus", code.expired ? "0" : "1");
        item.addProperty("activateType", code.expired ? "已过可激活时间" : "未激活");
        item.addProperty("resourceType", code.resourceType);
        item.addProperty("courseType", code.courseTypeName);
        item.addProperty("resourceName", code.resourceName);
        item.addProperty("sellPrice", code.sellPrice);
        item.addProperty("logoFile", code.logoFile);
        JsonArray data = new JsonArray();
        data.add(item);
        return ok("成功", data);
    }

    /** GET teach/priv/member/activate/{cardNo}: uses the code; its course joins the caller's tree. */
    private JsonObject activateCode(BackendStandIn.Call call, String cardNo) {
        String user = userName(call);
        if (user == null) {
            return loginout();
        }
        Code code = code(cardNo);
        if (code == null || code.activatedBy != null || code.expired) {
            return refused(code);
        }
        code.activatedBy = user;
        JsonObject course = new JsonObject();
        course.addProperty("user", user);
        course.addProperty("classID", "0".equals(code.resourceType) ? "0" : code.classID);
        course.addProperty("courseID", code.courseID);
        course.addProperty("courseName", code.resourceName);
        course.addProperty("courseType", code.courseType);
        course.addProperty("isSigned", "Y");
        school.addToTree(course);
        JsonObject data = gson.toJsonTree(code).getAsJsonObject();
        for (String name : new String[]{"cardNo", "courseTypeName", "sellPrice", "logoFile", "activatedBy", "expired"}) {
            data.remove(name);
        }
        data.addProperty("courseName", code.resourceName);
        JsonObject answer = ok("激活成功", data);
        answer.addProperty("status", "1"); // the activation screen reads status "1" with this message
        return answer;
    }

    /** GET teach/priv/member/{username}/order/cangoupclass: classes the product can go up to. */
    private JsonObject goUpClasses(BackendStandIn.Call call, String pathUser) {
        String user = userName(call);
        if (user == null || !user.equals(pathUser)) {
            return loginout();
        }
        JsonArray data = new JsonArray();
        for (GoUp goUp : seed.goUps) {
            if (goUp.fromProductID.equals(call.param("productID"))
                    && (call.param("productType").isEmpty() || goUp.fromProductType.equals(call.param("productType")))) {
                JsonObject item = gson.toJsonTree(goUp).getAsJsonObject();
                item.remove("fromProductID");
                item.remove("fromProductType");
                data.add(item);
            }
        }
        return ok("成功", data);
    }

    /** The study materials of every exam type, with their download counts. */
    public List<Material> materials() {
        return seed.materials;
    }

    /** GET teach/member/{examtype}/data: the exam type's study materials, paged. */
    private JsonObject materials(BackendStandIn.Call call, String examType) {
        List<Material> found = new ArrayList<>();
        for (Material material : seed.materials) {
            if (material.examType.equals(examType)) {
                found.add(material);
            }
        }
        JsonArray data = new JsonArray();
        for (Material material : page(found, call)) {
            JsonObject item = gson.toJsonTree(material).getAsJsonObject();
            item.remove("examType");
            data.add(item);
        }
        return ok("成功", data);
    }

    /**
     * GET teach/priv/member/{examtype}/data/download/{id}?token=: a signed-in user's download of the
     * study material, which counts it; the file is named after the material.
     */
    @Override
    public String download(BackendStandIn.Call call) {
        Matcher m = MATERIAL_FILE.matcher(call.path);
        if (!m.matches() || userName(call) == null) {
            return null;
        }
        for (Material material : seed.materials) {
            if (material.examType.equals(m.group(1)) && material.ID.equals(m.group(2))) {
                material.downloadTimes = String.valueOf(Integer.parseInt(material.downloadTimes) + 1);
                return "data/" + material.ID + "." + material.suffix;
            }
        }
        return null;
    }
}
