/*
 * Wraps one AccountFragment reference in an immutable holder.
 */
package com.example.simplecalculate.ui.account;

public final class FragmentHolder {
    public final AccountFragment fragment;

    public FragmentHolder(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
