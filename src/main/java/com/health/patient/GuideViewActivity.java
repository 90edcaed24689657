/*
 * Shows a fixed series of full-screen guide images in a ViewPager, one ImageView per page. A
 * page-change listener shows the enter button only while the last page is selected, and that
 * button just finishes the activity. The guide can also be reopened through startFromSetting. The
 * pager adapter makes its views on demand and removes them again, so only the pages the pager
 * keeps alive sit in the container.
 */
package com.health.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtario.patientbase.PatientBaseActivity;
import com.huabei.ligong.R;

/**
 * The guide pages; the last one offers a button that closes the guide.
 */
public class GuideViewActivity extends PatientBaseActivity {
    /**
     * The order of the drawables is the page order, and the length is the page count; the last
     * index decides where the enter button appears.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private View mEnterButton;

    /**
     * The guide opened again from the settings (about) screen.
     */
    public static void startFromSetting(Context context) {
        // The caller's context starts the activity with no extra flags, so callers pass one that
        // can start activities in its current task.
        context.startActivity(new Intent(context, GuideViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mEnterButton = findViewById(R.id.guide_enter);
        // Finishing only closes the guide; the screen below it in the back stack shows again.
        mEnterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter());
        // Visibility changes only in this listener, so until the first page change the button
        // keeps the visibility set in the layout.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2; on positions 0 and 1 it is
                // GONE, so it takes no space.
                mEnterButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page's view and
            // its key are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(PAGES[position]);
            // The view must be added to the container here, because the pager only places views
            // that the adapter adds itself.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView that instantiateItem returned, so casting it to View and
            // removing it frees that page.
            container.removeView((View) object);
        }
    }
}
