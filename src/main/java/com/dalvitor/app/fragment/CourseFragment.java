/*
 * Shows a title bar, a search entry and a scrollable strip of two course tabs, and swaps the
 * content area below the tabs between CourseFragment_01 instances built with 1 or 2. initView
 * finds the views in rootView, fills TopList and then calls initTopList, which turns each entry
 * into a tab and installs the listener that performs the swap. Tapping the search area opens
 * SearchActivity. rootView is assigned in onCreateView, so initView must run after it.
 */
package com.dalvitor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.adapter.PSListAdapter;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.bean.LeftListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class CourseFragment extends BaseFragment {
    private View rootView;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;

    @Override
    public void initData() {

    }

    private ArrayList<LeftListBean> TopList = new ArrayList<>();
    /**
     * Each tab gets its list index as tag and its entry's title as text. The listener below
     * matches on that text, so a title changed in initView must be changed in the listener too.
     */
    private void initTopList() {
        for (int i=0;i<TopList.size();i++){
            TabLayout.Tab tab=mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(TopList.get(i).getTitle());
            mTabLayout.addTab(tab);
        }


        // A zero indicator height hides the underline under the selected tab.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Titles are compared as exact strings; a tab whose text matches neither branch
                // leaves the content area as it is.
                String text = tab.getText().toString();
                if (text.equals("羽毛球教学")){
                    // replace removes whatever fragment sits in mFrameLayout_course, so only one
                    // course list is shown at a time: 1 for the first tab, 2 for the second.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout_course,new CourseFragment_01(1)).commit();
                }

                if (text.equals("羽毛球实战")){
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout_course,new CourseFragment_01(2)).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first addTab selects that tab before the listener exists, so no swap fires for it;
        // this transaction loads the first tab's content directly.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout_course,new CourseFragment_01(1)).commit();

    }

    TabLayout mTabLayout ;
    private SmartRefreshLayout mRefreshLayout;
    @Override
    public void initView() {

        // The title bar id comes from another library's R class, not the app's.
        CommonTitleBar mTitleBar = rootView.findViewById(org.devio.hi.ui.R.id.titleBar);
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);

        mTabLayout  = rootView.findViewById(R.id.tablayout);
        mTitleBar.setVisibility(View.VISIBLE);
        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right);

        // Fill TopList before calling initTopList, which reads it to build the tabs.
        TopList.add(new LeftListBean("羽毛球教学", "SALON",true));
        TopList.add(new LeftListBean("羽毛球实战", "MAKEUP",false));
        initTopList();

        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent  = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void setListener() {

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
        return R.layout.frgment_course;
    }

    PSListAdapter mPSListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the attach flag has no effect; rootView is the only
        // reference the other methods use to find views.
        rootView = inflater.inflate(R.layout.frgment_course, null, true);
        return rootView;
    }


    private ArrayList<LeftListBean> mList_left = new ArrayList<>();
    private ArrayList mList_right = new ArrayList<>();

}
