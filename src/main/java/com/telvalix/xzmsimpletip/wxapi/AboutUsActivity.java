/*
 * Shows the about screen, whose back button closes it. Its two links open WebViewActivity with a
 * "title" and a "url" extra, pointing at the privacy-policy and service-agreement pages under
 * ADSDK.HOST.
 */
package com.telvalix.xzmsimpletip.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsimpletip.AD.ADSDK;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.R;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in initView.
     */
    TitleBarView mIdTitleBar;
    TextView mIdPrivate, mIdServer;
    /**
     * Reused for each link click, so it holds only the last intent started.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_about_us);
        // Must run before the listener is set, because mIdTitleBar is null until initView assigns
        // it.
        initView();
        // Only the back click acts; menu and title clicks do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                AboutUsActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdPrivate = findViewById(R.id.id_private);
        mIdServer = findViewById(R.id.id_server);
        mIdPrivate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two links fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.id_private: {
                mIntent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // The page address is ADSDK.HOST followed by "/private.html".
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }
            break;
            case R.id.id_server: {
                mIntent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page address is ADSDK.HOST followed by "/server.html".
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }
            break;
        }

    }
}
