/*
 * Lets the user write feedback and a contact, shows a remaining-character count beside the text,
 * and sends both through a FeedbackPresenter that reports back through the FeedbackView callbacks.
 * onCreate restores a draft kept in private preferences. The draft is written again when sending
 * fails and cleared when it succeeds, after which the screen closes. On start a
 * ContactGroupPresenter is also asked for contact text. Its reply arrives in updateContactGroup,
 * which turns the part between '#' marks into a tappable link.
 */
package com.health.patient.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

public class FeedbackActivity extends PatientBaseActivity implements
		TextWatcher, FeedbackView , ContactGroupView{

	/**
	 * Preference keys for the unsent draft; they are read in onCreate, written in feedbackFailure
	 * and cleared in feedbackSuccess.
	 */
	private static final String PRE_KEY_CONTENT = "pre_key_content";
	private static final String PRE_KEY_CONTACT = "pre_key_contact";
	private static final String SHARED_PREFERENCES = "pre_feedback";

	private EditText mFeedback;
	private TextView mFeedbackLimit;
	private EditText mContact;
	private View mLoading;

	private FeedbackPresenter mFeedbackPresenter;

	private int feedbacklimit;
	private String feedbacklimitcontent;
    private TextView mLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitle();
		
		mFeedback = (EditText) findViewById(R.id.feedback_content);
		mFeedback.addTextChangedListener(this);
		mFeedbackLimit = (TextView) findViewById(R.id.feedback_content_limit);
		// The limit is read from a string resource, so that resource must hold a plain integer or
		// parseInt throws and onCreate fails.
		feedbacklimit = Integer.parseInt(getString(R.string.feedback_content_word_limit));
		feedbacklimitcontent = String.format(getString(com.health.im.R.string.feedback_content_words_hint), feedbacklimit);
		mFeedbackLimit.setText(feedbacklimitcontent);
		mContact = (EditText) findViewById(R.id.feedback_replay_contact);

		mLoading = findViewById(com.health.im.R.id.loading_rl);
        mLink = (TextView) findViewById(R.id.feedback_link);

		SharedPreferences preferences = getSharedPreferences(
				SHARED_PREFERENCES, MODE_PRIVATE);
		// The watcher is already attached, so restoring the draft triggers afterTextChanged and
		// the counter reflects the restored text.
		if (!TextUtils.isEmpty(preferences.getString(PRE_KEY_CONTENT, ""))) {
			mFeedback.setText(preferences.getString(PRE_KEY_CONTENT, ""));
		}
		if (!TextUtils.isEmpty(preferences.getString(PRE_KEY_CONTACT, ""))) {
			mContact.setText(preferences.getString(PRE_KEY_CONTACT, ""));
		}

		mFeedbackPresenter = new FeedbackPresenterImp(this, this);
        // The contact presenter is kept only in this local; its result comes back through
        // updateContactGroup.
        ContactGroupPresenter mContactGroupPresenter = new ContactGroupPresenterImp(this, this);
        mContactGroupPresenter.getContactGroup();
	}

	private void initTitle() {
		decodeSystemTitle(R.string.feedback_title, backClickListener);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows the limit minus the typed characters. If the limit were 200, typing 15 characters
		// would show 185, and typing past the limit gives a negative number because nothing here
		// caps the input.
		int inputCount = mFeedback.getText().length();
		if (inputCount == 0) {
			mFeedbackLimit.setText(feedbacklimitcontent);
		} else {
			mFeedbackLimit.setText(String.format(getString(com.health.im.R.string.feedback_content_words_hint), feedbacklimit - inputCount));
		}
	}

	private Dialog nullFeedbackDialog;

	/**
	 * Empty feedback opens a notice dialog instead of sending. Otherwise the content and contact
	 * go through StringUtil.string2Json to the presenter, and any exception on that path shows the
	 * invalid-content dialog.
	 */
	public void feedback(View view) {
		if (mFeedback.getText().length() == 0) {
			// The dialog is built once and reused on later taps.
			if (nullFeedbackDialog == null) {
				nullFeedbackDialog = MyDialogFactory.getDialogFactory()
						.showCommonDialog(
								mContext,
								getString(R.string.feedback_dialog_commit_success),
								null, getString(R.string.feedback_dialog_know),
								null, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										nullFeedbackDialog.dismiss();
									}
								}, 0, com.garbenor.library.R.color.text_enable_color);
			}

			nullFeedbackDialog.show();
		} else {
			try {
				String content = getContent();
				String recipient = getRecipient();
				mFeedbackPresenter.feedback(content, recipient);
			} catch (Exception e) {
				Logger.e(e);
				showInvalidContentMessage();
			}
		}
	}

	private Dialog alertDialog;
	private void showInvalidContentMessage() {
		if(alertDialog == null){
			alertDialog = MyDialogFactory.getDialogFactory()
					.showCommonDialog(
							mContext,
							getString(R.string.prompt_dialog_invalid_json),
							null, getString(R.string.feedback_dialog_know),
							null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							}, 0, com.garbenor.library.R.color.text_enable_color);
		}

		alertDialog.show();
	}

	private String getContent() {
		return StringUtil
				.string2Json(mFeedback.getText().toString());
	}

	private String getRecipient() {
		return StringUtil
				.string2Json(mContact.getText().toString());
	}

	@Override
	public void showProgress() {
		mLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		mLoading.setVisibility(View.GONE);
	}

	@Override
	public void feedbackSuccess() {
		SharedPreferences preferences = getSharedPreferences(
				SHARED_PREFERENCES, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Putting null for a key removes it, so the draft is cleared and onCreate finds nothing to
		// restore.
		editor.putString(PRE_KEY_CONTENT, null);
		editor.putString(PRE_KEY_CONTACT, null);
		editor.commit();

		Toast.makeText(FeedbackActivity.this,
				R.string.feedback_toast_commit_success, Toast.LENGTH_SHORT).show();
		finish();
	}

	private Dialog feedbackFailureDialog;

	@Override
	public void feedbackFailure() {
		// Saves both fields as the draft so the next visit restores them.
		if (mFeedback.getText().length() != 0
				|| mContact.getText().length() != 0) {
			SharedPreferences preferences = getSharedPreferences(
					SHARED_PREFERENCES, MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(PRE_KEY_CONTENT, mFeedback.getText().toString());
			editor.putString(PRE_KEY_CONTACT, mContact.getText().toString());
			editor.commit();
		}

		if (feedbackFailureDialog == null) {
			feedbackFailureDialog = MyDialogFactory.getDialogFactory()
					.showCommonDialog(
							mContext,
							getString(R.string.feedback_dialog_commit_failure),
							null, getString(R.string.feedback_dialog_know),
							null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									feedbackFailureDialog.dismiss();
								}
							}, 0, com.garbenor.library.R.color.text_enable_color);
		}

		feedbackFailureDialog.show();
	}

    @Override
    public void updateContactGroup(String result) {
        // Expects a JSON reply whose data object holds txt, url and key; if data or txt is absent,
        // this code throws.
        JSONObject obj = JSONObject.parseObject(result);
        JSONObject data = obj.getJSONObject("data");
        String txt = data.getString("txt");
        final String url = data.getString("url");           //获取超链接
        final String key = data.getString("key");           //获取key

        // Assumes one pair of '#' marks. For 'ab#cd#ef', start is 2 and end is 5 - 1 = 4. After
        // the marks are removed, 'abcdef' has 'cd' at 2 to 4, and that part gets the colour and
        // the click.
        if (txt.contains("#")) {
            int start = txt.indexOf('#');
            int end = txt.lastIndexOf('#') - 1;
            txt = txt.replaceAll("#", "");
            SpannableString spanString = new SpannableString(txt);

            // 文本 颜色
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#343434")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 点击事件
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    // The link target is the url with the key appended. If no activity can handle
                    // it, startActivity throws and a toast is shown instead.
                    intent.setData(Uri.parse(url + key));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.getInstance(mContext).makeText(com.health.im.R.string.qq_not_ready);
                    }

                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mLink.setText(spanString);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            mLink.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
