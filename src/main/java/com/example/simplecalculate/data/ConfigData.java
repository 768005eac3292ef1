/*
 * Holds the ledger's settings as one plain object. The thirteen-argument constructor fills every
 * field except accountType. Each other field has a getter and a setter that store and return the
 * value as given, with no range or null check. accountType has only a getter, getAccountType1, and
 * nothing here writes it, so on an object built by the constructor it reads 0; only a value read
 * back from the stored JSON can make it anything else.
 */
package com.example.simplecalculate.data;

/**
 * The ledger's settings (year shown, currency unit, colour indexes, tabs, filter condition, PIN
 * reset, theme), kept as JSON under "config2" in the encrypted "preferences_info" preferences.
 */
public final class ConfigData {
    /**
     * Kept as a String, not a number, so it can be null when the caller passes null;
     * getAccountYear hands it back unchanged.
     */
    private String accountYear;
    private int accountUnit;
    private int accountIncomeColorIndex;
    private int accountExpenseColorIndex;
    private boolean accountTag;
    private int accountPager;
    private int incomePager;
    private int expensePager;
    /**
     * The filter condition is free text; nothing here checks its form, so readers must cope with
     * null or empty text.
     */
    private String condition;
    private int accountId;
    private boolean forgetPwdEnable;
    private int themeType;
    /**
     * A plain int beside themeType; nothing in this class ties the two together or checks the
     * colour against the type.
     */
    private int themeCustomColor;
    /** The main category last used in the bill dialog. */
    private int accountType;

    /**
     * The parameters come in field declaration order. Swapping two ints of the same type, such as
     * the three pager indexes, still compiles and quietly mixes them up. accountType is not among
     * the parameters and stays 0.
     */
    public ConfigData(String accountYear, int accountUnit, int accountIncomeColorIndex, int accountExpenseColorIndex, boolean accountTag, int accountPager, int incomePager, int expensePager, String condition, int accountId, boolean forgetPwdEnable, int themeType, int themeCustomColor) {
        this.accountYear = accountYear;
        this.accountUnit = accountUnit;
        this.accountIncomeColorIndex = accountIncomeColorIndex;
        this.accountExpenseColorIndex = accountExpenseColorIndex;
        this.accountTag = accountTag;
        this.accountPager = accountPager;
        this.incomePager = incomePager;
        this.expensePager = expensePager;
        this.condition = condition;
        this.accountId = accountId;
        this.forgetPwdEnable = forgetPwdEnable;
        this.themeType = themeType;
        this.themeCustomColor = themeCustomColor;
    }

    public String getAccountYear() {
        return accountYear;
    }

    public void setAccountYear(String accountYear) {
        this.accountYear = accountYear;
    }

    public int getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(int accountUnit) {
        this.accountUnit = accountUnit;
    }

    public int getAccountIncomeColorIndex() {
        return accountIncomeColorIndex;
    }

    public void setAccountIncomeColorIndex(int accountIncomeColorIndex) {
        this.accountIncomeColorIndex = accountIncomeColorIndex;
    }

    public int getAccountExpenseColorIndex() {
        return accountExpenseColorIndex;
    }

    public void setAccountExpenseColorIndex(int accountExpenseColorIndex) {
        this.accountExpenseColorIndex = accountExpenseColorIndex;
    }

    public boolean isAccountTag() {
        return accountTag;
    }

    public void setAccountTag(boolean accountTag) {
        this.accountTag = accountTag;
    }

    public int getAccountPager() {
        return accountPager;
    }

    public void setAccountPager(int accountPager) {
        this.accountPager = accountPager;
    }

    public int getIncomePager() {
        return incomePager;
    }

    public void setIncomePager(int incomePager) {
        this.incomePager = incomePager;
    }

    public int getExpensePager() {
        return expensePager;
    }

    public void setExpensePager(int expensePager) {
        this.expensePager = expensePager;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public boolean isForgetPwdEnable() {
        return forgetPwdEnable;
    }

    public void setForgetPwdEnable(boolean forgetPwdEnable) {
        this.forgetPwdEnable = forgetPwdEnable;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public int getThemeCustomColor() {
        return themeCustomColor;
    }

    public void setThemeCustomColor(int themeCustomColor) {
        this.themeCustomColor = themeCustomColor;
    }

    /**
     * The only accessor for accountType; with no matching setter, this class offers no way to
     * change it after construction.
     */
    public int getAccountType1() {
        return accountType;
    }
}
