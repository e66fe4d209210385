/*
 * Gives every data-binding variable used by the app's layouts a distinct int id, starting at 1
 * after the reserved _all. Bindings and observable models pass these ids instead of names, for
 * example to notifyPropertyChanged, so a change reaches only the expressions that read that
 * variable.
 */
package com.twobegypt.android;

/**
 * The data-binding variable ids (what the data-binding compiler generates as BR): _all is 0 and
 * every variable of the app's binding layouts has an id, in alphabetical order.
 */
public class BR {
  /**
   * Passed to notifyPropertyChanged, 0 tells a binding that every property may have changed, so
   * all of its expressions are evaluated again.
   */
  public static final int _all = 0;

  public static final int addressModel = 1;

  public static final int agreed = 2;

  public static final int brand = 3;

  public static final int callback = 4;

  public static final int callbacks = 5;

  public static final int cardHolder = 6;

  public static final int cartInfo = 7;

  public static final int cartItemModel = 8;

  public static final int catalogListener = 9;

  public static final int category = 10;

  public static final int categoryModel = 11;

  public static final int count = 12;

  public static final int data = 13;

  public static final int detail = 14;

  public static final int emptyVisible = 15;

  public static final int errorVisible = 16;

  public static final int expiryDate = 17;

  public static final int filter = 18;

  public static final int filterEnabled = 19;

  public static final int filterState = 20;

  public static final int firstItem = 21;

  public static final int flag = 22;

  public static final int footerItem = 23;

  public static final int handler = 24;

  public static final int hasMoreItems = 25;

  public static final int header = 26;

  public static final int headerItem = 27;

  public static final int imageModel = 28;

  public static final int imageOne = 29;

  /**
   * The order follows spelling, not meaning: imageThree is 30 and imageTwo is 31, so the numbers
   * say nothing about which image comes first.
   */
  public static final int imageThree = 30;

  public static final int imageTwo = 31;

  public static final int imageUrl = 32;

  public static final int isEmpty = 33;

  public static final int isExpanded = 34;

  /**
   * isLoading, loading and loadingVisible are three separate variables with ids 35, 45 and 46, and
   * notifying one does not refresh expressions bound to the others.
   */
  public static final int isLoading = 35;

  public static final int isRefreshing = 36;

  public static final int item = 37;

  /**
   * item, itemList and items are distinct ids as well. setVariable with an id that the layout does
   * not declare returns false and changes nothing.
   */
  public static final int itemList = 38;

  public static final int items = 39;

  public static final int label = 40;

  public static final int listHandler = 41;

  public static final int listener = 42;

  public static final int loaded = 43;

  public static final int loader = 44;

  public static final int loading = 45;

  public static final int loadingVisible = 46;

  public static final int navigator = 47;

  public static final int pageState = 48;

  public static final int paymentHandler = 49;

  public static final int paymentItem = 50;

  public static final int paymentViewModel = 51;

  public static final int presenter = 52;

  public static final int product = 53;

  public static final int productModel = 54;

  public static final int productName = 55;

  public static final int quantity = 56;

  public static final int secondItem = 57;

  public static final int selected = 58;

  public static final int showEmpty = 59;

  public static final int showFooter = 60;

  public static final int showHeader = 61;

  public static final int sortEnabled = 62;

  public static final int sortModel = 63;

  public static final int sortOption = 64;

  public static final int state = 65;

  public static final int storeInfo = 66;

  public static final int subtitleItem = 67;

  public static final int tabs = 68;

  public static final int thirdItem = 69;

  public static final int title = 70;

  public static final int titleViewModel = 71;

  public static final int trackingModel = 72;

  public static final int uiState = 73;

  public static final int url = 74;

  public static final int viewModel = 75;

  /**
   * visible, at 76, is the highest id, and the values run from 0 to 76 without gaps.
   */
  public static final int visible = 76;
}
