/*
 * Every MenuData carries one of these; the factory gives FRAGMENT_TYPE to the loan, tax and
 * run-speed entries.
 */
package app.menu;

/**
 * 用于区分不同的重定向类型，如果是Activity则使用ACTIVITY_TYPE
 * 如果是Fragment则使用FRAGMENT_TYPE
 */
public enum RedirectType {
	ACTIVITY_TYPE,
	FRAGMENT_TYPE
}
