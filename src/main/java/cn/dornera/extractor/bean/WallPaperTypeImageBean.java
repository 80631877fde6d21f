/*
 * Nine private fields for one static image type entry, mirroring the plain type bean but with
 * Hd-named id, name and num fields.
 */
package cn.dornera.extractor.bean;

public class WallPaperTypeImageBean {
    private int typeHdId;
    private String typeHdName; // 一级分类
    private int typeHdNum;
    private int delFlag;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
}
