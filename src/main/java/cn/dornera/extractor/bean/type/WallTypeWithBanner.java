/*
 * Groups the data for one wallpaper type screen: first-level types, banner items, and second-level
 * types that reuse the second-level class nested in CategoryVideoBean.
 */
package cn.dornera.extractor.bean.type;

import cn.dornera.extractor.bean.WallPaperTypeBean;
import cn.dornera.extractor.bean.banner.BannerBean;
import cn.dornera.extractor.bean.category.CategoryVideoBean;

import java.util.List;

public class WallTypeWithBanner {

    /**
     * 壁纸一级类目
     */
    private List<WallPaperTypeBean> wallPaperTypes;
    /**
     * 轮播图
     */
    private List<BannerBean> banners;
    /**
     * 壁纸二级类目
     */
    private List<CategoryVideoBean.WallPaperTypeSecond> wallPaperTypeSecondList;

}
