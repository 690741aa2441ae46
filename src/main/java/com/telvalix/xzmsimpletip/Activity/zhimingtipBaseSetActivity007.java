/*
 * Presents a list of one hundred pictures, each row showing a drawable and its one-based number,
 * beneath a back icon and a settings icon. The views are looked up and the icon listeners set once
 * in onCreate. Each onResume refills mImgList with the drawable ids and attaches a new inner
 * adapter, which reads that field on demand for the row count and each row's image. Back finishes
 * the screen; settings starts zhimingtipBaseSetActivity002.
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

/**
 * Registered as the listener for both icons, so onClick distinguishes them by view id.
 */
public class zhimingtipBaseSetActivity007 extends Activity implements View.OnClickListener {

    private  ImageView mIdSetting;
    private  ImageView mIdBack;
    /**
     * Assigned in initView during onCreate, which precedes every onResume, so showListView can use
     * it without a null check.
     */
    private ListView mIdListview;

    /**
     * Ordered drawable ids shared with the adapter; the adapter fetches this field on each call,
     * so the list assigned most recently is the one drawn.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView expects this layout to hold the ids id_back, id_setting and id_listview; a
        // missing one makes findViewById return null and the listener call on it throw.
        setContentView(R.layout.activity_zhimingtip_yy_user_007);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list and adapter are rebuilt each time,
        // for example after the settings screen is closed.
        showListView();
    }


    private void showListView() {
        // Replaces the previous list instead of appending to it, so resuming several times still
        // yields exactly one hundred entries.
        mImgList = new ArrayList<Integer>();
        //添加图片
        mImgList.add(R.drawable.zhimingtip_icon101);
        // Entries go in order from icon101 to icon200; row 0 therefore shows icon101, row 49 shows
        // icon150 and row 99 shows icon200.
        mImgList.add(R.drawable.zhimingtip_icon102);
        mImgList.add(R.drawable.zhimingtip_icon103);
        mImgList.add(R.drawable.zhimingtip_icon104);
        mImgList.add(R.drawable.zhimingtip_icon105);
        mImgList.add(R.drawable.zhimingtip_icon106);
        mImgList.add(R.drawable.zhimingtip_icon107);
        mImgList.add(R.drawable.zhimingtip_icon108);
        mImgList.add(R.drawable.zhimingtip_icon109);
        mImgList.add(R.drawable.zhimingtip_icon110);
        mImgList.add(R.drawable.zhimingtip_icon111);
        mImgList.add(R.drawable.zhimingtip_icon112);
        mImgList.add(R.drawable.zhimingtip_icon113);
        mImgList.add(R.drawable.zhimingtip_icon114);
        mImgList.add(R.drawable.zhimingtip_icon115);
        mImgList.add(R.drawable.zhimingtip_icon116);
        mImgList.add(R.drawable.zhimingtip_icon117);
        mImgList.add(R.drawable.zhimingtip_icon118);
        mImgList.add(R.drawable.zhimingtip_icon119);
        mImgList.add(R.drawable.zhimingtip_icon120);
        mImgList.add(R.drawable.zhimingtip_icon121);
        mImgList.add(R.drawable.zhimingtip_icon122);
        mImgList.add(R.drawable.zhimingtip_icon123);
        mImgList.add(R.drawable.zhimingtip_icon124);
        mImgList.add(R.drawable.zhimingtip_icon125);
        mImgList.add(R.drawable.zhimingtip_icon126);
        mImgList.add(R.drawable.zhimingtip_icon127);
        mImgList.add(R.drawable.zhimingtip_icon128);
        mImgList.add(R.drawable.zhimingtip_icon129);
        mImgList.add(R.drawable.zhimingtip_icon130);
        mImgList.add(R.drawable.zhimingtip_icon131);
        mImgList.add(R.drawable.zhimingtip_icon132);
        mImgList.add(R.drawable.zhimingtip_icon133);
        mImgList.add(R.drawable.zhimingtip_icon134);
        mImgList.add(R.drawable.zhimingtip_icon135);
        mImgList.add(R.drawable.zhimingtip_icon136);
        mImgList.add(R.drawable.zhimingtip_icon137);
        mImgList.add(R.drawable.zhimingtip_icon138);
        mImgList.add(R.drawable.zhimingtip_icon139);
        mImgList.add(R.drawable.zhimingtip_icon140);
        mImgList.add(R.drawable.zhimingtip_icon141);
        mImgList.add(R.drawable.zhimingtip_icon142);
        mImgList.add(R.drawable.zhimingtip_icon143);
        mImgList.add(R.drawable.zhimingtip_icon144);
        mImgList.add(R.drawable.zhimingtip_icon145);
        mImgList.add(R.drawable.zhimingtip_icon146);
        mImgList.add(R.drawable.zhimingtip_icon147);
        mImgList.add(R.drawable.zhimingtip_icon148);
        mImgList.add(R.drawable.zhimingtip_icon149);
        mImgList.add(R.drawable.zhimingtip_icon150);
        mImgList.add(R.drawable.zhimingtip_icon151);
        mImgList.add(R.drawable.zhimingtip_icon152);
        mImgList.add(R.drawable.zhimingtip_icon153);
        mImgList.add(R.drawable.zhimingtip_icon154);
        mImgList.add(R.drawable.zhimingtip_icon155);
        mImgList.add(R.drawable.zhimingtip_icon156);
        mImgList.add(R.drawable.zhimingtip_icon157);
        mImgList.add(R.drawable.zhimingtip_icon158);
        mImgList.add(R.drawable.zhimingtip_icon159);
        mImgList.add(R.drawable.zhimingtip_icon160);
        mImgList.add(R.drawable.zhimingtip_icon161);
        mImgList.add(R.drawable.zhimingtip_icon162);
        mImgList.add(R.drawable.zhimingtip_icon163);
        mImgList.add(R.drawable.zhimingtip_icon164);
        mImgList.add(R.drawable.zhimingtip_icon165);
        mImgList.add(R.drawable.zhimingtip_icon166);
        mImgList.add(R.drawable.zhimingtip_icon167);
        mImgList.add(R.drawable.zhimingtip_icon168);
        mImgList.add(R.drawable.zhimingtip_icon169);
        mImgList.add(R.drawable.zhimingtip_icon170);
        mImgList.add(R.drawable.zhimingtip_icon171);
        mImgList.add(R.drawable.zhimingtip_icon172);
        mImgList.add(R.drawable.zhimingtip_icon173);
        mImgList.add(R.drawable.zhimingtip_icon174);
        mImgList.add(R.drawable.zhimingtip_icon175);
        mImgList.add(R.drawable.zhimingtip_icon176);
        mImgList.add(R.drawable.zhimingtip_icon177);
        mImgList.add(R.drawable.zhimingtip_icon178);
        mImgList.add(R.drawable.zhimingtip_icon179);
        mImgList.add(R.drawable.zhimingtip_icon180);
        mImgList.add(R.drawable.zhimingtip_icon181);
        mImgList.add(R.drawable.zhimingtip_icon182);
        mImgList.add(R.drawable.zhimingtip_icon183);
        mImgList.add(R.drawable.zhimingtip_icon184);
        mImgList.add(R.drawable.zhimingtip_icon185);
        mImgList.add(R.drawable.zhimingtip_icon186);
        mImgList.add(R.drawable.zhimingtip_icon187);
        mImgList.add(R.drawable.zhimingtip_icon188);
        mImgList.add(R.drawable.zhimingtip_icon189);
        mImgList.add(R.drawable.zhimingtip_icon190);
        mImgList.add(R.drawable.zhimingtip_icon191);
        mImgList.add(R.drawable.zhimingtip_icon192);
        mImgList.add(R.drawable.zhimingtip_icon193);
        mImgList.add(R.drawable.zhimingtip_icon194);
        mImgList.add(R.drawable.zhimingtip_icon195);
        mImgList.add(R.drawable.zhimingtip_icon196);
        mImgList.add(R.drawable.zhimingtip_icon197);
        mImgList.add(R.drawable.zhimingtip_icon198);
        mImgList.add(R.drawable.zhimingtip_icon199);
        mImgList.add(R.drawable.zhimingtip_icon200);
        // Attached after the list is complete, so the ListView's first getCount already returns
        // one hundred.
        mIdListview.setAdapter(new zhimingtipAdater007());
    }

    private void initView() {
        mIdBack=findViewById(R.id.id_back);
        mIdSetting=findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);
        // Only the two icons get a listener; no row click handling is set up in this class.
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                // Opens the settings screen on top of this one; returning from it resumes this
                // activity and rebuilds the list.
                startActivity(new Intent(this,zhimingtipBaseSetActivity002.class));
                break;
        }
    }

    /**
     * Non-static inner class, giving it direct access to the enclosing activity's mImgList, from
     * which getCount and getView both read.
     */
    private class zhimingtipAdater007 extends BaseAdapter {
        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Every position yields null here and id 0 below, so row identity rests on the
            // position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ignores convertView and inflates a new row from item_zhimingtip_user_007 on every
            // call, with no parent attached.
            View view = View.inflate(zhimingtipBaseSetActivity007.this, R.layout.item_zhimingtip_user_007, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView ivIcon = view.findViewById(R.id.id_img);
            // The ListView only asks for positions below getCount, so mImgList.get stays in range.
            ivIcon.setImageResource(mImgList.get(position));
            // Shows the position plus one between two fixed strings; row 0 is labeled 1 and row 99
            // is labeled 100.
            tv_name.setText("\ufffd?" + (position + 1)+"\ufffd?");
            return view;
        }
    }
}
