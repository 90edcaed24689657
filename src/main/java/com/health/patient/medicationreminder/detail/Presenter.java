/*
 * Connects the reminder detail view to MedicationReminderApi. Each call shows progress, then sends
 * the request with its own Listener tagged GET_DETAIL or SAVE. That tag routes the reply to the
 * view's load or save callbacks. Both the success and the failure path hide progress first.
 */
package com.health.patient.medicationreminder.detail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.medicationreminder.MedicationReminderApi;
import com.health.patient.medicationreminder.list.MedicationReminderBean;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class Presenter implements MedicationReminderContact.Presenter {
    private MedicationReminderContact.View mView;
    private MedicationReminderApi mRequest;

    public Presenter(MedicationReminderContact.View view, Context context) {
        mView = view;
        mRequest = new MedicationReminderApi(context);
    }

    @Override
    public void getMedicationReminder(String id) {
        mView.showProgress();
        mRequest.getMedicationReminderDetail(id, new Listener(mView, Listener.GET_DETAIL));
    }

    @Override
    public void submintMedicationReminder(MedicationReminderBean info) {
        mView.showProgress();
        mRequest.submintMedicationReminder(info, new Listener(mView, Listener.SAVE));
    }

    /**
     * One instance is created per request, and it keeps the view and the request type it was
     * created with.
     */
    private static class Listener extends HttpRequestListener {
        MedicationReminderContact.View mView;
        private String mId;
        int mType = -1;

        /**
         * These values are the only ones the switch statements handle. Any other type is ignored
         * on success and on failure.
         */
        private static final int GET_DETAIL = 1;
        private static final int SAVE = 2;

        public Listener(MedicationReminderContact.View view, int type) {
            mView = view;
            mType = type;
        }

        @Override
        public void onSuccess(String result) {
            mView.hideProgress();
            // For SAVE, any success reply counts as saved without reading its body. Only
            // GET_DETAIL parses the result.
            switch (mType) {
                case GET_DETAIL: {
                    // The reply's "data" object is mapped onto the bean. If parsing throws, or
                    // "data" is absent, it is logged and the view gets a failure callback.
                    try {
                        JSONObject response = JSONObject.parseObject(result);
                        JSONObject data = response.getJSONObject("data");
                        // The "data" object is written back to a string and parsed again to build
                        // the bean with fastjson's field mapping.
                        MedicationReminderBean model = JSON.parseObject(data.toJSONString(), MedicationReminderBean.class);
                        if (model != null) {
                            mView.onGetMedicationReminderSuccess(model);
                        } else {
                            mView.onGetMedicationReminderFailure("返回值解析失败");
                        }
                    } catch (JSONException e) {
                        Logger.e(getClass().getSimpleName(), "JSONException:" + e.getMessage() + ",result=" + result);
                        mView.onGetMedicationReminderFailure("返回值解析失败");
                    } catch (Exception e) {
                        Logger.e(getClass().getSimpleName(), "Exception:" + e.getMessage() + ",result=" + result);
                        mView.onGetMedicationReminderFailure("返回值解析失败");
                    }
                }
                break;
                case SAVE: {
                    mView.onSaveMedicationReminderSuccess();
                }
                    break;
                default: break;
            }
        }

        @Override
        public boolean onFailure(int error, String msg) {
            mView.hideProgress();
            switch (mType) {
                case GET_DETAIL: {
                    mView.onGetMedicationReminderFailure(msg);
                }
                    break;
                case SAVE: {
                    mView.onSaveMedicationReminderFailure(msg);
                }
                    break;
                default:break;
            }
            
            return true;
        }

        private void test() {
            MedicationReminderBean info = new MedicationReminderBean();
            info.setName("药品");
            List<String> cycleArray = new ArrayList<>();
            cycleArray.add("每天");
            cycleArray.add("每隔一天");
            cycleArray.add("每隔两天");
            cycleArray.add("只一次");
            info.setCycleArray(cycleArray);
            info.setDate("2012-10-2");
            info.setOpen(1);
            List<String> time = new ArrayList<>();
            time.add("02:21");
            time.add("02:22");
            time.add("02:23");
            time.add("02:24");
            time.add("02:25");
            time.add("02:26");
            time.add("02:27");
            time.add("02:28");
            time.add("02:29");
            info.setTime(time);
            info.setRemindId("1");
            mView.onGetMedicationReminderSuccess(info);
        }
    }

}
