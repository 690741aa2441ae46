/*
 * Shows a back button, a settings button and a list of 40 image rows, one for each drawable from
 * icon161 through icon200. onCreate sets the layout and listeners through initView. Every onResume
 * then refills mImgList and sets a new adapter that maps each position to an image and a one-based
 * label. Back closes the screen and settings opens zmsimpletipYYUserActivity002.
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

public class zmsimpletipYYUserActivity003 extends Activity implements View.OnClickListener {

    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;

    /**
     * Holds 40 ids in display order, so index i holds icon(161 + i): index 0 is icon161 and index
     * 39 is icon200.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmsimpletip_yy_user_003);
        // Views must be bound here before onResume runs showListView, which uses mIdListview.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list and adapter are rebuilt each time.
        showListView();
    }

    private void showListView() {
        // The list is replaced on each call so that repeated resumes never accumulate duplicates.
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
        mImgList.add(R.drawable.zmsimpletip_icon175);
        mImgList.add(R.drawable.zmsimpletip_icon176);
        mImgList.add(R.drawable.zmsimpletip_icon177);
        mImgList.add(R.drawable.zmsimpletip_icon178);
        mImgList.add(R.drawable.zmsimpletip_icon179);
        mImgList.add(R.drawable.zmsimpletip_icon180);
        mImgList.add(R.drawable.zmsimpletip_icon181);
        mImgList.add(R.drawable.zmsimpletip_icon182);
        mImgList.add(R.drawable.zmsimpletip_icon183);
        mImgList.add(R.drawable.zmsimpletip_icon184);
        mImgList.add(R.drawable.zmsimpletip_icon185);
        mImgList.add(R.drawable.zmsimpletip_icon186);
        mImgList.add(R.drawable.zmsimpletip_icon187);
        mImgList.add(R.drawable.zmsimpletip_icon188);
        mImgList.add(R.drawable.zmsimpletip_icon189);
        mImgList.add(R.drawable.zmsimpletip_icon190);
        mImgList.add(R.drawable.zmsimpletip_icon191);
        mImgList.add(R.drawable.zmsimpletip_icon192);
        mImgList.add(R.drawable.zmsimpletip_icon193);
        mImgList.add(R.drawable.zmsimpletip_icon194);
        mImgList.add(R.drawable.zmsimpletip_icon195);
        mImgList.add(R.drawable.zmsimpletip_icon196);
        mImgList.add(R.drawable.zmsimpletip_icon197);
        mImgList.add(R.drawable.zmsimpletip_icon198);
        mImgList.add(R.drawable.zmsimpletip_icon199);
        mImgList.add(R.drawable.zmsimpletip_icon200);

        // Set only after all 40 ids are added, because getCount reads the live list size.
        mIdListview.setAdapter(new zmsimpletipAdater003());

    }

    private class zmsimpletipAdater003 extends BaseAdapter {

        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item objects or distinct ids are provided; rows are addressed by position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built per call from this screen's own item layout; convertView is
            // unused.
            View mView = View.inflate(zmsimpletipYYUserActivity003.this, R.layout.item_zmsimpletip_user_003, null);

            TextView mIdName = mView.findViewById(R.id.tv_name);
            ImageView mIdImage = mView.findViewById(R.id.id_img);
            mIdImage.setImageResource(mImgList.get(position));
            // Label numbering starts at 1 here even though the first image is icon161: position 0
            // shows 1 and position 39 shows 40.
            mIdName.setText("\ufffd?" + (position + 1) + "\ufffd?");

            return mView;
        }
    }


    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Ids other than the two registered buttons fall through the switch and are ignored.
        switch (v.getId()){
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                // Opens zmsimpletipYYUserActivity002 as a new entry above this screen, without the
                // single-top flag that screen uses when it opens itself.
                startActivity(new Intent(zmsimpletipYYUserActivity003.this, zmsimpletipYYUserActivity002.class));
                break;
        }
    }

}
