package com.briverex.net.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The login area of the backend stand-in: login, SMS codes, register, forgotten and changed
 * password, on the "user" table. The stand-in is the SMS gateway too: codes go to its log.
 */
class UserApi {
    private final ParkServer s;
    private final SecureRandom random = new SecureRandom();

    private UserApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        UserApi api = new UserApi(s);
        s.on("userLogin", api::userLogin);
        s.on("getSmsCode", api::getSmsCode);
        s.on("userRegister", api::userRegister);
        s.on("resetPwdWhenForget", api::resetPwdWhenForget);
        s.on("userResetPwd", api::userResetPwd);
    }

    private JSONObject userLogin(ParkServer.Req r) {
        JSONObject user = s.find("user", "tel", r.get("tel"));
        if (user == null)
            return ParkServer.reject("该手机号未注册");
        if (!user.getString("pwd").equals(r.get("pwd")))
            return ParkServer.reject("密码错误");
        user.put("sessionToken", UUID.randomUUID().toString().replace("-", ""));
        user.put("lastLoginTime", ParkServer.now());
        user.put("lastLoginIp", r.ip);
        user.put("deviceType", ParkServer.parseInt(r.get("deviceType"), 0));
        user.put("deviceToken", r.get("deviceToken"));
        JSONObject out = (JSONObject) user.clone();
        out.remove("pwd");
        return ParkServer.ok("登录成功", out);
    }

    private JSONObject getSmsCode(ParkServer.Req r) {
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(r.get("tel"), code);
        System.out.println("[server] SMS (" + ("1".equals(r.get("smsType")) ? "voice" : "text") + ") to "
                + r.get("tel") + ": " + code);
        return ParkServer.ok("验证码已发送", null);
    }

    private JSONObject userRegister(ParkServer.Req r) {
        if (!codeMatches(r))
            return ParkServer.reject("验证码错误");
        if (s.find("user", "tel", r.get("tel")) != null)
            return ParkServer.reject("该手机号已注册");
        JSONObject user = new JSONObject(true);
        user.put("userID", s.newId("user", "userID"));
        user.put("tel", r.get("tel"));
        user.put("pwd", r.get("pwd"));
        user.put("userName", r.get("userName"));
        user.put("sessionToken", "");
        user.put("nickName", r.get("userName"));
        user.put("headImg", "");
        user.put("gender", 0);
        user.put("birthday", "");
        user.put("address", "");
        user.put("deviceType", ParkServer.parseInt(r.get("deviceType"), 0));
        user.put("deviceToken", "");
        user.put("lastLoginTime", 0L);
        user.put("lastLoginIp", "");
        user.put("createTime", ParkServer.now());
        user.put("workAddress", " ");
        s.table("user").add(user);
        s.smsCodes.remove(r.get("tel"));
        return ParkServer.ok("注册成功", null);
    }

    private JSONObject resetPwdWhenForget(ParkServer.Req r) {
        if (!codeMatches(r))
            return ParkServer.reject("验证码错误");
        JSONObject user = s.find("user", "tel", r.get("tel"));
        if (user == null)
            return ParkServer.reject("该手机号未注册");
        user.put("pwd", r.get("pwd"));
        s.smsCodes.remove(r.get("tel"));
        return ParkServer.ok("修改成功", null);
    }

    private JSONObject userResetPwd(ParkServer.Req r) {
        JSONObject user = s.user(r);
        if (!user.getString("pwd").equals(r.get("oldPwd")))
            return ParkServer.reject("原密码错误");
        user.put("pwd", r.get("pwd"));
        return ParkServer.ok("修改成功", null);
    }

    private boolean codeMatches(ParkServer.Req r) {
        String code = s.smsCodes.get(r.get("tel"));
        return code != null && code.equals(r.get("smsCode"));
    }
}
