/*
 * Stand-in for the fridge service's door records (device.example fridge/fault/getFridgeDoorData|getFridgeDoorList):
 * the door openings and closings each fridge reports to the cloud, kept in memory per MAC, and answered as the day's
 * counts (openings, seconds open, doors left open) and as the day's records, newest first, page by page. Nothing is
 * seeded: a fridge has records only once it has reported its doors (opened/closed, what the fridge itself sends).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DoorService implements StandInServer.Service {

    /** One report of a fridge: a door opened (status 0) or closed (status 1) at a time in ms. */
    private static final class Record {
        final String door;
        final int status;
        final long time;

        Record(String door, int status, long time) {
            this.door = door;
            this.status = status;
            this.time = time;
        }
    }

    private static final Map<String, List<Record>> RECORDS = new ConcurrentHashMap<>();

    private static List<Record> of(String mac) {
        return RECORDS.computeIfAbsent(mac.toUpperCase(), k -> new CopyOnWriteArrayList<>());
    }

    /** The fridge reports that one of its doors opened. */
    public static void opened(String mac, String door, long time) {
        of(mac).add(new Record(door, 0, time));
    }

    /** The fridge reports that one of its doors closed. */
    public static void closed(String mac, String door, long time) {
        of(mac).add(new Record(door, 1, time));
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        boolean counts = request.path.equals("/fridge/fault/getFridgeDoorData");
        if (!counts && !request.path.equals("/fridge/fault/getFridgeDoorList")) {
            return null;
        }
        JSONObject body = request.json();
        String mac = body.optString("macid");
        String day = body.optString("time");
        if (mac.isEmpty() || !day.matches("\\d{8}")) {
            return StandInServer.Response.json(new JSONObject().put("retCode", "1").put("retInfo", "参数错误"));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        List<Record> records = new ArrayList<>();
        for (Record record : of(mac)) {
            if (format.format(new Date(record.time)).equals(day)) {
                records.add(record);
            }
        }
        return StandInServer.Response.json(new JSONObject().put("retCode", "0").put("retInfo", "成功")
                .put("retObject", counts ? counts(records) : page(records, body.optInt("currentPage"),
                        body.optInt("pageSize", 30))));
    }

    /** The day's openings, the seconds the doors stood open, and the doors still open. */
    private static JSONObject counts(List<Record> records) throws Exception {
        Map<String, Long> open = new ConcurrentHashMap<>();
        int openings = 0;
        long seconds = 0;
        for (Record record : records) {
            if (record.status == 0) {
                openings++;
                open.put(record.door, record.time);
            } else if (open.containsKey(record.door)) {
                seconds += (record.time - open.remove(record.door)) / 1000;
            }
        }
        return new JSONObject().put("forgotCount", open.size()).put("openCloseCount", new JSONObject()
                .put("today", new JSONObject().put("openCount", openings).put("time", seconds)));
    }

    /** One page of the day's records, newest first. */
    private static JSONObject page(List<Record> records, int page, int size) throws Exception {
        records.sort((a, b) -> Long.compare(b.time, a.time));
        JSONArray list = new JSONArray();
        for (int i = page * size; i >= 0 && i < records.size() && i < (page + 1) * size; i++) {
            Record record = records.get(i);
            list.put(new JSONObject().put("doorName", record.door).put("status", record.status)
                    .put("time", record.time));
        }
        return new JSONObject().put("openlist", list);
    }
}
