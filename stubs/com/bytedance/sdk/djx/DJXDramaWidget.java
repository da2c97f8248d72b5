// Stand-in for the ByteDance drama SDK's draw-feed and drama-detail widgets (com.bytedance.sdk.djx.IDJXWidget):
// a plain fragment that shows the current drama and episode. An episode past the free ones that is not yet
// unlocked goes through the app's unlock listener; a verified unlock frees lockSet episodes from there.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DJXDramaWidget extends Fragment implements IDJXWidget {
    private final Handler main = new Handler(Looper.getMainLooper());
    private DJXDramaService service;
    private List<DJXDrama> dramas = Collections.emptyList();
    private int position;
    private DJXDramaDetailConfig config;
    private IDJXDrawListener drawListener;
    private DJXWidgetDrawParams.EnterDelegate enterDelegate;
    private LinearLayout root;
    private TextView episode;
    private TextView favor;
    private View customView;

    static DJXDramaWidget create(DJXDramaService service, List<DJXDrama> dramas, DJXDramaDetailConfig config,
                                 IDJXDrawListener drawListener, DJXWidgetDrawParams.EnterDelegate enterDelegate) {
        DJXDramaWidget widget = new DJXDramaWidget();
        widget.service = service;
        widget.dramas = dramas;
        widget.config = config;
        widget.drawListener = drawListener;
        widget.enterDelegate = enterDelegate;
        return widget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        episode = new TextView(context);
        episode.setOnClickListener(v -> {
            if (enterDelegate != null && drama() != null) enterDelegate.onEnter(v.getContext(), drama(), drama().index);
        });
        TextView next = new TextView(context);
        next.setText("下一集");
        next.setOnClickListener(v -> {
            if (drama() != null) play(drama().index + 1);
        });
        favor = new TextView(context);
        favor.setOnClickListener(v -> {
            if (drama() != null) service.setFavor(drama(), !service.isFavor(drama()));
            render();
        });
        root.addView(episode);
        root.addView(next);
        root.addView(favor);
        if (dramas.size() > 1) {
            TextView nextDrama = new TextView(context);
            nextDrama.setText("下一部");
            nextDrama.setOnClickListener(v -> {
                position = (position + 1) % dramas.size();
                showDrama();
            });
            root.addView(nextDrama);
        }
        showDrama();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
        episode = null;
        favor = null;
        customView = null;
    }

    private DJXDrama drama() {
        return dramas.isEmpty() ? null : dramas.get(position);
    }

    private void showDrama() {
        if (drawListener != null && root != null) {
            if (customView != null) root.removeView(customView);
            customView = drawListener.createCustomView(root, new HashMap<>());
            if (customView != null) root.addView(customView);
        }
        if (drama() != null) play(Math.max(drama().index, 1));
    }

    private boolean locked(DJXDrama drama) {
        return config != null && drama.index > config.freeSet && drama.index > service.unlockedTo(drama);
    }

    /**
     * Setting the episode only updates the index, the text and the watch or unlock state; nothing
     * is played here, unlike the SDK widget, which plays the episode's video in its own player.
     */
    private void play(int index) {
        DJXDrama drama = drama();
        if (drama == null || index < 1 || index > drama.total) return;
        drama.index = index;
        render();
        if (locked(drama)) {
            unlock(drama, index);
        } else {
            service.watched(drama);
        }
    }

    private void unlock(DJXDrama drama, int index) {
        IDJXDramaUnlockListener listener = config.unlockListener;
        if (listener == null) return;
        listener.unlockFlowStart(drama, info -> listener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String cpm) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                main.post(() -> {
                    if (result.verified) {
                        service.unlock(drama, index + Math.max(info.lockSet, 1) - 1);
                        play(index);
                    }
                    listener.unlockFlowEnd(drama, result.verified);
                });
            }
        }));
    }

    private void render() {
        DJXDrama drama = drama();
        if (episode == null || drama == null) return;
        episode.setText(drama.title + " 第" + drama.index + "集/共" + drama.total + "集" + (locked(drama) ? " 待解锁" : ""));
        favor.setText(service.isFavor(drama) ? "已收藏" : "收藏");
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        main.post(() -> play(index));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public void refresh() {
        main.post(this::render);
    }
}
