/*
 * Shows one post with its replies and a form to post a new reply, optionally with a picked image.
 * The arguments carry either a review as JSON or a buzz key alone. arg reads them, createLayout
 * builds the presenter, adapter and listeners, and restoreInstanceState either starts the first
 * load or rebuilds the list and loading indicators from saved JSON. Refreshes, extra pages and new
 * posts all land in the shared reviews field, which is pushed whole into the adapter. The chosen
 * image path lives in imagePath until it is posted or cancelled.
 */
package com.pelleren.seg.ui.reply.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.beltaief.flowlayout.FlowLayout;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPointCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragmentRequestHelp;
import com.pelleren.seg.databinding.FragmentReplyBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.reply.adapter.ReplyAdapter;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.view.ViewUiChatImp$ViewUiChat;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.KeyboardStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class ReplyFragment extends BaseFragmentRequestHelp implements ViewUiChatImp$ViewUiChat {

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private PresenterUiChatImp presenterUiChatImp;

    private FragmentReplyBinding binding;

    private ReviewModel review;
    private ReplyAdapter replyAdapter;
    private ArrayList<ReviewModel> reviews;

    private String keyBuzz;
    private boolean isNotification, isRequest;


    /**
     * The review is stored as JSON and no buzz key is set, so loadRefresh falls back to the
     * review's own buzz key.
     */
    public static ReplyFragment newInstance(ReviewModel review, boolean isRequestHelp) {
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putString("Reply@Data", new Gson().toJson(review));
        args.putBoolean("ReplyIsRequestHelp", isRequestHelp);
        replyFragment.setArguments(args);
        return replyFragment;
    }

    /**
     * Only the key is passed and the notification flag is set, so createLayout skips the initial
     * addListAll and the list waits for the first load.
     */
    public static ReplyFragment newInstance(String buzzKey, boolean isRequestHelp) {
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putString("Reply@BuzzKey", buzzKey);
        args.putBoolean("Reply@Notification", true);
        args.putBoolean("ReplyIsRequestHelp", isRequestHelp);
        replyFragment.setArguments(args);
        return replyFragment;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        // Keys the chosen factory did not set come back as null or false, so each instance fills
        // only one of keyBuzz and review.
        keyBuzz = getArguments().getString("Reply@BuzzKey");
        isRequest = getArguments().getBoolean("ReplyIsRequestHelp");
        isNotification = getArguments().getBoolean("Reply@Notification");

        // For the buzz-key path the JSON string is null and Gson returns null, leaving review
        // null. Malformed JSON is only logged.
        try {
            review = new Gson().fromJson(getArguments().getString("Reply@Data"), ReviewModel.class);
        } catch (Exception e) {
            Logg.e("ReviewModel Exception:= " + e);
        }
    }

    @Override
    public int getLayoutResource() {
        return super.useBinding;
    }


    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later view access in this class goes through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reply, container, false);
        return binding.getRoot();
    }

    /**
     * Both lists are stored as JSON, so ReviewModel must round-trip through Gson. The two loading
     * flags later decide whether restoreInstanceState starts a new request.
     */
    @Override
    public void savedInstanceState(Bundle outState) {
        // review
        outState.putString("review", new Gson().toJson(review));
        // review list
        outState.putString("reviews", new Gson().toJson(reviews));

        // set flow progress layout
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        // set isloading refresh
        outState.putBoolean("isLoadingRefresh", binding.mSwipeRefreshLayout.isRefreshing());

        // save instance for layoutManager
        outState.putParcelable("KeyForLayoutManagerState", manager.onSaveInstanceState());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means a first start, which shows progress and calls the API. Otherwise
        // state is rebuilt from the saved JSON, with a new request only if a load was in progress.
        if (savedInstanceState != null) {
            try {
                // review
                review = new Gson().fromJson(savedInstanceState.getString("review"), ReviewModel.class);
                // The TypeToken keeps the element type, so Gson builds ReviewModel objects rather
                // than generic maps.
                reviews = new Gson().fromJson(savedInstanceState.getString("reviews"), new TypeToken<ArrayList<ReviewModel>>() {
                }.getType());

            } catch (Exception e) {
                Logg.e("ReviewModel Exception:= " + e);
            }

            // restore binding swiperefresh
            if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                binding.mSwipeRefreshLayout.setRefreshing(true);
            }
            // restore binding flowlayout
            if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
            } else {
                if (ValidateUtils.sizeOf(reviews) > 0) {
                    binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
                    replyAdapter.addListAll(reviews);
                    replyAdapter.setLoaded();
                } else {
                    binding.flowLayout.setMode(FlowLayout.MODE.EMPTY);
                }
            }
            // hide swipe refresh indicator
            hideSwipeRefresh();
            // reload if a request was still in progress when the state was saved
            if (savedInstanceState.getBoolean("isLoadingRefresh", false)
                    || savedInstanceState.getBoolean("isLoadingFlow", false)) {
                loadRefresh();
            }

            // restore for layoutManager
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            // Puts the list back at the scroll position captured from manager when the state was
            // saved.
            manager.onRestoreInstanceState(savedRecyclerLayoutState);

        } else {
            // flow layout progress
            flowLayoutUtils.progress();
            // load api
            loadRefresh();
        }
    }


    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        // Keeps this fragment object across configuration changes, so fields such as reviews and
        // the adapter survive alongside the bundle.
        setRetainInstance(true);

        // init prepares flowLayoutUtils and the presenter before setup wires the adapter, refresh
        // and retry callbacks to them.
        init();
        setup();
        if (!isNotification) {
            // On the review path reviews may still be null here. The adapter then reports zero
            // items until a load arrives.
            replyAdapter.addListAll(reviews);
        }

        setOnResultCallbackListener((requestCode, resultCode, data) -> {

        });

        // The action callback delivers a picked image path, which is shown as a preview and kept
        // for the next post.
        setActionCallbackListener((type, data) -> {
            setImageResource(PostType.Image, data);
        });
    }

    ///////////////////// Method ///////////////////////////

    public void init() {
        flowLayoutUtils.init(binding.flowLayout, true);
        presenterUiChatImp = new PresenterUiChatImp(mActivity);
        presenterUiChatImp.init(this, PresenterUiChatImp.PageType.RequestHelp);

        binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
    }

    public void setup() {
        replyAdapter = new ReplyAdapter(mActivity, isRequest);
        manager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(replyAdapter);
        // The adapter calls loadMore near the end of the list, then waits for setLoaded, which the
        // shared loadReviewCallback calls after each page.
        replyAdapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);

        binding.mSwipeRefreshLayout.setOnRefreshListener(this::loadRefresh);
        flowLayoutUtils.retryCallback(this::loadRefresh);
        replyAdapter.setOnTabLikeItemListener((view, position, status) -> presenterUiChatImp.clickLike(position, status));
    }

    /**
     * Created in setup. The save and restore methods use it to keep the scroll position.
     */
    private LinearLayoutManager manager;

    //////////////////// load api ///////////////////////////
    private void loadRefresh() {
        // A notification's key takes priority over the review's key. If neither is present, no
        // request is made and the callback never runs.
        if (ValidateUtils.notNullOrEmpty(keyBuzz)) {
            loadReply("https://api.example/", UserPref.Get.tokenBuzz(), keyBuzz, loadReviewCallback);
        } else if (review != null && ValidateUtils.notNullOrEmpty(review.getBuzzKey())) {
            loadReply("https://api.example/", UserPref.Get.tokenBuzz(), review.getBuzzKey(), loadReviewCallback);
        }
    }

    private void loadMore() {
        // Pages go through the same callback as a refresh, so each result replaces reviews whole
        // rather than appending to it.
        loadMore(true, loadReviewCallback);
    }

    /**
     * Shared by refresh and load-more: result updates the data and hideProgress picks what the
     * screen shows.
     */
    private OnLoadReviewCallback loadReviewCallback = new OnLoadReviewCallback() {
        @Override
        public void showProgress() {

        }

        @Override
        public void result(LoadingType.enumLoading enumLoading, boolean isSuccess, ArrayList<ReviewModel> reviews) {
            // On failure the previous list is kept and bound again. Either way the adapter may
            // ask for the next page again. Inside this callback the parameter shadows the field,
            // hence the qualified name.
            if (isSuccess) {
                ReplyFragment.this.reviews = reviews;
            }
            replyAdapter.addListAll(ReplyFragment.this.reviews);
            replyAdapter.setLoaded();
        }

        @Override
        public void hideProgress() {
            hideSwipeRefresh();

            // reviews
            if (ValidateUtils.sizeOf(reviews) > 0) {
                flowLayoutUtils.content();
                setEmptyOrNotEmptyContent(false);
            } else {
                flowLayoutUtils.content();
                setEmptyOrNotEmptyContent(true);
            }
        }
    };

    private void hideSwipeRefresh() {
        SwipeRefreshLayout mSwipeRefreshLayout = binding.mSwipeRefreshLayout;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void callServiceComment(String message, String path, String stickerUrl, ReviewModel reviewModel, PresenterUiChatImp.PageType pageType) {
        // Here it only clears the image preview. Replies are sent from onclickSubmit.
        setImageResource(PostType.None, null);
    }

    @Override
    public void callServiceLike(int position, boolean isLike) {
        // position indexes reviews directly, so it must match the adapter position, and reviews
        // must already be loaded.
        likeComment("https://api.example/", UserPref.Get.tokenBuzz(), reviews.get(position).getBuzzKey(), isLike, onPointCallback);
    }

    private OnPointCallback onPointCallback = new OnPointCallback() {

        @Override
        public void result(boolean isSuccess, ResponseModel data, BuzzeBeesPointModel action) {
            // Only a success that carries updated points changes anything. The stored profile's
            // points are overwritten with the new total, then a dialog shows the points from
            // action.getPoints().
            if (isSuccess && action.getUpdated_points() != null) {
                UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(action.getUpdated_points().getPoints()));
                new DialogBlinkApp(mActivity, false, false)
                        .showAlertDialog(action.getPoints());
            }
        }
    };


    /// post reply ///
    @OnClick(R.id.btnPost)
    public void onclickSubmit() {
        // The checks run in order: network first, then empty text, then a 10-character minimum.
        // Each failure shows a dialog and returns before anything is sent, e.g. a 5-character
        // reply passes the empty check but fails the minimum.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            new DialogApp(mActivity, false, false).showAlertDialog(null,
                    getString(R.string.alert_internet),
                    getString(R.string.alert_text_close));
            return;

        }
        if (binding.incChat.edtTextComment.getText().toString().length() <= 0) {
            new DialogApp(mActivity, false, false).showAlertDialog(null,
                    getString(R.string.request_help_comment_input_empty),
                    getString(R.string.alert_text_close));
            return;
        }

        if (binding.incChat.edtTextComment.getText().toString().length() < 10) {
            new DialogApp(mActivity, false, false).showAlertDialog(null,
                    getString(R.string.request_help_input_atleast_charecter, "10"),
                    getString(R.string.alert_text_close));
            return;
        }

        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);

        // Here the review's key wins over keyBuzz when both are set.
        String frmKeyBuzz = keyBuzz;
        if (ValidateUtils.notEmptyOrNull(review) && ValidateUtils.notEmptyOrNull(review.getBuzzKey())) {
            frmKeyBuzz = ValidateUtils.value(review.getBuzzKey());
        }

        // Both callbacks below replace reviews and the adapter list with the list they receive.
        // result does so only on success and also clears the image preview.
        postMessageReplyWithImage("https://api.example/",
                UserPref.Get.tokenBuzz(),
                ValidateUtils.value(frmKeyBuzz),
                ViewUtils.string(binding.incChat.edtTextComment),
                new File(imagePath),
                getHolderItem(true, ViewUtils.string(binding.incChat.edtTextComment), imagePath, null),
                false,
                new OnPostCallback() {
                    @Override
                    public void result(boolean isSuccess, ResponseModel action, ArrayList<ReviewModel> buzzBeesFeedModelList) {
                        if (isSuccess) {
                            reviews = buzzBeesFeedModelList;
                            setImageResource(PostType.None, null);
                            replyAdapter.addListAll(reviews);
                            binding.incChat.edtTextComment.setText("");

                        } else {
                            new DialogApp(mActivity, false, false).showAlertDialog(null,
                                    "กรุณารอสักครู่ ระบบกำลังทำการประมวลผล",
                                    getString(R.string.alert_text_close));
                        }
                    }

                    @Override
                    public void dataHolder(ArrayList<ReviewModel> buzzBeesFeedModelList) {
                        // The base method receives the old list, before the field is replaced.
                        super.dataHolder(reviews);
                        reviews = buzzBeesFeedModelList;
                        replyAdapter.addListAll(reviews);
                        binding.incChat.edtTextComment.setText("");

                    }
                });

        // The input is cleared right away, before either callback runs, and the list scrolls
        // toward its end where the new reply appears.
        binding.incChat.edtTextComment.setText(empty);
        binding.recyclerView.smoothScrollToPosition(replyAdapter.getItemCount());
    }

    @Override
    public void hidePicker() {

    }

    @OnClick(R.id.content_cancel)
    public void onCancelImage() {
        setImageResource(PostType.None, null);
    }

    @OnClick(R.id.btnImagePicker)
    public void onImagePicker() {
        ((ReplyActivity) mActivity).addImage();
    }


    /**
     * Only Image and Sticker show a preview. None and MessageOnly both reach the default branch.
     */
    enum PostType {
        Image, Sticker, None, MessageOnly
    }

    private String imagePath = "";
    private String empty = "";

    /**
     * For Image, path is a local file, loaded with disk caching off and kept in imagePath for
     * posting. For Sticker, the path goes to Glide as a string and imagePath is cleared, so the
     * next post carries no image path. Any other type hides the preview and clears imagePath.
     */
    private void setImageResource(PostType postType, String path) {
        switch (postType) {
            case Image:
                this.imagePath = path;
                ViewUtils.visible(binding.incChat.line);
                ViewUtils.visible(binding.incChat.contentImagePost);

                DrawableRequestBuilder<File> in = Glide.with(mActivity).load(new File(path));
                in.crossFade();
                in.diskCacheStrategy(DiskCacheStrategy.NONE);
                in.into(binding.incChat.imagePost);

                break;

            case Sticker:
                this.imagePath = empty;

                ViewUtils.visible(binding.incChat.line);
                ViewUtils.visible(binding.incChat.contentImagePost);

                DrawableRequestBuilder<String> request = Glide.with(mActivity).load(path);
                request.crossFade();
                request.into(binding.incChat.imagePost);
                break;

            default:
                this.imagePath = empty;

                ViewUtils.gone(binding.incChat.line);
                ViewUtils.gone(binding.incChat.contentImagePost);

                break;
        }
    }

    /**
     * Activities that do not implement BackgroundEmptyActivity are ignored, and any exception
     * thrown by the host is swallowed.
     */
    private void setEmptyOrNotEmptyContent(boolean isEmpty) {
        try {
            if (mActivity instanceof BackgroundEmptyActivity) {
                ((BackgroundEmptyActivity) mActivity).setEmptyOrNotEmptyContent(isEmpty);
            }
        } catch (Exception e) {

        }
    }
}
