/*
 * Lombok data holder for one activity entry: getters, setters, a no-arg constructor, an all-args
 * constructor and a builder are generated from the annotations, so the class has no hand-written
 * logic. Times are kept as Long values and status-like flags as Integer codes, and this class does
 * not fix their units or meanings.
 */
package com.briverex.net.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 热门播报
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Setter
@Getter
public class HotActivityVo {
    /**
     * 活动id
     */
    private Long activityID;
    /**
     * 活动名
     */
    private String activityName;
    /**
     * 活动图
     */
    private String image;
    /**
     * 活动状态
     */
    private Integer status;
    /**
     * 活动创建时间
     */
    private Long createTime;
    /**
     * 报名开始时间
     */
    private Long signUpStartTime;
    /**
     * 报名结束时间
     */
    private Long signUpEndTime;
    /**
     * 活动开始时间
     */
    private Long startTime;
    /**
     * 活动结束时间
     */
    private Long endTime;
    /**
     * 活动类型id
     */
    private Integer activityType;
    /**
     * 活动城市
     */
    private Integer cityID;
    /**
     * 主办方
     */
    private String hold;
    /**
     * 活动价格
     */
    private Double price;
    /**
     * 活动地址
     */
    private String activityAddress;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 活动纬度
     */
    private Double latitude;
    /**
     * 活动经度
     */
    private Double longitude;
    /**
     * 报名电话
     */
    private String signUpTel;
    /**
     * 报名微信
     */
    private String signUpWeixin;
    /**
     * 是否删除
     */
    private Integer isDel;
    /**
     * 优先级
     */
    private Integer priority;
    /**
     * 活动内容
     */
    private String content;

    /**
     * This is the only field without a doc comment; like the rest it is filled through the
     * generated setter, builder or all-args constructor, where it comes last because parameters
     * follow field declaration order.
     */
    private Double distance;
}
