/*
 * Holds a numeric code, a message and a token, and has no accessors.
 */
package cn.dornera.extractor.bean;

public class AuthTokenStatus {

    private int Code;
    private String message;
    private String token;
}
