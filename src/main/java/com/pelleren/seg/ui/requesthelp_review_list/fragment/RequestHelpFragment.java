/*
 * Shows a list of reviews for one campaign, or the logged-in user's help requests when no campaign
 * id is given, and lets the user post a comment with an optional image or like an entry. The
 * campaign id read in arg() decides the presenter page type, the adapter view type and which load
 * call onRefreshData issues. Load results arrive through onLoadReviewCallback, which replaces the
 * reviews list and binds it to the adapter. A post goes from the post button through input checks
 * to the presenter, which calls back into callServiceComment; onPostCallback then swaps in the
 * returned list and onPointCallback records awarded points. init must run before
 * setupRecyclerView, because the latter wires listeners onto the adapter and presenter that init
 * creates.
 */
package com.pelleren.seg.ui.requesthelp_review_list.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.beltaief.flowlayout.FlowLayout;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.listener.OnClickItemCallback;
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
import com.pelleren.seg.databinding.FragmentRequestHelpBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.requesthelp_review_list.adapter.RequestHelpAdapter;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;
import com.pelleren.seg.ui.requesthelp_review_list.mvp.view.ViewUiChatImp$ViewUiChat;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.KeyboardStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the view half of the presenter contract: the presenter calls callServiceComment,
 * callServiceLike and hidePicker back on this fragment.
 */
public class RequestHelpFragment extends BaseFragmentRequestHelp implements ViewUiChatImp$ViewUiChat {

    private FragmentRequestHelpBinding binding;
    /**
     * Pending attachment for the next post, kept by setImageResource: the Image case clears
     * sticker, and the default case clears both fields; empty is the value used for "cleared".
     */
    private String imagePath = "";
    private String sticker = "";
    private String empty = "";

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    /**
     * List currently bound to the adapter; callbacks replace it as a whole rather than editing it,
     * and callServiceLike indexes into it by adapter position, so it must stay the same list the
     * adapter shows.
     */
    private ArrayList<ReviewModel> reviews;
    private RequestHelpAdapter requestHelpAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PresenterUiChatImp presenterUiChatImp;
    /**
     * Null selects request-help mode; any non-null value selects campaign review mode.
     */
    private String campaignId;

    /**
     * Chooses the branch in setImageResource; MessageOnly has no case of its own and is handled
     * like None by the default branch.
     */
    enum PostType {
        Image, Sticker, None, MessageOnly
    }


    /**
     * Passes a null campaign id, so the fragment opens in request-help mode.
     */
    public static RequestHelpFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Stores the id under "campaignId", the key arg() reads back; a null id is stored as well and
     * reads back as null.
     */
    public static RequestHelpFragment newInstance(String campaignId) {
        RequestHelpFragment fragment = new RequestHelpFragment();
        Bundle args = new Bundle();
        args.putString("campaignId", campaignId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent mComponent) {
        mComponent.inject(this);
    }

    @Override
    public void arg() {
        // Relies on the arguments bundle set by newInstance; creating the fragment any other way
        // leaves getArguments() without it.
        campaignId = getArguments().getString("campaignId");
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_help, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Serializes the whole list as JSON so it can be rebuilt without a network call; an empty
        // list becomes "[]".
        outState.putString("reviews", new Gson().toJson(reviews));
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.mSwipeRefreshLayout.isRefreshing());
        outState.putParcelable("KeyForLayoutManagerState", linearLayoutManager.onSaveInstanceState());

        // photopath is saved so a picked image's preview and pending attachment can be rebuilt
        // after recreation.
        outState.putString("photopath", photopath);
    }

    /**
     * A null bundle means a first start, so a fresh load is issued; otherwise the saved list,
     * loading flags, scroll position and attachment are applied.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // If parsing fails, the exception is only logged and reviews keeps whatever value
                // it had before this call.
                reviews = new Gson().fromJson(savedInstanceState.getString("reviews"), new TypeToken<ArrayList<ReviewModel>>() {}.getType());
            }catch (Exception ex){
                Logg.e("Exception:= " + ex);
            }

            if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                binding.mSwipeRefreshLayout.setRefreshing(true);
            }
            // A load that was still in progress when the state was saved is issued again;
            // otherwise the saved list is rebound, or EMPTY mode is shown when it has no items.
            if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
                onRefreshData();
            } else {
                if (ValidateUtils.sizeOf(reviews) > 0) {
                    binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
                    requestHelpAdapter.setData(reviews);
                    requestHelpAdapter.setLoaded();
                } else {
                    binding.flowLayout.setMode(FlowLayout.MODE.EMPTY);
                }
            }

            hideSwipeRefresh();
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            linearLayoutManager.onRestoreInstanceState(savedRecyclerLayoutState);

            // A non-empty saved path reruns the Image branch, which restores imagePath and the
            // preview; otherwise the preview is hidden and the attachment cleared.
            photopath = savedInstanceState.getString("photopath");
            if (ValidateUtils.notEmptyOrNull(photopath)) {
                setImageResource(PostType.Image, photopath);
            } else {
                setImageResource(PostType.None, null);
            }

        } else {
            onRefreshData();
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        // init must come first: it creates the adapter, layout manager and presenter that
        // setupRecyclerView uses.
        init();
        setupRecyclerView();
        setOnResultCallbackListener((requestCode, resultCode, data) -> {

        });
        // A picked image path from the host arrives here and becomes the pending attachment
        // through the Image branch.
        setActionCallbackListener((type, result) -> setImageResource(PostType.Image, result));
    }


    public void init() {

        // The flow layout starts in progress mode before any load is issued.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        presenterUiChatImp = new PresenterUiChatImp(this.mActivity);
        // Page type comes from campaignId, the same test that later decides which load and post
        // calls are made.
        presenterUiChatImp.init(this, (campaignId != null ? PresenterUiChatImp.PageType.Review : PresenterUiChatImp.PageType.RequestHelp));
        reviews = new ArrayList<>();
        requestHelpAdapter = new RequestHelpAdapter(mActivity);

        if (campaignId != null) {
            requestHelpAdapter.setType(RequestHelpAdapter.TypeView.Review);
        }

        linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Wires every adapter and refresh listener; tapping the comment box asks the presenter to hide
     * its picker.
     */
    private void setupRecyclerView() {
        binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));

        binding.recyclerView.setAdapter(requestHelpAdapter);
        binding.incChat.edtTextComment.setOnClickListener(v -> presenterUiChatImp.hidePicker());
        requestHelpAdapter.setOnTabItemListener(new OnClickItemCallback<ReviewModel>() {
            @Override
            public void onClick(View v, int position, ReviewModel model) {
                // Rows flagged as new do not open the reply screen.
                if (!model.getIsNew()) {
                    // The boolean is true when campaignId is null or empty, that is in
                    // request-help mode.
                    startActivity(ReplyActivity.createIntent(mActivity, model, !ValidateUtils.notEmptyOrNull(campaignId)));
                }
            }
        });

        // The presenter receives the tap and calls callServiceLike back with the same position.
        requestHelpAdapter.setOnTabLikeItemListener((v, position, isLike) -> presenterUiChatImp.clickLike(position, isLike));

        requestHelpAdapter.setClickShowImageListener(new PhotoViewActivity.ClickShowImage() {
            @Override
            public void intentDataShowImage(String urlPath, boolean isCanSaved) {
                // The photo viewer takes a list, so the single URL is wrapped and shown starting
                // at index 0.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(urlPath);
                startActivity(PhotoViewActivity.createIntent(mActivity, urls, isCanSaved, 0));
            }
        });

        // The adapter is put into its loading-more state first; results come back through the same
        // onLoadReviewCallback used for a full refresh.
        requestHelpAdapter.setOnLoadMoreListener(() -> {
            requestHelpAdapter.setLoadMore();
            loadMore(false, onLoadReviewCallback);
        }, binding.recyclerView);


        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            binding.mSwipeRefreshLayout.setRefreshing(true);
            onRefreshData();
        });

        // Retry from the error view shows both spinners and reloads from scratch.
        flowLayoutUtils.retryCallback(() -> {
            binding.mSwipeRefreshLayout.setRefreshing(true);
            flowLayoutUtils.progress();
            onRefreshData();
        });
    }

    public PresenterUiChatImp getPresenterUiChatImp() {
        return this.presenterUiChatImp;
    }


    private void onRefreshData() {
        // Reset first, so a failed load that passes back no items leaves an empty list: the
        // failure branch keeps this new list, binds it, and hideProgress then reports the empty
        // background.
        reviews = new ArrayList<>();
        if (campaignId != null) {
            loadReview("https://api.example/", UserPref.Get.tokenBuzz(), campaignId, onLoadReviewCallback);
        } else {
            // Request-help mode loads by the logged-in user's id; campaign mode loads by campaign
            // id.
            loadRequestHelp("https://api.example/", UserPref.Get.tokenBuzz(),  UserPref.Get.login().getUserId(), onLoadReviewCallback);
        }
    }

    private void hideSwipeRefresh() {
        // Guards against the swipe layout being absent from the binding.
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called by the presenter after clickPost. Request-help posts carry no sticker and give no
     * point callback; campaign posts send the sticker and report points through onPointCallback.
     * The attachment is cleared right after the call is issued.
     */
    @Override
    public void callServiceComment(String commentMessage, String imagetPath, String stickerPath, ReviewModel model, PresenterUiChatImp.PageType pageType) {
        switch (pageType) {
            case RequestHelp:
                postMessageRequestHelp("https://api.example/", UserPref.Get.tokenBuzz(),
                         UserPref.Get.login().getUserId(), commentMessage, new File(imagetPath), model, true, onPostCallback);
                break;

            case Review:
                postMessageCampaign("https://api.example/", UserPref.Get.tokenBuzz(), campaignId, commentMessage,
                        new File(imagetPath), stickerPath, model, true, onPostCallback, onPointCallback);
                break;
        }
        setImageResource(PostType.None, null);
    }


    @Override
    public void callServiceLike(int position, boolean isClickLike) {
        // The adapter position indexes reviews directly, which holds because setData is always
        // given this same list.
        String buzzk = reviews.get(position).getBuzzKey();
        likeComment("https://api.example/", UserPref.Get.tokenBuzz(),
                buzzk, isClickLike, onPointCallback);
    }


    @OnClick(R.id.content_cancel)
    public void onCancelImage() {
        // Clears the pending attachment and hides its preview.
        setImageResource(PostType.None, null);
    }

    @OnClick(R.id.btnImagePicker)
    public void onImagePicker() {
        ((RequestHelpActivity) mActivity).addImage();
    }

    /**
     * Mirrors the last result given to setImageResource, null after a clear, and is what gets
     * saved in the instance state.
     */
    private String photopath = "";

    // Shows or hides the attachment preview above the comment box.
    private void setImageResource(PostType type, String result) {
        // Set before the switch for every type, so clearing stores null, which
        // restoreInstanceState treats as "no image".
        photopath = result;
        switch (type) {
            case Image:
                sticker = empty;
                imagePath = result;
                ViewUtils.visible(binding.incChat.contentImagePost);
                ViewUtils.visible(binding.incChat.line);

                // The Image case loads result as a local file with disk caching turned off; the
                // Sticker case below loads the string directly.
                DrawableRequestBuilder<File> builder = Glide.with(mActivity).load(new File(result));
                builder.crossFade();
                builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                builder.into(binding.incChat.imagePost);
                break;

            case Sticker:
                imagePath = empty;
                ViewUtils.visible(binding.incChat.contentImagePost);
                ViewUtils.visible(binding.incChat.line);

                DrawableRequestBuilder<String> builder2 = Glide.with(mActivity).load(result);
                builder2.crossFade();
                builder2.into(binding.incChat.imagePost);
                break;

            // Covers None and MessageOnly: both attachment fields are cleared, and the preview and
            // its divider are hidden.
            default:
                imagePath = empty;
                sticker = empty;
                imagePath = empty;
                sticker = empty;
                ViewUtils.gone(binding.incChat.line);
                ViewUtils.gone(binding.incChat.contentImagePost);
                break;
        }
    }

    /**
     * Checks run in order (network, empty text, fewer than 10 characters), and each failure shows
     * a dialog and returns without posting. For example, "  hello  " trims to 5 characters and
     * gets the minimum-length dialog.
     */
    @OnClick(R.id.btnPost)
    public void onPostRequestHelp() {
        String comment = binding.incChat.edtTextComment.getText().toString().trim();

        if(!NetUtil.isNetworkAvailable(mActivity)) {
            new DialogApp(mActivity, false, false)
                    .showAlertDialog(
                            null,
                            getString(R.string.alert_internet),
                            getString(R.string.alert_text_close)
                    );
            return;
        }
        if (comment.length() <= 0) {
            new DialogApp(mActivity, false, false)
                    .showAlertDialog(
                            null,
                            getString(R.string.request_help_comment_input_empty),
                            getString(R.string.alert_text_close)
                    );
            return;
        }
        if (comment.length() < 10) {
            new DialogApp(mActivity, false, false)
                    .showAlertDialog(
                            null,
                            getString(R.string.request_help_input_atleast_charecter, "10"),
                            getString(R.string.alert_text_close)
                    );
            return;
        }


        // After the checks pass, the keyboard is hidden, the text and pending attachment go to the
        // presenter, the box is cleared and the list scrolls to the top.
        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
        presenterUiChatImp.clickPost(comment, imagePath, sticker);
        binding.incChat.edtTextComment.setText(empty);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Shared by full refresh and load-more. On success the list passed in replaces reviews, is
     * bound, the adapter leaves its loading state and the swipe spinner stops.
     */
    private OnLoadReviewCallback onLoadReviewCallback = new OnLoadReviewCallback() {
        @Override
        public void result(LoadingType.enumLoading enumLoading, boolean status,
                           @Nullable ArrayList<ReviewModel> reviewList) {
            // On failure the list shown before the load (as the base passes it back) is bound again
            // and loading state is ended; hideProgress still picks the empty or non-empty
            // background from the current list.
            if (status) {
                try {
                    reviews = reviewList;
                    requestHelpAdapter.setData(reviews);
                    requestHelpAdapter.setLoaded();
                    hideSwipeRefresh();
                }catch (Exception ex){
                    Logg.w("Exception:= " + ex);
                }
            } else {
                if (ValidateUtils.sizeOf(reviewList) > 0) {
                    reviews = reviewList;
                }
                requestHelpAdapter.setData(reviews);
                requestHelpAdapter.setLoaded();
                hideSwipeRefresh();
            }
        }

        @Override
        public void showProgress() {

        }

        // Skips all work once the host activity is gone or finishing. Both branches switch the
        // flow layout to content; only the empty flag given to the host differs, so zero reviews
        // sends true.
        @Override
        public void hideProgress() {
            try {
                if (mActivity == null) {
                    return;
                }
                if (mActivity.isFinishing()) {
                    return;
                }
                if (ValidateUtils.sizeOf(reviews) > 0) {
                    flowLayoutUtils.content();
                    setEmptyOrNotEmptyContent(false);
                } else {
                    flowLayoutUtils.content();
                    setEmptyOrNotEmptyContent(true);
                }
            }catch (Exception ex){
                Logg.w("Exception:= " + ex);
            }
        }
    };

    /**
     * Only hosts that implement BackgroundEmptyActivity get the flag; other hosts are left
     * unchanged.
     */
    private void setEmptyOrNotEmptyContent(boolean isEmpty) {
        try {
            if (mActivity instanceof BackgroundEmptyActivity) {
                ((BackgroundEmptyActivity) mActivity).setEmptyOrNotEmptyContent(isEmpty);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hidePicker() {

    }


    /**
     * On success the returned list replaces reviews and content mode is shown; on failure a fixed
     * message dialog appears and the list is left as it was.
     */
    private OnPostCallback onPostCallback = new OnPostCallback() {
        @Override
        public void result(boolean success, ResponseModel response,
                           @Nullable ArrayList<ReviewModel> reviews) {
            if (success) {
                RequestHelpFragment.this.reviews = reviews;
                requestHelpAdapter.setData(RequestHelpFragment.this.reviews);
                flowLayoutUtils.content();
            } else {
                String message = "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e23\u0e2d\u0e2a\u0e31\u0e01\u0e04\u0e23\u0e39\u0e48 \u0e23\u0e30\u0e1a\u0e1a\u0e01\u0e33\u0e25\u0e31\u0e07\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1b\u0e23\u0e30\u0e21\u0e27\u0e25\u0e1c\u0e25";
                new DialogApp(mActivity, false, false)
                        .showAlertDialog(
                                null,
                                message,
                                getString(R.string.alert_text_close)
                        );
            }

        }

        @Override
        public void dataHolder(@Nullable ArrayList<ReviewModel> reviews) {
            // The superclass gets the list held before the swap; the argument list then becomes
            // the bound list.
            super.dataHolder(RequestHelpFragment.this.reviews);
            RequestHelpFragment.this.reviews = reviews;
            requestHelpAdapter.setData(RequestHelpFragment.this.reviews);
            flowLayoutUtils.content();
        }
    };

    /**
     * Acts only on success with non-null updated points: the stored profile's points are set from
     * the updated value, and the dialog shows the model's getPoints value.
     */
    private OnPointCallback onPointCallback = new OnPointCallback() {
        @Override
        public void result(boolean success, ResponseModel response,
                           BuzzeBeesPointModel buzzeBeesPointModel) {

            if (success) {
                if (null != buzzeBeesPointModel.getUpdated_points()) {
                    UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(buzzeBeesPointModel.getUpdated_points().getPoints()));

                    new DialogBlinkApp(mActivity, false, false)
                            .showAlertDialog(buzzeBeesPointModel.getPoints());
                }
            }
        }
    };
}
