/*
 * Gives the normal prescription detail fragment a factory of its own. newInstance hands the
 * caller's bundle to the new fragment as its arguments.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.os.Bundle;

/**
 * 拍照处方单详情 (doctor app, prescription type 2).
 */
public class PhotographMedicationSuggestionDetailFragment extends NormalMedicationSuggestionDetailFragment {

    public static PhotographMedicationSuggestionDetailFragment newInstance(Bundle bundle) {
        PhotographMedicationSuggestionDetailFragment fragment = new PhotographMedicationSuggestionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
