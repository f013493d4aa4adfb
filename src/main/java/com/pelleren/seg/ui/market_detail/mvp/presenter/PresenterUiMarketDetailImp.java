/*
 * Presenter for a campaign detail screen. `init(view)` must come first and `initial(market,
 * cardId)` second, because every helper reads the view, the campaign and the card id. From there
 * it picks the redeem button caption and state, the point display and the color/size spinner
 * contents. A redeem tap runs through guards in `redeem`, which reports errors to the view or
 * hands off to an address dialog, a condition dialog or `redeemAfterConfirmDialogCondition`. That
 * last method opens a web page or asks the view to call the redeem service. Likes change the
 * shared campaign model locally, go to an `ActionPresenter`, and come back through the
 * `ActionMVP.View` callbacks this class implements.
 */
package com.pelleren.seg.ui.market_detail.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.ActionPresenter;
import com.pelleren.libs.models.action.LikePointMarketModel;
import com.pelleren.libs.models.action.SharePointMarketModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_detail.MarketStyleFilter;
import com.pelleren.libs.models.market_place.market_detail.Style;
import com.pelleren.libs.models.market_place.market_detail.Subitem;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NFCUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.models.DeliveryJsonModel;
import com.pelleren.seg.models.ExtraModel;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ButtonType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$CampaignType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PointType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PresenterUiMarketDetail;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ViewUiMarketDetail;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemDeliveryActionType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemType;
import com.pelleren.seg.utils.Pref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both the screen's presenter contract and the action view, so the `ActionPresenter`
 * created in `initial` reports like and share results back to this same object.
 */
public class PresenterUiMarketDetailImp implements ViewUiMarketDetailImp$PresenterUiMarketDetail, ActionMVP.View {
    /**
     * Tag passed to `view.openWebsite` so the view knows which kind of page it opens; in this
     * class `openWebsite` is called with `Type3Buy`, `Type8Web` and `Type8Survey`.
     */
    public enum WebType{
        None,
        Type3Buy,
        Type8Web,
        Type8Survey,
        Type7Register,
        TopUp
    }

    /**
     * Set by `init`; every other method dereferences it, so calling anything before `init` fails
     * with a NullPointerException.
     */
    public ViewUiMarketDetailImp$ViewUiMarketDetail view;
    private Context mContext;
    /**
     * Spinner labels; index 0 is always a placeholder, so spinner position n maps to style n - 1
     * in `selectColor` and `redeem`.
     */
    private List<String> colorItems;
    private List<String> sizeItems;
    private MarketPlaceDetailModel market;
    /**
     * Card the screen was opened for; an empty value is what makes redeem media "128" show the
     * member card caption in `initButton`.
     */
    private String cardId = "";
    /**
     * Rebuilt on each `initial` call and registered with this presenter as its view, so like
     * callbacks land in `successLike` and the other action callbacks.
     */
    private ActionMVP.Presenter actionPresenter;

    /**
     * Chosen style value, size value and quantity, written only by `redeem` after its style checks
     * pass. `redeemAfterConfirmDialogCondition` later reads them for the type "3" purchase URL,
     * and they stay null until a styled redeem succeeds.
     */
    private String color;
    private String size;
    private String qty;

    public PresenterUiMarketDetailImp(Context context) {
        this.mContext = context;
    }


    @Override
    public void init(ViewUiMarketDetailImp$ViewUiMarketDetail view) {
        this.view = view;
    }

    /**
     * Order matters: the fields are assigned first because `initButton`, `initialLike`,
     * `initialComment`, `initialColorSize` and `intialExtra` all read `market` and `cardId`, and
     * `initButton` may issue several `setTextRedeem` calls in sequence.
     */
    @Override
    public void initial(@NotNull MarketPlaceDetailModel market, String cardId) {
        this.market = market;
        this.cardId = cardId;
        this.actionPresenter = new ActionPresenter(mContext);
        actionPresenter.initView(this);

        // Runs before the like, comment and spinner setup; it both sets the redeem caption and
        // calls `showPoint`, so this is where the point display for the button is first chosen.
        initButton();

        initialLike();
        initialComment();

        initialColorSize();

        intialExtra();

    }
    /**
     * Parses the campaign's extra JSON into an `ExtraModel` for the view. An empty or null extra,
     * or an exception from the outer block, gives the view a blank `ExtraModel`. A parse failure
     * inside the inner try is only logged, and `setExtra` is not called at all in that case.
     */
    private void intialExtra() {
        try{
            if(ValidateUtils.notEmptyOrNull(market.getExtra())){
                try{
                    // The JSON is parsed once for the view and once more into a local model that
                    // only has its check method invoked.
                    view.setExtra(new Gson().fromJson(market.getExtra(), ExtraModel.class));
                        ExtraModel emp = new Gson().fromJson(market.getExtra(), ExtraModel.class);

                        emp.ischeckSamsungAccountForRedeem();
                }catch(Exception e){
                    Logg.e("ExtraModel Exception:= " + e);
                }
            }else{
                view.setExtra(new ExtraModel());
            }
        }catch(Exception e){
            view.setExtra(new ExtraModel());
        }


    }

    /**
     * With a style set the spinner widget is shown and filled with a placeholder and one label per
     * style; without one the widget is hidden and `colorItems` stays unset.
     */
    private void initialColorSize(){
        if (market.getSubCampaignStyle() != null) {
            view.setupWidgetSpinner(true);
            ArrayList<Style> styleList = market.getSubCampaignStyle().getStyles();
            colorItems = new ArrayList<>();
            colorItems.add(mContext.getString(R.string.market_place_detail_placeholder_spinner_color));
            for (Style style : styleList) {
                // English locales use the English name passed through `ValidateUtils.value`; other
                // locales use the plain name as returned.
                colorItems.add(LanguageUtils.isEnglish(mContext)?ValidateUtils.value(style.getNameEn()):style.getName());
            }
            view.setSpinnerColor(colorItems);
        } else {
            view.setupWidgetSpinner(false);
        }
    }

    /**
     * Maps the campaign type string to a point display mode. Types "5"/"6" show points only, "9",
     * "10" and any unknown type are disabled, and the rest show all. For example type "3" gives
     * `All` with `BUY`. A null type throws here, because `equals` is called on it.
     */
    @Override
    public void initialPointBaht() {
        if(market.getType().equals("0")){//.DRAW
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.DRAW);
        }else if(market.getType().equals("1")){//.FREE
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.FREE);
        }else if(market.getType().equals("2")){//.DEAL
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.DEAL);
        }else if(market.getType().equals("3")){//.BUY
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.BUY);
        }else if(market.getType().equals("5") || market.getType().equals("6")){//.NATIVE_SURVEY
            view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.NATIVE_SURVEY);
        }else if(market.getType().equals("7")){//.BOOKING
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.BOOKING);
        }else if(market.getType().equals("8")){//.INTERFACE
            view.showPoint(ViewUiMarketDetailImp$PointType.All, ViewUiMarketDetailImp$CampaignType.INTERFACE);
        }else if(market.getType().equals("9")){//.EVENT
            view.showPoint(ViewUiMarketDetailImp$PointType.Disable, ViewUiMarketDetailImp$CampaignType.EVENT);
        }else if(market.getType().equals("10")){//.MEDIA
            view.showPoint(ViewUiMarketDetailImp$PointType.Disable, ViewUiMarketDetailImp$CampaignType.MEDIA);
        }else{//.NONE
            view.showPoint(ViewUiMarketDetailImp$PointType.Disable, ViewUiMarketDetailImp$CampaignType.NONE);
        }
    }


    /**
     * Sets the redeem button caption in layers, and each layer may call `setTextRedeem` again:
     * first the point check, then a caption from the custom caption or the campaign type, then a
     * status chain. Only the first matching status in that chain issues a call, so for example an
     * expired campaign never reaches the sold-out check.
     */
    private void initButton() {
        // Any point type other than "get" asks the view for the point calculation display; a null
        // point type skips this.
        if (market.getPointType() != null) {
            if (!market.getPointType().equals("get")) {
                view.showCalculatePoint();
            }
        }

        // When `isEnoughPoint` is false, the calculation display is shown again, and types "0",
        // "1", "2" get the add-to-cart caption before the type captions below run.
        if(!isEnoughPoint(market)) {
            view.showCalculatePoint();

            if(market.getType().equals("0") || market.getType().equals("1") || market.getType().equals("2")){
                view.setTextRedeem(mContext.getString(R.string.text_add_to_cart), ViewUiMarketDetailImp$ButtonType.Pass);
            }
        }
        
        // A non-empty custom caption replaces every per-type caption and forces the point display
        // to `NONE`.
        if(market.getCustomCaption() != null && !market.getCustomCaption().equals("")){
            view.setTextRedeem(market.getCustomCaption(), ViewUiMarketDetailImp$ButtonType.Pass);
            view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.NONE);
        } else {

            if(market.getType().equals("0")){//.DRAW
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege_draw), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.DRAW);
            }else if(market.getType().equals("1")){//.FREE
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.FREE);
            }else if(market.getType().equals("2")){//.DEAL
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.DEAL);
            }else if(market.getType().equals("3")){//.BUY
                // For buy campaigns the agency id is compared, after `ValidateUtils.value`, with
                // one fixed id; a match gets the redeem caption, every other agency gets the
                // add-to-cart caption.
                if(ValidateUtils.value(market.getAgencyId()).equals("14656")){
                    view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                } else {
                    view.setTextRedeem(mContext.getString(R.string.text_add_to_cart), ViewUiMarketDetailImp$ButtonType.Pass);
                }
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.BUY);
            }else if(market.getType().equals("5")){//.NATIVE_SURVEY
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.NATIVE_SURVEY);
            }else if(market.getType().equals("6")){//.NATIVE_SURVEY
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.NATIVE_SURVEY);
            }else if(market.getType().equals("7")){//.BOOKING
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.BOOKING);
            }else if(market.getType().equals("8")){//.INTERFACE
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.INTERFACE);
            }else if(market.getType().equals("9")){
                // Type "9" with this fixed category id gets its own caption; other type "9"
                // campaigns get an empty caption. Both keep the `EVENT` point display.
                if (ValidateUtils.value(market.getCategoryID()).equals("24405")) {
                    view.setTextRedeem("อ่านต่อ", ViewUiMarketDetailImp$ButtonType.Pass);
                    view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.EVENT);
                }else{//.EVENT
                    view.setTextRedeem("", ViewUiMarketDetailImp$ButtonType.Pass);
                    view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.EVENT);
                }
            }else if(market.getType().equals("10")){//.MEDIA
                view.setTextRedeem("", ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.MEDIA);
            }
            else{//.NONE
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ViewUiMarketDetailImp$ButtonType.Pass);
                view.showPoint(ViewUiMarketDetailImp$PointType.Point, ViewUiMarketDetailImp$CampaignType.NONE);
            }
        }

        // Expiry test on the two timestamps as longs, with a missing expire date read as 0. For
        // example expire 1000 and current 1000 gives 0, which is below 1, so the campaign counts
        // as expired. A missing expire date makes the difference negative, so it counts as expired
        // too.
        if (Long.parseLong(ValidateUtils.value(market.getExpireDate(), 0)) - Long.parseLong(ValidateUtils.value(market.getCurrentDate(), 0)) < 1) { //expire date
            view.setTextRedeem(mContext.getString(R.string.text_campaign_expire), ViewUiMarketDetailImp$ButtonType.RemainingDate);
        } else if (ValidateUtils.value(market.getConditionAlertId()).equals("2")) { //Redeem 1 time
            if((market.getType().equals("8") && (market.getInterfaceDisplay().equals("survey") || market.getInterfaceDisplay().equals("surveyapprove")))){
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person_survey), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }
        } else if (ValidateUtils.notEmptyOrNull(market.getNextRedeemDate())&& Long.valueOf(market.getNextRedeemDate()) > 0) { //NextRedeemDate
            // The stored seconds are reduced by the fixed 25200 before conversion to milliseconds.
            // Only this comparison uses the shifted value; the caption below formats the unshifted
            // one.
            Date tDate = new Date((Long.valueOf(market.getNextRedeemDate())-25200) * 1000L);
            Date tCurrent = new Date();
            // After the shifted time has passed, the button text changes only when the campaign's
            // condition fails. Otherwise nothing is set here, and the later checks in this chain
            // are still skipped.
            if (tCurrent.after(tDate)) {//False case that button is able to click
                if (!market.isConditionPass()) { //No Condition Pass has already startTime checking.
                    if (!market.isConditionPass()) {
                        view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ViewUiMarketDetailImp$ButtonType.NoConditionPass);
                    }
                }
            } else {
                // The caption embeds the next redeem date formatted with a fixed Thai-style
                // pattern, with the language flag taken from the context.
                String result = mContext.getString(R.string.market_place_detail_next_redeem_date,
                        DateUtils.getDate(Long.valueOf(market.getNextRedeemDate())*1000L, 0, "dd MMM yyyy / HH:mm น.", LanguageUtils.isThai(mContext)));
                view.setTextRedeem(result, ViewUiMarketDetailImp$ButtonType.NEXT_REDEEM_DATE);
            }
        } else if (ValidateUtils.notEmptyOrNull(market.getNextRedeemDatePerCard())&& Long.valueOf(market.getNextRedeemDatePerCard()) > 0) { //NextRedeemDate
            Date tDate = new Date((Long.valueOf(market.getNextRedeemDatePerCard())-25200) * 1000L);
            Date tCurrent = new Date();
            if (tCurrent.after(tDate)) {//False case that button is able to click
                if (!market.isConditionPass()) { //No Condition Pass has already startTime checking.
                    if (!market.isConditionPass()) {
                        view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ViewUiMarketDetailImp$ButtonType.NoConditionPass);
                    }
                }
            } else {
                String result = mContext.getString(R.string.market_place_detail_next_redeem_date,
                        DateUtils.getDate(Long.valueOf(market.getNextRedeemDatePerCard())*1000L, 0, "dd MMM yyyy / HH:mm น.", LanguageUtils.isThai(mContext)));
                view.setTextRedeem(result, ViewUiMarketDetailImp$ButtonType.NEXT_REDEEM_DATE);
            }
        } else if (market.getRedeemMostPerPerson() > 0 && (market.getRedeemCount() >= market.getRedeemMostPerPerson())) {//Max Per Person
            if((market.getType().equals("8") && (market.getInterfaceDisplay().equals("survey") || market.getInterfaceDisplay().equals("surveyapprove")))){
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person_survey), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }
        } else if (market.getRedeemMostPerCard() > 0 && (market.getRedeemCount() >= market.getRedeemMostPerCard())) {//Max Per Card
            if((market.getType().equals("8") && (market.getInterfaceDisplay().equals("survey") || market.getInterfaceDisplay().equals("surveyapprove")))){
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person_survey), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ViewUiMarketDetailImp$ButtonType.MAX_PER_PERSON);
            }
        } else if (market.getRedeemMedia().equals("2")) {// NFC
            if (!NFCUtils.isNfcOnDevice(this.mContext)) {// Check Have NFC Tag
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_found), ViewUiMarketDetailImp$ButtonType.NFC);
            } else if (!NFCUtils.isNfcEnable(this.mContext)) {// Check NFC Turn On
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_open), ViewUiMarketDetailImp$ButtonType.NFC);
            } else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_already), ViewUiMarketDetailImp$ButtonType.NFC);
            }
        } else if (market.getRedeemMedia().equals("4")) {// Scan code
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_scan_code), ViewUiMarketDetailImp$ButtonType.SCAN_CODE);
        } else if (market.getRedeemMedia().equals("6")) {// Scan code/NFC
            if (!NFCUtils.isNfcOnDevice(this.mContext)) {// Check Have NFC Tag
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_found), ViewUiMarketDetailImp$ButtonType.NFC);
            } else if (!NFCUtils.isNfcEnable(this.mContext)) {// Check NFC Turn On
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_scan_code_not_open), ViewUiMarketDetailImp$ButtonType.NFC_SCAN_CODE);
            } else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_scan_code), ViewUiMarketDetailImp$ButtonType.NFC_SCAN_CODE);
            }
        } else if (market.getRedeemMedia().equals("128") && ValidateUtils.emptyOrNull(cardId)) {// MemberCard
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_member_card), ViewUiMarketDetailImp$ButtonType.MEMBER_CARD);
        } else if (market.getItemCountSold() != null
                && !market.getItemCountSold().equals("")
                && market.getQuantity() != null
                && !market.getQuantity().equals("")
                && Double.valueOf(market.getItemCountSold()) >= Double.valueOf(market.getQuantity())) {//Out Of Stock
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_error_soldout), ViewUiMarketDetailImp$ButtonType.SOLD_OUT);
        } else if (!market.isConditionPass()) {//No Condition Pass
            view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ViewUiMarketDetailImp$ButtonType.NoConditionPass);
        }

    }

    /**
     * Like and comment counts go to the view with null alert text and points, so no point popup
     * appears on first display.
     */
    private void initialLike() {
        view.setLike(ValidateUtils.value(market.getPeopleLike()), market.isLike(), null, null);
    }

    private void initialComment() {
        view.setComment(ValidateUtils.value(market.getBuzz()), null, null);
    }


    /**
     * Rebuilds the size spinner for the chosen color position; position 0 is the color placeholder
     * and leaves only the size placeholder.
     */
    @Override
    public void selectColor(int colorPos) {
        if (colorPos == 0) { //Color Empty
            sizeItems = new ArrayList<>();
            sizeItems.add(mContext.getString(R.string.market_place_detail_placeholder_spinner_size));
            view.setSpinnerSize(sizeItems);
        } else {
            ArrayList<Style> styleList = market.getSubCampaignStyle().getStyles();

            sizeItems = new ArrayList<>();
            sizeItems.add(mContext.getString(R.string.market_place_detail_placeholder_spinner_size));
            // `colorPos - 1` undoes the placeholder offset; for example spinner position 2 reads
            // style index 1, and its value filters the sizes shown.
            for (Subitem item : MarketStyleFilter.filterSizeByColor(styleList.get(colorPos - 1).getValue(), styleList)) {
                sizeItems.add(ValidateUtils.value(item.getName()));
            }
            view.setSpinnerSize(sizeItems);
        }
    }

    /**
     * Flips the like state and count locally before the service call, so the screen updates
     * without waiting. The service result comes back through `successLike` or the other action
     * callbacks.
     */
    @Override
    public void clickLike() {
        if (market.isLike()) {
            market.setIsLike(false);
            // The count is parsed with 0 as default. For example "5" becomes "4" on unlike and "6"
            // on like, and a missing count on unlike becomes "-1".
            market.setPeopleLike(String.valueOf(Integer.parseInt(ValidateUtils.value(market.getPeopleLike(), 0)) - 1));
        } else {
            market.setIsLike(true);
            market.setPeopleLike(String.valueOf(Integer.parseInt(ValidateUtils.value(market.getPeopleLike(), 0)) + 1));
        }
        view.setLike(ValidateUtils.value(market.getPeopleLike()), market.isLike(), null, null);
        // Sends the new state, not the old one, together with the stored session token and the
        // campaign id.
        actionPresenter.callServiceLike("https://api.shop.example/", UserPref.Get.tokenBuzz(), market.getID(), market.isLike());
    }


    /**
     * Redeem entry point. User, device, condition and point/expiry/stock guards run first, then
     * style selection, then the choice of delivery dialog, survey path or condition dialog. Each
     * guard returns early; some report through `view.redeemError`, while the null campaign, user,
     * device and condition guards return with no message.
     */
    @Override
    public void redeem(MarketPlaceDetailModel campaign, int colorPos, int sizePos, String qty) {
        //-----------------------------------------
        //Start Checking
        //-----------------------------------------
        if (campaign == null) {
            return;
        }
        // `UserPref.notUserFunction` decides on its own whether redeem is allowed for the current
        // user; when it returns true the method stops with no error shown here.
        if (UserPref.notUserFunction(mContext)) {
            return;
        }

        // When the version note asks for a real-device check, a device that fails
        // `DeviceUtils.isRealDevice` cannot redeem; the same check repeats in `showCondition` and
        // `checkRedeemError`.
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
            if (!DeviceUtils.isRealDevice()) {
                return;
            }
        }

        // Only campaigns that pass their condition continue; the empty branch is the pass case.
        if (campaign.isConditionPass()) {
        } else {
            return;
        }


        //*************** Check Point
        if (checkRedeemError(campaign) == null) {
            return;
        }


        //-----------------------------------------
        //After Checking
        //-----------------------------------------
        if ((campaign.getSubCampaignStyle() != null)
                && (campaign.getSubCampaignStyle().getStyles() != null)
        ) {
            // Validation order is color, then size, then quantity, and each failure reports its
            // own `RedeemType`. Quantity "0" and an empty string are rejected; any other non-empty
            // string passes this step.
            ArrayList<Style> styleList = campaign.getSubCampaignStyle().getStyles();

            if (colorPos == 0) {
                view.redeemError(null, ViewUiMarketDetailImp$RedeemType.SelectColor);
                return;
            } else {
                if (sizePos == 0) {
                    view.redeemError(null, ViewUiMarketDetailImp$RedeemType.SelectSize);
                    return;
                } else {
                    if (qty.equals("0")) {
                        view.redeemError(null, ViewUiMarketDetailImp$RedeemType.InvalidQty);
                        return;
                    } else if (qty.length() > 0) {
                        //*** Just Checking the Qty is Zero
                    } else {
                        view.redeemError(null, ViewUiMarketDetailImp$RedeemType.InvalidQty);
                        return;
                    }
                }
            }

            // Positions are shifted by one for the placeholders. For example color position 1 and
            // size position 2 read style 0 and the second size filtered for that color.
            color = styleList.get(colorPos - 1).getValue();
            List<Subitem> sizeList = MarketStyleFilter.filterSizeByColor(styleList.get(colorPos - 1).getValue(), styleList);
            size = sizeList.get(sizePos - 1).getValue();
            // The requested quantity is compared with the stock of the chosen size. For example
            // qty "3" against 2 in stock reports `QtyNotEnough`. `Integer.parseInt` throws on
            // non-numeric text.
            int finalQty = sizeList.get(sizePos - 1).getQuantity();
            // On success only `qty` is stored at the end; `color` and `size` are already assigned
            // above, even if this quantity check then fails.
            if (Integer.parseInt(qty) > finalQty) {
                view.redeemError(null, ViewUiMarketDetailImp$RedeemType.QtyNotEnough);
                return;
            } else {
                this.qty = qty;
            }
        }

        // Starts as an empty list, so a missing delivery JSON or a parse failure (logged only)
        // leaves the pickup flag at true.
        ArrayList<DeliveryJsonModel> list = new ArrayList<>();

        if(ValidateUtils.notEmptyOrNull(campaign.getDeliveryJson())){
            try{
                list = new Gson().fromJson(campaign.getDeliveryJson(), new TypeToken<ArrayList<DeliveryJsonModel>>(){}.getType());
            }catch(Exception e){
                Logg.e("DeliveryJsonModel Exception:= " + e);
            }
        }

        // Stays true unless every delivery option is pickup
        boolean Boolean4PickUp=true;

        // Loop trace: ids [4, 4] end false, [4, 1] ends true at the first non-4 id, and an empty
        // list never enters the loop and stays true.
        if(ValidateUtils.sizeOf(list) > 0){
            for (int i = 0; i < ValidateUtils.sizeOf(list); i++) {
                if(list.get(i).getId() == 4){//id 4 = pickup
                    Boolean4PickUp=false;
                }else{
                    Boolean4PickUp=true;
                    break;
                }
            }
        }

        // Delivered campaigns of type "0", "1", "2" or "8" that are not pickup-only go to the
        // address dialog; the view then continues the flow from there.
        if 	(campaign.isDelivered() &&
            Boolean4PickUp &&
            (
                (campaign.getType().equals("0")) ||
                (campaign.getType().equals("1")) ||
                (campaign.getType().equals("2")) ||
                (campaign.getType().equals("8"))
            )
        ) {
            view.redeemActionDelivery(ViewUiMarketDetailImp$RedeemDeliveryActionType.AddressDialog);
        } else {
            // Type "8" survey interfaces skip the condition dialog and go straight to the confirm
            // step; every other case shows the condition dialog first.
            if (campaign.getType().equals("8") && (campaign.getInterfaceDisplay().equals("survey") || campaign.getInterfaceDisplay().equals("surveyapprove"))) {
                redeemAfterConfirmDialogCondition(campaign);
            } else {
                showCondition(campaign);
            }
        }

    }

    /**
     * Repeats the real-device guard, because this method is also part of the presenter contract
     * and can be reached without going through `redeem`.
     */
    @Override
    public void showCondition(MarketPlaceDetailModel campaign) {
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
            if (!DeviceUtils.isRealDevice()) {
                return;
            }
        }

        // Picks the dialog variant from the type, with types "1" and "2" sharing `FREE`. Type "8"
        // is split by interface display ("survey"/"surveyapprove", "api", "web"). Any other type
        // or display value shows no dialog.
        if (campaign.getType().equals("0")) {
            //.DRAW
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.DRAW);
        } else if (campaign.getType().equals("1") || campaign.getType().equals("2")) {
            //.FREE และ DEAL
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.FREE);
        } else if (campaign.getType().equals("3")) {
            //.BUY
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.BUY);
        } else if (campaign.getType().equals("5") || campaign.getType().equals("6")) {
            //.NATIVE_SURVEY
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.NATIVE_SURVEY);
        } else if (campaign.getType().equals("7")) {
            //.BOOKING
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.BOOKING);
        } else if (campaign.getType().equals("8") && (campaign.getInterfaceDisplay().equals("survey") || campaign.getInterfaceDisplay().equals("surveyapprove"))) {
            //.INTERFACE
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.INTERFACE_8_SURVEY);
        } else if (campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("api")) {
            //.INTERFACE
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.INTERFACE_8_API);
        } else if (campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("web")) {
            //.INTERFACE
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.INTERFACE_8_WEB);
        } else if (campaign.getType().equals("9")) {
            //.EVENT
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.EVENT);
        } else if (campaign.getType().equals("10")) {
            //.MEDIA
            view.showDialogCondition(campaign, ViewUiMarketDetailImp$CampaignType.MEDIA);
        }
    }

    /**
     * Runs after the user confirms the condition dialog; it needs a session token and opens a page
     * or asks the view to call the redeem service.
     */
    @Override
    public void redeemAfterConfirmDialogCondition(@NotNull MarketPlaceDetailModel campaign) {
        // An empty or null session token means not logged in; no page or service call follows.
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            view.redeemError(null, ViewUiMarketDetailImp$RedeemType.NonLogin);
            return;
        }

        // Booking links fill in the campaign id, token, return/cancel paths, the fixed locale
        // value and the user id; a placeholder missing from the link is simply left out.
        if (campaign.getType().equals("7")) {//.TYPE_BOOKING ต้อง Redirect ไปหน้าอื่น
            String url = ValidateUtils.value(campaign.getWebsite())
                    .replace("{campaign_id}", ValidateUtils.value(campaign.getID()))
                    .replace("{token}", UserPref.Get.tokenBuzz())
                    .replace("{return_url}", "payment/bzbs_buy_return_url")
                    .replace("{cancel_url}", "bzbs_cancel_url")
                    .replace("{locale}","1054")
                    .replace("{user_id}",UserPref.Get.login().getUserId());
            try {
                // The session token goes into this link, so it is sent over https only.
                if (!url.startsWith("https://")) {
                    url = "https://" + url.replaceFirst("^http://", "");
                }
                if (url.contains("?")) {
                    url = url + "&token=" + UserPref.Get.tokenBuzz();
                } else {
                    url = url + "?token=" + UserPref.Get.tokenBuzz();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            view.openWebsiteType7(url,campaign);
        } else if (campaign.getType().equals("3")) {//.TYPE_BUY ต้อง Redirect ไปหน้าอื่น
            // Only type "3" passes the color, size and quantity stored by `redeem`; the interface
            // web and survey paths pass empty strings, so `openWebsite` adds no style parameters
            // for them.
            openWebsite(campaign, color, size, qty, WebType.Type3Buy);
        }else if(campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("web")) {//New Interface Web
            openWebsite(campaign, "", "", "", WebType.Type8Web);
        }else if(campaign.getType().equals("8") && (campaign.getInterfaceDisplay().equals("survey") || campaign.getInterfaceDisplay().equals("surveyapprove"))){//New Interface Survey
            openWebsite(campaign, "", "", "", WebType.Type8Survey);
        }else {
            // Every type not handled above, including "0", "1", "2", "5", "6" and "9", redeems
            // through the view's service call.
            view.callServiceRedeem();
        }

    }

    /*
    * Check Point
    * */
    private String checkRedeemError(MarketPlaceDetailModel paramCampaign) {
        // Returns "success" when redeem may proceed, or null after reporting why not. The result
        // is used only as a null check.
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
            if (!DeviceUtils.isRealDevice()) {
                return null;
            }
        }

        //*** Check Redeem CurrentDate > ExpireDate
        long expiredDate = Long.parseLong(ValidateUtils.value(paramCampaign.getExpireDate(), 0)) - Long.parseLong(ValidateUtils.value(paramCampaign.getCurrentDate()));
        // Expired when expire minus current is below 1, with a missing expire date read as 0.
        // Unlike `initButton`, the current date here has no default.
        if (expiredDate < 1) {
            view.redeemError(null, ViewUiMarketDetailImp$RedeemType.RemainingDate);
            return null;
        }

        //*** Check Point is Enough with condition {.NATIVE_SURVEY,8} is No Need To Count the point.
        if (!((paramCampaign.getType().equals("5") || paramCampaign.getType().equals("6")) || paramCampaign.getType().equals("8"))) {//.NATIVE_SURVEY,INTERFACE
            if (paramCampaign.getPointType() != null) {
                if (!paramCampaign.getPointType().equals("get")) {
                    long storedPoints = UserPref.Get.point().getPoints();
                    // For example stored points 50 with 100 per unit fails. A cost of 0 never
                    // fails, whatever the stored points.
                    if (paramCampaign.getPointPerUnit() > 0 && storedPoints < paramCampaign.getPointPerUnit()) {


                        // A deal without enough points shows the `DRAW` condition dialog instead
                        // of the point error, and redeem stops there.
                        if (paramCampaign.getType().equals("2")) { //.DEAL
                            view.showDialogCondition(paramCampaign, ViewUiMarketDetailImp$CampaignType.DRAW);
                            return null;//After show dialog,must return null not continue to check.
                        }

                        view.redeemError(null, ViewUiMarketDetailImp$RedeemType.PointNotEnough);
                        return null;//After show error,must return null not continue to check.
                    }
                }
            }
        }

        //*** Check Qty หมด
        try {
            // A parse failure in the stock comparison is caught and logged, and the method then
            // reports success.
            if (paramCampaign.getItemCountSold() != null
                    && !paramCampaign.getItemCountSold().equals("")
                    && paramCampaign.getQuantity() != null
                    && !paramCampaign.getQuantity().equals("")
                    && Double.valueOf(paramCampaign.getItemCountSold()) >= Double.valueOf(paramCampaign.getQuantity())) {
                view.redeemError(null, ViewUiMarketDetailImp$RedeemType.SoldOut);
                return null;
            }
        } catch (Exception e) {
            Logg.e("onRedeem= (Exception|checkRedeemError|paramCampaign.ItemCountSold >= paramCampaign.Quantity):= " + e);
        }

        return "success";
    }

    /**
     * Uses the campaign's updated point string, not the stored user points. A missing value counts
     * as enough; otherwise for example "120" against 100 per unit is enough. `Integer.parseInt`
     * throws on non-numeric text.
     */
    private boolean isEnoughPoint(MarketPlaceDetailModel paramCampaign) {
        //Check Point is Enough.
        return paramCampaign.getUpdatedPoint() == null || Integer.parseInt(paramCampaign.getUpdatedPoint().getPoString()) >= paramCampaign.getPointPerUnit();
    }

    /*
     * Builds the campaign web URL with placeholders filled in and query parameters appended, then opens it.
     * */
    private void openWebsite(MarketPlaceDetailModel campaign, String paramColor, String paramSize, String paramQty, @NotNull WebType webType) {
        // Does nothing for a null campaign or an empty website. Every exception from here on is
        // swallowed, so a failure just opens no page.
        if (campaign != null && !ValidateUtils.value(campaign.getWebsite()).equals("")) {
            try {
                // Rewrites one fixed payment host prefix to another before filling placeholders;
                // links without that prefix pass through unchanged.
                String tempUrl = replaceIgnoreCase(campaign.getWebsite(), "https://cart.shop.example/payment/", "https://cart2.shop.example/payment/");
                String color = "";
                String size = "";
                String qty = "";
                // Each value is filled in both the angle-bracket and the curly-brace form; any
                // exception, for example a null replacement value, abandons the remaining
                // replacements but keeps those already made.
                try {
                    // Placeholders are matched regardless of case
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<uid>", mContext.getString(R.string.facebook_app_id)), "{uid}", mContext.getString(R.string.facebook_app_id));
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<imei>", Pref.get.imei()), "{imei}", Pref.get.imei());
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<model>", DeviceUtils.getModel()), "{model}", DeviceUtils.getModel());
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<device_locale>", "1054"), "{device_locale}", "1054");
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<deviceid>", Pref.get.imei()), "{deviceid}", Pref.get.imei());
                    tempUrl = replaceIgnoreCase(replaceIgnoreCase(tempUrl, "<userid>", UserPref.Get.login().getUserId()), "{userid}", UserPref.Get.login().getUserId());
                    tempUrl = replaceIgnoreCase(tempUrl, "{campaignid}", campaign.getID());

                } catch (Exception e) {
                }

                // Each style parameter is added only when non-null and non-empty, and each carries
                // its own leading "&" so it can follow the token.
                if (paramColor != null) {
                    if (!paramColor.equals("")) {
                        color = "&type=" + paramColor;
                    }
                }
                if (paramSize != null) {
                    if (!paramSize.equals("")) {
                        size = "&size=" + paramSize;
                    }
                }
                if (paramQty != null) {
                    if (!paramQty.equals("")) {
                        qty = "&qty=" + paramQty;
                    }
                }

                // The session token goes into this link, so it is sent over https only.
                if (!tempUrl.startsWith("https://")) {
                    tempUrl = "https://" + tempUrl.replaceFirst("^http://", "");
                }
                if (tempUrl.contains("?")) {
                    tempUrl = tempUrl + "&token=" + UserPref.Get.tokenBuzzBuyPoint() + color + size + qty + "&return_url=splus-app://views/index?id=" + campaign.getID()+"&header=false";
                } else {
                    tempUrl = tempUrl + "?token=" + UserPref.Get.tokenBuzzBuyPoint() + color + size + qty + "&return_url=splus-app://views/index?id=" + campaign.getID()+"&header=false";
                }

                // Theme and the fixed locale value are always appended last, after the return URL.
                tempUrl = tempUrl + "&theme=splus";
                tempUrl = tempUrl + "&locale=1054";

                // An extra account id parameter is added only when one is stored in `Pref`.
                if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
                    tempUrl = tempUrl + "&info5=" + Pref.get.userSamsungAccountId();
                }

                view.openWebsite(tempUrl, webType);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Literal, case-insensitive replace-all. `Pattern.quote` keeps braces and brackets in the
     * target literal, and `quoteReplacement` keeps any "$" or "\" in the replacement literal, so
     * "{UID}" and "{uid}" are both replaced.
     */
    private static String replaceIgnoreCase(String text, String target, String replacement) {
        return Pattern.compile(Pattern.quote(target), Pattern.CASE_INSENSITIVE).matcher(text).replaceAll(Matcher.quoteReplacement(replacement));
    }

    //------------------------------------------------------------------//
    //----------------------- MVP For Action ---------------------------//
    @Override
    public void successShared(ResponseModel responseModel, SharePointMarketModel objShare) {
        // Only when the response carries updated points is the profile's point total overwritten
        // and the earned amount shown.
        if (objShare.getBuzzebees() != null) {
            if (objShare.getBuzzebees().getUpdated_points() != null) {
                UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(objShare.getBuzzebees().getUpdated_points().getPoints()));
                // The plural form and the displayed number both come from the points earned by
                // this share.
                view.shareSuccess(mContext.getResources().getQuantityString(R.plurals.alert_point, objShare.getBuzzebees().getPoints(), String.valueOf(objShare.getBuzzebees().getPoints())), objShare.getBuzzebees().getPoints());
            }
        }
    }

    @Override
    public void failureShared(ResponseModel responseModel) {

    }

    @Override
    public void successLike(ResponseModel responseModel, LikePointMarketModel objLike) {
        if (objLike.getBuzzebees() != null) {
            if (objLike.getBuzzebees().getUpdated_points() != null) {
                UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(objLike.getBuzzebees().getUpdated_points().getPoints()));
                // The like flag is set true again from the service result, and the earned points
                // message is passed with the refreshed count built by `clickLike`.
                market.setIsLike(true);
                view.setLike(
                        ValidateUtils.value(market.getPeopleLike()),
                        market.isLike(),
                        mContext.getResources().getQuantityString(R.plurals.alert_point, objLike.getBuzzebees().getPoints(), String.valueOf(objLike.getBuzzebees().getPoints())),
                        objLike.getBuzzebees().getPoints());
            }
        }
    }

    @Override
    public void successUnLike(ResponseModel responseModel, LikePointMarketModel objUnlike) {

    }

    @Override
    public void failureLike(ResponseModel responseModel) {

    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
