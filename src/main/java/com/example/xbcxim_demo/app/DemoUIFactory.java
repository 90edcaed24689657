/*
 * Supplies the custom title-bar pieces that SimpleBaseUIFactory asks for: a back button inflated
 * from a layout, a right-hand text button, and the margins used to place them. Each create method
 * inflates a fresh view from mContext, so callers get a new instance per call.
 */
package com.example.xbcxim_demo.app;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.im.R;
import com.garbenor.core.SimpleBaseUIFactory;
import com.garbenor.utils.FindIDUtils;
import com.garbenor.utils.SystemUtils;

public class DemoUIFactory extends SimpleBaseUIFactory {

	public DemoUIFactory(Context context) {
		super(context);
	}
	
	@Override
	public View createTitleBackButton() {
		LayoutInflater layoutInInflater = LayoutInflater.from(mContext);
		// Inflated with a null parent, so the caller attaches the view and supplies its layout
		// params.
		View findView = layoutInInflater.inflate(R.layout.system_title_left_btn, null);
		TextView tvText = ButterKnife.findById(findView,R.id.title_left);
		tvText.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.title_height));
		tvText.setVisibility(View.VISIBLE);
		tvText.setGravity(Gravity.CENTER);
		tvText.setText(R.string.back);
		tvText.setText("");
		return findView;
	}
	
	@Override
	public int getTitleBackButtonTopMargin() {
		return 0;
	}
	
	@Override
	public View createTitleRightTextButton(int resId) {
		TextView tvRight = (TextView)LayoutInflater.from(mContext).inflate(FindIDUtils.getLayoutResIDByName(mContext, "textview_titleright"), null);
		tvRight.setText(resId);
		return tvRight;
	}
	
	@Override
	public int getTitleRightTextButtonRightMargin() {
		// 5 dip converted to pixels for the device density; the top margin below converts 6 dip
		// the same way.
		return SystemUtils.dipToPixel(mContext, 5);
	}
	
	@Override
	public int getTitleRightTextButtonTopMargin() {
		return SystemUtils.dipToPixel(mContext, 6);
	}
}
