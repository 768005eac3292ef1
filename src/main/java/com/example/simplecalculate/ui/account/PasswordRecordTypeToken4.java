/*
 * Captures PasswordRecord as a reflectable generic type for Gson by subclassing TypeToken.
 */
package com.example.simplecalculate.ui.account;

import com.google.gson.reflect.TypeToken;

import com.example.simplecalculate.data.PasswordRecord;

class PasswordRecordTypeToken4 extends TypeToken<PasswordRecord> {
    public PasswordRecordTypeToken4() {
        super();
    }
}
