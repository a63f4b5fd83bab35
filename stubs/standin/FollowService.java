/*
 * Stand-in for the community's follow service (userFollow/* and followRemove/* on the community host): who follows
 * whom, the follow and fan counts, a user's card as another user sees it, and the new-followers list, answered in
 * memory. Users are the account service's (by user id); an unknown user, following oneself, following twice and
 * unfollowing someone not followed are refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FollowService implements StandInServer.Service {

    /** One follow: who, whom, when, and whether the followed user has seen it in the new-followers list. */
    private static final class Follow {
        final String follower;
        final String followed;
        final long time = System.currentTimeMillis();
        boolean seen;

        Follow(String follower, String followed) {
            this.follower = follower;
            this.followed = followed;
        }
    }

    private static final List<Follow> FOLLOWS = new ArrayList<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith("/userFollow/") && !request.path.startsWith("/followRemove/")) {
            return null;
        }
        JSONObject body = "GET".equals(request.method) ? new JSONObject() : request.json();
        String userId = request.param("userId") != null ? request.param("userId") : body.optString("userId");
        SsoService.User user = SsoService.userById(userId);
        if (user == null) {
            return MessageService.result("10001", "用户不存在", null);
        }
        synchronized (FOLLOWS) {
            switch (request.path) {
                case "/userFollow/getFollowCount":
                    return MessageService.result("00000", "成功", counts(userId));
                case "/userFollow/findUserFollowById": {
                    SsoService.User publisher = SsoService.userById(publisher(body));
                    if (publisher == null) {
                        return MessageService.result("10001", "用户不存在", null);
                    }
                    return MessageService.result("00000", "成功", counts(publisher.userId)
                            .put("nickName", publisher.info.optString("user_nick_name"))
                            .put("imgSrc", publisher.info.optString("user_face_image"))
                            .put("follow", find(userId, publisher.userId) != null)
                            .put("isFollow", find(userId, publisher.userId) != null));
                }
                case "/userFollow/saveUserFollow": {
                    SsoService.User publisher = SsoService.userById(publisher(body));
                    if (publisher == null || publisher.userId.equals(userId)) {
                        return MessageService.result("10002", "不能关注该用户", null);
                    }
                    if (find(userId, publisher.userId) != null) {
                        return MessageService.result("10003", "已关注该用户", null);
                    }
                    FOLLOWS.add(new Follow(userId, publisher.userId));
                    return MessageService.result("00000", "成功", null);
                }
                case "/userFollow/deleteUserFollow": {
                    Follow follow = find(userId, publisher(body));
                    if (follow == null) {
                        return MessageService.result("10004", "未关注该用户", null);
                    }
                    FOLLOWS.remove(follow);
                    return MessageService.result("00000", "成功", null);
                }
                case "/userFollow/getUserFollowListPage": {
                    int size = Math.max(1, body.optInt("pageSize", 10));
                    int page = Math.max(1, body.optInt("pageNum", 1));
                    List<Follow> mine = new ArrayList<>();
                    for (Follow f : FOLLOWS) {
                        if (f.followed.equals(userId) && !f.seen) {
                            mine.add(f);
                        }
                    }
                    JSONArray list = new JSONArray();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                        Follow f = mine.get(i);
                        SsoService.User fan = SsoService.userById(f.follower);
                        list.put(new JSONObject().put("nickName", fan.info.optString("user_nick_name"))
                                .put("faceImageId", fan.info.optString("user_face_image"))
                                .put("createTimeString", format.format(new Date(f.time)))
                                .put("isFollew", find(userId, f.follower) != null ? 1 : 0));
                    }
                    return MessageService.result("00000", "成功", list);
                }
                case "/followRemove/remove":
                    for (Follow f : FOLLOWS) {
                        if (f.followed.equals(userId)) {
                            f.seen = true;
                        }
                    }
                    return MessageService.result("00000", "成功", null);
                default:
                    return MessageService.result("404", "未知接口", null);
            }
        }
    }

    private static Follow find(String follower, String followed) {
        for (Follow f : FOLLOWS) {
            if (f.follower.equals(follower) && f.followed.equals(followed)) {
                return f;
            }
        }
        return null;
    }

    /** The followed user: publisherId from the community pages, followId from the personal module. */
    private static String publisher(JSONObject body) {
        return body.has("publisherId") ? body.optString("publisherId") : body.optString("followId");
    }

    /** The user ids this user follows. */
    static List<String> follows(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (FOLLOWS) {
            for (Follow f : FOLLOWS) {
                if (f.follower.equals(userId)) {
                    ids.add(f.followed);
                }
            }
        }
        return ids;
    }

    /** The user ids that follow this user. */
    static List<String> fans(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (FOLLOWS) {
            for (Follow f : FOLLOWS) {
                if (f.followed.equals(userId)) {
                    ids.add(f.follower);
                }
            }
        }
        return ids;
    }

    private static JSONObject counts(String userId) throws Exception {
        int follows = 0;
        int fans = 0;
        for (Follow f : FOLLOWS) {
            follows += f.follower.equals(userId) ? 1 : 0;
            fans += f.followed.equals(userId) ? 1 : 0;
        }
        return new JSONObject().put("followCount", follows).put("fansCount", fans);
    }
}
