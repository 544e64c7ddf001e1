package com.briverex.net.main;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.briverex.net.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 2 + RxJava 2 for the MVP presenters: one Retrofit on the server_url setting, replies
 * parsed by fastjson; {@link View} is the base of the views the presenters deliver to.
 */
public class RxRetroUtils {
    private static Retrofit retrofit;

    /**
     * Marker of the MVP views.
     */
    public interface View {
    }

    public static <S> S create(Context context, Class<S> service) {
        // Built once with server_url from the first context. Later calls reuse it, and it is not
        // synchronized.
        if (retrofit == null)
            retrofit = new Retrofit.Builder().baseUrl(context.getString(R.string.server_url))
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return retrofit.create(service);
    }
}
