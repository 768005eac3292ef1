package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.data.CountdownData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same List<CountdownData> token; the anonymous subclass keeps the generic type.
 */
class MainActivity$15 extends TypeToken<List<CountdownData>> {
}
