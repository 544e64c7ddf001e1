/*
 * Robolectric tests of two service screens that take what they show from intent extras: an empty
 * page with a title and picture, and a web page for a given URL.
 */
package com.briverex.net.main.service.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.main.service.SecretaryAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServicePagesTest extends ServerTest {

    @Test
    public void anEmptyPageShowsItsTitleAndPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("picId", R.mipmap.empty_page_parking).putExtra("title", "停车");
        EmptyActivity act = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
        assertEquals("停车", act.toolBar.getTvTitle().getText().toString());
        ImageView pic = (ImageView) act.findViewById(R.id.iv_pic);
        // The picture is passed as a resource ID, and getCreatedFromResId checks the drawable came
        // from that resource.
        assertEquals(R.mipmap.empty_page_parking, shadowOf(pic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSecretaryShowsThePrintPage() {
        // The URL carries an encoded query; the web view must load it exactly as given, with
        // nothing appended or re-encoded.
        String url = "http://print.example/secretary?userID=1&cityName=%E6%B7%B1%E5%9C%B3%E5%B8%82&aaa=1";
        SecretaryAct act = Robolectric.buildActivity(SecretaryAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SecretaryAct.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) act.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
