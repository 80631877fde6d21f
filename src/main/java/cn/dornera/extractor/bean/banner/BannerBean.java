package cn.dornera.extractor.bean.banner;

/**
 * 轮播图bean
 */
public class BannerBean {


    /**
     * 横幅id
     */
    private int bannerId;
    /**
     * 内容
     */
    private String content;
    /**
     * 删除标志
     */
    private int delFlag;
    /**
     * 一级标题
     */
    private String firstTitle;
    /**
     * 一级类目id
     */
    private int firstTypeId;
    /**
     * 图片
     */
    private int image;
    /**
     * 图片url
     */
    private String imageUrl;
    /**
     * 二级标题
     */
    private String secondTitle;
    /**
     * 二级类目id
     */
    private int secondTypeId;
    /**
     * 该内容展示位置
     */
    private int showPosition;
}
