/*
 * Renders a card of tappable keyword labels in a FlowLayout. setKeys replaces the keyword list,
 * and render rebuilds the layout with one inflated TextView per keyword. Tapping a label sends its
 * displayed text to the ClickHelper given to the constructor. setKeys and setSearchUrl return this
 * so calls can be chained.
 */
package com.health.patient.tabsummary.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.health.doctor.widget.FlowLayout;
import com.huabei.ligong.R;

import java.util.ArrayList;
import java.util.List;

public class DiseaseCardProvider extends CardProvider<DiseaseCardProvider> {
    private ClickHelper mClickHelper;
    private List<String> mKeyList = new ArrayList<>();
    private String mSearchUrl = "";

    public DiseaseCardProvider(ClickHelper helper) {
        mClickHelper = helper;
    }

    public DiseaseCardProvider setKeys(List<String> list) {
        mKeyList.clear();
        // Copies into the provider's own list, so later changes to the caller's list have no
        // effect until setKeys is called again. A null argument makes ArrayList.addAll throw.
        mKeyList.addAll(list);
        return this;
    }

    public interface ClickHelper {
        void onClickTextView(String strText);
    }

    public DiseaseCardProvider setSearchUrl(String strUrl) {
        mSearchUrl = strUrl;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        // With no keys, render returns before touching the layout, so labels from an earlier
        // render stay in place.
        if (mKeyList == null || mKeyList.size() <= 0) {
            return;
        }

        FlowLayout flowLayout = (FlowLayout) ButterKnife.findById(view, R.id.diseases);
        if (flowLayout != null)  {
            // Clearing first keeps labels from doubling when the same view is rendered again.
            flowLayout.removeAllViews();
            for (String key : mKeyList) {
                doAddText(key, flowLayout);
            }
        }
    }


    private void doAddText(String str, FlowLayout flowLayout) {
        // Inflated with attachToRoot false so the layout params come from the FlowLayout, while
        // addView below does the attaching.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tg_home_disease_item_net_hos, flowLayout, false);
        tv.setText(str);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    String str = (String) textView.getText();
                    // A null helper turns taps into no-ops.
                    if (mClickHelper != null)
                        mClickHelper.onClickTextView(str);
                }
            }
        });
        flowLayout.addView(tv);
    }
}
