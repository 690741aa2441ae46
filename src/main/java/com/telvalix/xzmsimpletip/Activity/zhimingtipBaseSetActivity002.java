/*
 * Shows a second picture list of 49 selected icons, built the same way as the other list screens.
 * onCreate binds the views and listeners, each onResume fills mImgList and attaches a new adapter,
 * and the adapter reads that list for the row count and the images. The back button finishes the
 * screen. The settings button starts this same activity class again with FLAG_ACTIVITY_SINGLE_TOP.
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

public class zhimingtipBaseSetActivity002 extends Activity implements View.OnClickListener {
    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;

    /**
     * Holds 49 drawable ids that do not form one continuous range; row position i shows entry i.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhimingtip_yy_user_002);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after a single-top relaunch delivers its intent through onNewIntent, so
        // the list is rebuilt then as well.
        showListView();
    }

    private void showListView() {
        // The order of the adds sets the row order: icon101 to icon125 fill positions 0 to 24,
        // icon145 and icon146 fill 25 and 26, icon165 to icon182 fill 27 to 44, and icon197 to
        // icon200 fill 45 to 48.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.zhimingtip_icon101);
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
        mImgList.add(R.drawable.zhimingtip_icon145);
        mImgList.add(R.drawable.zhimingtip_icon146);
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
        mImgList.add(R.drawable.zhimingtip_icon197);
        mImgList.add(R.drawable.zhimingtip_icon198);
        mImgList.add(R.drawable.zhimingtip_icon199);
        mImgList.add(R.drawable.zhimingtip_icon200);
        mIdListview.setAdapter(new zhimingtipAdater002());
    }

    /**
     * Uses the same position-to-list mapping as the other list screens, but inflates
     * item_zhimingtip_user_002 and gives 49 as the row count.
     */
    private class zhimingtipAdater002 extends BaseAdapter {

        @Override
        public int getCount() {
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
            // Each row is inflated anew from item_zhimingtip_user_002, and convertView is not
            // used.
            View inflate = View.inflate(zhimingtipBaseSetActivity002.this, R.layout.item_zhimingtip_user_002, null);
            //        找到控件
            TextView mTextView = inflate.findViewById(R.id.tv_name);
            ImageView mImageView = inflate.findViewById(R.id.id_img);
            //        为控件赋值
            mImageView.setImageResource(mImgList.get(position));
            // Label numbers follow the row position, not the icon number: position 25 shows 26
            // even though its image is icon145.
            mTextView.setText("\ufffd?" + (position + 1) + "\ufffd?");
//        返回数据
            return inflate;
        }
    }


    private void initView() {
        // The ids must exist in activity_zhimingtip_yy_user_002, or the listener calls below throw
        // on null.
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_back) {
            finish();
        } else if (id == R.id.id_setting) {
            // Targets this same class. Because this instance is on top when its button is tapped,
            // FLAG_ACTIVITY_SINGLE_TOP makes Android pass the intent to it through onNewIntent
            // instead of creating a second copy, and the list is then rebuilt in onResume.
            startActivity(new Intent(zhimingtipBaseSetActivity002.this, zhimingtipBaseSetActivity002.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

}
