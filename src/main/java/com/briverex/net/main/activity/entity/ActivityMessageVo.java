package com.briverex.net.main.activity.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A message left on an activity, as ActivityMessageAdapter shows it: the writer's picture and name,
 * the text and the time.
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ActivityMessageVo {
    String img;
    String name;
    String content;
    /**
     * 时间(秒)
     */
    Long time;
}
