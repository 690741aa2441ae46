// A stand-in for the maker's title bar library (tiblebarlibrary LmiotTitleBar), written for this app:
// the same bar and the same onItemClickListener as the TitleBarView stand-in, so it only extends it.
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class LmiotTitleBar extends TitleBarView {

    public LmiotTitleBar(Context context) {
        super(context);
    }

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
