/*
 * The overlay lives from the first showLoadingView until onDestroyView, which detaches it so that
 * a recreated view gets a fresh one. Between those two calls, show and dismiss only toggle its
 * visibility. The fragment is an EventBus subscriber for its whole lifetime, not just while its
 * view exists.
 */
package com.seldafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldafen.R;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's fragments: the host activity, a loading overlay over the fragment's view, and
 * EventBus registration from onCreate to onDestroy.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;

    protected View loadingView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events still arrive while the view is
        // destroyed but the fragment is kept.
        registerEventBus();
    }

    @Override
    public void onDestroyView() {
        // The frame found may lie outside the fragment's view (the activity's content frame), so
        // without this removal the overlay would stay on screen.
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        // A null field makes the next showLoadingView build a new overlay for the new view.
        loadingView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus 2 refuses to register a subscriber with no onEvent method, so this empty one lets
     * every fragment register. As an Object handler it also receives each posted event on the main
     * thread.
     */
    public void onEventMainThread(Object event) {
    }

    public boolean isNetworkAvailable() {
        return com.seldafen.util.Utils.isNetworkAvailable(mActivity);
    }

    /**
     * Lays the overlay over the nearest frame that holds the given view (at the latest the
     * activity's content frame).
     */
    public void showLoadingView(View view) {
        if (loadingView == null) {
            View frame = view;
            // Starts at view itself and climbs; a non-View parent (the view root) ends the walk
            // with null.
            while (frame != null && !(frame instanceof FrameLayout)) {
                frame = frame.getParent() instanceof View ? (View) frame.getParent() : null;
            }
            // With no FrameLayout ancestor, or a null view, nothing is shown and loadingView stays
            // null.
            if (frame == null) {
                return;
            }
            // Inflated against frame so FrameLayout params apply, then added last so it is drawn
            // above the frame's other children.
            loadingView = LayoutInflater.from(frame.getContext())
                    .inflate(R.layout.base_loading_view, (ViewGroup) frame, false);
            ((ViewGroup) frame).addView(loadingView);
        }
        // Also reached on later calls, so a dismissed overlay reappears where it was.
        loadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
