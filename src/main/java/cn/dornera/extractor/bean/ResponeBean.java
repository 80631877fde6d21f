/*
 * A minimal response holding a code and a message. Only the code can be read.
 */
package cn.dornera.extractor.bean;

public class ResponeBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }
}
