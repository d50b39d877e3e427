// Stand-in for MPermissions: the per-class dispatcher its processor generates (Foo$$PermissionProxy).
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
