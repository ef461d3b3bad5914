/*
 * Drives a doctor's expert application end to end under Robolectric, with each screen built from
 * the intent the previous screen started. The expert login opens page 1, page 1 opens page 2, and
 * page 2 opens page 3, while picker screens opened in between hand their choice back through
 * returnResult. tap and type come from SpecialistLoginTest; server, waitFor, texts and screen are
 * inherited from AppTestBase. The first test checks the record the server stored, then flips its
 * checkStatus so the same login reaches the expert's own page. The second test builds pages 2 and
 * 3 directly from a Bundle holding a SpecialInfoVo to reach each page's validation toasts.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.tj.tcm.ui.specialistRole.activity.SpecialistLoginTest.tap;
import static com.tj.tcm.ui.specialistRole.activity.SpecialistLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A doctor applies to join as an expert from the expert login screen, through the three
 * registration pages and the pickers they open; the application is kept for review, and once the
 * back office approves it the new expert's own page shows what was sent.
 */
public class SpecialRegistTest extends AppTestBase {

    /**
     * The applicant's own number, separate from the existing expert that SpecialistLoginTest logs
     * in with; server.set later finds the stored application by it.
     */
    static final String PHONE = "13800000009";

    /** The screen the activity opened last, built from the intent it sent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // opened once; building with that intent passes its extras to the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result the picker screen finished with back to the screen that asked for it. */
    static void returnResult(Activity from, Activity picker) {
        // Start-for-result entries are taken in order, and any that belong to other screens are
        // dropped until the entry for this picker turns up.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        while (!picker.getComponentName().equals(asked.intent.getComponent())) {
            asked = shadowOf(from).getNextStartedActivityForResult();
        }
        // The picker must already have called finish, so its result code and data are final before
        // they are delivered.
        assertTrue(picker.isFinishing());
        // receiveResult matches the original request intent to its request code, so the asking
        // screen's onActivityResult sees the picker's code and data.
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The user picks a picture from the gallery through the app's photo dialog. */
    private void pickPicture(Activity activity, String name) throws IOException {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        // Writes a real file whose first bytes form a PNG header, so the URI handed back points at
        // something the app can read and upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The gallery option is expected to start ACTION_PICK; the reply is RESULT_OK with the
        // file's URI as data, as a gallery would return.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the view (by id) of the list row that shows the text. */
    static void clickRow(View list, String text, int id) {
        // Rows load asynchronously, so the search waits until the text appears somewhere under the
        // list.
        waitFor(text, () -> find(list, text) != null);
        View row = find(list, text);
        // Climbs from the matching TextView up to the row that is a direct child of the
        // RecyclerView, so the id lookup below stays inside that row; ids such as tv_select repeat
        // in every row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(id));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string; hidden views are not skipped.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user takes the picture with the camera through the app's photo dialog. */
    private static void takePicture(Activity activity) {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera intent must carry an EXTRA_OUTPUT URI from the app's file provider; the
        // result data is null because the camera writes to that URI rather than returning it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.tj.tcm.provider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Everything page 1 asks for, the phone aside; the head picture from the gallery or the camera. */
    private void fillFirstPage(SpecialRegistFirstActivity first, String code, String pwd, String again, boolean camera) throws IOException {
        type(first, R.id.et_name, "赵仁心");
        type(first, R.id.et_code, code);
        // The sex picker is a dialog; choosing the woman option is what the info page later shows
        // as the applicant's sex.
        tap(first, R.id.tv_sex);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        type(first, R.id.et_id_card, "110101199001011234");
        type(first, R.id.et_mail, "zhao@example.com");
        type(first, R.id.et_pwd, pwd);
        type(first, R.id.et_second_pwd, again);
        // Opens the photo dialog whose gallery and camera options pickPicture and takePicture tap.
        tap(first, R.id.iv_photo);
        if (camera) {
            takePicture(first);
        } else {
            pickPicture(first, "head.png");
        }
    }

    /**
     * Opens one free-text editor from page 2, types into it, saves with tv_right, and delivers the
     * editor's result back to page 2.
     */
    private static void writeAndSave(Activity from, int row, Class<? extends Activity> editor, int field, String text) {
        tap(from, row);
        Activity page = opened(from, editor);
        type(page, field, text);
        tap(page, R.id.tv_right);
        returnResult(from, page);
    }

    @Test
    public void applicationSentThroughThreePagesShowsOnceApproved() throws IOException {
        SpecialistLoginActivity login = Robolectric.buildActivity(SpecialistLoginActivity.class).setup().get();
        // tv_regist starts page 1, which opened then takes from the login's queue.
        tap(login, R.id.tv_regist);

        // Page 1: who the doctor is.
        SpecialRegistFirstActivity first = opened(login, SpecialRegistFirstActivity.class);
        type(first, R.id.et_phone, PHONE);
        tap(first, R.id.tv_get_code);
        // The code request is asynchronous; the server records the code it sent for the number,
        // and that code is typed into page 1.
        waitFor("the SMS code", () -> server.lastAuthCode(PHONE) != null);
        fillFirstPage(first, server.lastAuthCode(PHONE), "zhao12345", "zhao12345", false);
        // tv_next turns on only once every field is filled; the second test shows it off while the
        // repeated password is empty.
        assertTrue(first.findViewById(R.id.tv_next).isEnabled());
        tap(first, R.id.tv_next);
        // Page 2 starts only after a reply arrives; peek leaves the intent in the queue for opened
        // to take.
        waitFor("page 2", () -> shadowOf(first).peekNextStartedActivity() != null);

        // Page 2: where and what the doctor works as.
        SpecialRegistSecondActivity second = opened(first, SpecialRegistSecondActivity.class);
        tap(second, R.id.tv_area);
        // The area dialog fills its list after loading, picking its first province opens a city
        // dialog, and its first city is picked; page 2 joins both with a hyphen.
        waitFor("the areas", () -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(cities).clickOnItem(0);
        assertEquals("北京-北京", ((TextView) second.findViewById(R.id.tv_area)).getText().toString());

        tap(second, R.id.tv_hospital);
        SpecialRegistHospitalListActivity hospitals = opened(second, SpecialRegistHospitalListActivity.class);
        View hospitalList = hospitals.findViewById(R.id.container_view);
        // Waits for the full list, then searches and waits until a hospital outside the search is
        // gone before picking one from the results.
        waitFor("the hospitals", () -> texts(hospitalList).contains("仁和中医诊所"));
        type(hospitals, R.id.et_search, "上海");
        tap(hospitals, R.id.tv_search);
        waitFor("the search", () -> !texts(hospitalList).contains("仁和中医诊所"));
        clickRow(hospitalList, "上海中医药大学附属医院", R.id.tv_select);
        // tv_right confirms the selection, which finishes the list so returnResult can deliver it.
        tap(hospitals, R.id.tv_right);
        returnResult(second, hospitals);

        tap(second, R.id.tv_room);
        SpecialRegistRoomListActivity rooms = opened(second, SpecialRegistRoomListActivity.class);
        // Tapping a department's name finishes the picker with that department as its result.
        clickRow(rooms.findViewById(R.id.recyclerview), "妇科", R.id.tv_name);
        returnResult(second, rooms);

        // The title cards load asynchronously; the first card's tv_select opens the job-title
        // picker.
        RecyclerView cards = second.findViewById(R.id.recyclerview);
        waitFor("the title cards", () -> texts(cards).contains("卫生技术人员"));
        tap(cards.getChildAt(0).findViewById(R.id.tv_select));
        SpecialRegistJobNameListActivity titles = opened(second, SpecialRegistJobNameListActivity.class);
        clickRow(titles.findViewById(R.id.recyclerview), "副主任医师", R.id.tv_name);
        // One certificate picture is added in the first slot; the info page later shows only the
        // first photo view.
        tap(titles, R.id.view_add_photo1);
        pickPicture(titles, "certificate.png");
        tap(titles, R.id.tv_finish);
        // tv_finish uploads the certificate and finishes the picker only once that is done.
        waitFor("the certificate uploaded", titles::isFinishing);
        returnResult(second, titles);
        // Taps the first card's iv_isopen view after its title and certificate are set.
        tap(cards.getChildAt(0).findViewById(R.id.iv_isopen));

        writeAndSave(second, R.id.tv_advantages, SpecialRegistAdvantageActivity.class, R.id.et_advantage, "月经不调,更年期");
        writeAndSave(second, R.id.tv_experience, SpecialRegistExperienceActivity.class, R.id.et_experience, "妇科临床十五年。");
        writeAndSave(second, R.id.tv_recommend, SpecialRegistRecommendActivity.class, R.id.et_recommend, "善用经方。");
        // The bank account details belong to page 3, so page 2 can go on without them.
        tap(second, R.id.tv_next);

        // Page 3: bank account and the agreement, then the application is sent.
        SpecialRegistThirdActivity third = opened(second, SpecialRegistThirdActivity.class);
        type(third, R.id.et_bank, "中国银行");
        type(third, R.id.et_account, "6216000000000009");
        // Sending needs the agreement checked first; the second test shows the toast shown without
        // it.
        tap(third, R.id.view_agree);
        tap(third, R.id.tv_next);
        waitFor("the review dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.view_close) != null);
        // texts joins the dialog's visible texts with newlines, so the close label and the review
        // message appear in one string.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("关闭\n您申请的专家入驻正在审核中，审核通过后即可登录\n"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_close));
        waitFor("the login screen", () -> shadowOf(third).peekNextStartedActivity() != null);
        assertEquals(SpecialistLoginActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        // The newest expert record is the one just sent; its checkStatus of "0" is the state in
        // which login shows the review dialog below.
        JsonObject sent = server.records("expert").get(server.records("expert").size() - 1);
        assertEquals("赵仁心", sent.get("name").getAsString());
        assertEquals("0", sent.get("checkStatus").getAsString());

        // Not yet approved: the login shows the review dialog; approved: the expert's own page.
        SpecialistLoginActivity again = Robolectric.buildActivity(SpecialistLoginActivity.class).setup().get();
        type(again, R.id.et_phone, PHONE);
        type(again, R.id.et_pwd, "zhao12345");
        tap(again, R.id.tv_login);
        // While checkStatus is still "0", login shows the review dialog instead of starting the
        // main screen.
        waitFor("the review dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.view_close) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Marks the application approved by setting checkStatus to "1" on the record whose
        // mobilephone is this number.
        server.set("expert", "mobilephone", PHONE, "checkStatus", "1");
        // The same login button again; tap holds this second press about a second after the first.
        tap(again, R.id.tv_login);
        waitFor("the expert main", () -> shadowOf(again).peekNextStartedActivity() != null);
        SpecialistMainActivity main = opened(again, SpecialistMainActivity.class);
        // The ll_interactive tab shows the expert's own page; mine_message then opens the full
        // details.
        tap(main, R.id.ll_interactive);
        waitFor("the expert's name", () -> screen(main).contains("赵仁心"));
        tap(main, R.id.mine_message);
        SpecialInfoActivity info = opened(main, SpecialInfoActivity.class);
        String shown = screen(info);
        // The info page shows the area as province and city run together without the hyphen page 2
        // used.
        for (String part : new String[]{"赵仁心", "女", PHONE, "110101199001011234", "zhao@example.com", "北京北京",
                "上海中医药大学附属医院", "妇科", "副主任医师", "月经不调,更年期", "妇科临床十五年。", "善用经方。", "中国银行",
                "6216000000000009"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // One certificate was uploaded, so the first photo view is shown and the second is kept
        // invisible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_photo1).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.iv_photo2).getVisibility());
    }

    @Test
    public void stepsLeftEmptyOrWrongGetTheAppsOwnMessages() throws IOException {
        // Built without an intent; asking for a code with no number gives the phone prompt.
        SpecialRegistFirstActivity first = Robolectric.buildActivity(SpecialRegistFirstActivity.class).setup().get();
        tap(first, R.id.tv_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(first, R.id.et_phone, PHONE);
        // The repeated password is left empty, so tv_next stays off even though the other fields
        // are filled, this time with the camera picture.
        fillFirstPage(first, "123456", "zhao12345", "", true);
        assertFalse(first.findViewById(R.id.tv_next).isEnabled());
        type(first, R.id.et_second_pwd, "zhao12346");
        tap(first, R.id.tv_next);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Eight digits with no letter fail the rule that a password mixes digits and letters over
        // 8 to 20 characters.
        type(first, R.id.et_pwd, "12345678");
        type(first, R.id.et_second_pwd, "12345678");
        tap(first, R.id.tv_next);
        assertEquals("请输入8到20位数字+字母的密码", ShadowToast.getTextOfLatestToast());

        // Page 2 as page 1 opens it: no area yet, no hospital, an empty strength.
        SpecialInfoVo vo = new SpecialInfoVo();
        vo.setName("赵仁心");
        vo.setMobilephone(PHONE);
        vo.setCode("123456");
        vo.setPassword("zhao12345");
        Bundle values = new Bundle();
        // The extras use the same keys a page receives from the page before it: initValues holding
        // a bundle, and special_info inside it.
        values.putSerializable("special_info", vo);
        Intent page2 = new Intent(RuntimeEnvironment.getApplication(), SpecialRegistSecondActivity.class).putExtra("initValues", values);
        SpecialRegistSecondActivity second = Robolectric.buildActivity(SpecialRegistSecondActivity.class, page2).setup().get();
        tap(second, R.id.tv_next);
        // With no area, hospital or strengths given, page 2 starts nothing.
        assertNull(shadowOf(second).peekNextStartedActivity());
        tap(second, R.id.tv_hospital);
        SpecialRegistHospitalListActivity hospitals = opened(second, SpecialRegistHospitalListActivity.class);
        tap(hospitals, R.id.tv_search);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        tap(hospitals, R.id.tv_right);
        assertEquals("请选择要入驻的医院", ShadowToast.getTextOfLatestToast());
        tap(second, R.id.tv_advantages);
        SpecialRegistAdvantageActivity advantage = opened(second, SpecialRegistAdvantageActivity.class);
        tap(advantage, R.id.tv_right);
        assertEquals("请输入您的专业擅长", ShadowToast.getTextOfLatestToast());

        // Page 3: the agreement first; then the server refuses a code it never sent.
        vo.setProvince("北京");
        vo.setCity("北京");
        Intent page3 = new Intent(RuntimeEnvironment.getApplication(), SpecialRegistThirdActivity.class).putExtra("initValues", values);
        SpecialRegistThirdActivity third = Robolectric.buildActivity(SpecialRegistThirdActivity.class, page3).setup().get();
        // Records the count before sending, so the final check proves the refused application
        // added no record.
        int experts = server.records("expert").size();
        tap(third, R.id.tv_next);
        assertEquals("请阅读并同意《医生注册协议》", ShadowToast.getTextOfLatestToast());
        tap(third, R.id.view_agree);
        tap(third, R.id.tv_next);
        // The code was never requested from the server for this number, so the server rejects the
        // application.
        waitFor("the refusal", () -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(experts, server.records("expert").size());
    }
}
