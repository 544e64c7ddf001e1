/*
 * Groups companies under one shared initial. Each nested bean carries a company's ID, name, image,
 * address, two URLs, its own initial and content, and only the nested bean is Serializable.
 */
package com.briverex.net.main.home.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Builder
@Setter
public class EnterpriseInfo {

    private String initial;
    private List<CompanyListBean> companyList;

    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Builder
    @Setter
    public static class CompanyListBean implements Serializable {

        private Long companyID;
        private String companyName;
        private String companyImg;
        private String companyAddress;
        private String detailUrl;
        private String shareUrl;
        /**
         * This is separate from the outer initial, and nothing here checks that the two match.
         */
        private String initial;
        private String content;

    }
}
