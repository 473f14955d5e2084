/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no reachable registry serves: emits true when every permission is granted, else asks for them and emits the answer. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String p : permissions) granted &= ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED;
        if (granted) return Observable.just(true);
        PermissionsFragment f = new PermissionsFragment();
        mActivity.getSupportFragmentManager().beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        // Here the request is made at once, when request is called; RxPermissions waits until its
        // Observable is subscribed to, and reuses one fragment instead of adding a new one each
        // call.
        f.requestPermissions(permissions, 42);
        return f.result;
    }

    public static class PermissionsFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            result.onNext(granted);
            result.onComplete();
        }
    }
}
