package com.briverex.net.main.wisdom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.wisdom.fragment.WisdomFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the wisdom tests: the main screen's wisdom tab, list rows, the reply and confirm
 * dialogs.
 */
public abstract class WisdomTest extends ServerTest {

    /** Starts the main screen as the launcher does and returns its wisdom tab. */
    protected static WisdomFragment wisdomTab() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        return tab(main, WisdomFragment.class);
    }

    /** The child fragment of the wisdom tab at that index (0 news, 1 community, 2 activities). */
    protected static <T extends Fragment> T child(WisdomFragment wisdom, int index) {
        // Unchecked: the caller's T must match the fragment at that index, or a ClassCastException
        // comes where the result is used.
        return (T) wisdom.getChildFragmentManager().getFragments().get(index);
    }

    /** The number of the table's rows whose key equals value. */
    protected static long count(String table, String key, Object value) {
        // Both sides compare as text, so the number 1 matches a stored 1 or "1"; rows lacking the
        // key never match.
        return server.table(table).stream().filter(r -> String.valueOf(value).equals(((JSONObject) r).getString(key))).count();
    }

    protected static void tap(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, so its effects are visible when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the open reply dialog and sends. */
    protected static void reply(String text) {
        // The reply dialog must be the latest one shown, or the lookups find nothing.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_reply)).setText(text);
        tap(dialog.findViewById(R.id.tv_comment));
    }

    /** Confirms the open "确定删除吗" dialog. */
    protected static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the row of the open list dialog that shows that text. */
    protected static void choose(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any text that contains the given one, ignoring case; the first
        // match is tapped, and no match throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** A small picture file on the device, as the picker or the camera gives it. */
    protected static String pictureFile(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 picture; PNG ignores the quality of 100. The same name overwrites the earlier
        // file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** An unread notice of the demo user with these fields, added to the stand-in's store. */
    protected static com.alibaba.fastjson.JSONObject notice(Object... pairs) {
        com.alibaba.fastjson.JSONObject notice = new com.alibaba.fastjson.JSONObject();
        notice.put("notifyID", server.newId("notify", "notifyID"));
        notice.put("userID", 1);
        notice.put("isRead", 0);
        // A minute ahead of now, so it is newer than anything made during the test.
        notice.put("createTime", System.currentTimeMillis() + 60000);
        // Pairs alternate key and value and are put last, so they override the defaults above; an
        // odd count throws.
        for (int i = 0; i < pairs.length; i += 2)
            notice.put((String) pairs[i], pairs[i + 1]);
        server.table("notify").add(notice);
        return notice;
    }
}
