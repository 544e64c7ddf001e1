/*
 * Holds one followed-user record with Lombok accessors, a builder and constructors.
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
public class IdolInfo {
    private Long concernID;
    private Long concernUserID;
    private String headImg;
    private String userName;
    private boolean isConcern = true;
}
