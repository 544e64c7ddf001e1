/*
 * Holds one article record for a multi-type list adapter, and chooses a single-image or
 * multi-image row layout from how many comma-separated entries imgs holds.
 */
package com.briverex.net.main.wisdom.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InformationVo implements MultiItemEntity {
    /**
     * 单图
     */
    public static final int SINGLE_IMG = 0;
    /**
     * 多图
     */
    public static final int MULTI_IMG = 1;

    private Long articleID;
    private String title;
    private String imgs;
    private Long createTime;
    private String sharePath;
    private Integer liked;
    private Long viewNum;
    private Long collectNum;
    private String summary;
    private Long isCollect;
    /**
     * A null or empty imgs gives SINGLE_IMG. "a.jpg,b.jpg" splits into two parts and gives
     * MULTI_IMG. "a.jpg," drops its trailing empty part, so it stays single.
     */
    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(imgs)) {
            String[] strs = imgs.split(",");
            if (strs.length < 2) {
                return SINGLE_IMG;
            } else {
                return MULTI_IMG;
            }
        }
        else {
            return SINGLE_IMG;
        }
    }



}
