/*
 * Carries one push message: ticker, title and content strings, an Integer message type and a
 * fastjson JSONObject of parameters. It can be filled through the five-argument constructor or
 * created empty and set field by field. Nothing is validated, so any field may stay null. No
 * Lombok is used, so every accessor is written by hand.
 */
package com.briverex.net.main.home.entity;

import com.alibaba.fastjson.JSONObject;

public class UPushInfo {
    private String ticker;
    private String title ;
    private String content ;
    private Integer messageType ;
    /**
     * The getter returns this same reference, so changes made to the returned JSONObject show up
     * in this object.
     */
    private JSONObject messageParam;


    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageParam(JSONObject messageParam) {
        this.messageParam = messageParam;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UPushInfo() {
    }

    /**
     * Arguments are assigned in declaration order, and all five are strings or boxed types, so
     * null is accepted for each.
     */
    public UPushInfo(String ticker, String title, String content, Integer messageType, JSONObject messageParam) {
        this.ticker = ticker;
        this.title = title;
        this.content = content;
        this.messageType = messageType;
        this.messageParam = messageParam;
    }


    public String getTicker() {
        return ticker;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public JSONObject getMessageParam() {
        return messageParam;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null title prints as 'null', while
        // messageType and messageParam print bare, the latter as its JSON text.
        return "UPushInfo{" +
                "ticker='" + ticker + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", messageType=" + messageType +
                ", messageParam=" + messageParam +
                '}';
    }
}
