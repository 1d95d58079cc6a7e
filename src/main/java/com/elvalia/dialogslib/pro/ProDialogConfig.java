/*
 * Serializable value object holding an app name, a list of item strings and two button labels,
 * read through getters. equals, hashCode and toString are value-based over the same four fields
 * and accept null in any of them.
 */
package com.elvalia.dialogslib.pro;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProDialogConfig implements Serializable {

    private String appName;

    /**
     * Compared with List.equals, so two configs match only when their lists hold equal strings in
     * the same order.
     */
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

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first mismatch; Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProDialogConfig)) {
                return false;
            } else {
                ProDialogConfig other = (ProDialogConfig)obj;
                if (!Intrinsics.areEqual(this.appName, other.appName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.proItemList, other.proItemList)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.primaryButtonText, other.primaryButtonText)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.secondaryButtonText, other.secondaryButtonText);
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Like equals, this accepts null fields; a null field contributes 0 to the hash.
        return ((Objects.hashCode(this.appName) * 31 + Objects.hashCode(this.proItemList)) * 31 + Objects.hashCode(this.primaryButtonText)) * 31 + Objects.hashCode(this.secondaryButtonText);
    }

    public String toString() {
        // The list prints through its own toString, which for standard lists gives bracketed,
        // comma-separated elements.
        return "ProDialogConfig(appName=" + this.appName + ", proItemList=" + this.proItemList
                + ", primaryButtonText=" + this.primaryButtonText + ", secondaryButtonText=" + this.secondaryButtonText + ")";
    }

}
