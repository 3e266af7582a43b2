// Part of the stand-in for the app's server: the shop area (area O): order preview, coupons for a
// product, invite codes, order submission and payment requests, the user's orders (lists, cancel,
// class-upgrade check), the mailing address and the province/city/district tree, seeded from
// stubs/backend/shop.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class ShopArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<Goods> goods = new ArrayList<>();
        List<Wallet> wallets = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<InviteCode> inviteCodes = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<District> districts = new ArrayList<>();
    }

    public static class Goods {
        public String id, goodsType, type, name, price, typeName, examType, examTypeName, useDate, activity;
        public String protocolTitle, protocolContent;
        public boolean giftBook;
    }

    public static class Address {
        public String realname, mobile, provinceCode, cityCode, districtCode, address;
    }

    public static class Wallet {
        public String userName, giftCard = "0", balance = "0";
        public Address address;
    }

    public static class Coupon {
        public String id, owner, ruletype, facevalue, discount, fullvalue, validitiystart, validitiyend;
        public List<String> goodsTypes = new ArrayList<>();
        public int isovercard, type;
        public boolean used;
    }

    public static class InviteCode {
        public String code, discount;
        public List<String> goodsIds = new ArrayList<>();
        public boolean overinviteflag;
    }

    /** status: "00" paid (the code OrderUndoChildAdapter reads), "0" to pay. */
    public static class ChildOrder {
        public String id, name, orderamount, status, paiedtime;
    }

    public static class Order {
        /** state: "0" to pay, "1" paid, "2" cancelled. */
        public String orderID, orderNo, userName, productID, state, amount, orderTime, paiedtime;
        public String canGoUp = "N", isGoUp = "N", upgradeOf, paymentType, couponID, inviteCode, invoiceJson;
        /** What submitting took from the wallet, given back on cancelling. */
        public String giftCardUsed, balanceUsed;
        public List<ChildOrder> childOrders = new ArrayList<>();
    }

    public static class District {
        public String key, value;
        public List<District> city = new ArrayList<>();
        public List<District> district = new ArrayList<>();
    }

    private final BackendStore store;
    public final List<Goods> goods;
    public final List<Wallet> wallets;
    public final List<Coupon> coupons;
    public final List<InviteCode> inviteCodes;
    public final List<Order> orders;
    public final List<District> districts;
    private int nextOrder = 1;
    private final Gson gson = new Gson();

    public ShopArea(BackendStore store, Seed seed) {
        this.store = store;
        goods = seed.goods;
        wallets = seed.wallets;
        coupons = seed.coupons;
        inviteCodes = seed.inviteCodes;
        orders = seed.orders;
        districts = seed.districts;
        for (Goods g : goods) {
            store.images.add(logoPath(g));
        }
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String p = call.path;
        if (p.equals("teach/member/district/administrativedivision")) {
            return ok("", gson.toJsonTree(districts));
        }
        String[] s = p.split("/");
        if (p.startsWith("teach/priv/shop/")) {
            BackendStore.User user = store.userForToken(call.token);
            if (user == null) {
                return loginout();
            }
            if (p.equals("teach/priv/shop/memberaddress")) {
                return saveAddress(user, call);
            }
            if (s.length != 5) {
                return null;
            }
            switch (s[3]) {
                case "previeworder":
                    return preview(user, s[4], call);
                case "couponlist":
                    return couponList(user, s[4], call);
                case "codevalidate":
                    return codeValidate(s[4], call);
                case "submitorder":
                    return submit(user, s[4], call);
                case "payorder":
                    return pay(user, s[4], call);
                default:
                    return null;
            }
        }
        // teach/priv/member/{userName}/order/...
        if (p.startsWith("teach/priv/member/") && s.length >= 6 && "order".equals(s[4])) {
            BackendStore.User user = store.userForToken(call.token);
            if (user == null || !user.userName.equals(s[3])) {
                return loginout();
            }
            if (s.length == 7 && "cancel".equals(s[5])) {
                return cancel(user, s[6]);
            }
            if (s.length == 7 && "existunfinishgouporder".equals(s[6])) {
                return goUpCheck(user, s[5]);
            }
            if (s.length == 6 && ("unfinished".equals(s[5]) || "finished".equals(s[5]))) {
                return orderList(user, s[5], call);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ preview, coupons, code

    private JsonObject preview(BackendStore.User user, String id, BackendStandIn.Call call) {
        Goods g = findGoods(id);
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        Wallet wallet = wallet(user.userName);
        BigDecimal total = money(g.price);
        if ("Y".equals(call.param("isUpgrade"))) {
            Order old = findOrder(user.userName, call.param("orderID"));
            if (old == null || !"1".equals(old.state)) {
                return fail("原订单不存在");
            }
            total = positive(total.subtract(money(old.amount)));
        }
        BigDecimal balance = money(wallet.balance);
        JsonObject data = new JsonObject();
        data.addProperty("giftBook", g.giftBook);
        data.add("memberAddress", g.giftBook && wallet.address != null ? addressJson(wallet.address) : null);
        data.addProperty("classprotocoltitle", g.protocolTitle == null ? "" : g.protocolTitle);
        data.addProperty("classprotocolcontent", g.protocolContent == null ? "" : g.protocolContent);
        Coupon selected = usableCoupon(user.userName, call.param("couponID"), g, total);
        data.addProperty("selcouponid", selected == null ? "" : selected.id);
        data.addProperty("showinfo", g.activity == null ? "" : g.activity);
        data.addProperty("goodslogofile", "http://study.example/" + logoPath(g));
        data.addProperty("goodstypename", g.typeName);
        data.addProperty("isusecard", money(wallet.giftCard).signum() > 0 ? "Y" : "N");
        data.addProperty("isuseove", balance.signum() > 0 ? "0" : "1");
        data.addProperty("totalpayamount", plain(total));
        data.addProperty("currentcardove", plain(money(wallet.giftCard)));
        data.addProperty("totalove", plain(balance));
        data.addProperty("payamount", plain(positive(total.subtract(balance))));
        data.addProperty("invoiceContent", "培训费");
        JsonObject item = new JsonObject();
        item.addProperty("goodsID", g.id);
        item.addProperty("goodsName", g.name);
        item.addProperty("goodsPrice", plain(money(g.price)));
        if (g.activity != null) {
            JsonObject activity = new JsonObject();
            activity.addProperty("activityname", g.activity);
            item.add("activity", activity);
        }
        JsonArray goodsdata = new JsonArray();
        goodsdata.add(item);
        data.add("goodsdata", goodsdata);
        return ok("", data);
    }

    /** The user's unused coupons that apply to the product's type and whose threshold its price meets. */
    private JsonObject couponList(BackendStore.User user, String id, BackendStandIn.Call call) {
        Goods g = findGoods(id);
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        JsonArray list = new JsonArray();
        for (Coupon c : coupons) {
            if (usableCoupon(user.userName, c.id, g, money(g.price)) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("facevalue", c.facevalue);
                o.addProperty("ruletype", c.ruletype);
                o.addProperty("isovercard", c.isovercard);
                o.addProperty("fullvalue", c.fullvalue);
                o.addProperty("validitiystart", c.validitiystart);
                o.addProperty("validitiyend", c.validitiyend);
                o.addProperty("discount", c.discount);
                o.addProperty("type", c.type);
                o.addProperty("isSelect", 0);
                list.add(o);
            }
        }
        return ok("", list);
    }

    private JsonObject codeValidate(String code, BackendStandIn.Call call) {
        InviteCode invite = findCode(code, call.param("goodsIDs"));
        JsonObject data = new JsonObject();
        data.addProperty("_Status", invite == null ? 0 : 1);
        data.addProperty("_Message", invite == null ? "该邀请码无效" : "邀请码可用，享" + plain(money(invite.discount).multiply(BigDecimal.TEN)) + "折优惠");
        data.addProperty("overinviteflag", invite != null && invite.overinviteflag);
        data.addProperty("invitediscount", invite == null ? "1" : invite.discount);
        return ok("", data);
    }

    // ------------------------------------------------------------------ submit and pay

    private JsonObject submit(BackendStore.User user, String id, BackendStandIn.Call call) {
        Goods g = findGoods(id);
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        Wallet wallet = wallet(user.userName);
        if (g.giftBook && wallet.address == null) {
            return fail("请添加收货地址");
        }
        BigDecimal total = money(g.price);
        String oldId = call.param("oldID");
        if (!oldId.isEmpty()) {
            Order old = findOrder(user.userName, oldId);
            if (old == null || !"1".equals(old.state)) {
                return fail("原订单不存在");
            }
            total = positive(total.subtract(money(old.amount)));
        }
        String code = call.param("inviteCode");
        InviteCode invite = null;
        if (!code.isEmpty()) {
            invite = findCode(code, g.id);
            if (invite == null) {
                return fail("该邀请码无效");
            }
            total = total.multiply(money(invite.discount));
        }
        boolean giftCard = "Y".equals(call.param("giftCard"));
        Coupon coupon = null;
        if (!call.param("couponID").isEmpty()) {
            coupon = usableCoupon(user.userName, call.param("couponID"), g, total);
            if (coupon == null) {
                return fail("优惠券不可用");
            }
            if (giftCard && coupon.isovercard == 0) {
                return fail("该优惠券不可与赠卡同时使用");
            }
            total = "0".equals(coupon.ruletype) ? total.subtract(money(coupon.facevalue)) : total.multiply(money(coupon.discount));
        }
        BigDecimal card = BigDecimal.ZERO;
        if (giftCard) {
            if (invite != null && !invite.overinviteflag) {
                return fail("该邀请码不可与赠卡同时使用");
            }
            card = money(wallet.giftCard).min(positive(total));
            wallet.giftCard = plain(money(wallet.giftCard).subtract(card));
            total = total.subtract(card);
        }
        BigDecimal used = BigDecimal.ZERO;
        if ("Y".equals(call.param("amountOve"))) {
            used = money(wallet.balance).min(positive(total));
            wallet.balance = plain(money(wallet.balance).subtract(used));
            total = total.subtract(used);
        }
        total = positive(total).setScale(2, RoundingMode.HALF_UP);
        if (coupon != null) {
            coupon.used = true;
        }
        Order order = new Order();
        order.orderID = "O" + (nextOrder++);
        order.orderNo = "NO" + System.currentTimeMillis() + order.orderID;
        order.userName = user.userName;
        order.productID = g.id;
        order.amount = plain(total);
        order.orderTime = now();
        order.upgradeOf = oldId.isEmpty() ? null : oldId;
        order.paymentType = call.param("paymentType");
        order.couponID = coupon == null ? null : coupon.id;
        order.inviteCode = invite == null ? null : invite.code;
        order.invoiceJson = "Y".equals(call.param("isUseInvoice")) ? call.param("invoiceJson") : null;
        order.giftCardUsed = plain(card);
        order.balanceUsed = plain(used);
        boolean due = total.signum() > 0;
        order.state = due ? "0" : "1";
        if (!due) {
            paid(order);
        }
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("needPayStatus", due ? "1" : "0");
        data.addProperty("orderID", order.orderID);
        data.addProperty("orderNo", order.orderNo);
        return ok("下单成功", data);
    }

    /** The request the payment app needs for an unpaid order (or one unpaid instalment of it). */
    private JsonObject pay(BackendStore.User user, String id, BackendStandIn.Call call) {
        Order order = null;
        ChildOrder child = null;
        for (Order o : orders) {
            if (!o.userName.equals(user.userName)) {
                continue;
            }
            if (o.orderID.equals(id)) {
                order = o;
            }
            for (ChildOrder c : o.childOrders) {
                if (c.id.equals(id)) {
                    order = o;
                    child = c;
                }
            }
        }
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(order.state) || (child != null && !"0".equals(child.status))) {
            return fail("订单状态已变更，无需支付");
        }
        String amount = child != null ? child.orderamount : order.amount;
        String tradeNo = child != null ? child.id : order.orderNo;
        JsonObject data = new JsonObject();
        String type = call.param("paymentType");
        if ("alipay".equals(type)) {
            // Alipay's real app-pay order string nests out_trade_no, total_amount and subject
            // inside a biz_content JSON and carries sign_type and a sign. This stub puts those
            // fields at the top level and signs nothing.
            data.addProperty("alipayOrderStr", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + call.param("subject"));
        } else if ("wechatpay".equals(type)) {
            JsonObject url = new JsonObject();
            url.addProperty("appid", "WECHAT_APP_ID_PLACEHOLDER");
            url.addProperty("partnerid", "1900000109");
            url.addProperty("prepayid", "wx" + tradeNo);
            url.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
            url.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            url.addProperty("package", "Sign=WXPay");
            // WeChat Pay signs all of these request fields together with the merchant key. Here,
            // sign is only the uppercase hex of the String.hashCode of the trade number plus the
            // amount. The noncestr above is likewise fixed for each trade number, not random.
            url.addProperty("sign", Integer.toHexString((tradeNo + amount).hashCode()).toUpperCase());
            data.add("paymentURL", url);
        } else {
            return fail("请选择支付方式");
        }
        return ok("", data);
    }

    /** What the payment service's notice does once money arrives (a test's own call). */
    public void paid(String orderId) {
        for (Order o : orders) {
            if (o.orderID.equals(orderId)) {
                paid(o);
            }
        }
    }

    private void paid(Order order) {
        order.state = "1";
        order.paiedtime = now();
        order.canGoUp = "N";
        if (order.upgradeOf != null) {
            Order old = findOrder(order.userName, order.upgradeOf);
            if (old != null) {
                old.isGoUp = "Y";
            }
        }
    }

    // ------------------------------------------------------------------ my orders

    private JsonObject orderList(BackendStore.User user, String type, BackendStandIn.Call call) {
        String state = "unfinished".equals(type) ? "0" : "1";
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.userName.equals(user.userName) && state.equals(o.state)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> b.orderTime.compareTo(a.orderTime));
        JsonArray list = new JsonArray();
        for (Order o : BackendStandIn.page(mine, call.param("pageIndex"), call.param("pageSize"), 20)) {
            list.add(orderJson(o));
        }
        return ok("", list);
    }

    private JsonObject orderJson(Order o) {
        Goods g = findGoods(o.productID);
        JsonObject j = new JsonObject();
        j.addProperty("orderID", o.orderID);
        j.addProperty("name", g == null ? "" : g.name);
        j.addProperty("logoFile", g == null ? "" : "http://study.example/" + logoPath(g));
        j.addProperty("type", g == null ? "" : g.type);
        j.addProperty("productID", o.productID);
        j.addProperty("productType", g == null ? "" : g.goodsType);
        j.addProperty("examType", g == null ? "" : g.examType);
        j.addProperty("examTypeName", g == null ? "" : g.examTypeName);
        j.addProperty("orderTime", o.orderTime);
        j.addProperty("useDate", g == null ? "" : g.useDate);
        j.addProperty("paiedAmount", o.amount);
        j.addProperty("state", o.state);
        boolean partPaid = false;
        for (ChildOrder c : o.childOrders) {
            partPaid |= "00".equals(c.status);
        }
        j.addProperty("cancelStatus", "0".equals(o.state) && !partPaid ? "Y" : "N");
        j.addProperty("canGoUp", o.canGoUp);
        j.addProperty("isGoUp", o.isGoUp);
        j.addProperty("isAfterGoUpClass", o.upgradeOf == null ? "N" : "Y");
        j.addProperty("isLition", o.childOrders.isEmpty() ? "N" : "Y");
        JsonArray children = new JsonArray();
        for (ChildOrder c : o.childOrders) {
            JsonObject cj = new JsonObject();
            cj.addProperty("id", c.id);
            cj.addProperty("name", c.name);
            cj.addProperty("orderamount", c.orderamount);
            cj.addProperty("status", c.status);
            cj.addProperty("statusname", "00".equals(c.status) ? "已支付" : "待支付");
            cj.addProperty("paiedtime", c.paiedtime == null ? "" : c.paiedtime);
            children.add(cj);
        }
        j.add("childOrders", children);
        return j;
    }

    private JsonObject cancel(BackendStore.User user, String ids) {
        List<Order> toCancel = new ArrayList<>();
        for (String id : ids.split(",")) {
            Order o = findOrder(user.userName, id);
            if (o == null || !"0".equals(o.state)) {
                return fail("订单不存在或不可取消");
            }
            toCancel.add(o);
        }
        for (Order o : toCancel) {
            o.state = "2";
            Wallet wallet = wallet(o.userName);
            wallet.giftCard = plain(money(wallet.giftCard).add(money(o.giftCardUsed)));
            wallet.balance = plain(money(wallet.balance).add(money(o.balanceUsed)));
            if (o.couponID != null) {
                for (Coupon c : coupons) {
                    if (c.id.equals(o.couponID)) {
                        c.used = false;
                    }
                }
            }
        }
        return ok("订单已取消", null);
    }

    /** status "1": the paid order may be upgraded; "-2": it already was; "-1": an upgrade order waits for payment. */
    private JsonObject goUpCheck(BackendStore.User user, String oldId) {
        Order old = findOrder(user.userName, oldId);
        if (old == null || !"1".equals(old.state)) {
            return fail("订单不存在");
        }
        JsonObject answer = new JsonObject();
        if ("Y".equals(old.isGoUp)) {
            answer.addProperty("status", "-2");
            answer.addProperty("message", "该订单已升班，不能再次升班！");
            return answer;
        }
        for (Order o : orders) {
            if (oldId.equals(o.upgradeOf) && "0".equals(o.state)) {
                answer.addProperty("status", "-1");
                answer.addProperty("message", "存在未完成的升班订单，请先完成支付");
                return answer;
            }
        }
        answer.addProperty("status", "1");
        answer.addProperty("message", "可以升班");
        return answer;
    }

    // ------------------------------------------------------------------ address

    private JsonObject saveAddress(BackendStore.User user, BackendStandIn.Call call) {
        String[] required = {"realName", "provinceCode", "address", "mobile"};
        for (String name : required) {
            if (call.param(name).trim().isEmpty()) {
                return fail("请填写完整的收货地址");
            }
        }
        if (findDistrict(districts, call.param("provinceCode")) == null) {
            return fail("所在地区不正确");
        }
        Address a = new Address();
        a.realname = call.param("realName");
        a.mobile = call.param("mobile");
        a.provinceCode = call.param("provinceCode");
        a.cityCode = call.param("cityCode");
        a.districtCode = call.param("districtCode");
        a.address = call.param("address");
        wallet(user.userName).address = a;
        return ok("保存成功", null);
    }

    private JsonObject addressJson(Address a) {
        District province = findDistrict(districts, a.provinceCode);
        District city = province == null ? null : findDistrict(province.city, a.cityCode);
        District district = city == null ? null : findDistrict(city.district, a.districtCode);
        JsonObject j = new JsonObject();
        j.addProperty("realname", a.realname);
        j.addProperty("mobile", a.mobile);
        j.addProperty("province", province == null ? "" : province.value);
        j.addProperty("provinceCode", a.provinceCode);
        if (city != null) {
            j.addProperty("city", city.value);
            j.addProperty("cityCode", city.key);
        }
        if (district != null) {
            j.addProperty("district", district.value);
            j.addProperty("districtCode", district.key);
        }
        j.addProperty("address", a.address);
        return j;
    }

    // ------------------------------------------------------------------ lookups

    static District findDistrict(List<District> list, String key) {
        for (District d : list) {
            if (d.key.equals(key)) {
                return d;
            }
        }
        return null;
    }

    public Goods findGoods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Order findOrder(String userName, String id) {
        for (Order o : orders) {
            if (o.orderID.equals(id) && o.userName.equals(userName)) {
                return o;
            }
        }
        return null;
    }

    public Wallet wallet(String userName) {
        for (Wallet w : wallets) {
            if (w.userName.equals(userName)) {
                return w;
            }
        }
        Wallet w = new Wallet();
        w.userName = userName;
        wallets.add(w);
        return w;
    }

    private Coupon usableCoupon(String userName, String id, Goods g, BigDecimal price) {
        for (Coupon c : coupons) {
            if (c.id.equals(id) && c.owner.equals(userName) && !c.used && c.goodsTypes.contains(g.goodsType)
                    && price.compareTo(money(c.fullvalue)) >= 0 && c.validitiyend.compareTo(now()) > 0) {
                return c;
            }
        }
        return null;
    }

    private InviteCode findCode(String code, String goodsId) {
        for (InviteCode c : inviteCodes) {
            if (c.code.equalsIgnoreCase(code) && Arrays.asList(goodsId.split(",")).stream().anyMatch(c.goodsIds::contains)) {
                return c;
            }
        }
        return null;
    }

    private static String logoPath(Goods g) {
        return "shop/goods_" + g.id + ".png";
    }

    private static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static BigDecimal positive(BigDecimal value) {
        return value.signum() < 0 ? BigDecimal.ZERO : value;
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
