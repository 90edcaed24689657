/*
 * Groups the contracts for loading the message configuration list: the presenter starts the
 * interactor, the interactor reports raw result text to a listener, and the view gets progress
 * plus the list or an error.
 */
package com.example.xbcxim_demo.messageconfig;

public class MessageListConfigContact {

    /**
     * Only a holder for the nested interfaces, never instantiated.
     */
    private MessageListConfigContact() {
    }


    public interface MessageListConfigView {
        void showProgress();

        void hideProgress();

        void getMessageListConfigSuccess(MessageConfigList msgList);

        void getMessageListConfigFailure(String error);
    }


    public interface MessageListConfigPresenter {

        void messageListConfig();
    }

    public interface MessageListConfigInteractor {

        void messageListConfig(MessageListConfigListener listener);
    }


    public interface MessageListConfigListener {

        void onMessageListConfigSuccess(String result);

        void onMessageListConfigFailure(String error);
    }
}
