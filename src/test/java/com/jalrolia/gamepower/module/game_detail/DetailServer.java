/*
 * A test helper shared by the game detail and mine tests: a dispatcher-backed MockWebServer that
 * points ApiConfig.baseUrl at itself, so the app's API calls reach it. Static helpers build JSON
 * arrays, rebind a recycled row and click inside a laid-out list row. Tests build one per test,
 * search its log with got, and must shut server down themselves.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.game.ApiConfig;
import com.jalrolia.gamepower.network.ApiTestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * MockWebServer for the game detail and mine tests: answers each request with the envelope
 * around what the given function returns for it ("[]" when null), and keeps "METHOD path body" of
 * every request.
 */
public final class DetailServer {
    /**
     * Copy-on-write, because the dispatcher adds entries from server threads while tests read from
     * the test thread.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final MockWebServer server = new MockWebServer();

    public DetailServer(Function<RecordedRequest, String> data) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // readUtf8 consumes the body buffer, so this logged text is the copy of the body
                // that later checks rely on.
                requests.add(r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
                String d = data.apply(r);
                // Every answer carries code 0, so no request sent here takes an error path; a null
                // from the function becomes an empty array.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + (d == null ? "[]" : d) + "}");
            }
        });
        server.start();
        // The base URL is a shared static, so every later API call goes to the most recently built
        // DetailServer.
        ApiConfig.baseUrl = server.url("/").toString();
    }

    /**
     * Returns true only when a single logged request contains every part; parts spread across
     * several requests do not count. With no parts given, any logged request matches.
     */
    public boolean got(String... parts) {
        return requests.stream().anyMatch(r -> {
            for (String p : parts) if (!r.contains(p)) return false;
            return true;
        });
    }

    /** A JSON array of count objects made by item(i). */
    public static String array(int count, Function<Integer, String> item) {
        StringBuilder s = new StringBuilder("[");
        // For example, count 3 with i -> String.valueOf(i) gives [0,1,2], and count 0 gives [].
        for (int i = 0; i < count; i++) s.append(i == 0 ? "" : ",").append(item.apply(i));
        return s.append("]").toString();
    }

    /** Binds position from, then position to, on one new holder: the row as a recycled view shows it. */
    @SuppressWarnings("unchecked")
    public static View rebind(RecyclerView list, int from, int to) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder's view type comes from position from; binding to afterwards reuses the holder
        // as a recycler would, so both positions must share that view type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** Lays the list out (tall) and clicks view id inside the row at adapter position. */
    public static void click(RecyclerView list, int position, int id) {
        ApiTestSupport.until(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // A layout 20000 pixels tall keeps the target row laid out, so
        // findViewHolderForAdapterPosition finds a holder instead of returning null.
        list.layout(0, 0, 1080, 20000);
        // An id of 0 clicks the row itself rather than a view inside it.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }
}
