/*
 * items holds every row loaded so far. refreshData and loadMore set page and call requestData, and
 * both answer methods post a copy of items to listData and the outcome, true or false, to the
 * shared finish-refresh event.
 */
package com.renyou.renren.v2.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.mireria.ln.kilat.pro.mo.base.BaseViewModel;
import com.renyou.renren.v2.base.model.BasePagesResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list from page 1: a subclass requests page {@link #getPage()} in {@link #requestData()}
 * and reports the answer to {@link #loadListSucceed} or {@link #loadListFailed}. After each
 * answer {@link #listData} carries every row loaded so far.
 */
public abstract class BaseListViewModel<T> extends BaseViewModel {
    public final MutableLiveData<List<T>> listData = new MutableLiveData<>();
    private final List<T> items = new ArrayList<>();
    private int page = 1;
    private int loadedPage = 0;
    private boolean hasMore = true;

    public BaseListViewModel(@NonNull Application app) {
        super(app);
    }

    public abstract void requestData();

    protected int getPageSize() {
        return 20;
    }

    public int getPage() {
        return page;
    }

    /** Whether the last page answered is not the last one (its current page is below pages). */
    public boolean hasMore() {
        return hasMore;
    }

    public void refreshData() {
        page = 1;
        requestData();
    }

    public void loadMore() {
        // refreshData ignores hasMore, while loadMore stays a no-op until a success reports more
        // pages.
        if (hasMore) {
            page++;
            requestData();
        }
    }

    public synchronized void loadListSucceed(BasePagesResp<T> resp) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(resp.getRecords());
        loadedPage = page;
        // For example, current 2 of 3 pages gives true and 3 of 3 gives false; an empty result, 0
        // of 0, is false too.
        hasMore = resp.getCurrent() < resp.getPages();
        // A copy is posted, so later appends never change a list an observer already holds.
        listData.postValue(new ArrayList<>(items));
        getUc().finishRefreshEvent().postValue(true);
    }

    public synchronized void loadListFailed() {
        // For example, page 2 has loaded and page 3 fails: page returns to 2, so the next loadMore
        // asks for 3 again.
        page = Math.max(loadedPage, 1);
        listData.postValue(new ArrayList<>(items));
        getUc().finishRefreshEvent().postValue(false);
    }
}
