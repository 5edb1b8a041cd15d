// Part of the stand-in for the app's backend (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The circle calls of the stand-in backend: circles, their posts, praises and comments.
 */
class CircleRoutes {

    static void register(StubServer s) {
        s.route("/circle/list.php", req -> {
            String type = req.field("type");
            List<JsonObject> circles = s.filter("circles", c -> type.equals("all")
                    || type.equals("create") && owner(c, req)
                    || type.equals("join") && !owner(c, req) && StubServer.has(c, "members", req.userid));
            return circleModels(StubServer.page(circles, req), req);
        });
        s.route("/circle/search.php", req -> {
            String keyword = req.field("keyword");
            String before = req.field("last_created_at");
            List<JsonObject> circles = s.filter("circles", c -> (c.get("description").getAsString().contains(keyword)
                    || c.get("id").getAsString().equals(keyword))
                    && (before.isEmpty() || c.get("created_at").getAsString().compareTo(before) < 0));
            return circleModels(StubServer.page(circles, req), req);
        });
        s.route("/circle/info.php", req -> {
            JsonObject circle = s.find("circles", "id", req.field("circle_id"), "圈子不存在");
            JsonObject owner = s.user(circle.get("userid").getAsString());
            JsonObject info = circle.deepCopy();
            info.remove("members");
            info.add("avatar", owner.get("avatar"));
            info.add("nickname", owner.get("nickname"));
            info.addProperty("is_see_wx", owner(circle, req) ? "1" : "0");
            info.add("is_vip", s.user(req.userid).get("vip"));
            List<JsonObject> posts = s.filter("posts", p -> p.get("circle_id").equals(circle.get("id")));
            posts.sort(StubServer.by("lasttime").reversed());
            if (!posts.isEmpty()) {
                JsonObject sample = new JsonObject();
                sample.add("video_url", posts.get(0).get("video_url"));
                sample.add("pictures", posts.get(0).get("picturelist"));
                info.add("post_data", sample);
            }
            return info;
        });
        s.route("/circle/delete.php", req -> {
            JsonObject circle = s.find("circles", "id", req.field("circle_id"), "圈子不存在");
            if (!owner(circle, req)) {
                throw new StubServer.Refused("只能删除自己创建的圈子");
            }
            s.db().getAsJsonArray("circles").remove(circle);
            for (JsonObject post : s.filter("posts", p -> p.get("circle_id").equals(circle.get("id")))) {
                s.db().getAsJsonArray("posts").remove(post);
            }
            return new JsonObject();
        });

        s.route("/circle/posts.php", req -> {
            String circleId = req.field("circle_id");
            List<JsonObject> posts = s.filter("posts", p -> circleId.isEmpty() || p.get("circle_id").getAsString().equals(circleId));
            Comparator<JsonObject> order = StubServer.by("lasttime").reversed();
            if (req.field("type").equals("hot")) {
                order = Comparator.<JsonObject>comparingInt(p -> p.getAsJsonArray("praised_by").size()).reversed().thenComparing(order);
            }
            posts.sort(order);
            JsonArray items = new JsonArray();
            for (JsonObject post : StubServer.page(posts, req)) {
                items.add(circleItem(s, post, req));
            }
            return items;
        });
        s.route("/circle/praise.php", req -> {
            JsonObject post = s.find("posts", "post_id", req.field("post_id"), "帖子不存在");
            if (StubServer.has(post, "praised_by", req.userid)) {
                throw new StubServer.Refused("已经赞过了");
            }
            post.getAsJsonArray("praised_by").add(req.userid);
            return new JsonObject();
        });
        s.route("/circle/post_delete.php", req -> {
            JsonObject post = s.find("posts", "post_id", req.field("post_id"), "帖子不存在");
            if (!owner(post, req)) {
                throw new StubServer.Refused("只能删除自己的帖子");
            }
            s.db().getAsJsonArray("posts").remove(post);
            return new JsonObject();
        });
        s.route("/circle/comment.php", req -> {
            JsonObject post = s.find("posts", "post_id", req.field("post_id"), "帖子不存在");
            if (req.field("content").isEmpty()) {
                throw new StubServer.Refused("评论内容不能为空");
            }
            s.user(req.field("uid"));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", s.newId());
            comment.addProperty("userid", req.field("uid"));
            comment.addProperty("content", req.field("content"));
            post.getAsJsonArray("comments").add(comment);
            return new JsonObject();
        });
    }

    static boolean owner(JsonObject object, StubServer.Req req) {
        return object.get("userid").getAsString().equals(req.userid);
    }

    private static JsonArray circleModels(List<JsonObject> circles, StubServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject circle : circles) {
            JsonObject model = new JsonObject();
            for (String key : new String[]{"id", "userid", "description", "pictures", "introduction"}) {
                model.add(key, circle.get(key));
            }
            model.addProperty("is_join", StubServer.has(circle, "members", req.userid) ? "1" : "0");
            list.add(model);
        }
        return list;
    }

    /**
     * A post as the app lists it: with its author, whether the caller praised it, and its comments.
     */
    static JsonObject circleItem(StubServer s, JsonObject post, StubServer.Req req) throws StubServer.Refused {
        JsonObject item = NearbyRoutes.userInfo(s.user(post.get("userid").getAsString()));
        item.add("city", s.user(post.get("userid").getAsString()).get("city"));
        for (String key : new String[]{"post_id", "circle_id", "description", "lasttime", "status", "video_url", "picturelist"}) {
            item.add(key, post.get(key));
        }
        JsonArray praisedBy = post.getAsJsonArray("praised_by");
        item.addProperty("praised", StubServer.has(post, "praised_by", req.userid) ? "1" : "0");
        item.addProperty("sum_praised", praisedBy.size());
        JsonArray comments = new JsonArray();
        for (JsonElement e : post.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            comment.addProperty("blog_id", post.get("post_id").getAsString());
            comment.add("nickname", s.user(comment.get("userid").getAsString()).get("nickname"));
            comment.add("replyto_id", comment.get("userid"));
            comments.add(comment);
        }
        item.add("blog_comment", comments);
        item.addProperty("comments", String.valueOf(comments.size()));
        return item;
    }
}
