package com.android.base.lhr.map;

/**
 * A map app the user may have installed: id, display name, package name and whether it is
 * installed.
 */
public class MapAppInfo {
    private int id;
    private String name;
    private String packageName;
    /**
     * installStatus is false until set; id, name and packageName start as 0 and null.
     */
    private boolean installStatus;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }
}
