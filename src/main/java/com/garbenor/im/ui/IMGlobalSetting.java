package com.garbenor.im.ui;

import com.garbenor.bean.ChatAction;
import com.garbenor.im.IMMessage;
import com.garbenor.im.XMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * What the application sets up for the chat screens: the expression providers of the input box,
 * the actions of its "+" panel and the factory of the messages.
 */
public class IMGlobalSetting {

    /**
     * Replace msgFactory to make the application's own XMessage subclass.
     */
    public interface XMessageFactory {
        XMessage createXMessage(String id, int type);
    }

    /**
     * These lists are static and shared by every chat screen.
     */
    public static List<Class<?>> editViewExpProviders = new ArrayList<>();

    /**
     * ChatEditView copies this list when it is built, so actions must be added before the chat
     * screen is created.
     */
    public static List<ChatAction> chatActionList = new ArrayList<>();

    /**
     * Every forwarded copy in ResendBaseActivity is made here. By default it is a plain IMMessage
     * with the given id and type.
     */
    public static XMessageFactory msgFactory = new XMessageFactory() {
        @Override
        public XMessage createXMessage(String id, int type) {
            return new IMMessage(id, type);
        }
    };
}
