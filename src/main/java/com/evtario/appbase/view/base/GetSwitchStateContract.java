/*
 * Declares the roles for reading the consulting switch state. The interactor requests it through a
 * NetworkRequestListener, and the view receives a ConsultingSwitchStateModel.
 */
package com.evtario.appbase.view.base;

import com.evtario.appbase.bean.ConsultingSwitchStateModel;
import com.evtario.mvp.base.NetworkRequestListener;

public interface GetSwitchStateContract {
    interface Interactor {
        void getSwitchState(NetworkRequestListener requestListener);
    }

    interface Presenter {
        void getSwitchState(boolean showLoading);
    }

    interface View extends NetworkRequestAbleView {
        void updateSwitchState(ConsultingSwitchStateModel model);
    }
}
