/*
 * Shows a bottom sheet listing the user's health cards and hands the chosen one to a
 * caller-supplied CallBack as a RegistrationCard. The constructor builds two dialogs once: the
 * selection sheet, at 60% of screen height, and a tips sheet that leads to the health card list
 * screen. show() stores the callback, creates the Presenter (backed by TrueInteractor) on its
 * first call only, and sends a request. The sheet appears only in onSuccess when cards exist; with
 * no cards it goes straight to the create-card screen. The showing flag, set on success and
 * cleared on any dismissal, lets onResume reload the list while the sheet is open, and healthCard
 * holds the selection shared by the default lookup, item taps and the confirm button.
 */
package com.health.patient.healthcard.list;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.health.patient.healthcard.HealthCardDataSource;
import com.health.patient.helper.Presenter;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.R;
import com.evtario.patientbase.bean.RegistrationCard;
import com.seldafen.util.ToastUtil;

/**
 * 选择信息卡 dialog
 */

public class SelectHealthCardDialog {


    /**
     * An Activity rather than a plain Context is needed for getWindowManager(), getApplication()
     * and the navigation helpers that take it.
     */
    private Activity context;
    /**
     * Replaced on every show() call; only the confirm button reads it, so the result always goes
     * to the most recent caller.
     */
    private CallBack callBack;
    private Dialog dialogSelect;
    private Dialog dialogTips;
    private DlgItemAdapter adapter;
    private View selectRootView;
    /**
     * Created on the first show() and reused afterwards, so the loadingCallback captured on that
     * first call stays in effect even if later calls pass a different one.
     */
    private Presenter<HealthCardListBean> presenter;
    /**
     * Current selection: set from the item flagged default after each load and replaced on item
     * taps; while null, confirm just closes the sheet.
     */
    private HealthCardListBean.Item healthCard;
    private Animation loadingAnimation;
    /**
     * True only from a successful load that showed the sheet until that sheet is dismissed;
     * onResume reads it to decide whether to reload.
     */
    private boolean showing = false;

    public SelectHealthCardDialog(Activity context) {
        this.context = context;
        //选择健康卡的 dialog
        selectRootView = LayoutInflater.from(context).inflate(R.layout.fragment_health_card_list_layout, null);
        dialogSelect = new Dialog(context, R.style.ActionSheetDialogStyle);
        //Dialog 关闭后重置显示标志位
        dialogSelect.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal (cancel, confirm, outside touch, back), so a reload
                // from onResume stops once the sheet is gone.
                showing = false;
            }
        });
        //加载框
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        //健康卡列表的 adapter
        adapter = new DlgItemAdapter(context);

        dialogSelect.setCanceledOnTouchOutside(true);
        dialogSelect.setCancelable(true);
        dialogSelect.setContentView(selectRootView);
        dialogSelect.getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Height is 60% of the display, truncated by the cast; for example a 1920 px tall display
        // gives a 1152 px sheet.
        dialogSelect.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));

        View cancel = ButterKnife.findById(selectRootView, R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                }
            });
        }
        //提示 dialog, 点击 jump 跳转到健康卡列表页面
        final View tipsRootView = LayoutInflater.from(context).inflate(R.layout.fragment_health_card_tips_layout, null);
        dialogTips = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialogTips.setCanceledOnTouchOutside(true);
        dialogTips.setCancelable(true);
        dialogTips.setContentView(tipsRootView);
        dialogTips.getWindow().setGravity(Gravity.BOTTOM);
        dialogTips.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        View jump = ButterKnife.findById(tipsRootView, R.id.jump);
        if (jump != null) {
            jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTips.dismiss();
                    // Navigation happens only when the application is a PatientBaseApplication;
                    // otherwise the tap just closes the tips sheet.
                    Application application = context.getApplication();
                    if (application != null) {
                        if (application instanceof PatientBaseApplication) {
                            PatientBaseApplication patientApplication = (PatientBaseApplication) application;
                            patientApplication.gotoHealthCardListActivity(context);
                        }
                    }
                }
            });
        }

        //点击确认 ---> 根据传入的回调函数回调
        View sure = ButterKnife.findById(selectRootView, R.id.sure);
        if (sure != null) {
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调需要外部实现
                    if (healthCard != null && null != callBack) {
                        callBack.callBack(new SelectedHealthCard(healthCard).convertToRegistrationCard());
                    }
                    dialogSelect.dismiss();
                }
            });
        }
        //隐藏创建按钮
        View create = ButterKnife.findById(selectRootView, R.id.create);
        // Kept hidden until a load that returns cards wires up its click handler and shows it.
        create.setVisibility(View.GONE);
        ImageView loadingAnimView = (ImageView) ButterKnife.findById(selectRootView, R.id.loading_ani_iv);
        // The animation is only attached here; showLoading starts it and hideLoading cancels it.
        loadingAnimView.setAnimation(loadingAnimation);
    }

    /**
     * Call from the host Activity's onResume so that a return from the create or list screen
     * refreshes the open sheet; it does nothing before the first show(), because presenter is
     * still null.
     */
    public void onResume() {
        if (showing) {
            if (null != presenter) {
                presenter.sendRequest(null);
            }
        }
    }

    /**
     * 外部调用方法
     */
    public void show(CallBack callBack, final Loading loadingCallback) {
        this.callBack = callBack;
        if (presenter == null) {
            //presenter 列表的 v
            presenter = new Presenter<>(new Presenter.View<HealthCardListBean>() {
                @Override
                public void showLoading() {
                    // Without a custom Loading, the spinner inside the sheet is used; since the
                    // sheet is shown only in onSuccess, it is visible only during reloads while
                    // the sheet is already open.
                    if (loadingCallback == null) {
                        View loading = ButterKnife.findById(selectRootView, R.id.loading_rl);
                        ImageView loadingAnimView = (ImageView) ButterKnife.findById(selectRootView, R.id.loading_ani_iv);
                        if (loading != null) {
                            loading.setVisibility(View.VISIBLE);
                        }
                        loadingAnimView.startAnimation(loadingAnimation);
                    } else {
                        loadingCallback.show();
                    }
                    //增加健康卡的按钮隐藏
                    View create = ButterKnife.findById(selectRootView, R.id.create);
                    // The create button and the list are hidden during loading so stale entries
                    // can't be tapped; onSuccess shows them again.
                    create.setVisibility(View.GONE);
                    //健康卡列表隐藏
                    ListView listView = (ListView) ButterKnife.findById(selectRootView, R.id.card_list);

                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void hideLoading() {
                    if (loadingCallback == null) {
                        loadingAnimation.cancel();
                        View loading = ButterKnife.findById(selectRootView, R.id.loading_rl);
                        if (loading != null) {
                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        loadingCallback.hide();
                    }
                }

                @Override
                public void onSuccess(HealthCardListBean responder) {
                    //有健康卡
                    if (responder.hasCard()) {
                        // The sheet is shown before showing is set, and only on this path.
                        dialogSelect.show();
                        showing = true;
                        //显示健康卡列表
                        ListView listView = (ListView) ButterKnife.findById(selectRootView, R.id.card_list);
                        listView.setVisibility(View.VISIBLE);
                        listView.setAdapter(adapter);
                        // The adapter is set again on every success, and setDatas gives it the new
                        // list.
                        adapter.setDatas(responder.getList());
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Exactly one item ends up default. For example, with three cards
                                // and a tap on position 1, item 1 is enabled and becomes
                                // healthCard while items 0 and 2 are disabled;
                                // notifyDataSetChanged then redraws the marks.
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    if (position == i) {
                                        healthCard = (HealthCardListBean.Item) adapter.getItem(i);
                                        ((HealthCardListBean.Item) adapter.getItem(i)).enableDefault();
                                    } else {
                                        ((HealthCardListBean.Item) adapter.getItem(i)).disableDefault();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                        //获取当前默认的选项
                        for (HealthCardListBean.Item item : responder.getList()) {
                            if (item.isDefault()) {
                                healthCard = item;
                                break;
                            }
                        }

                        View create = ButterKnife.findById(selectRootView, R.id.create);
                        create.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At or above the limit the sheet closes and the tips sheet offers
                                // the list page instead; for example with a limit of 5 and 5 cards
                                // listed, creation is not offered.
                                if (adapter.getCount() >= HealthCardDataSource.MAX_HEALTH_CARD_COUNT) {
                                    dialogSelect.dismiss();
                                    dialogTips.show();
                                } else {
                                    Application application = context.getApplication();
                                    if (application != null) {
                                        if (application instanceof PatientBaseApplication) {
                                            PatientBaseApplication patientApplication = (PatientBaseApplication) application;
                                            patientApplication.gotoCreateHealthCardActivity(context);
                                        }
                                    }
                                }
                            }
                        });

                        create.setVisibility(View.VISIBLE);
                    } else {
                        //没有健康卡, 跳转到创建页面
                        dialogSelect.dismiss();
                        showing = false;
                        Application application = context.getApplication();
                        if (application != null) {
                            if (application instanceof PatientBaseApplication) {
                                PatientBaseApplication patientApplication = (PatientBaseApplication) application;
                                patientApplication.gotoCreateHealthCardActivity(context);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    // A failure only shows a toast; the sheet and the selection stay as they were.
                    ToastUtil.getInstance(context).makeText(error);
                }
            }, new TrueInteractor(context)); //真实的交互过程
        }
        // Every show() call, including the first, sends a fresh request; the presenter's view
        // decides what appears.
        presenter.sendRequest(null);
    }


    /**
     * 选择之后的回调
     */
    public interface CallBack {
        /**
         * Receives the selection already converted by SelectedHealthCard.
         */
        void callBack(RegistrationCard selectedHealthCard);
    }

    //加载库回调, 如果需要自己对加载动画定制请实现以下接口
    public interface Loading {
        void show();

        void hide();
    }

    /**
     * 选择的健康卡对象
     */
    public static class SelectedHealthCard {
        private HealthCardListBean.Item item;

        public SelectedHealthCard(HealthCardListBean.Item item) {
            this.item = item;
        }

        /**
         * Copies only name, card id and ID card number; any other RegistrationCard fields stay as
         * its no-arg constructor leaves them.
         */
        public RegistrationCard convertToRegistrationCard() {
            RegistrationCard card = new RegistrationCard();
            card.setName(item.getName());
            card.setHealth_card_id(item.getCard_id());
            card.setId_card(item.getId_card());
            return card;
        }
    }

}
