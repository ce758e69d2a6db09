/*
 * RecyclerView adapter that inflates item_ps_list for every row and leaves binding to the
 * subclass's onBindView. Its own list only sets the row count, so a subclass binds from its own
 * reference to the same data.
 */
package com.dalvitor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PSListAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private final Context context;
    /**
     * Starts empty, so the row count is 0 until updateData is called.
     */
    private List<PSlistBean.CourseListBean> list = new ArrayList<>();

    public PSListAdapter(Context context) {
        this.context = context;
    }

    public abstract void onBindView(BaseRecyclerHolder holder, int position);

    /**
     * Swaps the reference without any notify call, so it belongs before setAdapter, as
     * CourseFragment_01 uses it; a null list makes getItemCount throw NullPointerException.
     */
    public void updateData(List<PSlistBean.CourseListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.item_ps_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
