/*
 * RecyclerView adapter for help questions of type HelpList. Each row shows a number, the question
 * text and an unread red dot. onBindViewHolder numbers rows by position and shows the dot unless
 * status is the string "1". On tap it stores the admin reply and question in ContentManager, opens
 * ContentActivity and calls Api.readly with the item id. update swaps in a new list and redraws
 * every row.
 */
package com.eldalin.renren.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.activity.ContentActivity;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.vo.HelpList;

import java.util.List;

// 帮助列表adapter内容适配器
public class HelpListAdapter  extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> {
    Context context;
    /**
     * Raw list: elements must be HelpList for the cast in onBindViewHolder to succeed.
     */
    List items;
    //设置构造方法
    public HelpListAdapter(Context context, List items) {
        Log.i("TAG","HelpListAdapter: 设置adp");
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idNumText;
        TextView questionText;
        CardView titleCard;
        View redDot;


        public ViewHolder(View itemView) {
            super(itemView);
            idNumText = itemView.findViewById(R.id.id_num);
            questionText = itemView.findViewById(R.id.userquestion);
            titleCard = itemView.findViewById(R.id.cardView_title);
            redDot = itemView.findViewById(R.id.red_dot);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HelpList item = (HelpList) items.get(position);
        // Numbers come from position, not the item id: position 0 shows "1." and position 4 shows
        // "5.", so numbers shift when the list changes.
        holder.idNumText.setText((position + 1) + ".");
        holder.questionText.setText(item.getUserquestion());
        // The listener is replaced on each bind so a recycled row never opens a previous item.
        holder.titleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("点击学习中心","onClick: 点击了"+item.getId());
                // 去查看内容
                // 设置内容到管理器，以便在内容页面显示
                ContentManager.getInstance().setContent(item.getAdminreplycontent(), item.getUserquestion());
                Func.openActivity((Activity) context, ContentActivity.class, false);
                // 标注已读
                Api.readly(context,item.getId());
            }
        });
        // Compares the status as a string, so a null status or "0" both leave the dot visible.
        // Both branches set the visibility because a recycled row may still carry the previous
        // row's state.
        if ("1".equals(item.getStatus())) {
            holder.redDot.setVisibility(View.GONE);
        } else {
            // 复用的视图需要重新显示未读标记
            holder.redDot.setVisibility(View.VISIBLE);
        }
        Log.i("点击学习中心","onClick: 点击了"+item.getStatus());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Keeps the given list reference instead of a copy. notifyDataSetChanged rebinds all rows
     * because no per-item change is reported.
     */
    public void update(List<HelpList> dataList) {
        Log.i("TAG","HelpListAdapter: 设置adp");
        this.items = dataList;
        notifyDataSetChanged(); // 通知数据已变更，刷新列表
    }

    }
