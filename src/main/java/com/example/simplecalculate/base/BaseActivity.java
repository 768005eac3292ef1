package com.example.simplecalculate.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the tool screens (dates, ledger, financial, location, weight).
 */
public class BaseActivity extends AppCompatActivity {
}
