/*
 * A Gson TypeToken subclass that captures the generic type ArrayList of WallPaperData rows.
 */
package cn.dornera.extractor.bean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WallPaperRowsTypeToken extends TypeToken<ArrayList<WallPaperData.WallPagerRowsItemData>> {
}
