/*
 * Supplies the concrete pieces that SimpleInformationParentFragment uses to show its list: the
 * layout, a two-column grid, a spacing decoration and the card adapter. The parent reads the model
 * back from the arguments set in newInstance.
 */
package com.health.patient.psychological;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;

public class PsychologicalCaseFragment extends SimpleInformationParentFragment {
    /**
     * Shared by the grid layout manager and the decoration, so the spacing is computed for the
     * same column count the grid uses.
     */
    private static final int SPAN_COUNT = 2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param simpleInformationModel the data to show
     * @return A new instance of fragment PsychologicalCaseFragment.
     */
    static PsychologicalCaseFragment newInstance(SimpleInformationModel simpleInformationModel) {
        Bundle args = new Bundle();
        // Stored under the parent's PARAMS_DATA key, which the parent's onCreate reads back;
        // passing it through arguments requires the model to be Parcelable.
        args.putParcelable(PARAMS_DATA, simpleInformationModel);

        PsychologicalCaseFragment fragment = new PsychologicalCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_psychological_case;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The dimension resource is converted to whole pixels for the current display density.
        int spacingInPixels = getResources().getDimensionPixelSize(com.health.im.R.dimen.dimen_dp_10);
        return new SpaceItemDecoration(spacingInPixels, SPAN_COUNT);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), SPAN_COUNT);
    }

    @Override
    protected BaseQuickAdapter<SimpleInformationModel.SimpleInformation, BaseViewHolder> getAdapter() {
        return new PsychologicalCaseAdapter(R.layout.psychological_case_item_view);
    }
}
