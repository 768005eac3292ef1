package com.example.simplecalculate.service;

import app.menu2.MenuItemHelper;

/**
 * 本地映射地址持有者
 */
public abstract class ClientHolder {
    /**
     * 持有静态单例，服务于地址的读取
     */
    public static final MenuItemHelper client = new MenuItemHelper();
}
