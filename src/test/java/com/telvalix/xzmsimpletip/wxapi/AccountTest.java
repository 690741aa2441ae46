/*
 * Covers two account screens: the agreement links and back button of AboutUsActivity, and account
 * deletion in DelUserActivity. The deletion test stores a user ID and password and checks that the
 * raw stored value does not contain the plain password, while DataUtil still reads it back
 * unchanged. The checkbox must be ticked before deletion goes ahead. A confirmed deletion clears
 * the membership flag, user ID and password, shows a toast, and opens a dialog whose negative
 * button starts the app's system details settings and closes the screen.
 */
package com.telvalix.xzmsimpletip.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    @Test
    public void aboutUsOpensTheAgreementsAndGoesBack() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        click(about.findViewById(R.id.id_private));
        assertEquals("file:///android_asset/private.html", nextIntent().getStringExtra("url"));
        click(about.findViewById(R.id.id_server));
        assertEquals("《服务协议》", nextIntent().getStringExtra("title"));
        // The first child of the title bar acts as the back button.
        click(((ViewGroup) about.findViewById(R.id.id_title_bar)).getChildAt(0));
        assertTrue(about.isFinishing());
    }

    @Test
    public void deletingTheAccountForgetsItThenOffersTheSettings() {
        DataUtil.setUserID(app(), "u1");
        DataUtil.setPassword(app(), "pw123456");
        assertFalse(app().getSharedPreferences("DataUtil_1", 0).getString("PassWord", "").contains("pw123456"));
        assertEquals("pw123456", DataUtil.getPassword(app()));
        DelUserActivity del = launch(DelUserActivity.class);
        click(del.findViewById(R.id.bt_start));
        assertEquals("请先阅读并同意以上注销内容", ShadowToast.getTextOfLatestToast());
        // With the box unticked only a toast shows, and no dialog opens.
        assertNull(dialog());

        ((CheckBox) del.findViewById(R.id.id_checkbox)).setChecked(true);
        YYPaySDK.setVip(true);
        try {
            click(del.findViewById(R.id.bt_start));
            // Deletion must clear the membership flag; finally resets it in case the assert fails.
            assertFalse(YYPaySDK.getVip(app()));
        } finally {
            YYPaySDK.setVip(false);
        }
        assertEquals("账号已注销,请卸载APP即可！", ShadowToast.getTextOfLatestToast());
        assertNull(DataUtil.getUserID(app()));
        assertNull(DataUtil.getPassword(app()));
        AlertDialog choice = (AlertDialog) dialog();
        assertTrue(choice.isShowing());
        click(choice.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextIntent().getAction());
        assertTrue(del.isFinishing());
    }
}
