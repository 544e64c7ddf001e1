/*
 * Checks the profile screen opened from the personal-centre tab: it shows the logged-in user's
 * nick, edits it through the nick editor and the gender popup, then saves to the server and the
 * app. A second test picks a picture from the album, waits for its upload and saves it as the head
 * image. Results of started screens are delivered with receiveResult instead of running those
 * screens.
 */
package com.briverex.net.main.mime.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import static com.briverex.net.main.mime.MimeTabTest.logIn;
import static com.briverex.net.main.mime.MimeTabTest.mimeTab;
import static com.briverex.net.main.mime.MimeTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen, opened from the personal centre tab: its editors, gender, picture and save.
 */
public class UserInfoActTest extends ServerTest {

    @Test
    public void theProfileIsEditedAndSaved() throws Exception {
        long me = logIn();
        MainAct main = mimeTab();
        tap(main, R.id.tv_edit);
        // Building from the intent the tab started gives the screen the extras the tab passed.
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我的测试", text(info, R.id.tv_nick));
        click(info, R.id.ll_nick);
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(EditNickAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("我的测试", edit.getStringExtra("nick"));
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("nick", "新昵称"));
        assertEquals("新昵称", text(info, R.id.tv_nick));

        click(info, R.id.ll_gender);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = pop.getContentView().findViewById(R.id.llItems);
        // The second popup row chooses "女", and choosing it must close the popup.
        rows.getChildAt(1).performClick();
        assertEquals("女", text(info, R.id.tv_gender));
        assertFalse(pop.isShowing());

        click(info, R.id.llRightArea);
        // Save finishes the screen only after its request is answered, so the wait comes before
        // the server checks.
        await(info::isFinishing);
        JSONObject stored = server.find("user", "userID", me);
        assertEquals("新昵称", stored.getString("nickName"));
        // The second gender row is stored as 0.
        assertEquals(0, stored.getIntValue("gender"));
        assertEquals("新昵称", MyApplication.getInstance().userInfo.getNickName());
        assertTrue(MyApplication.getInstance().isLogin());
        // The nick is set back so later tests that expect "我的测试" still see it.
        stored.put("nickName", "我的测试");
    }

    @Test
    public void aHeadPictureFromTheAlbumIsUploadedAndSaved() throws Exception {
        long me = logIn();
        File picture = File.createTempFile("head", ".png");
        // An app image is copied to a temp file so the picked path names a real, readable file.
        Files.copy(Paths.get("src/main/res/mipmap/header_no.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        // Granting request code 103 for storage reading must make the screen open the album.
        info.onRequestPermissionsResult(103, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), album.getComponent().getClassName());
        // The album is asked for at most one picture.
        assertEquals(1, album.getIntExtra("intent_max_num", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", picked));
        // headImg changes from the empty string once the upload is answered.
        await(() -> !"".equals(info.headImg));
        click(info, R.id.llRightArea);
        await(info::isFinishing);
        String head = server.find("user", "userID", me).getString("headImg");
        assertEquals(head, MyApplication.getInstance().userInfo.getHeadImg());
        // The uploaded file is kept in the server's picture table under "app/" followed by the
        // saved name.
        assertNotNull(server.find("picture", "key", "app/" + head));
    }
}
