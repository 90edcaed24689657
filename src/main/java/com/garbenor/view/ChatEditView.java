/*
 * Builds the chat input bar from chat_edit_view: a text box, a send button, a more button that
 * toggles a grid of chat actions, and the actions themselves. Sent text and picked actions go to
 * the single OnEditListener; with none set, those taps do nothing. The action grid starts as a
 * copy of IMGlobalSetting.chatActionList, and each hide or show call rebuilds it from that global
 * list minus the types hidden so far. setGroupChat(true) must be called before a typed '@' posts
 * ToSelectAtPeopleEvent on the default EventBus.
 */
package com.garbenor.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garbenor.bean.ChatAction;
import com.garbenor.event.ToSelectAtPeopleEvent;
import com.garbenor.im.ui.IMGlobalSetting;
import com.garbenor.im.ui.SendPlugin;
import com.garbenor.library.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The input of a chat screen: the text box with its send button, and the "+" panel of the chat
 * actions (IMGlobalSetting.chatActionList) a screen may hide. In a group chat typing "@" asks
 * for the member to mention (ToSelectAtPeopleEvent).
 */
public class ChatEditView extends LinearLayout {

    /**
     * Receiver of what the user sends: typed text, or a SendPlugin carrying a chosen action's
     * type.
     */
    public interface OnEditListener {
        void onSendText(String text);

        void onSendPlugin(SendPlugin sp);
    }

    private final EditText mEditText;
    private final GridView mGridViewActions;
    private final ChatActionAdapter mActionAdapter;
    /**
     * The visible actions, in global list order; the adapter shows this list.
     */
    private final List<ChatAction> mActions = new ArrayList<>(IMGlobalSetting.chatActionList);
    /**
     * Types hidden through showAction, kept so that each rebuild still leaves out earlier hides.
     */
    private final Set<Integer> mHiddenTypes = new HashSet<>();
    private OnEditListener mListener;
    private boolean mGroupChat;

    public ChatEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_edit_view, this);
        mEditText = (EditText) findViewById(R.id.etTalk);
        mGridViewActions = (GridView) findViewById(R.id.gvChatActions);
        mActionAdapter = new ChatActionAdapter(context);
        mActionAdapter.alertData(mActions);
        mGridViewActions.setAdapter(mActionAdapter);
        mGridViewActions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The position indexes mActions, which matches the grid because the adapter
                    // was given the same list.
                    mListener.onSendPlugin(new SendPlugin(mActions.get(position).getType()));
                }
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // Whitespace-only text is not sent. The box is cleared before the listener runs,
                // and the untrimmed text is passed on, so " hi " is sent as " hi ".
                if (!TextUtils.isEmpty(text.trim()) && mListener != null) {
                    mEditText.setText("");
                    mListener.onSendText(text);
                }
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the grid between shown and gone.
                mGridViewActions.setVisibility(mGridViewActions.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when exactly one character was inserted and it is '@', so pasted text
                // containing '@' does not trigger it, and only in group chats.
                if (mGroupChat && count == 1 && s.charAt(start) == '@') {
                    EventBus.getDefault().post(new ToSelectAtPeopleEvent());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnEditListener(OnEditListener listener) {
        mListener = listener;
    }

    public void setGroupChat(boolean groupChat) {
        mGroupChat = groupChat;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Closes the action grid and moves focus back to the text box.
     */
    public void switchToTextInput() {
        mGridViewActions.setVisibility(GONE);
        mEditText.requestFocus();
    }

    /**
     * Each of these methods hides or shows one fixed action type; a hide persists until the same
     * type is shown again.
     */
    public void hideQuickReplayll() {
        showAction(9, false);
    }

    public void hideSendMedalLl() {
        showAction(10, false);
    }

    public void hideSendReportLl() {
        showAction(11, false);
    }

    public void showOrHidePrescriptionBtn(boolean show) {
        showAction(12, show);
    }

    public void setVideoChatViewVisibility(boolean visible) {
        showAction(13, visible);
    }

    /**
     * Updates the hidden set, then rebuilds mActions from the global list in order, so a re-shown
     * action returns to its original place. For example, hiding 9 then 10 leaves both out, and
     * showing 9 again restores only 9. Showing a type that is not in the global list adds nothing.
     */
    private void showAction(int type, boolean show) {
        if (show) {
            mHiddenTypes.remove(type);
        } else {
            mHiddenTypes.add(type);
        }
        mActions.clear();
        for (ChatAction action : IMGlobalSetting.chatActionList) {
            if (!mHiddenTypes.contains(action.getType())) {
                mActions.add(action);
            }
        }
        mActionAdapter.alertData(mActions);
    }
}
