/*
 * Supplies one FillInDiseaseInfoFragment per disease category page and remembers each fragment by
 * position, so the activity can read its input later. fragmentList is padded with nulls up to the
 * needed position. It is filled either when getItem creates a fragment or when instantiateItem
 * returns one, which covers fragments the FragmentManager hands back without calling getItem.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;

import java.util.ArrayList;
import java.util.List;

public class DiseaseCategoryFragmentAdapter extends FragmentPagerAdapter {

    private final String personId;
    private final List<PatientDiseaseInfoItem> diseaseInfoItemList;
    private List<FillInDiseaseInfoFragment> fragmentList;

    public DiseaseCategoryFragmentAdapter(FragmentManager fm, String personId, List<PatientDiseaseInfoItem> itemList) {
        super(fm);
        this.personId = personId;
        this.diseaseInfoItemList = itemList;
        // itemList must be non-null here, because its size is read.
        fragmentList = new ArrayList<>(diseaseInfoItemList.size());
    }

    @Override
    public FillInDiseaseInfoFragment getItem(int position) {
        // Reuses the fragment already created for this page.
        if (fragmentList.size() > position) {
            FillInDiseaseInfoFragment fragment = fragmentList.get(position);
            if (null != fragment) {
                return fragment;
            }
        }

        // Pads with nulls so set can write at the position. For example, position 2 on an empty
        // list adds three nulls.
        while (position >= fragmentList.size()) {
            fragmentList.add(null);
        }

        PatientDiseaseInfoItem item = diseaseInfoItemList.get(position);
        FillInDiseaseInfoFragment fragment = FillInDiseaseInfoFragment.newInstance(item.getType(), personId,
                item.getSelectedDiseaseIds(),
                item.getDiseasesStr(), item.getExtendInfo());
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        while (position >= fragmentList.size()) {
            fragmentList.add(null);
        }
        // Records the fragment actually attached, which may be one the FragmentManager already
        // held rather than one made by getItem.
        if (object instanceof FillInDiseaseInfoFragment) {
            fragmentList.set(position, (FillInDiseaseInfoFragment) object);
        }
        return object;
    }

    @Override
    public int getCount() {
        return null == diseaseInfoItemList ? 0 : diseaseInfoItemList.size();
    }

    public FillInDiseaseInfoFragment getFragment(int position) {
        // Returns null for out-of-range positions and for pages whose fragment has not been
        // created yet.
        return position >= 0 && position < fragmentList.size()
                ? fragmentList.get(position) : null;
    }
}
