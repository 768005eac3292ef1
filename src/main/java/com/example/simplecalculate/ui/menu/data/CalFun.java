package com.example.simplecalculate.ui.menu.data;

import androidx.annotation.Keep;

/**
 * Ids are looked up by value in getCalFunType, so each must stay unique; the ranges group kinds:
 * 0-15 converters, 100s calculators, 200s other, 300s settings and help, 400 more.
 */
@Keep
public enum CalFun {
    // unit converter
    AREA(0),                // 面积
    SPEED(1),               // 速度
    TEMP(2),                // 温度
    LENGTH(3),              // 长度
    MEMORY(4),              // 存储
    POWER(5),               // 功率
    VOLUME(6),              // 体积
    MONEY(7),               // 货币
    TIME(8),                // 时间
    WEIGHT(9),              //重量
    HEAT(10),               // 热量
    ANGEL(11),              // 角度
    RELATIVE(12),
    RESISTANCE(13),         // 电阻
    PRESSURE(14),           // 压强
    DENSITY(15),            // 密度

    // calculator
    MULTI_CAL(100),          // 多样计算
    MAIN_CAL(101),           // 主页计算
    LOGIC_CAL(102),          // 逻辑电路
    SCIENTIFIC_CAL(103),     // 科学计算
    LOAN_CAL(104),           // 贷款计算
    TAX_CAL(105),            // 所得计算
    FRACTION_CAL(106),       // 分数运算
    RUN_SPEED_CAL(107),      // 均速计算

    //other function
    HISTORY(200),            //历史记录
    ACCOUNT(201),            //账本
    DATE(202),               //日期
    BMI(203),                //BMI
    LOCATION(204),           //位置
    // settings
    SETTING(300),            //设置
    // help information
    HELP(301),               //帮助
    ABOUT(302),              //关于
    FEEDBACK(303),           // 反馈
    MORE_FUN(400),            // 更多
    ;

    private int id;

    CalFun(int id) {
        this.id = id;
    }

    /**
     * Linear scan over all constants; returns null for an unknown id, so callers must handle null.
     */
    public static CalFun getCalFunType(int id) {
        for (CalFun type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
