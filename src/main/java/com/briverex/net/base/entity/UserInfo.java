/*
 * Carries a user profile together with the envelope fields of the response it arrived in. init
 * parses a response string shaped as code, status, message, time and infobean.user into these
 * fields. getJSONStr writes only the user fields back in the same nesting, so its output can be
 * fed to init again to rebuild the profile. The envelope fields are not written, so they do not
 * survive that round trip. The setters, getters and the all-argument constructor give direct
 * access to the same fields.
 */
package com.briverex.net.base.entity;

import com.briverex.net.utils.StrUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /**
     * Boxed, so these stay null until set, but init stores 0 when their keys are absent.
     */
    private Long userID;
    private String sessionToken;
    private String tel;
    private String userName;
    private String nickName;
    private String headImg;
    private int gender;
    private String birthday;
    private String address;
    private int deviceType;
    private String deviceToken;
    private Long lastLoginTime;
    private String lastLoginIp;
    private Long createTime;
    /**
     * Starts as a single space; init replaces it only when the response holds a user object.
     */
    private String workAddress = " ";

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInfobean(JSONObject infobean) {
        this.infobean = infobean;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }



    public UserInfo(){


    }


    /**
     * Arguments follow the field declarations, with infobean, code, status, message and time last.
     */
    public UserInfo(Long userID, String sessionToken, String tel, String userName, String nickName, String headImg, int gender,
                    String birthday, String address, int deviceType, String deviceToken, Long lastLoginTime, String lastLoginIp,
                    Long createTime, String workAddress, JSONObject infobean, int code, int status, String message,
                    long time) {
        this.userID = userID;
        this.sessionToken = sessionToken;
        this.tel = tel;
        this.userName = userName;
        this.nickName = nickName;
        this.headImg = headImg;
        this.gender = gender;
        this.birthday = birthday;
        this.address = address;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
        this.lastLoginTime = lastLoginTime;
        this.lastLoginIp = lastLoginIp;
        this.createTime = createTime;
        this.workAddress = workAddress;
        this.infobean = infobean;
        this.code = code;
        this.status = status;
        this.message = message;
        this.time = time;
    }

    public Long getUserID() {
        return userID;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTel() {
        return tel;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public JSONObject getInfobean() {
        return infobean;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    /**
     * Envelope fields of the last parsed response. init overwrites all five on every call, while
     * the user fields keep their old values when no user object is present.
     */
    protected JSONObject infobean;
    public int code, status;
    public String message = "";
    public long time;

    @Override
    public String toString() {

        // Prints only userID and sessionToken.
        return " id :" + userID + "token :" + sessionToken;
    }

    /**
     * Missing top-level keys give 0 or null, and an infobean without "user" sets no user field.
     */
    public void init(String data) throws JSONException {
        // Throws JSONException when data does not parse as a JSON object.
        JSONObject obj = new JSONObject(data);
        code = obj.optInt("code");
        status = obj.optInt("status");
        message = StrUtil.optJSONString(obj, "message");
        infobean = obj.optJSONObject("infobean");
        time = obj.optLong("time");
        if (infobean != null) {
            JSONObject user = infobean.optJSONObject("user");
            if (user != null) {
                // optLong and optInt give 0 for absent or non-numeric values, so after this branch
                // userID, lastLoginTime and createTime are never null.
                userID = user.optLong("userID");
                gender = user.optInt("gender");
                tel = StrUtil.optJSONString(user, "tel");
                sessionToken = StrUtil.optJSONString(user, "sessionToken");
                userName = StrUtil.optJSONString(user, "userName");
                nickName = StrUtil.optJSONString(user, "nickName");
                headImg = StrUtil.optJSONString(user, "headImg");
                gender = user.optInt("gender");
                birthday = StrUtil.optJSONString(user, "birthday");
                address = StrUtil.optJSONString(user, "address");
                lastLoginTime = user.optLong("lastLoginTime");
                deviceType = user.optInt("deviceType");
                deviceToken = StrUtil.optJSONString(user, "deviceToken");
                lastLoginIp = StrUtil.optJSONString(user, "lastLoginIp");
                createTime = user.optLong("createTime");
                workAddress = StrUtil.optJSONString(user, "workAddress");
            }


        }
    }

    public String getJSONStr() {
        JSONObject user = new JSONObject();
        try {
            // Every field is put even when null; org.json's put removes a key whose value is null,
            // so a null createTime is left out and init reads it back as 0.
            user.put("userID", userID);
            user.put("sessionToken", sessionToken);
            user.put("tel", tel);
            user.put("userName", userName);
            user.put("nickName", nickName);
            user.put("headImg", headImg);
            user.put("gender", gender);
            user.put("birthday", birthday);
            user.put("address", address);
            user.put("deviceType", deviceType);
            user.put("deviceToken", deviceToken);
            user.put("workAddress", workAddress);
            user.put("lastLoginTime", lastLoginTime);
            user.put("lastLoginIp", lastLoginIp);
            user.put("createTime", createTime);

        } catch (JSONException e) {
            // A failed put is printed and skipped, and the method still goes on to build and
            // return the string.
            e.printStackTrace();
        }
        JSONObject ib = new JSONObject();

        try {
            ib.put("user", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Produces the infobean.user nesting that init reads, without code, status, message or
        // time.
        JSONObject o = new JSONObject();
        try {
            o.put("infobean", ib);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }

}
