/*
 * Presenter for a request-help or review chat screen. init stores the view and page type that
 * every later call uses, so it must run before hidePicker, clickPost or clickLike, or view is
 * still null. clickPost builds a local ReviewModel for the new post and hands it, with the raw
 * inputs, to the view's callServiceComment. clickLike passes straight through to callServiceLike.
 */
package com.pelleren.seg.ui.requesthelp_review_list.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.view.ViewUiChatImp$ViewUiChat;
import com.pelleren.seg.utils.Pref;

import java.io.File;

public class PresenterUiChatImp {

    public enum ChatPickerType {ShowPicker, HidePicker}

    public enum PageType {RequestHelp, Review}

    public ViewUiChatImp$ViewUiChat view;
    /**
     * Starts hidden, and hidePicker resets it after hiding the view's picker, so isHidePicker can
     * answer without asking the view.
     */
    private ChatPickerType pickerType = ChatPickerType.HidePicker;
    private PageType pageType;

    public PresenterUiChatImp(Context context) {
    }

    public void init(ViewUiChatImp$ViewUiChat view, PageType pageType) {
        this.view = view;
        this.pageType = pageType;
    }

    public void hidePicker() {
        view.hidePicker();
        pickerType = ChatPickerType.HidePicker;
    }

    public boolean isHidePicker() {
        return pickerType == ChatPickerType.HidePicker;
    }

    public void clickPost(String text, String path, String sticker) {
        if (pageType == PageType.RequestHelp) {
            String message = text;
            {
                // Stays "Device" for any login type other than Facebook or SamsungAccount, since
                // the switch has no default branch.
                String loginwith = "Device";
                switch (UserPref.Get.loginType()) {
                    case Facebook:
                        loginwith = "Facebook";
                        break;
                    case SamsungAccount:
                        loginwith = "Samsung account";
                        break;
                }
                // The "Account SS" line appears only when loginwith is "Samsung account". Any
                // other login adds nothing instead.
                message = text + "\n------------------------\n"
                        + "UserId= " + UserPref.Get.login().getUserId() + "\n"
                        + "Name= " + UserPref.Get.profile().getFirstName() + "\n"
                        + "Surname= " + UserPref.Get.profile().getLastName() + "\n"
                        + (loginwith.equals("Samsung account") ? "Account SS= " + Pref.get.userSamsungAccountId() + "\n" : "")
                        + "IMEI= " + Pref.get.imei() + "\n"
                        + "Login with= " + loginwith + "\n"
                        + "osVersion= " + UserPref.Get.os() + "\n"
                        + "Platform= " + UserPref.Get.platform();
            }
            // Both the model and the service get the message with the account details appended.
            // ViewHolderRequestHelp shows only the text before the dash run, so text "Hi" is sent
            // as "Hi\n------------------------\nUserId= ..." but displayed as "Hi".
            ReviewModel reviewModel = addHolderItemHeader(true, message, path, sticker);
            view.callServiceComment(message, path, sticker, reviewModel, pageType);
        } else {
            // Review posts are sent and shown exactly as typed.
            ReviewModel reviewModel = addHolderItemHeader(true, text, path, sticker);
            view.callServiceComment(text, path, sticker, reviewModel, pageType);
        }
    }

    public void clickLike(int position, boolean like) {
        view.callServiceLike(position, like);
    }

    //region new private method

    private ReviewModel addHolderItemHeader(boolean first, String message, String path, String sticker) {
        // Builds the row for a post the service has not yet confirmed: isNew is true, realData is
        // false and both counts start at zero. Time is in seconds, and the view holders multiply
        // it by 1000 before formatting.
        Long tsLong = System.currentTimeMillis() / 1000;
        ReviewModel model = new ReviewModel();
        model.setUserId(UserPref.Get.login().getUserId());
        model.setName(UserPref.Get.profile().getDisplayName());
        model.setMessage(message);
        model.setCommentCount(0);
        model.setLikes(0);
        model.setCreatedTime(tsLong);
        model.setSticker(sticker);
        // An empty imageUrl makes the view holders skip the remote-image branch and try the local
        // file instead.
        model.setImageUrl("");
        model.setHeader(first);
        // path must not be null, since new File(null) throws NullPointerException. An empty path
        // gives a File whose toString is "", which the view holders treat as no image.
        model.setFile(new File(path));
        model.setIsNew(true);
        model.setRealData(false);
        return model;
    }

//endregion
}
