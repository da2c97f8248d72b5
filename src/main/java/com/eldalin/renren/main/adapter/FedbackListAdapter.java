/*
 * RecyclerView adapter listing feedback entries from a raw List, casting each element to
 * FedbackList. It reuses the help_item row layout but hides the number label and the red dot on
 * every bind, so only the reflect text is shown. Tapping a card puts the item's msg and reflect
 * into ContentManager and opens ContentActivity.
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
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.vo.FedbackList;

import java.util.List;

// 问题反馈列表adapter内容适配器
public class FedbackListAdapter  extends RecyclerView.Adapter<FedbackListAdapter.ViewHolder> {
    Context context;
    /**
     * Every element must be a FedbackList, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    List items;
    //设置构造方法
    public FedbackListAdapter(Context context, List items) {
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
        FedbackList item = (FedbackList) items.get(position);
        // help_item carries a number label and an unread dot used by the help list. Both are
        // hidden on each bind because this list uses neither.
        holder.idNumText.setVisibility(View.GONE);
        holder.redDot.setVisibility(View.GONE);
        holder.questionText.setText(item.getReflect());
        holder.titleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("问题反映","onClick: 点击详情页了");
                // 去查看内容
                // 设置内容到管理器，以便在内容页面显示
                ContentManager.getInstance().setContent(item.getMsg(), item.getReflect());
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context.
                Func.openActivity((Activity) context, ContentActivity.class, false);
            }
        });


    }

    @Override
    public FedbackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; this adapter has no method to replace it.
        return items.size();
    }


    }
