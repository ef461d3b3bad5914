/*
 * Describes the user's membership: whether the user is a member, the current package's id, name
 * and end date, and the latest end date among all packages. The dates are kept as raw strings and
 * never parsed here, so callers must format or compare them themselves. Unset fields fall back to
 * Java defaults: false for the flag, 0 for the id, null for the strings.
 */
package com.tj.tcm.ui.mine.vo.isVip;

public class IsVipVo {
    /**
     * 是否为会员-Y是-N不是
     */
    private boolean isVipMember;
    /**
     * 当前会员包ID
     */
    private int currentPackageId;
    /**
     * 当前会员包名称
     */
    private String currentPackageName;
    /**
     * 当前会员包结束时间
     */
    private String currentPackageEndDate;
    /**
     * 最大会员包结束时间
     */
    private String lastPackageEndDate;

    public boolean isIsVipMember() {
        return isVipMember;
    }

    public void setIsVipMember(boolean isVipMember) {
        this.isVipMember = isVipMember;
    }

    /**
     * Returns 0 when no package id was set, so 0 cannot tell "no package" apart from a package
     * whose id is 0.
     */
    public int getCurrentPackageId() {
        return currentPackageId;
    }

    public void setCurrentPackageId(int currentPackageId) {
        this.currentPackageId = currentPackageId;
    }

    public String getCurrentPackageName() {
        return currentPackageName;
    }

    public void setCurrentPackageName(String currentPackageName) {
        this.currentPackageName = currentPackageName;
    }

    public String getCurrentPackageEndDate() {
        return currentPackageEndDate;
    }

    public void setCurrentPackageEndDate(String currentPackageEndDate) {
        this.currentPackageEndDate = currentPackageEndDate;
    }

    public String getLastPackageEndDate() {
        return lastPackageEndDate;
    }

    public void setLastPackageEndDate(String lastPackageEndDate) {
        this.lastPackageEndDate = lastPackageEndDate;
    }
}
