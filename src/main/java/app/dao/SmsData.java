package app.dao;

/**
 * SMS-code login request body; Gson writes the field names as its keys.
 */
public class SmsData {

    private String token;
    private String phoneNum;
    private String sms;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
