/*
 * Binds one Doctor to a material-list card view. setDoctor stores the doctor and calls
 * notifyDataSetChanged. render runs the base rendering and then fills in the avatar, name,
 * department, the video and dial icons, the recommended badge and the skill text. While no doctor
 * is set, render does nothing beyond the base rendering.
 */
package com.health.patient.consultation.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.seldavio.utils.ImageUtils;
import com.garbenor.library.R;

public class ConsultationProvider extends CardProvider<ConsultationProvider>{

    /**
     * Null until setDoctor is called; render checks it before touching any view.
     */
    private Doctor mDoctor;

    public Doctor getDoctor() {
        return mDoctor;
    }

    public ConsultationProvider setDoctor(Doctor doctor) {
        mDoctor = doctor;
        // Returning this lets setDoctor be chained with other calls on the provider.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        // Base rendering runs first, so the doctor values below are applied after it.
        super.render(view, card);
        if(mDoctor!=null) {
            ImageView head = (ImageView) view.findViewById(R.id.head);
            ImageUtils.setRoundAvatar(mDoctor.getAvatar(), head, com.huabei.ligong.R.drawable.pro_default_160);
            TextView name = (TextView) view.findViewById(com.huabei.ligong.R.id.name);
            if (TextUtils.isEmpty(mDoctor.getDoctor_name())) {
                // INVISIBLE keeps the name's layout space, unlike the GONE used for skill. The
                // text is cleared so an earlier value does not stay in the view.
                name.setVisibility(View.INVISIBLE);
                name.setText("");
            } else {
                name.setVisibility(View.VISIBLE);
                name.setText(mDoctor.getDoctor_name());
            }
            TextView department = (TextView) view.findViewById(com.health.im.R.id.department);
            if (TextUtils.isEmpty(mDoctor.getDepartment_name())) {
                department.setVisibility(View.INVISIBLE);
                department.setText("");
            } else {
                department.setVisibility(View.VISIBLE);
                department.setText(mDoctor.getDepartment_name());
            }
            ImageView video = (ImageView) view.findViewById(com.huabei.ligong.R.id.video);
            // Only video and dial are null-checked, so a layout may omit them; name, department,
            // recommended and skill are used without a check.
            if (video!=null){
                // The icon is hidden when the flag is null, empty or exactly "1", and shown for
                // any other value; for example, "0" shows it.
                if (TextUtils.isEmpty(mDoctor.getVideo_support()) || mDoctor.getVideo_support().equals("1")){
                    video.setVisibility(View.GONE);
                }else {
                    video.setVisibility(View.VISIBLE);
                }
            }
            ImageView dial = (ImageView) view.findViewById(com.huabei.ligong.R.id.dial);
            if (dial!=null){
                if (TextUtils.isEmpty(mDoctor.getCall_support()) || mDoctor.getCall_support().equals("1")){
                    dial.setVisibility(View.GONE);
                }else {
                    dial.setVisibility(View.VISIBLE);
                }
            }

            ImageView recommended = (ImageView) view.findViewById(com.huabei.ligong.R.id.recommended);
            // Only 1 shows the badge; 0 and any other value, such as 2 or -1, hide it.
            switch (mDoctor.getRecommended()){
                case 0:
                    recommended.setVisibility(View.GONE);
                    break;
                case 1:
                    recommended.setBackgroundResource(com.huabei.ligong.R.drawable.icon_doctor_recommended_1);
                    recommended.setVisibility(View.VISIBLE);
                    break;
                default:
                    recommended.setVisibility(View.GONE);
                    break;
            }

            TextView skill = (TextView) view.findViewById(com.huabei.ligong.R.id.skill);
            if (TextUtils.isEmpty(mDoctor.getSkill())) {
                // GONE removes the skill row's space when the doctor has no skill text.
                skill.setVisibility(View.GONE);
                skill.setText("");
            } else {
                skill.setVisibility(View.VISIBLE);
                skill.setText(mDoctor.getSkill());
            }
        }
    }

}
