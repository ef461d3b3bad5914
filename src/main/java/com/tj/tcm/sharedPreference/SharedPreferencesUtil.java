/*
 * Keeps the logged-in user's profile, store account details, login details, user type and assorted
 * app flags as key/value pairs in one Android SharedPreferences file, reached through one lazily
 * created instance. Each getter or setter pairs a private key constant with a read or write helper
 * inherited from SharedPreferencesBase, working on the store that getSharedPreferences returns.
 * setUserInfo copies a UserVo's member info into the user keys, and clearUserInfo blanks those
 * same keys. Neither touches the store, login-type, login-credential or flag keys. Some keys are
 * built at call time from ids, such as the per-user hospital collection flag and the like records.
 */
package com.tj.tcm.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.SpUtil;
import com.tj.base.utils.SharedPreferencesBase;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.TCMApplication;
import com.tj.tcm.vo.user.UserVo;

public class SharedPreferencesUtil extends SharedPreferencesBase {

    /**
     * Cached instance handed out by every getInstance overload. It is created on the first call,
     * and the file name and mode passed to later calls are ignored, so whichever overload runs
     * first fixes the file for the rest of the process.
     */
    private static SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * File name used by the one-argument getInstance; the two- and three-argument overloads only
     * open another file if they are the first call.
     */
    private static final String DEFAULT_PREF_NAME = "user_info_pref";

    /**
     * Values stored under USER_LOGIN_TYPE; getUserLoginType falls back to USER_TYPE_ORDINARY when
     * nothing was written.
     */
    public static final int USER_TYPE_ORDINARY = 1;
    public static final int USER_TYPE_EXPERT = 2;
    public static final int USER_TYPE_STORE = 3;

    /**
     * Static rather than per instance, so each constructor call replaces the store that every
     * instance reads and writes, including the cached singleton.
     */
    private static SharedPreferences sharedPreferences;
    private final String SEARCH_HISTORY = "search_history";
    private final String USER_ID = "user_id";
    private final String USER_PHOTO = "user_photo";
    private final String USER_NAME = "user_name";
    private final String USER_PHONE = "user_phone";
    private final String IS_SIGN = "is_sign";
    private final String USER_NICK_NAME = "user_nick_name";
    private final String USER_SEX = "user_sex";
    private final String USER_EMAIL = "user_email";
    private final String USER_PLATFORMFLAG_FIRST = "user_platformflag_first";
    private final String USER_PLATFORMFLAG_SECOND = "user_platformflag_second";
    private final String USER_PLATFORMFLAG_THIRD = "user_platformflag_third";


    private final String STORE_USER_ID = "store_user_id";
    private final String STORE_USER_PHOTO = "store_user_photo";
    private final String STORE_USER_NAME = "store_user_name";
    private final String STORE_USER_PHONE = "store_user_phone";
    private final String STORE_USER_ADDRESS = "store_user_address";
    private final String STORE_USER_DESCRIPTION = "store_user_description";

    private final String PUSH_MESSAGE_CONTENT="push_message_content";
    private final String START_ADVERTISING_DATA="start_advertising_data";

    private final String USER_PLARFORMALFLAG_WEIXIN_UNIONID = "user_plarformalflag_weixin_unionid";
    private final String USER_FONT_SIZE = "USER_FONT_SIZE";
    private final String USER_AGREEMENT_PRIVACY = "user_agreement_privacy";
    /**
     * A key prefix rather than a full key: isZan and getIsZan append the type and id to it.
     */
    private final String IS_ZAN = "zan_type=";
    private final String USER_LOGIN_TYPE = "user_login_type";
    private final String USER_LOGIN_PASSWORD="user_login_password";
    private final String USER_LOGIN_PHONE="user_login_phone";
    private final String EXPERT_BIND_WEIXIN = "expert_bind_weixin";//专家是否绑定微信 1 绑定

    private final String SEQUENCE = "sequence";

    /**
     * Public, so a direct call bypasses the singleton check in getInstance, yet it still
     * overwrites the shared static store.
     */
    public SharedPreferencesUtil(Context context, String preName,
                                 int mode) {
        sharedPreferences = context.getSharedPreferences(preName,
                mode);
    }

    /**
     * 获取SharedPreferencesUtil对象实例，需要传入SharedPreferences的文件名
     *
     * @param context
     * @param preName
     * @param mode
     * @return
     */
    public static SharedPreferencesUtil getInstance(Context context,
                                                    String preName, int mode) {
        // Lazy creation with no locking; the first caller's context, name and mode decide which
        // file is opened.
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new SharedPreferencesUtil(context, preName,
                    mode);
        }
        return sharedPreferencesUtil;
    }

    /**
     * 获取SharedPreferencesUtil 对象实例 ，但是需要传入SharedPreferences的文件名参数
     *
     * @param context
     * @param preName
     * @return
     */
    public static SharedPreferencesUtil getInstance(Context context,
                                                    String preName) {
        // Defaults the mode to Context.MODE_PRIVATE before delegating to the three-argument
        // overload.
        return getInstance(context, preName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return getInstance(context, DEFAULT_PREF_NAME);
    }
    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public String getSearchHistory() {
        // The whole history is kept as a single string; any splitting or joining is up to the
        // caller.
        return getStringWithDefaultValueEmpty(SEARCH_HISTORY);
    }

    public void setSearchHistory(String searchHistory) {
        addString(SEARCH_HISTORY, searchHistory);
    }

    public int getSequence() {
        // Read through the inherited helper whose name gives 0 as the fallback; setSequence
        // overwrites the value and does not increment it.
        return getIntWithDefaultValue0(SEQUENCE);
    }
    public void setSequence(int sequence) {
        addInt(SEQUENCE, sequence);
    }
    public String getUserId() {
        return getStringWithDefaultValueEmpty(USER_ID);
    }

    public void setUserId(String id) {
        addString(USER_ID, id);
    }

    public String getUserPhone() {
        return getStringWithDefaultValueEmpty(USER_PHONE);
    }

    public void setUserPhone(String Phone) {
        addString(USER_PHONE, Phone);
    }

    public String getUserPhoto() {
        return getStringWithDefaultValueEmpty(USER_PHOTO);
    }

    public String getIsSign() {
        return getStringWithDefaultValueEmpty(IS_SIGN);
    }

    public void setIsSign(String isSign) {
        addString(IS_SIGN, isSign);
    }

    public void setUserPhoto(String photo) {
        addString(USER_PHOTO, photo);
    }

    public String getUserName() {
        return getStringWithDefaultValueEmpty(USER_NAME);
    }

    public void setUserName(String name) {
        addString(USER_NAME, name);
    }

    public String getUserNickName() {
        return getStringWithDefaultValueEmpty(USER_NICK_NAME);
    }

    public void setUserNickName(String name) {
        addString(USER_NICK_NAME, name);
    }

    public String getUserEmail() {
        return getStringWithDefaultValueEmpty(USER_EMAIL);
    }

    public void setUserEmail(String email) {
        addString(USER_EMAIL, email);
    }

    public String getUserPlatformflagFirst() {
        return getStringWithDefaultValueEmpty(USER_PLATFORMFLAG_FIRST);
    }

    public void setUserPlatformflagFirst(String platform) {
        addString(USER_PLATFORMFLAG_FIRST, platform);
    }

    public String getUserPlatformflagSecond() {
        return getStringWithDefaultValueEmpty(USER_PLATFORMFLAG_SECOND);
    }

    public void setUserPlatformflagSecond(String platform) {
        addString(USER_PLATFORMFLAG_SECOND, platform);
    }

    public String getUserPlatformflagThird() {
        return getStringWithDefaultValueEmpty(USER_PLATFORMFLAG_THIRD);
    }

    public void setUserPlatformflagThird(String platform) {
        addString(USER_PLATFORMFLAG_THIRD, platform);
    }

    public void setWeixinUnionid(String unionid) {
        addString(USER_PLARFORMALFLAG_WEIXIN_UNIONID, unionid);
    }

    public String getWeixinUnionid() {
        return getStringWithDefaultValueEmpty(USER_PLARFORMALFLAG_WEIXIN_UNIONID);
    }

    public String getUserSex() {
        return getStringWithDefaultValueEmpty(USER_SEX);
    }

    public void setUserSex(String sex) {
        addString(USER_SEX, sex);
    }

    public String getStoreUserId() {
        return getStringWithDefaultValueEmpty(STORE_USER_ID);
    }

    public void setStoreUserId(String id) {
        addString(STORE_USER_ID, id);
    }

    public String getStoreUserPhoto() {
        return getStringWithDefaultValueEmpty(STORE_USER_PHOTO);
    }

    public void setStoreUserPhoto(String photo) {
        addString(STORE_USER_PHOTO, photo);
    }

    public String getStoreUserName() {
        return getStringWithDefaultValueEmpty(STORE_USER_NAME);
    }

    public void setStoreUserName(String name) {
        addString(STORE_USER_NAME, name);
    }

    public String getStoreUserPhone() {
        return getStringWithDefaultValueEmpty(STORE_USER_PHONE);
    }

    public void setStoreUserPhone(String name) {
        addString(STORE_USER_PHONE, name);
    }

    public String getStoreUserAddress() {
        return getStringWithDefaultValueEmpty(STORE_USER_ADDRESS);
    }

    public void setStoreUserAddress(String name) {
        addString(STORE_USER_ADDRESS, name);
    }

    public String getStoreUserDescription() {
        return getStringWithDefaultValueEmpty(STORE_USER_DESCRIPTION);
    }

    public void setStoreUserDescription(String name) {
        addString(STORE_USER_DESCRIPTION, name);
    }

    /**
     * Does nothing when userVo or its member info is null. Each profile field is written only if
     * StringUtil.isEmpty rejects it, so an empty value from the server leaves the previously
     * stored value in place rather than blanking it.
     */
    public void setUserInfo(UserVo userVo) {
        if (userVo != null&&userVo.getMemberInfo()!=null) {
            //设置userID
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getId()))
                setUserId(userVo.getMemberInfo().getId());
            //设置userName
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getUserName()))
                setUserName(userVo.getMemberInfo().getUserName());
            //设置userphoto
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getResourceUrl()))
                setUserPhoto(userVo.getMemberInfo().getResourceUrl());
            //设置usernickname
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getNickName()))
                setUserNickName(userVo.getMemberInfo().getNickName());
            //设置usersex
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getSex()))
                setUserSex(userVo.getMemberInfo().getSex());
            //设置useremail
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getEmail()))
                setUserEmail(userVo.getMemberInfo().getEmail());
            //设置userPhone
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getMobilePhone()))
                setUserPhone(userVo.getMemberInfo().getMobilePhone());
            //设置userisSign
            if (!StringUtil.isEmpty(userVo.getMemberInfo().getIsSign()))
                setIsSign(userVo.getMemberInfo().getIsSign());
            // The third-platform list decides four keys together: the first three platform flags
            // and the Weixin union id.
            if (userVo.getMemberInfo().getThirdPlatform()!=null&&
                userVo.getMemberInfo().getThirdPlatform().size()>0)
            {
                // Second, third and union id are blanked first so that values from an earlier,
                // longer list do not survive when the new list is shorter.
                setUserPlatformflagSecond("");
                setUserPlatformflagThird("");
                setWeixinUnionid("");
                setUserPlatformflagFirst(userVo.getMemberInfo().getThirdPlatform().get(0).getPlatformFlag());
                // A flag of "1" marks the entry whose Weixin union id is saved. Entries are
                // checked in order, so the last of the first three with flag "1" wins. For
                // example, [flag "2", flag "1" with union id U] stores first="2", second="1",
                // third="" and union id U.
                if ("1".equals(userVo.getMemberInfo().getThirdPlatform().get(0).getPlatformFlag())){
                    setWeixinUnionid(userVo.getMemberInfo().getThirdPlatform().get(0).getWeixinUnionID());
                }
                if (userVo.getMemberInfo().getThirdPlatform().size()>1){
                    setUserPlatformflagSecond(userVo.getMemberInfo().getThirdPlatform().get(1).getPlatformFlag());
                    if ("1".equals(userVo.getMemberInfo().getThirdPlatform().get(1).getPlatformFlag())){
                        setWeixinUnionid(userVo.getMemberInfo().getThirdPlatform().get(1).getWeixinUnionID());
                    }
                }
                // Only the first three list entries are kept; any fourth or later entry is
                // ignored.
                if (userVo.getMemberInfo().getThirdPlatform().size()>2){
                    setUserPlatformflagThird(userVo.getMemberInfo().getThirdPlatform().get(2).getPlatformFlag());
                    if ("1".equals(userVo.getMemberInfo().getThirdPlatform().get(2).getPlatformFlag())){
                        setWeixinUnionid(userVo.getMemberInfo().getThirdPlatform().get(2).getWeixinUnionID());
                    }
                }
            }else {
                // A null or empty list clears all four platform keys.
                setUserPlatformflagFirst("");
                setUserPlatformflagSecond("");
                setUserPlatformflagThird("");
                setWeixinUnionid("");
            }
        }
    }

    /**
     * Blanks the identity and platform keys only. Store user fields, login type, login phone and
     * password, font size, search history and the flag keys are left as they are.
     */
    public void clearUserInfo() {
        setUserId("");
        setUserName("");
        setUserNickName("");
        setUserPhoto("");
        setIsSign("");
        setUserPhone("");
        setUserSex("");
        setUserEmail("");
        setUserPlatformflagFirst("");
        setUserPlatformflagSecond("");
        setUserPlatformflagThird("");
        setWeixinUnionid("");
    }
    /**
     * The key is the current user id joined directly to the hospital id, so user "12" and hospital
     * "34" give key "1234". Calling this before setUserId or after clearUserInfo writes under
     * whatever USER_ID holds at that moment.
     */
    public void setCollectHospitalState(String hospitalId, boolean defval) {
        String userId = getStringWithDefaultValueEmpty(USER_ID);
        addBoolean(userId+hospitalId, defval);
    }

    public boolean getCollectHospitalState(String hospitalId) {
        // Reads under the same joined key as the setter and returns false when no value was
        // stored.
        String userId = getStringWithDefaultValueEmpty(USER_ID);
        return getBoolean(userId+hospitalId,false);
    }
    //推送信息开关
    public void  setPushmessageState(String key,Boolean vlue){
        // The caller supplies the key, which is written as given into the same file as the user
        // keys.
        addBoolean(key,vlue);
    }
    public boolean getPushmessageState(String key){
        return getBoolean(key,false);
    }
    public void setWifiState(String key,Boolean vlue){
        addBoolean(key,vlue);
    }
    /**
     * Shares the same file and a false fallback with the push switch, so the two differ only by
     * the key the caller passes.
     */
    public boolean getWifiState(String key){
        return  getBoolean(key,false);
    }

    /**
     * 推送消息内容
     * @return
     */
    public String getPushMessageContent() {
        return getStringWithDefaultValueEmpty(PUSH_MESSAGE_CONTENT);
    }

    public void setPushMessageContent(String content) {
        addString(PUSH_MESSAGE_CONTENT, content);
    }

    /**
     * 桌面广告信息
     * @return
     */
    public String getStartAdvertisingData() {
        return getStringWithDefaultValueEmpty(START_ADVERTISING_DATA);
    }

    public void setStartAdvertisingData(String content) {
        addString(START_ADVERTISING_DATA, content);
    }

    public void isZan(String type,String id){
        // Stores the id under "zan_type=" + type + "&id=" + id; for type "news" and id "7" the key
        // is "zan_type=news&id=7" with value "7". There is no removal here; the record stays until
        // the key is overwritten.
        addString(IS_ZAN+type+"&id="+id, id);
    }
    public String getIsZan(String type,String id) {
        // Looks up the same composed key and returns the stored id string when isZan was called
        // for this pair.
        return getStringWithDefaultValueEmpty(IS_ZAN+type+"&id="+id);
    }

    public void setUserFontSize(int fontSize){
        addInt(USER_FONT_SIZE, fontSize);
    }

    public int getUserFontSize(int defaultFontSize){
        // The caller provides the fallback, so the default size is decided at the call site rather
        // than here.
        return getInt(USER_FONT_SIZE, defaultFontSize);
    }

    /**
     * 设置用户为普通用户
     */
    public void setUserTypeOrdinary(){
        addInt(USER_LOGIN_TYPE,USER_TYPE_ORDINARY);
    }
    /**
     * 设置用户为专家用户
     */
    public void setUserTypeExpert(){
        addInt(USER_LOGIN_TYPE,USER_TYPE_EXPERT);//设置本地为专家
        // Only this setter also writes the type into SpUtil, under the same key and using the
        // application context. setUserTypeOrdinary and setUserTypeStore leave that copy unchanged.
        SpUtil.putInt(TCMApplication.getContext(), USER_LOGIN_TYPE, USER_TYPE_EXPERT);
    }

    /**
     * 设置用户为门店用户
     */
    public void setUserTypeStore(){
        addInt(USER_LOGIN_TYPE,USER_TYPE_STORE);
    }

    /**
     * 获取用户登录类型
     */
    public int getUserLoginType(){
        // Falls back to the ordinary type when no type has been written.
        return getInt(USER_LOGIN_TYPE,USER_TYPE_ORDINARY);
    }

    /**
     * 设置用户登陆密码
     */
    public void setUserLoginPwd(String pwd) {
        addString(USER_LOGIN_PASSWORD,pwd);
    }

    /**
     * 获取用户登陆密码
     */
    public String getUserLoginPwd() {
        return getStringWithDefaultValueEmpty(USER_LOGIN_PASSWORD);
    }

    /**
     * 设置用户登陆需要的手机号
     */
    public void setUserLoginPhone(String phone){
        addString(USER_LOGIN_PHONE,phone);
    }

    /**
     * 获取用户登陆需要的手机号
     */
    public String getUserLoginPhone(){
        return getStringWithDefaultValueEmpty(USER_LOGIN_PHONE);
    }

    /**
     * 获取专家是否已经绑定微信 1 是绑定了
     * @return
     */
    public String getExpertBindWeixinStatus() {
        // Read with the inherited helper named for a "0" fallback; "1" is the value written when
        // the expert has bound Weixin.
        return getStringWithDefaultValue0(EXPERT_BIND_WEIXIN);
    }

    /**
     * 设置专家 是否绑定了微信 1 绑定了
     * @param status
     */
    public void setExpertBindWeixinStatus(String status){
        addString(EXPERT_BIND_WEIXIN,status);
    }

    /**
     * 设置用户协议和隐私政策,支持隐私权限
     */
    public void setUserAgreementAndPrivacy() {
        // There is no setter for false; once written, only a call that writes this key through
        // another path can reset it.
        addBoolean(USER_AGREEMENT_PRIVACY, true);
    }

    /**
     * 获取用户协议和隐私政策,true  支持隐私政策。
     * @return
     */
    public boolean getUserAgreementAndPrivacy() {
        // Reads with the helper named for a false fallback, so a fresh install reports the
        // agreement as not yet accepted.
        return getBooleanWithDefaultValueFalse(USER_AGREEMENT_PRIVACY);
    }
}
