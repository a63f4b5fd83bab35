/*
 * Stand-in for the fridge message board (lechu fingdMsgListByUserId, leaveMsgForApp, delLeaveMsgs on the community
 * REST host) and the fridge photo album (findPhotoList: the pictures left on that fridge's board), answered in memory:
 * each fridge's messages, newest first. Only the user who bound the fridge (DeviceService) reads or writes its board;
 * another user, an unknown message or an empty text message is refused. Answers are {code, message, data}; "200" is
 * success.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class MessageBoardService implements StandInServer.Service {

    private static final Map<String, List<JSONObject>> BOARDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (!path.equals("/lechu/fingdMsgListByUserId") && !path.equals("/lechu/leaveMsgForApp")
                && !path.equals("/lechu/delLeaveMsgs") && !path.equals("/lechu/findPhotoList")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.optString("userId");
        if (SsoService.userById(userId) == null) {
            return answer("401", "用户不存在", null);
        }
        if (path.equals("/lechu/delLeaveMsgs")) {
            JSONArray ids = body.optJSONArray("ids") == null ? new JSONArray() : body.optJSONArray("ids");
            for (int i = 0; i < ids.length(); i++) {
                if (!delete(userId, ids.optString(i))) {
                    return answer("404", "留言不存在", null);
                }
            }
            return answer("200", "成功", null);
        }
        String deviceId = body.optString("deviceId");
        if (!DeviceService.boundBy(userId, deviceId)) {
            return answer("403", "未绑定该设备", null);
        }
        List<JSONObject> board = BOARDS.computeIfAbsent(deviceId.toUpperCase(), id -> new CopyOnWriteArrayList<>());
        if (path.equals("/lechu/leaveMsgForApp")) {
            int type = body.optInt("msgType");
            if (type == TYPE_TEXT && body.optString("msgContent").trim().isEmpty()) {
                return answer("400", "留言不能为空", null);
            }
            JSONObject msg = new JSONObject().put("id", NEXT_ID.getAndIncrement()).put("deviceId", deviceId)
                    .put("userId", userId).put("msgContent", body.optString("msgContent")).put("msgType", type)
                    .put("file", body.optString("file", null)).put("source", body.optInt("source"))
                    .put("time", System.currentTimeMillis()).put("duration", body.optInt("duration"))
                    .put("nickName", body.optString("nickName")).put("pushStatus", 1);
            board.add(0, msg);
            return answer("200", "成功", msg);
        }
        JSONArray data = new JSONArray();
        for (JSONObject msg : board) {
            if (path.equals("/lechu/fingdMsgListByUserId") || msg.optInt("msgType") == TYPE_IMAGE) {
                data.put(msg);
            }
        }
        int size = Math.max(1, body.optInt("pageSize", 10));
        int from = (Math.max(1, body.optInt("pageNum", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(data.length(), from + size); i++) {
            page.put(data.get(i));
        }
        return answer("200", "成功", new JSONObject().put("totalCount", data.length()).put("data", page));
    }

    /** Removes a message of a board the user has bound. */
    private static boolean delete(String userId, String id) {
        for (Map.Entry<String, List<JSONObject>> board : BOARDS.entrySet()) {
            for (JSONObject msg : board.getValue()) {
                if (String.valueOf(msg.optInt("id")).equals(id) && DeviceService.boundBy(userId, board.getKey())) {
                    return board.getValue().remove(msg);
                }
            }
        }
        return false;
    }

    private static StandInServer.Response answer(String code, String message, Object data) throws Exception {
        JSONObject answer = new JSONObject().put("code", code).put("message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return StandInServer.Response.json(answer);
    }
}
