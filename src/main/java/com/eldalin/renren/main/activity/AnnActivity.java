/*
 * Shows a list of announcements fetched in a single GET request. onCreate sets the layout, clears
 * the shared content strings, blanks the title, wires the back button and starts the load. On
 * success the "data" array is parsed into AnnType items and appended to annList. The list view is
 * then bound on the UI thread. A failed request is ignored, so the screen stays empty.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.adapter.AnnListAdapter;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.MarginItemDecoration;
import com.eldalin.renren.vm.vo.AnnType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AnnActivity extends AppCompatActivity {

    private final String logTag = "TAG";

    private RecyclerView recyclerView;
    private int pageSize = 20;
    private int page = 1;
    /**
     * Raw list that the network callback fills before the adapter exists; the adapter is later
     * given this same object.
     */
    private List annList = new ArrayList<>();

    private void loadAnnouncements() {
        AppClient.get(Api.AA, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                JsonObject jsonObj = gson.fromJson(response, JsonObject.class);
                // A missing, JSON-null or non-array data field ends the load here with no message,
                // and the RecyclerView never receives an adapter.
                if (!(jsonObj.get("data") instanceof JsonArray)) return;
                JsonArray jsonMsgArray = jsonObj.get("data").getAsJsonArray();
                Log.i(logTag, "onSuccess: " + jsonMsgArray);
                List list = gson.fromJson(jsonMsgArray, new TypeToken<List<AnnType>>() {

                }.getType());

                // Items are appended, not replaced, so each successful load adds to what earlier
                // loads put here.
                annList.addAll(list);

                // View work is posted with runOnUiThread, so it runs on the main thread whichever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initRecyclerView();
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.help_list);
        // The adapter receives annList itself, so it shows whatever the list holds when this runs.
        recyclerView.setAdapter(new AnnListAdapter(this, annList));
        recyclerView.addItemDecoration(new MarginItemDecoration(16, 0, 16, 10));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ann);
        ContentManager.getInstance().setContent("", "");
        ((TextView) findViewById(R.id.title_bar)).setText("");
        Func.initBackButton(this);

        // Loading starts only after setContentView, because the success path looks up help_list in
        // this layout.
        loadAnnouncements();
    }

}
