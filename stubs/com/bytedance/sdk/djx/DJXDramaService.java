// Stand-in for the ByteDance drama SDK's content service behind com.bytedance.sdk.djx.IDJXService: serves the
// catalogue in dramas.json; watch history, favourites and unlocked episodes are kept in memory. All work and
// all callbacks run on the main thread.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.function.Supplier;

final class DJXDramaService implements IDJXService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DJXDrama> dramas = new ArrayList<>();
    private final List<DJXDrama> history = new ArrayList<>();
    private final List<DJXDrama> favors = new ArrayList<>();
    private final Map<Long, Integer> unlocked = new HashMap<>();

    DJXDramaService() {
        try (InputStream in = DJXSdk.class.getResourceAsStream("dramas.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.getLong("id");
                d.title = o.getString("title");
                d.type = o.getString("type");
                d.typeId = o.getInt("typeId");
                d.total = o.getInt("total");
                d.index = 1;
                d.coverImage = o.getString("coverImage");
                d.levelLabel = o.getInt("levelLabel");
                d.isPotential = o.getBoolean("isPotential");
                d.createTime = o.getLong("createTime");
                dramas.add(d);
            }
        } catch (IOException | JSONException | NullPointerException e) {
            throw new IllegalStateException("drama catalogue dramas.json not readable", e);
        }
    }

    List<DJXDrama> all() {
        return dramas;
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        deliver(callback, () -> page(dramas, page, count));
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback) {
        deliver(callback, () -> page(filter(dramas, d -> d.type.equals(category)), page, count));
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        deliver(callback, () -> {
            List<String> types = new ArrayList<>();
            for (DJXDrama d : dramas) {
                if (!types.contains(d.type)) types.add(d.type);
            }
            return types;
        });
    }

    @Override
    public void searchDrama(String query, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        deliver(callback, () -> page(filter(dramas, d -> d.title.contains(query)), page, count));
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        deliver(callback, () -> page(history, page, count));
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        deliver(callback, () -> page(favors, page, count));
    }

    void watched(DJXDrama drama) {
        history.removeIf(d -> d.id == drama.id);
        history.add(0, drama);
    }

    boolean isFavor(DJXDrama drama) {
        return !filter(favors, d -> d.id == drama.id).isEmpty();
    }

    void setFavor(DJXDrama drama, boolean favor) {
        favors.removeIf(d -> d.id == drama.id);
        if (favor) favors.add(0, drama);
    }

    int unlockedTo(DJXDrama drama) {
        Integer upTo = unlocked.get(drama.id);
        return upTo == null ? 0 : upTo;
    }

    void unlock(DJXDrama drama, int upTo) {
        unlocked.put(drama.id, Math.max(upTo, unlockedTo(drama)));
    }

    /**
     * Every request ends in onSuccess on the main thread, so onError is never called here, while
     * the SDK reports failed requests through onError.
     */
    private <T> void deliver(IDJXCallback<T> callback, Supplier<T> data) {
        main.post(() -> callback.onSuccess(data.get(), new DJXOthers()));
    }

    private static List<DJXDrama> filter(List<DJXDrama> list, Predicate<DJXDrama> keep) {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : list) {
            if (keep.test(d)) out.add(d);
        }
        return out;
    }

    private static List<DJXDrama> page(List<DJXDrama> list, int page, int count) {
        int from = Math.min(Math.max(page - 1, 0) * Math.max(count, 0), list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + Math.max(count, 0), list.size())));
    }
}
