/*
 * Pairs a list of first-level image types with a list of CategoryImageBean second-level types.
 * Neither list has accessors.
 */
package cn.dornera.extractor.bean;

import cn.dornera.extractor.bean.category.CategoryImageBean;

import java.util.List;

public class WallPaperTypeImageWithSecondBean {

    private List<WallPaperTypeImageBean> wallPaperTypeHdList;  // 静态类型一级分类
    private List<CategoryImageBean.WallPaperTypeHdSecond> wallPaperSecondTypeHdList; // 静态类型二级分类
}
