/*
 * Grid view that measures itself tall enough for every row.
 */
package com.dorratia.cn3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MeasureHeightGridView extends GridView {

    public MeasureHeightGridView(Context context) {
        super(context);
    }

    public MeasureHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST height lets GridView size itself to all its rows; shifting right by 2
        // keeps the value within the size bits a MeasureSpec can hold.
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
