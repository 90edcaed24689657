/*
 * Shows one doctor schedule as a list of cards (doctor, department, visiting person, and
 * optionally discounts), then submits a same-day registration or asks the subclass to show an
 * appointment dialog. onCreate reads the doctor and schedule from intent extras, builds the cards
 * and asks a presenter for the default visiting card. The default-card response, a card picked in
 * the health card dialog, or a SelectVisitCardEvent each set mRegistrationCard, and refreshVisit
 * then decides whether the next button is enabled. Presenter results come back through the view
 * callbacks, where a created order is sent to the payment screen with the selected card's ids.
 */
package com.health.patient.doctorscheduleinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.IntentUtils;
import com.health.patient.appointmentdetail.ScheduleAppointmentSuccessActivity;
import com.health.patient.healthcard.list.SelectHealthCardDialog;
import com.health.patient.util.UnifiedResultActivity;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.Discount;
import com.evtario.patientbase.bean.DiscountList;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.DoctorScheduleTime;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.createappointment.CreateAppointmentPresenter;
import com.evtario.patientbase.createappointment.CreateAppointmentPresenterImpl;
import com.evtario.patientbase.createappointment.CreateAppointmentView;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdPresenter;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdPresenterImpl;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdView;
import com.evtario.patientbase.createregistration.CreatePatientRegistrationContract;
import com.evtario.patientbase.createregistration.p.CreatePatientRegistrationPresenterImpl;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.evtario.patientbase.getDiscount.DiscountAdapter;
import com.evtario.patientbase.getDiscount.GetDiscountContract;
import com.evtario.patientbase.getDiscount.GetDiscountPresenterImpl;
import com.evtario.patientbase.getdefaultcard.GetAppointmentDefaultCardPresenter;
import com.evtario.patientbase.getdefaultcard.GetAppointmentDefaultCardPresenterImpl;
import com.evtario.patientbase.getdefaultcard.GetAppointmentDefaultCardView;
import com.seldafen.R;
import com.seldafen.app.BaseApplication;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.http.ServerResponseErrorAlert;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.ToastUtil;

import java.util.List;

public abstract class AbsDoctorScheduleInfoActivity extends PatientBaseActivity
		implements GetAppointmentDefaultCardView,CreateAppointmentView,CreateAppointmentOrderIdView
		,CreatePatientRegistrationContract.CreatePatientRegistrationView, GetDiscountContract.View
{

	protected static final String TAG = AbsDoctorScheduleInfoActivity.class.getSimpleName();
	@BindView(com.health.im.R.id.pull_to_refresh_material_list_view)
	PullToRefreshMaterialListView mPullToRefreshMaterialListView;
	/**
	 * The list view inside the pull-to-refresh wrapper, set in initView; every card is added to
	 * its adapter.
	 */
	private MaterialListView mListView;
	@BindView(R.id.next_btn)
	TextView mNextButton;

	/**
	 * Read from the "from_type" extra and passed only to the discount request.
	 */
	protected int mType;
	protected DoctorInfo mDoctorInfo;
	protected DoctorSchedule mScheduleInfo;
	protected String mDeptName;
	/**
	 * Read from the "hour" extra and handed to each department row through DepartmentAdapter.
	 */
	protected String mHour;

	/**
	 * The visiting person's card now in use; it stays null until the default-card response or a
	 * user choice sets it. scheduleClick and both order-success callbacks read its ids.
	 */
	protected RegistrationCard mRegistrationCard;
	protected DoctorScheduleTime mDoctorScheduleTime;
	protected CreateAppointmentPresenter mCreateAppointmentPresenter;
	protected CreateAppointmentOrderIdPresenter mCreateAppointmentOrderIdPresenter;
	protected CreatePatientRegistrationContract.CreatePatientRegistrationPresenter mCreatePatientRegistrationPresenter;
	protected Card mDepartmentCard;
	protected ListCardProvider mDiscountCardProvider;
	protected SelectVisitingPrsonCardProvider mSelectVisitingPrsonCardProvider;
	protected GetDiscountContract.Presenter mGetDiscountPresenter;
	/**
	 * Read from the "isRequestDiscount" extra; when false, getDiscount does nothing and no
	 * discount card is ever added.
	 */
	protected boolean isNeedRequestDiscount;

	/**
	 * -1 means no default-card response has arrived yet; otherwise it holds the response's
	 * total_number, raised to 1 when the user picks a card.
	 */
	private int mTotalNumber = -1;
	/**
	 * Set once the user picks a card, so that a later default-card response does not replace that
	 * choice.
	 */
	private boolean isAreadySelectCard = false;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bd = getIntent().getExtras();
		if (bd != null)
		{
			this.mType = bd.getInt("from_type");
			this.mDoctorInfo = bd.getParcelable("doctor_info");
			this.mScheduleInfo = bd.getParcelable("schedule_info");
			this.mDoctorScheduleTime = bd.getParcelable("schedule_time_info");
			this.mDeptName = bd.getString("deptName");
			this.mHour = bd.getString("hour");
			this.isNeedRequestDiscount = bd.getBoolean("isRequestDiscount");
			// refreshUI needs both objects, so the activity finishes and returns before any layout
			// or card is built.
			if (mDoctorInfo == null || mScheduleInfo == null)
			{
				Logger.e("doctor info or schedule info is null");
				finish();
				return ;
			}
		}
		// The layout must exist before initView, because initView reads the list from the bound
		// wrapper and refreshUI then fills that list.
		setContentView(com.huabei.ligong.R.layout.activity_doctor_schedule_info);
		initTitle();
		initView();
		refreshUI();

		// A local presenter is enough, because it serves one request, whose result comes back in
		// getDefaultAppointmentFinish.
		GetAppointmentDefaultCardPresenter mPresenter = new GetAppointmentDefaultCardPresenterImpl(this, this);
		mCreateAppointmentPresenter = new CreateAppointmentPresenterImpl(this, this);
		mCreateAppointmentOrderIdPresenter = new CreateAppointmentOrderIdPresenterImpl(this, this);
		mCreatePatientRegistrationPresenter = new CreatePatientRegistrationPresenterImpl(this, this);
		// With no doctor guid, no default card is requested, and the visiting-person card stays
		// empty until the user picks one.
		if (!StringUtil.isEmpty(mDoctorInfo.getDoctor_guid()))
		{
			mPresenter.registerAppointmentDefaultCardGet(mDoctorInfo.getDoctor_guid());
		}
		selectHealthCardDialog = new SelectHealthCardDialog(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		selectHealthCardDialog.onResume();
	}

	private void initTitle()
	{
		decodeSystemTitle(com.huabei.ligong.R.string.title_schedule_info, backClickListener);
	}

	private void initView()
	{
		mListView = (MaterialListView) this.mPullToRefreshMaterialListView.getRefreshableView();
		// The button stays off until refreshVisit enables it for a chosen card.
		mNextButton.setEnabled(false);
	}

	private void refreshUI()
	{
		// The cards start in this order: doctor at 0, department at 1, visiting person at 2. A
		// discount card is inserted later, right after the department card.
		this.mListView.getAdapter().add(buildDoctorCard(mDoctorInfo));
		mDepartmentCard = buildDepartmentCard(mScheduleInfo.getRegDetailInfos());
		this.mListView.getAdapter().add(mDepartmentCard);
		initOrUpdateVisitingPersonCard();

		// isCurrent() == 1 selects the registration path; the button label here and scheduleClick
		// both branch on it.
		if (1 == mScheduleInfo.isCurrent())
		{
			mNextButton.setText(com.huabei.ligong.R.string.btn_register);
		}
		else
		{
			mNextButton.setText(com.huabei.ligong.R.string.btn_commit_appointment);
		}
	}

	public void scheduleClick(View v)
	{
		if (1 == mScheduleInfo.isCurrent()) // 1 methods createPatientRegistration || 0 methods showAppointmentDialog confirm
		{
			mCreatePatientRegistrationPresenter.createPatientRegistration(
					mScheduleInfo.getInfoId(), mRegistrationCard.getCard_id(), mRegistrationCard.getHealth_card_id());
		}
		else
		{
			showAppointmentDialog();
		}
	}

	@Override
	public void onEventMainThread(Object event)
	{
		if (event instanceof SelectVisitCardEvent)
		{
			// Picking a card means there is at least one patient, so -1 or 0 becomes 1.
			if (mTotalNumber < 1)
			{
				mTotalNumber = 1;
			}
			RegistrationCard dataModel = ((SelectVisitCardEvent)event).mCard;
			// The instanceof test also skips a null card in the event.
			if (dataModel instanceof RegistrationCard)
			{
				mRegistrationCard = dataModel;
				isAreadySelectCard = true;
				// Discounts are requested before the redraw, so the request already carries the
				// newly chosen card's id.
				getDiscount();
				refreshVisit();
			}
		}
		else
		{
			super.onEventMainThread(event);
		}
	}

    private void refreshVisit()
    {
        initOrUpdateVisitingPersonCard();
        if (1 == mScheduleInfo.isCurrent()) // 1 need register
        {
            // With health cards, any chosen card enables registration. Otherwise a card with an
            // empty card number keeps the button disabled and shows a toast.
            if (HttpRequestUtil.useHealthCard()) // is health card
            {
				mNextButton.setEnabled(true);
			}
			else if (TextUtils.isEmpty(mRegistrationCard.getCard_no()))
			{
				mNextButton.setEnabled(false);
				ToastUtil.getInstance(this).makeText(com.huabei.ligong.R.string.toast_just_support_card);
			}
			else
			{
				mNextButton.setEnabled(true);
			}
		}
		else
		{
			// The appointment path enables the button for any chosen card, whatever its card
			// number.
			mNextButton.setEnabled(true);
		}
	}

	private void initOrUpdateVisitingPersonCard()
	{
		// buildSelectVisitingPersonCard sets the provider field, so the card is added only once;
		// later calls push the new card into the existing provider and redraw the list.
		if (mSelectVisitingPrsonCardProvider == null)
		{
			this.mListView.getAdapter().add(buildSelectVisitingPersonCard(mRegistrationCard));
		}
		else
		{
			mSelectVisitingPrsonCardProvider.setRegistrationCard(mRegistrationCard);
			this.mListView.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void showProgress()
	{
		showLoadingView();
	}

	@Override
	public void hideProgress()
	{
		dismissLoadingView();
	}

	/**
	 * Called with the order's countdown right after the payment screen is opened; here it does
	 * nothing.
	 */
	void dealCountDown(long countDown)
	{
		// implement by child class
	}

	@Override
	public void getCreatePatientRegistrationSuccess(Order order)
	{
		// A null order is only logged, and no payment screen opens.
		if (order == null)
		{
			Logger.e(TAG, "Order info is null!");
		}
		else
		{
			// The order carries the chosen card's ids before it is handed to the payment screen.
			order.setCard_id(mRegistrationCard.getCard_id());
			order.setHealth_card_id(mRegistrationCard.getHealth_card_id());
			((PatientBaseApplication)BaseApplication.getInstance()).gotoPaymentProcessorActivity(order);
			long countDown = order.getCountdown();
			dealCountDown(countDown);
		}
	}

	@Override
	public void getCreatePatientRegistrationFailure(String error)
	{
		// When an error alert is set to show, it is shown in place of a toast with the message.
		if (!ServerResponseErrorAlert.isShowErrorAlert())
		{
			ToastUtil.getInstance(this).makeText(error);
		}
		else
		{
			ServerResponseErrorAlert.showAlert(this);
		}
	}

	@Override
	public void createAppointmentFinish(String result)
	{
		// A non-empty data.newVersion sends the raw result to UnifiedResultActivity; an empty one
		// opens the success screen with the doctor, the schedule and the card number.
		String newVersion = JSONObject.parseObject(result).getJSONObject("data").getString("newVersion");
		Bundle bd = new Bundle();
		if (StringUtil.isEmpty(newVersion))
		{
			bd.putString("create_appointment_result", result);
			bd.putString("registerCard_info", mRegistrationCard.getCard_no());
			bd.putParcelable("doctor_info", mDoctorInfo);
			bd.putParcelable("schedule_info", mScheduleInfo);
			bd.putParcelable("appointment_info", null);
			startActivityBase(ScheduleAppointmentSuccessActivity.class, bd);
		}
		else
		{
			bd.putString(UnifiedResultActivity.RESULT_STRING, result);
			startActivityBase(UnifiedResultActivity.class, bd);
		}
	}



	@Override
	public void getDefaultAppointmentFinish(String result)
	{
		// Without a "data" object nothing changes, and mTotalNumber stays at -1.
		JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
		if (data != null)
		{
			RegistrationCard cardInfo = JSonUtils.parseObjectWithoutException(data.toJSONString(), RegistrationCard.class);
			// A total_number of 0 skips both the card update and the discount request.
			mTotalNumber = data.getIntValue("total_number");
			if (mTotalNumber == 0)
			{
				Logger.d("mTotalNumber is 0 means no actual patient data.");
			}
			else
			{
				// This adds or updates the visiting-person card with the current
				// mRegistrationCard, before cardInfo is adopted below unless the user picked one.
				if (mSelectVisitingPrsonCardProvider == null)
				{
					this.mListView.getAdapter().add(buildSelectVisitingPersonCard(mRegistrationCard));
				}
				else
				{
					mSelectVisitingPrsonCardProvider.setRegistrationCard(mRegistrationCard);
				}
				// The card is identified by card_id, or by health_card_id in health card mode. For
				// example, in health card mode a card with a card_id but an empty health_card_id
				// is not adopted.
				String id = cardInfo == null ? null : cardInfo.getCard_id();
				if (cardInfo != null && HttpRequestUtil.useHealthCard())
				{
					id = cardInfo.getHealth_card_id();
				}
				if (cardInfo != null && !StringUtil.isEmpty(id))
				{
					if (isAreadySelectCard)
					{
						Logger.d("user is already select card, no need refresh visit after response from server");
					}
					else
					{
						this.mRegistrationCard = cardInfo;
						refreshVisit();
					}
				}
				// This runs for any nonzero total_number, even when no usable card came back, and
				// then uses whatever mRegistrationCard holds.
				getDiscount();
			}
		}
	}

	private void getDiscount()
	{
		if (isNeedRequestDiscount)
		{
			// A new presenter is created for every discount request.
			mGetDiscountPresenter = new GetDiscountPresenterImpl(this, this);
			// With no card selected yet, the discount is requested with an empty card id.
			String cardId = "";
			if (mRegistrationCard != null)
			{
				cardId = mRegistrationCard.getCard_id();
			}
			mGetDiscountPresenter.getDiscount(mType, mScheduleInfo.getInfoId(), cardId);
		}
	}

	@Override
	public void setHttpException(String error)
	{
		ToastUtil.getInstance(this).promptServerError(error);
	}

	@Override
	public void createAppointmentOrderIdSuccess(String result)
	{
		JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
		if (data != null)
		{
			Order order = JSonUtils.parseObjectWithoutException(data.toJSONString(), Order.class);
			if (order == null)
			{
				Logger.e(TAG, "Order info is null!");
			}
			else
			{
				order.setCard_id(mRegistrationCard.getCard_id());
				order.setHealth_card_id(mRegistrationCard.getHealth_card_id());
				((PatientBaseApplication)BaseApplication.getInstance()).gotoPaymentProcessorActivity(order);
				long countDown = order.getCountdown();
				dealCountDown(countDown);
			}
		}
	}

	@Override
	public void createAppointmentOrderIdFailure(String error)
	{
		if (!ServerResponseErrorAlert.isShowErrorAlert())
		{
			ToastUtil.getInstance(this).promptServerError(error);
		}
		else
		{
			ServerResponseErrorAlert.showAlert(this);
		}
	}

	@Override
	public void getDiscountSuccess(DiscountList discountList)
	{
		if (mDiscountCardProvider == null)
		{
			// With the initial layout the department card is at 1, so the discount card goes to 2
			// and pushes the visiting-person card to 3.
			int index = mListView.getAdapter().getPosition(mDepartmentCard);
			mListView.getAdapter().add(index + 1, buildDiscountCard(discountList));
		}
		else
		{
			// Later results reuse the existing discount card and only replace its rows.
			setDiscountCard(mDiscountCardProvider, discountList.getDiscountArray());
		}
	}

	@Override
	public void getDiscountFailure(String error)
	{
		ToastUtil.getInstance(this).promptServerError(error);
	}

	private Card buildDoctorCard(DoctorInfo doctor)
	{
		return new Card.Builder(this) //
				.setTag("PRESCRIPTION_HEADER_CARD") //
				.withProvider(new AppointmentDoctorCardProvider()) //
				.setLayout(com.huabei.ligong.R.layout.activity_appointment_doctor_card)
				.setDoctor(doctor) //
				.endConfig() //
				.build();
	}

	/**
	 * The card's rows come from the given list; each row also gets mHour through the adapter.
	 */
	public Card buildDepartmentCard(List<KeyValue> deparments)
	{
		Card card = initDepartmentCard();
		setDepartmentCard((ListCardProvider)card.getProvider(), deparments);
		return card;
	}

	private Card initDepartmentCard()
	{
		DepartmentAdapter adapter = new DepartmentAdapter(this, mHour);
		ListCardProvider listCardProvider = new Card.Builder(this)
				.withProvider(new ListCardProvider())
				.setLayout(com.huabei.ligong.R.layout.activity_schudule_department_card)
				.setAdapter(adapter);
		return listCardProvider.endConfig().build();
	}

	private void setDepartmentCard(@NonNull ListCardProvider listCardProvider, @NonNull List<KeyValue> data)
	{
		((DepartmentAdapter) listCardProvider.getAdapter()).alertData(data);
	}

	private Card buildDiscountCard(DiscountList discounts)
	{
		Card card = initDiscountCard();
		setDiscountCard((ListCardProvider)card.getProvider(), discounts.getDiscountArray());
		return card;
	}

	private Card initDiscountCard()
	{
		DiscountAdapter adapter = new DiscountAdapter(this);
		// Storing the provider here is how getDiscountSuccess knows that a discount card already
		// exists.
		mDiscountCardProvider = new Card.Builder(this)
				.withProvider(new ListCardProvider())
				.setLayout(com.huabei.ligong.R.layout.activity_schudule_discount_card)
				.setAdapter(adapter);
		return mDiscountCardProvider.endConfig().build();
	}

	private void setDiscountCard(@NonNull ListCardProvider listCardProvider, @NonNull List<Discount> data)
	{
		((DiscountAdapter) listCardProvider.getAdapter()).alertData(data);
	}


	private Card buildSelectVisitingPersonCard(RegistrationCard card)
	{
		// The provider is kept so that later card changes can update this card without building a
		// new one.
		mSelectVisitingPrsonCardProvider = new SelectVisitingPrsonCardProvider();
		return new Card.Builder(this) //
				.setTag("PRESCRIPTION_HEADER_CARD") //
				.withProvider(mSelectVisitingPrsonCardProvider)
				.setLayout(com.huabei.ligong.R.layout.activity_schudule_select_visiting_person_card)
				.setRegistrationCard(card)
				.addAction(com.huabei.ligong.R.id.select_visit, mSelectVisitingPersonViewAction) //
				.endConfig() //
				.build();
	}

	private SelectHealthCardDialog selectHealthCardDialog;
	/**
	 * This initializer runs while the activity is constructed, before onCreate;
	 * selectHealthCardDialog is read only on a click, by which time onCreate has set it.
	 */
	private final ViewAction mSelectVisitingPersonViewAction = new ViewAction(this)
			.setListener(new OnActionClickListener()
			{
				@Override
				public void onActionClicked(View view, Card card)
				{
					// In health card mode the choice is made in a dialog, and its callback repeats
					// the SelectVisitCardEvent handling. Otherwise a separate selection screen is
					// opened.
					if (HttpRequestUtil.useHealthCard())
					{
						selectHealthCardDialog.show(new SelectHealthCardDialog.CallBack()
						{
							@Override
							public void callBack(RegistrationCard card)
							{
								if (mTotalNumber < 1)
								{
									mTotalNumber = 1;
								}
								mRegistrationCard = card;
								isAreadySelectCard = true;
								getDiscount();
								refreshVisit();
							}
						}, new SelectHealthCardDialog.Loading()
						{

							@Override
							public void show()
							{
								showLoadingView();
							}

							@Override
							public void hide()
							{
								dismissLoadingView();
							}
						});
					}
					else
					{
						gotoSelectRegistrationCardUI();
					}
				}
			});

	// 跳转就诊人页面
	private void gotoSelectRegistrationCardUI()
	{
		Bundle bd = new Bundle();
		bd.putString("from_type", "selectvisittype");
		bd.putBoolean("is_start_from_appoint", true);
		// The current card is put in the bundle only when one is selected; otherwise only the two
		// flags are sent.
		if (mRegistrationCard != null)
		{
			bd.putParcelable("registerCard_info", mRegistrationCard);
		}
		IntentUtils.gotoSelectRegistrationCardUI(this, bd);
	}

	/**
	 * implement by child class
	 */
	protected abstract void showAppointmentDialog();
}
