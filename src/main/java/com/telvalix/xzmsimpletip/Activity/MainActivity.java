package com.telvalix.xzmsimpletip.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.Fragment.AboutActivity;
import com.telvalix.xzmsimpletip.MarqueeView.HandTipEnum;
import com.telvalix.xzmsimpletip.MarqueeView.MarqueeActivity;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.TiCi.TipFragment;
import com.telvalix.xzmsimpletip.Util.DataUtil;
import com.telvalix.xzmsimpletip.Util.EditDialogUtil;
import com.telvalix.xzmsimpletip.View.MyGridView;

/**
 * There are three tabs: the tip fragment, the marquee grid (a plain layout, not a fragment) and
 * the about fragment.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private Fragment mTipFragment;
    private Fragment mAboutFragment;
    private View mMarqueeLayout;
    private MyGridView mMarqueeGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMarqueeLayout = findViewById(R.id.id_marquee_layout);
        mMarqueeGrid = findViewById(R.id.id_marquee_grid);
        findViewById(R.id.id_tab_tip).setOnClickListener(this);
        findViewById(R.id.id_tab_marquee).setOnClickListener(this);
        findViewById(R.id.id_tab_my).setOnClickListener(this);
        findViewById(R.id.bt_edit).setOnClickListener(this);

        //1.提词 2.手持弹幕 3.我的
        if (savedInstanceState != null) {
            //页面重建时，系统已恢复了两个页面
            mTipFragment = getSupportFragmentManager().findFragmentByTag("tip");
            mAboutFragment = getSupportFragmentManager().findFragmentByTag("about");
            // The fragment manager restores the fragments but not this layout's visibility, so it
            // is shown exactly when both fragments are hidden.
            mMarqueeLayout.setVisibility(mTipFragment.isHidden() && mAboutFragment.isHidden() ? View.VISIBLE : View.GONE);
        } else {
            // On a fresh start both fragments are added once, with the about page hidden. The tags
            // must match the lookups used when the page is rebuilt.
            mTipFragment = new TipFragment(this);
            mAboutFragment = new AboutActivity(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_content, mTipFragment, "tip")
                    .add(R.id.id_content, mAboutFragment, "about")
                    .hide(mAboutFragment)
                    .commit();
        }
        mMarqueeGrid.setAdapter(new MarqueeAdapter());
    }

    /**
     * Page 0 is tips, 1 is the marquee and 2 is about. Both fragments are hidden first so at most
     * one shows. Page 1 shows neither fragment, only the marquee layout.
     */
    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(mTipFragment).hide(mAboutFragment);
        if (page == 0) {
            transaction.show(mTipFragment);
        } else if (page == 2) {
            transaction.show(mAboutFragment);
        }
        transaction.commit();
        mMarqueeLayout.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tab_tip:
                showPage(0);
                break;
            case R.id.id_tab_marquee:
                showPage(1);
                break;
            case R.id.id_tab_my:
                showPage(2);
                break;
            case R.id.bt_edit:
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_TEXT, "修改文字", "请输入要显示的文字", DataUtil.getTanTextVluae(this), new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        // The text is saved first, and the grid refresh then makes every cell read
                        // the new text.
                        DataUtil.setTanTextVluae(MainActivity.this, text);
                        ((BaseAdapter) mMarqueeGrid.getAdapter()).notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * There is one cell per HandTipEnum value, and the grid position is the index into values().
     */
    private class MarqueeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return HandTipEnum.values().length;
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
            final HandTipEnum tipEnum = HandTipEnum.values()[position];
            // The cell layout comes from the enum, so each style can look different.
            View view = View.inflate(MainActivity.this, tipEnum.getItemLayout(), null);
            ((TextView) view.findViewById(R.id.id_name)).setText(tipEnum.getName());
            ((TextView) view.findViewById(R.id.id_text)).setText(DataUtil.getTanTextVluae(MainActivity.this));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the static field and the saved choice are set before MarqueeActivity
                    // starts.
                    DataUtil.mMarquee = tipEnum;
                    DataUtil.setChoseTipEnum(MainActivity.this, tipEnum);
                    startActivity(new Intent(MainActivity.this, MarqueeActivity.class));
                }
            });
            return view;
        }
    }
}
