/*
 * Binds each VDDoctorInfo to a row of the doctors list. It fills in name, department, price,
 * registration text and skill, loads a round avatar, and hides the job title and hospital views
 * when those fields are empty. When a filter string is set, the first literal match inside the
 * name and inside the department is coloured with the primary colour.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.UiUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VDDoctorsAdapter extends BaseQuickAdapter<VDDoctorInfo, BaseViewHolder> {

  private String filterStr;
  private final Context context;

  public VDDoctorsAdapter(Context context) {
    super(R.layout.video_diagnosis_doctors_item_view, new ArrayList<VDDoctorInfo>());
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, VDDoctorInfo data) {
    if (data == null) {
      Logger.e("data is null");
      return;
    }

    baseViewHolder
        .setText(R.id.name, getHighLightedStr(data.getDoctor_name(), filterStr))
        .setText(com.health.im.R.id.department, getHighLightedStr(data.getDepartment_name(), filterStr))
        .setText(R.id.price, data.getPrice())
        .setText(com.health.im.R.id.description, data.getRegNumText())
        .setText(R.id.skill, getSkill(data));

    //图片
    String avatarUrl = data.getAvatar();
    // An empty URL gets the default doctor avatar directly; otherwise the URL is handed to
    // ImageUtils along with that same default.
    if (TextUtils.isEmpty(avatarUrl)) {
      baseViewHolder.setImageResource(com.health.im.R.id.avatar, UiUtils.getDefaultAvatarForDoctor());
    } else {
      ImageView avatarIv = baseViewHolder.getView(com.health.im.R.id.avatar);
      ImageUtils.setRoundAvatar(avatarUrl, avatarIv, UiUtils.getDefaultAvatarForDoctor());
    }
    //职称等显示
    String jobTitle = data.getTitle();
    // A view is shown again whenever a value exists, because a recycled row may still be hidden
    // from an earlier item.
    if (TextUtils.isEmpty(jobTitle)) {
      baseViewHolder.setVisible(R.id.job_title, false);
    } else {
      baseViewHolder.setVisible(R.id.job_title, true).setText(R.id.job_title, jobTitle);
    }
    String hospitalName = data.getHospital_name();
    if (TextUtils.isEmpty(hospitalName)) {
      baseViewHolder.setVisible(R.id.hospital_name, false);
    } else {
      baseViewHolder.setVisible(R.id.hospital_name, true).setText(R.id.hospital_name, hospitalName);
    }
  }

  /**
   * Only stores the text. Rows already on screen keep their old highlighting until they are bound
   * again.
   */
  public void setFilterStr(String filterStr) {
    this.filterStr = filterStr;
  }

  /**
   * An empty filter returns the content untouched, which may be null, and an empty content with a
   * non-empty filter returns "". Matching is case-sensitive and only the first hit is coloured.
   * For example, content "Li Ming Ming" with filter "Ming" colours characters 3 to 7 only.
   */
  private CharSequence getHighLightedStr(String content, String filterStr) {
    if (TextUtils.isEmpty(filterStr)) {
      return content;
    }

    if (TextUtils.isEmpty(content)) {
      return "";
    }

    SpannableString spannableString = new SpannableString(content);
    // the filter text is matched literally, not as a regular expression
    Pattern pattern = Pattern.compile(Pattern.quote(filterStr));
    Matcher matcher = pattern.matcher(content);

    if (matcher.find()) {
      int startPos = matcher.start();
      int endPos = matcher.end();
      ForegroundColorSpan span =
          new ForegroundColorSpan(mContext.getResources().getColor(com.health.im.R.color.primary));
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside the
      // colour.
      spannableString.setSpan(
          span,
          startPos,
          endPos,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  /**
   * An empty skill gives the placeholder tip string; otherwise the skill text is formatted into
   * the prefix resource.
   */
  private String getSkill(VDDoctorInfo data) {
    String skill = data.getSkill();
    String skillStr;
    if (TextUtils.isEmpty(skill)) {
      skillStr = context.getString(R.string.doctor_skill_empty_tips);
    } else {
      skillStr = context.getString(R.string.doctor_skill_prefix, skill);
    }
    return skillStr;
  }
}
