/*
 * Shows one saved favorite as a list row. Each call to init clears the row, inflates the item
 * layout, caches its child views and fills them through setUI from the current Favorite. The
 * two-argument constructor sets the data before init runs. Inflation from XML reaches init through
 * onFinishInflate with no data yet, so setUI leaves the views blank until setFavorite supplies a
 * Favorite. The type value passed in decides whether the selection mark can appear.
 */
package com.health.patient.favorite;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.patient.favorite.bean.Favorite;
import com.huabei.ligong.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.DateUtil;

public class FavoriteItemView extends SNSItemView {

    private Favorite mFavorite;
    /**
     * Only the value 1 lets setUI show the selection mark; any other value keeps it invisible.
     */
    private int mFavoriteType;

    public FavoriteItemView(Context context) {
        super(context);
    }

    public FavoriteItemView(Context context, Favorite favorite, int type) {
        super(context);
        mFavorite = favorite;
        mFavoriteType = type;
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private TextView favorite_tag;
    private TextView favorite_name;
    private TextView favorite_time;
    private TextView name;
    private TextView department;
    private TextView time;
    private ImageView select;

    private void init() {
        // Clearing first means a second call to init replaces the inflated layout instead of
        // stacking another one in this row.
        removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_favorite_item, null);
        favorite_tag = (TextView) view.findViewById(R.id.favorite_tag);
        favorite_name = (TextView) view.findViewById(R.id.favorite_name);
        favorite_time = (TextView) view.findViewById(R.id.favorite_time);

        name = (TextView) view.findViewById(R.id.name);
        department = (TextView) view.findViewById(com.health.im.R.id.department);
        time = (TextView) view.findViewById(com.seldafen.R.id.time);

        select = (ImageView) view.findViewById(R.id.select);
        addView(view);
        setUI();
    }

    /**
     * Replaces the bound favorite and refreshes the existing views without inflating again; a null
     * argument leaves the views showing the previous data.
     */
    public void setFavorite(Favorite schedule) {
        mFavorite = schedule;
        setUI();
    }

    public Favorite getFavorite() {
        return mFavorite;
    }

    private void setUI() {
        if (mFavorite != null) {
            // Target types other than 1, 2 and 3 leave the tag's text and background untouched.
            switch (mFavorite.getTarget_type()) {
                case 1://检查印像
                    favorite_tag.setText(R.string.favorite_type_jiancha);
                    favorite_tag.setBackgroundResource(com.seldafen.R.drawable.favorite_jiancha_bg);
                    break;
                case 2://检验
                    favorite_tag.setText(R.string.favorite_type_jianyan);
                    favorite_tag.setBackgroundResource(com.seldafen.R.drawable.favorite_jianyan_bg);
                    break;
                case 3://体检报告
                    favorite_tag.setText(R.string.favorite_type_tijian);
                    favorite_tag.setBackgroundResource(com.seldafen.R.drawable.favorite_tijian_bg);
                    break;
                default:
                    break;
            }

            // Each text field here and below is set only when its value is non-empty, so an empty
            // value keeps whatever the view already shows.
            if (!TextUtils.isEmpty(mFavorite.getTarget_name()))
                favorite_name.setText(mFavorite.getTarget_name());

            if (!TextUtils.isEmpty(mFavorite.getFavorate_create_time())) {
                int days = DateUtil.displayDistanceNow(mFavorite.getFavorate_create_time());
                String time;
                // A result of -1 or one above 10 shows the raw stored time. A result of 0 shows
                // the today text, and a result of 3, for example, is formatted into the days-ago
                // string as 3.
                if (days != -1 && days <= 10) {
                    if (days == 0)
                        time = mContext.getString(R.string.favoirte_time_today);
                    else
                        time = String.format(mContext.getString(R.string.favoirte_time_distance_today), days);

                    favorite_time.setText(time);
                } else
                    favorite_time.setText(mFavorite.getFavorate_create_time());
            }

            if (!TextUtils.isEmpty(mFavorite.getPatient_name()))
                name.setText(mFavorite.getPatient_name());

            if (!TextUtils.isEmpty(mFavorite.getXtype()))
                department.setText(mFavorite.getXtype());

            if (!TextUtils.isEmpty(mFavorite.getTarget_create_time()))
                time.setText(mFavorite.getTarget_create_time());

            // the selection mark is only shown in edit mode
            if (1 == mFavoriteType) {
                // INVISIBLE rather than GONE keeps the mark's space in the layout, so the row does
                // not shift when the selection changes.
                if (mFavorite.isSelected()) {
                    select.setVisibility(VISIBLE);
                } else {
                    select.setVisibility(INVISIBLE);
                }
            } else {
                select.setVisibility(INVISIBLE);
            }
        }
    }

}
