/*
 * Stand-in for the multi image selector library's preview, which answers the app's own
 * ACTION_SEND_MULTIPLE intent: pages through "all_source" (file paths or URLs) from
 * "preview_index". It has no check button and saves nothing.
 */
package com.multi_image_selector;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> sources = getIntent().getStringArrayListExtra("all_source");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sources.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                String source = sources.get(position);
                Picasso picasso = Picasso.with(container.getContext());
                (source.contains("://") ? picasso.load(source) : picasso.load(new File(source))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("preview_index", 0));
        setContentView(pager);
    }
}
