/*
 * Covers the full-screen script readers, ProTiCiActivity in portrait and LanTiCiActivity in
 * landscape, opened from a row of the main list or built directly. Each ClickBean posted on the
 * default EventBus acts as one scroll tick. The tests count ticks at two speeds, post one by hand
 * at the end of the text, and check that a closed screen unregisters from the bus. Other tests
 * cover the elapsed-time label, the settings dialog and its stored values, the network check
 * before landscape, and the accelerometer-driven orientation request. Timing checks sleep in real
 * time and then drain the main looper with idle().
 */
package com.telvalix.xzmsimpletip.TiCi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.Bean.ClickBean;
import com.telvalix.xzmsimpletip.Bean.TipBean;
import com.telvalix.xzmsimpletip.Bean.TipBeanSqlUtil;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

public class ReadingTest extends AppTest {
    /**
     * Eighty numbered lines, each ending in a newline, so the text is much taller than the screen
     * and no two lines are the same.
     */
    private static final String DETAIL;

    static {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 80; i++) {
            text.append("第").append(i).append("行台词\n");
        }
        DETAIL = text.toString();
    }

    /** Opens the script from the list: a tap on it, or one of its buttons. */
    private Activity open(int button) throws Exception {
        // Stores one script and builds the list, then taps either the whole row (button 0) or the
        // row's child with that id; 0 is safe as the marker because generated resource ids are
        // never 0.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "tip1", "开场白", DETAIL, 1, "", 20261210, false));
        MainActivity main = launch(MainActivity.class);
        GridView grid = main.findViewById(R.id.id_gridview);
        View item = grid.getAdapter().getView(0, null, grid);
        click(button == 0 ? item : item.findViewById(button));
        return followNext();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String afterASecond(Activity activity) throws InterruptedException {
        // 1.3 s gives the one-second label time to change, with slack; draining the looper
        // afterwards applies the posted UI updates before the label is read.
        Thread.sleep(1300);
        idle();
        return text(activity, R.id.id_time);
    }

    @Test
    public void portraitShowsTheScriptAndPlays() throws Exception {
        Activity pro = open(0);
        assertTrue(pro instanceof ProTiCiActivity);
        assertEquals("开场白", text(pro, R.id.t_title));
        assertEquals(DETAIL, text(pro, R.id.id_text));
        assertEquals("00:00:00", text(pro, R.id.id_time));

        click(pro.findViewById(R.id.id_play));
        assertEquals("00:00:01", afterASecond(pro));
        // Playing also scrolls the text, so the scroll offset has moved past the top.
        assertTrue(((ScrollView) pro.findViewById(R.id.id_scroll_layout)).getScrollY() > 0);
        // Volume down while playing pauses: another second passes and the label stays at 00:00:01.
        pro.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("00:00:01", afterASecond(pro));
        // Tapping the scroll area resumes from where it stopped, so the count goes on to two
        // seconds instead of restarting.
        click(pro.findViewById(R.id.id_scroll));
        assertEquals("00:00:02", afterASecond(pro));

        click(pro.findViewById(R.id.id_back));
        assertTrue(pro.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void landscapeShowsTheScriptAndPlays() throws Exception {
        Activity lan = open(R.id.bt_lan);
        assertTrue(lan instanceof LanTiCiActivity);
        assertEquals("开场白", text(lan, R.id.t_title));
        assertEquals(DETAIL, text(lan, R.id.id_text));
        assertEquals(26f, ((TextView) lan.findViewById(R.id.id_text)).getTextSize(), 0f); // 13sp, two pixels a dp
        // In landscape a tap on the main layout, not a play button, starts the timer.
        click(lan.findViewById(R.id.id_mainss_layout));
        assertEquals("00:00:01", afterASecond(lan));

        click(lan.findViewById(R.id.id_setting));
        // Colour choice 3 sets both the layout background (read3) and the text colour (tt3) in one
        // tap.
        click(dialog().findViewById(R.id.id_color3));
        assertEquals(lan.getResources().getColor(R.color.read3), ((ColorDrawable) lan.findViewById(R.id.id_mainss_layout).getBackground()).getColor());
        assertEquals(lan.getResources().getColor(R.color.tt3), ((TextView) lan.findViewById(R.id.id_text)).getCurrentTextColor());
        click(lan.findViewById(R.id.id_back));
        assertTrue(lan.isFinishing());
    }

    @Test
    public void landscapeNeedsANetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping the landscape button only shows a toast and starts
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TipBeanSqlUtil.getInstance().add(new TipBean(null, "tip1", "开场白", DETAIL, 1, "", 20261210, false));
        MainActivity main = launch(MainActivity.class);
        GridView grid = main.findViewById(R.id.id_gridview);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt_lan));
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
    }

    /**
     * Counts every ClickBean posted on the bus; the AtomicInteger lets the count be bumped from
     * whichever thread posts and read safely from the test thread.
     */
    public static class Ticks {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onTick(ClickBean tick) {
            count.incrementAndGet();
        }
    }

    @Test
    public void theSpeedSetsTheScrollInterval() throws Exception {
        Activity pro = open(0);
        click(pro.findViewById(R.id.id_setting));
        SeekBar speed = dialog().findViewById(R.id.seekbar_seed);
        // Progress 0 is the slowest speed and is stored as soon as it is set.
        speed.setProgress(0);
        assertEquals(0, DataUtil.getReadSeed(app()));
        Ticks ticks = new Ticks();
        EventBus.getDefault().register(ticks);
        try {
            click(pro.findViewById(R.id.id_play));
            Thread.sleep(1000);
            int slow = ticks.count.getAndSet(0);
            // At speed 0, one second must give 2 to 6 ticks, that is one tick every 170 to 500 ms
            // or so; the wide range allows for timer jitter.
            assertTrue("ticks at speed 0: " + slow, slow >= 2 && slow <= 6);
            // Speed 10 must give more than 40 ticks in half a second, under 12.5 ms apart, which
            // shows a new speed takes effect during playback without a restart.
            speed.setProgress(10);
            Thread.sleep(500);
            assertTrue("ticks at speed 10: " + ticks.count.get(), ticks.count.get() > 40);
        } finally {
            // Unregistering in finally keeps a failed assert from leaving the counter on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(ticks);
            click(pro.findViewById(R.id.id_back));
        }
    }

    @Test
    public void theEndOfTheScriptGoesBackToTheStart() throws Exception {
        Activity pro = open(0);
        click(pro.findViewById(R.id.id_play));
        assertEquals("00:00:01", afterASecond(pro));
        ScrollView scroll = pro.findViewById(R.id.id_scroll_layout);
        // The furthest scroll offset is the content's height minus the viewport's height.
        int end = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        assertTrue(end > 0);
        scroll.scrollTo(0, end);
        // A tick posted by hand while at the bottom must send the reader back to the top, stop
        // playback and reset the time label.
        EventBus.getDefault().post(new ClickBean(""));
        idle();
        assertTrue(scroll.getScrollY() < end / 10); // back at the start, but for the ticks under way
        assertEquals("00:00:00", text(pro, R.id.id_time));
        // Play then counts from zero again, which shows the end also stopped playback; the second
        // tap below stops it again before the test ends.
        click(pro.findViewById(R.id.id_play));
        assertEquals("00:00:01", afterASecond(pro));
        click(pro.findViewById(R.id.id_play));
    }

    @Test
    public void aScriptShorterThanTheScreenEndsAtOnce() throws Exception {
        // The reader takes its text from the static DataUtil.nowDetail, so setting it before
        // building the activity directly replaces the list step; one short line fits on the
        // screen.
        DataUtil.nowDetail = "大家好";
        ActivityController<ProTiCiActivity> pro = Robolectric.buildActivity(ProTiCiActivity.class).setup();
        click(pro.get().findViewById(R.id.id_play));
        Thread.sleep(200);
        idle();
        // Text that fits the screen reaches the end on the first tick, so the timer is reset, and
        // a second later the label still reads zero.
        assertEquals("00:00:00", afterASecond(pro.get()));
        // Destroying the controller takes the screen off the bus before other tests post ticks.
        pro.pause().stop().destroy();
    }

    @Test
    public void aClosedScreenLeavesTheBusAndClosesItsSettings() {
        // Both readers are checked the same way: with the settings dialog open, destroying the
        // screen must unregister it from the bus and dismiss the dialog.
        for (Class<? extends Activity> cls : asList(ProTiCiActivity.class, LanTiCiActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls).setup();
            click(screen.get().findViewById(R.id.id_setting));
            assertTrue(dialog().isShowing());
            screen.pause().stop().destroy();
            assertFalse(EventBus.getDefault().isRegistered(screen.get()));
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void turnedUprightAgainThePortraitScreenStandsUp() throws Exception {
        // Auto-rotate is switched on and a shadow accelerometer is added, so the portrait reader
        // finds a sensor and follows the tilt.
        Settings.System.putInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<ProTiCiActivity> pro = Robolectric.buildActivity(ProTiCiActivity.class).setup();
        // Gravity along x, (9.8, 0), means the device lies on its side, so the reader must request
        // landscape.
        tilt(sensors, 9.8f, 0f); // on its side
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pro.get().getRequestedOrientation());
        // Switches the configuration to landscape, as the system would after that request, before
        // tilting back.
        RuntimeEnvironment.setQualifiers("+land");
        pro.configurationChange(app().getResources().getConfiguration());
        tilt(sensors, 0f, 9.8f); // upright
        // Gravity along y, (0, 9.8), must bring back a portrait request.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, pro.get().getRequestedOrientation());
        pro.pause().stop().destroy();
    }

    /**
     * Sends one accelerometer reading (x, y, 0) to every listener registered with the shadow
     * sensor manager.
     */
    private static void tilt(SensorManager sensors, float x, float y) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, 0f}).build());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void settingsChangeTheScreenAndAreKept() throws Exception {
        Activity pro = open(0);
        TextView text = pro.findViewById(R.id.id_text);
        float size = text.getTextSize();
        click(pro.findViewById(R.id.id_setting));
        ((SeekBar) dialog().findViewById(R.id.seekbar_text)).setProgress(100);
        idle();
        assertTrue(text.getTextSize() > size);
        assertEquals(60f, text.getTextSize(), 0f); // 30sp, two pixels a dp
        // Colour choice 2 changes the text colour to tt2.
        click(dialog().findViewById(R.id.id_color2));
        assertEquals(pro.getResources().getColor(R.color.tt2), text.getCurrentTextColor());
        // Mirroring flips the text area vertically by setting scaleY to -1.
        click(dialog().findViewById(R.id.id_mirror_switch));
        assertEquals(-1f, pro.findViewById(R.id.id_scroll).getScaleY(), 0f);

        // A second open builds a new reader, and the size, colour and mirror settings must carry
        // over from storage.
        Activity again = open(0);
        assertEquals(-1f, again.findViewById(R.id.id_scroll).getScaleY(), 0f);
        assertEquals(pro.getResources().getColor(R.color.tt2), ((TextView) again.findViewById(R.id.id_text)).getCurrentTextColor());
        assertEquals(text.getTextSize(), ((TextView) again.findViewById(R.id.id_text)).getTextSize(), 0f);
    }
}
