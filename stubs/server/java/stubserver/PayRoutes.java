// Part of the stand-in for the app's backend (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Plain stand-ins of the billing and video-call services. Billing never takes money: an order
 * stays unpaid, and its payment is refused, until a test's own call sets it paid.
 */
class PayRoutes {

    static void register(StubServer s) {
        s.route("/pay/myaccount.php", req -> {
            JsonObject account = new JsonObject();
            account.addProperty("userid", req.userid);
            account.add("balance", s.user(req.userid).get("balance"));
            return account;
        });
        s.route("/pay/shop.php", req -> products(s, req));
        s.route("/pay/quicklist.php", req -> products(s, req));
        s.route("/pay/history.php", req -> new JsonObject());
        s.route("/pay/withdraw.php", req -> {
            throw new StubServer.Refused("暂不支持提现");
        });
        s.route("/pay/order.php", req -> {
            s.find("products", "productid", CircleFormRoutes.product(req.field("productid")), "商品不存在");
            JsonObject order = new JsonObject();
            order.addProperty("orderid", s.newId());
            order.addProperty("productid", req.field("productid"));
            order.addProperty("userid", req.userid);
            order.addProperty("status", "unpaid");
            s.putOrder(order);
            return order;
        });
        // the payment's receipt names the order; a paid tip counts
        s.route("/pay/notify.php", req -> {
            JsonObject order = s.order(req.field("receiptdata"));
            if (order == null || !order.get("status").getAsString().equals("paid")) {
                throw new StubServer.Refused("订单未支付");
            }
            CircleFormRoutes.credit(s, order);
            return new JsonObject();
        });
        s.route("/pay/web_order/prepay_request.php", req -> unpaid());
        s.route("/pay/web_order.php", req -> unpaid());
        s.route("/pay/shop/shop_ad.php", req -> s.db().getAsJsonObject("ads").get("shop"));
        s.route("/pay/shop/open_goods_v2", req -> s.db().getAsJsonObject("ads").get("charge_pop"));
        s.route("/pay/nobility/index_v2", req -> s.db().getAsJsonObject("ads").get("vip_pop"));

        // every video call: the room of the caller, echoing what was sent
        s.route("/video/", req -> {
            JsonObject room = new JsonObject();
            req.fields.forEach(room::addProperty);
            room.addProperty("userid", req.userid);
            room.addProperty("channelid", req.fields.getOrDefault("channelid", "room-" + req.userid));
            room.addProperty("token", "token-" + room.get("channelid").getAsString());
            return room;
        });
    }

    private static JsonObject products(StubServer s, StubServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement product : StubServer.page(s.filter("products", p -> true), req)) {
            list.add(product);
        }
        JsonObject shop = new JsonObject();
        shop.add("list", list);
        return shop;
    }

    private static JsonObject unpaid() {
        JsonObject result = new JsonObject();
        result.addProperty("status", "unpaid");
        return result;
    }
}
