/*
 * Requests one classify of courses once its view exists and lists the reply in its RecyclerView.
 * BaseFragment calls initView before initData, so the layout manager is in place before the
 * request goes out. Retrofit hands the reply back on the main thread and Gson parses it into
 * PSlistBean. setAdapter then builds a new adapter whose rows show each course name and open
 * PsVideoDetailsActivity2 with that course's id.
 */
package com.dalvitor.app.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.adapter.PSListAdapter;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.app.data.PsListInfo;
import com.dalvitor.app.net.APi;
import com.dalvitor.app.net.Constant;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The courses of one CourseFragment tab: 1 for 羽毛球教学 (SALON), 2 for 羽毛球实战 (MAKEUP).
 */
public class CourseFragment_01 extends BaseFragment {
    private final int type;
    private RecyclerView mRecyclerView_right;

    public CourseFragment_01(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    @Override
    public void initView() {
        // Takes the layout's root as the RecyclerView, since getView returns what onCreateView
        // inflated; any other root in frgment_template throws ClassCastException here.
        mRecyclerView_right = (RecyclerView) getView();
        mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        PsListInfo mPsListInfo = new PsListInfo();
        mPsListInfo.setType("ALL");
        // Only 1 maps to SALON; 2, 0 or any other value sends MAKEUP.
        mPsListInfo.setClassify(type == 1 ? "SALON" : "MAKEUP");
        mPsListInfo.setStart("0");
        mPsListInfo.setCount("100");
        mPsListInfo.setCid("005");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mPsListInfo));
        // A new Retrofit is built per call with no converter, so the reply stays a raw
        // ResponseBody that is parsed by hand. PS_URL is read at this moment, which lets a test
        // change it before the fragment starts.
        new Retrofit.Builder().baseUrl(Constant.PS_URL).build().create(APi.class).getPS_List(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body() for non-2xx statuses such as 500, so those show
                    // no rows; string() reads the whole body once and may throw IOException, which
                    // is only logged.
                    if (response.body() != null) setAdapter(new Gson().fromJson(response.body().string(), PSlistBean.class).getCourseList());
                } catch (IOException e) {
                    Log.e("CourseFragment_01", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void setAdapter(List<PSlistBean.CourseListBean> list) {
        PSListAdapter mPSListAdapter = new PSListAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                PSlistBean.CourseListBean bean = list.get(position);
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getCoursename());
                Glide.with(getActivity()).load(R.mipmap.logo).into((ImageView) holder.getView(R.id.iv_image));
                // The listener is set again on every bind, so a recycled row opens the course it
                // now shows.
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Concatenation turns the int id into a string, e.g. 7 gives "7", which
                        // the details screen shows as 课程 7.
                        PsVideoDetailsActivity2.launch(getActivity(), bean.getCourseid() + "");
                    }
                });
            }
        };
        mPSListAdapter.updateData(list);
        mRecyclerView_right.setAdapter(mPSListAdapter);
    }
}
