// Part of the stand-in for the app's server: the live area: the live classes of an exam type
// (livelist) and the paged live forecast (json/{examType}/zbkt/), seeded from stubs/backend/live.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.BackendStandIn.ok;

public class LiveArea implements BackendStandIn.Area {

    /** The seed file's shape. */
    static class Seed {
        int forecastPageSize = 5;
        List<Live> lives = new ArrayList<>();
        List<Forecast> forecasts = new ArrayList<>();
    }

    public static class Video {
        public int ID, length, unitID;
        public String appURL, logoFile, name, path, speakerName, videoName;
    }

    /** A live class (replay) of one exam type; isFree 0 is paid. Its handouts are read by the free-listen screen, not listed. */
    public static class Live {
        public int ID, isFree;
        public String name, examType;
        public List<Video> video = new ArrayList<>();
        List<CourseArea.Resource> handouts = new ArrayList<>();
    }

    /** A forecast entry of one exam type; roomid empty until the room is open. */
    public static class Forecast {
        public String examType, Livetime, endtime, SourceTitle, artUrl, articleId, catalogName, content,
                roomid, picLinks, publishDate, title;
    }

    public final int forecastPageSize;
    public final List<Live> lives;
    public final List<Forecast> forecasts;
    private final Gson gson = new Gson();

    public LiveArea(BackendStore store, Seed seed) {
        forecastPageSize = seed.forecastPageSize;
        lives = seed.lives;
        forecasts = seed.forecasts;
        store.images.add(logoPath());
        for (Forecast f : forecasts) {
            if (f.picLinks != null && f.picLinks.startsWith("http://study.example/")) {
                store.images.add(f.picLinks.substring("http://study.example/".length()));
            }
        }
        for (Live l : lives) {
            for (Video v : l.video) {
                if (v.logoFile != null && v.logoFile.startsWith("http://study.example/")) {
                    store.images.add(v.logoFile.substring("http://study.example/".length()));
                }
            }
        }
    }

    private static String logoPath() {
        return "live/qrcode.png";
    }

    @Override
    public JsonObject route(BackendStandIn.Call call) {
        String[] s = call.path.split("/", -1);
        // teach/member/{examtype}/course/livelist
        if (s.length == 5 && "teach".equals(s[0]) && "member".equals(s[1]) && "course".equals(s[3])
                && "livelist".equals(s[4])) {
            return liveList(s[2]);
        }
        // json/{examType}/zbkt/ (first page) or json/{examType}/zbkt/index_{n}.json
        if (s.length == 4 && "json".equals(s[0]) && "zbkt".equals(s[2])) {
            int page = 1;
            if (!s[3].isEmpty()) {
                if (!s[3].matches("index_\\d+\\.json")) {
                    return null;
                }
                page = Integer.parseInt(s[3].substring(6, s[3].length() - 5));
            }
            return forecast(s[1], page);
        }
        return null;
    }

    private synchronized JsonObject liveList(String examType) {
        JsonArray rows = new JsonArray();
        for (Live l : lives) {
            if (examType.equals(l.examType)) {
                JsonObject row = gson.toJsonTree(l).getAsJsonObject();
                row.remove("handouts");
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    /** The bean itself carries the paging fields besides status/message/data. */
    private synchronized JsonObject forecast(String examType, int page) {
        List<Forecast> all = new ArrayList<>();
        for (Forecast f : forecasts) {
            if (examType.equals(f.examType)) {
                all.add(f);
            }
        }
        int from = Math.min((page - 1) * forecastPageSize, all.size());
        int to = Math.min(from + forecastPageSize, all.size());
        JsonArray rows = new JsonArray();
        for (Forecast f : all.subList(from, to)) {
            JsonObject row = gson.toJsonTree(f).getAsJsonObject();
            row.remove("examType");
            rows.add(row);
        }
        JsonObject answer = ok("", rows);
        boolean more = to < all.size();
        answer.addProperty("isMore", more);
        answer.addProperty("logoFile", "http://study.example/" + logoPath());
        answer.addProperty("name", "直播预告");
        answer.addProperty("pageIndex", String.valueOf(page));
        answer.addProperty("pageSize", String.valueOf(forecastPageSize));
        answer.addProperty("nextPageUrl", more ? "index_" + (page + 1) + ".json" : "");
        answer.addProperty("total", String.valueOf(all.size()));
        return answer;
    }
}
