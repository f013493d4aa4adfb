/*
 * Base activity linking a profile presenter and an image/scan action presenter to optional
 * listeners. Profile, point and cart results each go to their own callback, which is cleared after
 * one event. While the action flag is set, the next activity result goes to the action presenter
 * and the flag resets; otherwise the result reaches onResultCallbackListener. Action results go
 * through the crop dialog when crop is true, otherwise to the scanner and action listeners.
 * initialBase must run before setupBase.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnProfileCallback;
import com.pelleren.libs.listener.OnProfileCountCartCallback;
import com.pelleren.libs.listener.OnProfilePointCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;

public class BzbsBaseProfileActivity extends BzbsBase {
    private OnProfileCallback onProfileCallback;
    private ProfileMVP.Presenter profilePresenter;
    private ChatMVP.ActionPresenter actionPresenter;
    private ChatMVP.ActionType type = ChatMVP.ActionType.NONE;
    private OnProfileCountCartCallback onProfileCountCartCallback;
    private OnProfilePointCallback onProfilePointCallback;
    ActionImageListener actionImageListener;
    OnActionCallbackListener onActionCallbackListener;
    /**
     * When true, the next activity result belongs to the action presenter. It is saved and
     * restored so that a result arriving after recreation still reaches the presenter.
     */
    private boolean action;
    /**
     * Chooses the crop path for the next action result; it is reset after every action result.
     */
    private boolean crop;
    /**
     * Shape used by the crop dialog. If it is still null at crop time it becomes CIRCLE_SQUARE,
     * and that value is kept for later crops.
     */
    private CropImageView.CropMode cropMode;


    private ScannerListener scannerListener;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only this flag is saved here; crop, cropMode and the listeners are not.
        outState.putBoolean("action", action);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to false when the key is absent.
            action = savedInstanceState.getBoolean("action", false);
        }
    }

    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    public void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (action) {
            // The flag is cleared before delegating, so each time it is set only one result is
            // routed to the presenter.
            action = false;
            actionPresenter.onActivityResult(this, requestCode, resultCode, data);
        } else {
            if (onResultCallbackListener != null) {
                onResultCallbackListener.onResult(requestCode, resultCode, data);
            }
        }
    }

    protected void initialBase() {
        // Both presenters must exist before setupBase, which calls initView on each.
        actionPresenter = new ChatActionPresenter(getApplication());
        actionPresenter.init(this);
        profilePresenter = new ProfilePresenter(this);
    }

    protected void setupBase() {
        profilePresenter.initView(new ProfileMVP.View() {
            @Override
            public void successProfile(ResponseModel responseModel, ProfileModel profileModel) {
                if (onProfileCallback != null) {
                    onProfileCallback.result(true, responseModel, profileModel);
                }
                // Every profile event clears the callback, so it receives one notification per
                // assignment.
                onProfileCallback = null;
            }

            @Override
            public void failureProfile(ResponseModel responseModel) {
                if (onProfileCallback != null) {
                    onProfileCallback.result(false, responseModel, null);
                }
                onProfileCallback = null;
            }

            // This clears the callback as well, so whichever profile event comes first is the only
            // one the callback receives.
            @Override
            public void showProgress() {
                if (onProfileCallback != null) {
                    onProfileCallback.showProgress();
                }
                onProfileCallback = null;
            }

            @Override
            public void hideProgress() {
                if (onProfileCallback != null) {
                    onProfileCallback.showProgress();
                }
                onProfileCallback = null;

            }

            @Override
            public void alertInternet() {
                if (onProfileCallback != null) {
                    onProfileCallback.showProgress();
                }
                onProfileCallback = null;
            }

            @Override
            public void successMyPoint(ResponseModel responseModel, PointModel pointModel) {
                // Point and cart callbacks follow the same one-shot rule, independently of the
                // profile callback and of each other.
                if (onProfilePointCallback != null) {
                    onProfilePointCallback.result(true, responseModel, pointModel);
                }
                onProfilePointCallback = null;
            }

            @Override
            public void failureMyPoint(ResponseModel responseModel) {
                if (onProfilePointCallback != null) {
                    onProfilePointCallback.result(false, responseModel, null);
                }
                onProfilePointCallback = null;
            }

            @Override
            public void successMyCountCart(ResponseModel responseModel, AddCartModel addCartModel) {
                if (onProfileCountCartCallback != null) {
                    onProfileCountCartCallback.result(true, responseModel, addCartModel);
                }
                onProfileCountCartCallback = null;
            }

            @Override
            public void failureMyCountCart(ResponseModel responseModel) {
                if (onProfileCountCartCallback != null) {
                    onProfileCountCartCallback.result(false, responseModel, null);
                }
                onProfileCountCartCallback = null;
            }


        });
        // The action view gets the action type, a flag not read here, and the action model whose
        // source is a file path or scanned value.
        actionPresenter.initView((ChatMVP.ActionView) (actionType, onFull, actionModel) -> {
            if (crop) {
                // With a source, the file at that path opens in a crop dialog whose completion
                // flag and bitmap go to actionImageListener. Without a source, the listener gets
                // (false, null) and is cleared.
                if (actionModel.getSource() != null) {
                    if (cropMode == null) {
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                    }
                    CropDialog cropDialog = new CropDialog(this, cropMode);
                    // The image listener is kept in this branch, unlike the no-source branch, so
                    // it can receive later crops too.
                    cropDialog.showAlertFullDialog(new File(actionModel.getSource()), cropAlertBackResult -> {
                        if (actionImageListener != null) {
                            actionImageListener.result(cropAlertBackResult.isComplete(), cropAlertBackResult.getBitmap());
                        }
                    });
                } else {
                    if (actionImageListener != null) {
                        actionImageListener.result(false, null);
                    }
                    actionImageListener = null;
                }
            } else {
                if (actionModel != null) {
                    // Scan actions report success to scannerListener only when a source exists.
                    // onActionCallbackListener then receives every non-null action, scans
                    // included.
                    if (actionType == ChatMVP.ActionType.Scan && scannerListener != null) {
                        if (actionModel.getSource() == null) {
                            scannerListener.result(false, null);
                        } else {
                            scannerListener.result(true, actionModel.getSource());
                        }
                    }
                    if (onActionCallbackListener != null) {
                        onActionCallbackListener.result(actionType, actionModel.getSource());
                    }
                }
            }
            // Runs right after the dialog is shown and in both paths, so a subclass must set crop
            // again before each cropping action.
            crop = false;
        });

    }

}
