/*
 * Robolectric test of the repair request form: committing with fields missing must name each
 * missing one in a fixed order, and a complete form stores a repair row on the test server and
 * closes the screen.
 */
package com.briverex.net.main.service.activity;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaintenanceServiceActTest extends ServerTest {

    @Test
    public void eachMissingFieldIsToastedInOrderThenTheRepairIsStored() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        MaintenanceServiceAct act = Robolectric.buildActivity(MaintenanceServiceAct.class).setup().get();
        // The park names in act.data come from the server, so the test waits until park 2's name
        // is among them.
        await(() -> act.data.contains("智慧园区二期"));
        String[] toasts = {"请选择维修类型", "请选择园区", "请输入地址", "请输入时间", "请输入联系人", "请输入手机号"};
        // Each pass commits, expects the next field's toast, then fills that field, so the toasts
        // must come in the order the form checks them.
        for (int i = 0; i < toasts.length; i++) {
            click(act, R.id.tv_commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            switch (i) {
                case 0:
                    click(act, R.id.iv_circuit_maintenance);
                    break;
                case 1:
                    click(act, R.id.tv_park);
                    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    ((ListView) pop.getContentView()).performItemClick(null, act.data.indexOf("智慧园区二期"), 0);
                    assertEquals("智慧园区二期", act.tvPark.getText().toString());
                    break;
                case 2:
                    type(act, R.id.et_address, "二期C座3楼机房");
                    break;
                case 3:
                    // Picking the time twice and confirming unchanged must give the same text.
                    pickTime(act);
                    String picked = act.tvTime.getText().toString();
                    pickTime(act);
                    assertEquals(picked, act.tvTime.getText().toString());
                    break;
                case 4:
                    type(act, R.id.et_contacter, "李工");
                    break;
                default:
                    type(act, R.id.et_phone, "13900000003");
            }
        }
        type(act, R.id.et_tip, "空调不制冷");
        click(act, R.id.tv_commit);
        awaitToast("维修已提交");
        assertTrue(act.isFinishing());
        JSONObject repair = server.find("repair", "tel", "13900000003");
        // The stored user ID is the logged-in user's.
        assertEquals(MyApplication.getInstance().userInfo.getUserID(), repair.getLong("userID"));
        assertEquals(2, repair.getIntValue("parkID"));
        assertEquals("智慧园区二期", repair.getString("parkName"));
        // The circuit maintenance icon maps to repair type 3; a new repair has status 0 and its
        // content is the tip after one leading space.
        assertEquals(3, repair.getIntValue("repairType"));
        assertEquals(act.tvTime.getText().toString(), repair.getString("appointmentTime"));
        assertEquals(" 空调不制冷", repair.getString("content"));
        assertEquals(0, repair.getIntValue("status"));
    }

    /** Opens the time picker on the field and confirms what it shows. */
    private void pickTime(MaintenanceServiceAct act) {
        click(act, R.id.ll_time);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_date_yes).performClick();
    }
}
