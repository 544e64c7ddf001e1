/*
 * Holds the request paths of the server's endpoints as string constants, each spelled the same as
 * its field. Only the values reach the server, so each value must match the server's path exactly,
 * while a field name matters only to the code that uses it.
 */
package com.briverex.net.utils;

/**
 * Server endpoint paths, relative to the server address (string resource server_url).
 * communityDelete is followed by the id.
 */
public class Constant {
    public static final String appPrintInit = "appPrintInit";
    public static final String busArrive = "busArrive";
    public static final String busList = "busList";
    public static final String busLocation = "busLocation";
    public static final String busRealPosition = "busRealPosition";
    public static final String collectArticleList = "collectArticleList";
    public static final String collectList = "collectList";
    public static final String collectParkList = "collectParkList";
    public static final String commentInsert = "commentInsert";
    /**
     * Ends with a slash because the id goes straight after it: id 42 gives "communityDelete/42".
     */
    public static final String communityDelete = "communityDelete/";
    public static final String concernConcernList = "concernConcernList";
    public static final String concernDelete = "concernDelete";
    public static final String concernFansList = "concernFansList";
    public static final String concernInsert = "concernInsert";
    public static final String doorShareAdd = "doorShareAdd";
    public static final String feedbackInsert = "feedbackInsert";
    public static final String getSmsCode = "getSmsCode";
    public static final String houseTypeDetail = "houseTypeDetail";
    public static final String lockList = "lockList";
    public static final String mealCode = "mealCode";
    public static final String myList = "myList";
    public static final String notifyCommunity = "notifyCommunity";
    public static final String notifyIndex = "notifyIndex";
    public static final String notifyList = "notifyList";
    public static final String ohterRepairAdd = "ohterRepairAdd";
    public static final String otherList = "otherList";
    public static final String parkList = "parkList";
    public static final String park_appParkRoomList = "park_appParkRoomList";
    public static final String payCode = "payCode";
    public static final String repairAccepted = "repairAccepted";
    public static final String repairAccepting = "repairAccepting";
    public static final String repairResolved = "repairResolved";
    public static final String resetPwdWhenForget = "resetPwdWhenForget";
    public static final String userLogin = "userLogin";
    public static final String userPersonal = "userPersonal";
    public static final String userRegister = "userRegister";
    public static final String userResetPwd = "userResetPwd";
    public static final String userUpdate = "userUpdate";
    public static final String workAddress = "workAddress";
}
