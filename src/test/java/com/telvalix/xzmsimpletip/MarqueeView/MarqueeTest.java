package com.telvalix.xzmsimpletip.MarqueeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MarqueeTest extends AppTest {
    /**
     * VIEWS and TEXTS are indexed by grid position: the container and the text view for each
     * style.
     */
    private static final int[] VIEWS = {R.id.id_super_view_led01, R.id.id_super_view_led02, R.id.id_super_view_normal01,
            R.id.id_super_view_normal02, R.id.id_super_view_changecolor01, R.id.id_super_view_changecolor02,
            R.id.id_super_view_simmer01, R.id.id_super_view_simmer02};
    private static final int[] TEXTS = {R.id.id_led01, R.id.id_led02, R.id.id_normal01, R.id.id_normal02,
            R.id.id_changecolor01, R.id.id_changecolor02, R.id.id_submitextcolor01, R.id.id_submitextcolor02};
    private MainActivity main;
    private GridView grid;

    @Before
    public void openThePage() {
        // the shimmer never ends:
        // frames come only as the test lets time pass
        ShadowChoreographer.setPaused(true);
        main = launch(MainActivity.class);
        click(main.findViewById(R.id.id_tab_marquee));
        grid = main.findViewById(R.id.id_marquee_grid);
    }

    private View cell(int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private void changeText(String text) {
        // The text goes through the same edit dialog a user would see.
        click(main.findViewById(R.id.bt_edit));
        ((EditText) dialog().findViewById(R.id.editText)).setText(text);
        click(dialog().findViewById(R.id.tv_sure));
    }

    private Activity show(int position) throws Exception {
        click(cell(position));
        return followNext();
    }

    /** Picks a colour in the colour picker that the swatch opens. */
    private static void pick(View swatch, String color) {
        click(swatch);
        // The colour cell is found by its background colour, among views that are clickable.
        View found = find(dialog().getWindow().getDecorView(), Color.parseColor(color));
        click(found);
    }

    /**
     * The search is depth-first and returns the first match, or null if no clickable view has that
     * colour.
     */
    private static View find(View view, int color) {
        if (view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == color
                && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The point (10, 10) only needs to fall inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void aTextScrollsFullScreenInTheChosenStyle() throws Exception {
        assertTrue(grid.isShown());
        // There are eight styles, and the default text is "LED".
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("LED字体1", ((TextView) cell(0).findViewById(R.id.id_name)).getText().toString());
        assertEquals("LED", ((TextView) cell(0).findViewById(R.id.id_text)).getText().toString());
        changeText("欢迎光临");

        Activity marquee = show(2);
        assertEquals(View.VISIBLE, marquee.findViewById(R.id.id_super_view_normal01).getVisibility());
        TextView text = marquee.findViewById(R.id.id_normal01);
        assertEquals("欢迎光临", text.getText().toString());
        // The scroll offset read at 100 ms must differ from the one 500 ms later, which shows that
        // the text moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int x = marquee.findViewById(R.id.id_super_view_normal01).getScrollX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(marquee.findViewById(R.id.id_super_view_normal01).getScrollX() != x);
        assertFalse(text.isLayoutRequested()); // laid out once, not again in every frame

        View titleBar = marquee.findViewById(R.id.id_title_bar);
        View container = marquee.findViewById(R.id.container);
        // Touching shows the title bar, and three seconds after release it is gone again.
        touch(container, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        touch(container, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, titleBar.getVisibility());

        // Child 2 of the title bar opens the settings dialog.
        click(((ViewGroup) titleBar).getChildAt(2));
        Dialog settings = dialog();
        ((SeekBar) settings.findViewById(R.id.seekbar_text)).setProgress(60);
        // At the default density one sp is one pixel, so progress 60 reads back as 60.
        assertEquals(60f, text.getTextSize(), 0f);
        ((SeekBar) settings.findViewById(R.id.seekbar_seed)).setProgress(50);
        // The chosen background colours both the container and the swatch itself.
        pick(settings.findViewById(R.id.id_bg_color), "#4169E1");
        assertEquals(Color.parseColor("#4169E1"), ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(Color.parseColor("#4169E1"), ((ColorDrawable) settings.findViewById(R.id.id_bg_color).getBackground()).getColor());
        pick(settings.findViewById(R.id.id_text_color), "#ff9700");
        assertEquals(Color.parseColor("#ff9700"), text.getCurrentTextColor());
        click(settings.findViewById(R.id.id_sure));

        marquee.onBackPressed();
        assertTrue(marquee.isFinishing());
        // Reopening shows the same text, size and colours, so the settings outlive the activity.
        Activity again = show(2);
        TextView shown = again.findViewById(R.id.id_normal01);
        assertEquals("欢迎光临", shown.getText().toString());
        assertEquals(60f, shown.getTextSize(), 0f);
        assertEquals(Color.parseColor("#ff9700"), shown.getCurrentTextColor());
        assertEquals(Color.parseColor("#4169E1"), ((ColorDrawable) again.findViewById(R.id.container).getBackground()).getColor());
    }

    @Test
    public void eachStyleShowsOnlyItsOwnView() throws Exception {
        for (int style = 0; style < VIEWS.length; style++) {
            Activity marquee = show(style);
            for (int view = 0; view < VIEWS.length; view++) {
                assertEquals("style " + style + ", view " + view, view == style ? View.VISIBLE : View.GONE,
                        marquee.findViewById(VIEWS[view]).getVisibility());
            }
            assertEquals("LED", ((TextView) marquee.findViewById(TEXTS[style])).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeAndColourReachTheLedText() throws Exception {
        Activity marquee = show(0);
        click(((ViewGroup) marquee.findViewById(R.id.id_title_bar)).getChildAt(2));
        ((SeekBar) dialog().findViewById(R.id.seekbar_text)).setProgress(30);
        pick(dialog().findViewById(R.id.id_text_color), "#ff0000");
        TextView led = marquee.findViewById(R.id.id_led01);
        assertEquals(60f, led.getTextSize(), 0f); // 30sp on a screen of two pixels a dp
        // The size reaches the normal view as well, not only the LED style that is showing.
        assertEquals(60f, ((TextView) marquee.findViewById(R.id.id_normal01)).getTextSize(), 0f);
        assertEquals(Color.RED, led.getCurrentTextColor());
    }

    @Test
    public void theNewTextReachesEveryStyleAndAnEmptyOneWarns() {
        changeText("你好");
        for (int position = 0; position < 8; position++) {
            assertEquals("你好", ((TextView) cell(position).findViewById(R.id.id_text)).getText().toString());
        }
        // An empty text is refused with a toast, and the saved text stays as it was.
        changeText("");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("你好", ((TextView) cell(5).findViewById(R.id.id_text)).getText().toString());
    }
}
