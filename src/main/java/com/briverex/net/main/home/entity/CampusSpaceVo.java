/*
 * Lombok data holder for one supporting entry of a park: its name, images, phone, facilities,
 * address, content, parkID, ordering fields and creation time.
 */
package com.briverex.net.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Setter
@Getter
public class CampusSpaceVo {
    private Long parkSupportingID;
    private String parkSupportingName;
    private String mainImage;
    private String rollImage;
    private String phone;
    private String facilities;
    private String supportingAddress;
    private String content;
    private Long parkID;
    /**
     * This is a primitive, so an unset value reads 0, whereas the boxed isTop and topOrder stay
     * null.
     */
    private int isDel;
    private Integer isTop;
    private Integer topOrder;
    private Long createTime;
}
