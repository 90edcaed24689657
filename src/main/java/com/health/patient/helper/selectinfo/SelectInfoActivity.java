/*
 * Single-choice list screen for picking a gender or a nation. A caller opens it through
 * start4Gender or start4Nation with the current value. onContentChanged reads the type and value
 * from the intent, fills the list from the matching string array and pre-checks the current value.
 * Tapping a row posts a Message with the type and the chosen value on the event bus and closes the
 * screen.
 */
package com.health.patient.helper.selectinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evtario.appbase.AppBaseActivity;
import com.evtario.patientbase.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectInfoActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {

    private final String TAG = getClass().getSimpleName();

    public static final int TYPE_GENDER = 1;
    public static final int TYPE_NATION = 2;

    /**
     * Default for a missing type extra, and also compared against getCheckedItemPosition, whose
     * no-selection value is -1 as well.
     */
    private static final int INVALIDATE_TYPE = -1;
    private static final String INTENT_KEY_VALUE = "key_of_value";
    private static final String INTENT_KEY_TYPE = "key_of_type";

    private String value;
    private int type;

    private final List<String> data = new ArrayList<>();
    private ListView singleChoiceListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list_information);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        parseIntent();
        init();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if(intent == null){
            finish();
        }else{
            type = getType(intent);
            value = getValue(intent);
        }
    }

    private void init(){
        singleChoiceListView = (ListView) findById(R.id.single_choice_list_view);
        singleChoiceListView.setOnItemClickListener(this);
        // Cleared so that another content change does not append the array a second time.
        data.clear();
        if(isTypeUpdateGender()){
            init4Gender();
        }else if(isTypeNation()){
            init4Nation();
        }else{
            Logger.e(TAG, "Unknown type! type=" + type);
            finish();
        }
        initAdapter();
    }

    private void init4Gender(){
        decodeSystemTitle("选择性别", backClickListener);
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.gender_array)));
    }

    private void init4Nation(){
        decodeSystemTitle("选择民族", backClickListener);
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.nation_array)));
    }

    private void initAdapter(){
        singleChoiceListView.setVisibility(View.VISIBLE);
        singleChoiceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // -1 when value is null or not in the array, and then nothing is pre-checked; a value
        // equal to the second entry checks position 1.
        int defaultSelectPosition = data.indexOf(value);

        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.select_patient_info_item_view, data);
        singleChoiceListView.setAdapter(adapter);
        if(defaultSelectPosition > -1){
            singleChoiceListView.setItemChecked(defaultSelectPosition, true);
        }
    }

    private boolean isTypeUpdateGender(){
        return type == TYPE_GENDER;
    }

    private boolean isTypeNation(){
        return type == TYPE_NATION;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In single-choice mode the tapped row is already checked when this runs, so finishSelect
        // reads the checked position back instead of using position.
        finishSelect();
    }

    private void finishSelect(){
        int position = singleChoiceListView.getCheckedItemPosition();
        // With nothing checked, the value that came in the intent is posted unchanged.
        if(position != INVALIDATE_TYPE){
            value = data.get(position);
        }
        Message msg = new Message(type, value);
        postBusEvent(msg);
        finish();
    }

    private static String getValue(Intent intent){
        return intent.getStringExtra(INTENT_KEY_VALUE);
    }

    private static int getType(Intent intent){
        return intent.getIntExtra(INTENT_KEY_TYPE, INVALIDATE_TYPE);
    }

    public static void start4Gender(Context context, String value){
        Intent intent  = new Intent(context, SelectInfoActivity.class);
        intent.putExtra(INTENT_KEY_VALUE, value);
        intent.putExtra(INTENT_KEY_TYPE, TYPE_GENDER);
        context.startActivity(intent);
    }

    public static void start4Nation(Context context, String value){
        Intent intent  = new Intent(context, SelectInfoActivity.class);
        intent.putExtra(INTENT_KEY_VALUE, value);
        intent.putExtra(INTENT_KEY_TYPE, TYPE_NATION);
        context.startActivity(intent);
    }

    /**
     * Event posted on selection; type tells receivers whether value is a gender or a nation.
     */
    public static class Message {
        public final int type;
        public final String value;
        public Message(int type, String value){
            this.type = type;
            this.value = value;
        }
    }

}
