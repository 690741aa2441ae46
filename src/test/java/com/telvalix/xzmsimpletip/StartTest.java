/*
 * Checks the launch path under Robolectric. The launcher activity is found through the package
 * manager, not named in the test. On a first run it shows an agreement dialog, and only a ticked
 * checkbox lets its confirm button close that screen and move on to MainActivity. Each test starts
 * from start(), so every case uses the same entry point the launcher uses: the agreement links,
 * the cancel button, and a run with the first-run flag cleared in DataUtil.
 */
package com.telvalix.xzmsimpletip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.Activity.WebViewActivity;
import com.telvalix.xzmsimpletip.Util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /** The app as the launcher starts it. */
    private static Activity start() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity is declared there; a null intent means no launcher entry, which the
        // assert below rejects.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launcher);
        // The component's class name is loaded by reflection and narrowed with asSubclass, which
        // throws ClassCastException if the launcher class is not an Activity.
        return launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
    }

    @Test
    public void firstRunAgreesThenOpensTheScriptList() throws Exception {
        assertTrue(app() instanceof MyApp);
        Activity first = start();
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());

        click(agreement.findViewById(R.id.tv_sure));
        // Confirming with the box unticked must only show the warning toast: the dialog stays up
        // and no next screen is started.
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(agreement.isShowing());
        assertNull(nextIntent());

        ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
        click(agreement.findViewById(R.id.tv_sure));
        assertFalse(agreement.isShowing());
        // After a ticked confirm the start screen finishes, and the next screen must be
        // MainActivity showing its empty view, since no script has been stored.
        assertTrue(first.isFinishing());
        Activity main = followNext();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.id_gridview).isShown());
        assertTrue(main.findViewById(R.id.id_empty).isShown());
    }

    @Test
    public void agreementLinksOpenThePages() throws Exception {
        start();
        click(dialog().findViewById(R.id.tv_server));
        Intent server = nextIntent();
        assertEquals(WebViewActivity.class.getName(), server.getComponent().getClassName());
        // Each link opens WebViewActivity with the page passed in the "url" extra, pointing at a
        // page bundled in the app's assets.
        assertEquals("file:///android_asset/server.html", server.getStringExtra("url"));
        click(dialog().findViewById(R.id.tv_private));
        assertEquals("file:///android_asset/private.html", nextIntent().getStringExtra("url"));
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Activity first = start();
        click(dialog().findViewById(R.id.tv_cancel));
        assertTrue(first.isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void laterStartSkipsTheAgreement() throws Exception {
        // Clearing the first-run flag before start() makes the start screen skip the dialog and go
        // straight to MainActivity.
        DataUtil.setFisrtTip(app(), false);
        Activity first = start();
        assertNull(dialog());
        assertTrue(first.isFinishing());
        assertTrue(followNext() instanceof MainActivity);
    }
}
