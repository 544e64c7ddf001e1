/*
 * Holds the full detail view of one park as a plain data object: a basic-info block, its room
 * types, its resident companies and a favourite flag. Lombok generates the accessors. The outer
 * class also gets no-arg and all-args constructors, while each nested class relies on its default
 * constructor and setters. Each nested type is public static, so it can be built and filled
 * without an outer instance.
 */
package com.briverex.net.main.parkjoin.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The all-args constructor takes tpark, troomList, tparkCompanyList and collect in declaration
 * order, so reordering these fields changes its parameter order for every caller.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ParkDetailVo {

    /**
     * 基础信息
     */
    private ParkVo tpark;

    /**
     * 房间类型
     */
    private List<ParkTypeVo> troomList;

    /**
     * 入住企业
     */
    private List<HighProjectVo> tparkCompanyList;

    /**
     * 是否收藏
     */
    private Boolean collect;

    /**
     * 园区基础信息
     */
    @Getter
    @Setter
    public static class ParkVo {
        /**
         * 园区ID
         */
        private Long parkID;
        /**
         * 城市ID
         */
        private Integer cityID;
        /**
         * 园区名称
         */
        private String parkName;
        /**
         * 位置经度
         */
        private Double longitude;
        /**
         * 位置纬度
         */
        private Double latitude;
        /**
         * 详情图片
         */
        private String detailImage;
        /**
         * 园区简介
         */
        private String parkContent;
        /**
         * 园区地址
         */
        private String parkAddress;
        /**
         * 联系电话
         */
        private String phone;
        /**
         * 园区配套
         */
        private String supporting;
        /**
         * 园区分享链接
         */
        private String shareUrl;
        /**
         * 外景视图
         */
        private String panorama;
        /**
         * 周边设施
         */
        private PeripheryFacilities peripheryFacilities;
        /**
         * 付款总面积
         */
        private String totalArea;
        /**
         * 付款总楼栋
         */
        private String totalBuilding;
        /**
         * 付款总车位
         */
        private String totalParkingSpace;
        /**
         * 付款剩余车位
         */
        private String remainingParkingSpace;
        /**
         * 距离
         */
        private Double distance;

        /**
         * 园区周边设置
         */

        @Getter
        @Setter
        public static class PeripheryFacilities {
            String image;
            List<InformationBean> fac;
        }

        /**
         * This class has no Lombok annotations, so its accessors are written by hand and any new
         * field needs its own getter and setter here.
         */
        public static class InformationBean {
            private String name;
            private String text;

            public void setName(String name) {
                this.name = name;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }
        }
    }
    /**
     * 入驻园区的房间列表
     */
    @Getter
    @Setter
    public static class ParkTypeVo {
        private Long roomID;
        private String roomName;
        private String image;
        private Double area;
        private String content;
        private Long parkID;
        /**
         * These are primitive ints, so unset values read as 0 rather than null, unlike the wrapper
         * fields around them.
         */
        private int isDel;
        private int isTop;
        private Long createTime;
    }

    /**
     * 高新项目列表
     */
    @Getter
    @Setter
    public static class HighProjectVo {
        private Long companyID;
        private Long parkID;
        private String companyName;
        private String companyImg;
        private String companyAddress;
        private String phone;
        private Long joinTime;
        private Integer companyStatus;
        private String content;
        /**
         * isTop defaults to 0 when unset, while the Integer topOrder next to it stays null, so
         * code reading topOrder must check for null before unboxing.
         */
        private int isTop;
        private Integer topOrder;
        private int isDel;
        private Long createTime;
    }
}
