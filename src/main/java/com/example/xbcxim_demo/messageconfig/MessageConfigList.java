/*
 * Wraps a list of MessageConfig entries as the object the presenter binds the response's data JSON
 * to. It makes the whole list serializable and parcelable.
 */
package com.example.xbcxim_demo.messageconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MessageConfigList implements Serializable, Parcelable{
    private static final long serialVersionUID = -5438917897567197027L;

    private List<MessageConfig> messages;

    public MessageConfigList() {
    }

    public List<MessageConfig> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageConfig> messages) {
        this.messages = messages;
    }

    public static final Creator<MessageConfigList> CREATOR = new Creator<MessageConfigList>() {
        @Override
        public MessageConfigList createFromParcel(Parcel source) {
            return new MessageConfigList(source);
        }

        @Override
        public MessageConfigList[] newArray(int size) {
            return new MessageConfigList[size];
        }
    };

    protected MessageConfigList(Parcel in) {
        // Pairs with writeTypedList below, and each item is rebuilt through MessageConfig.CREATOR;
        // a null list is written as a -1 count and read back as null, not as an empty list.
        this.messages = in.createTypedArrayList(MessageConfig.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.messages);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
