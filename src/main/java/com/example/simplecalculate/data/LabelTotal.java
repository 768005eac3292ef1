package com.example.simplecalculate.data;

/**
 * 标签和总数的简单映射关系实体类。
 *
 * @see AccountDao
 */
public final class LabelTotal {
    /**
     * 标签。
     */
    public String label;

    /**
     * 标签的总数。
     */
    public long total;
}
