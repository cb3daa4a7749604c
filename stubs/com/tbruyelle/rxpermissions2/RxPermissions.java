// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions:0.10.2, JitPack only). It asks
// the system for nothing: each permission is answered from the Context's checkSelfPermission, and
// a denied one from the host's shouldShowRequestPermissionRationale. TRIGGER is public here (the
// library keeps it package-private) because the app's code names it.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxPermissions {

    public static final Object TRIGGER = new Object();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> upstream.flatMap(trigger -> Observable.fromArray(permissions).map(this::answer));
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.just(TRIGGER).compose(ensureEach(permissions));
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public boolean isGranted(String permission) {
        Context context = fragment != null ? fragment.requireContext() : activity;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission answer(String permission) {
        if (isGranted(permission)) {
            return new Permission(permission, true, false);
        }
        boolean rationale = fragment != null
                ? fragment.shouldShowRequestPermissionRationale(permission)
                : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, false, rationale);
    }
}
