/*
 * Drives the script list in MainActivity through its dialogs: adding, searching with highlighted
 * matches, editing, deleting, the empty-state view, the limit for non-members and a recreated
 * screen. Each test starts from a fresh MainActivity opened in open(). add taps the add button,
 * then fill types a title and body into the dialog now showing and confirms, so fill serves the
 * edit dialog too. Titles are read back by building each row from the grid's adapter, and
 * relaunching the activity checks that changes were stored, not just shown.
 */
package com.telvalix.xzmsimpletip.TiCi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telvalix.xzmsimpletip.Activity.MainActivity;
import com.telvalix.xzmsimpletip.AppTest;
import com.telvalix.xzmsimpletip.R;
import com.telvalix.xzmsimpletip.wxapi.YYPaySDK;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class TipListTest extends AppTest {
    private MainActivity main;

    @Before
    public void open() {
        main = launch(MainActivity.class);
    }

    private void add(String title, String detail) {
        click(main.findViewById(R.id.bt_add));
        fill(title, detail);
    }

    private void fill(String title, String detail) {
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.editText_name)).setText(title);
        ((EditText) edit.findViewById(R.id.editText_detail)).setText(detail);
        click(edit.findViewById(R.id.tv_sure));
    }

    private View item(int position) {
        GridView grid = main.findViewById(R.id.id_gridview);
        // Asks the adapter for a new row view with no view to recycle, so the row reflects current
        // data even if the grid has not laid it out.
        return grid.getAdapter().getView(position, null, grid);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        GridView grid = main.findViewById(R.id.id_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((TextView) item(i).findViewById(R.id.id_title)).getText().toString());
        }
        return titles;
    }

    private void search(String words) {
        // The search box is taken as the EditText child of the search view, the last one if there
        // are several; idle after setText lets the filter run and the list refresh.
        ViewGroup searchView = main.findViewById(R.id.id_search_view);
        EditText box = null;
        for (int i = 0; i < searchView.getChildCount(); i++) {
            if (searchView.getChildAt(i) instanceof EditText) {
                box = (EditText) searchView.getChildAt(i);
            }
        }
        box.setText(words);
        idle();
    }

    @Test
    public void scriptsAreAddedSearchedEditedAndDeleted() {
        assertTrue(main.findViewById(R.id.id_empty).isShown());
        add("开场白", "大家好，欢迎来到发布会");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        add("结束语", "谢谢大家");
        assertEquals(asList("开场白", "结束语"), titles());
        assertFalse(main.findViewById(R.id.id_empty).isShown());
        assertEquals("谢谢大家", ((TextView) item(1).findViewById(R.id.id_detail)).getText().toString());

        // Search matches the body as well as the title: the term occurs only in the second
        // script's body.
        search("谢谢");
        assertEquals(asList("结束语"), titles());
        search("开场");
        Spanned title = (Spanned) ((TextView) item(0).findViewById(R.id.id_title)).getText();
        assertEquals("开场白", title.toString());
        // The matched part of the title gets an opaque red span from 0 to 2, covering exactly the
        // two characters of the search term.
        ForegroundColorSpan red = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, red.getForegroundColor());
        assertEquals(0, title.getSpanStart(red));
        assertEquals(2, title.getSpanEnd(red));
        // An empty search brings back every script in stored order.
        search("");
        assertEquals(asList("开场白", "结束语"), titles());

        // A fresh launch must read the same scripts back from storage.
        main = launch(MainActivity.class);
        assertEquals(asList("开场白", "结束语"), titles());

        click(item(0).findViewById(R.id.bt_more));
        // The edit dialog opens filled with the row's current title.
        assertEquals("开场白", ((EditText) dialog().findViewById(R.id.editText_name)).getText().toString());
        fill("新开场白", "大家好");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("新开场白", "结束语"), titles());

        click(item(1).findViewById(R.id.bt_del));
        // Deleting asks for confirmation in a dialog with a fixed title and message.
        assertEquals("温馨提示", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定要删除这条提词吗？", ((TextView) dialog().findViewById(R.id.id_content)).getText().toString());
        click(dialog().findViewById(R.id.tv_sure));
        assertEquals(asList("新开场白"), titles());
    }

    @Test
    public void anEmptyTitleOrTextWarnsAndAddsNothing() {
        // An empty body is rejected with a toast, and the dialog stays up still holding the typed
        // title.
        add("标题", "");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing()); // what was typed stays, to be mended
        assertEquals("标题", ((EditText) dialog().findViewById(R.id.editText_name)).getText().toString());
        // An empty title is rejected the same way; neither attempt stores anything, so the empty
        // view still shows.
        add("", "正文");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), titles());
        assertTrue(main.findViewById(R.id.id_empty).isShown());
    }

    @Test
    public void aTurnedScreenKeepsOneOfEachPageAndTheyWork() {
        add("开场白", "大家好");
        // A second instance is built and recreated as on rotation; afterwards the fragment manager
        // must hold exactly two fragments, so restored fragments are not added again beside new
        // ones.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        main = controller.get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertEquals(asList("开场白"), titles());
        add("结束语", "谢谢大家");
        assertEquals(asList("开场白", "结束语"), titles());
        // The other tab shows the version label, and its update button opens the store page for
        // this package.
        click(main.findViewById(R.id.id_tab_my));
        assertTrue(texts(main.findViewById(R.id.id_bt_update)).contains("版本：V1.0.7"));
        click(main.findViewById(R.id.id_bt_update));
        assertEquals("market://details?id=com.telvalix.xzmsimpletip", nextIntent().getDataString());
    }

    @Test
    public void theFourthScriptNeedsMembership() {
        add("一", "1");
        add("二", "2");
        add("三", "3");
        Dialog last = dialog();
        // With three scripts stored, a fourth tap on add only shows a toast for a non-member: no
        // new dialog opens, so the latest dialog is still the last add dialog.
        click(main.findViewById(R.id.bt_add));
        assertEquals("请开通会员后再使用哦！", ShadowToast.getTextOfLatestToast());
        assertSame(last, dialog());
        assertEquals(3, titles().size());

        // Membership lifts the limit; it is reset in finally so the next test starts as a
        // non-member.
        YYPaySDK.setVip(true);
        try {
            add("四", "4");
            assertEquals(asList("一", "二", "三", "四"), titles());
        } finally {
            YYPaySDK.setVip(false);
        }
    }

    @Test
    public void anEditedScriptKeepsItsPlace() {
        add("一", "1");
        add("二", "2");
        add("三", "3");
        // Editing the first row changes it in place, and it keeps first place after a relaunch
        // too.
        click(item(0).findViewById(R.id.bt_more));
        fill("一改", "1改");
        assertEquals(asList("一改", "二", "三"), titles());
        main = launch(MainActivity.class);
        assertEquals(asList("一改", "二", "三"), titles());
        assertEquals("1改", ((TextView) item(0).findViewById(R.id.id_detail)).getText().toString());
    }

    @Test
    public void deleteRemovesOnlyItsOwnScript() {
        add("一", "1");
        add("二", "2");
        add("三", "3");
        click(item(1).findViewById(R.id.bt_del));
        // Cancel leaves all three scripts in place.
        click(dialog().findViewById(R.id.tv_cancel));
        assertEquals(asList("一", "二", "三"), titles());
        click(item(1).findViewById(R.id.bt_del));
        // Confirm removes only the middle row, and a relaunch shows that record is gone from
        // storage while its neighbours stay.
        click(dialog().findViewById(R.id.tv_sure));
        assertEquals(asList("一", "三"), titles());
        main = launch(MainActivity.class);
        assertEquals(asList("一", "三"), titles());
    }
}
