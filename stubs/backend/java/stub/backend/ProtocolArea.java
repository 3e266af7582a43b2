// Part of the stand-in for the app's server: the member protocols of classes (list, detail, signing
// with an address chosen in ShopArea's province/city/district tree), seeded from
// stubs/backend/protocol.json. The protocols live in BackendStore.protocols, so the rows other areas
// answer for a class take their isSigned from them (signs).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendStore.User;
import stub.backend.ShopArea.District;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.ShopArea.findDistrict;

public class ProtocolArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<Protocol> protocols = new ArrayList<>();
    }

    /** A user's protocol for a class; the signer's fields are filled when it is signed. */
    public static class Protocol {
        public String user, protocolName, protocolContent, className, addTime, isSigned;
        public int protocolID, classID;
        public String realName, sex, IDCardNo, mobile, address, province, city, district, signedDate;
    }

    private static final String PATH = "teach/priv/member/memberprotocol";
    private static final String TO_SIGN_HINT = "当前班级您尚未签署协议，请到我的协议页面进行签署！";

    private final BackendStore store;
    /** The province/city/district tree (ShopArea serves it) the address keys are looked up in. */
    private final List<District> districts;

    ProtocolArea(BackendStore store, Seed seed, List<District> districts) {
        this.store = store;
        store.protocols.addAll(seed.protocols);
        this.districts = districts;
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        if (!call.path.equals(PATH) && !call.path.startsWith(PATH + "/")) {
            return null;
        }
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        if (call.path.equals(PATH)) {
            return list(call, user);
        }
        Protocol protocol = find(store, user.userName, call.path.substring(PATH.length() + 1));
        if (protocol == null) {
            return fail("协议不存在");
        }
        return "POST".equals(call.method) ? sign(call, protocol) : detail(protocol, user);
    }

    /** GET teach/priv/member/memberprotocol?pageIndex=&pageSize=: one page (from 0) of the user's protocols. */
    private JsonObject list(BackendStandIn.Call call, User user) {
        List<Protocol> mine = new ArrayList<>();
        for (Protocol p : store.protocols) {
            if (p.user.equals(user.userName)) {
                mine.add(p);
            }
        }
        JsonArray data = new JsonArray();
        for (Protocol p : BackendStandIn.page(mine, call.param("pageIndex"), call.param("pageSize"), 10)) {
            JsonObject item = new JsonObject();
            item.addProperty("userName", p.user);
            item.addProperty("realName", p.realName);
            item.addProperty("protocolID", p.protocolID);
            item.addProperty("protocolName", p.protocolName);
            item.addProperty("classID", p.classID);
            item.addProperty("className", p.className);
            item.addProperty("isSigned", p.isSigned);
            item.addProperty("isSignedName", "Y".equals(p.isSigned) ? "已签署" : "未签署");
            item.addProperty("isDeleted", "N");
            item.addProperty("signedDate", p.signedDate);
            item.addProperty("addTime", p.addTime);
            data.add(item);
        }
        return ok("", data);
    }

    /** GET teach/priv/member/memberprotocol/{classID}: the text and, once signed, what the signer gave (else the account's name and mobile). */
    private JsonObject detail(Protocol p, User user) {
        boolean signed = "Y".equals(p.isSigned);
        JsonObject data = new JsonObject();
        data.addProperty("protocolName", p.protocolName);
        data.addProperty("protocolContent", p.protocolContent);
        data.addProperty("userName", user.userName);
        data.addProperty("realName", signed ? p.realName : user.realName);
        data.addProperty("mobile", signed ? p.mobile : user.mobile);
        data.addProperty("sex", p.sex);
        data.addProperty("IDCardNo", p.IDCardNo);
        data.addProperty("address", p.address);
        data.addProperty("signedDate", p.signedDate);
        District province = findDistrict(districts, p.province);
        District city = province == null ? null : findDistrict(province.city, p.city);
        District district = city == null ? null : findDistrict(city.district, p.district);
        data.addProperty("provinceName", province == null ? null : province.value);
        data.addProperty("cityName", city == null ? null : city.value);
        data.addProperty("districtName", district == null ? null : district.value);
        return ok("", data);
    }

    /** POST teach/priv/member/memberprotocol/{classID}: signs with the signer's fields and a district of the tree. */
    private JsonObject sign(BackendStandIn.Call call, Protocol p) {
        if ("Y".equals(p.isSigned)) {
            return fail("该协议已签署");
        }
        for (String field : new String[]{"realName", "sex", "IDCardNo", "address", "mobile", "signedDate"}) {
            if (call.param(field).trim().isEmpty()) {
                return fail("请填写完整的签署信息");
            }
        }
        District province = findDistrict(districts, call.param("province"));
        District city = province == null ? null : findDistrict(province.city, call.param("city"));
        if (city == null || findDistrict(city.district, call.param("district")) == null) {
            return fail("请选择所在省市区");
        }
        p.realName = call.param("realName");
        p.sex = call.param("sex");
        p.IDCardNo = call.param("IDCardNo");
        p.address = call.param("address");
        p.mobile = call.param("mobile");
        p.province = call.param("province");
        p.city = call.param("city");
        p.district = call.param("district");
        p.signedDate = call.param("signedDate");
        p.isSigned = "Y";
        return ok("签署成功", null);
    }

    private static Protocol find(BackendStore store, String userName, String classID) {
        for (Protocol p : store.protocols) {
            if (p.user.equals(userName) && String.valueOf(p.classID).equals(classID)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The answer of another area with the user's protocol state put into every row for a class that
     * has one: isSigned "Y" once signed, else "N" with the hint that leads to the protocol list.
     */
    static JsonObject signs(BackendStore store, String userName, JsonObject answer) {
        mark(store, userName, answer);
        return answer;
    }

    private static void mark(BackendStore store, String userName, JsonElement element) {
        if (element == null || userName == null) {
            return;
        }
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                mark(store, userName, e);
            }
        } else if (element.isJsonObject()) {
            JsonObject row = element.getAsJsonObject();
            JsonElement classID = row.get("classID");
            Protocol p = classID == null || !classID.isJsonPrimitive() ? null : find(store, userName, classID.getAsString());
            if (p != null) {
                row.addProperty("isSigned", p.isSigned);
                row.addProperty("toSignHint", "Y".equals(p.isSigned) ? "" : TO_SIGN_HINT);
            }
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                mark(store, userName, e.getValue());
            }
        }
    }
}
