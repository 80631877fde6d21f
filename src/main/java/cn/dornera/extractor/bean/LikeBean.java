/*
 * Five private int fields, with no accessors and no constructor.
 */
package cn.dornera.extractor.bean;

public class LikeBean {

    private int age;
    private int detailId;
    private int sex;
    private int status;
    private int userId;
}
