package com.telvalix.xzmsimpletip;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: starting screens as the app does, clicking, reading what shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // This runs the posted main-looper work, so its effects show before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, as a real launch
        // would.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity followNext() throws Exception {
        // Reading the next intent takes it off Robolectric's queue, so each started screen can be
        // followed only once.
        Intent next = nextIntent();
        assertNotNull("no screen was started", next);
        // An intent without an explicit component would fail here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    protected static Intent nextIntent() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void click(View view) {
        // A click is followed by idle() so that any posted work from the handler has run.
        view.performClick();
        idle();
    }

    protected static Dialog dialog() {
        // This is the latest dialog even after it has been dismissed, which is why tests check
        // isShowing().
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a view tree shows, in order. */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // Only a view's own visibility is checked, so a visible child of a GONE parent still
        // counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    @After
    public void leaveBus() {
        // each test has its own MyApp; the bus is process-wide
        EventBus.getDefault().unregister(app());
    }
}
