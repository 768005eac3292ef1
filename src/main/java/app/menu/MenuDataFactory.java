/*
 * Builds the calculator's launcher menu as a list of MenuData entries and can reorder that list
 * from a saved index array. createMenuData looks up the title, image and navigate ids for the
 * given keys and fills the shared defaults. createMenuItems then calls it once per entry and sets
 * the id, function code, page group, redirect type, target classes and bound extras. sortMenuItems
 * rebuilds that fixed list and rearranges it by list position, so a saved order array stays valid
 * only while createMenuItems keeps its entry order. All methods share the static nextId counter.
 */
package app.menu;

import com.example.simplecalculate.app.AppLogger;
import android.content.Context;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.financial.FinancialActivity;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.weight.WeightActivity;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import text.StringUtils;
import kotlin.jvm.internal.CollectionToArray;
import app.calc.ui.VolumeConverterFragment;
import app.calc.ui.WeightConverterFragment;
import app.calc.ui.DensityConvertFragment;
import app.calc.ui.HeatConverterFragment;
import app.calc.ui.LengthConverterFragment;
import app.calc.ui.ConverterFragment;
import app.calc.ui.CurrencyConvertFragment;
import app.calc.ui.PowerConverterFragment;
import app.calc.ui.PressureConverterFragment;
import app.calc.ui.KinshipFragment;
import app.calc.ui.ResistanceFragment;
import app.calc.ui.SpeedConverterFragment;
import app.calc.ui.TemperatureConverterFragment;
import app.calc.ui.ConverterKeypadFragment;
import app.calc.ui.AreaConvertFragment;
import app.calc.ui.CalculatorFragment;

/**
 * Holds only static members, so callers use the class directly and never create an instance of it.
 */
public abstract class MenuDataFactory {
    /**
     * Shared, thread-safe sequence for the first argument of every MenuData constructor;
     * incrementAndGet is used, so the first entry built gets 1000001. The counter is never reset,
     * so each later call to createMenuItems continues past the values already handed out.
     */
    public static final AtomicLong nextId=new AtomicLong(1000000L);
    /**
     * Turns three key names into ids and a finished entry: each non-empty key goes to d_2.B with
     * the type name "string", "drawable" or "id", and the result stays 0 for a null or empty key.
     * The title text is read only when a non-zero title id came back.
     */
    public static MenuData createMenuData(Context context, String titleKey, String imgKey, String navigatePrimarkyKey){
        // Zero marks "no id" for all three values, and the title check below depends on that.
        int titleResId=0;
        int imgResId=0;
        int targetIdentityId=0;

        if (!StringUtils.isEmpty(titleKey)){
            titleResId=d_2.B(context,"string",titleKey);
        }
        if (!StringUtils.isEmpty(imgKey)){
            imgResId=d_2.B(context,"drawable",imgKey);
        }
        if (!StringUtils.isEmpty(navigatePrimarkyKey)){
            targetIdentityId= d_2.B(context,"id",navigatePrimarkyKey);
        }
        // Stays an empty string when titleKey is empty or its lookup gave 0, so getString is never
        // called with id 0.
        String desc="";
        if (titleResId!=0){
            desc= context.getString(titleResId);
        }

        // setDrawableName stores titleKey, not imgKey. A null navigate key is stored as "" so
        // later reads of the name need no null check. Each entry gets its own HashMap, so values
        // put into one entry's bound data never show up in another entry.
        return new MenuData(nextId.incrementAndGet(),titleResId,imgResId,targetIdentityId).setDesc(desc)
                .setDrawableName(titleKey).setNavigateIdName(navigatePrimarkyKey==null?"":navigatePrimarkyKey).setCondition(true).setVisibleEnable(true).setBoundData(new HashMap<String,String>(5));
    }
    /** The menu in its default order (the "restore default order" action). */
    public static ArrayList<MenuData> createDefault(Context context){
        // Rebuilds from scratch each time, so the caller gets new MenuData objects with fresh
        // counter values rather than a shared cached list.
        return createMenuItems(context);
    }

    /**
     * Returns 32 entries in a fixed sequence. Ids 0 to 23 match their list positions. After that
     * the list holds ids 28 to 31 and then ids 24 to 27, so for the last eight entries the id and
     * the list index differ. For example, the loan entry has id 24 but sits at index 28.
     */
    public static ArrayList<MenuData> createMenuItems(Context context){
        ArrayList<MenuData> menuItemsList =new ArrayList<>();
        //基本计算器
        MenuData mainActivity=createMenuData(context,"calculator","ic_calculate_background_orange",null);
        // This fixed id is set after createMenuData and is separate from the counter value passed
        // to the constructor.
        mainActivity.setId(0);
        mainActivity.setFunCode(CalFun.MAIN_CAL);
        // Page group of the entry: the pages used here are 0 for the first twelve tool and app
        // entries, 1 for the unit converters with ids 12 to 23, and 3 for everything from id 28
        // onward.
        mainActivity.setCurrentPage(0);
        mainActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Target and host are the same class when the entry opens an activity directly. The
        // fragment-backed entries below put the fragment in targetClass and the hosting activity
        // in targetSuperClass.
        mainActivity.setTargetClass(MainActivity.class.getName());
        mainActivity.setTargetSuperClass(MainActivity.class.getName());
        menuItemsList.add(mainActivity);
        //历史纪录
        MenuData historyActivity=createMenuData(context,"history","ic_history_background",null);
        historyActivity.setId(1);
        historyActivity.setFunCode(CalFun.HISTORY);
        historyActivity.setCurrentPage(0);
        historyActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        historyActivity.setTargetClass(HistoryActivity.class.getName());
        historyActivity.setTargetSuperClass(HistoryActivity.class.getName());
        menuItemsList.add(historyActivity);
        //时间日历
        MenuData dateActivity=createMenuData(context,"date","ic_date_circle_background",null);
        dateActivity.setId(2);
        dateActivity.setFunCode(CalFun.DATE);
        dateActivity.setCurrentPage(0);
        dateActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        dateActivity.setTargetClass(DateActivity.class.getName());
        dateActivity.setTargetSuperClass(DateActivity.class.getName());
        menuItemsList.add(dateActivity);
        //按位计算
        MenuData logicActivity=createMenuData(context,"bit_operation","ic_logical_circle_background",null);
        logicActivity.setId(3);
        logicActivity.setFunCode(CalFun.LOGIC_CAL);
        logicActivity.setCurrentPage(0);
        logicActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Uses the same MainActivity target as the basic calculator; within this entry only the
        // function code LOGIC_CAL tells the two apart.
        logicActivity.setTargetClass(MainActivity.class.getName());
        logicActivity.setTargetSuperClass(MainActivity.class.getName());
        menuItemsList.add(logicActivity);
        //地理位置
        MenuData locationActivity=createMenuData(context,"location","ic_location_circle_background",null);
        locationActivity.setId(4);
        locationActivity.setFunCode(CalFun.LOCATION);
        locationActivity.setCurrentPage(0);
        locationActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        locationActivity.setTargetClass(LocationActivity.class.getName());
        locationActivity.setTargetSuperClass(LocationActivity.class.getName());
        menuItemsList.add(locationActivity);

        //计账
        MenuData accountsActivity=createMenuData(context,"tally","ic_tally_circle_background",null);
        accountsActivity.setId(5);
        accountsActivity.setFunCode(CalFun.ACCOUNT);
        accountsActivity.setCurrentPage(0);
        accountsActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        accountsActivity.setTargetClass(AccountsActivity.class.getName());
        accountsActivity.setTargetSuperClass(AccountsActivity.class.getName());
        menuItemsList.add(accountsActivity);
        //健康BMI计算
        MenuData bmiActivity=createMenuData(context,"weight_dialog_str","icon_bmi_circle_background",null);
        bmiActivity.setId(6);
        bmiActivity.setFunCode(CalFun.BMI);
        bmiActivity.setCurrentPage(0);
        bmiActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // The redirect type is ACTIVITY_TYPE, yet the target is a fragment. WeightActivity, named
        // as the super class, is the activity that opens.
        bmiActivity.setTargetClass(WeightBmiFragment.class.getName());
        bmiActivity.setTargetSuperClass(WeightActivity.class.getName());
        menuItemsList.add(bmiActivity);
        //亲戚关系
        MenuData kinshipFragment=createMenuData(context,"relative","icon_relative_circle_background",null);
        kinshipFragment.setId(7);
        kinshipFragment.setFunCode(CalFun.RELATIVE);
        kinshipFragment.setCurrentPage(0);
        kinshipFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        kinshipFragment.setTargetClass(KinshipFragment.class.getName());
        // Stores the function code's enum name, "RELATIVE" here, under "position"; every
        // ConvertActivity entry below uses the same key with its own code.
        kinshipFragment.getBoundData().put("position",kinshipFragment.getFunCode().name());
        // Runs after every put, so the size matches the number of bound entries: 1 here.
        kinshipFragment.setBoundSize(kinshipFragment.getBoundData().size());
        kinshipFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(kinshipFragment);
        //更多
        MenuData moreFragment=createMenuData(context,"string_menu_more","ic_more_menu_circle_background","moreFunListFragment");
        moreFragment.setId(8);
        moreFragment.setFunCode(CalFun.MORE_FUN);
        moreFragment.setCurrentPage(0);
        moreFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Stores getNavigateResId() as a decimal string under "fragmentId", so the extra can
        // travel in the string-to-string bound map.
        moreFragment.getBoundData().put("fragmentId",String.valueOf(moreFragment.getNavigateResId()));
        moreFragment.setBoundSize(moreFragment.getBoundData().size());
        moreFragment.setTargetClass(MoreFunListFragment.class.getName());
        moreFragment.setTargetSuperClass(MoreMenuListActivity.class.getName());
        menuItemsList.add(moreFragment);
        //设置
        MenuData settingsActivity=createMenuData(context,"setting","ic_setting_circle_background",null);
        settingsActivity.setId(9);
        settingsActivity.setFunCode(CalFun.SETTING);
        settingsActivity.setCurrentPage(0);
        settingsActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        settingsActivity.setTargetClass(SettingsActivity.class.getName());
        settingsActivity.setTargetSuperClass(SettingsActivity.class.getName());
        menuItemsList.add(settingsActivity);
        //反馈
        MenuData feedbackActivity=createMenuData(context,"feedback","ic_feedback_circle_background",null);
        feedbackActivity.setId(10);
        feedbackActivity.setFunCode(CalFun.FEEDBACK);
        feedbackActivity.setCurrentPage(0);
        feedbackActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        feedbackActivity.setTargetClass(FeedbackActivity.class.getName());
        feedbackActivity.setTargetSuperClass(FeedbackActivity.class.getName());
        menuItemsList.add(feedbackActivity);

        //关于
        MenuData aboutActivity=createMenuData(context,"about","ic_about_circle_background",null);
        aboutActivity.setId(11);
        // Overrides the true set by createMenuData, so the about entry is built hidden while still
        // taking position 11 in the list.
        aboutActivity.setVisibleEnable(false);
        aboutActivity.setFunCode(CalFun.ABOUT);
        aboutActivity.setCurrentPage(0);
        aboutActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        aboutActivity.setTargetClass(AboutActivity.class.getName());
        aboutActivity.setTargetSuperClass(AboutActivity.class.getName());
        menuItemsList.add(aboutActivity);
        //面积单位转换
        MenuData areaFragment=createMenuData(context,"area","ic_area_circle_background",null);
        areaFragment.setId(12);
        areaFragment.setFunCode(CalFun.AREA);
        // Converter entries start here: each one uses page group 1, ConvertActivity as host, and
        // its function code name as "position".
        areaFragment.setCurrentPage(1);
        areaFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        areaFragment.setTargetClass(AreaConvertFragment.class.getName());
        areaFragment.getBoundData().put("position",areaFragment.getFunCode().name());
        areaFragment.setBoundSize(areaFragment.getBoundData().size());
        areaFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(areaFragment);
        //速度单位转换
        MenuData speedFragment=createMenuData(context,"speed","ic_speed_circle_background",null);
        speedFragment.setId(13);
        speedFragment.setFunCode(CalFun.SPEED);
        speedFragment.setCurrentPage(1);
        speedFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        speedFragment.setTargetClass(SpeedConverterFragment.class.getName());
        speedFragment.getBoundData().put("position",speedFragment.getFunCode().name());
        speedFragment.setBoundSize(speedFragment.getBoundData().size());
        speedFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(speedFragment);

        //温度单位转换
        MenuData temperatureFragment=createMenuData(context,"temperature","ic_temp_circle_background",null);
        temperatureFragment.setId(14);
        temperatureFragment.setFunCode(CalFun.TEMP);
        temperatureFragment.setCurrentPage(1);
        temperatureFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        temperatureFragment.setTargetClass(TemperatureConverterFragment.class.getName());
        temperatureFragment.getBoundData().put("position",temperatureFragment.getFunCode().name());
        temperatureFragment.setBoundSize(temperatureFragment.getBoundData().size());
        temperatureFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(temperatureFragment);
        //长度单位转换
        MenuData lengthFragment=createMenuData(context,"length","ic_ruler_circle_background",null);
        lengthFragment.setId(15);
        lengthFragment.setFunCode(CalFun.LENGTH);
        lengthFragment.setCurrentPage(1);
        lengthFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        lengthFragment.setTargetClass(LengthConverterFragment.class.getName());
        lengthFragment.getBoundData().put("position",lengthFragment.getFunCode().name());
        lengthFragment.setBoundSize(lengthFragment.getBoundData().size());
        lengthFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(lengthFragment);
        //存储转换
        MenuData memoryFragment=createMenuData(context,"Memory","ic_memory_circle_background",null);
        memoryFragment.setId(16);
        memoryFragment.setFunCode(CalFun.MEMORY);
        memoryFragment.setCurrentPage(1);
        memoryFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // The memory converter uses the general ConverterFragment instead of a dedicated class;
        // its "position" value is "MEMORY".
        memoryFragment.setTargetClass(ConverterFragment.class.getName());
        memoryFragment.getBoundData().put("position",memoryFragment.getFunCode().name());
        memoryFragment.setBoundSize(memoryFragment.getBoundData().size());
        memoryFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(memoryFragment);
        //功率转换
        MenuData powerFragment=createMenuData(context,"Power","ic_power_circle_background",null);
        powerFragment.setId(17);
        powerFragment.setFunCode(CalFun.POWER);
        powerFragment.setCurrentPage(1);
        powerFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        powerFragment.setTargetClass(PowerConverterFragment.class.getName());
        powerFragment.getBoundData().put("position",powerFragment.getFunCode().name());
        powerFragment.setBoundSize(powerFragment.getBoundData().size());
        powerFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(powerFragment);
        //容积转换
        MenuData volumeFragment=createMenuData(context,"Volume","ic_volume_circle_background",null);
        volumeFragment.setId(18);
        volumeFragment.setFunCode(CalFun.VOLUME);
        volumeFragment.setCurrentPage(1);
        volumeFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        volumeFragment.setTargetClass(VolumeConverterFragment.class.getName());
        volumeFragment.getBoundData().put("position",volumeFragment.getFunCode().name());
        volumeFragment.setBoundSize(volumeFragment.getBoundData().size());
        volumeFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(volumeFragment);
        //货币转换
        MenuData moneyFragment=createMenuData(context,"Money","ic_money_circle_background",null);
        moneyFragment.setId(19);
        moneyFragment.setFunCode(CalFun.MONEY);
        moneyFragment.setCurrentPage(1);
        moneyFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        moneyFragment.setTargetClass(CurrencyConvertFragment.class.getName());
        moneyFragment.getBoundData().put("position",moneyFragment.getFunCode().name());
        moneyFragment.setBoundSize(moneyFragment.getBoundData().size());
        moneyFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(moneyFragment);
        //时间转换
        MenuData timeFragment=createMenuData(context,"convert_time","ic_time_circle_background",null);
        timeFragment.setId(20);
        timeFragment.setFunCode(CalFun.TIME);
        timeFragment.setCurrentPage(1);
        timeFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Time conversion opens ConverterKeypadFragment, and its "position" value is "TIME".
        timeFragment.setTargetClass(ConverterKeypadFragment.class.getName());
        timeFragment.getBoundData().put("position",timeFragment.getFunCode().name());
        timeFragment.setBoundSize(timeFragment.getBoundData().size());
        timeFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(timeFragment);
        //质量转换
        MenuData weightFragment=createMenuData(context,"convert_weight","ic_weight_circle_background",null);
        weightFragment.setId(21);
        weightFragment.setFunCode(CalFun.WEIGHT);
        weightFragment.setCurrentPage(1);
        weightFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        weightFragment.setTargetClass(WeightConverterFragment.class.getName());
        weightFragment.getBoundData().put("position",weightFragment.getFunCode().name());
        weightFragment.setBoundSize(weightFragment.getBoundData().size());
        weightFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(weightFragment);
        //热量转换
        MenuData heatFragment=createMenuData(context,"convert_heat","ic_heat_circle_background",null);
        heatFragment.setId(22);
        heatFragment.setFunCode(CalFun.HEAT);
        heatFragment.setCurrentPage(1);
        heatFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        heatFragment.setTargetClass(HeatConverterFragment.class.getName());
        heatFragment.getBoundData().put("position",heatFragment.getFunCode().name());
        heatFragment.setBoundSize(heatFragment.getBoundData().size());
        heatFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(heatFragment);
        //角度转换
        MenuData angelFragment=createMenuData(context,"convert_angle","icon_angle_circle_background",null);
        angelFragment.setId(23);
        angelFragment.setFunCode(CalFun.ANGEL);
        angelFragment.setCurrentPage(1);
        angelFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Angle conversion names CalculatorFragment as its target; its "position" value is
        // "ANGEL", the enum name as spelled.
        angelFragment.setTargetClass(CalculatorFragment.class.getName());
        angelFragment.getBoundData().put("position",angelFragment.getFunCode().name());
        angelFragment.setBoundSize(angelFragment.getBoundData().size());
        angelFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(angelFragment);
        //阻力转换
        MenuData resistanceFragment=createMenuData(context,"convert_resistance","icon_resistance_circle_background",null);
        // Ids jump from 23 to 28 here. Entries with ids 24 to 27 are added after id 31, and
        // sortMenuItems indexes by list position, not by id.
        resistanceFragment.setId(28);
        resistanceFragment.setFunCode(CalFun.RESISTANCE);
        // Entries from here to the end of the list all use page group 3.
        resistanceFragment.setCurrentPage(3);
        resistanceFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        resistanceFragment.setTargetClass(ResistanceFragment.class.getName());
        resistanceFragment.getBoundData().put("position",resistanceFragment.getFunCode().name());
        resistanceFragment.setBoundSize(resistanceFragment.getBoundData().size());
        resistanceFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(resistanceFragment);
        //压强转换
        MenuData pressureFragment=createMenuData(context,"convert_pressure","ic_pressure_circle_background",null);
        pressureFragment.setId(29);
        pressureFragment.setFunCode(CalFun.PRESSURE);
        pressureFragment.setCurrentPage(3);
        pressureFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        pressureFragment.setTargetClass(PressureConverterFragment.class.getName());
        pressureFragment.getBoundData().put("position",pressureFragment.getFunCode().name());
        pressureFragment.setBoundSize(pressureFragment.getBoundData().size());
        pressureFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(pressureFragment);
        //密度转换
        MenuData densityFragment=createMenuData(context,"convert_density","ic_density_circle_background",null);
        densityFragment.setId(30);
        densityFragment.setFunCode(CalFun.DENSITY);
        densityFragment.setCurrentPage(3);
        densityFragment.setRedirectType(RedirectType.ACTIVITY_TYPE);
        densityFragment.setTargetClass(DensityConvertFragment.class.getName());
        densityFragment.getBoundData().put("position",densityFragment.getFunCode().name());
        densityFragment.setBoundSize(densityFragment.getBoundData().size());
        densityFragment.setTargetSuperClass(ConvertActivity.class.getName());
        menuItemsList.add(densityFragment);
        //跑步配速计算
        MenuData runningCal=createMenuData(context,"speed_cal","icon_run_speed_circle_background","speedCalFragment");
        runningCal.setId(31);
        runningCal.setFunCode(CalFun.RUN_SPEED_CAL);
        runningCal.setCurrentPage(3);
        // One of the three FRAGMENT_TYPE entries: run speed, loan and tax. Each has a navigate key
        // and a "fragmentId" extra.
        runningCal.setRedirectType(RedirectType.FRAGMENT_TYPE);
        runningCal.setTargetClass(SpeedCalFragment.class.getName());
        runningCal.getBoundData().put("fragmentId",String.valueOf(runningCal.getNavigateResId()));
        runningCal.setBoundSize(runningCal.getBoundData().size());
        runningCal.setTargetSuperClass(MoreMenuListActivity.class.getName());
        menuItemsList.add(runningCal);

        //房贷计算Loan
        MenuData imgItemLoan=createMenuData(context,"sting_housing_loans","icon_loan_circle_background","loanFragment");
        // Id 24 is the 29th element, at index 28, because it comes after ids 28 to 31.
        imgItemLoan.setId(24);
        imgItemLoan.setFunCode(CalFun.LOAN_CAL);
        imgItemLoan.setCurrentPage(3);
        imgItemLoan.setRedirectType(RedirectType.FRAGMENT_TYPE);
        imgItemLoan.setTargetClass(LoanFragment.class.getName());
        imgItemLoan.getBoundData().put("fragmentId",String.valueOf(imgItemLoan.getNavigateResId()));
        imgItemLoan.setBoundSize(imgItemLoan.getBoundData().size());
        imgItemLoan.setTargetSuperClass(FinancialActivity.class.getName());
        menuItemsList.add(imgItemLoan);
        //个税计算
        MenuData imgItemTax=createMenuData(context,"income_tax","icon_tax_circle_background","taxFragment");
        imgItemTax.setId(25);
        imgItemTax.setFunCode(CalFun.TAX_CAL);
        imgItemTax.setCurrentPage(3);
        imgItemTax.setRedirectType(RedirectType.FRAGMENT_TYPE);
        // Names the same LoanFragment class as the loan entry. Here the two differ only by the
        // function code TAX_CAL and the "fragmentId" looked up from "taxFragment".
        imgItemTax.setTargetClass(LoanFragment.class.getName());
        imgItemTax.getBoundData().put("fragmentId",String.valueOf(imgItemTax.getNavigateResId()));
        imgItemTax.setBoundSize(imgItemTax.getBoundData().size());
        imgItemTax.setTargetSuperClass(FinancialActivity.class.getName());
        menuItemsList.add(imgItemTax);
        //帮助
        MenuData helpActivity=createMenuData(context,"about_help","ic_help_circle_background",null);
        helpActivity.setId(26);
        helpActivity.setFunCode(CalFun.HELP);
        helpActivity.setCurrentPage(3);
        // Sets the same true value createMenuData already set, so the help entry stays visible.
        helpActivity.setVisibleEnable(true);
        helpActivity.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // The page title comes from a literal resource id passed to getString and is stored as
        // plain text in the bound map.
        helpActivity.getBoundData().put("title",context.getString(2131886185));
        // The boolean that d_2.L returns for the application context chooses between the
        // helpCN.html and helpEn.html asset pages.
        helpActivity.getBoundData().put("url",d_2.L(context.getApplicationContext())?"file:///android_asset/helpCN.html":
                "file:///android_asset/helpEn.html");
        // Counts two extras, "title" and "url", because both puts run before this line.
        helpActivity.setBoundSize(helpActivity.getBoundData().size());
        helpActivity.setTargetClass(WebActivity.class.getName());
        helpActivity.setTargetSuperClass(WebActivity.class.getName());
        menuItemsList.add(helpActivity);
        //分数计算
        MenuData menuFraction=createMenuData(context,"fraction","icon_fraction_circle_background",null);
        menuFraction.setId(27);
        menuFraction.setFunCode(CalFun.FRACTION_CAL);
        menuFraction.setCurrentPage(3);
        menuFraction.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Shares MainActivity with the basic and bit-operation calculators; here the function code
        // is FRACTION_CAL.
        menuFraction.setTargetClass(MainActivity.class.getName());
        menuFraction.setTargetSuperClass(MainActivity.class.getName());
        menuItemsList.add(menuFraction);
        // The caller owns the new list; nothing in this class keeps a reference to it.
        return menuItemsList;
    }
    /**
     * Each element of order is an index into the list from createMenuItems, and its place in order
     * is the new position. Every value must lie in 0 to list size minus one, or list.get throws
     * IndexOutOfBoundsException. A null array fails at order.length. Duplicate indices repeat the
     * same object, and indices left out of a short array drop entries.
     */
    public static ArrayList<MenuData> sortMenuItems(int[]order,Context context){
        // Builds the entries fresh and does not reuse the caller's earlier objects, so their ids
        // come from new counter values.
        ArrayList<MenuData> list=createMenuItems(context);
        ArrayList<MenuData> newAddDataList=new ArrayList<>();
        // Logs the default sequence, formatted through each MenuData's toString, before any
        // reordering.
        AppLogger.logger.log("\u83dc\u5355\u56fe\u6807\u521d\u59cb\u5316\u524d\u7684\u987a\u5e8f\uff1a%s", Arrays.toString(CollectionToArray.toArray(list)));
        // Handles a saved order that is shorter than the current list. Entries past order.length
        // are kept aside so they still appear, in default order, after the reordered ones.
        if(list.size()>order.length){
            //将新数据存储起来，排序完成后添加到列表中
            for(int r = order.length; r< list.size(); ++r){
                newAddDataList.add(list.get(r));

            }
            // Logs both lengths so a change in the list size shows in the log.
            AppLogger.logger.log(" \u6570\u636e\u53d1\u751f\u66f4\u65b0\uff0c\u65b0\u6570\u636e\u957f\u5ea6\u5927\u4e8e\u539f\u5148\u6392\u5e8f\u6570\u7ec4\u957f\u5ea6list:%s\uff0corder:%s",
                    list.size(),order.length);

        }
        ArrayList<MenuData> sortingList=new ArrayList<>();
        // Example: with order {2, 0, 1} the result begins with list[2], list[0] and list[1], and
        // list[3] to list[31] follow from newAddDataList.
        for (int i : order) {
            sortingList.add(list.get(i));
        }
        // Appends the extra entries after all positions in order. When order is at least as long
        // as the list, this list is empty and nothing is added.
        sortingList.addAll(newAddDataList);
        // Logs the final sequence so it can be compared with the log line written before
        // reordering.
        AppLogger.logger.log("\u83dc\u5355\u56fe\u6807\u521d\u59cb\u5316\u540e\u7684\u987a\u5e8f\uff1a%s",Arrays.toString(CollectionToArray.toArray(sortingList)));
        return sortingList;
    }
}
