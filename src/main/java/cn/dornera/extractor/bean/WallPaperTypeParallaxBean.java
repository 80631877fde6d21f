/*
 * Nine private fields for one first-level video type entry, with Live-named id, name and num
 * fields and no accessors.
 */
package cn.dornera.extractor.bean;

public class WallPaperTypeParallaxBean {
    private int typeLiveId; // 一级分类 Id
    private String typeLiveName; // 一级分类
    private int typeLiveNum;
    private int delFlag;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;

}
