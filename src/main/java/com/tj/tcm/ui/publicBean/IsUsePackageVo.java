/*
 * Holds the outcome of checking whether a member package can be opened. usePackage gives the yes
 * or no answer. message carries the refusal text when the answer is no, and rebate holds the
 * discount string when it is yes.
 */
package com.tj.tcm.ui.publicBean;

public class IsUsePackageVo {
    /**
     * 判断是否可以开通会员
     * 不可开通返回错误信息
     */
    private String message;
    /**
     * 可开通会员-此会员包的优惠幅度
     * 格式为:xx.xx%,例如：23.21%
     */
    private String rebate;



    /**
     * 是否可以开通当前会员包-Y是-N否
     */
    private boolean usePackage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    /**
     * Defaults to false when never set, which reads as "cannot open".
     */
    public boolean isUsePackage() {
        return usePackage;
    }

    public void setUsePackage(boolean usePackage) {
        this.usePackage = usePackage;
    }
}
