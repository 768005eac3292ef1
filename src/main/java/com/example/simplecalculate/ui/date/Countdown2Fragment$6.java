package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.data.CountdownData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Anonymous TypeToken subclass to preserve generic type List<CountdownData>
class Countdown2Fragment$6 extends TypeToken<List<CountdownData>> {
    public Countdown2Fragment$6() {}
}
