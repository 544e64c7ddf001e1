package com.briverex.net.base.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * What a share board shares: a web link with its title, description and thumbnail.
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ShareContentVo {
    private String title;
    private String content;
    private String img;
    private String url;
}
