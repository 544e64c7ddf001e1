/*
 * Holds one menu entry's display name and whether it is currently selected, with Lombok accessors
 * and a builder.
 */
package com.briverex.net.main.wisdom.entity;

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
public class WisdomMenuVo {
    /**
     * 是否被选中
     */
    boolean select;
    /**
     * 菜单栏名称
     */
    String name;

}
