/*
 * Subclassing TypeToken lets Gson read PasswordRecord as the target type at runtime.
 */
package com.example.simplecalculate.ui.account;

import com.google.gson.reflect.TypeToken;

import com.example.simplecalculate.data.PasswordRecord;

class PasswordRecordTypeToken6 extends TypeToken<PasswordRecord> {
    public PasswordRecordTypeToken6() {
        super();
    }
}
