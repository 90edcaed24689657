package com.seldafen.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldafen.R;

/**
 * Shows one picture full screen; the picture's image-loader url comes in the "show_pic" extra.
 * A tap closes the screen.
 */
public class ShowImageActivity extends BaseActivity {

    /**
     * Intent extra holding the url of the picture to show.
     */
    public static final String KEY_SHOW_PIC = "show_pic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ImageView imageView = (ImageView) findViewById(R.id.show_image);
        // Without the extra the url passed on is null.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(KEY_SHOW_PIC), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
