/*
 * Shows and hides a loading overlay inside a root view: showing makes loading_rl visible,
 * optionally shows a text on a toast background and spins loading_ani_iv; dismissing cancels that
 * animation and hides the overlay.
 */
package com.health.patient.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.seldafen.util.StringUtil;

public class LoadingHelper {

	private View rootView;
	private Context context;
	/**
	 * Loaded on the first show and kept, so later shows and dismissals act on the same instance.
	 */
	private Animation animation;

	public LoadingHelper(Context context, View rootView) {
		super();
		this.context = context;
		this.rootView = rootView;
	}

	public void showLoadingView() {
		showLoadingView(rootView, "");
	}

	protected void showLoadingView(View container, String text){
		View loadingView = container.findViewById(R.id.loading_rl);
		TextView loadingTv = (TextView) container.findViewById(R.id.loading_tv);
		loadingView.setVisibility(View.VISIBLE);
		// With empty text, as passed by showLoadingView(), the label and toast background are left
		// as they were.
		if (!StringUtil.isEmpty(text)) {
			container.findViewById(R.id.toast_ll).setBackgroundResource(R.drawable.custom_toast_bg);
			if (loadingTv != null) {
				loadingTv.setVisibility(View.VISIBLE);
				loadingTv.setText(text); 
			}
		}
		startLoadingAnim();
	}

	public void dismissLoadingView(){
		View loadingView = rootView.findViewById(R.id.loading_rl);
		if (null != loadingView) {
			stopLoadingAnim();
			loadingView.setVisibility(View.GONE);
		}
	}
	private void stopLoadingAnim(){
		if (animation !=null) {
			animation.cancel();
		}
	}
	private void startLoadingAnim() {
		if (animation == null) {
			animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
		}
		// The animated image is looked up in rootView, not in the container passed to
		// showLoadingView.
		ImageView loadingAniImageView = (ImageView) rootView.findViewById(R.id.loading_ani_iv);
		if (null != loadingAniImageView) {
			loadingAniImageView.setAnimation(animation);
			loadingAniImageView.startAnimation(animation);
		}
	}
}
