/*
 * Help screen that loads a paged list of help entries and shows two ad views. onCreate binds the
 * views, attaches an adapter to dataList, sets up the title and back button, requests page 1 and
 * starts the ads. Each response is handled on the main thread. An empty first page shows the empty
 * view, page 1 replaces the list and later pages append. hasMore is set from the page size.
 * loading, hasMore, page and dataList are shared between the request code and the scroll listener.
 * Network or parse failures show the empty view when nothing is listed yet, or a toast otherwise.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.adapter.HelpListAdapter;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.MarginItemDecoration;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;
import com.eldalin.renren.utils.kt.ad.SigmobBanner;
import com.eldalin.renren.vm.vo.HelpList;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 帮助列表页面 <br/>
 */
public class HelpActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private HelpListAdapter adapter;
    
    /**
     * Single list object shared with the adapter; page 1 clears it and later pages append to it.
     */
    private final List<HelpList> dataList = new ArrayList<>();
    private int page = 1;
    /**
     * Set by loadPage and cleared by either response handler; read together with hasMore by the
     * scroll listener.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page comes back empty or with fewer than PAGE_SIZE items.
     */
    private boolean hasMore = true;

    private void loadPage(int pageNum) {
        loading = true;

        // The page number is appended directly to the base URL; page 1 requests Api.adsdeeBaseUrl
        // + "1".
        AppClient.get(Api.adsdeeBaseUrl+pageNum, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> handleFailure(e));
            }
            
            @Override
            public void onSuccess(String response) {
                XLogUtils.INSTANCE.log(Api.adsdeeBaseUrl+response);
                // Handling is posted to the main thread because it touches the adapter and views,
                // and pageNum is passed so the handler knows which page this reply answers.
                runOnUiThread(() -> handleSuccess(response,pageNum));
            }

            
            private void handleFailure(IOException e) {
                XLogUtils.INSTANCE.log(Api.adsdeeBaseUrl+e.getMessage());
                loading = false;
                onLoadingChanged(false);
                handleLoadFailure();
            }
            
            private void handleSuccess(String response,int pageNumb) {
                loading = false;
                onLoadingChanged(false);
                
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObj = gson.fromJson(response, JsonObject.class);
                    
                    if (!jsonObj.has("data")) {
                        setEmptyVisibility(true);
                        return;
                    }
                    
                    JsonObject data = jsonObj.get("data").getAsJsonObject();
                    // getAsJsonArray returns null when the inner data field is absent, and the
                    // next check treats that like an empty array.
                    JsonArray jsonMsgArray = data.getAsJsonArray("data");
                    
                    if (jsonMsgArray == null || jsonMsgArray.size() == 0) {
                        // An empty first page means there is nothing to show, so the empty view
                        // appears; an empty later page only stops paging and leaves the list as it
                        // is.
                        if (pageNumb == 1) {
                            setEmptyVisibility(true);
                        }
                        hasMore = false;
                        return;
                    }
                    
                    List newData = gson.fromJson(jsonMsgArray, new TypeToken<List<HelpList>>() {}.getType());
                    
                    // 更新分页参数
                    if (pageNumb  > page) {
                        page = pageNum;
                    }
                    
                    // 更新数据列表
                    if (pageNumb == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(newData);
                    adapter.notifyDataSetChanged();

                    setEmptyVisibility(false);

                    // 判断是否还有更多数据
                    hasMore = newData.size() >= PAGE_SIZE;

                } catch (Exception e) {
                    // Parse errors, including a data field that is not an object, get the same
                    // handling as a network failure.
                    handleLoadFailure();
                }
            }
        });
    }


    private void handleLoadFailure() {
        // With nothing listed, the empty view is made visible; otherwise the existing items stay
        // and only a toast appears.
        if (dataList.isEmpty()) {
            emptyView.setText("");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.INSTANCE.show("");
        }
    }

    /**
     * 1. 绑定页面控件
     */
    private void bindViews() {
        // All three views must exist before setupRecyclerView and the response handlers run, since
        // those use them without null checks.
        recyclerView = findViewById(R.id.help_list);
        progressBar = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.empty_view);
    }

    /**
     * 2. 初始化RecyclerView
     */
    private void setupRecyclerView() {
        adapter = new HelpListAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MarginItemDecoration(16, 0, 16, 10));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast relies on the LinearLayoutManager set a few lines above; the null check
                // covers a list with no manager attached.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // 不在加载中且还有更多数据
                if (!loading && hasMore) {
                    // 暂不加载下一页
                }
            }
        });
    }


    /**
     * The empty view and the list always take opposite visibility.
     */
    private void setEmptyVisibility(boolean isVisible) {
        emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void onLoadingChanged(boolean isLoading) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        bindViews();
        setupRecyclerView();

        ContentManager.getInstance().setContent("", "");
        Func.initBackButton(this);
        ((TextView) findViewById(R.id.title_bar)).setText("");

        // 初始加载第一页
        loadPage(1);
        // Ads start loading right after the first page request is sent, without waiting for its
        // reply.
        loadAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills two separate containers: the banner goes into banner_ad_container, and the information
     * ad goes into sp_content, cast to ViewGroup.
     */
    public void loadAds() {
        // 加载BannerAD
        new SigmobBanner(this, findViewById(R.id.banner_ad_container)).loadBanner();

        // 加载Information-AD
        SigmobAdManage.getInstance().loadInformationAD(this, (ViewGroup) findViewById(R.id.sp_content));
    }

    /**
     * Expected number of items per page; a shorter page ends paging in handleSuccess.
     */
    private static final int PAGE_SIZE = 20;

}
