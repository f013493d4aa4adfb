/*
 * Callbacks the presenter makes into its screen: hiding the picker, and handing a new post or a
 * like tap on to the service.
 */
package com.pelleren.seg.ui.requesthelp_review_list.mvp.view;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;

public interface ViewUiChatImp$ViewUiChat {
    //region picker 2 type
    void hidePicker();
    //endregion

    //region for service
    void callServiceComment(String message, String path, String stickerUrl, ReviewModel reviewModel, PresenterUiChatImp.PageType pageType);
    void callServiceLike(int position, boolean like);
    //endregion
}
