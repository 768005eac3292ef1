package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.data.CountdownData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token capturing List<CountdownData> for generic deserialization.
 */
class MainActivity$14 extends TypeToken<List<CountdownData>> {
    public MainActivity$14() {
    }
}
