/*
 * Renders one waiting-room entry card and picks which text views to show from the item's type
 * code. setData supplies the item, and the presenter given to the constructor receives retry
 * clicks. render does nothing while no item is set. Otherwise it looks up each view and skips any
 * that the layout lacks. It sets the visibility of every view it finds in both branches, so
 * nothing shown for one type stays visible when the same view is rendered again for another type.
 */
package com.health.patient.videodiagnosis.waitingroom;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;

public class ItemProvider extends CardProvider<ItemProvider> {

  /**
   * Type codes compared with getType(). For example, type 1 shows the waiting count and the
   * please-wait text, while type 5 hides doctor, department and time and shows only the no-service
   * text. A type outside 1 to 5 shows doctor, department and time with every message view hidden.
   */
  private static final int TYPE_CONTAIN_WAITING_NUMBER = 1;

  private static final int TYPE_TELL_DOCTOR = 2;

  private static final int TYPE_WAIT_PATIENTLY = 3;

  private static final int TYPE_DATE_NOT_ARRIVED = 4;

  private static final int TYPE_EMPTY = 5;
  
  private VideoDiagnosisWaitingRoomItem mData;
  
  /**
   * May be null, and the retry click then does nothing.
   */
  private VideoDiagnosisWaitingRoomContract.Presenter mPresenter;

  public ItemProvider(VideoDiagnosisWaitingRoomContract.Presenter presenter) {
    mPresenter = presenter;
  }

  public ItemProvider setData(VideoDiagnosisWaitingRoomItem item){
    mData = item;
    return this;
  }

  @Override public void render(@NonNull View view, @NonNull Card card) {
    super.render(view, card);
    
    if (null != mData) {
      LinearLayout doctor_department = ButterKnife.findById(view, R.id.doctor_department);
      if (null != doctor_department) {
        // Only the empty type hides the doctor row. Every other type, unknown codes included,
        // fills in the doctor and department names.
        if (mData.getType() == TYPE_EMPTY) {
          doctor_department.setVisibility(View.GONE);
        } else {
          doctor_department.setVisibility(View.VISIBLE);
          TextView doctor = ButterKnife.findById(view, com.health.im.R.id.doctor_name);
          if (null != doctor) {
            doctor.setText(mData.getDoctorName());
          }
          TextView department = ButterKnife.findById(view, R.id.department_name);
          if (null != department) {
            department.setText(mData.getDepartmentName());
          }
        }
      }

      TextView time = ButterKnife.findById(view, com.seldafen.R.id.time);
      if (null != time) {
        if (mData.getType() == TYPE_EMPTY) {
          time.setVisibility(View.GONE);
        } else {
          time.setVisibility(View.VISIBLE);
          time.setText(mData.getAppointTime());
        }
      }

      
      TextView before = ButterKnife.findById(view, R.id.before_number);
      if (null != before) {
        if (mData.getType() == TYPE_CONTAIN_WAITING_NUMBER) { // 出现前面还有多少名患者等待的情况
          before.setVisibility(View.VISIBLE);
          before.setText(mData.getWaitingNum());
        } else { // 隐藏之
          before.setVisibility(View.GONE);
        }
      }
      
      TextView waite = ButterKnife.findById(view, R.id.please_wait);
      if (null != waite) {
        // Types 1 and 3 share this view, and both fill it from getContent().
        if (mData.getType() == TYPE_CONTAIN_WAITING_NUMBER || mData.getType() == TYPE_WAIT_PATIENTLY) { // 出现等待的字样
          waite.setVisibility(View.VISIBLE);
          waite.setText(mData.getContent());
        } else {
          waite.setVisibility(View.GONE);
        }
      }
      
      TextView callAgain = ButterKnife.findById(view, R.id.call_me);
      if (null != callAgain) {
        if (mData.getType() == TYPE_TELL_DOCTOR) {
          // A null content is turned into an empty string before it is set.
          callAgain.setText(TextUtils.isEmpty(mData.getContent()) ? "" : mData.getContent());
          callAgain.setVisibility(View.VISIBLE);
          callAgain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
          // The listener reads mData at tap time, so it sends the order id of whatever item is set
          // then. The presenter's reply to that request reloads the whole list through the view.
          callAgain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (null != mPresenter) {
                mPresenter.callAgain(mData.getOrderId());
              }
            }
          });
        } else {
          callAgain.setVisibility(View.GONE);
        }
      }
      
      TextView waiteUntil = ButterKnife.findById(view, R.id.please_wait_until);
      if (null != waiteUntil) {
        if (mData.getType() == TYPE_DATE_NOT_ARRIVED) {
          waiteUntil.setVisibility(View.VISIBLE);
          waiteUntil.setText(mData.getContent());
        } else {
          waiteUntil.setVisibility(View.GONE);
        }
      }
      
      TextView noService = ButterKnife.findById(view, R.id.no_service);
      if (null != noService) {
        if (mData.getType() == TYPE_EMPTY) {
          noService.setVisibility(View.VISIBLE);
          noService.setText(mData.getContent());
        } else {
          noService.setVisibility(View.GONE);
        }
      }
    }
  }
}
