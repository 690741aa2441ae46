package com.telvalix.xzmsimpletip.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.R;

import org.junit.Test;

public class IconListTest extends AppTest {

    @Test
    public void eachIconListShowsItsIconsGoesBackAndOpensTheSecond() {
        // There are fourteen list screens in two families of seven.
        Class<?>[] screens = {zhimingtipBaseSetActivity001.class, zhimingtipBaseSetActivity002.class, zhimingtipBaseSetActivity003.class,
                zhimingtipBaseSetActivity004.class, zhimingtipBaseSetActivity005.class, zhimingtipBaseSetActivity006.class,
                zhimingtipBaseSetActivity007.class, zmsimpletipYYUserActivity001.class, zmsimpletipYYUserActivity002.class,
                zmsimpletipYYUserActivity003.class, zmsimpletipYYUserActivity004.class, zmsimpletipYYUserActivity005.class,
                zmsimpletipYYUserActivity006.class, zmsimpletipYYUserActivity007.class};
        // Each count pairs with the screen at the same index. It is how many icons that list
        // shows, and the last item's name contains that number.
        int[] counts = {100, 49, 40, 14, 100, 100, 100, 100, 49, 40, 14, 100, 100, 100};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = launch(screens[i].asSubclass(Activity.class));
            ListView list = screen.findViewById(R.id.id_listview);
            assertEquals(screens[i].getSimpleName(), counts[i], list.getAdapter().getCount());
            // The last row is checked at position count − 1.
            View item = list.getAdapter().getView(counts[i] - 1, null, list);
            assertTrue(((TextView) item.findViewById(R.id.tv_name)).getText().toString().contains(String.valueOf(counts[i])));
            assertNotNull(((ImageView) item.findViewById(R.id.id_img)).getDrawable());

            click(screen.findViewById(R.id.id_setting));
            // The first seven screens lead to BaseSetActivity002, and the rest lead to
            // YYUserActivity002.
            String second = i < 7 ? zhimingtipBaseSetActivity002.class.getName() : zmsimpletipYYUserActivity002.class.getName();
            Intent next = nextIntent();
            assertEquals(second, next.getComponent().getClassName());
            if (screens[i] == zhimingtipBaseSetActivity002.class) { // already there: no second copy on top
                assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
            }
            click(screen.findViewById(R.id.id_back));
            // Back finishes the screen rather than opening another.
            assertTrue(screen.isFinishing());
        }
    }
}
