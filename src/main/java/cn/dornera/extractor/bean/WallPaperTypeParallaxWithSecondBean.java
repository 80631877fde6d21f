/*
 * Pairs first-level video types with CategoryParallaxBean second-level types. Both list fields
 * reuse the Hd names of the image variant.
 */
package cn.dornera.extractor.bean;

import cn.dornera.extractor.bean.category.CategoryParallaxBean;

import java.util.List;

public class WallPaperTypeParallaxWithSecondBean {
    private List<WallPaperTypeParallaxBean> wallPaperTypeHdList; // 视屏类型一级分类
    private List<CategoryParallaxBean.WallPaperTypeLiveSecond> wallPaperSecondTypeHdList; // 视屏类型二级分类

}
