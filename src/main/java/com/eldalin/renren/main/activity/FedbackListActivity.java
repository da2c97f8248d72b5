/*
 * Fetches one page of feedback entries and shows them in a list, reporting problems with a toast.
 * onCreate binds the views, attaches an adapter to feedbackList and starts the request. The list
 * is hidden first. A response shaped as an object with a data object holding a data array is
 * parsed into FedbackList items. dispatchList then hands them to displayList on the main thread,
 * which fills the list and shows it. A failed request, a bad shape or a parse error shows a toast
 * and keeps the list hidden. View changes go through the runOnUiThread wrappers, because the
 * network callbacks may arrive on any thread.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.adapter.FedbackListAdapter;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.MarginItemDecoration;
import com.eldalin.renren.vm.vo.FedbackList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FedbackListActivity extends AppCompatActivity {

    private final String logTag = "FedbackListActivity";

    private RecyclerView recyclerView;
    private FedbackListAdapter adapter;
    private int pageSize = 20;
    private int page = 1;
    /**
     * Owned by this activity and shared with the adapter; displayList replaces its contents in
     * place so the adapter keeps the same reference.
     */
    private List feedbackList = new ArrayList<>();


    private void loadFeedback() {
        // The list is hidden before the request and made visible again only when displayList
        // receives items.
        hideListOnUiThread();
        // With the defaults this is Api.AB + "?limit=20&page=1"; nothing in this class changes
        // page, so each call asks for the first page.
        String url = Api.AB + 
                "?limit=" + pageSize + 
                "&page=" + page;
        AppClient.get(url, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Prefixing with "" turns a null exception message into the text "null" instead of
                // failing.
                showErrorOnUiThread("" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObj = gson.fromJson(response, JsonObject.class);
                    // Each missing level of the expected data.data nesting ends with an error
                    // toast.
                    if (jsonObj == null || !jsonObj.has("data")) {
                        showErrorOnUiThread("");
                        return;
                    }
                    // getAsJsonObject throws if data is not an object; the generic catch below
                    // turns that into a toast showing its message.
                    JsonObject data = jsonObj.get("data").getAsJsonObject();
                    if (!data.has("data")) {
                        showErrorOnUiThread("");
                        return;
                    }
                    JsonArray jsonMsgArray = data.get("data").getAsJsonArray();
                    List list = gson.fromJson(jsonMsgArray, new TypeToken<List<FedbackList>>() {

                    }.getType());
                    dispatchList(list);
                } catch (JsonSyntaxException e) {
                    showErrorOnUiThread("");
                } catch (Exception e) {
                    showErrorOnUiThread("" + e.getMessage());
                }
            }
        });
    }

    private void finishLoading() {
    }

    private void showListOnUiThread() {
        runOnUiThread(() -> showList());
    }

    private void hideListOnUiThread() {
        runOnUiThread(() -> hideListView());
    }

    private void showErrorOnUiThread(final String message) {
        runOnUiThread(() -> showError(message));
    }

    /**
     * Runs on the callback's thread; if the adapter is null (no list view, or after onDestroy), an
     * error is posted instead of touching the list.
     */
    private void dispatchList(final List list) {
        if (adapter == null) {
            showErrorOnUiThread("");
            return;
        }
        runOnUiThread(() -> displayList(list));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fedback_list);
        findViews();
        setupRecyclerView();
        loadFeedback();
    }

    private void findViews() {
        Func.initBackButton(this);
        TextView titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setText("");
        }
        recyclerView = findViewById(R.id.content_list);
        ContentManager.getInstance().setContent("", "");
    }

    private void setupRecyclerView() {
        // Without content_list in the layout an error is shown and adapter stays null, so a later
        // response takes the error path in dispatchList.
        RecyclerView listView = recyclerView;
        if (listView == null) {
            showErrorOnUiThread("");
            return;
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FedbackListAdapter(this, feedbackList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MarginItemDecoration(16, 0, 16, 10));
    }

    private void hideListView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showList() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void displayList(List list) {
        // A null or empty result leaves the previous items in feedbackList and keeps the list
        // hidden.
        if (list == null || list.isEmpty()) {
            hideListOnUiThread();
        } else {
            // Clearing and then adding replaces the items while keeping the object that the
            // adapter holds.
            feedbackList.clear();
            feedbackList.addAll(list);
            adapter.notifyDataSetChanged();
            // displayList already runs on the main thread, where runOnUiThread runs the action at
            // once.
            showListOnUiThread();
        }
        finishLoading();
    }

    private void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        finishLoading();
        hideListOnUiThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the adapter reference dropped, a response that arrives after destruction goes to
        // the error branch in dispatchList.
        if (adapter != null) {
            adapter = null;
        }
    }

}
