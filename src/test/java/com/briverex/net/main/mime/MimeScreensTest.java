/*
 * Opens each personal-centre screen directly, logged in as a user the test adds to the server, and
 * checks it against rows the test writes into the server's tables. The static helpers that add
 * users and follow rows are also used by MimeTabTest. me holds the logged-in user's ID and is set
 * before each test. Tests first remove their own rows from the concern and repair tables, so
 * counts do not depend on what ran before.
 */
package com.briverex.net.main.mime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.main.login.activity.ResetPWDAct;
import com.briverex.net.main.mime.activity.EditOfficeAct;
import com.briverex.net.main.mime.activity.FansListAct;
import com.briverex.net.main.mime.activity.FeedBackAct;
import com.briverex.net.main.mime.activity.IdolsListAct;
import com.briverex.net.main.mime.activity.MyMaintenanceListAct;
import com.briverex.net.main.mime.activity.SettingAct;
import com.briverex.net.main.mime.activity.UserInfoMoreAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the personal centre tab, each started as the tab starts it, logged in as a user
 * of this test's own.
 */
public class MimeScreensTest extends ServerTest {
    /**
     * The phone of the logged-in user, different from the phones of the other users made here.
     */
    static final String TEL = "13900000090";
    /**
     * Static so the lambdas and helpers can read it; holds the userID of TEL after logIn.
     */
    static long me;

    /** A user of the tests' own (made once), with that phone and nick. */
    static JSONObject user(String tel, String nick) {
        // Looks the phone up first, so a second call with the same phone returns the existing row
        // and ignores the nick passed.
        JSONObject user = server.find("user", "tel", tel);
        if (user == null) {
            user = new JSONObject();
            user.put("userID", server.newId("user", "userID"));
            user.put("tel", tel);
            // Every user made here gets password "123456" and work address "3号楼", which logins and
            // address assertions elsewhere rely on.
            user.put("pwd", MD5Util.getMD5("123456"));
            user.put("nickName", nick);
            user.put("workAddress", "3号楼");
            server.table("user").add(user);
        }
        return user;
    }

    /**
     * Adds one follow row meaning that fan follows idol.
     */
    static void concern(long fan, long idol) {
        JSONObject c = new JSONObject();
        c.put("concernID", server.newId("concern", "concernID"));
        // The key joins both IDs, e.g. fan 7 and idol 9 give "7>9"; tests find and delete follows
        // by this key.
        c.put("key", fan + ">" + idol);
        c.put("userID", fan);
        c.put("concernUserID", idol);
        server.table("concern").add(c);
    }

    @Before
    public void logIn() throws Exception {
        me = user(TEL, "测试用户").getLongValue("userID");
        login(TEL, "123456");
        awaitToast("登录成功");
    }

    @Test
    public void aFanIsFollowedBackAndAnIdolIsUnfollowed() throws Exception {
        long fan = user("13900000091", "粉丝甲").getLongValue("userID");
        long idol = user("13900000092", "偶像乙").getLongValue("userID");
        // Dropping every key starting with me + ">" removes all follows by me, so only the two
        // rows added next decide the lists.
        server.table("concern").removeIf(c -> ((JSONObject) c).getString("key").startsWith(me + ">"));
        concern(fan, me);
        concern(me, idol);

        FansListAct fans = Robolectric.buildActivity(FansListAct.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.rv_list);
        // The list loads asynchronously; one row is expected, the single fan of me.
        await(() -> list.getAdapter().getItemCount() == 1);
        TextView status = row(list, 0).findViewById(R.id.tv_status);
        assertEquals("粉丝甲", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // "+关注" means me does not follow this fan yet; the click changes the text at once, then
        // the test waits for the server's follow row.
        assertEquals("+关注", status.getText().toString());
        status.performClick();
        assertEquals("已关注", status.getText().toString());
        await(() -> server.find("concern", "key", me + ">" + fan) != null);

        IdolsListAct idols = Robolectric.buildActivity(IdolsListAct.class).setup().get();
        RecyclerView followed = idols.findViewById(R.id.rv_list);
        // Me now follows both the fan and the idol, giving two rows, the fan first.
        await(() -> followed.getAdapter().getItemCount() == 2);
        TextView first = row(followed, 0).findViewById(R.id.tv_status);
        assertEquals("粉丝甲", ((TextView) row(followed, 0).findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        assertEquals("+关注", first.getText().toString());
        // Unfollowing the fan deletes only the me>fan row; the idol's row must stay.
        await(() -> server.find("concern", "key", me + ">" + fan) == null);
        assertNotNull(server.find("concern", "key", me + ">" + idol));
    }

    @Test
    public void aFollowAgainShowsAsFollowedOnRefresh() throws Exception {
        long idol = user("13900000092", "偶像乙").getLongValue("userID");
        server.table("concern").removeIf(c -> ((JSONObject) c).getString("key").startsWith(me + ">"));
        concern(me, idol);
        IdolsListAct idols = Robolectric.buildActivity(IdolsListAct.class).setup().get();
        RecyclerView followed = idols.findViewById(R.id.rv_list);
        await(() -> followed.getAdapter().getItemCount() == 1);
        row(followed, 0).findViewById(R.id.tv_status).performClick();
        await(() -> server.find("concern", "key", me + ">" + idol) == null);
        // The follow is added on the server behind the screen's back, so only a refresh can show
        // it as followed.
        concern(me, idol);
        idols.onRefresh();
        await(() -> "已关注".equals(((TextView) row(followed, 0).findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void theRepairTabsListTheUsersRepairsByState() throws Exception {
        // The user's repairs are removed, then two are added: status 0 with repairType 2, and
        // status 1 with repairType 1.
        server.table("repair").removeIf(r -> ((JSONObject) r).getLongValue("userID") == me);
        String[][] repairs = {{"0", "2", "5号楼101"}, {"1", "1", "5号楼102"}};
        for (String[] r : repairs) {
            JSONObject repair = new JSONObject();
            repair.put("repairID", server.newId("repair", "repairID"));
            repair.put("userID", me);
            repair.put("userName", "测试用户");
            repair.put("status", Integer.parseInt(r[0]));
            repair.put("repairType", Integer.parseInt(r[1]));
            repair.put("address", r[2]);
            repair.put("createTime", 1764000000);
            server.table("repair").add(repair);
        }
        MyMaintenanceListAct act = Robolectric.buildActivity(MyMaintenanceListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_list);
        // The first tab must list only the status 0 repair, whose repairType 2 is expected to read
        // "通讯产品".
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("维修地点：5号楼101", ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals("通讯产品", ((TextView) row(list, 0).findViewById(R.id.tv_repair_type)).getText().toString());

        // The accepted tab must list only the status 1 repair; the chosen tab takes colour #e56e18
        // and the other #9e9e9e.
        click(act, R.id.tv_accepted);
        await(() -> list.getAdapter().getItemCount() == 1
                && "维修地点：5号楼102".equals(((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("维修人：测试用户", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Color.parseColor("#e56e18"), ((TextView) act.findViewById(R.id.tv_accepted)).getCurrentTextColor());
        assertEquals(Color.parseColor("#9e9e9e"), ((TextView) act.findViewById(R.id.tv_accepting)).getCurrentTextColor());

        click(act, R.id.tv_reslove);
        // No repair of the user has the state of this tab, and srl_occupy must then become
        // visible.
        await(() -> act.findViewById(R.id.srl_occupy).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEditorReturnsItsTextUnderTheKeyItWasGiven() throws Exception {
        // The editor is given its starting text under "address" and must return its result under
        // the same key.
        Activity act = Robolectric.buildActivity(EditOfficeAct.class, new Intent().putExtra("address", "旧值")).setup().get();
        assertEquals("旧值", text(act, R.id.et_content));
        // Surrounding spaces are trimmed: " 新值 " comes back as "新值".
        type(act, R.id.et_content, " 新值 ");
        click(act, R.id.llRightArea);
        ShadowActivity shadow = shadowOf(act);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("新值", shadow.getResultIntent().getStringExtra("address"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() throws Exception {
        FeedBackAct act = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        // An empty send is refused by toast at once.
        click(act, R.id.tv_send);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_content, "食堂菜品可以多一些");
        click(act, R.id.tv_send);
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(act.isFinishing());
        JSONObject stored = server.find("feedback", "content", "食堂菜品可以多一些");
        // The stored feedback carries me's user ID, taken from the login.
        assertEquals(me, stored.getLongValue("userID"));
    }

    @Test
    public void settingsOpenChangePasswordAndMoreShowsTheUser() throws Exception {
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        click(settings, R.id.ll_reset_pwd);
        // Only the started intent is checked; ResetPWDAct itself is not run here.
        assertEquals(ResetPWDAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        UserInfoMoreAct more = Robolectric.buildActivity(UserInfoMoreAct.class).setup().get();
        assertEquals(TEL, text(more, R.id.tv_tel));
        // These values come from the row user() made for TEL.
        assertEquals("3号楼", text(more, R.id.tv_work_address));
    }
}
