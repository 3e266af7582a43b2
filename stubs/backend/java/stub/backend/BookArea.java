// Part of the stand-in for the app's server: the book area: activating a printed book's card
// and the user's activation history, seeded from stubs/backend/book.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.BackendStandIn.fail;
import static stub.backend.BackendStandIn.loginout;
import static stub.backend.BackendStandIn.ok;

public class BookArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        List<Card> cards = new ArrayList<>();
    }

    public static class Resource {
        public int activateState;
        public String androidURL, description, help, iosURL, successmsg, url;
    }

    /**
     * A book card. isKSW 0: the card is finished on the web page at url; activatedBy is the user
     * name once used (null before), imei the id of the device it was activated on.
     */
    public static class Card {
        public String cardNo, bookName, url, activatedBy, imei;
        public int isKSW = 1;
        public List<Resource> resource = new ArrayList<>();
    }

    private final BackendStore store;
    public final List<Card> cards;
    /** Activated cards in the order they were activated. */
    public final List<Card> activations = new ArrayList<>();
    private final Gson gson = new Gson();

    public BookArea(BackendStore store, Seed seed) {
        this.store = store;
        cards = seed.cards;
        for (Card c : cards) {
            if (c.activatedBy != null) {
                activations.add(c);
            }
        }
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String p = call.path;
        boolean activate = p.equals("teach/priv/member/ysym/activate/") || p.equals("teach/priv/member/ysym/activate");
        boolean log = p.equals("teach/priv/member/ysym/activate/log");
        if (!activate && !log) {
            return null;
        }
        BackendStore.User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        return activate ? activate(user.userName, call.param("cardNo"), call.param("imei")) : history(user.userName, call);
    }

    private synchronized JsonObject activate(String userName, String cardNo, String imei) {
        if (cardNo == null || cardNo.trim().isEmpty()) {
            return fail("请输入激活码");
        }
        Card card = null;
        for (Card c : cards) {
            if (c.cardNo.equals(cardNo.trim())) {
                card = c;
            }
        }
        if (card == null) {
            return fail("激活码不存在");
        }
        if (card.activatedBy != null) {
            return fail(card.activatedBy.equals(userName) ? "您已激活过该图书" : "该激活码已被使用");
        }
        card.activatedBy = userName;
        card.imei = imei;
        activations.add(card);
        JsonObject answer = ok(card.isKSW == 0 ? "该图书需在网页完成激活，是否前往？" : "《" + card.bookName + "》激活成功", null);
        answer.addProperty("isKSW", card.isKSW);
        if (card.url != null) {
            answer.addProperty("url", card.url);
        }
        return answer;
    }

    /** pageIndex is zero-based; newest activation first. */
    private synchronized JsonObject history(String userName, BackendStandIn.Call call) {
        List<Card> mine = new ArrayList<>();
        for (int i = activations.size() - 1; i >= 0; i--) {
            if (userName.equals(activations.get(i).activatedBy)) {
                mine.add(activations.get(i));
            }
        }
        JsonArray rows = new JsonArray();
        for (Card c : BackendStandIn.page(mine, call.param("pageIndex"), call.param("pageSize"), 20)) {
            JsonObject row = new JsonObject();
            row.addProperty("bookName", c.bookName);
            row.add("resource", gson.toJsonTree(c.resource));
            rows.add(row);
        }
        JsonObject answer = ok("", rows);
        answer.addProperty("total", mine.size());
        return answer;
    }

}
