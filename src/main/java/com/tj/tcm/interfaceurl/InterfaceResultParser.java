/*
 * Maps raw JSON response text from three server back ends onto typed result objects.
 * getJavaResultBody, getPhpResultBody and getEbookResultBody each take a request key (a "/client/"
 * path, an "o2o_" action name or a ".jspx" path) and the response string. Each picks a Gson Type
 * by switching on that key and deserializes with a Gson created for that call. Nothing is shared
 * between calls, so the methods hold no state and need no call order. Each returns the body typed
 * as CommonResultBody, or null when the response is empty or parsing fails, so callers must check
 * for null and then cast to the body they expect.
 */
package com.tj.tcm.interfaceurl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayPhpBody;
import com.tj.base.payUtils.vo.ServiceOrderBody;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.ui.businessRole.order.vo.OrderListBody;
import com.tj.tcm.ui.businessRole.verification.vo.loginVo.BusinessLoginBody;
import com.tj.tcm.ui.businessRole.verification.vo.verificationListVo.VerificationListBody;
import com.tj.tcm.ui.businessRole.verification.vo.verificationOrderVo.VerificationOrderBody;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetails.AudioVideoDetailsBody;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList.AudioVideoDetailsListBody;
import com.tj.tcm.ui.healthStore.vo.audioVideoHome.AudioVideoHomeBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookListBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTokenBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTypeBody;
import com.tj.tcm.ui.healthStore.vo.ebook.ExpertEbookListBody;
import com.tj.tcm.ui.healthStore.vo.recommendEbook.RecommendEbookBody;
import com.tj.tcm.ui.healthStore.vo.videoList.VideoListBody;
import com.tj.tcm.ui.healthservice.vo.UpLoadImgVo;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgListBody;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListBody;
import com.tj.tcm.ui.healthservice.vo.medicalOrganizationDetails.OrganizationDetailBody;
import com.tj.tcm.ui.healthservice.vo.serviceProject.ServiceProjectDetailBody;
import com.tj.tcm.ui.interactive.circle.bean.CircleHomePageResponse;
import com.tj.tcm.ui.interactive.circle.bean.CircleInvitationListBody;
import com.tj.tcm.ui.interactive.circle.bean.CircleListResponse;
import com.tj.tcm.ui.interactive.circle.bean.CircleTagsResponse;
import com.tj.tcm.ui.interactive.circle.bean.UpImageBody;
import com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss.FreedomDiscussListBody;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsDataBody;
import com.tj.tcm.ui.interactive.entity.doctorList.ExpertListResultBody;
import com.tj.tcm.ui.interactive.healthMap.bean.MapListBody;
import com.tj.tcm.ui.interactive.vo.DoctorTagsBody;
import com.tj.tcm.ui.interactive.vo.InteractivtAllBody;
import com.tj.tcm.ui.mine.vo.isCollect.IsCollectBody;
import com.tj.tcm.ui.mine.vo.isVip.IsVipBody;
import com.tj.tcm.ui.mine.vo.memberList.MemberListBody;
import com.tj.tcm.ui.mine.vo.memberSign.MemberSignBody;
import com.tj.tcm.ui.mine.vo.mineCurriculum.MineCurriculumListBody;
import com.tj.tcm.ui.mine.vo.mineEbook.MineEbookListBody;
import com.tj.tcm.ui.mine.vo.mineIntegral.MineIntegralListBody;
import com.tj.tcm.ui.mine.vo.mineOrder.MyOrderBody;
import com.tj.tcm.ui.mine.vo.orderDetails.OrderDetailsBody;
import com.tj.tcm.ui.mine.vo.orderRefund.OrderRefundBody;
import com.tj.tcm.ui.mine.vo.updateUserData.UpdateUserDataBody;
import com.tj.tcm.ui.publicBean.IsUsePackage.IsUsePackageBody;
import com.tj.tcm.ui.publicBean.isLiveOrEbookPower.IsLiveOrEbookPowerBody;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBody;
import com.tj.tcm.ui.specialistRole.bean.GetAllPriceBean;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoBody;
import com.tj.tcm.ui.specialistRole.bean.SpecialRegistHospitalBody;
import com.tj.tcm.vo.ContentListBody;
import com.tj.tcm.vo.DetailBody;
import com.tj.tcm.vo.SpecialRegistAreaBody;
import com.tj.tcm.vo.SpecialRegistRoomBody;
import com.tj.tcm.vo.WaterList.WaterListBody;
import com.tj.tcm.vo.advertising.AdvertisingDataBody;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.column.ColumnListBody;
import com.tj.tcm.vo.comment.CommentListBody;
import com.tj.tcm.vo.healthservice.HealthHospitalListBody;
import com.tj.tcm.vo.healthservice.HealthServiceListBody;
import com.tj.tcm.vo.home.HomeListBody;
import com.tj.tcm.vo.indentity.IndentityVoBody;
import com.tj.tcm.vo.knowledge.KnowledgeListBody;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdBody;
import com.tj.tcm.vo.knowledge.LiveRoomInfoBody;
import com.tj.tcm.vo.knowledge.VideoContentByIdBody;
import com.tj.tcm.vo.label.LabelListBody;
import com.tj.tcm.vo.live.LiveListBody;
import com.tj.tcm.vo.search.SearchHotWordListBody;
import com.tj.tcm.vo.user.UserVoBody;
import com.tj.tcm.vo.zan.ZanBody;

import java.lang.reflect.Type;

/**
 * Holds only static methods, which callers reach through the class name. The three methods have
 * the same shape and differ only in their key tables, so a new endpoint means adding a case to the
 * method for its back end.
 */
public class InterfaceResultParser implements InterfaceUrlDefine {
    /**
     * Parses a response from the back end whose keys are "/client/" paths. The key must be
     * non-null whenever the response is non-empty, because a Java switch on a null String throws
     * NullPointerException before any case is tried, and that throw happens outside the try block.
     * The result is the deserialized body, or null when the response is empty or Gson fails.
     */
    public static CommonResultBody getJavaResultBody(String requestType, String response) {
        CommonResultBody resultBody = null;
        // When StringUtil.isEmpty reports the response empty, neither the switch nor Gson runs,
        // and the method falls through to the final return null.
        if (!StringUtil.isEmpty(response)) {
            // A fresh Gson is built on every call, so no parser state carries over between
            // responses.
            Gson gson = new Gson();
            // Starts as null, but the default branch below gives every key a type, so any
            // non-empty response reaches Gson.
            Type type = null;
            // A String switch matches with equals, so keys must match exactly, including case and
            // any spaces. For example, "/client/memberLogin" selects UserVoBody, while
            // "/client/memberlogin" matches no case and the default branch parses it as a plain
            // CommonResultBody.
            switch (requestType) {
                case "/client/getStartAd"://获取广告列表
                    // Each case builds an anonymous TypeToken subclass so that Gson receives the
                    // full declared Type. Every branch of all three methods uses this pattern.
                    type = new TypeToken<AdvertisingDataBody>() {
                    }.getType();
                    break;
                case "/client/getIdentityList"://获取认证身份列表
                    type = new TypeToken<IndentityVoBody>() {
                    }.getType();
                    break;
                case "/client/getKnowledgeTagList"://获取发现页查询条件
                    type = new TypeToken<LabelListBody>() {
                    }.getType();
                    break;
                // Eight account keys fall through to one branch, so register, login, third-party
                // login, authCodeLogin, initMemberInfo and the binding and password-setting calls
                // all yield UserVoBody. A field added to UserVoBody therefore appears in all eight
                // results.
                case "/client/memberRegister"://注册
                case "/client/memberLogin"://登录
                case "/client/thirdPlatformLogin"://第三方登录
                case "/client/authCodeLogin":
                case "/client/initMemberInfo":
                case "/client/thirdPlatformBindMobilephone"://绑定手机号并登录
                case "/client/bindThirdPlatform"://绑定第三方账号到手机号
                case "/client/thirdPlatformSetPassword"://第三方设置密码
                    type = new TypeToken<UserVoBody>() {
                    }.getType();
                    break;
                // Both hot-word keys share SearchHotWordListBody, so the general and
                // common-problem hot-word responses must have the same JSON shape.
                case "/client/listHotSearchWord"://热门词
                case "/client/listCommonProblemHotWord"://热门词
                    type = new TypeToken<SearchHotWordListBody>() {
                    }.getType();
                    break;
                // Four column and tag list keys share ChanelVoListBody, so a change to that class
                // affects topic, special-tag, live-room and knowledge-base tag lists together.
                case "/client/listColumn"://专题栏目
                case "/client/listSpecialTag"://专题栏目
                case "/client/listLiveroomTags"://直播栏目
                case "/client/listTag"://知识库栏目
                    type = new TypeToken<ChanelVoListBody>() {
                    }.getType();
                    break;
                // getSpecialInfo parses as ColumnListBody, the same body as the special list, the
                // subscription list and the per-expert list.
                case "/client/listSpecial"://获取专题列表
                case "/client/getSpecialInfo":
                case "/client/listSpecialBySubscribe":
                case "/client/listSpecialByExpertId":
                    type = new TypeToken<ColumnListBody>() {
                    }.getType();
                    break;
                case "/client/listLiveroom"://直播讲座列表
                case "/client/listLiveroomsByTags":
                    type = new TypeToken<LiveListBody>() {
                    }.getType();
                    break;
                case "/client/listContentByColumnId"://知识库列表
                    type = new TypeToken<KnowledgeListBody>() {
                    }.getType();
                    break;
                case "/client/listDiscuss"://自由讨论列表
                    type = new TypeToken<FreedomDiscussListBody>() {
                    }.getType();
                    break;
                case "/client/getHomePageData"://获取首页数据
                    type = new TypeToken<HomeListBody>() {
                    }.getType();
                    break;
                // The common-problem and my-post group further down also selects ContentListBody.
                // The two groups are separate branches, but all four keys depend on that one
                // class.
                case "/client/searchContent"://全局搜索
                case "/client/listContentByChannelId"://获取业务栏目内容列表
                    type = new TypeToken<ContentListBody>() {
                    }.getType();
                    break;
                // Image-text detail and common-problem detail share DetailBody, so both responses
                // must fit the same fields.
                case "/client/getImageTextContentById"://获取图文详情
                case "/client/getCommonProblem"://获取问题详情
                    type = new TypeToken<DetailBody>() {
                    }.getType();
                    break;
                case "/client/listCommonProblem"://获取问题列表
                case "/client/listMyCircle"://获取我的发帖
                    type = new TypeToken<ContentListBody>() {
                    }.getType();
                    break;
                case "/client/getInteractionHomePage"://精选页面接口
                    type = new TypeToken<InteractivtAllBody>() {
                    }.getType();
                    break;
                case "/client/addTopDataComment"://点赞【收藏】
                    type = new TypeToken<ZanBody>() {
                    }.getType();
                    break;
                case "/client/ebook/getToken":
                    type = new TypeToken<EbookTokenBody>() {
                    }.getType();
                    break;
                // The department list and the technical-title list both parse as
                // SpecialRegistRoomBody.
                case "/client/getDepartmentList"://获取专家科室列表
                case "/client/getTechnicalTitleList"://获取专家职称列表
                    type = new TypeToken<SpecialRegistRoomBody>() {
                    }.getType();
                    break;
                case "/client/getExpertBasicInfo"://获取专家基本信息
                    type = new TypeToken<SpecialInfoBody>() {
                    }.getType();
                    break;
                case "/client/listErpConAreaByParentId":
                    type = new TypeToken<SpecialRegistAreaBody>() {
                    }.getType();
                    break;
                case "/client/listHospitalByArea":
                    type = new TypeToken<SpecialRegistHospitalBody>() {
                    }.getType();
                    break;
                // getEbookResultBody also returns EbookListBody for two of its keys, so a change
                // to that class affects responses from both back ends.
                case "/client/ebook/queryBookList":
                case "/client/ebook/searchBookListByAuthor":
                    type = new TypeToken<EbookListBody>() {
                    }.getType();
                    break;
                case "/client/listEbookByExpertId":
                    type = new TypeToken<ExpertEbookListBody>() {
                    }.getType();
                    break;
                case "/client/listExpert":
                    type = new TypeToken<ExpertListResultBody>() {
                    }.getType();
                    break;
                case "/client/getExpertInfo":
                    type = new TypeToken<DoctorDetailsDataBody>() {
                    }.getType();
                    break;
                case "/client/getTagsByDepartment":
                    type = new TypeToken<DoctorTagsBody>() {
                    }.getType();
                    break;
                case "/client/listMyScore"://【我的】-我的积分列表
                    type = new TypeToken<MineIntegralListBody>() {
                    }.getType();
                    break;
                case "/client/getAudiovisualClassHomepage"://获取视听课堂首页接口
                    type = new TypeToken<AudioVideoHomeBody>() {
                    }.getType();
                    break;
                case "/client/listAudiovisualClass"://【健康】获取视听课堂列表
                    type = new TypeToken<VideoListBody>() {
                    }.getType();
                    break;
                case "/client/getAudiovisualClassDetail"://获取视听课堂课程详情
                    type = new TypeToken<AudioVideoDetailsBody>() {
                    }.getType();
                    break;
                case "/client/listAudiovisualContent"://【健康】视听课堂内容列表
                    type = new TypeToken<AudioVideoDetailsListBody>() {
                    }.getType();
                    break;
                case "/client/listMyAudiovisualClass"://【我的】获取我的课程列表
                    type = new TypeToken<MineCurriculumListBody>() {
                    }.getType();
                    break;
                case "/client/modifyMemberInfo"://【我的】修改会员信息
                    type = new TypeToken<UpdateUserDataBody>() {
                    }.getType();
                    break;
                case "/client/listEbookByMemberId"://【我的】获取我的电子书列表
                    type = new TypeToken<MineEbookListBody>() {
                    }.getType();
                    break;
                case "/client/isCollect"://【健康】-获取内容是否已收藏
                    type = new TypeToken<IsCollectBody>() {
                    }.getType();
                    break;
                case "/client/isVipMember"://【我的】-获取是否为会员，是否显示续费按钮
                    type = new TypeToken<IsVipBody>() {
                    }.getType();
                    break;
                case "/client/listPayPackage"://续费会员，获取会员等级列表
                    type = new TypeToken<MemberListBody>() {
                    }.getType();
                    break;
                case "/client/isUsePackage":  //获取会员可购买的课程接口
                    type = new TypeToken<IsUsePackageBody>() {
                    }.getType();
                    break;
                // Live-room and e-book permission checks share IsLiveOrEbookPowerBody.
                case "/client/isLiveroomPower":  //获取是否可以观看直播
                case "/client/isEbookPower": //获取是否可以看点读内容
                    type = new TypeToken<IsLiveOrEbookPowerBody>() {
                    }.getType();
                    break;
                case "/client/listPayOrderByExpert"://获取流水列表
                    type = new TypeToken<WaterListBody>() {
                    }.getType();
                    break;
                case "/client/getTotalAmountByExpert"://获取流水总价
                    type = new TypeToken<GetAllPriceBean>() {
                    }.getType();
                    break;
                case "/client/listRecommendEbook"://获取推荐电子书列表
                    type = new TypeToken<RecommendEbookBody>() {
                    }.getType();
                    break;
                case "/client/memberSign"://会员签到
                    type = new TypeToken<MemberSignBody>() {
                    }.getType();
                    break;
                case "/client/getCircleHomePage"://获取问圈首页
                    type = new TypeToken<CircleHomePageResponse>() {
                    }.getType();
                    break;
                case "/client/listCircleTags"://标签列表
                    type = new TypeToken<CircleTagsResponse>() {
                    }.getType();
                    break;
                case "/client/listCircle"://问圈列表
                    type = new TypeToken<CircleListResponse>() {
                    }.getType();
                    break;
                case "/client/listDiscussOfCircle"://获取帖子列表
                    type = new TypeToken<CircleInvitationListBody>() {
                    }.getType();
                    break;
                case "/client/listCommentByContentIdAndType"://内容/定时讲座评论列表
                    type = new TypeToken<CommentListBody>() {
                    }.getType();
                    break;
                case "/client/uploadPicture"://上传图片
                    type = new TypeToken<UpImageBody>() {
                    }.getType();
                    break;
                case "/client/listHospital":
                    type = new TypeToken<MapListBody>() {
                    }.getType();
                    break;
                case "/client/getVideoContentById":
                    type = new TypeToken<VideoContentByIdBody>() {
                    }.getType();
                    break;
                case "/client/getLiveroomInfo":
                    type = new TypeToken<LiveRoomInfoBody>() {
                    }.getType();
                    break;
                // This key and listCommentAfterCommentId below both parse as
                // LiveRoomIdAndSpeechIdBody, though they sit in separate branches.
                case "/client/listGuestReviewByLiveroomidAndSpeechId":
                    type = new TypeToken<LiveRoomIdAndSpeechIdBody>() {
                    }.getType();
                    break;
                case "/client/listCommentAfterCommentId":
                    type = new TypeToken<LiveRoomIdAndSpeechIdBody>() {
                    }.getType();
                    break;
                // The member's consult list and the expert's consult list share ExpertConsultBody.
                case "/client/listConsultByMemberId"://获取求医问诊列表
                case "/client/listConsultByExpertId"://获取接诊列表
                    type = new TypeToken<ExpertConsultBody>() {
                    }.getType();
                    break;
                // Five purchase keys (member package, special column, audiovisual class, expert
                // consult and circle) share PayJavaBody. getPhpResultBody uses PayPhpBody from the
                // same value package for o2o_payment.
                case "/client/buyPayPackage":  //会员等级支付
                case "/client/buySpecial":  //专栏购买
                case "/client/buyAudiovisualClass":  //视听课程购买
                case "/client/buyExpertConsult":  //求医问诊支付
                case "/client/buySocialCircle":  //问圈购买
                    type = new TypeToken<PayJavaBody>() {
                    }.getType();
                    break;
                // These named keys fall straight into the default branch, so their responses are
                // read only as CommonResultBody. To give one of them its own body, move it above
                // the default label into a new branch.
                case "/client/freeSpecialSubscribe":
                case "/client/cancelSpecialSubscribe":
                case "/client/usePackage":
                case "/client/memberResetPassword":
                case "/client/addExpertApplicationInfo":
                case "/client/getExpertResetAuthCode ":
                case "/client/expertResetPassword ":
                case "/client/expertBindThirdPlatform":
                default:
                    type = new TypeToken<CommonResultBody>() {
                    }.getType();
                    break;
            }
            // Always true after the switch above, because each branch assigns a type.
            if (type != null) {
                try {
                    // fromJson is generic in its return type, so the object is cast to
                    // CommonResultBody on assignment. A mapped class that is not a
                    // CommonResultBody throws inside the try, just as malformed JSON does, and
                    // leaves resultBody null.
                    resultBody = gson.fromJson(response, type);
                } catch (Exception e) {
                    // The stack trace goes to standard error, and the log line carries the key and
                    // the whole response so that a failed parse can be traced to its endpoint. The
                    // method then returns null rather than rethrowing.
                    e.printStackTrace();
                    LogApp.e("error", "解析异常:" + requestType + "_" + response);
                }
            }
            // Only a parsed, non-null body is returned here; every other path reaches the final
            // return null.
            if (resultBody != null) {
                return resultBody;
            }
        }
        // Callers get null both for an empty response and for a parse failure, and cannot tell the
        // two apart from the return value.
        return null;
    }

    /**
     * Parses a response from the back end whose keys are "o2o_" action names. It has the same
     * empty check, null-key throw, fallback to CommonResultBody and null-on-failure result as
     * getJavaResultBody. For example, "o2o_store_detail" yields OrganizationDetailBody, while
     * "o2o_addcomment", like any unlisted name, yields CommonResultBody.
     */
    public static CommonResultBody getPhpResultBody(String requestType, String response) {
        CommonResultBody resultBody = null;
        if (!StringUtil.isEmpty(response)) {
            Gson gson = new Gson();
            Type type = null;
            switch (requestType) {
                case "o2o_index_datas"://获取首页数据
                    type = new TypeToken<HealthServiceListBody>() {
                    }.getType();
                    break;
                case "o2o_store_detail"://获取机构详情
                    type = new TypeToken<OrganizationDetailBody>() {
                    }.getType();
                    break;
                case "o2o_store_lists"://获取机构列表
                    type = new TypeToken<HealthHospitalListBody>() {
                    }.getType();
                    break;
                // The full project list and o2o_searchs both parse as AllOrgListBody, so search
                // results must use the project-list shape.
                case "o2o_allgroup_lists"://获取项目列表
                    type = new TypeToken<AllOrgListBody>() {
                    }.getType();
                    break;
                case "o2o_group_detail"://获取项目详情
                    type = new TypeToken<ServiceProjectDetailBody>() {
                    }.getType();
                    break;
                case "o2o_getcomment_lists"://获取自由讨论列表
                    type = new TypeToken<DiscussListBody>() {
                    }.getType();
                    break;
                // The store login, verification list, store order list and order verification keys
                // each get their own body, imported from the businessRole packages.
                case "o2o_store_login":
                    type = new TypeToken<BusinessLoginBody>() {
                    }.getType();
                    break;
                case "o2o_uploadImage":
                    type = new TypeToken<UpLoadImgVo>() {
                    }.getType();
                    break;
                case "o2o_searchs":
                    type = new TypeToken<AllOrgListBody>() {
                    }.getType();
                    break;
                case "o2o_myVerifyGroupOrder":
                    type = new TypeToken<VerificationListBody>() {
                    }.getType();
                    break;
                case "o2o_myStoreGroupOrder_lists":
                    type = new TypeToken<OrderListBody>() {
                    }.getType();
                    break;
                case "o2o_verifyGroupOrder":
                    type = new TypeToken<VerificationOrderBody>() {
                    }.getType();
                    break;
                case "o2o_myOrder":
                    type = new TypeToken<MyOrderBody>() {
                    }.getType();
                    break;
                case "o2o_getOrder_detail":
                    type = new TypeToken<OrderDetailsBody>() {
                    }.getType();
                    break;
                case "o2o_orderrefund":
                    type = new TypeToken<OrderRefundBody>() {
                    }.getType();
                    break;
                // Order creation yields ServiceOrderBody and payment yields PayPhpBody, both from
                // the payment value package that also supplies PayJavaBody.
                case "o2o_addOrder":
                    type = new TypeToken<ServiceOrderBody>() {
                    }.getType();
                    break;
                case "o2o_payment":
                    type = new TypeToken<PayPhpBody>() {
                    }.getType();
                    break;
                // Posting a discussion comment is parsed only as the common result and shares the
                // default branch.
                case "o2o_addcomment"://发表自由讨论评论
                default:
                    type = new TypeToken<CommonResultBody>() {
                    }.getType();
                    break;
            }
            // As in the other methods, the default branch makes this check always pass.
            if (type != null) {
                try {
                    // The same cast-on-assignment rule applies: the parsed object must be a
                    // CommonResultBody, or the catch below logs the failure and resultBody stays
                    // null.
                    resultBody = gson.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The logged line includes the full response body next to the action name.
                    LogApp.e("error", "解析异常:" + requestType + "_" + response);
                }
            }
            if (resultBody != null) {
                return resultBody;
            }
        }
        // Returns null for both empty input and a parse failure, matching the other two methods.
        return null;
    }

    /**
     * Parses a response from the e-book back end, whose keys are ".jspx" paths. Only three keys
     * are mapped and every other key falls to CommonResultBody, with the same null result on empty
     * input or failure as the other two methods.
     */
    public static CommonResultBody getEbookResultBody(String requestType, String response) {
        CommonResultBody resultBody = null;
        if (!StringUtil.isEmpty(response)) {
            Gson gson = new Gson();
            Type type = null;
            switch (requestType) {
                // The classification list response uses EbookTypeBody.
                case "/app/queryClassify.jspx":
                    type = new TypeToken<EbookTypeBody>() {
                    }.getType();
                    break;
                // The book query and the other-list query share EbookListBody with the
                // "/client/ebook/queryBookList" and "/client/ebook/searchBookListByAuthor" keys of
                // getJavaResultBody.
                case "/app/queryBooks.jspx":
                case "/app/queryOtherList.jspx":
                    type = new TypeToken<EbookListBody>() {
                    }.getType();
                    break;
                default:
                    type = new TypeToken<CommonResultBody>() {
                    }.getType();
                    break;
            }
            if (type != null) {
                try {
                    // Failure handling matches the other two methods: any exception, including a
                    // failed cast, is logged with the key and the response, and the method returns
                    // null.
                    resultBody = gson.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogApp.e("error", "解析异常:" + requestType + "_" + response);
                }
            }
            if (resultBody != null) {
                return resultBody;
            }
        }
        return null;
    }
}
