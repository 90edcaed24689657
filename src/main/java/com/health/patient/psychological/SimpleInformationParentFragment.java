/*
 * Base for list fragments. It takes the click listener from the host activity on attach and reads
 * the model from its arguments in onCreate. It finds the RecyclerView once the view exists, then
 * wires the adapter, layout manager, decoration and click handling in onActivityCreated.
 * Subclasses supply the layout and list pieces through four abstract methods. A row click is
 * forwarded to the host as the adapter's item at that position.
 */
package com.health.patient.psychological;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.im.R;
import com.seldafen.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleInformationParentFragment extends BaseFragment {
    protected static final String PARAMS_DATA = "data";

    // 动态数据来源
    protected List<SimpleInformationModel.SimpleInformation> simpleInformationList;

    protected SimpleInfoOnItemClickListener simpleInfoOnItemClickListener;
    private BaseQuickAdapter<SimpleInformationModel.SimpleInformation, BaseViewHolder> adapter;
    private RecyclerView recyclerView;

    public SimpleInformationParentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at once with a ClassCastException
            // that keeps the original exception as its cause.
            simpleInfoOnItemClickListener = (SimpleInfoOnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw (ClassCastException) new ClassCastException("Must implement SimpleInfoOnItemClickListener interface...").initCause(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            SimpleInformationModel simpleInformationModel = getArguments().getParcelable(PARAMS_DATA);
            // A missing model or a null info list both become an empty list, so when arguments
            // exist the adapter always receives a list.
            if (simpleInformationModel != null && simpleInformationModel.getInfos() != null) {
                simpleInformationList = simpleInformationModel.getInfos();
            } else {
                simpleInformationList = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getMainLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = ButterKnife.findById(view, R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when the layout has no view with the recycler_view id; adapter then stays null
        // and no clicks are forwarded.
        if (recyclerView != null) {
            adapter = getAdapter();
            // Subclass adapters such as PsychologicalCaseAdapter start empty, so this adds the
            // whole list at once.
            adapter.addData(simpleInformationList);

            // A fixed size lets the RecyclerView avoid measuring itself again when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.addItemDecoration(getItemDecoration());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    protected abstract BaseQuickAdapter<SimpleInformationModel.SimpleInformation, BaseViewHolder> getAdapter();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract int getMainLayoutId();

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (simpleInfoOnItemClickListener != null) {
                // The fragment's own adapter field is used rather than the callback parameter. The
                // position indexes the list added in onActivityCreated.
                simpleInfoOnItemClickListener.onItemClick(SimpleInformationParentFragment.this.adapter.getItem(position));
            }
        }
    };

    /**
     * Implemented by the host activity; SimpleInformationActivity opens the item's URL in a web
     * view.
     */
    public interface SimpleInfoOnItemClickListener {
        void onItemClick(SimpleInformationModel.SimpleInformation item);
    }
}
