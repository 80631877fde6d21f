/*
 * Nine private int and string fields for one wallpaper type entry, with no accessors or
 * constructor.
 */
package cn.dornera.extractor.bean;

public class WallPaperTypeBean {

    private int typeId;
    private String typeName;
    private int typeNum;
    private int delFlag;
    private String createBy;
    private String createTime;
    private String upateBy;
    private String updateTime;
    private String remark;
}
