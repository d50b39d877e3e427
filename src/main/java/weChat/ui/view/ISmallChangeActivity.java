/*
 * Declares no methods, so any class can implement it as is.
 */
package weChat.ui.view;

public interface ISmallChangeActivity {
}
