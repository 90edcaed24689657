/*
 * Screen for adding or editing the baby's name, sex and birth date for vaccine tracking. onCreate
 * asks the presenter for the saved record, and the success callback runs initUi. initUi either
 * starts a blank record in add mode or edits the fetched one in modify mode, then wires the field
 * listeners. Every edit writes straight into babyInfo and re-evaluates the save button through
 * checkBabyInfo. Saving sends the record with the mode flag, asking for confirmation first in
 * modify mode; success posts a ShouldUpdateVaccineInfo bus event and goes back.
 */
package com.health.patient.dongdali.babyinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.dongdali.babyinfo.datepicker.CustomDatePicker;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;
import com.health.patient.main.MainActivity;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;
import com.seldafen.widget.SystemTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VaccineBabyInfoActivity extends PatientBaseActivity implements Contract.View {
	/**
	 * The mode values go out unchanged as the save request's type parameter.
	 */
	private static final int ADD = 0;
	private static final int MODIFY = 1;

	private VaccineBabyInfo babyInfo;
	/**
	 * Sex codes are strings; SEX_DEFAULT marks no choice and keeps save disabled.
	 */
	private static final String SEX_DEFAULT = "-1";
	private static final String SEX_BOY = "1";
	private static final String SEX_GIRL = "0";
	private int add_or_modify = ADD;
	private Dialog mPromptDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vaccine_baby_info);
		initTitle();
		Presenter presenter = new Presenter(this, this);
		presenter.getBabyInfo();
	}

	/**
	 * Save is allowed only with a loaded record, a sex other than the default code, a birth date
	 * after the epoch (interval above zero) and a non-empty name. A fresh add-mode record starts
	 * with interval 0, so save stays disabled until a date is picked.
	 */
	private boolean checkBabyInfo() {
		boolean info = babyInfo != null;
		return info && !babyInfo.getSex()
				.equals(SEX_DEFAULT) && babyInfo.getDateInterval() > 0
				&& !TextUtils.isEmpty(babyInfo.getName());
	}

	private void initTitle() {
		SystemTitle systemTitle = ButterKnife.findById(this, R.id.system_title);
		// Closing returns to the main screen instead of plain back navigation.
		systemTitle.setLeftClose(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.start(VaccineBabyInfoActivity.this, false);
			}
		});
	}

	private void initUi(VaccineBabyInfo info) {
		babyInfo = info;
		// A null record, which includes a fetched record with all fields empty, means add mode
		// with a boy default and no date.
		if (babyInfo == null) {
			babyInfo = new VaccineBabyInfo();
			babyInfo.setSex(SEX_BOY);
			babyInfo.setName("");
			babyInfo.setDateInterval(0);
			add_or_modify = ADD;
			decodeSystemTitle(getString(R.string.vaccine_add_baby_info_title), backClickListener);
		} else {
			add_or_modify = MODIFY;
			decodeSystemTitle(getString(R.string.vaccine_modify_baby_info_title),
					backClickListener);
		}


		TextView save = ButterKnife.findById(this, R.id.save);
		final EditText name = ButterKnife.findById(this, R.id.baby_name);
		final TextView birthDay = ButterKnife.findById(this, R.id.baby_birth);
		final View boy = ButterKnife.findById(this, R.id.baby_sex_boy);
		final ImageView boyImg = ButterKnife.findById(this, R.id.baby_sex_boy_img);
		final TextView boyText = ButterKnife.findById(this, R.id.baby_sex_boy_text);
		final View girl = ButterKnife.findById(this, R.id.baby_sex_girl);
		final ImageView girlImg = ButterKnife.findById(this, R.id.baby_sex_girl_img);
		final TextView girlText = ButterKnife.findById(this, R.id.baby_sex_girl_text);


		if (save != null) {
			// Save begins disabled; updateSaveBtn below enables it once the loaded values pass
			// checkBabyInfo.
			save.setEnabled(false);
			save.setBackgroundResource(R.drawable.primary_disable_btn_bg);
			save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (add_or_modify == ADD) {
						Presenter presenter = new Presenter(mContext, VaccineBabyInfoActivity.this);
						presenter.modifyVaccineBabyInfo(babyInfo, add_or_modify);
					} else if (add_or_modify == MODIFY) {
						// The confirmation dialog is created on the first modify tap and reused by
						// later taps. Its second button sends the save and its first only closes
						// it.
						if (mPromptDialog == null) {
							mPromptDialog = MyDialogFactory.getDialogFactory()
									.showCommonDialog(VaccineBabyInfoActivity.this, getString(R.string.vaccine_baby_info_modify_tips), "取消", "确定",
											new View.OnClickListener() {
												@Override

												public void onClick(View v) {
													mPromptDialog.dismiss();
												}
											}, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Presenter presenter = new Presenter(mContext, VaccineBabyInfoActivity.this);
													presenter.modifyVaccineBabyInfo(babyInfo, add_or_modify);
													mPromptDialog.dismiss();
												}
											}, 0, 0);
						} else {
							mPromptDialog.show();
						}
					}
				}
			});
		}
		// babyInfo is never null here, since the add branch above replaced null with a blank
		// record.
		if (babyInfo != null) {
			if (name != null) {
				name.setText(babyInfo.getName());
			}
			if (birthDay != null) {
				if (TextUtils.isEmpty(babyInfo.getDateString())) {
					birthDay.setText(R.string.vaccine_baby_info_birthday_tips);
					birthDay.setTextColor(getResources().getColor(R.color.vaccine_hint_color));
				} else {
					birthDay.setText(babyInfo.getDateString());
					birthDay.setTextColor(getResources().getColor(R.color.vaccine_normal_color));
				}
			}
			// Any sex code other than the girl code, including the default, shows boy as selected.
			if (babyInfo.getSex().equals(SEX_GIRL)) {
				enableSex(true, boyImg, boyText, girlImg, girlText);
			} else {
				enableSex(false, boyImg, boyText, girlImg, girlText);
			}

			updateSaveBtn();
		}
		if (name != null) {
			name.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The name is written to the record on every edit, so save sends the current
					// text.
					babyInfo.setName(s.toString());
					updateSaveBtn();
				}
			});
		}

		if (birthDay != null) {
			birthDay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Date current = new Date();
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(current);
					// The picker's range runs from six years before now to now, both formatted
					// with the date-time format the picker's result is parsed with.
					calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 6);
					Date startDate = calendar.getTime();

					String start = new SimpleDateFormat(getString(R.string.date_format_y_m_d_h_m)).format(startDate);
					String end = new SimpleDateFormat(getString(R.string.date_format_y_m_d_h_m)).format(current);
					CustomDatePicker datePicker = new CustomDatePicker(VaccineBabyInfoActivity.this, new CustomDatePicker.ResultHandler() {
						@Override
						@SuppressLint("SimpleDateFormat")
						public void handle(String time) {
							// If the picker's string fails to parse, the field and the record stay
							// as they were.
							try {
								SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_y_m_d_h_m));
								Date date = sdf.parse(time);
								birthDay.setText(new SimpleDateFormat(getString(R.string.date_format_y_m_d)).format(date));
								birthDay.setTextColor(getResources().getColor(R.color.vaccine_normal_color));
								// The chosen time is stored in whole seconds, so a pick at
								// 1500000000000 ms stores 1500000000. The field shows the date
								// again in the date-only format.
								babyInfo.setDateInterval(date.getTime() / 1000);
								updateSaveBtn();
							} catch (ParseException e) {
							}
						}
					}, start, end);

					datePicker.showSpecificTime(false);
					datePicker.setIsLoop(false);
					Date birthDate;
					// With no stored date the picker opens at now. Otherwise the stored seconds
					// are turned back into milliseconds, so 1500000000 becomes 1500000000000.
					if (babyInfo.getDateInterval() <= 0) {
						birthDate = new Date();
					} else {
						birthDate = new Date(babyInfo.getDateInterval() * 1000);
					}
					String birthDayString = new SimpleDateFormat(getString(R.string.date_format_y_m_d_h_m)).format(birthDate);
					datePicker.show(birthDayString);
				}
			});
		}
		if (boy != null) {
			boy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					babyInfo.setSex(SEX_BOY);
					enableSex(false, boyImg, boyText, girlImg, girlText);

					updateSaveBtn();
				}
			});
		}
		if (girl != null) {
			girl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					babyInfo.setSex(SEX_GIRL);
					enableSex(true, boyImg, boyText, girlImg, girlText);

					updateSaveBtn();
				}
			});
		}
	}

	/**
	 * girlOrBoy true draws girl as selected and boy dimmed; false does the reverse.
	 */
	private void enableSex(boolean girlOrBoy, ImageView boyImg, TextView boyText, ImageView girlImg, TextView girlText) {
		if (boyImg != null) {
			boyImg.setImageDrawable(getResources().getDrawable(
					girlOrBoy ? R.drawable.vaccine_manager_sex_boy_disable : R.drawable.vaccine_manager_sex_boy_able));
		}
		if (boyText != null) {
			boyText.setTextColor(getResources().getColor(
					girlOrBoy ? R.color.baby_sex_text_disable : R.color.baby_sex_text_enable));
		}
		if (girlImg != null) {
			girlImg.setImageDrawable(getResources().getDrawable(
					girlOrBoy ? R.drawable.vaccine_manager_sex_girl_able : R.drawable.vaccine_manager_sex_girl_disable));
		}
		if (girlText != null) {
			girlText.setTextColor(getResources().getColor(
					!girlOrBoy ? R.color.baby_sex_text_disable : R.color.baby_sex_text_enable));
		}
	}

	/**
	 * Looks up the save button again on each call and matches both its enabled state and its
	 * background to checkBabyInfo.
	 */
	private void updateSaveBtn() {
		TextView save = ButterKnife.findById(this, R.id.save);
		if (checkBabyInfo()) {
			if (save != null) {
				save.setEnabled(true);
				save.setBackgroundResource(R.drawable.primary_enable_btn_bg);
			}
		} else {
			save.setEnabled(false);
			save.setBackgroundResource(R.drawable.primary_disable_btn_bg);
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, VaccineBabyInfoActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showLoading() {
		showLoadingView();
	}

	@Override
	public void hideLoading() {
		dismissLoadingView();
	}

	@Override
	public void onGetVaccineBabyInfoSuccess(VaccineBabyInfo babyInfo) {
		initUi(babyInfo);
	}

	@Override
	public void onGetVaccineBabyInfoFailure(String error) {
		// A load failure only shows the message; initUi does not run, so the fields get no
		// listeners.
		ToastUtil.getInstance(this).makeText(error);
	}

	@Override
	public void onModifyVaccineBabyInfoSuccess() {
		// The bus event lets subscribers of ShouldUpdateVaccineInfo refresh their vaccine data
		// before this screen goes back.
		postBusEvent(new ShouldUpdateVaccineInfo());
		backEvent();
	}

	@Override
	public void onModifyVaccineBabyInfoFailure(String error) {
		ToastUtil.getInstance(this).makeText(error);
	}
}
