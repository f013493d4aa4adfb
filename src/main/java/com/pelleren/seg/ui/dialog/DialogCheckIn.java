/*
 * Shows a seven-day check-in dialog. showAlertDialog builds and sizes the dialog, callService
 * fetches the current status, and setWidget draws the day icons and attaches tap handlers. Tapping
 * an enabled day runs callCheckIn. A tap on day seven sets lastDay, so a "campaign" status goes on
 * to a presenter detail lookup, and successDetail or failureDetail then closes the dialog and
 * reports through ClickPositive. Errors and early exits go to the caller through ClickNegative,
 * while the progress dialog and the flow layout's progress, content and empty states show loading.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogCheckInBinding;
import com.pelleren.seg.models.CheckInDayModel;
import com.pelleren.seg.mvp.ModuleCheckIn;
import com.pelleren.seg.utils.FlowLayoutUtils;

/**
 * Implements the presenter's View so the presenter can deliver the campaign detail result back to
 * successDetail or failureDetail.
 */
public class DialogCheckIn implements MarketDetailMVP.View {
    private AlertDialogCallback callback;

    private Activity mContext;
    private Dialog dialog;
    private Dialog progress;
    /**
     * flag and cancel are never assigned in this class, so both stay false and the dialog closes
     * neither on back press nor on an outside touch.
     */
    private boolean flag, cancel;
    private CustomDialogCheckInBinding binding;
    private CheckInDayModel checkIn;
    private FlowLayoutUtils flowLayoutUtils;
    /**
     * Set only by the day-seven tap handler; callCheckIn reads it to decide whether a successful
     * check-in may follow the campaign path.
     */
    private boolean lastDay = false;
    private MarketDetailMVP.Presenter presenter;
    /**
     * Holds the campaign id from the last campaign check-in, so failureDetail can still hand it to
     * ClickPositive when the detail lookup fails.
     */
    private String campaignID = "";

    public interface AlertDialogCallback {
        void ScreenOrientation();

        void ClickPositive(String marketID, String marketName);

        void ClickNegative(String text);
    }

    /**
     * Creates the progress dialog and the presenter once per instance; the presenter gets this
     * view attached only later, in showAlertDialog.
     */
    public DialogCheckIn(Activity mContext) {
        this.mContext = mContext;
        this.progress = ProgressDialogCustomUtils.getDialogProgress(this.mContext);
        this.presenter = new MarketDetailPresenter(this.mContext);
    }

    /**
     * Must run before any other method, because it creates dialog, binding and flowLayoutUtils,
     * which every service callback and setWidget use.
     */
    public void showAlertDialog(AlertDialogCallback callback) {
        flowLayoutUtils = new FlowLayoutUtils(mContext);
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_check_in, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        // Registers this object as the presenter's view so the campaign detail result comes back
        // to successDetail or failureDetail.
        this.presenter.initView(this);
        this.callback = callback;
        // Attaches the helper to the flow layout so callService can switch it between its
        // progress, content and empty states.
        flowLayoutUtils.init(binding.flowLayout, false);

        binding.imageClose.setOnClickListener(view -> dialog.dismiss());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width times the dialog width fraction, divided by 1.7 in landscape.
        // For example, with a fraction of 0.9, a 1080 px portrait width gives 972 px, and a 1920
        // px landscape width gives 1920 * 0.9 / 1.7 = 1016 px.
        params.width = (int) (((double) ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext)) / ((ScreenUtils.isPortrait(mContext)) ? 1.0 : 1.7));
        params.height = (int) ((double) ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(params);

        dialog.show();

        // The status request starts only after the dialog is shown, so its loading state is
        // visible; ScreenOrientation is then given to the caller.
        callService();
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }

    /**
     * Puts the layout in its progress state and asks ModuleCheckIn for today's status. On success
     * it switches to content and redraws the days; a null or empty model leaves the content shown
     * without drawing any days.
     */
    private void callService() {
        flowLayoutUtils.progress();
        ModuleCheckIn.callStatus(mContext, new ModuleCheckIn.response() {
            @Override
            public void onSuccess(ResponseModel responseModel, CheckInDayModel checkInDayModel) {
                flowLayoutUtils.content();
                if (ValidateUtils.notEmptyOrNull(checkInDayModel)) {
                    checkIn = checkInDayModel;
                    setWidget(checkInDayModel);
                }
            }

            @Override
            public void onFailure(ResponseModel responseModel) {
                // Error code "409" with id "1408" draws the grid from a null model, so only day
                // one is tappable. "409" with "2109" reports its message and closes the dialog.
                // Any other error, or a response with no parsable error, shows the empty state.
                if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()) && ValidateUtils.notEmptyOrNull(ErrorAction.getError(responseModel.getResult()))) {
                    ErrorDialogModel.ErrorEntity error = ErrorAction.getError(responseModel.getResult()).getError();
                    if (ValidateUtils.notEmptyOrNull(error)) {
                        if (error.getCode().equals("409") && error.getId().equals("1408")) {
                            flowLayoutUtils.content();
                            setWidget(null);
                        } else if (error.getCode().equals("409")
                                && error.getId().equals("2109")) {
                            if (callback != null) {
                                callback.ClickNegative(mContext.getString(R.string.error_checkin_409_2109));
                            }
                            dialog.dismiss();
                        } else {
                            flowLayoutUtils.empty();
                        }
                    } else {
                        flowLayoutUtils.empty();
                    }
                } else {
                    flowLayoutUtils.empty();
                }
            }
        });
    }

    /**
     * Shows the blocking progress dialog and posts the check-in; both callbacks dismiss that
     * progress dialog first.
     */
    private void callCheckIn() {
        progress.show();
        ModuleCheckIn.callCheckIn(mContext, new ModuleCheckIn.response() {
            @Override
            public void onSuccess(ResponseModel responseModel, CheckInDayModel checkInDayModel) {
                progress.dismiss();
                // Only a day-seven tap with returned data can go further; every other successful
                // check-in closes the dialog at once.
                if (lastDay && ValidateUtils.notEmptyOrNull(checkInDayModel) && ValidateUtils.notEmptyOrNull(checkInDayModel.getData())) {
                    // A "campaign" status keeps the dialog open, shows progress again, stores the
                    // id and asks the presenter for the detail. The dialog then closes in
                    // successDetail or failureDetail.
                    if (ValidateUtils.value(checkInDayModel.getStatus()).equals("campaign")) {
                        progress.show();
                        campaignID = ValidateUtils.value(checkInDayModel.getData().getCampaignId());
                        presenter.callServiceDetailRelateWithRedeemMedia("https://api.example/", ValidateUtils.value(checkInDayModel.getData().getCampaignId()), "", "");
                    } else {
                        // On the non-campaign path, a positive points value shows a toast dialog
                        // before the check-in dialog closes.
                        if (checkInDayModel.getData().getPoints() > 0) {
                            DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                            dialogBlinkApp.showAlertDialogToast(mContext, checkInDayModel.getData().getPoints());
                        }
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }

                // Runs whatever path was taken above: a positive points value in the second nested
                // points object of the data shows another toast, so one check-in can show two
                // toasts.
                if (ValidateUtils.notEmptyOrNull(checkInDayModel) && ValidateUtils.notEmptyOrNull(checkInDayModel.getData())
                        && ValidateUtils.notEmptyOrNull(checkInDayModel.getData().getBuzzebees()) && checkInDayModel.getData().getBuzzebees().getPoints() > 0) {
                    DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                    dialogBlinkApp.showAlertDialogToast(mContext, checkInDayModel.getData().getBuzzebees().getPoints());
                }
            }

            @Override
            public void onFailure(ResponseModel responseModel) {
                // Both dialogs are closed before any message goes to the caller. If the response
                // or its result has no parsable error, nothing is reported at all.
                progress.dismiss();
                dialog.dismiss();
                if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()) && ValidateUtils.notEmptyOrNull(ErrorAction.getError(responseModel.getResult()))) {
                    ErrorDialogModel.ErrorEntity error = ErrorAction.getError(responseModel.getResult()).getError();
                    if (ValidateUtils.notEmptyOrNull(error)) {
                        // Code "409" with id "2109" or "1904" shares one message, and "409" with
                        // "1403" has its own. Any other error is turned into text by
                        // ErrorAction.build from the result and code, and a missing parsed error
                        // entity gives the no-connection message.
                        if (error.getCode().equals("409") && (error.getId().equals("2109")
                                || error.getId().equals("1904"))) {
                            if (callback != null) {
                                callback.ClickNegative(mContext.getString(R.string.error_checkin_409_2109_1904));
                            }
                        } else if (error.getCode().equals("409") && error.getId().equals("1403")) {
                            if (callback != null) {
                                callback.ClickNegative(mContext.getString(R.string.error_checkin_409_1403));
                            }
                        } else {
                            if (callback != null) {
                                String msg = ErrorAction.build(mContext, responseModel.getResult(), responseModel.getCode());
                                callback.ClickNegative(msg);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.ClickNegative(mContext.getString(R.string.alert_internet_are_not_connect));
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets days one to six to the inactive-empty icon and clears their listeners, so a redraw
     * never keeps handlers left over from an earlier state. Day seven's icon and listener are not
     * reset here.
     */
    private void setWidget(CheckInDayModel checkInDayModel) {
        binding.imageViewDay1.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay2.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay3.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay4.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay5.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay6.setImageResource(R.drawable.ic_checkin_day_inactive_empty);
        binding.imageViewDay1.setOnClickListener(null);
        binding.imageViewDay2.setOnClickListener(null);
        binding.imageViewDay3.setOnClickListener(null);
        binding.imageViewDay4.setOnClickListener(null);
        binding.imageViewDay5.setOnClickListener(null);
        binding.imageViewDay6.setOnClickListener(null);

        // Day N shows as active when its flag is set; otherwise it is tappable only when day N-1
        // is done, and day one is tappable whenever it is not done. For example, day1 and day2 set
        // with day3 unset gives active days 1–2, a tappable day 3, and empty days 4–6.
        if (ValidateUtils.notEmptyOrNull(checkInDayModel)) {
            if (checkInDayModel.getDay1()) {
                binding.imageViewDay1.setImageResource(R.drawable.ic_checkin_day_active);
            } else {
                binding.imageViewDay1.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay1.setOnClickListener(v -> callCheckIn());
            }

            if (checkInDayModel.getDay2()) {
                binding.imageViewDay2.setImageResource(R.drawable.ic_checkin_day_active);
            } else if (checkInDayModel.getDay1()) {
                binding.imageViewDay2.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay2.setOnClickListener(v -> callCheckIn());
            }

            if (checkInDayModel.getDay3()) {
                binding.imageViewDay3.setImageResource(R.drawable.ic_checkin_day_active);
            } else if (checkInDayModel.getDay2()) {
                binding.imageViewDay3.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay3.setOnClickListener(v -> callCheckIn());
            }

            if (checkInDayModel.getDay4()) {
                binding.imageViewDay4.setImageResource(R.drawable.ic_checkin_day_active);
            } else if (checkInDayModel.getDay3()) {
                binding.imageViewDay4.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay4.setOnClickListener(v -> callCheckIn());
            }

            if (checkInDayModel.getDay5()) {
                binding.imageViewDay5.setImageResource(R.drawable.ic_checkin_day_active);
            } else if (checkInDayModel.getDay4()) {
                binding.imageViewDay5.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay5.setOnClickListener(v -> callCheckIn());
            }

            if (checkInDayModel.getDay6()) {
                binding.imageViewDay6.setImageResource(R.drawable.ic_checkin_day_active);
            } else if (checkInDayModel.getDay5()) {
                binding.imageViewDay6.setImageResource(R.drawable.ic_checkin_day_inactive_click);
                binding.imageViewDay6.setOnClickListener(v -> callCheckIn());
            }

            // Day seven gets a handler only when day six is done and day seven is not; that
            // handler sets lastDay before checking in.
            if (!checkInDayModel.getDay7() && checkInDayModel.getDay6()) {
                binding.imageViewDay7.setOnClickListener(v -> {
                    this.lastDay = true;
                    callCheckIn();
                });
            }
        } else {
            binding.imageViewDay1.setImageResource(R.drawable.ic_checkin_day_inactive_click);
            binding.imageViewDay1.setOnClickListener(v -> callCheckIn());
        }
    }

    /**
     * The presenter's progress hooks do nothing, because this class shows and hides its own
     * progress dialog around the detail call.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void alertInternet() {

    }

    /**
     * Closes both dialogs and passes the detail's id and name to ClickPositive; with no callback
     * the result is simply dropped.
     */
    @Override
    public void successDetail(ResponseModel responseModel, MarketPlaceDetailModel marketPlaceDetailModel) {
        dialog.dismiss();
        progress.dismiss();
        if (callback != null) {
            callback.ClickPositive(ValidateUtils.value(marketPlaceDetailModel.getID()), ValidateUtils.value(marketPlaceDetailModel.getName()));
        }
    }

    /**
     * Falls back to the stored campaignID with an empty name, so the caller still receives an id
     * when the detail lookup fails.
     */
    @Override
    public void failureDetail(ResponseModel responseModel) {
        dialog.dismiss();
        progress.dismiss();
        if (callback != null) {
            callback.ClickPositive(ValidateUtils.value(campaignID), "");
        }
    }
}
