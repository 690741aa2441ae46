/*
 * Shows input and menu dialogs through one shared instance: a single-field editor, a two-field
 * bottom editor and a bottom list menu. Each method builds its dialog, fills the views, opens or
 * prepares the soft keyboard and wires buttons that hide the keyboard, dismiss the dialog and
 * report the result through a callback interface. All three store their dialog in the same mDialog
 * field, and click handlers read that field at click time, so they act on whichever dialog was
 * created last.
 */
package com.telvalix.xzmsimpletip.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.telvalix.xzmsimpletip.AD.MyApp;
import com.telvalix.xzmsimpletip.R;

import java.util.List;

/**
 * EditText编辑的工具
 */
public class EditDialogUtil {
    /**
     * Eagerly created single instance; the private constructor keeps other instances from being
     * made.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * The most recently created dialog, replaced on each edit, editLib or buttomMenuDialog call.
     */
    private Dialog mDialog;

    //确认接口
    public interface EditMethod {
        /**
         * Receives the non-empty text when the user confirms.
         */
        void edit(String text);
    }

    private EditDialogUtil() {

    }

    /**
     * Shows a centered editor with the given input type, title, hint and starting text;
     * createCenterDialog has already shown the dialog when the views are filled.
     */
    public void edit(Context context, int inputType, String title, String hint, String textValue, final EditMethod editMethod){
        mDialog = DialogUtils.createCenterDialog(context,R.layout.dialog_edit_layout);
        final EditText editText = mDialog.findViewById(R.id.editText);
        editText.setInputType(inputType);
        TextView tv_title = mDialog.findViewById(R.id.tv_title);
        TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
        TextView tv_cancle = mDialog.findViewById(R.id.tv_cancle);
        // Concatenation turns a null title or hint into the text null.
        tv_title.setText(""+title);
        editText.setHint(""+hint);
        // A null or empty value leaves the field blank; otherwise the cursor is placed after the
        // last character.
        if (!TextUtils.isEmpty(textValue)){
            editText.setText(textValue);
            editText.setSelection(textValue.length());
        }
        //弹出输入法
        editText.setFocusable(true);
        editText.requestFocus();
        // Asks for the keyboard whenever this dialog window takes focus; the field has just
        // requested focus, so typing starts there.
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = editText.getText().toString();
                // Empty input shows a warning and keeps the dialog open without calling back.
                if (TextUtils.isEmpty(data)){
                    ToastUtil.warning(context.getString(R.string.nep));
                    return;
                }
                // The callback runs before the keyboard is hidden and the dialog is closed; a null
                // callback is allowed.
                if (editMethod!=null){
                    editMethod.edit(data);
                }
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                mDialog.dismiss();
            }
        });
        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });
    }
    //确认接口
    public interface EditMethodLib {
        /**
         * Receives both texts on confirm, or two empty strings on cancel.
         */
        void edit(String name,String detail);
    }

    /**
     * Shows the two-field editor from the given bottom layout, which must contain editText_name,
     * editText_detail, tv_title, tv_sure and tv_cancel.
     */
    public void editLib(Context context, int layoutId, String title, String name, String detail, final EditMethodLib editMethod){
        try {
            // A dialog still on screen is closed first, so only the new editor is shown.
            if (mDialog!=null&&mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createBottomDailog(context,layoutId);
            mDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            final EditText editTextName = mDialog.findViewById(R.id.editText_name);
            final EditText editTextDetail = mDialog.findViewById(R.id.editText_detail);
            TextView tv_title = mDialog.findViewById(R.id.tv_title);
            TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancle = mDialog.findViewById(R.id.tv_cancel);
            tv_title.setText(""+title);
            // Prefills each field only when the given text is non-empty, with the cursor at its
            // end.
            if (!TextUtils.isEmpty(name)){
                editTextName.setText(name);
                editTextName.setSelection(name.length());
            }
            if (!TextUtils.isEmpty(detail)){
                editTextDetail.setText(detail);
                editTextDetail.setSelection(detail.length());
            }

            //弹出输入法
            showSoftInputFromWindow(editTextName);
            //确定
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String nameNew = editTextName.getText().toString();
                    String detailNew = editTextDetail.getText().toString();
                    // Both fields are required; if either is empty the dialog stays open.
                    if (TextUtils.isEmpty(nameNew)||TextUtils.isEmpty(detailNew)){
                        ToastUtil.warning(context.getString(R.string.nep));
                        return;
                    }
                    // Here the keyboard is hidden and the dialog dismissed before the callback
                    // runs.
                    closeEdit(context,editTextName);
                    mDialog.dismiss();
                    if (editMethod!=null){
                        editMethod.edit(nameNew, detailNew);
                    }
                }
            });
            //取消
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeEdit(context,editTextName);
                    mDialog.dismiss();
                    if (editMethod!=null){
                        // Cancel reports two empty strings; confirm never does, so callers tell
                        // the two apart by an empty name.
                        editMethod.edit("", "");
                    }
                }
            });
        }catch (Exception e){
            // Any failure while building the dialog is printed and swallowed, leaving the caller
            // with no dialog and no callback.
            e.printStackTrace();
        }
    }

    //自动弹出软键盘
    public  void showSoftInputFromWindow(EditText editText) {
        // showSoftInput works on the focused view, so focus is set up first, including in touch
        // mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * 关闭软键盘
     */
    private void closeEdit(Context activity, EditText editText){
        // Hides the keyboard attached to the field's window with no flags, so it closes even if
        // the user opened it explicitly.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * 底部菜单
     */
    public void buttomMenuDialog(Context context,int emu,List<MenuBean> list, OnMenuClickListener menuClick,boolean isClose,boolean isDetailRed){
        // Closes a dialog still on screen, so only the new menu is shown.
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        if (isClose){
            mDialog = LayoutDialogUtil.createBottomDailog(context,R.layout.dialog_chose_method);
        }else {
            mDialog = LayoutDialogUtil.createBottomDailog(context,R.layout.dialog_chose_method);
        }
        ListView listView = mDialog.findViewById(R.id.id_listview);
        TextView id_cancle = mDialog.findViewById(R.id.id_cancel);
        if(list != null){
            // More than nine items get a fixed 500 dp list height so the list scrolls, which at
            // density 2.0 is 1000 px; nine or fewer wrap their content, and a null list keeps the
            // layout's own size.
            if(list.size() > 9){
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(context, 500));
                listView.setLayoutParams(params);
            }else{
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listView.setLayoutParams(params);
            }
        }
        // emu sets the width of the name column in ems for every row.
        listView.setAdapter(new MenuAdapter(context,emu,list,menuClick,isDetailRed));
        id_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * One menu row: icon resource id, name and optional detail text.
     */
    public static class MenuBean{
        private int img;
        private String name,detail;

        public MenuBean(int img, String name, String detail){
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Receives the index of the tapped row after the menu has closed.
     */
    public interface OnMenuClickListener{
        void click(int position);
    }


    /**
     * Inner, not static, so rows can close the enclosing instance's mDialog.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        int mEmu;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean isDetailRed;

        public MenuAdapter( Context context,int emu,List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            mContext = context;
            mEmu = emu;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            this.isDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int positon, View convertView, ViewGroup viewGroup) {
            convertView = View.inflate(mContext, R.layout.item_bottom_menu,null);
            TextView tv_name = convertView.findViewById(R.id.id_name);
            TextView tv_detail = convertView.findViewById(R.id.id_detail);
            ImageView img = convertView.findViewById(R.id.id_img);
            tv_name.setEms(mEmu);
            MenuBean menuBean = mList.get(positon);
            String detail = menuBean.getDetail();
            // An empty detail hides its line; otherwise it is shown in red or gray as isDetailRed
            // says.
            if (TextUtils.isEmpty(detail)){
                tv_detail.setVisibility(View.GONE);
            }else{
                tv_detail.setVisibility(View.VISIBLE);
                tv_detail.setText(detail);
                if(isDetailRed){
                    tv_detail.setTextColor(Color.RED);
                }else{
                    tv_detail.setTextColor(Color.GRAY);
                }
            }
            tv_name.setText(""+menuBean.getName());
            int img_src = menuBean.getImg();
            // 0 means no icon and hides the image view; any other value is loaded as a resource
            // through Glide with the application context, and load errors are printed.
            if (img_src == 0){
                img.setVisibility(View.GONE);
            }else {
                img.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(img_src).into(img);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the menu, then reports the position if a listener was given.
                    mDialog.dismiss();
                    if (mOnMenuClickListener!=null)
                        mOnMenuClickListener.click(positon);
                }
            });
            return convertView;
        }
    }
    /**
     * Converts dp to pixels, rounding half up for positive values: 10 dp at density 1.75 gives
     * 17.5 + 0.5 = 18 px, and at 2.625 gives 26.25 + 0.5, cast down to 26.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



}
