package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the CommonTitleBar library (not served): a plain view group. */
public class CommonTitleBar extends FrameLayout {

    /**
     * Draws no bar and ignores its custom attributes, unlike the library, which builds title views
     * from them.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
