/*
 * Holds one ConditionController reference in a final field that is set once, in the constructor.
 */
package com.example.simplecalculate.ui.account;

public final class AccountHolder {

    public final ConditionController controller;

    public AccountHolder(ConditionController controller) {
        this.controller = controller;
    }

}
