/*
 * Orders strings from high to low by calling s2.compareTo(s1). Example: compare("a", "b") is
 * positive, so "b" sorts first. Every mode value takes the same path.
 */
package com.example.simplecalculate.ui.account;

import java.util.Comparator;

/**
 * 字符串降序比较器，任一参数为 null 时视为相等
 */
public final class ReverseStringComparator implements Comparator<String> {
    /**
     * Stored but does not change the ordering; case 0 and the default branch are identical.
     */
    public final int mode;

    public ReverseStringComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(String s1, String s2) {

        switch (mode) {
            case 0:
                if (s1 == null || s2 == null){
                   return 0;
                }
                return s2.compareTo(s1);
            default:
                if (s1 == null || s2 == null){
                    return 0;
                }
                return s2.compareTo(s1);
        }

    }
}
