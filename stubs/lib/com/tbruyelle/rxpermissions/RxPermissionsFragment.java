// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions), which is not served: a fragment
// without a view, added to the activity, that asks the system for permissions and receives the
// answers.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    static final int REQUEST_CODE = 42;

    /** The questions still open, by permission name. */
    private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

    /**
     * Unlike the library's fragment, this one is not retained (setRetainInstance), so a question
     * open during a rotation gets no answer.
     */
    public RxPermissionsFragment() {
    }

    /** The open question for the permission, made if there is none; the second result says if it was made. */
    PublishSubject<Permission> pendingFor(String permission, boolean[] created) {
        PublishSubject<Permission> subject = pending.get(permission);
        created[0] = subject == null;
        if (subject == null) {
            subject = PublishSubject.create();
            pending.put(permission, subject);
        }
        return subject;
    }

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
            subject.onCompleted();
        }
    }
}
