/*
 * A text view that can draw thin lines along any of its four edges underneath its text. The
 * two-argument constructor reads which edges to draw, and the color resource, from XML attributes
 * once. The one-argument constructor and the layout editor preview skip that step, so all edges
 * stay off and the default color is kept. onDraw paints the chosen lines and then lets the parent
 * draw the text.
 */
package com.evtario.appbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evtario.appbase.R;

public class BorderTextView extends AppCompatTextView {
    private static final int STROKE_WIDTH = 1; /* 分割线宽度 */
    private static final int DEFAULT_BORDER_COLOR_RESOURCE_ID = R.color.msg_span_line_color; /* 分割线默认颜色 */

    /* 是否显示 左分割线 */
    private boolean mShowLeftBorder = false;
    /* 是否显示 上分割线 */
    private boolean mShowTopBorder = false;
    /* 是否显示 右分割线 */
    private boolean mShowRightBorder = false;
    /* 是否显示 下分割线 */
    private boolean mShowBottomBorder = false;

    /* 分割线颜色 */
    private int mBorderColorResourceId = DEFAULT_BORDER_COLOR_RESOURCE_ID;

    public BorderTextView(Context context) {
        super(context);
    }

    public BorderTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor preview no attributes are read, so no borders appear there.
        if (!isInEditMode()) {
            initViews(context, attributeSet);
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);

        // The hasValue checks keep each field's default when the attribute is left out of the XML.
        if (typedArray.hasValue(R.styleable.BorderTextView_ptrShowLeftBorder)) {
            mShowLeftBorder = typedArray.getBoolean(R.styleable.BorderTextView_ptrShowLeftBorder, false);
        }
        if (typedArray.hasValue(R.styleable.BorderTextView_ptrShowTopBorder)) {
            mShowTopBorder = typedArray.getBoolean(R.styleable.BorderTextView_ptrShowTopBorder, false);
        }
        if (typedArray.hasValue(R.styleable.BorderTextView_ptrShowRightBorder)) {
            mShowRightBorder = typedArray.getBoolean(R.styleable.BorderTextView_ptrShowRightBorder, false);
        }
        if (typedArray.hasValue(R.styleable.BorderTextView_ptrShowBottomBorder)) {
            mShowBottomBorder = typedArray.getBoolean(R.styleable.BorderTextView_ptrShowBottomBorder, false);
        }
        if (typedArray.hasValue(R.styleable.BorderTextView_ptrBorderColor)) {
            mBorderColorResourceId = typedArray.getResourceId(R.styleable.BorderTextView_ptrBorderColor, DEFAULT_BORDER_COLOR_RESOURCE_ID);
        }
        // Returns the array for reuse. It must come after the last read from it.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint has a stroke width of 0, which draws one-pixel hairlines.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(mBorderColorResourceId));
        if (mShowLeftBorder) {
            canvas.drawLine(0, 0, 0, getHeight() - 1, paint);
        }
        if (mShowTopBorder) {
            canvas.drawLine(0, 0, getWidth() - 1, 0, paint);
        }
        if (mShowRightBorder) {
            // Lines end at width-1 and height-1, the last pixel inside the view. For example,
            // width 100 and height 40 put this line at x 99, from y 0 to 39.
            canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1, paint);
        }
        if (mShowBottomBorder) {
            canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, paint);
        }
        // Called last, so the text is drawn over the border lines.
        super.onDraw(canvas);
    }
}
