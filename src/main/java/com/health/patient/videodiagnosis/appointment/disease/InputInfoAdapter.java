/*
 * A single-row vlayout DelegateAdapter that shows a text box with a character limit and a
 * remaining-count label. Settings are stored through setLinearLayoutParams and setEditTextParams
 * and applied only at bind time, so they should be set before the row is bound. Typed text is
 * written back into editTextContent, which keeps it for later binds and drives the remaining
 * count. Each change is also reported to the optional Callback.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.huabei.ligong.R;

/**
 * 输入内容的组件
 */
public class InputInfoAdapter extends DelegateAdapter.Adapter<InputInfoAdapter.ViewHolder> {
  private final Context context;
  private final int layoutResId;
  private final ViewGroup.LayoutParams layoutParams;
  private final LayoutHelper layoutHelper;
  private Callback callback;
  private int layoutBgResId;
  private int layoutPadding;
  /**
   * Stays 0 until setEditTextParams is called; a length filter of 0 would accept no typed
   * characters.
   */
  private int maxLength;
  private String editTextHint;
  /**
   * Holds the starting text, then the latest typed text once the watcher has run.
   */
  private String editTextContent;

  /**
   * 输入内容回调
   */
  interface Callback {
    void onInputContentChanged(String content);
  }

  public InputInfoAdapter(Context context,
      ViewGroup.LayoutParams layoutParams, LayoutHelper layoutHelper) {
    this.context = context;
    this.layoutParams = layoutParams;
    this.layoutHelper = layoutHelper;
    this.layoutResId = R.layout.input_content_view;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * 设置整个输入框的属性
   * @param layoutBgResId 输入框背景
   * @param layoutPadding 输入框的内边距
   */
  public void setLinearLayoutParams(int layoutBgResId, int layoutPadding) {
    this.layoutBgResId = layoutBgResId;
    this.layoutPadding = layoutPadding;
  }

  /**
   * 设置输入框的样式
   * @param maxLength 最多填写字数
   * @param editTextContent 填写的默认内容
   * @param editTextHint 输入框提示信息
   */
  public void setEditTextParams(int maxLength, String editTextContent, String editTextHint) {
    this.maxLength = maxLength;
    this.editTextHint = editTextHint;
    this.editTextContent = editTextContent;
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return layoutHelper;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context)
        .inflate(layoutResId, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The padding is applied equally on all four sides; a background id of 0 removes the
    // background.
    holder.linearLayout.setLayoutParams(layoutParams);
    holder.linearLayout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
    holder.linearLayout.setBackgroundResource(layoutBgResId);
    refreshUI(holder,editTextContent, editTextHint);
    // The text is set before the watcher is added and before the length filter is installed. As a
    // result, this bind's watcher does not fire for the preset text, and that text is not cut to
    // maxLength.
    holder.inputEditText.addTextChangedListener(new MyTextWatcher(holder));
    holder.inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
  }

  @Override
  public int getItemCount() {
    // Always one row, so position is ignored when binding.
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The layout resource id doubles as the view type value.
    return layoutResId;
  }

  /**
   * 更新UI
   *
   * @param holder holder
   * @param editTextHint 疾病描述提示
   * @param editTextContent 默认填写内容
   */
  private void refreshUI(ViewHolder holder, String editTextContent, String editTextHint) {
    holder.inputEditText.setHint(editTextHint);
    holder.inputEditText.setText(editTextContent);
    holder.inputLimitTv.setText(context.getString(R.string.input_limit_hint, String.valueOf(getRemainingWords())));
  }

  /**
   * 获取剩余字数
   */
  private int getRemainingWords() {
    // Example: maxLength 200 with 35 characters gives 165. Empty or null content gives the full
    // maxLength, and content longer than maxLength gives a negative count.
    int remainingWords;
    if (TextUtils.isEmpty(editTextContent)) {
      remainingWords = maxLength;
    } else {
      remainingWords = maxLength - editTextContent.length();
    }
    return remainingWords;
  }

  /**
   * 输入内容变化的回调方法
   * @param content 输入的内容
   */
  private void onInputContentChanged(String content) {
    // The callback is optional; with none set, changes are only kept in editTextContent.
    if (callback != null) {
      callback.onInputContentChanged(content);
    }
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout linearLayout;
    private EditText inputEditText;
    private TextView inputLimitTv;

    public ViewHolder(View itemView) {
      super(itemView);
      linearLayout = ButterKnife.findById(itemView, R.id.input_content_layout);
      inputEditText = ButterKnife.findById(itemView, R.id.input_edit_text);
      inputLimitTv = ButterKnife.findById(itemView, R.id.input_limit);
    }
  }

  private class MyTextWatcher implements TextWatcher {

    private final ViewHolder viewHolder;

    public MyTextWatcher(ViewHolder holder) {
      this.viewHolder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Runs after each edit: it stores the text first so getRemainingWords counts the new length,
      // then updates the counter and notifies the callback.
      editTextContent = s.toString();
      viewHolder.inputLimitTv.setText(context.getString(R.string.input_limit_hint, String.valueOf(getRemainingWords())));
      onInputContentChanged(editTextContent);
    }
  }
}
