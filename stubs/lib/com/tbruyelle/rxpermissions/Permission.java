// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions), which is not served: the answer for
// one permission.
package com.tbruyelle.rxpermissions;

/**
 * Lacks the library's equals and hashCode, so answers compare by identity.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /** True when the permission was denied and the activity should explain why it is needed. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{" + name + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
