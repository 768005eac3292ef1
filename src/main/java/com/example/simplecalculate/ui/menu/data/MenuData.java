/*
 * Holds one menu entry for Gson serialization. Each field has a fixed JSON key through
 * @SerializedName, and @Keep keeps the class from being stripped. Resource ids for the string,
 * drawable and navigation target either come in directly or are looked up from names by
 * setResId(Context, ...). The entry also carries a CalFun code, a redirect type, bound key-value
 * data and a MenuStrings statistics holder. Several setters return this, so an entry can be
 * configured in a chain.
 */
package com.example.simplecalculate.ui.menu.data;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.d_2;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import app.menu.MenuStrings;
import app.menu.RedirectType;

import text.StringUtils;

@Keep
public class MenuData {

    @SerializedName("id")
    private int id;

    /**
     * This field is final and set only by the constructor; Gson still writes it reflectively when
     * deserializing.
     */
    @SerializedName("identityId")
    private final long identityId;

    @SerializedName("resStringId")
    private int resStringId;

    @SerializedName("funCode")
    private CalFun funCode;

    @SerializedName("drawableId")
    private int drawableId;

    @SerializedName("desc")
    private String desc;

    @SerializedName("drawableName")
    private String drawableName;

    /**
     * This mirrors the size of boundData when that map is set through setBoundData, and is 0 for
     * null.
     */
    @SerializedName("boundSize")
    private int boundSize;

    @SerializedName("boundData")
    private Map<String, String> boundData;

    @SerializedName("targetClass")
    private String targetClass;

    @SerializedName("targetSuperClass")
    private String targetSuperClass;

    @SerializedName("condition")
    private boolean condition;

    @SerializedName("navigateResId")
    private int navigateResId;

    @SerializedName("navigateIdName")
    private String navigateIdName;

    @SerializedName("visibleEnable")
    private boolean visibleEnable;

    @SerializedName("redirectType")
    private RedirectType redirectType;

    @SerializedName("currentPage")
    private int currentPage;

    /**
     * The default instance makes getStatisticalData non-null after the constructor. The class has
     * no no-argument constructor, so Gson allocates instances without running field initializers,
     * and a deserialized entry has this holder only if the JSON carries it.
     */
    @SerializedName("statisticalData")
    private MenuStrings statisticalData = new MenuStrings();

    /**
     * The constructor sets only the identity and three resource ids; every other field starts at
     * its Java default of 0, false or null.
     */
    public MenuData(long identityId, int resStringId, int drawableId, int navigateResId) {
        this.identityId = identityId;
        this.resStringId = resStringId;
        this.drawableId = drawableId;
        this.navigateResId = navigateResId;
    }

    public Map<String, String> getBoundData() {
        return boundData;
    }

    public int getBoundSize() {
        return boundSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public CalFun getFunCode() {
        return funCode;
    }

    public int getId() {
        return id;
    }

    public long getIdentityId() {
        return identityId;
    }

    public String getNavigateIdName() {
        return navigateIdName;
    }

    public int getNavigateResId() {
        return navigateResId;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public int getResStringId() {
        return resStringId;
    }

    public MenuStrings getStatisticalData() {
        return statisticalData;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public String getTargetSuperClass() {
        return targetSuperClass;
    }

    public boolean isCondition() {
        return condition;
    }

    public boolean isVisibleEnable() {
        return visibleEnable;
    }

    public MenuData setBoundData(Map<String, String> boundData) {
        this.boundData = boundData;
        // A map of three entries gives boundSize 3; null gives 0 instead of throwing
        // NullPointerException.
        this.boundSize = null == boundData ? 0 : boundData.size();
        return this;
    }

    /**
     * This writes the count alone and leaves boundData as it is.
     */
    public void setBoundSize(int boundSize) {
        this.boundSize = boundSize;
    }

    public MenuData setCondition(boolean condition) {
        this.condition = condition;
        return this;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public MenuData setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public MenuData setDrawableName(String drawableName) {
        this.drawableName = drawableName;
        return this;
    }

    /**
     * A null code is stored first, and then code.name() throws NullPointerException.
     */
    public void setFunCode(CalFun code) {
        this.funCode = code;
        code.name();
    }

    public void setId(int id) {
        this.id = id;
    }

    public MenuData setNavigateIdName(String navigateIdName) {
        this.navigateIdName = navigateIdName;
        return this;
    }

    public void setNavigateResId(int navigateResId) {
        this.navigateResId = navigateResId;
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    /**
     * Each non-empty name is looked up through d_2.B with the type "string", "drawable" or "id";
     * an empty name yields 0 without a lookup. For example, an empty stringName, a set
     * drawableName and an empty navigateIdName give resStringId 0, the drawable lookup result and
     * navigateResId 0.
     */
    public void setResId(Context context, String stringName, String drawableName, String navigateIdName) {
        int stringId;
        int drawableId;
        if (StringUtils.isEmpty(stringName)) {
            stringId = 0;
        } else {
            stringId = d_2.B(context, "string", stringName);
        }
        if (StringUtils.isEmpty(drawableName)) {
            drawableId = 0;
        } else {
            drawableId = d_2.B(context, "drawable", drawableName);
        }
        int navigateId = StringUtils.isEmpty(navigateIdName) ? 0 : d_2.B(context, "id", navigateIdName);
        // navigateIdName is stored as given, even when empty, before all three ids are overwritten
        // together.
        setNavigateIdName(navigateIdName);
        setResId(stringId, drawableId, navigateId);
    }

    /**
     * This replaces all three ids at once, and a 0 value is written like any other.
     */
    public void setResId(int resStringId, int drawableId, int navigateResId) {
        this.resStringId = resStringId;
        this.drawableId = drawableId;
        this.navigateResId = navigateResId;
    }

    public void setResStringId(int resStringId) {
        this.resStringId = resStringId;
    }

    public void setStatisticalData(MenuStrings statisticalData) {
        this.statisticalData = statisticalData;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public void setTargetSuperClass(String targetSuperClass) {
        this.targetSuperClass = targetSuperClass;
    }

    public MenuData setVisibleEnable(boolean visibleEnable) {
        this.visibleEnable = visibleEnable;
        return this;
    }
}
