/*
 * Holds one message configuration entry (a display name, a numeric name id and two assistant
 * strings) and lets it travel through Java serialization or as an Android Parcel. Parcel support
 * is the pair writeToParcel and the Parcel constructor, reached through CREATOR.
 */
package com.example.xbcxim_demo.messageconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MessageConfig implements Serializable, Parcelable {
    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 778573203859856576L;

    private String name;

    private int nameId;

    private String assistantXBKP;

    private String assistantIcon;

    public MessageConfig() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getAssistantXBKP() {
        return assistantXBKP;
    }

    public void setAssistantXBKP(String assistantXBKP) {
        this.assistantXBKP = assistantXBKP;
    }

    public String getAssistantIcon() {
        return assistantIcon;
    }

    public void setAssistantIcon(String assistantIcon) {
        this.assistantIcon = assistantIcon;
    }


    /**
     * Android uses this to rebuild single instances and arrays from a Parcel; MessageConfigList
     * reads its items through it.
     */
    public static final Creator<MessageConfig> CREATOR = new Creator<MessageConfig>() {
        @Override
        public MessageConfig createFromParcel(Parcel source) {
            return new MessageConfig(source);
        }

        @Override
        public MessageConfig[] newArray(int size) {
            return new MessageConfig[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them (string, int, string,
     * string); changing one side without the other shifts every later value.
     */
    protected MessageConfig(Parcel in) {
        this.name = in.readString();
        this.nameId = in.readInt();
        this.assistantXBKP = in.readString();
        this.assistantIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.nameId);
        dest.writeString(this.assistantXBKP);
        dest.writeString(this.assistantIcon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "MessageConfig{" +
                "name='" + name + '\'' +
                ", nameId=" + nameId +
                ", assistantXBKP='" + assistantXBKP + '\'' +
                ", assistantIcon='" + assistantIcon + '\'' +
                '}';
    }
}
