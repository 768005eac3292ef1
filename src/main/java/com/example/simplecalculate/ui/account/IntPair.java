package com.example.simplecalculate.ui.account;

/**
 * 一对整数值
 */
public final class IntPair {
    /**
     * 第一个值
     */
    public final int first;
    /**
     * 第二个值
     */
    public final int second;

    /**
     * 初始化数值对
     * @param $first 第一个值
     * @param $second 第二个值
     */
    public IntPair(int $first, int $second) {
        // Both values are final, so a new pair must be made to change either one.
        this.first = $first;
        this.second = $second;
    }
}
