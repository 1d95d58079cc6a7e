package com.elvalia.dialogslib.pro;

import java.io.Serializable;
import java.util.List;

import runtime.Checks;

/**
 * Compared by value on all four fields; the class defines no way to set them.
 */
public final class ProDialogConfig implements Serializable {

    private String appName;

    private List<String> proItemList;

    private String primaryButtonText;

    private String secondaryButtonText;

    public final String getAppName() {
        return this.appName;
    }

    public final List<String> getProItemList() {
        return this.proItemList;
    }

    public final String getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProDialogConfig)) {
                return false;
            } else {
                ProDialogConfig other = (ProDialogConfig)obj;
                if (!Checks.areEqual(this.appName, other.appName)) {
                    return false;
                } else if (!Checks.areEqual(this.proItemList, other.proItemList)) {
                    return false;
                } else if (!Checks.areEqual(this.primaryButtonText, other.primaryButtonText)) {
                    return false;
                } else {
                    return Checks.areEqual(this.secondaryButtonText, other.secondaryButtonText);
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Unlike equals, this dereferences every field and throws NullPointerException if any is
        // null.
        return ((this.appName.hashCode() * 31 + this.proItemList.hashCode()) * 31 + this.primaryButtonText.hashCode()) * 31 + this.secondaryButtonText.hashCode();
    }

    public String toString() {
        return "ProDialogConfig(appName=" + this.appName + ", proItemList=" + this.proItemList
                + ", primaryButtonText=" + this.primaryButtonText + ", secondaryButtonText=" + this.secondaryButtonText + ")";
    }

}
