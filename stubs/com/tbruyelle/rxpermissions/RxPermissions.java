/* Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, not served by any registry), on
 * RxJava 1: request and requestEach ask the user for the permissions not yet granted, through a
 * headless fragment of the activity, and emit the answers. A context that is not an activity
 * cannot ask, so it answers with what is granted already. */
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsFragment";

    private final Context mContext;

    RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> answers) {
                if (answers.isEmpty()) return false;
                for (Permission p : answers) {
                    if (!p.granted) return false;
                }
                return true;
            }
        });
    }

    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
        }
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return ask(permissions);
            }
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> ask(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) missing.add(p);
        }
        Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
        if (missing.isEmpty() || activity == null || activity.isFinishing()) {
            List<Permission> answers = new ArrayList<>();
            for (String p : permissions) answers.add(new Permission(p, isGranted(p)));
            return Observable.from(answers);
        }
        final PublishSubject<List<Permission>> subject = PublishSubject.create();
        final String[] asked = permissions;
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.prepare(asked, subject);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        return subject.take(1).flatMap(new Func1<List<Permission>, Observable<Permission>>() {
            @Override
            public Observable<Permission> call(List<Permission> answers) {
                return Observable.from(answers);
            }
        });
    }

    /** Asks for the permissions once it is attached and hands the answers on. */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private String[] mPermissions;
        private PublishSubject<List<Permission>> mSubject;

        void prepare(String[] permissions, PublishSubject<List<Permission>> subject) {
            mPermissions = permissions;
            mSubject = subject;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) return;
            List<Permission> answers = new ArrayList<>();
            for (String p : mPermissions) {
                boolean granted = false;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (p.equals(permissions[i])) granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
                answers.add(new Permission(p, granted));
            }
            mSubject.onNext(answers);
            mSubject.onCompleted();
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
