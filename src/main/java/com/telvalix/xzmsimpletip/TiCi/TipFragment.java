/*
 * Shows the saved tips in a searchable grid and lets the user add, edit, delete and open each one.
 * On every resume the tips are reloaded from TipBeanSqlUtil and a new adapter is set. The current
 * search text is then run through the search listener again, so the filter and the red title
 * highlight survive the reload. The search listener and NoteAdapter.setData share mSearchName,
 * which getView reads when drawing titles. Opening a tip on another screen or in the floating view
 * passes its title and detail through the static DataUtil.nowTitle and nowDetail fields. For users
 * who are neither VIP nor covered by ADSDK.mIsGDT, a random draw may show an ad first, and the
 * action then runs from the ad callback.
 */
package com.telvalix.xzmsimpletip.TiCi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.telvalix.xzmsimpletip.AD.ADSDK;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Bean.TipBean;
import com.telvalix.xzmsimpletip.Bean.TipBeanSqlUtil;
import com.telvalix.xzmsimpletip.MarqueeView.CoverViewSDK;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.EditDialogUtil;
import com.telvalix.xzmsimpletip.Util.JumpActivityUtils;
import com.telvalix.xzmsimpletip.Util.LayoutDialogUtil;
import com.telvalix.xzmsimpletip.Util.RandomUtil;
import com.telvalix.xzmsimpletip.Util.TimeUtils;
import com.telvalix.xzmsimpletip.wxapi.YYPaySDK;

import java.util.ArrayList;
import java.util.List;

public class TipFragment extends Fragment implements View.OnClickListener {
    /**
     * Full list as last loaded by showListView; the search filter always builds its subset from
     * this list, never from whatever the adapter currently holds.
     */
    private List<TipBean> mTipBeanList;
    /**
     * Set by the second constructor or by onAttach; used for inflating rows, dialogs, ads and
     * activity jumps.
     */
    private Context mContext;
    private Intent mIntent;
    private NoteAdapter mNoteAdapter;
    /**
     * Current search text, where null or empty means no filter. Both the search listener and
     * NoteAdapter.setData write it, and getView reads it to highlight titles.
     */
    private String mSearchName;
    /**
     * Kept so showListView can replay the current search after a reload. It is only assigned in
     * setEdit, so onCreateView must run before onResume reaches showListView.
     */
    private MySearchView.OnTextChangeListener mTextChangeListener;

    MySearchView         mIdSearchView;
    GridView             mIdGridview;
    LinearLayout         mIdEmpty;
    RelativeLayout       mIdMainLayout;
    TextView mBtAdd;
    LinearLayout         mIdDrawerlayout;
    LmiotTitleBar        mIdTitleBar;
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields point at the host activity, so any context given to the second constructor
        // is replaced here.
        this.mActivity = activity;
        this.mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    public TipFragment() {
    }

    public TipFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_tip, null);

        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdMainLayout = view.findViewById(R.id.id_main_layout);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mIdSearchView = view.findViewById(R.id.id_search_view);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mBtAdd = view.findViewById(R.id.bt_add);
        mIdDrawerlayout = view.findViewById(R.id.id_drawerlayout);

        mBtAdd.setOnClickListener(this);

        setTitle();
        // setEdit must run here, before onResume, because showListView calls
        // mTextChangeListener.change and the listener only exists after setEdit.
        setEdit();

        // Every callback in this listener is empty, so back, title and menu taps do nothing. It is
        // registered after setTitle, which also registers a listener with empty callbacks.
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible again, so the grid reflects the database
        // after returning from other screens or dialogs.
        showListView();
    }

    /**
     * @描述 加载数据
     */
    private void showListView() {
        //获取到数据，赋值
        mTipBeanList = TipBeanSqlUtil.getInstance().searchAll();
        // The empty view depends only on whether the database holds any tips. A search that
        // matches nothing does not show it.
        if (mTipBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }

        mNoteAdapter = new NoteAdapter(mTipBeanList);
        mIdGridview.setAdapter(mNoteAdapter);
        // Replays the search on the fresh list. If "ab" was typed before leaving, only tips
        // containing "ab" reappear, with "ab" highlighted. With null or empty text, the full list
        // stays.
        mTextChangeListener.change(mSearchName);
    }

    /**
     * @描述 设置标题
     */
    private void setTitle() {
        //标题点击事件
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {

            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    /**
     * @描述 添加
     */
    private void addBean(String title, String detail) {
        // The sort value is the current count plus one, taken from a second full searchAll. For
        // example, with 2 saved tips the new one gets 3.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), title, detail, TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentDateInt(), false));
        ToastUtil.success(getString(R.string.sd05));
        //增加广告
        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
            // VIP users, or any user while mIsGDT is set, get the refresh at once with no ad.
            showListView();
        } else {
            //_____________ *展示广告* _____________
            int index1 = RandomUtil.getRandomNum(1, 4);
            // An ad is shown only when the draw equals 2. The list is refreshed in its callback
            // whether or not the ad succeeded.
            if (index1 == 2) {
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isSuccess) {
                        showListView();
                    }
                });
            } else {
                showListView();
            }
        }

    }

    /**
     * @描述 设置输入事件
     */
    private void setEdit() {
        mIdSearchView.setOnTextChangeListener(mTextChangeListener = new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String str_name) {
                mSearchName = str_name;
                // Empty text restores the full list and passes null, which also turns off the
                // title highlight.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mNoteAdapter != null) {
                        mNoteAdapter.setData(mTipBeanList, null);
                    }
                } else {
                    List<TipBean> list = new ArrayList<TipBean>();
                    // When the full list is null or empty, the adapter is not updated, so the grid
                    // keeps whatever it showed before.
                    if (mTipBeanList != null && mTipBeanList.size() > 0) {
                        for (TipBean tipBean : mTipBeanList) {
                            // The match is case-sensitive String.contains on title or detail. For
                            // example, "Ab" does not match a tip titled "abc".
                            if (tipBean.getTipTitle().contains(mSearchName) || tipBean.getTipDetail().contains(mSearchName)) {
                                list.add(tipBean);
                            }
                        }
                        if (mNoteAdapter != null) {
                            // Tips that match only in their detail are listed too, but getView
                            // highlights the title alone.
                            mNoteAdapter.setData(list, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void onclick(String con) {
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 重写onClick事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // The free limit: with 3 or more saved tips, a non-VIP user gets the membership
                // prompt and returns before the dialog opens. With 2 tips, a third can still be
                // added.
                if (TipBeanSqlUtil.getInstance().searchAll().size() >= 3) {
                    if (!YYPaySDK.getVip(MyApp.getContext())) {
                        YYPaySDK.checkVIP(mContext, "请开通会员后再使用哦！");
                        return;
                    }
                }
                EditDialogUtil.getInstance().editLib(mContext, R.layout.dialog_question_layout, getString(R.string.sd04), "", "", new EditDialogUtil.EditMethodLib() {
                    @Override
                    public void edit(String tipTitle, String tipDetail) {
                        // An empty title discards the dialog result and saves nothing. The detail
                        // may be empty.
                        if (!TextUtils.isEmpty(tipTitle)) {
                            addBean(tipTitle, tipDetail);
                        }
                    }
                });
        }
    }

    /**
     * Backed either by the full list or by a filtered subset, swapped through setData. The row
     * listeners it creates use the outer fragment's context, dialogs and refresh.
     */
    private class NoteAdapter extends BaseAdapter {
        private List<TipBean> mList;

        public NoteAdapter(List<TipBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_tici, null);
            TextView title = view.findViewById(R.id.id_title);
            TextView detail = view.findViewById(R.id.id_detail);
            LinearLayout floatShow = view.findViewById(R.id.bt_float);
            LinearLayout btActivity = view.findViewById(R.id.bt_activity);
            LinearLayout btLan = view.findViewById(R.id.bt_lan);
            LinearLayout btMore = view.findViewById(R.id.bt_more);
            LinearLayout btDel = view.findViewById(R.id.bt_del);


            // position indexes mList, which may be the filtered subset, so tipBean is always the
            // tip drawn in this row.
            final TipBean tipBean = mList.get(position);

            String s = tipBean.getTipTitle();
            if (TextUtils.isEmpty(mSearchName)) {
                title.setText(s);
            } else {
                // Each occurrence of the search text is wrapped in a red font tag, and the result
                // is parsed as HTML. For example, the title "abcab" searched for "ab" shows both
                // "ab" parts red and "c" plain.
                title.setText(Html.fromHtml(s.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            detail.setText(tipBean.getTipDetail());

            floatShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network connection the user only sees a warning, and the floating
                    // view is not opened.
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                        return;
                    }
                    //增加广告
                    if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                        showFloat(tipBean);
                    } else {
                        //_____________ *展示广告* _____________
                        int index1 = RandomUtil.getRandomNum(1, 5);
                        // When the draw equals 2, an ad is shown first and showFloat runs from its
                        // callback, whatever isSuccess is.
                        if (index1 == 2) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    showFloat(tipBean);
                                }
                            });
                        } else {
                            showFloat(tipBean);
                        }
                    }

                }
            });
            btLan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                        return;
                    }
                    if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                        //转跳页面前存储一下数据
                        DataUtil.nowTitle = tipBean.getTipTitle();
                        DataUtil.nowDetail = tipBean.getTipDetail();
                        // LanTiCiActivity gets the tip only through the DataUtil fields set just
                        // above; no intent extras are passed here.
                        JumpActivityUtils.JumpToActivity(mContext, LanTiCiActivity.class);
                    } else {
                        //_____________ *展示广告* _____________
                        int index1 = RandomUtil.getRandomNum(1, 6);
                        // Here the ad is triggered when the draw equals 3. Every branch sets the
                        // same fields and opens the same screen.
                        if (index1 == 3) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    //转跳页面前存储一下数据
                                    DataUtil.nowTitle = tipBean.getTipTitle();
                                    DataUtil.nowDetail = tipBean.getTipDetail();
                                    JumpActivityUtils.JumpToActivity(mContext, LanTiCiActivity.class);
                                }
                            });
                        } else {
                            //转跳页面前存储一下数据
                            DataUtil.nowTitle = tipBean.getTipTitle();
                            DataUtil.nowDetail = tipBean.getTipDetail();
                            JumpActivityUtils.JumpToActivity(mContext, LanTiCiActivity.class);
                        }
                    }
                }
            });

            // Tapping the row itself opens ProTiCiActivity. Unlike the float and btLan buttons, it
            // has no network check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //增加广告
                    if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                        //转跳页面前存储一下数据
                        DataUtil.nowTitle = tipBean.getTipTitle();
                        DataUtil.nowDetail = tipBean.getTipDetail();
                        //跳转到提次
                        JumpActivityUtils.JumpToActivity(mContext, ProTiCiActivity.class);
                    } else {
                        //_____________ *展示广告* _____________
                        int index1 = RandomUtil.getRandomNum(1, 6);
                        if (index1 == 3) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    //转跳页面前存储一下数据
                                    DataUtil.nowTitle = tipBean.getTipTitle();
                                    DataUtil.nowDetail = tipBean.getTipDetail();
                                    //跳转到提次
                                    JumpActivityUtils.JumpToActivity(mContext, ProTiCiActivity.class);
                                }
                            });
                        } else {
                            //转跳页面前存储一下数据
                            DataUtil.nowTitle = tipBean.getTipTitle();
                            DataUtil.nowDetail = tipBean.getTipDetail();
                            //跳转到提次
                            JumpActivityUtils.JumpToActivity(mContext, ProTiCiActivity.class);
                        }
                    }
                }
            });
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is prefilled with this tip's current title and detail.
                    EditDialogUtil.getInstance().editLib(mContext, R.layout.dialog_question_layout, getString(R.string.sd06), tipBean.getTipTitle(), tipBean.getTipDetail(), new EditDialogUtil.EditMethodLib() {
                        @Override
                        public void edit(String tipTitle, String tipDetail) {
                            if (!TextUtils.isEmpty(tipTitle)) {
                                tipBean.setTipTitle(tipTitle);
                                tipBean.setTipDetail(tipDetail);
                                // The same bean, with its ID unchanged, is passed back to add.
                                // showListView then reloads from the database, so the grid shows
                                // what was stored.
                                TipBeanSqlUtil.getInstance().add(tipBean);
                                showListView();
                                ToastUtil.success(getString(R.string.sd07));

                                //增加广告数据
                                if (!ADSDK.mIsGDT && !(YYPaySDK.getVip(MyApp.getContext()))) {
                                    //_____________ *展示广告* _____________
                                    int index1 = RandomUtil.getRandomNum(1, 3);
                                    // After a save, an ad may follow when the draw equals 2. Its
                                    // callback does nothing, because saving and refreshing are
                                    // already done.
                                    if (index1 == 2) {
                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                }
            });

            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a sure result from the confirm dialog deletes the tip; cancel leaves
                    // everything as it was.
                    LayoutDialogUtil.showSureDialog(mContext, getString(R.string.sd08), getString(R.string.sd09), true, true, getString(R.string.cancel), getString(R.string.sure), new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            if (sure) {
                                try {
                                    // Deletes by tip ID. If this throws, the stack trace is
                                    // printed and the refresh is skipped, so the grid keeps the
                                    // old rows.
                                    TipBeanSqlUtil.getInstance().delByID(tipBean.getTipID());
                                    showListView();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            });
            return view;
        }

        /**
         * Writes the fragment's mSearchName so that getView's highlight matches the list being
         * shown. Passing null turns the highlight off.
         */
        public void setData(List<TipBean> list, String name) {
            this.mList = list;
            mSearchName = name;
            notifyDataSetChanged();
        }
    }

    /**
     * The static fields are written before anything is shown, so the floating view and
     * updateDetail read this tip. When the permission is missing, the user gets an error toast and
     * the permission screen opens. Nothing here shows the float afterwards; the user must tap
     * again.
     */
    private static void showFloat(TipBean tipBean) {
        DataUtil.nowTitle = tipBean.getTipTitle();
        DataUtil.nowDetail = tipBean.getTipDetail();
        if (!YYPerUtils.hasOp()) {
            ToastUtil.err("请先打开悬浮权限！");
            YYPerUtils.openOp();
        } else {
            Log.d("NoteAdapter", "FloatEnumShow");
            //显示悬浮提词
            CoverViewSDK.getInstance().show(MyApp.getContext());
            //更新参数
            MyApp.getInstance().updateDetail();
        }
    }


}
