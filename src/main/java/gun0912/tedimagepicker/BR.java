/*
 * The ids of the bindable variables that the image picker's layouts declare, which its bindings
 * pass to setVariable and notifyPropertyChanged. The data-binding compiler normally generates this
 * class for each module; here it holds the variables the picker bindings in app.ui.binding use.
 */
package gun0912.tedimagepicker;

public class BR {
  public static final int _all = 0;

  public static final int enabled = 1;

  public static final int iconRes = 2;

  public static final int item = 3;

  public static final int label = 4;

  public static final int model = 5;

  public static final int position = 6;

  public static final int selectType = 7;

  public static final int selected = 8;

  public static final int text = 9;

  public static final int textColor = 10;

  public static final int title = 11;

  public static final int uri = 12;

  public static final int uris = 13;

  public static final int visible = 14;
}
