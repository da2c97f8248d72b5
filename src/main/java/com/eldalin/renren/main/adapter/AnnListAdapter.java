/*
 * RecyclerView adapter that shows announcements from a raw List, casting each element to AnnType.
 * onCreateViewHolder inflates item_ann, and the ViewHolder keeps the id label, title text and
 * card. onBindViewHolder fills them with the item's id and announcement. Tapping a card stores the
 * item's text content and title in the ContentManager singleton, then opens ContentActivity.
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
import com.eldalin.renren.vm.vo.AnnType;

import java.util.List;

// 公告列表adapter内容适配器
public class AnnListAdapter  extends RecyclerView.Adapter<AnnListAdapter.ViewHolder> {
    Context context;
    /**
     * Raw list: every element must be an AnnType, otherwise the cast in onBindViewHolder throws
     * ClassCastException.
     */
    List items;
    //设置构造方法
    public AnnListAdapter(Context context, List items) {
        Log.i("TAG","HelpListAdapter: 设置adp");
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idNumText;
        TextView questionText;
        CardView titleCard;


        public ViewHolder(View itemView) {
            super(itemView);
            idNumText = itemView.findViewById(R.id.id_num);
            questionText = itemView.findViewById(R.id.userquestion);
            titleCard = itemView.findViewById(R.id.cardView_title);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnnType item = (AnnType ) items.get(position);
        holder.idNumText.setText(String.valueOf(item.getId()));
        holder.questionText.setText(item.getAnnouncement());
        // A new listener is set on every bind. It replaces the one left on a recycled holder and
        // captures this position's item.
        holder.titleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG","onClick: 点击了");
                // 去查看内容
                // 设置公告内容到管理器，以便在内容页面显示
                ContentManager.getInstance().setContent(item.getTextcontent(), item.getAnnouncement());
                // Casts the context to Activity, so the adapter must be constructed with an
                // Activity.
                Func.openActivity((Activity) context, ContentActivity.class, false);
            }
        });


    }

    @Override
    public AnnListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ann, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list on each call, so later changes to that same list show only
        // after the owner notifies the adapter.
        return items.size();
    }


    }
