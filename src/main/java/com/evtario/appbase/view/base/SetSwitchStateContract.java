/*
 * Declares the roles for changing consulting switch states. The interactor sends four on/off flags
 * and an int tempView through a NetworkRequestListener. The view offers progress, error and
 * close-failed prompts, plus two ways to show the new state: as separate flags and prices, or as
 * one model.
 */
package com.evtario.appbase.view.base;

import com.evtario.appbase.bean.ConsultingSwitchStateModel;
import com.evtario.mvp.base.NetworkRequestListener;

public interface SetSwitchStateContract {
    interface Interactor {
        void setSwitchState(boolean isConsultingOpen, boolean isPhoneConsultingOpen, boolean isVedioConsultingOpen, boolean isGraphicOpen,
                            int tempView, NetworkRequestListener requestListener);
    }

    interface Presenter {
        void setSwitchState(boolean isConsultingOpen, boolean isPhoneConsultingOpen, boolean isVedioConsultingOpen, boolean isGraphicOpen, boolean hasInuseConsultingMode);

        /**
         * This overload carries the state as a model and passes tempView, the same int the
         * interactor takes.
         */
        void setSwitchState(boolean isModeInUse, ConsultingSwitchStateModel model, int tempView);
    }

    interface View {
        boolean isFinishing();

        void showCloseFailedDialog(ConsultingSwitchStateModel model);

        void updateSwitchState(boolean isModeInUse, boolean isPhoneConsultingOpen, boolean isVedioConsultingOpen, boolean isGraphicOpen,
                               int phoneConsultingPrice, int vedioConsultingPrice, int graphicConsultingPrice);

        void updateSwitchStateMode(ConsultingSwitchStateModel model);

        void showProgress();

        void hideProgress();

        void showErrorResponsePrompt(String errorDescription);
    }
}
