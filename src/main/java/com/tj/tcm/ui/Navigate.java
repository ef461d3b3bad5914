/*
 * Static helpers that build Intents and open the app's screens, mostly detail pages addressed by
 * an id string. Most launchers do nothing when StringUtil.isEmpty rejects the id. The id goes
 * either straight into the Intent or into a nested Bundle stored under "initValues". Most
 * launchers come in pairs: the WithFlag variant adds FLAG_ACTIVITY_NEW_TASK for callers that hold
 * a non-Activity Context. enterDetailActivity and enterDetailActivityWithFlag dispatch on a
 * ContentVo's contentType string to these launchers; type "4" re-dispatches through
 * enterAndertisingActivity, and live content goes through enterLive, which may first ask the
 * server for live-room access. No state is shared apart from the log tag.
 */
package com.tj.tcm.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.businessRole.BusinessLoginActivity;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.interactive.circle.activity.EditInvitationActivity;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussDetialActivity;
import com.tj.tcm.ui.interactive.circle.activity.InvitationDetialsActivity;
import com.tj.tcm.ui.interactive.circle.activity.WantSendContentActivity;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.ui.interactive.healthMap.activity.HealthyMapActivity;
import com.tj.tcm.ui.interactive.healthMap.activity.HealthyMapViewActivity;
import com.tj.tcm.ui.interactive.healthMap.activity.HospitalDetailsActivity;
import com.tj.tcm.ui.interactive.healthMap.bean.MapViewListBean;
import com.tj.tcm.ui.interactive.qa.QaDetailActivity;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;
import com.tj.tcm.ui.knowledge.activity.CommentListActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeLiveActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.ui.publicBean.isLiveOrEbookPower.IsLiveOrEbookPowerBody;
import com.tj.tcm.ui.specialistRole.activity.SpecialistLoginActivity;
import com.tj.tcm.ui.userGuide.UserLoginActivity;
import com.tj.tcm.vo.ContentVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 页面跳转类
 */

public class Navigate {
    /**
     * Used only by the permission log in startHealthyMapActivity.
     */
    private final static String TAG = Navigate.class.getSimpleName();
    
    /**
     * 商家登录
     */
    public static void startBusinessLoginActivity(Activity context) {
        // No extras are attached; the login screen is opened with nothing from the caller.
        Intent intent = new Intent(context, BusinessLoginActivity.class);
        // The caller is typed as Activity, so the launch stays in the caller's task and no
        // NEW_TASK flag is needed.
        context.startActivity(intent);
    }
    
    /**
     * 用户登录
     */
    public static void startUserLoginActivity(Activity context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * 专家登录
     */
    public static void startSpecialistLoginActivity(Activity context) {
        Intent intent = new Intent(context, SpecialistLoginActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * 跳转至编辑帖子活动
     *
     * @param context Activity
     * @param circle  所属圈子
     */
    public static void startEditInvitationActivity(Activity context, String circle) {
        Intent intent = new Intent(context, EditInvitationActivity.class);
        // The circle id goes in as a top-level extra under "circleId", the same key the type "17"
        // branch of enterDetailActivityWithFlag uses for WantSendContentActivity; a null circle is
        // passed through unchecked.
        intent.putExtra("circleId", circle);
        context.startActivity(intent);
    }
    
    /**
     * 跳转至圈子详情、申请加入圈子
     *
     * @param context  Activity
     * @param circleId 圈子id
     */
    public static void startCircleDetialActivity(Context context, String circleId) {
        // No Intent is built here; which circle screen opens, or whether an apply-to-join step
        // comes first, is left to CirclePermissionManager. The context is cast to Activity, so
        // callers must pass a real Activity.
        CirclePermissionManager.getInstance().loadNet((Activity) context, circleId);
    }
    
    /**
     * 跳转至自由讨论详情
     *
     * @param context      Activity
     * @param freeDiscussId 自由讨论id
     */
    public static void startFreedomDiscussDetialActivity(Context context, String freeDiscussId) {
        // An id that StringUtil.isEmpty rejects makes the call a silent no-op, with no message to
        // the user; the same guard recurs in every id-based launcher below.
        if (!StringUtil.isEmpty(freeDiscussId)) {
            Intent intent = new Intent(context, FreedomDiscussDetialActivity.class);
            intent.putExtra("discussId", freeDiscussId);
            context.startActivity(intent);
        }
    }

    public static void startFreedomDiscussDetialActivityWithFlag(Context context, String freeDiscussId) {
        if (!StringUtil.isEmpty(freeDiscussId)) {
            Intent intent = new Intent(context, FreedomDiscussDetialActivity.class);
            // setFlags replaces any existing flags with NEW_TASK, which Android requires when
            // startActivity is called from a Context that is not an Activity, such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("discussId", freeDiscussId);
            context.startActivity(intent);
        }
    }
    
    /**
     * 附近——地图浏览页面跳转
     */
    public static void startHealthyMapViewActivity(Activity context, Double longitude, Double latitude, String type, MapViewListBean message) {
        Intent intent = new Intent(context, HealthyMapViewActivity.class);
        // Unlike the id-based launchers there is no null check: the boxed Double coordinates, type
        // and bean are put into the Intent as given.
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("type", type);
        // MapViewListBean travels inside the Intent, so it has to be Parcelable or Serializable
        // for a putExtra overload to accept it.
        intent.putExtra("message", message);
        context.startActivity(intent);
    }
    
    public static void startHospitalDetailsActivity(Context context, String hospitalId) {
        if (!StringUtil.isEmpty(hospitalId)) {
            Intent intent = new Intent(context, HospitalDetailsActivity.class);
            // The hospital id is a top-level extra under "hospitalId", not wrapped in
            // "initValues".
            intent.putExtra("hospitalId", hospitalId);
            context.startActivity(intent);
        }
    }
    
    public static void startHospitalDetailsActivityWithFlag(Context context, String hospitalId) {
        if (!StringUtil.isEmpty(hospitalId)) {
            Intent intent = new Intent(context, HospitalDetailsActivity.class);
            intent.putExtra("hospitalId", hospitalId);
            // Flag is set after the extra; the order does not matter since setFlags and putExtra
            // touch separate parts of the Intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    public static void startExpertDetailsActivity(Context context, String expertId) {
        if (!StringUtil.isEmpty(expertId)) {
            Intent intent = new Intent(context, ExpertDetailsActivity.class);
            // The expert id is wrapped in a nested Bundle stored under "initValues", the same
            // wrapping used for the Q&A, knowledge, column, comment, web and service screens.
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    public static void startExpertDetailsActivityWithFlag(Context context, String expertId) {
        if (!StringUtil.isEmpty(expertId)) {
            Intent intent = new Intent(context, ExpertDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtra("initValues", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    public static void startQaDetailActivity(Context context, String qaId) {
        if (!StringUtil.isEmpty(qaId)) {
            Bundle bundle = new Bundle();
            // The Q&A screen receives its id under the generic key "id" inside "initValues".
            bundle.putString("id", qaId);
            Intent intent = new Intent(context, QaDetailActivity.class);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    public static void startQaDetailActivityWithFlag(Context context, String qaId) {
        if (!StringUtil.isEmpty(qaId)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", qaId);
            Intent intent = new Intent(context, QaDetailActivity.class);
            intent.putExtra("initValues", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转至知识详情
     *
     * @param context   Activity
     * @param contentId 知识id
     */
    public static void startKnowledgeDetailActivity(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Bundle bundle = new Bundle();
            // Knowledge detail reads "contentId" from the nested Bundle; the type "15" branch
            // below adds "fromFlag" to this same Bundle.
            bundle.putString("contentId", contentId);
            Intent intent = new Intent(context, KnowledgeDetailActivity.class);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    public static void startKnowledgeDetailActivityWithFlag(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            Intent intent = new Intent(context, KnowledgeDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转至专栏详情
     *
     * @param context  Activity
     * @param columnId 专栏id
     */
    public static void startColumnDetailActivity(Context context, String columnId) {
        if (!StringUtil.isEmpty(columnId)) {
            Bundle bundle = new Bundle();
            // Column id goes under "columnId" in the nested Bundle.
            bundle.putString("columnId", columnId);
            Intent intent = new Intent(context, ColumnDetailActivity.class);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    public static void startColumnDetailActivityWithFlag(Context context, String columnId) {
        if (!StringUtil.isEmpty(columnId)) {
            Bundle bundle = new Bundle();
            bundle.putString("columnId", columnId);
            Intent intent = new Intent(context, ColumnDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转至点播详情
     *
     * @param context   Activity
     * @param contentId 知识id
     */
    public static void startKnowledgeVodActivity(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Intent intent = new Intent(context, KnowledgeVodActivity.class);
            // Video and audio screens take the id as a top-level extra under "CONTENT_ID" rather
            // than inside "initValues".
            intent.putExtra("CONTENT_ID", contentId);
            context.startActivity(intent);
        }
    }
    
    public static void startKnowledgeVodActivityWithFlag(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Intent intent = new Intent(context, KnowledgeVodActivity.class);
            intent.putExtra("CONTENT_ID", contentId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转至音频详情
     *
     * @param context   Activity
     * @param contentId 知识id
     */
    public static void startKnowledgeAudioActivity(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Intent intent = new Intent(context, KnowledgeAudioActivity.class);
            intent.putExtra("CONTENT_ID", contentId);
            context.startActivity(intent);
        }
    }
    
    public static void startKnowledgeAudioActivityWithFlag(Context context, String contentId) {
        if (!StringUtil.isEmpty(contentId)) {
            Intent intent = new Intent(context, KnowledgeAudioActivity.class);
            intent.putExtra("CONTENT_ID", contentId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转至直播详情
     *
     * @param context Activity
     * @param relaId  直播id
     */
    public static void startKnowledgeLiveActivity(Context context, String relaId) {
        if (!StringUtil.isEmpty(relaId)) {
            Intent intent = new Intent(context, KnowledgeLiveActivity.class);
            // The live screen takes its id as a top-level extra under "REAL_ID"; enterLive passes
            // ContentVo.getId() here.
            intent.putExtra("REAL_ID", relaId);
            context.startActivity(intent);
        }
    }
    
    public static void startKnowledgeLiveActivityWithFlag(Context context, String relaId) {
        if (!StringUtil.isEmpty(relaId)) {
            Intent intent = new Intent(context, KnowledgeLiveActivity.class);
            intent.putExtra("REAL_ID", relaId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    public static void startHealthyMapActivity(final Activity context) {
        // RxPermissions is bound to this Activity; request shows the system prompt if needed and
        // emits one Boolean with the outcome.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Logs the grant result at error level so it shows up under the class tag.
                        Log.e(TAG, "权限==" + aBoolean);
                        // The map screen opens only when fine location is granted; a denial shows
                        // a short toast asking the user to grant the permission and opens nothing.
                        if (aBoolean) {
                            Intent intent = new Intent(context, HealthyMapActivity.class);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the permission stream is treated the same as a denial: same
                        // toast, no navigation.
                        Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    public static void startEasyDamagePartSelectCayStyleActivityForResult(Activity context, String contentId, int requestCode) {
    }
    
    //评论列表
    public static void enterCommentActivity(Context context, String id, String contentType) {
        // No empty-id check here, unlike most launchers: id and contentType are always sent
        // together inside "initValues", even when null.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("contentType", contentType);
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("initValues", bundle);
        context.startActivity(intent);
    }
    
    // 广告页
    public static void enterAndertisingActivity(Context context, ContentVo contentVo) {
        // A null ad or an empty type returns early, so callers may pass partially filled items.
        if (contentVo == null || StringUtil.isEmpty(contentVo.getType())) {
            return;
        }
        // Type "1" opens the ad's link in WebDetailActivity under "url"; an empty link makes it a
        // no-op.
        if ("1".equals(contentVo.getType())) {
            if (!StringUtil.isEmpty(contentVo.getLink())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", contentVo.getLink());
                Intent intent = new Intent(context, WebDetailActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            }
        } else if ("2".equals(contentVo.getType())) {
            // Type "2" routes on adContentType, and an empty one stops here. Codes "1", "5" and
            // "6" pass adContentId, while the other codes pass adId. For example, adContentType
            // "7" with adId "42" calls startExpertDetailsActivity(context, "42"). Codes with no
            // branch, such as "4", do nothing.
            if (StringUtil.isEmpty(contentVo.getAdContentType())) {
                return;
            }
            if ("1".equals(contentVo.getAdContentType())) {
                startKnowledgeDetailActivity(context, contentVo.getAdContentId());
            } else if ("2".equals(contentVo.getAdContentType())) {
                startColumnDetailActivity(context, contentVo.getAdId());
            } else if ("3".equals(contentVo.getAdContentType())) {
                // A fresh ContentVo carries only the ad target's id and charge flag, because
                // enterLive reads just isCharge() and getId(); passing the ad itself would check
                // the wrong id.
                ContentVo vo = new ContentVo();
                vo.setId(contentVo.getAdId());
                vo.setCharge(contentVo.isAdIsCharge());
                enterLive(context, vo);
            } else if ("5".equals(contentVo.getAdContentType())) {
                startKnowledgeVodActivity(context, contentVo.getAdContentId());
            } else if ("6".equals(contentVo.getAdContentType())) {
                startKnowledgeAudioActivity(context, contentVo.getAdContentId());
            } else if ("7".equals(contentVo.getAdContentType())) {
                String expertId = contentVo.getAdId();
                startExpertDetailsActivity(context, expertId);
            } else if ("8".equals(contentVo.getAdContentType())) {
                String hospitalId = contentVo.getAdId();
                startHospitalDetailsActivity(context, hospitalId);
            } else if ("9".equals(contentVo.getAdContentType())) {
                String circleId = contentVo.getAdId();
                startCircleDetialActivity(context, circleId);
            } else if ("10".equals(contentVo.getAdContentType())) {
                Bundle bundle = new Bundle();
                // The service screen takes the group id under "group_id" and is started without
                // the empty-id guard the other launchers have.
                bundle.putString("group_id", contentVo.getAdId());
                Intent intent = new Intent(context, ServiceProjectActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            } else if ("11".equals(contentVo.getAdContentType())) {
                // 电子书：不跳转
            } else if ("12".equals(contentVo.getAdContentType())) {
                // Q&A ads reuse the normal launcher, so an empty adId is ignored there.
                startQaDetailActivity(context, contentVo.getAdId());
            } else if ("13".equals(contentVo.getAdContentType())) {
                String id = contentVo.getAdId();
                startFreedomDiscussDetialActivity(context, id);
            }
        }
    }
    
    /**
     * 进入详情
     *
     * @param context   Activity
     * @param contentVo 知识vo
     */
    public static void enterDetailActivity(Context context, ContentVo contentVo) {
        // contentVo is dereferenced at once, so it must not be null. Two ids are read: getId() for
        // column, expert, hospital, circle, service, Q&A and discussion, and getContentId() for
        // article, video and audio. For example, contentType "5" with contentId "abc" calls
        // startKnowledgeVodActivity(context, "abc") and ignores getId().
        String contentType = contentVo.getContentType();
        String contentId = contentVo.getId();
        String knowledgeId = contentVo.getContentId();
        if ("1".equals(contentType)) {//1图文
            startKnowledgeDetailActivity(context, knowledgeId);
        } else if ("2".equals(contentType)) {//2专栏
            startColumnDetailActivity(context, contentId);
        } else if ("3".equals(contentType)) {//3直播
            // The whole item goes to enterLive, which decides between the live screen, the
            // membership dialog, or nothing based on its charge flag.
            enterLive(context, contentVo);
        } else if ("4".equals(contentType)) {//4广告页面
            // Type "4" re-dispatches the same item on its ad fields (type, link, adContentType,
            // adId, adContentId) rather than on contentType.
            enterAndertisingActivity(context, contentVo);
        } else if ("5".equals(contentType)) {//5视频
            startKnowledgeVodActivity(context, knowledgeId);
        } else if ("6".equals(contentType)) {//6音频
            startKnowledgeAudioActivity(context, knowledgeId);
        } else if ("7".equals(contentType)) {//专家详情
            String expertId = contentId;
            startExpertDetailsActivity(context, expertId);
        } else if ("8".equals(contentType)) {//机构详情
            String hospitalId = contentId;
            startHospitalDetailsActivity(context, hospitalId);
        } else if ("9".equals(contentType)) {//圈子详情
            String circleId = contentId;
            startCircleDetialActivity(context, circleId);
        } else if ("10".equals(contentType)) {//服务专题详情
            // The service screen gets getId(), the same value already held in contentId.
            Bundle bundle = new Bundle();
            bundle.putString("group_id", contentVo.getId());
            Intent intent = new Intent(context, ServiceProjectActivity.class);
            intent.putExtra("initValues", bundle);
            context.startActivity(intent);
        } else if ("11".equals(contentType)) {//电子书详情：不跳转
        } else if ("12".equals(contentType)) {//问答详情
            startQaDetailActivity(context, contentId);
        } else if ("13".equals(contentType)) {//自由讨论详情
            // Types "11", "14" and above, and any unknown or null contentType, fall through with
            // no navigation; types "15" to "17" are handled only by the WithFlag version.
            String freeDiscussId = contentId;
            startFreedomDiscussDetialActivity(context, freeDiscussId);
        }
    }
    
    /**
     * Same mapping as enterDetailActivity, with FLAG_ACTIVITY_NEW_TASK added so it can be called
     * from a context that is not an Activity. Branches 4 and 16 start their screens without that
     * flag, and branch 9 opens a different screen.
     */
    public static void enterDetailActivityWithFlag(Context context, ContentVo contentVo) {
        // contentVo must be non-null here as well; the id selection per type matches
        // enterDetailActivity except for branch "9".
        String contentType = contentVo.getContentType();
        String contentId = contentVo.getId();
        String knowledgeId = contentVo.getContentId();
        if ("1".equals(contentType)) {//1图文
            startKnowledgeDetailActivityWithFlag(context, knowledgeId);
        } else if ("2".equals(contentType)) {//2专栏
            startColumnDetailActivityWithFlag(context, contentId);
        } else if ("3".equals(contentType)) {//3直播
            // Charged live content still reaches the network check in enterLiveWithFlag, which
            // casts the context to Activity.
            enterLiveWithFlag(context, contentVo);
        } else if ("4".equals(contentType)) {//4广告页面
            enterAndertisingActivity(context, contentVo);
        } else if ("5".equals(contentType)) {//5视频
            startKnowledgeVodActivityWithFlag(context, knowledgeId);
        } else if ("6".equals(contentType)) {//6音频
            startKnowledgeAudioActivityWithFlag(context, knowledgeId);
        } else if ("7".equals(contentType)) {//专家详情
            String expertId = contentId;
            startExpertDetailsActivityWithFlag(context, expertId);
        } else if ("8".equals(contentType)) {//机构详情
            String hospitalId = contentId;
            startHospitalDetailsActivityWithFlag(context, hospitalId);
        } else if ("9".equals(contentType)) {//圈子详情
            // Uses getContentId() rather than getId(), passed under "id", and skips the
            // CirclePermissionManager flow.
            String circleId = knowledgeId;
            Intent intent = new Intent(context, InvitationDetialsActivity.class);
            intent.putExtra("id", circleId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("10".equals(contentType)) {//服务专题详情
            Bundle bundle = new Bundle();
            bundle.putString("group_id", contentVo.getId());
            Intent intent = new Intent(context, ServiceProjectActivity.class);
            intent.putExtra("initValues", bundle);
            // Unlike startKnowledgeDetailActivity and the others, this service launch is built
            // inline with no empty-id guard.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("11".equals(contentType)) {//电子书详情：不跳转
        } else if ("12".equals(contentType)) {//问答详情
            startQaDetailActivityWithFlag(context, contentId);
        } else if ("13".equals(contentType)) {//自由讨论详情
            String freeDiscussId = contentId;
            startFreedomDiscussDetialActivityWithFlag(context, freeDiscussId);
        } else if ("15".equals(contentType)) {//图文连接
            Bundle bundle = new Bundle();
            // Same screen as type "1", but "initValues" also carries "fromFlag" set to "1"; this
            // is the only place that adds it. The contentId is not checked for emptiness.
            bundle.putString("contentId", contentVo.getContentId());
            bundle.putString("fromFlag", "1");
            Intent intent = new Intent(context, KnowledgeDetailActivity.class);
            intent.putExtra("initValues", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("16".equals(contentType)) {
            //媒体直播跳转播放页面播放
            String mediaId = contentVo.getContentId();
            // A mediaFlag of "1" selects the video player and any other value selects audio; both
            // receive the contentId and the literal "2" through their lounch helpers.
            // getMediaFlag() is called directly, so it must be non-null for type "16".
            if (contentVo.getMediaFlag().equals("1")) { // 播放视频
                KnowledgeVodActivity.lounch(context, mediaId, "2");
            } else {
                //播放音频
                KnowledgeAudioActivity.lounch(context, mediaId, "2");
            }
        } else if ("17".equals(contentType)) {//发布内容
            String circleId = knowledgeId;
            Intent intent = new Intent(context, WantSendContentActivity.class);
            // String concatenation turns a null circle id into the text "null" rather than leaving
            // the extra unset.
            intent.putExtra("circleId", "" + circleId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * 视频直播是否开通vip
     */
    public static void enterLive(final Context context, final ContentVo liveVo) {
        // Free live content opens directly with the item's id. Charged content first asks the
        // server whether the current member has live-room access, and opens nothing until that
        // reply arrives.
        if (liveVo.isCharge()) {
            // The cast means charged live content can only be entered from an Activity context.
            NetWorkUtil netWorkUtil = new NetWorkUtil((Activity) context);
            HashMap<String, String> bodyMap = new HashMap<String, String>();
            // The member id comes from the locally stored login; this method does not check that
            // the user is logged in.
            bodyMap.put("memberId", SharedPreferencesUtil.getInstance(context).getUserId());
            // Only onResponseSuccess is overridden, so no failure handling is added here and the
            // live screen opens only after a successful reply.
            netWorkUtil.loadData("/client/isLiveroomPower", bodyMap, null, null, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // The reply is cast to IsLiveOrEbookPowerBody, so this endpoint's response
                    // must be parsed into that type.
                    IsLiveOrEbookPowerBody powerBody = (IsLiveOrEbookPowerBody) body;
                    // With access the live screen opens; without it a two-button dialog asks the
                    // user to buy a VIP package.
                    if (powerBody.getData().isIsLiveroomPower()) {
                        String relaId = liveVo.getId();
                        startKnowledgeLiveActivity(context, relaId);
                    } else {
                        DialogCustom.showDoubleDialog(context, "提示", "需要购买VIP套餐", "残忍拒绝", "立即购买", new DialogCustom.CustomDialogDouble() {
                            // The refuse button only closes the dialog; nothing else happens.
                            @Override
                            public void leftButtonClicked() {
                            }

                            @Override
                            public void rightButtonClicked() {
                                // The buy button opens the membership screen.
                                Intent intent = new Intent(context, OpenMemberActivity.class);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            });
        } else {
            String relaId = liveVo.getId();
            startKnowledgeLiveActivity(context, relaId);
        }
    }
    
    /**
     * Same flow as enterLive, but access or free content opens the live screen through the
     * NEW_TASK launcher.
     */
    public static void enterLiveWithFlag(final Context context, final ContentVo liveVo) {
        if (liveVo.isCharge()) {
            // Despite the WithFlag name, charged content still needs an Activity context because
            // of this cast.
            NetWorkUtil netWorkUtil = new NetWorkUtil((Activity) context);
            HashMap<String, String> bodyMap = new HashMap<String, String>();
            bodyMap.put("memberId", SharedPreferencesUtil.getInstance(context).getUserId());
            netWorkUtil.loadData("/client/isLiveroomPower", bodyMap, null, null, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    IsLiveOrEbookPowerBody powerBody = (IsLiveOrEbookPowerBody) body;
                    if (powerBody.getData().isIsLiveroomPower()) {
                        String relaId = liveVo.getId();
                        startKnowledgeLiveActivityWithFlag(context, relaId);
                    } else {
                        DialogCustom.showDoubleDialog(context, "提示", "需要购买VIP套餐", "残忍拒绝", "立即购买", new DialogCustom.CustomDialogDouble() {
                            @Override
                            public void leftButtonClicked() {
                            }

                            @Override
                            public void rightButtonClicked() {
                                Intent intent = new Intent(context, OpenMemberActivity.class);
                                // The membership Intent gets no NEW_TASK flag here, unlike the
                                // live screen launched in this method.
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            });
        } else {
            String relaId = liveVo.getId();
            startKnowledgeLiveActivityWithFlag(context, relaId);
        }
    }
}
