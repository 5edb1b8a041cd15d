// Part of the stand-in for the app's backend (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The user, nearby, club and global calls of the stand-in backend.
 */
class NearbyRoutes {

    static void register(StubServer s) {
        // plain stand-ins: the configured ads
        s.route("/ad/popup.php", req -> s.db().getAsJsonObject("ads").get("popup"));
        s.route("/ad/popup_free.php", req -> s.db().getAsJsonObject("ads").get("popup_free"));
        s.route("/ad/message_popup.php", req -> s.db().getAsJsonObject("ads").get("message_popup"));
        s.route("/global/init.php", req -> s.db().get("init"));
        s.route("/global/mine_menu.php", req -> s.db().get("mine_menu"));

        s.route("/user/info.php", req -> userInfo(s.user(req.field("userid"))));
        s.route("/user/ext.php", req -> {
            JsonObject ext = new JsonObject();
            ext.addProperty("circle_count", s.filter("circles", c -> c.get("userid").getAsString().equals(req.userid)).size());
            List<JsonObject> posts = s.filter("posts", p -> p.get("userid").getAsString().equals(req.userid));
            ext.addProperty("post_count", posts.size());
            ext.addProperty("praise_count", posts.stream().mapToInt(p -> p.getAsJsonArray("praised_by").size()).sum());
            return ext;
        });
        s.route("/user/upload_head.php", req -> {
            String url = s.store(req.fileNames.get("file"), req.fileData.get("file"));
            s.user(req.userid).addProperty("avatar", url);
            return url;
        });
        s.route("/user/album_photo.php", req -> {
            JsonArray album = s.user(req.userid).getAsJsonArray("album");
            album.add(s.store(req.fileNames.get("file"), req.fileData.get("file")));
            JsonObject photos = new JsonObject();
            photos.add("data", album);
            return photos;
        });
        s.route("/user/log_upload.php", req -> {
            for (String part : req.fileNames.keySet()) {
                s.store(part + "-" + req.fileNames.get(part), req.fileData.get(part));
            }
            return new JsonObject();
        });

        s.route("/user/report.php", req -> {
            s.user(req.field("userid"));
            if (req.field("reason").trim().isEmpty()) {
                throw new StubServer.Refused("请填写举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("from", req.userid);
            report.addProperty("userid", req.field("userid"));
            report.addProperty("reason", req.field("reason"));
            s.db().getAsJsonArray("reports").add(report);
            return new JsonObject();
        });
        s.route("/user/greet_list.php", req -> {
            JsonObject greet = new JsonObject();
            greet.add("list", othersInfo(s, req));
            return greet;
        });
        s.route("/user/avatar_state.php", req -> {
            JsonObject dialog = new JsonObject();
            if (s.user(req.userid).get("avatar").getAsString().isEmpty()) {
                dialog.addProperty("title", "上传头像");
                dialog.addProperty("content", "上传真实头像，让更多人认识你");
                dialog.addProperty("target", "upload_head");
            }
            return dialog;
        });
        s.route("/user/leave_recommend.php", req -> othersInfo(s, req));
        s.route("/match/pipei.php", req -> {
            List<JsonObject> others = others(s, req);
            if (others.isEmpty()) {
                throw new StubServer.Refused("暂时没有匹配到用户");
            }
            return userInfo(others.get(0));
        });

        s.route("/club/notice_update.php", req -> {
            JsonObject club = s.find("clubs", "id", req.field("club_id"), "俱乐部不存在");
            if (!club.get("owner").getAsString().equals(req.userid)) {
                throw new StubServer.Refused("只有会长可以修改公告");
            }
            JsonObject notice = club.getAsJsonObject("notice");
            notice.addProperty("notice_id", req.field("notice_id"));
            notice.addProperty("title", req.field("title"));
            notice.addProperty("content", req.field("content"));
            return new JsonObject();
        });
    }

    /**
     * The public fields of a user.
     */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userid", "nickname", "avatar", "gender", "age"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    private static JsonArray othersInfo(StubServer s, StubServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject user : others(s, req)) {
            list.add(userInfo(user));
        }
        return list;
    }

    private static List<JsonObject> others(StubServer s, StubServer.Req req) {
        return s.filter("users", u -> !u.get("userid").getAsString().equals(req.userid));
    }
}
