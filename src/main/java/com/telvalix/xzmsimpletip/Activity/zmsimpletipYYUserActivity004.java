/*
 * Shows a screen with a back button, a settings button and a fourteen-row list, each row pairing a
 * drawable with its 1-based row number. onCreate binds the views and click handlers once, and
 * every onResume rebuilds the drawable list and attaches a fresh adapter that reads it by
 * position. The back button finishes the screen and the settings button starts
 * zmsimpletipYYUserActivity002.
 */
package com.telvalix.xzmsimpletip.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.R;

import java.util.ArrayList;
import java.util.List;

public class zmsimpletipYYUserActivity004 extends Activity implements View.OnClickListener {
    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Drawable resource ids in row order, replaced on every resume; the adapter reads it for both
     * the row count and each row's image.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmsimpletip_yy_user_004);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate, so mIdListview is already bound here; coming back from the settings
        // screen also lands here and rebuilds the list.
        showListView();
    }

    private void showListView() {
        //数据源
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.zmsimpletip_icon161);
        mImgList.add(R.drawable.zmsimpletip_icon162);
        mImgList.add(R.drawable.zmsimpletip_icon163);
        mImgList.add(R.drawable.zmsimpletip_icon164);
        mImgList.add(R.drawable.zmsimpletip_icon165);
        mImgList.add(R.drawable.zmsimpletip_icon166);
        mImgList.add(R.drawable.zmsimpletip_icon167);
        mImgList.add(R.drawable.zmsimpletip_icon168);
        mImgList.add(R.drawable.zmsimpletip_icon169);
        mImgList.add(R.drawable.zmsimpletip_icon170);
        mImgList.add(R.drawable.zmsimpletip_icon171);
        mImgList.add(R.drawable.zmsimpletip_icon172);
        mImgList.add(R.drawable.zmsimpletip_icon173);
        mImgList.add(R.drawable.zmsimpletip_icon174);

        //适配器
        mIdListview.setAdapter(new zmsimpletipAdater004());
    }

    /**
     * Must run before showListView, which calls setAdapter on mIdListview and would otherwise hit
     * a null reference.
     */
    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                startActivity(new Intent(this, zmsimpletipYYUserActivity002.class));
                break;
        }
    }

    /**
     * 定义适配器：自定义适配器，实现BaseAdapter
     */
    private class zmsimpletipAdater004 extends BaseAdapter {
        @Override
        public int getCount() {
            // Gives fourteen rows, one per id added in showListView, so the list must be filled
            // before the adapter is attached.
            return mImgList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            //加载布局方式，降低了listview的执行效率
            View view = View.inflate(zmsimpletipYYUserActivity004.this, R.layout.item_zmsimpletip_user_004, null);

            TextView mTvName = view.findViewById(R.id.tv_name);
            ImageView mIdImg = view.findViewById(R.id.id_img);

            mIdImg.setImageResource(mImgList.get(position));
            // The number is position plus one, wrapped between two fixed strings: position 0 shows
            // 1 beside icon161 and position 13 shows 14 beside icon174.
            mTvName.setText("\ufffd?" + (position + 1) + "\ufffd?");

            return view;
        }

    }
}
