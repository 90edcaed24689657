/*
 * Shows one doctor's profile page. onCreate reads a doctor id from the launching intent and, when
 * the id is non-empty, passes it to a new DoctorInfoPresenter that calls back into this activity
 * as its view. The presenter shows and hides the loading view around the request. On success,
 * onGetDoctorInfoSuccess fills the header fields, adds one row per location and one clickable row
 * per team, and fills the skill and introduction texts, using a placeholder when they are empty.
 * Each view lookup is null-checked, so a layout without a given id just leaves that part unfilled.
 */
package com.health.patient.doctorinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.SystemFunction;

import java.util.List;

public class DoctorInfoActivity extends PatientBaseActivity implements DoctorInfoContact.View {
    /**
     * Intent extra key under which callers pass the doctor id as a string.
     */
    public static final String DOCTOR_ID = "doctor_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_info_activity);
        View backView = ButterKnife.findById(this, R.id.back);
        if (null != backView) {
            backView.setOnClickListener(backClickListener);
        }

        String strDoctorId = "";
        Intent intent = getIntent();
        if (null != intent) {
            strDoctorId = intent.getStringExtra(DOCTOR_ID);
        }
        // A missing intent, a missing extra or an empty id sends no request, so no loading view
        // appears and the page keeps the layout's own contents.
        if (null != strDoctorId && !strDoctorId.isEmpty()) {
            // The activity is both the presenter's view and the Context that the presenter's HTTP
            // helper is built with.
            DoctorInfoPresenter doctorInfoPresenter = new DoctorInfoPresenter(this, this);
            doctorInfoPresenter.getDoctorServiceInfo(strDoctorId);
        }

    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void onGetDoctorInfoSuccess(final DoctorInfo info) {
        ImageView ivDoctorIcon = (ImageView) ButterKnife.findById(this, R.id.doctorIcon);
        if (null != ivDoctorIcon) {
            // The default doctor drawable from the IM module's resources is passed as the fallback
            // image for the avatar.
            ImageUtils.setAvatar(info.getAvatar(), ivDoctorIcon, com.health.im.R.drawable.default_doctor_icon);
        }
        TextView tvName = (TextView) ButterKnife.findById(this, R.id.doctorName);
        if (null != tvName) {
            tvName.setText(info.getDoctorName());
        }
        TextView tvTitle = (TextView) ButterKnife.findById(this, R.id.doctorTitle);
        if (null != tvTitle) {
            tvTitle.setText(info.getDoctorTitle());
        }
        TextView tvDepartment = (TextView) ButterKnife.findById(this, R.id.doctorDepartment);
        if (null != tvDepartment) {
            tvDepartment.setText(info.getDoctorDepartment());
        }
        TextView tvHospital = (TextView) ButterKnife.findById(this, R.id.doctorHos);
        if (null != tvHospital) {
            tvHospital.setText(info.getDoctorHospital());
        }

        // Rows are appended to whatever the container already holds, and nothing here removes
        // earlier children.
        LinearLayout locationContainer = (LinearLayout) ButterKnife.findById(this, R.id.location_container);
        if (null != locationContainer) {
            List<Location> locationList = info.getLocations();
            if (null != locationList) {
                for (int index = 0; index < locationList.size(); ++index) {
                    // The row is inflated with attachToRoot false so that it gets the container's
                    // layout params, and it is added explicitly at the end of the loop.
                    View locationView = LayoutInflater.from(this).inflate(R.layout.doctor_info_doctor_location, locationContainer, false);
                    TextView internalTvHos = (TextView) ButterKnife.findById(locationView, R.id.hos);
                    if (null != internalTvHos) {
                        internalTvHos.setText(locationList.get(index).getHospitalName());
                    }
                    TextView internalTvDepartment = (TextView) ButterKnife.findById(locationView, com.health.im.R.id.department);
                    if (null != internalTvDepartment) {
                        internalTvDepartment.setText(locationList.get(index).getHospitalDepartment());
                    }
                    // Only rows before the last one show their separator. For example, with three
                    // locations, rows 0 and 1 make it visible and row 2 keeps the layout's default
                    // visibility.
                    if (index < locationList.size() - 1) {
                        View spanView = ButterKnife.findById(locationView, R.id.span);
                        if (null != spanView) {
                            spanView.setVisibility(View.VISIBLE);
                        }
                    }
                    locationContainer.addView(locationView);
                }
            }
        }

        LinearLayout teamContainer = (LinearLayout) ButterKnife.findById(this, R.id.team_container);
        if (null != teamContainer) {
            final List<Team> teamList = info.getTeams();
            if (null != teamList) {
                for (int index = 0; index < teamList.size(); ++index) {
                    // The team is held in a final local so that each row's click listener captures
                    // its own team rather than the loop index.
                    final Team team = teamList.get(index);
                    View teamView = LayoutInflater.from(this).inflate(R.layout.doctor_info_doctor_team, teamContainer, false);
                    TextView internalTvName = (TextView) ButterKnife.findById(teamView, R.id.name);
                    if (null != internalTvName) {
                        internalTvName.setText(team.getTeamName());
                    }

                    if (index < teamList.size() - 1) {
                        View spanView = ButterKnife.findById(teamView, R.id.span);
                        if (null != spanView) {
                            spanView.setVisibility(View.VISIBLE);
                        }
                    }
                    teamView.setClickable(true);
                    // On click, the listener builds a page URL from the host, the team's id and
                    // name, and the app, hospital, user and token values, all read when the click
                    // happens. It then opens that URL through gotoWebActivity with an empty first
                    // argument.
                    teamView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder stringBuilder = new StringBuilder(SystemFunction.getHost());
                            stringBuilder.append("app/html/project/hulianwangyiyuan/expertTeam/teamDetail/index.html").append("?")
                                    .append("pageType").append("=").append("0")
                                    .append("&appId").append("=")
                                    .append(SystemFunction.getAppId())
                                    .append("&hospitalGuid").append("=")
                                    .append(AppSharedPreferencesHelper.getCurrentHospitalGuid())
                                    .append("&userGuid").append("=")
                                    .append(AppSharedPreferencesHelper.getCurrentUid())
                                    .append("&teamid").append("=")
                                    .append(team.getTeamId())
                                    .append("&teamname").append("=")
                                    .append(team.getTeamName())
                                    .append("&token").append("=")
                                    .append(AppSharedPreferencesHelper.getCurrentUserToken());
                            IntentUtils.gotoWebActivity("", stringBuilder.toString());
                        }
                    });
                    teamContainer.addView(teamView);
                }
            }

            // This runs after the loop and only when both views exist. A null or empty team list
            // shows the no-team text and hides the container; otherwise the text is hidden and the
            // container is shown.
            TextView internalTvNoTeam = (TextView) ButterKnife.findById(this, R.id.no_team);
            if (null != internalTvNoTeam) {
                if (null == teamList || teamList.isEmpty()) {
                    internalTvNoTeam.setVisibility(View.VISIBLE);
                    teamContainer.setVisibility(View.GONE);
                } else {
                    internalTvNoTeam.setVisibility(View.GONE);
                    teamContainer.setVisibility(View.VISIBLE);
                }
            }
        }


        TextView doctorSkillView = (TextView) ButterKnife.findById(this, R.id.doctor_skill);
        if (null != doctorSkillView) {
            // TextUtils.isEmpty treats null and "" alike, so either one shows the shared
            // empty_info string.
            if (TextUtils.isEmpty(info.getSkill())) {
                doctorSkillView.setText(R.string.empty_info);
            } else {
                doctorSkillView.setText(info.getSkill());
            }
        }

        TextView doctorDescriptionView = ButterKnife.findById(this, R.id.doctor_description);
        if (null != doctorDescriptionView) {
            if (TextUtils.isEmpty(info.getIntroduction())) {
                doctorDescriptionView.setText(R.string.empty_info);
            } else {
                doctorDescriptionView.setText(info.getIntroduction());
            }
        }
    }

    @Override
    public void onGetDoctorInfoError(String strError) {

    }
}
