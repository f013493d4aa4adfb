/*
 * Asks for Android runtime permissions through a chained Builder: with, permissions and callback
 * are set first, and then build checks the current grants. When some are missing, build adds a
 * headless RequestFragment to the FragmentActivity, and that fragment calls requestPermissions.
 * The static pending map allows one fragment in flight per activity, and builders that arrive in
 * the meantime queue on it. When the answer comes, the fragment removes itself, clears its pending
 * entry and reports to its own builder. It then resolves each queued builder, either with the same
 * answer or by building it again.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelleren.libs.v2.listener.AddOnPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runtime permission request. The callback gets true when every permission is granted; on a
 * denial the deny message, if set, is shown as a toast. Asking needs a FragmentActivity context;
 * from any other context only the current grant state is reported.
 */
public class RxPermissionUtils {

    public static class Builder {
        private Context context;
        private String[] permissions = new String[0];
        private String denyMessage;
        private AddOnPermissions callback;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Needs with to have been called first, because the resource is resolved through context.
         */
        public Builder denyPermission(int stringRes) {
            return denyPermission(context.getString(stringRes));
        }

        public Builder denyPermission(String message) {
            this.denyMessage = message;
            return this;
        }

        public Builder callback(AddOnPermissions callback) {
            this.callback = callback;
            return this;
        }

        public void build() {
            // Starts at true and ANDs in each permission, so an empty permission list counts as
            // granted and reaches the callback without any request. For example, CAMERA granted
            // and LOCATION denied gives false.
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            }
            // A context that is not a FragmentActivity can't host the fragment. Such a context
            // gets the current state, which may be false without the user ever being prompted.
            if (granted || !(context instanceof FragmentActivity)) {
                result(granted);
                return;
            }
            // A second request while one is pending waits for that answer, as Android would answer
            // a second request with an empty result.
            RequestFragment asking = pending.get(context);
            if (asking != null) {
                asking.waiting.add(this);
                return;
            }
            // The builder reaches the fragment through a field, not through arguments. A fragment
            // that the system restores therefore comes back without it.
            RequestFragment fragment = new RequestFragment();
            fragment.builder = this;
            // Registered before the transaction runs, so a build that starts right after this one
            // finds this fragment and waits on it.
            pending.put((FragmentActivity) context, fragment);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        }

        /**
         * The toast appears only on a denial, and only when a deny message was set. The callback,
         * if there is one, gets the outcome in both cases.
         */
        private void result(boolean granted) {
            if (!granted && denyMessage != null) Toast.makeText(context, denyMessage, Toast.LENGTH_LONG).show();
            if (callback != null) callback.isGranted(granted);
        }
    }

    /**
     * Keyed weakly by activity, with at most one in-flight fragment per activity; builders queue
     * on that fragment for its answer.
     */
    private static final Map<FragmentActivity, RequestFragment> pending = new WeakHashMap<>();

    /** Headless fragment that asks for the permissions and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        private Builder builder;
        /**
         * Builders whose build ran while this fragment's request was pending; they are resolved in
         * onRequestPermissionsResult.
         */
        private final List<Builder> waiting = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A missing builder means the fragment was not added by build, so there is nothing to
            // ask and it removes itself.
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Request code 1 is not checked in the result, because this fragment makes only
                // this one request.
                requestPermissions(builder.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty grantResults counts as denied. Otherwise every entry must be
            // PERMISSION_GRANTED.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Removed before any callback runs, so the rebuilds below, and any build that a
            // callback starts, open a new request instead of queueing on this finished fragment.
            pending.remove(getActivity());
            if (builder != null) builder.result(granted);
            // A waiting builder that asks for exactly the same permissions in the same order
            // reuses this answer. Any other builder, including one whose list differs only in
            // order, is built again and may prompt the user.
            for (Builder b : waiting) {
                if (builder != null && Arrays.equals(builder.permissions, b.permissions)) b.result(granted);
                else b.build();
            }
        }
    }
}
