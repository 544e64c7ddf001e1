/*
 * Names of the server's request endpoints, each equal to its own constant name and used as a
 * request's servlet, as EnterpriseAllActivity does with parkCompanyList.
 */
package com.briverex.net.base.utils;

/**
 * Server endpoint paths, relative to the server address (string resource server_url).
 */
public class ParamUtil {
    /**
     * Activity endpoints: list, cities, comment, like and its removal, detail by ID, and words.
     */
    public static final String activityList = "activityList";
    public static final String activity_city_list = "activity_city_list";
    public static final String activity_comment_insert = "activity_comment_insert";
    public static final String activity_like_delete = "activity_like_delete";
    public static final String activity_like_insert = "activity_like_insert";
    public static final String activity_queryByID = "activity_queryByID";
    public static final String activity_words_insert = "activity_words_insert";
    /**
     * Home data, park and article details, and the article list.
     */
    public static final String appMain = "appMain";
    public static final String appParkDetail = "appParkDetail";
    public static final String articleDetail = "articleDetail";
    public static final String articleList = "articleList";
    /**
     * Collect add and remove, then comment delete and insert.
     */
    public static final String collect_app_delete = "collect_app_delete";
    public static final String collect_app_insert = "collect_app_insert";
    public static final String commentDelete = "commentDelete";
    public static final String commentInsert = "commentInsert";
    /**
     * Community list, head info and its edit, insert, and like and its removal.
     */
    public static final String communityAppList = "communityAppList";
    public static final String communityHeadEdit = "communityHeadEdit";
    public static final String communityHeadInfo = "communityHeadInfo";
    public static final String communityInsert = "communityInsert";
    public static final String communityLike = "communityLike";
    public static final String communityLikeRemove = "communityLikeRemove";
    /**
     * Concern delete and insert, then the park lists and the park notices, also by ID.
     */
    public static final String concern_delete = "concern_delete";
    public static final String concern_insert = "concern_insert";
    public static final String parkCooperateList = "parkCooperateList";
    public static final String parkCompanyList = "parkCompanyList";
    public static final String parkList = "parkList";
    public static final String park_notice_query = "park_notice_query";
    public static final String park_notice_queryByID = "park_notice_queryByID";
}
