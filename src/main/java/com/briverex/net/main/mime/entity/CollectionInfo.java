/*
 * Holds one collected-item record. Lombok generates getters, setters, a builder and both
 * constructors for all its fields, including img, which lacks the private modifier.
 */
package com.briverex.net.main.mime.entity;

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
public class CollectionInfo {
    String img;
    private Long collectID;
    private int collectType;
    private String content;
    private Long createTime;
    private Long typeID;
    private Long userID;
    private String address;
}
