/*
 * Data holder for one activity notice: content, title, creation time and read flag. Lombok
 * generates accessors, a builder and both constructors, and Serializable allows Java
 * serialization.
 */
package com.briverex.net.main.message.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ActivityInformDetailInfo implements Serializable{


    /**
     * content	String	内容
     * createTime	Long	创建时间
     * isRead	Int	0未读，1已读
     * title
     */
    private String content;

    private Long createTime;

    private int isRead;

    private String title;
}
