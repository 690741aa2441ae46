/*
 * Exercises the floating script window that a row's float button in MainActivity puts over other
 * apps. clickFloat stores two long scripts, opens the list and taps the float button of one row.
 * floatWindow then looks through the views held by the shadow WindowManager and picks the one that
 * holds the drag container. One test takes the window through play, pause, the settings panel, a
 * resize drag, hiding and reopening with the other script. The other checks that no window is
 * added without overlay permission or without a network.
 */
package com.telvalix.xzmsimpletip.TiCi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.Bean.TipBean;
import com.telvalix.xzmsimpletip.Bean.TipBeanSqlUtil;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class FloatTipTest extends AppTest {

    private void clickFloat(int position) {
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "tip1", "开场白", "大家好\n".repeat(80), 1, "", 20261210, false));
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "tip2", "结束语", "谢谢大家\n".repeat(80), 2, "", 20261210, false));
        MainActivity main = launch(MainActivity.class);
        GridView grid = main.findViewById(R.id.id_gridview);
        click(grid.getAdapter().getView(position, null, grid).findViewById(R.id.bt_float));
    }

    /** The window put over other apps. */
    private static View floatWindow() {
        WindowManager windowManager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        View found = null;
        // If several added views hold the drag container, the last one wins; with none it returns
        // null, which the permission test relies on.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.id_drap_view) != null) {
                found = view;
            }
        }
        return found;
    }

    private static void drag(View handle, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds one synthetic event whose down time and event time are the same instant, with
        // metaState 0, and dispatches it straight to the handle view.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // The window is one for the whole process, as in the app: its whole job runs in this one test.
    @Test
    @Config(qualifiers = "xhdpi")
    public void theFloatingWindowPlaysResizesAndHides() throws Exception {
        // Overlay permission is granted so that the float button adds the window instead of
        // sending the user to the permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        clickFloat(0);
        View window = floatWindow();
        assertNotNull(window);
        assertTrue(window.isShown());
        assertEquals("开场白", ((TextView) window.findViewById(R.id.t_title)).getText().toString());
        assertTrue(((TextView) window.findViewById(R.id.id_text)).getText().toString().contains("大家好"));

        click(window.findViewById(R.id.id_play));
        // Sleeps a little over one second of real time, then drains the main looper so the timer's
        // posted label update is applied before the label is read.
        Thread.sleep(1300);
        idle();
        assertEquals("00:00:01", ((TextView) window.findViewById(R.id.id_time)).getText().toString());
        // Tapping the scroll area pauses: the play button shows again, and after another 1.3 s the
        // label still reads one second.
        click(window.findViewById(R.id.id_scroll));
        assertEquals(View.VISIBLE, window.findViewById(R.id.id_play).getVisibility());
        Thread.sleep(1300);
        idle();
        assertEquals("00:00:01", ((TextView) window.findViewById(R.id.id_time)).getText().toString());

        View panel = window.findViewById(R.id.id_setting_layout);
        click(window.findViewById(R.id.id_setting));
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView text = window.findViewById(R.id.id_text);
        float size = text.getTextSize();
        ((SeekBar) window.findViewById(R.id.seekbar_text)).setProgress(100);
        idle();
        assertTrue(text.getTextSize() > size);
        assertEquals(52f, text.getTextSize(), 0f); // 26sp, two pixels a dp
        ((SeekBar) window.findViewById(R.id.seekbar_seed)).setProgress(3);
        // The speed bar writes its progress straight to stored settings, read back here through
        // DataUtil.
        assertEquals(3, DataUtil.getReadSeed(app()));
        click(window.findViewById(R.id.id_setting));
        assertEquals(View.GONE, panel.getVisibility());

        View drapView = window.findViewById(R.id.id_drap_view);
        View handle = window.findViewById(R.id.id_drap);
        int width = drapView.getWidth();
        int height = drapView.getHeight();
        // Down at (100, 100) and up at (40, 60) is a drag of -60 in x and -40 in y; the asserts
        // below expect the width to shrink by 60 and the height by 40, one pixel of size per pixel
        // of drag.
        drag(handle, MotionEvent.ACTION_DOWN, 100, 100);
        drag(handle, MotionEvent.ACTION_MOVE, 40, 60);
        drag(handle, MotionEvent.ACTION_UP, 40, 60);
        idle();
        assertEquals(width - 60, drapView.getWidth());
        assertEquals(height - 40, drapView.getHeight());

        click(window.findViewById(R.id.id_back));
        // Back hides the window without removing the view: the second clickFloat shows that same
        // view again with the second script's text, so the overlay is reused rather than rebuilt.
        assertTrue(!window.isShown());

        clickFloat(1);
        assertTrue(window.isShown());
        assertTrue(((TextView) window.findViewById(R.id.id_text)).getText().toString().contains("谢谢大家"));
        click(window.findViewById(R.id.id_back));
    }

    @Test
    public void withoutOverlayPermissionOrNetworkNoWindowShows() throws Exception {
        // Without overlay permission the tap shows a toast and starts the system
        // overlay-permission settings screen, and no window is added.
        ShadowSettings.setCanDrawOverlays(false);
        clickFloat(0);
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextIntent().getAction());
        assertNull(floatWindow());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection; permission is granted
        // again, so only the missing network blocks the window.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowSettings.setCanDrawOverlays(true);
        clickFloat(0);
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(floatWindow());
    }
}
