// Part of the stand-in for the app's backend (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The create, edit and tip calls of the stand-in backend. A circle's tip products are the seed
 * products with the id "tip:<circle id>:<product id>", so a paid order names the circle it tips.
 */
class CircleFormRoutes {

    static void register(StubServer s) {
        s.route("/circle/upload.php", req -> s.store(req.fileNames.get("file"), req.fileData.get("file")));
        s.route("/circle/create.php", req -> {
            JsonObject circle = new JsonObject();
            String id = s.newId();
            circle.addProperty("id", id);
            circle.addProperty("userid", req.userid);
            circle.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            JsonArray members = new JsonArray();
            members.add(req.userid);
            circle.add("members", members);
            for (String key : new String[]{"wx_number", "wx_price", "wx_target", "vip_target", "vip_price"}) {
                circle.addProperty(key, "");
            }
            circle.addProperty("target", "circle_" + id);
            edit(circle, req);
            s.db().getAsJsonArray("circles").add(circle);
            return new JsonObject();
        });
        s.route("/circle/update.php", req -> {
            JsonObject circle = s.find("circles", "id", req.field("circle_id"), "圈子不存在");
            if (!CircleRoutes.owner(circle, req)) {
                throw new StubServer.Refused("只能修改自己创建的圈子");
            }
            edit(circle, req);
            return new JsonObject();
        });

        // the tippers of a circle by the amount they tipped in all, and the caller's part
        s.route("/circle/tip_list.php", req -> {
            String circleId = s.find("circles", "id", req.field("circle_id"), "圈子不存在").get("id").getAsString();
            Map<String, Integer> sums = new LinkedHashMap<>();
            for (JsonObject tip : s.filter("tips", t -> t.get("circle_id").getAsString().equals(circleId))) {
                sums.merge(tip.get("userid").getAsString(), tip.get("price").getAsInt(), Integer::sum);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> sum : ranked) {
                JsonObject item = tipper(s.user(sum.getKey()));
                item.addProperty("price", String.valueOf(sum.getValue()));
                list.add(item);
            }
            JsonObject model = tipper(s.user(req.userid));
            model.add("tip_list", list);
            model.addProperty("tip_count", String.valueOf(sums.getOrDefault(req.userid, 0)));
            model.addProperty("is_ranking", sums.containsKey(req.userid) ? "1" : "0");
            return model;
        });
        s.route("/circle/tip_products.php", req -> {
            String circleId = s.find("circles", "id", req.field("circle_id"), "圈子不存在").get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject product : s.filter("products", p -> true)) {
                JsonObject tip = product.deepCopy();
                tip.addProperty("productid", "tip:" + circleId + ":" + product.get("productid").getAsString());
                list.add(tip);
            }
            return list;
        });
    }

    /**
     * The seed product a product id names.
     */
    static String product(String productid) {
        return productid.substring(productid.lastIndexOf(':') + 1);
    }

    /**
     * A paid order of a tip product counts once: the tip is added and the order is done.
     */
    static void credit(StubServer s, JsonObject order) throws StubServer.Refused {
        String[] tip = order.get("productid").getAsString().split(":");
        if (tip[0].equals("tip")) {
            JsonObject added = new JsonObject();
            added.addProperty("circle_id", tip[1]);
            added.add("userid", order.get("userid"));
            added.add("price", s.find("products", "productid", tip[2], "商品不存在").get("price"));
            s.db().getAsJsonArray("tips").add(added);
            order.addProperty("status", "credited");
        }
    }

    private static void edit(JsonObject circle, StubServer.Req req) {
        for (String key : new String[]{"description", "introduction", "pictures", "money"}) {
            circle.addProperty(key, req.field(key));
        }
        circle.addProperty("is_circle_pay", req.field("type"));
    }

    private static JsonObject tipper(JsonObject user) {
        JsonObject tipper = new JsonObject();
        tipper.add("avatar", user.get("avatar"));
        tipper.add("nickname", user.get("nickname"));
        return tipper;
    }
}
