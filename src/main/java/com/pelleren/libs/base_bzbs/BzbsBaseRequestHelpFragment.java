/*
 * Drives the review, reply and request-help lists of a screen and the image picking for a new
 * message. Every request gets a fresh ChatPresenter from presenter(), whose view is a
 * ChatViewAdapter overriding only the events that request needs. List results go to an
 * OnLoadReviewCallback and post results to an OnPostCallback. The reviews field is the one shared
 * state: each change builds a new list from shown(), dropping footer nulls, and assigns it.
 * lastList lets loadMore repeat the last list request from the last row. Image actions run from
 * actionPresenter through CropDialog and save before the action listener gets a path.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.CropImageView;
import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.card.create_card.ChatPresenter;
import com.pelleren.libs.kt_lang.utils.FilterReviewUtils;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPointCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Base fragment of the review, request-help and reply lists. It keeps the shown list: loads replace
 * it, loadMore appends the next page, and a post first shows its pending row (dataHolder) and then
 * the list with the server's row in its place. Picked or captured images go through the crop dialog
 * before the action callback gets the cropped file's path. Call initialBase, setupAppId, setupBase.
 */
public class BzbsBaseRequestHelpFragment extends BzbsBaseFragment {
    private Activity activity;
    private String deviceAppId;
    private ChatMVP.ActionPresenter actionPresenter;
    private OnActionCallbackListener onActionCallbackListener;
    private CropImageView.CropMode cropMode;
    private Dialog progress;
    /**
     * Each update assigns a new list here, so a list already handed to a callback is not changed
     * afterwards by this class.
     */
    private ArrayList<ReviewModel> reviews = new ArrayList<>();
    /**
     * Null until the first load, so loadMore before any load reports a failure without sending
     * anything.
     */
    private ListRequest lastList;

    private interface ListRequest {
        /**
         * rowKey null asks for the first page, otherwise the page after that row; load picks
         * Refresh or LoadMore from the same test.
         */
        void send(ChatMVP.Presenter presenter, String rowKey);
    }

    private interface PostRequest {
        void send(ChatMVP.Presenter presenter);
    }

    /**
     * Must run before setupBase and before any post, which shows and dismisses the progress dialog
     * made here.
     */
    protected void initialBase(Application app, Activity activity) {
        this.activity = activity;
        actionPresenter = new ChatActionPresenter(app);
        actionPresenter.init(activity);
        progress = DialogUtils.getDialogProgress(activity);
    }

    protected void setupAppId(String appId) {
        this.deviceAppId = appId;
    }

    protected void setupBase() {
        actionPresenter.initView((type, success, result) -> {
            // A cancelled pick or a result without a path ends here, and no callback is made.
            if (!success || result == null || result.getSource() == null) return;
            // cropMode is the one set by the most recent actionPickImageWithCrop or
            // actionCaptureImageWithCrop call.
            new CropDialog(activity, cropMode).showAlertFullDialog(new File(result.getSource()), crop -> {
                if (crop.isComplete() && crop.getBitmap() != null && onActionCallbackListener != null) {
                    // save returns null when writing fails, and then the listener is not called.
                    String path = save(crop.getBitmap());
                    if (path != null) onActionCallbackListener.result(type, path);
                }
            });
        });
    }

    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    public void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }

    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        // Stored before the picker opens because it is read only when the result comes back in
        // setupBase's handler.
        this.cropMode = cropMode;
        actionPresenter.pickImage(this, activity);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        actionPresenter.openCamera(this, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The action presenter sees each result before the generic listener does.
        actionPresenter.onActivityResult(activity, requestCode, resultCode, data);
        if (onResultCallbackListener != null) {
            onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }

    public void loadReply(String url, String token, String buzzKey, OnLoadReviewCallback callback) {
        // A null row key makes this a Refresh that replaces the shown rows, with the progress
        // shown.
        load((presenter, rowKey) -> presenter.callServiceReply(url, token, buzzKey, rowKey, null), null, true, callback);
    }

    public void loadReview(String url, String token, String campaignId, OnLoadReviewCallback callback) {
        load((presenter, rowKey) -> presenter.callServiceReview(url, token, campaignId, rowKey), null, true, callback);
    }

    public void loadRequestHelp(String url, String token, String userId, OnLoadReviewCallback callback) {
        load((presenter, rowKey) -> presenter.callServiceRequestHelp(url, token, userId, rowKey, null), null, true, callback);
    }

    /**
     * Next page of the last loaded list, after the last row's key. showProgress false leaves the
     * progress to the list's own footer row.
     */
    public void loadMore(boolean showProgress, OnLoadReviewCallback callback) {
        // Copy without the footer null, so emptiness and the last row are judged on real rows
        // only.
        ArrayList<ReviewModel> shown = shown();
        if (lastList == null || shown.isEmpty()) {
            // Nothing to page from: the footer row is dropped and a failed LoadMore is reported
            // without a request.
            reviews = shown;
            callback.result(LoadingType.enumLoading.LoadMore, false, reviews);
            return;
        }
        // The chosen row's buzz key becomes rowKey, which makes load treat the answer as a
        // LoadMore appended after the rows shown when it arrives.
        load(lastList, FilterReviewUtils.filterNonNullLastIndex(shown).getBuzzKey(), showProgress, callback);
    }

    public void likeComment(String url, String token, String buzzKey, boolean isLike, OnPointCallback callback) {
        // Like and unlike successes both report true; being offline reports false with a null
        // response.
        presenter(new ChatViewAdapter() {
            @Override
            public void successLike(ResponseModel response, BuzzeBeesPointModel result) {
                callback.result(true, response, result);
            }

            @Override
            public void successUnLike(ResponseModel response, BuzzeBeesPointModel result) {
                callback.result(true, response, result);
            }

            @Override
            public void failureLike(ResponseModel response) {
                callback.result(false, response, null);
            }

            @Override
            public void alertInternet() {
                failureLike(null);
            }
        }, true).callServiceLike(url, token, buzzKey, isLike);
    }

    /** Reply rows follow the thread's first row, so a reply is added at the end of the list. */
    public void postMessageReplyWithImage(String url, String token, String buzzKey, String message, File image,
                                          ReviewModel holderItem, boolean showProgress, OnPostCallback callback) {
        // first is false, so the pending row goes to the end; attachment turns a missing image
        // into null.
        post(holderItem, false, showProgress, callback, null,
                presenter -> presenter.callServicePostReplyWithImage(url, token, buzzKey, message, attachment(image), null, null));
    }

    public void postMessageRequestHelp(String url, String token, String userId, String message, File image,
                                       ReviewModel holderItem, boolean showProgress, OnPostCallback callback) {
        // first is true, so the pending row is inserted at index 0, above the existing rows.
        post(holderItem, true, showProgress, callback, null,
                presenter -> presenter.callServicePostRequestHelp(url, token, userId, message, attachment(image), null));
    }

    /** As postMessageRequestHelp; pointCallback gets the points the review earned. */
    public void postMessageCampaign(String url, String token, String campaignId, String message, File image, String sticker,
                                    ReviewModel holderItem, boolean showProgress, OnPostCallback postCallback, OnPointCallback pointCallback) {
        post(holderItem, true, showProgress, postCallback, pointCallback,
                presenter -> presenter.callServicePost(url, token, campaignId, message, attachment(image), sticker));
    }

    /**
     * The pending row shown until the server answers a post: the signed-in user's message, not yet
     * real data (isNew, realData false), with the local image file or sticker.
     */
    public ReviewModel getHolderItem(boolean header, String message, String imagePath, String sticker) {
        ReviewModel model = new ReviewModel();
        model.setUserId(UserPref.Get.login().getUserId());
        model.setName(UserPref.Get.profile().getDisplayName());
        model.setMessage(message);
        model.setCommentCount(0);
        model.setLikes(0);
        // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
        model.setCreatedTime(System.currentTimeMillis() / 1000);
        model.setSticker(sticker);
        model.setImageUrl("");
        model.setHeader(header);
        // A null path is turned into new File("") rather than passed on as null.
        model.setFile(new File(imagePath == null ? "" : imagePath));
        model.setIsNew(true);
        model.setRealData(false);
        return model;
    }

    private void load(ListRequest request, String rowKey, boolean showProgress, OnLoadReviewCallback callback) {
        // Remembered before sending, so loadMore repeats this request even if it fails.
        lastList = request;
        // Example: loadReview passes null and gets Refresh; loadMore passes the last row's key and
        // gets LoadMore.
        LoadingType.enumLoading loading = rowKey == null ? LoadingType.enumLoading.Refresh : LoadingType.enumLoading.LoadMore;
        request.send(presenter(new ChatViewAdapter() {
            @Override
            public void successChatReviewList(ResponseModel response, ArrayList<ReviewModel> result) {
                // LoadMore starts from the rows shown when the answer arrives, so a post made
                // while the page loaded is kept; Refresh starts empty. A null result still counts
                // as success.
                ArrayList<ReviewModel> list = rowKey == null ? new ArrayList<>() : shown();
                if (result != null) list.addAll(result);
                reviews = list;
                callback.result(loading, true, reviews);
            }

            @Override
            public void failureChatReviewList(ResponseModel response) {
                // Failure keeps the rows already shown but drops the footer null.
                reviews = shown();
                callback.result(loading, false, reviews);
            }

            @Override
            public void alertInternet() {
                failureChatReviewList(null);
                // After the failure result the callback also gets hideProgress.
                callback.hideProgress();
            }

            @Override
            public void showProgress() {
                callback.showProgress();
            }

            @Override
            public void hideProgress() {
                callback.hideProgress();
            }
        }, showProgress), rowKey);
    }

    /**
     * first picks the holder's position: 0 or the end of the list.
     */
    private void post(ReviewModel holder, boolean first, boolean showProgress, OnPostCallback callback,
                      OnPointCallback pointCallback, PostRequest request) {
        ArrayList<ReviewModel> list = shown();
        list.add(first ? 0 : list.size(), holder);
        reviews = list;
        // The holder appears at once, before the request is sent.
        callback.dataHolder(reviews);
        request.send(presenter(new ChatViewAdapter() {
            @Override
            public void successPost(ResponseModel response, ReviewModel result) {
                ArrayList<ReviewModel> list = shown();
                // Found by equals wherever it now sits; if a refresh replaced the list meanwhile
                // the index is -1 and the server row is not added, though success is still
                // reported. A null result leaves the holder in place.
                int index = list.indexOf(holder);
                if (index >= 0 && result != null) list.set(index, result);
                reviews = list;
                callback.result(true, response, reviews);
                if (pointCallback != null) {
                    // The earned points are parsed from the same response's result body.
                    pointCallback.result(true, response, BuzzeBeesPointModel.parseItem(response.getResult()));
                }
            }

            @Override
            public void failurePost(ResponseModel response) {
                ArrayList<ReviewModel> list = shown();
                // The pending row is removed again; the rest of the list stays.
                list.remove(holder);
                reviews = list;
                callback.result(false, response, reviews);
            }

            @Override
            public void alertInternet() {
                failurePost(null);
            }

            @Override
            public void showProgress() {
                // Posts use the fragment's own progress dialog, whereas loads forward progress to
                // their callback.
                progress.show();
            }

            @Override
            public void hideProgress() {
                progress.dismiss();
            }
        }, showProgress));
    }

    private ChatMVP.Presenter presenter(ChatMVP.View view, boolean showProgress) {
        // A new presenter per request lets each one carry its own view adapter, so answers to
        // overlapping loads and posts reach their own handlers.
        ChatPresenter presenter = new ChatPresenter(activity);
        presenter.deviceAppId(deviceAppId);
        presenter.initView(view);
        if (!showProgress) presenter.disableProgress();
        return presenter;
    }

    /** The shown rows without the null footer row a list adapter may have appended. */
    private ArrayList<ReviewModel> shown() {
        ArrayList<ReviewModel> list = new ArrayList<>();
        // Example: [A, null, B, null] gives [A, B].
        for (ReviewModel model : reviews) if (model != null) list.add(model);
        return list;
    }

    /** Callers pass new File("") when no image is attached. */
    private static File attachment(File image) {
        // new File(""), a directory or a missing path all fail isFile and give null.
        return image != null && image.isFile() ? image : null;
    }

    private String save(Bitmap bitmap) {
        // Named by the current millisecond in the app's cache directory.
        File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90, out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            // An IOException while opening or writing is logged and null returned, which setupBase
            // treats as no result.
            Logg.e("Exception:= " + e);
            return null;
        }
    }
}
