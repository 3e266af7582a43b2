// Stand-in for the XXPermissions 6.x API: the invisible fragment that asks the system for runtime
// permissions and reports the result to OnPermission.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private List<String> mPermissions;
    private boolean mConstant;
    private OnPermission mCall;

    static void request(Activity activity, List<String> permissions, boolean constant, OnPermission call) {
        if (deniedOf(activity, permissions).isEmpty()) {
            call.hasPermission(permissions, true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mConstant = constant;
        fragment.mCall = call;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static List<String> deniedOf(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return denied;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCall == null) {
            // Recreated by the system without its request: nothing to report to.
            removeSelf();
            return;
        }
        requestDenied();
    }

    private void requestDenied() {
        List<String> denied = deniedOf(getActivity(), mPermissions);
        requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCall == null) {
            return;
        }
        Activity activity = getActivity();
        List<String> denied = deniedOf(activity, mPermissions);
        boolean quick = false;
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                quick = true;
            }
        }
        if (!denied.isEmpty() && mConstant && !quick) {
            requestDenied();
            return;
        }
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        OnPermission call = mCall;
        mCall = null;
        removeSelf();
        if (denied.isEmpty()) {
            call.hasPermission(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            call.hasPermission(granted, false);
        }
        call.noPermission(denied, quick);
    }

    private void removeSelf() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
