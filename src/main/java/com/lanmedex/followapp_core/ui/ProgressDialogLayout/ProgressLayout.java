/*
 * A FrameLayout that reads a spot count from its XML attributes once, during construction, and
 * returns it from getSpotsCount. The public field can still be changed afterwards.
 */
package com.lanmedex.followapp_core.ui.ProgressDialogLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.res.AttrIds;

public class ProgressLayout extends FrameLayout {

    public int spots;


    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs,0);


        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttrIds.colorAttrs, 0, 0);

        // Reads index 1 of AttrIds.colorAttrs, and uses 5 spots when the attribute is unset.
        spots = a.getInt(1, 5);

        // The TypedArray must be recycled after reading so the framework can reuse it.
        a.recycle();

    }


    public int getSpotsCount() {
        return spots;
    }


}
