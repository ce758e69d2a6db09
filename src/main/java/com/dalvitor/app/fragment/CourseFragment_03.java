/*
 * Lists course videos fetched from a remote service under a scrollable strip of eleven range tabs.
 * initView fills TopList, builds the tabs through initTopList and requests the first range.
 * Selecting a tab calls initRVList with that range's start offset and sets pageNum to the same
 * number. initRVList posts a JSON request through Retrofit, and when a reply arrives whose start
 * still equals pageNum it parses the reply into PSlistBean and hands the course list to
 * setAdapter, which rebuilds the RecyclerView adapter. pageNum is shared state: it filters late
 * replies and offsets the episode number shown in each row.
 */
package com.dalvitor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.adapter.PSListAdapter;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.app.data.PsListInfo;
import com.dalvitor.app.net.APi;
import com.dalvitor.app.net.Constant;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.base.BaseRecyclerHolder;
import com.dalvitor.common.bean.LeftListBean;
import com.dalvitor.common.bean.PPT_Rmjc_bean;
import com.dalvitor.common.view.RoundCornerImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CourseFragment_03 extends BaseFragment {
    private View rootView;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;

    @Override
    public void initData() {

    }

    /**
     * One entry per tab; the order of the adds in initView is the tab order.
     */
    private ArrayList<LeftListBean> TopList = new ArrayList<>();

    /**
     * Each tab gets its list index as tag and its entry's title as text; the listener matches on
     * the full title, so titles here and in the listener must stay identical.
     */
    private void initTopList() {
        for (int i = 0; i < TopList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(TopList.get(i).getTitle());
            mTabLayout.addTab(tab);
        }


        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The start passed to initRVList is the same number stored in pageNum; for
                // example, the second tab requests start "100" and sets pageNum to 100. The
                // request is queued before pageNum changes, but Retrofit delivers the callback
                // later on the main thread, so the check in onResponse already sees the new value.
                String text = tab.getText().toString();
                if (text.equals("小爱羽毛球教学001-100")) {
                    initRVList("0", "100");
                    pageNum = 0;
                }
                if (text.equals("小爱羽毛球教学101-200")) {
                    initRVList("100", "200");
                    pageNum = 100;
                }
                if (text.equals("小爱羽毛球教学201-300")) {
                    initRVList("200", "300");
                    pageNum = 200;
                }
                if (text.equals("小爱羽毛球教学301-400")) {
                    // initRVList does not read its second argument; only the start offset reaches
                    // the request.
                    initRVList("300", "300");
                    pageNum = 300;
                }
                if (text.equals("小爱羽毛球教学401-500")) {
                    initRVList("400", "300");
                    pageNum = 400;
                }
                if (text.equals("小爱羽毛球教学501-600")) {
                    initRVList("500", "300");
                    pageNum = 500;
                }
                if (text.equals("小爱羽毛球教学601-700")) {
                    initRVList("600", "300");
                    pageNum = 600;
                }
                if (text.equals("小爱羽毛球教学701-800")) {
                    initRVList("700", "300");
                    pageNum = 700;
                }
                if (text.equals("小爱羽毛球教学801-900")) {
                    initRVList("800", "300");
                    pageNum = 800;
                }
                if (text.equals("小爱羽毛球教学901-1000")) {
                    initRVList("900", "300");
                    pageNum = 900;
                }
                if (text.equals("小爱羽毛球教学1001-1051")) {
                    // pageNum 1000 makes the first row of this tab show episode 1001.
                    initRVList("1000", "300");
                    pageNum = 1000;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    TabLayout mTabLayout;
    private SmartRefreshLayout mRefreshLayout;
    private int page = 1;

    @Override
    public void initView() {

        CommonTitleBar mTitleBar = rootView.findViewById(org.devio.hi.ui.R.id.titleBar);
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
        mTabLayout = rootView.findViewById(R.id.tablayout);
        mTabLayout.setVisibility(View.VISIBLE);
        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right);

        // All entries share the same second field; only the titles drive tab selection.
        TopList.add(new LeftListBean("小爱羽毛球教学001-100", "SALON", true));
        TopList.add(new LeftListBean("小爱羽毛球教学101-200", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学201-300", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学301-400", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学401-500", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学501-600", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学601-700", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学701-800", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学801-900", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学901-1000", "SALON", false));
        TopList.add(new LeftListBean("小爱羽毛球教学1001-1051", "SALON", false));
        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        // The first addTab selects tab 0 before the listener is set, so the listener sends no
        // request for it. The next line loads that range directly, matching pageNum's initial
        // value of 0.
        initTopList();
        initRVList("0", "100");
    }


    private String search = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    PSListAdapter mPSListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView reads every view from rootView, so this inflation has to happen before initView
        // runs.
        rootView = inflater.inflate(R.layout.frgment_course_jc, null, true);
        return rootView;
    }


    private ArrayList<LeftListBean> mList_left = new ArrayList<>();
    private ArrayList mList_right = new ArrayList<>();


    /**
     * Sends a JSON body with a fixed type, classify and cid, the given start offset and a count of
     * "100". Every reply for the current tab replaces the whole list; nothing is appended.
     */
    private void initRVList(String start, String count) {
        // A new client is built for each call, and no converter is added, so the service returns a
        // raw ResponseBody that is parsed with Gson by hand.
        APi mOpenApi = new Retrofit.Builder()
                .baseUrl(Constant.PS_URL)
                .build()
                .create(APi.class);
        PsListInfo mPsListInfo = new PsListInfo();
        mPsListInfo.setType("ALL");
        mPsListInfo.setClassify("SALON");
        mPsListInfo.setStart(start);
        mPsListInfo.setCount("100");
        mPsListInfo.setCid("005");

        String json = new Gson().toJson(mPsListInfo);
        //封装请求参数，申明请求类型为json类型
        // The body is sent as raw JSON with a JSON content type, not as encoded form fields.
        okhttp3.RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> mCall = mOpenApi.getPS_List(body);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both spinners are stopped before any check, so they end even when the reply is
                // empty or dropped.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A reply is used only when its start matches the current pageNum. For example,
                // after tapping the second tab and then the third, pageNum is 200, so a late reply
                // for start "100" is ignored instead of overwriting the list.
                if (response != null && response.body() != null && start.equals(pageNum + "")) {
                    try {
                        //这个json里边就是你需要的信息了
                        String json = response.body().string();
                        Log.e("jsonlly2", json);
                        PSlistBean mPSlistBean = new Gson().fromJson(json, PSlistBean.class);
                        setAdapter(mPSlistBean.getCourseList());

                        mRefreshLayout.finishRefresh();
                    } catch (IOException e) {
                        Log.e("jsonlly2", e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void setListener() {
        // The refresh ends after 500 ms without a new request, so the list is not reloaded.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more ends at once and requests nothing, so each tab shows only its single
                // reply.
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    String mType = "";

    /**
     * A fresh adapter is built for each accepted reply, closing over list so that each row binds
     * from that list by position.
     */
    private void setAdapter(List<PSlistBean.CourseListBean> list) {
        mPSListAdapter = new PSListAdapter(getActivity()) {

            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {

                PSlistBean.CourseListBean bean = list.get(position);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                RoundCornerImageView iv_image = (RoundCornerImageView) holder.getView(R.id.iv_image);
                TextView tv_page = (TextView) holder.getView(R.id.tv_page);
                // The episode number is the position plus one plus pageNum; for example, position
                // 4 on the tab starting at 200 shows 205 out of the fixed total 1051.
                tv_page.setText("小爱羽毛球教学第（" + (position + 1+pageNum) + "/1051）集");
                tv_title.setText(bean.getCoursename());
                // Every row shows the app logo, not a per-course image.
                Glide.with(getActivity()).load(R.mipmap.logo).into(iv_image);
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The course id is turned into a String for the launch.
                        PsVideoDetailsActivity2.launch(getActivity(), bean.getCourseid() + "");
                    }
                });

            }
        };

        mPSListAdapter.updateData(list);
        mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_right.setAdapter(mPSListAdapter);
        mPSListAdapter.notifyDataSetChanged();
    }


    /**
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo gives null when there is no network.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    /**
     * Passes the given string unchanged to ResourceDetailActivity under the extra key "json".
     */
    public void startAct(String json) {
        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
        intent.putExtra("json", json);
        startActivity(intent);
    }

    ArrayList<PPT_Rmjc_bean.DataBean.SearchListsBean> mData = new ArrayList<>();

    /**
     * Start offset of the selected range; the tab listener writes it, and both the reply filter in
     * onResponse and the row labels read it.
     */
    int pageNum = 0;

}
