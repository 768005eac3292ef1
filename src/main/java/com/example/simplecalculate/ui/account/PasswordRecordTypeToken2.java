/*
 * Gson TypeToken subclass whose generic superclass records PasswordRecord, so the type survives
 * erasure for parsing.
 */
package com.example.simplecalculate.ui.account;

import com.google.gson.reflect.TypeToken;

import com.example.simplecalculate.data.PasswordRecord;

class PasswordRecordTypeToken2 extends TypeToken<PasswordRecord> {
    public PasswordRecordTypeToken2() {
        super();
    }
}
