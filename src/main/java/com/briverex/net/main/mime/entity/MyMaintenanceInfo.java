/*
 * Holds one repair-request record, which MyMaintenanceAdapter displays. Lombok gives it accessors
 * and both constructors but no builder.
 */
package com.briverex.net.main.mime.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MyMaintenanceInfo {
    private String address;
    private String appointmentTime;
    private String content;
    private int createTime;
    private int isDel;
    private Long parkID;
    private String parkName;
    private Long repairID;
    /**
     * MyMaintenanceAdapter maps codes 1 to 4 to an icon and a label; other values get neither.
     */
    private int repairType;
    private int status;
    private String tel;
    private Long userID;
    private String userName;
}
