/*
 * A generic response envelope that holds a code, a message and a payload of type T. It also
 * carries membership, token, user name and user id fields. Each field has one plain getter and one
 * plain setter.
 */
package cn.dornera.extractor.bean;

import java.io.Serializable;

/**
 * The class is Serializable, so Java serialization of an instance also needs the Data value to be
 * serializable or null.
 */
public class BaseBean<T> implements Serializable {

    private int Code;
    private T Data;
    private MemberShipBean memberShip;
    private String Message;
    private String token;
    private String userName;
    private String userid;

    public int getCode() {
        return Code;
    }

    public T getData() {
        return Data;
    }

    /**
     * Reads the memberShip field, even though the accessor name ends in "Bean" and the field name
     * does not.
     */
    public MemberShipBean getMemberShipBean() {
        return memberShip;
    }

    public String getMessage() {
        return Message;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserid() {
        return userid;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setMemberShipBean(MemberShipBean memberShip) {
        this.memberShip = memberShip;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
