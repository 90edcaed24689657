/*
 * Drives a medication reminder list screen. Each of the three public calls shows the view's
 * progress indicator, sends one request through MedicationReminderApi and hands it a new Listener
 * tagged with the operation. The Listener hides progress on either outcome and routes the result
 * to the matching success or failure callback on the view. It parses the response body only for
 * the list request. Delete and switch carry the reminder id through the Listener, so the view
 * learns which row each reply belongs to.
 */
package com.health.patient.medicationreminder.list;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.medicationreminder.MedicationReminderApi;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class Presenter implements MedicationReminderListContact.Presenter {
    /**
     * View that receives progress and result callbacks; it is set once in the constructor and
     * never replaced.
     */
    private MedicationReminderListContact.View mView;

    private MedicationReminderApi mRequest;

    public Presenter(MedicationReminderListContact.View view, Context context) {
        mView = view;
        // The API object is built from the context passed in, one per presenter, and is reused for
        // every request.
        mRequest = new MedicationReminderApi(context);
    }

    @Override
    public void getMedicationReminderList(int page_no, int page_size) {
        mView.showProgress();
        // No id is passed for the list request, so its Listener keeps mId null and takes its data
        // from the response instead.
        mRequest.getMedicationReminder(page_no, page_size, new Listener(mView, Listener.GET_LIST));
    }

    @Override
    public void deleteMedicationReminder(String id) {
        mView.showProgress();
        // The id is stored in the Listener and echoed back to the view. For example, deleting "7"
        // ends in onDeleteReminderSuccess("7") or in onDeleteReminderFailure(msg).
        mRequest.deleteMedicationReminder(id, new Listener(mView, Listener.DELETE, id));
    }

    @Override
    public void switchMedicationReminder(String id, int operator) {
        mView.showProgress();
        mRequest.medicationReminderSwitch(id, operator, new Listener(mView, Listener.SWITCH, id));
    }

    /**
     * Static nested class, so it holds only the view it was given and no reference to the outer
     * presenter. A new instance is created for each request, and mType picks which view callbacks
     * that request's outcome reaches.
     */
    private static class Listener extends HttpRequestListener {
        private final static int GET_LIST = 1;
        private final static int DELETE = 2;
        private final static int SWITCH = 3;

        /**
         * Starts at -1, which matches no case; both constructors overwrite it.
         */
        int mType = -1;
        MedicationReminderListContact.View mView;
        private String mId;

        public Listener(MedicationReminderListContact.View view, int type) {
            mView = view;
            this.mType = type;
        }

        public Listener(MedicationReminderListContact.View view, int type, String id) {
            mView = view;
            this.mType = type;
            this.mId = id;
        }


        @Override
        public void onSuccess(String result) {
            // Progress is hidden before any branching, so it is hidden even when mType matches no
            // case.
            mView.hideProgress();
            switch (mType) {
                case GET_LIST:
                    try {
                        // The payload is expected under "data"; a missing "data" makes data null,
                        // and the NullPointerException lands in the generic catch below, which
                        // reports a failure to the view.
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");

                        // The "data" object is written back to a JSON string and bound to
                        // MedicationReminderListBean by field names.
                        MedicationReminderListBean model = JSON.parseObject(data.toJSONString(), MedicationReminderListBean.class);
                        if (model != null) {
                            mView.onGetMedicationReminderListSuccess(model);
                        } else {
                            // Reached when the payload parses to null.
                            mView.onGetMedicationReminderFailure("返回值解析失败");
                        }
                    } catch (JSONException e) {
                        // The raw response is logged next to the message so a malformed body can
                        // be inspected.
                        Logger.e(getClass().getSimpleName(), "JSONException:" + e.getMessage() + ",result=" + result);
                        mView.onGetMedicationReminderFailure("返回值解析失败");
                    } catch (Exception e) {
                        Logger.e(getClass().getSimpleName(), "Exception:" + e.getMessage() + ",result=" + result);
                        mView.onGetMedicationReminderFailure("返回值解析失败");
                    }
                    break;
                case DELETE:
                    mView.onDeleteReminderSuccess(mId);
                    break;
                case SWITCH:
                    mView.onSwitchReminderSuccess(mId);
                    break;
            }
        }

        @Override
        public boolean onFailure(int type, String msg) {
            mView.hideProgress();
            switch (mType) {
                case GET_LIST:
                    mView.onGetMedicationReminderFailure(msg);
                    break;
                case DELETE:
                    mView.onDeleteReminderFailure(msg);
                    break;
                case SWITCH:
                    mView.onSwitchReminderFailure(msg);
            }
            // Returns true for every type; what the caller does with this value is decided inside
            // HttpRequestListener.
            return true;
        }

        private void test() {
            MedicationReminderListBean data = new MedicationReminderListBean();
            List<MedicationReminderBean> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (Listener.DELETE == mType && 1 == i) {
                    continue;
                }
                MedicationReminderBean info = new MedicationReminderBean();
                info.setName("药品");
                info.setCycle("每天");
                info.setDate("2012-10-2");
                info.setOpen(1);
                List<String> time = new ArrayList<>();
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                time.add("02:2" + i);
                info.setTime(time);
                info.setRemindId(i + "");
                list.add(info);
            }
            data.setArray(list);
            mView.onGetMedicationReminderListSuccess(data);
        }
    }
}
