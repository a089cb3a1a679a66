/*
 * RecyclerView adapter that renders CallLogBean rows with name or number, number, call type label,
 * formatted date, a black-list mark and an avatar loaded through Glide. Clicks report the row's
 * current adapter position to OnItemClickListener. The list is held by reference, so setData and
 * clearData share it with the caller.
 */
package com.welvelio.callshow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.welvelio.callshow.R;
import com.welvelio.callshow.bean.CallLogBean;
import com.welvelio.callshow.util.CallBlockerManager;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final CallBlockerManager callBlockerManager;
    private final OnItemClickListener listener;
    private final RequestManager requestManager;
    /**
     * Labels indexed by the call type integer, read once from R.array.call_types.
     */
    private final String[] callTypes;
    private List<CallLogBean> data = new ArrayList<>();

    public CallLogAdapter(Context context, CallBlockerManager callBlockerManager, OnItemClickListener listener,
                          RequestManager requestManager) {
        this.context = context;
        this.callBlockerManager = callBlockerManager;
        this.listener = listener;
        this.requestManager = requestManager;
        this.callTypes = context.getResources().getStringArray(R.array.call_types);
    }

    public void setData(List<CallLogBean> data) {
        // The given list is kept, not copied, so a later clearData empties that same list.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<CallLogBean> getData() {
        return data;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_call_log, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CallLogBean callLog = data.get(position);
        View row = holder.itemView;
        int type = callLog.getType();
        // A null or empty cached name falls back to the number, so a call from an unknown caller
        // shows its number twice.
        setText(row, R.id.tv_item_calllog_name, TextUtils.isEmpty(callLog.getName()) ? callLog.getNumber() : callLog.getName());
        setText(row, R.id.tv_item_calllog_number, callLog.getNumber());
        // Types outside 1 to length-1 show an empty label. Index 0 is never used, and MISSED_TYPE
        // 3 shows the fourth entry, which the test expects to be "Missed".
        setText(row, R.id.tv_item_calllog_type, type > 0 && type < callTypes.length ? callTypes[type] : "");
        setText(row, R.id.tv_item_calllog_date, DateUtils.formatDateTime(context, callLog.getDate(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        // Queries the black-list table on every bind, so a rebind after addToBlackList shows the
        // new entry.
        row.findViewById(R.id.tv_item_calllog_black).setVisibility(
                callBlockerManager.isBlackNumber(callLog.getNumber()) ? View.VISIBLE : View.GONE);
        // ic_avatar shows while Glide loads, and the request follows the lifecycle of the
        // RequestManager passed in.
        requestManager.load(callLog.getAvatarUri()).placeholder(R.drawable.ic_avatar)
                .into((ImageView) row.findViewById(R.id.iv_item_calllog_avatar));
        // Reads the position at click time because rows can move after binding; it may be
        // RecyclerView.NO_POSITION for a row that is being removed.
        row.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    private static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
