/*
 * Holds one follower record with Lombok accessors, a builder and constructors. isConcern is an
 * int, so Lombok names its getter getIsConcern.
 */
package com.briverex.net.main.mime.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class FansInfo {
    private Long concernID;
    private Long fansUserID;
    private String headImg;
    private String userName;
    private int isConcern;
}
