/*
 * Builds a screen with a scrolling list of 100 numbered picture rows, plus back and settings
 * buttons in a header. Views are bound once in onCreate through initView, and on every onResume
 * the activity builds a new list of drawable ids and sets a new inner adapter on the ListView. The
 * adapter has no data of its own: it reads the activity's list field on each call, so that list
 * must exist before the adapter is attached. The back button finishes the activity, and the
 * settings button starts zmsimpletipYYUserActivity002.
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

public class zmsimpletipYYUserActivity007 extends Activity implements View.OnClickListener {

    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;

    /**
     * Holds the ordered drawable ids, one per row; the list is null before the first onResume and
     * is replaced each time the screen resumes.
     */
    private List<Integer> mImgList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView; if the layout were not set first, findViewById would return
        // null and wiring the click listeners would fail.
        setContentView(R.layout.activity_zmsimpletip_yy_user_007);

        initView();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the rows are rebuilt whenever the user comes back to this
        // screen, including after the settings activity closes.
        showListView();

    }

    /**
     * Builds the data and then the adapter, in that order, because getCount dereferences mImgList.
     * There are exactly 100 entries, icon101 through icon200, so list index i holds icon(101 + i).
     */
    private void showListView() {

        mImgList = new ArrayList<>();

        mImgList.add(R.drawable.zmsimpletip_icon101);
        mImgList.add(R.drawable.zmsimpletip_icon102);
        mImgList.add(R.drawable.zmsimpletip_icon103);
        mImgList.add(R.drawable.zmsimpletip_icon104);
        mImgList.add(R.drawable.zmsimpletip_icon105);
        mImgList.add(R.drawable.zmsimpletip_icon106);
        mImgList.add(R.drawable.zmsimpletip_icon107);
        mImgList.add(R.drawable.zmsimpletip_icon108);
        mImgList.add(R.drawable.zmsimpletip_icon109);
        mImgList.add(R.drawable.zmsimpletip_icon110);
        mImgList.add(R.drawable.zmsimpletip_icon111);
        mImgList.add(R.drawable.zmsimpletip_icon112);
        mImgList.add(R.drawable.zmsimpletip_icon113);
        mImgList.add(R.drawable.zmsimpletip_icon114);
        mImgList.add(R.drawable.zmsimpletip_icon115);
        mImgList.add(R.drawable.zmsimpletip_icon116);
        mImgList.add(R.drawable.zmsimpletip_icon117);
        mImgList.add(R.drawable.zmsimpletip_icon118);
        mImgList.add(R.drawable.zmsimpletip_icon119);
        mImgList.add(R.drawable.zmsimpletip_icon120);
        mImgList.add(R.drawable.zmsimpletip_icon121);
        mImgList.add(R.drawable.zmsimpletip_icon122);
        mImgList.add(R.drawable.zmsimpletip_icon123);
        mImgList.add(R.drawable.zmsimpletip_icon124);
        mImgList.add(R.drawable.zmsimpletip_icon125);
        mImgList.add(R.drawable.zmsimpletip_icon126);
        mImgList.add(R.drawable.zmsimpletip_icon127);
        mImgList.add(R.drawable.zmsimpletip_icon128);
        mImgList.add(R.drawable.zmsimpletip_icon129);
        mImgList.add(R.drawable.zmsimpletip_icon130);
        mImgList.add(R.drawable.zmsimpletip_icon131);
        mImgList.add(R.drawable.zmsimpletip_icon132);
        mImgList.add(R.drawable.zmsimpletip_icon133);
        mImgList.add(R.drawable.zmsimpletip_icon134);
        mImgList.add(R.drawable.zmsimpletip_icon135);
        mImgList.add(R.drawable.zmsimpletip_icon136);
        mImgList.add(R.drawable.zmsimpletip_icon137);
        mImgList.add(R.drawable.zmsimpletip_icon138);
        mImgList.add(R.drawable.zmsimpletip_icon139);
        mImgList.add(R.drawable.zmsimpletip_icon140);
        mImgList.add(R.drawable.zmsimpletip_icon141);
        mImgList.add(R.drawable.zmsimpletip_icon142);
        mImgList.add(R.drawable.zmsimpletip_icon143);
        mImgList.add(R.drawable.zmsimpletip_icon144);
        mImgList.add(R.drawable.zmsimpletip_icon145);
        mImgList.add(R.drawable.zmsimpletip_icon146);
        mImgList.add(R.drawable.zmsimpletip_icon147);
        mImgList.add(R.drawable.zmsimpletip_icon148);
        mImgList.add(R.drawable.zmsimpletip_icon149);
        mImgList.add(R.drawable.zmsimpletip_icon150);
        mImgList.add(R.drawable.zmsimpletip_icon151);
        mImgList.add(R.drawable.zmsimpletip_icon152);
        mImgList.add(R.drawable.zmsimpletip_icon153);
        mImgList.add(R.drawable.zmsimpletip_icon154);
        mImgList.add(R.drawable.zmsimpletip_icon155);
        mImgList.add(R.drawable.zmsimpletip_icon156);
        mImgList.add(R.drawable.zmsimpletip_icon157);
        mImgList.add(R.drawable.zmsimpletip_icon158);
        mImgList.add(R.drawable.zmsimpletip_icon159);
        mImgList.add(R.drawable.zmsimpletip_icon160);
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

        // Every resume attaches a new adapter; the old one is discarded, and the ListView redraws
        // from the newly built list.
        mIdListview.setAdapter(new zmsimpletipAdater007());
    }

    /**
     * Being a non-static inner class, it reads mImgList from the enclosing activity whenever it is
     * queried, so it always sees the most recently built list.
     */
    private class zmsimpletipAdater007 extends BaseAdapter {

        @Override
        public int getCount() {
            // With 100 adds, this reports 100 rows, numbered 1 to 100 on screen.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Every position yields null and the next method yields id 0, so rows cannot be told
            // apart through these two methods.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row from its own item layout rather than recycling
            // convertView, at the cost of one inflation per row that becomes visible.
            View inflate = View.inflate(zmsimpletipYYUserActivity007.this, R.layout.item_zmsimpletip_user_007, null);

            TextView tvName = inflate.findViewById(R.id.tv_name);
            ImageView ivImg = inflate.findViewById(R.id.id_img);

            // The ListView only passes positions below getCount, so this lookup stays in bounds;
            // for example, position 0 shows icon101 and position 99 shows icon200.
            ivImg.setImageResource(mImgList.get(position));

            // Shows position + 1 between two fixed pieces of text, so the first row's label
            // carries 1 and the row at position 42 carries 43.
            tvName.setText("\ufffd?" + (position + 1) + "\ufffd?");

            return inflate;
        }
    }

    /**
     * Binds the header buttons and the list once per activity instance; showListView depends on
     * mIdListview being set here first.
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
        // Only the back and settings ids lead to any action.
        switch (v.getId()) {

            case R.id.id_back:
                finish();
                break;

            case R.id.id_setting:
                // Opens the settings screen above this one; since this activity stays on the back
                // stack, returning triggers onResume again.
                startActivity(new Intent(zmsimpletipYYUserActivity007.this, zmsimpletipYYUserActivity002.class));
                break;
        }
    }
}
