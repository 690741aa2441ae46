package com.telvalix.xzmsimpletip.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyPageTest extends AppTest {

    @Test
    public void theMyPageOffersItsRows() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.id_tab_my));
        // The "my" tab shows the about page and hides the grid.
        assertTrue(main.findViewById(R.id.id_bt_update).isShown());
        assertFalse(main.findViewById(R.id.id_gridview).isShown());
        assertTrue(texts(main.findViewById(R.id.id_bt_update)).contains("版本：V1.0.7"));

        click(main.findViewById(R.id.id_bt_quetion));
        Intent mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback mail carries the brand, the model and the Android release.
        assertEquals("mailto:feedback@app.example", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(Build.BRAND) && body.contains(Build.MODEL) && body.contains("Android" + Build.VERSION.RELEASE));

        click(main.findViewById(R.id.id_bt_update));
        // Update opens the store page for the app's own package id.
        assertEquals("market://details?id=com.telvalix.xzmsimpletip", nextIntent().getDataString());

        click(main.findViewById(R.id.id_bt_share));
        // Share goes through a chooser, and the real share intent is wrapped in EXTRA_INTENT.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.telvalix.xzmsimpletip"));

        click(main.findViewById(R.id.id_private));
        Activity page = followNext();
        assertTrue(page instanceof WebViewActivity);
        assertTrue(texts(page.findViewById(R.id.id_title_bar)).contains("《隐私政策》"));
        assertEquals("file:///android_asset/private.html", shadowOf((WebView) page.findViewById(R.id.id_webview)).getLastLoadedUrl());
        // The first child of the title bar is the back button.
        click(((ViewGroup) page.findViewById(R.id.id_title_bar)).getChildAt(0));
        assertTrue(page.isFinishing());
        click(main.findViewById(R.id.id_server));
        // The terms page is only checked through its "url" extra and is not launched.
        assertEquals("file:///android_asset/server.html", nextIntent().getStringExtra("url"));

        click(main.findViewById(R.id.bt_share_list));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("第三方共享清单"));
        click(main.findViewById(R.id.bt_share_sdk));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("第三方SDK清单"));

        click(main.findViewById(R.id.id_bt_exit));
        assertEquals("您是否要退出APP?", texts(dialog().findViewById(R.id.id_content)).get(0));
        click(dialog().findViewById(R.id.tv_cancel));
        // Cancel only closes the dialog, and the app keeps running.
        assertFalse(dialog().isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void feedbackWithoutAMailAppWarns() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.id_tab_my));
        // With activity checking on, an intent that nothing resolves fails, as on a phone without
        // a mail app.
        shadowOf(app()).checkActivities(true);
        click(main.findViewById(R.id.id_bt_quetion));
        assertEquals("您的手机没有安装邮件应用！", ShadowToast.getTextOfLatestToast());
    }
}
