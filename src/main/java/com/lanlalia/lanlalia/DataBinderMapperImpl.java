/*
 * Maps Android layout resource ids to the data binding objects that wrap an inflated root view,
 * for the androidx data binding runtime that calls this DataBinderMapper subclass. A static
 * SparseIntArray turns each registered R.layout value into one of the internal ids declared here,
 * from 1 to 187. getDataBinder splits that id into blocks of fifty, and each of four switch
 * methods builds the binding for one block after checking the root view's tag against a fixed
 * "layout/<name>_0" string. LayoutTagLookup holds the reverse table from tag string to R.layout
 * value, which getLayoutId reads. The two static tables and the switch cases must list the same
 * layouts, or a layout can be found by tag but not bound, or bound but not found.
 */
package com.lanlalia.lanlalia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no instance fields; all lookup state sits in static tables that are filled once, so any
 * instance the runtime creates gives the same answers. The private int constants below are dense
 * internal ids chosen by this class. They are separate from the R.layout values that serve as
 * keys, and only those internal ids appear in the switch statements.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // The entries commented out with "//" are layouts whose layout file and binding class are not in
  // the build yet; each is restored (uncommented) when its layout and binding join it.
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

  /**
   * Internal id 2: (2 - 1) / 50 = 0, so getDataBinder routes it to internalGetViewDataBinding0.
   * Every id must stay at 1 or above, because the lookup's 0 result for a missing key is what
   * marks a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDEDITADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 3;

  /**
   * Id 4 is referred to by name both in the static block and in the block-0 case, so changing the
   * number here moves both together. The number must still fall in the block whose method holds
   * the case.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDSEARCH = 4;

  private static final int LAYOUT_ACTIVITYAR = 5;

  /**
   * (6 - 1) / 50 = 0 keeps this in block 0. Any id from 1 to 50 lands there, so the block a layout
   * uses follows from its number alone, not from where its case is written.
   */
  private static final int LAYOUT_ACTIVITYBLACKFRIDAYOFFERSWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYCAMERAWITHIMAGE = 7;

  private static final int LAYOUT_ACTIVITYCATALOG = 8;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 9;

  private static final int LAYOUT_ACTIVITYCMSPAGE = 10;

  private static final int LAYOUT_ACTIVITYCOLLECTCARDINFO = 11;

  private static final int LAYOUT_ACTIVITYCOMPAREPRODUCTS = 12;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 13;

  /**
   * Id 14 is unique among these constants. Two constants with the same value would make the switch
   * that holds both cases fail to compile as duplicate case labels, provided both cases sit in the
   * same method.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 14;

  private static final int LAYOUT_ACTIVITYFAHEM = 15;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL = 16;

  private static final int LAYOUT_ACTIVITYJOINLOYALTY = 17;

  private static final int LAYOUT_ACTIVITYLOGINANDSIGNUP = 18;

  /**
   * Id 19: (19 - 1) / 50 = 0. The internal id is never the R.layout value, so code outside this
   * class that passes a resource id straight to a block method will not reach this case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMAINLOYALTY = 20;

  private static final int LAYOUT_ACTIVITYMOREOFFERS = 21;

  private static final int LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS = 22;

  private static final int LAYOUT_ACTIVITYMYORDERS = 23;

  private static final int LAYOUT_ACTIVITYMYREVIEWLIST = 24;

  private static final int LAYOUT_ACTIVITYMYWISHLIST = 25;

  /**
   * Id 26 belongs to block 0 since 25 / 50 = 0 under integer division.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 26;

  private static final int LAYOUT_ACTIVITYORDERPLACED = 27;

  private static final int LAYOUT_ACTIVITYORDERSANDRETURNS = 28;

  private static final int LAYOUT_ACTIVITYOTHERNOTIFICATION = 29;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 30;

  private static final int LAYOUT_ACTIVITYPROCESSPAYMENT = 31;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 32;

  private static final int LAYOUT_ACTIVITYQRCODE = 33;

  private static final int LAYOUT_ACTIVITYREVIEWDETAILS = 34;

  private static final int LAYOUT_ACTIVITYSEARCHCATALOG = 35;

  private static final int LAYOUT_ACTIVITYSEARCHTERMS = 36;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 37;

  /**
   * Id 38: 37 / 50 rounds down to 0, so this case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 38;

  private static final int LAYOUT_ACTIVITYSTORES = 39;

  private static final int LAYOUT_ACTIVITYSUBCATEGORY = 40;

  private static final int LAYOUT_ACTIVITYVERIFYPHONENUMBER = 41;

  private static final int LAYOUT_ACTIVITYWEBPAYMENT = 42;

  private static final int LAYOUT_ACTIVITYWISHLISTSHARING = 43;

  /**
   * Id 44: (44 - 1) / 50 = 0. Block 0 covers 1 through 50 inclusive.
   */
  private static final int LAYOUT_ADDMORESAVEMOREDIALOG = 44;

  private static final int LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT = 45;

  private static final int LAYOUT_BUNDLEOPTIONRADIOLAYOUT = 46;

  private static final int LAYOUT_DIALOGENTERQTY = 47;

  /**
   * Id 48: 47 / 50 = 0, still block 0. Its case is the last one written in the block-0 switch.
   */
  private static final int LAYOUT_FEBOFFERITEM = 48;

  private static final int LAYOUT_FRAGMENTACCOUNT = 49;

  private static final int LAYOUT_FRAGMENTADDMORE = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1. Its case must be written in that method, because a case placed in
   * any other block's switch is never reached for this id.
   */
  private static final int LAYOUT_FRAGMENTADDRESSLIST = 51;

  private static final int LAYOUT_FRAGMENTBEFORELOGIN = 52;

  private static final int LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG = 53;

  private static final int LAYOUT_FRAGMENTCARTBOTTOMSHEET = 54;

  private static final int LAYOUT_FRAGMENTCATALOG = 55;

  private static final int LAYOUT_FRAGMENTCATEGORY = 56;

  private static final int LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET = 57;

  /**
   * Id 58: 57 / 50 = 1, block 1.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 58;

  private static final int LAYOUT_FRAGMENTDASHBOARDADDRESSES = 59;

  private static final int LAYOUT_FRAGMENTDASHBOARDRECENTORDERS = 60;

  private static final int LAYOUT_FRAGMENTDASHBOARDREVIEWS = 61;

  private static final int LAYOUT_FRAGMENTEMPTY = 62;

  private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG = 64;

  private static final int LAYOUT_FRAGMENTFULLIMAGEDIALOG = 65;

  private static final int LAYOUT_FRAGMENTHISTORYLOYALTY = 66;

  /**
   * Id 67: (67 - 1) / 50 = 1. The case that builds the home-screen binding therefore sits in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTHOME = 67;

  private static final int LAYOUT_FRAGMENTINSTALLMENTCALCULATION = 68;

  private static final int LAYOUT_FRAGMENTINVOICES = 69;

  private static final int LAYOUT_FRAGMENTIQOSDIALOG = 70;

  private static final int LAYOUT_FRAGMENTITEMORDERED = 71;

  private static final int LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET = 72;

  private static final int LAYOUT_FRAGMENTLOGINBOTTOMSHEET = 73;

  /**
   * Id 74: 73 / 50 = 1, handled by the block-1 switch.
   */
  private static final int LAYOUT_FRAGMENTMAINLOYALTY = 74;

  private static final int LAYOUT_FRAGMENTNAVDRAWERSTART = 75;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET = 76;

  private static final int LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET = 77;

  private static final int LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET = 78;

  private static final int LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET = 79;

  private static final int LAYOUT_FRAGMENTOTPDIALOG = 80;

  /**
   * Id 81: 80 / 50 = 1, block 1.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTINFO = 81;

  private static final int LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET = 82;

  private static final int LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET = 83;

  private static final int LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET = 84;

  private static final int LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET = 85;

  private static final int LAYOUT_FRAGMENTPRODUCTREVIEWLIST = 86;

  private static final int LAYOUT_FRAGMENTREFUNDS = 87;

  private static final int LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET = 88;

  private static final int LAYOUT_FRAGMENTSHIPMENTS = 89;

  /**
   * Id 90: 89 / 50 = 1, block 1.
   */
  private static final int LAYOUT_FRAGMENTSHIPPINGINFO = 90;

  private static final int LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET = 91;

  private static final int LAYOUT_FRAGMENTSORTBOTTOMSHEET = 92;

  private static final int LAYOUT_FRAGMENTTERMSLOYALTY = 93;

  private static final int LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG = 94;

  private static final int LAYOUT_FRAGMENTTRADEINBOTTOMSHEET = 95;

  private static final int LAYOUT_FRAGMENTUPDATEDFILTERBOTTOMSHEET = 96;

  private static final int LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET = 97;

  /**
   * Id 98: 97 / 50 = 1, block 1, even though its name does not start with fragment like most of
   * its neighbours in that block.
   */
  private static final int LAYOUT_IMAGECAROUSELLAYOUT = 98;

  private static final int LAYOUT_INSTALLMENTITEM = 99;

  /**
   * 100 is the top of block 1: (100 - 1) / 50 = 1, whereas 101 already gives 2.
   */
  private static final int LAYOUT_INSTALLMENTITEMPLAN = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2, so its case sits in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMADDITIONALADDRESS = 101;

  private static final int LAYOUT_ITEMADDRESS = 102;

  private static final int LAYOUT_ITEMATTRIBUTESWATCH = 103;

  private static final int LAYOUT_ITEMCARTITEMLIST = 104;

  private static final int LAYOUT_ITEMCARTITEMRECOMMEND = 105;

  private static final int LAYOUT_ITEMCATALOGPRODUCTGRID = 106;

  private static final int LAYOUT_ITEMCATALOGPRODUCTLIST = 107;

  private static final int LAYOUT_ITEMCATALOGSELECTEDFILTER = 108;

  private static final int LAYOUT_ITEMCATEGORY = 109;

  /**
   * Id 110: 109 / 50 = 2, block 2.
   */
  private static final int LAYOUT_ITEMCATEGORYBANNERVIEWPAGER = 110;

  private static final int LAYOUT_ITEMCHECKOUTADDRESS = 111;

  private static final int LAYOUT_ITEMCHECKOUTPAYMENTADDRESS = 112;

  private static final int LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD = 113;

  private static final int LAYOUT_ITEMCOMPAREPRODUCTVIEW = 114;

  private static final int LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART = 115;

  private static final int LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE = 116;

  private static final int LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE = 117;

  private static final int LAYOUT_ITEMCRITERIADATA = 118;

  /**
   * Id 119: 118 / 50 = 2, block 2.
   */
  private static final int LAYOUT_ITEMFEATUREDCATEGORY = 119;

  private static final int LAYOUT_ITEMFILTER = 120;

  private static final int LAYOUT_ITEMGIFTHISTORY = 121;

  private static final int LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTTWOVIEW = 122;

  private static final int LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTVIEW = 123;

  private static final int LAYOUT_ITEMHOMEBANNERCATEGORYSECONDVIEW = 124;

  private static final int LAYOUT_ITEMHOMEBANNERCATEGORYVIEW = 125;

  /**
   * Id 126: 125 / 50 = 2, block 2.
   */
  private static final int LAYOUT_ITEMHOMEBANNERVIEWPAGER = 126;

  private static final int LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW = 127;

  private static final int LAYOUT_ITEMKLEVUSEARCHSUGGESTIONTAGS = 128;

  private static final int LAYOUT_ITEMLABEL = 129;

  private static final int LAYOUT_ITEMLOYALITYTERMS = 130;

  private static final int LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS = 131;

  /**
   * Id 132: 131 / 50 = 2, block 2.
   */
  private static final int LAYOUT_ITEMMYORDERS = 132;

  private static final int LAYOUT_ITEMMYREVIEWSLIST = 133;

  private static final int LAYOUT_ITEMMYWISHLIST = 134;

  private static final int LAYOUT_ITEMNAVDRAWERACCOUNT = 135;

  private static final int LAYOUT_ITEMNAVDRAWERCATEGORY = 136;

  private static final int LAYOUT_ITEMNAVDRAWERCMS = 137;

  private static final int LAYOUT_ITEMNAVDRAWERCURRENCIES = 138;

  private static final int LAYOUT_ITEMNAVDRAWEREXTRAS = 139;

  private static final int LAYOUT_ITEMNAVDRAWERPREFERENCES = 140;

  private static final int LAYOUT_ITEMNAVDRAWERSTORES = 141;

  private static final int LAYOUT_ITEMNAVDRAWERWEBSITES = 142;

  /**
   * Id 143: 142 / 50 = 2, block 2.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 143;

  private static final int LAYOUT_ITEMOFFERBANNERSRV = 144;

  private static final int LAYOUT_ITEMORDERINVOICEITEMS = 145;

  private static final int LAYOUT_ITEMORDERINVOICES = 146;

  private static final int LAYOUT_ITEMORDERITEMS = 147;

  private static final int LAYOUT_ITEMORDERITEMSFORREVIEW = 148;

  private static final int LAYOUT_ITEMORDERPRODUCTREVIEW = 149;

  /**
   * 150 is the top of block 2: 149 / 50 = 2, while 151 gives 3.
   */
  private static final int LAYOUT_ITEMORDERREFUNDS = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3, so its case sits in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMORDERSHIPMENTITEMS = 151;

  private static final int LAYOUT_ITEMORDERSHIPMENTS = 152;

  private static final int LAYOUT_ITEMORDERTOTALS = 153;

  private static final int LAYOUT_ITEMPRICEDETAILS = 154;

  private static final int LAYOUT_ITEMPRODUCTADDITIONALINFO = 155;

  private static final int LAYOUT_ITEMPRODUCTCREATEREVIEWRATING = 156;

  private static final int LAYOUT_ITEMPRODUCTGRIDVIEW = 157;

  private static final int LAYOUT_ITEMPRODUCTPAGEVIEWPAGER = 158;

  private static final int LAYOUT_ITEMPRODUCTREVIEW = 159;

  private static final int LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW = 160;

  private static final int LAYOUT_ITEMRATINGDATA = 161;

  private static final int LAYOUT_ITEMRECENTSEARCHES = 162;

  private static final int LAYOUT_ITEMRELATEDPRODUCT = 163;

  private static final int LAYOUT_ITEMSEARCHCATALOGPRODUCTGRID = 164;

  /**
   * Id 165: 164 / 50 = 3, block 3.
   */
  private static final int LAYOUT_ITEMSEARCHCATALOGPRODUCTLIST = 165;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS = 166;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONTAGS = 167;

  private static final int LAYOUT_ITEMSEARCHTERM = 168;

  private static final int LAYOUT_ITEMSEARCHVIEWCATEGORY = 169;

  private static final int LAYOUT_ITEMSHIPMENTTRACKINGDETAILS = 170;

  private static final int LAYOUT_ITEMSORT = 171;

  /**
   * Id 172: 171 / 50 = 3, block 3.
   */
  private static final int LAYOUT_ITEMSTORES = 172;

  private static final int LAYOUT_ITEMSUBCATEGORIES = 173;

  private static final int LAYOUT_ITEMSUBSUBCATEGORIES = 174;

  private static final int LAYOUT_ITEMTIERPRICE = 175;

  private static final int LAYOUT_ITEMTRADEINLIST = 176;

  private static final int LAYOUT_ITEMTRADEINLISTCART = 177;

  private static final int LAYOUT_ITEMUSERMENU = 178;

  private static final int LAYOUT_KLEVUMATERIALSEARCHVIEW = 179;

  /**
   * Id 180: 179 / 50 = 3, block 3.
   */
  private static final int LAYOUT_MATERIALSEARCHVIEW = 180;

  private static final int LAYOUT_OTPDIALOGCARD = 181;

  private static final int LAYOUT_PAYMENTINFOITEM = 182;

  private static final int LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT = 183;

  private static final int LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT = 184;

  private static final int LAYOUT_PRODUCTCAROUSELSECONDLAYOUT = 185;

  private static final int LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT = 186;

  /**
   * 187 is the highest id declared: (187 - 1) / 50 = 3, the last block getDataBinder handles. An
   * id of 201 or more would give 4, which has no case in getDataBinder and would make it return
   * null, so growing past 200 ids needs a fifth block method and a matching case.
   */
  private static final int LAYOUT_QTYPOPUPMENU = 187;

  /**
   * Keyed by R.layout value and valued by the internal ids above. SparseIntArray.get returns 0 for
   * a key that was never put, and getDataBinder reads that 0 as "not a layout this mapper binds".
   * The argument 187 is only an initial capacity: fewer entries leave spare room, and more would
   * make the array grow. The field is static, so it is filled once at class initialisation and
   * shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(187);

  static {
    // Runs once when the class initialises, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not change any lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    // A second put with the same R.layout key would overwrite the earlier internal id, so each
    // layout is put once. Two layouts must not share an internal id either, or both would reach
    // one case and the second would fail its tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_address, LAYOUT_ACTIVITYADDEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_search, LAYOUT_ACTIVITYADVANCEDSEARCH);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_friday_offers_web_view, LAYOUT_ACTIVITYBLACKFRIDAYOFFERSWEBVIEW);
    // Each put needs a case in the switch that its id selects (here 7, block 0) and a matching tag
    // in LayoutTagLookup. Leaving out the put makes getDataBinder return null for this layout even
    // though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_with_image, LAYOUT_ACTIVITYCAMERAWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catalog, LAYOUT_ACTIVITYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cms_page, LAYOUT_ACTIVITYCMSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_card_info, LAYOUT_ACTIVITYCOLLECTCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compare_products, LAYOUT_ACTIVITYCOMPAREPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    // activity_dashboard maps to 14: the lookup hands back 14, and (14 - 1) / 50 = 0 picks block
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fahem, LAYOUT_ACTIVITYFAHEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image_scroll, LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_loyalty, LAYOUT_ACTIVITYJOINLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_and_sign_up, LAYOUT_ACTIVITYLOGINANDSIGNUP);
    // R.layout.activity_main resolves to internal id 19 here, and from there to the block-0 case
    // that checks "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_loyalty, LAYOUT_ACTIVITYMAINLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_offers, LAYOUT_ACTIVITYMOREOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_downloadable_products, LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_review_list, LAYOUT_ACTIVITYMYREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wishlist, LAYOUT_ACTIVITYMYWISHLIST);
    // Internal id 26, routed to block 0 like every put in this run up to id 48.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_placed, LAYOUT_ACTIVITYORDERPLACED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders_and_returns, LAYOUT_ACTIVITYORDERSANDRETURNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_notification, LAYOUT_ACTIVITYOTHERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_payment, LAYOUT_ACTIVITYPROCESSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    // Maps to 33, block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_details, LAYOUT_ACTIVITYREVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_catalog, LAYOUT_ACTIVITYSEARCHCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_terms, LAYOUT_ACTIVITYSEARCHTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores, LAYOUT_ACTIVITYSTORES);
    // Maps to 40. Like every value stored in this table, it is greater than 0, which is what lets
    // getDataBinder tell a hit from a miss.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_category, LAYOUT_ACTIVITYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone_number, LAYOUT_ACTIVITYVERIFYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_payment, LAYOUT_ACTIVITYWEBPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_list_sharing, LAYOUT_ACTIVITYWISHLISTSHARING);
    // Maps to 44, block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_more_save_more_dialog, LAYOUT_ADDMORESAVEMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_option_drop_down_layout, LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_option_radio_layout, LAYOUT_BUNDLEOPTIONRADIOLAYOUT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_qty, LAYOUT_DIALOGENTERQTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feb_offer_item, LAYOUT_FEBOFFERITEM);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_more, LAYOUT_FRAGMENTADDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    // Maps to 52: (52 - 1) / 50 = 1, the first puts here whose ids land in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_before_login, LAYOUT_FRAGMENTBEFORELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_search_choice_dialog, LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_bottom_sheet, LAYOUT_FRAGMENTCARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency_bottom_sheet, LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET);
    // Maps to 58, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_addresses, LAYOUT_FRAGMENTDASHBOARDADDRESSES);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_recent_orders, LAYOUT_FRAGMENTDASHBOARDRECENTORDERS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_reviews, LAYOUT_FRAGMENTDASHBOARDREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    // Maps to 63, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_dialog, LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_image_dialog, LAYOUT_FRAGMENTFULLIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_loyalty, LAYOUT_FRAGMENTHISTORYLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installment_calculation, LAYOUT_FRAGMENTINSTALLMENTCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    // Maps to 70, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iqos_dialog, LAYOUT_FRAGMENTIQOSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_ordered, LAYOUT_FRAGMENTITEMORDERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_bottom_sheet, LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_bottom_sheet, LAYOUT_FRAGMENTLOGINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_loyalty, LAYOUT_FRAGMENTMAINLOYALTY);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_drawer_start, LAYOUT_FRAGMENTNAVDRAWERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_bottom_sheet, LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET);
    // Maps to 77, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_invoice_details_bottom_sheet, LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_list_bottom_sheet, LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_shipment_details_bottom_sheet, LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_dialog, LAYOUT_FRAGMENTOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_info, LAYOUT_FRAGMENTPAYMENTINFO);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proceed_checkout_bottom_sheet, LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_comment_bottom_sheet, LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET);
    // Maps to 84, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_create_review_bottom_sheet, LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_options_bottom_sheet, LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_list, LAYOUT_FRAGMENTPRODUCTREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refunds, LAYOUT_FRAGMENTREFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_bottom_sheet, LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipments, LAYOUT_FRAGMENTSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_info, LAYOUT_FRAGMENTSHIPPINGINFO);
    // Maps to 91, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_bottom_sheet, LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_bottom_sheet, LAYOUT_FRAGMENTSORTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_loyalty, LAYOUT_FRAGMENTTERMSLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_shipment_dialog, LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_in_bottom_sheet, LAYOUT_FRAGMENTTRADEINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updated_filter_bottom_sheet, LAYOUT_FRAGMENTUPDATEDFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_website_bottom_sheet, LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET);
    // Maps to 98, block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_carousel_layout, LAYOUT_IMAGECAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installment_item, LAYOUT_INSTALLMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installment_item_plan, LAYOUT_INSTALLMENTITEMPLAN);
    // Maps to 101, the start of block 2: (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additional_address, LAYOUT_ITEMADDITIONALADDRESS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attribute_swatch, LAYOUT_ITEMATTRIBUTESWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_item_list, LAYOUT_ITEMCARTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_item_recommend, LAYOUT_ITEMCARTITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_product_grid, LAYOUT_ITEMCATALOGPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_product_list, LAYOUT_ITEMCATALOGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_selected_filter, LAYOUT_ITEMCATALOGSELECTEDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    // Maps to 110, block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_banner_view_pager, LAYOUT_ITEMCATEGORYBANNERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_address, LAYOUT_ITEMCHECKOUTADDRESS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_payment_address, LAYOUT_ITEMCHECKOUTPAYMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_shipping_method, LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_product_view, LAYOUT_ITEMCOMPAREPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_products_add_to_cart, LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_products_attribute, LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_products_attribute_value, LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_criteria_data, LAYOUT_ITEMCRITERIADATA);
    // Maps to 119, block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_category, LAYOUT_ITEMFEATUREDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_history, LAYOUT_ITEMGIFTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_category_first_two_view, LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTTWOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_category_first_view, LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_category_second_view, LAYOUT_ITEMHOMEBANNERCATEGORYSECONDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_category_view, LAYOUT_ITEMHOMEBANNERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_view_pager, LAYOUT_ITEMHOMEBANNERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_scroller_product_view, LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_klevu_search_suggestion_tags, LAYOUT_ITEMKLEVUSEARCHSUGGESTIONTAGS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyality_terms, LAYOUT_ITEMLOYALITYTERMS);
    // Maps to 131, block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_downloadable_products, LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_orders, LAYOUT_ITEMMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_reviews_list, LAYOUT_ITEMMYREVIEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wish_list, LAYOUT_ITEMMYWISHLIST);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_account, LAYOUT_ITEMNAVDRAWERACCOUNT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_category, LAYOUT_ITEMNAVDRAWERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_cms, LAYOUT_ITEMNAVDRAWERCMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_currencies, LAYOUT_ITEMNAVDRAWERCURRENCIES);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_extras, LAYOUT_ITEMNAVDRAWEREXTRAS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_preferences, LAYOUT_ITEMNAVDRAWERPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_stores, LAYOUT_ITEMNAVDRAWERSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_websites, LAYOUT_ITEMNAVDRAWERWEBSITES);
    // Maps to 143, block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_banners_rv, LAYOUT_ITEMOFFERBANNERSRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_invoice_items, LAYOUT_ITEMORDERINVOICEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_invoices, LAYOUT_ITEMORDERINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_items, LAYOUT_ITEMORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_items_for_review, LAYOUT_ITEMORDERITEMSFORREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_review, LAYOUT_ITEMORDERPRODUCTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_refunds, LAYOUT_ITEMORDERREFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_shipment_items, LAYOUT_ITEMORDERSHIPMENTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_shipments, LAYOUT_ITEMORDERSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_totals, LAYOUT_ITEMORDERTOTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_details, LAYOUT_ITEMPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_additional_info, LAYOUT_ITEMPRODUCTADDITIONALINFO);
    // Maps to 156: (156 - 1) / 50 = 3, block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_create_review_rating, LAYOUT_ITEMPRODUCTCREATEREVIEWRATING);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid_view, LAYOUT_ITEMPRODUCTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_page_view_pager, LAYOUT_ITEMPRODUCTPAGEVIEWPAGER);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_review, LAYOUT_ITEMPRODUCTREVIEW);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_small_image_view, LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_data, LAYOUT_ITEMRATINGDATA);
    // Maps to 162, block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_searches, LAYOUT_ITEMRECENTSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_product, LAYOUT_ITEMRELATEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_catalog_product_grid, LAYOUT_ITEMSEARCHCATALOGPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_catalog_product_list, LAYOUT_ITEMSEARCHCATALOGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion_products, LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion_tags, LAYOUT_ITEMSEARCHSUGGESTIONTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_term, LAYOUT_ITEMSEARCHTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_view_category, LAYOUT_ITEMSEARCHVIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment_tracking_details, LAYOUT_ITEMSHIPMENTTRACKINGDETAILS);
    // Maps to 171, block 3. item_sort is bound by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stores, LAYOUT_ITEMSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_categories, LAYOUT_ITEMSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_sub_categories, LAYOUT_ITEMSUBSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tier_price, LAYOUT_ITEMTIERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in_list, LAYOUT_ITEMTRADEINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_in_list_cart, LAYOUT_ITEMTRADEINLISTCART);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_menu, LAYOUT_ITEMUSERMENU);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.klevu_material_search_view, LAYOUT_KLEVUMATERIALSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_search_view, LAYOUT_MATERIALSEARCHVIEW);
    // Maps to 181, block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_dialog_card, LAYOUT_OTPDIALOGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_info_item, LAYOUT_PAYMENTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_first_layout, LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_fourth_layout, LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_second_layout, LAYOUT_PRODUCTCAROUSELSECONDLAYOUT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_third_layout, LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qty_popup_menu, LAYOUT_QTYPOPUPMENU);
  }

  /**
   * Builds the binding for internal ids 1 to 50, which getDataBinder sends here because (id - 1) /
   * 50 = 0. Each case compares the tag, then calls the binding's two-argument constructor with the
   * component and root view it was given. The caller has already ensured the tag is non-null. It
   * returns null when the id has no case in this switch, and throws IllegalArgumentException when
   * the case exists but the tag differs.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id taken from INTERNAL_LAYOUT_ID_LOOKUP, so callers must translate
    // the R.layout value first.
    switch(internalId) {
      // Internal id 1, reached for R.layout.activity_account_info because (1 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYACCOUNTINFO: {
        // The literal is the receiver of equals, so a String tag with other text, or a tag of any
        // other type, simply fails the match and falls through to the throw. No ClassCastException
        // can arise.
        if ("layout/activity_account_info_0".equals(tag)) {
          return new app.databinding.ProfileFormBinding(component, view);
        }
        // String concatenation prints the received tag through its toString, which shows which
        // layout the view actually came from. Every path in the case block returns or throws, so
        // control never falls into the next case.
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      // Id 2. If a duplicate put or a wrong constant routes another layout here, the tag will not
      // match, and the case throws instead of building the wrong binding.
      case  LAYOUT_ACTIVITYADDEDITADDRESS: {
        if ("layout/activity_add_edit_address_0".equals(tag)) {
          return new app.databinding.AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_edit_address is invalid. Received: " + tag);
      }
      // Id 3. Each call builds a fresh binding object; nothing here caches or reuses one between
      // inflations.
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        if ("layout/activity_address_book_0".equals(tag)) {
          return new app.databinding.CheckoutSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      // Id 4, block 0.
      case  LAYOUT_ACTIVITYADVANCEDSEARCH: {
        if ("layout/activity_advanced_search_0".equals(tag)) {
          return new app.databinding.ActivityAdvancedSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advanced_search is invalid. Received: " + tag);
      }
//      case  LAYOUT_ACTIVITYAR: {
//        if ("layout/activity_ar_0".equals(tag)) {
//          return new binding.ActivityArBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
//      }
      case  LAYOUT_ACTIVITYBLACKFRIDAYOFFERSWEBVIEW: {
        // Internal id 6. The same tag rule applies: only the exact string matches, and anything
        // else ends at the throw.
        if ("layout/activity_black_friday_offers_web_view_0".equals(tag)) {
          return new app.databinding.WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_friday_offers_web_view is invalid. Received: " + tag);
      }
      // Id 7, block 0. The braces give each case its own scope, though no case here declares a
      // local variable.
      case  LAYOUT_ACTIVITYCAMERAWITHIMAGE: {
        if ("layout/activity_camera_with_image_0".equals(tag)) {
          return new app.databinding.CameraPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_with_image is invalid. Received: " + tag);
      }
      // Id 8.
      case  LAYOUT_ACTIVITYCATALOG: {
        if ("layout/activity_catalog_0".equals(tag)) {
          return new app.databinding.CatalogProductsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catalog is invalid. Received: " + tag);
      }
      // Id 9. A view inflated from another configuration of activity_checkout would carry a tag
      // with a different suffix and would be rejected below.
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new app.databinding.CheckoutStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      // Id 10.
      case  LAYOUT_ACTIVITYCMSPAGE: {
        if ("layout/activity_cms_page_0".equals(tag)) {
          return new app.databinding.ActivityCmsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cms_page is invalid. Received: " + tag);
      }
      // Id 11.
      case  LAYOUT_ACTIVITYCOLLECTCARDINFO: {
        if ("layout/activity_collect_card_info_0".equals(tag)) {
          return new app.databinding.CreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_card_info is invalid. Received: " + tag);
      }
      // Id 12. The binding is built on the view passed in, so the view must be the layout's root,
      // which is the one that carries the tag.
      case  LAYOUT_ACTIVITYCOMPAREPRODUCTS: {
        if ("layout/activity_compare_products_0".equals(tag)) {
          return new app.databinding.ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compare_products is invalid. Received: " + tag);
      }
      // Id 13.
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new app.databinding.ContactUsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      // Id 14, the internal id stored for R.layout.activity_dashboard.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new app.databinding.ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      // Id 15.
      case  LAYOUT_ACTIVITYFAHEM: {
        if ("layout/activity_fahem_0".equals(tag)) {
          return new app.databinding.InvoiceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fahem is invalid. Received: " + tag);
      }
      // Id 16.
      case  LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL: {
        if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
          return new app.databinding.GalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
      }
      // Id 17.
      case  LAYOUT_ACTIVITYJOINLOYALTY: {
        if ("layout/activity_join_loyalty_0".equals(tag)) {
          return new app.databinding.LoyaltyJoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_loyalty is invalid. Received: " + tag);
      }
      // Id 18.
      case  LAYOUT_ACTIVITYLOGINANDSIGNUP: {
        if ("layout/activity_login_and_sign_up_0".equals(tag)) {
          return new app.databinding.SocialLoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_and_sign_up is invalid. Received: " + tag);
      }
      // Id 19, reached when getDataBinder is called with R.layout.activity_main.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new app.databinding.MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 20.
      case  LAYOUT_ACTIVITYMAINLOYALTY: {
        if ("layout/activity_main_loyalty_0".equals(tag)) {
          return new app.databinding.LoyaltyHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_loyalty is invalid. Received: " + tag);
      }
      // Id 21.
      case  LAYOUT_ACTIVITYMOREOFFERS: {
        if ("layout/activity_more_offers_0".equals(tag)) {
          return new app.databinding.BuyMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_offers is invalid. Received: " + tag);
      }
      // Id 22.
      case  LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS: {
        if ("layout/activity_my_downloadable_products_0".equals(tag)) {
          return new app.databinding.DownloadableProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
      }
      // Id 23.
      case  LAYOUT_ACTIVITYMYORDERS: {
        if ("layout/activity_my_orders_0".equals(tag)) {
          return new app.databinding.SettingsBottomSheet(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
      }
      // Id 24.
      case  LAYOUT_ACTIVITYMYREVIEWLIST: {
        if ("layout/activity_my_review_list_0".equals(tag)) {
          return new app.databinding.LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_review_list is invalid. Received: " + tag);
      }
      // Id 25.
      case  LAYOUT_ACTIVITYMYWISHLIST: {
        if ("layout/activity_my_wishlist_0".equals(tag)) {
          return new app.databinding.WishListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wishlist is invalid. Received: " + tag);
      }
      // Id 26: 25 / 50 = 0 placed it in this method.
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new app.databinding.OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      // Id 27.
      case  LAYOUT_ACTIVITYORDERPLACED: {
        if ("layout/activity_order_placed_0".equals(tag)) {
          return new app.databinding.OrderConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
      }
      // Id 28.
      case  LAYOUT_ACTIVITYORDERSANDRETURNS: {
        if ("layout/activity_orders_and_returns_0".equals(tag)) {
          return new app.databinding.OrdersAndReturnsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders_and_returns is invalid. Received: " + tag);
      }
      // Id 29.
      case  LAYOUT_ACTIVITYOTHERNOTIFICATION: {
        if ("layout/activity_other_notification_0".equals(tag)) {
          return new app.databinding.WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
      }
      // Id 30.
      case  LAYOUT_ACTIVITYOTPVERIFICATION: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new app.databinding.OtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      // Id 31.
      case  LAYOUT_ACTIVITYPROCESSPAYMENT: {
        if ("layout/activity_process_payment_0".equals(tag)) {
          return new app.databinding.ProcessPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_process_payment is invalid. Received: " + tag);
      }
      // Id 32.
      case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
        if ("layout/activity_product_details_0".equals(tag)) {
          return new app.databinding.ProductPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
      }
      // Id 33.
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new app.databinding.QrScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      // Id 34.
      case  LAYOUT_ACTIVITYREVIEWDETAILS: {
        if ("layout/activity_review_details_0".equals(tag)) {
          return new app.databinding.ReviewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_details is invalid. Received: " + tag);
      }
      // Id 35.
      case  LAYOUT_ACTIVITYSEARCHCATALOG: {
        if ("layout/activity_search_catalog_0".equals(tag)) {
          return new app.databinding.CatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_catalog is invalid. Received: " + tag);
      }
      // Id 36.
      case  LAYOUT_ACTIVITYSEARCHTERMS: {
        if ("layout/activity_search_terms_0".equals(tag)) {
          return new app.databinding.SearchTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
      }
      // Id 37.
      case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          return new app.databinding.ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
      // Id 38.
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new app.databinding.LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      // Id 39.
      case  LAYOUT_ACTIVITYSTORES: {
        if ("layout/activity_stores_0".equals(tag)) {
          return new app.databinding.StoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stores is invalid. Received: " + tag);
      }
      // Id 40.
      case  LAYOUT_ACTIVITYSUBCATEGORY: {
        if ("layout/activity_sub_category_0".equals(tag)) {
          return new app.databinding.CategoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
      }
      // Id 41.
      case  LAYOUT_ACTIVITYVERIFYPHONENUMBER: {
        if ("layout/activity_verify_phone_number_0".equals(tag)) {
          return new app.databinding.VerifyPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone_number is invalid. Received: " + tag);
      }
      // Id 42.
      case  LAYOUT_ACTIVITYWEBPAYMENT: {
        if ("layout/activity_web_payment_0".equals(tag)) {
          return new app.databinding.PaymentWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_payment is invalid. Received: " + tag);
      }
      // Id 43.
      case  LAYOUT_ACTIVITYWISHLISTSHARING: {
        if ("layout/activity_wish_list_sharing_0".equals(tag)) {
          return new app.databinding.EmailFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_list_sharing is invalid. Received: " + tag);
      }
      // Id 44.
      case  LAYOUT_ADDMORESAVEMOREDIALOG: {
        if ("layout/add_more_save_more_dialog_0".equals(tag)) {
          return new app.databinding.InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_more_save_more_dialog is invalid. Received: " + tag);
      }
      // Id 45.
      case  LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT: {
        if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
          return new app.databinding.QuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
      }
      // Id 46.
      case  LAYOUT_BUNDLEOPTIONRADIOLAYOUT: {
        if ("layout/bundle_option_radio_layout_0".equals(tag)) {
          return new app.databinding.RadioOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
      }
//      case  LAYOUT_DIALOGENTERQTY: {
//        if ("layout/dialog_enter_qty_0".equals(tag)) {
//          return new binding.DialogEnterQtyBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for dialog_enter_qty is invalid. Received: " + tag);
//      }
      case  LAYOUT_FEBOFFERITEM: {
        // Id 48, the last case written in block 0.
        if ("layout/feb_offer_item_0".equals(tag)) {
          return new app.databinding.OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feb_offer_item is invalid. Received: " + tag);
      }
//      case  LAYOUT_FRAGMENTACCOUNT: {
//        if ("layout/fragment_account_0".equals(tag)) {
//          return new binding.FragmentAccountBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
//      }
//      case  LAYOUT_FRAGMENTADDMORE: {
//        if ("layout/fragment_add_more_0".equals(tag)) {
//          return new binding.FragmentAddMoreBindingImpl(component, view);
//        }
//        // Internal id 50 is the last id in block 0. Internal id 51 must go to
//        // internalGetViewDataBinding1, or the dispatch in getDataBinder will miss it.
//        throw new IllegalArgumentException("The tag for fragment_add_more is invalid. Received: " + tag);
//      }
    }
    // Reached only for an id from 1 to 50 that has no case above. getDataBinder returns this null
    // to the runtime unchanged, rather than throwing.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for ids 51 to 100, which give (id - 1) / 50 = 1.
   * It constructs the binding when the tag matches, throws IllegalArgumentException when it does
   * not, and returns null for an id with no case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases here must use ids from 51 to 100, since getDataBinder never routes any other id to
    // this method.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the first id this method handles.
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new app.databinding.CheckoutAddressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      // Id 52.
      case  LAYOUT_FRAGMENTBEFORELOGIN: {
        if ("layout/fragment_before_login_0".equals(tag)) {
          return new app.databinding.NavigationDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_before_login is invalid. Received: " + tag);
      }
      // Id 53. The check runs against the tag that getDataBinder already read and null-checked,
      // not a fresh read of view.getTag().
      case  LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG: {
        if ("layout/fragment_camera_search_choice_dialog_0".equals(tag)) {
          return new app.databinding.CameraSearchOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_search_choice_dialog is invalid. Received: " + tag);
      }
      // Id 54.
      case  LAYOUT_FRAGMENTCARTBOTTOMSHEET: {
        if ("layout/fragment_cart_bottom_sheet_0".equals(tag)) {
          return new app.databinding.CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 55.
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new app.databinding.CatalogProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      // Id 56.
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new app.databinding.CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      // Id 57.
      case  LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET: {
        if ("layout/fragment_currency_bottom_sheet_0".equals(tag)) {
          return new app.databinding.CurrencyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_currency_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 58.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new app.databinding.AccountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // Id 59.
      case  LAYOUT_FRAGMENTDASHBOARDADDRESSES: {
        if ("layout/fragment_dashboard_addresses_0".equals(tag)) {
          return new app.databinding.AddressSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_addresses is invalid. Received: " + tag);
      }
//      case  LAYOUT_FRAGMENTDASHBOARDRECENTORDERS: {
//        if ("layout/fragment_dashboard_recent_orders_0".equals(tag)) {
//          return new binding.FragmentDashboardRecentOrdersBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_dashboard_recent_orders is invalid. Received: " + tag);
//      }
//      case  LAYOUT_FRAGMENTDASHBOARDREVIEWS: {
//        if ("layout/fragment_dashboard_reviews_0".equals(tag)) {
//          return new binding.FragmentDashboardReviewsBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_dashboard_reviews is invalid. Received: " + tag);
//      }
      case  LAYOUT_FRAGMENTEMPTY: {
        // Id 62.
        if ("layout/fragment_empty_0".equals(tag)) {
          return new app.databinding.DialogHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      // Id 63.
      case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
        if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
          return new app.databinding.SelectedFiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 64.
      case  LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG: {
        if ("layout/fragment_forgot_password_dialog_0".equals(tag)) {
          return new app.databinding.ForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_dialog is invalid. Received: " + tag);
      }
      // Id 65.
      case  LAYOUT_FRAGMENTFULLIMAGEDIALOG: {
        if ("layout/fragment_full_image_dialog_0".equals(tag)) {
          return new app.databinding.ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_image_dialog is invalid. Received: " + tag);
      }
      // Id 66.
      case  LAYOUT_FRAGMENTHISTORYLOYALTY: {
        if ("layout/fragment_history_loyalty_0".equals(tag)) {
          return new app.databinding.GiftHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_loyalty is invalid. Received: " + tag);
      }
      // Id 67, the value R.layout.fragment_home maps to.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new app.databinding.HomeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Id 68.
      case  LAYOUT_FRAGMENTINSTALLMENTCALCULATION: {
        if ("layout/fragment_installment_calculation_0".equals(tag)) {
          return new app.databinding.InstallmentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_installment_calculation is invalid. Received: " + tag);
      }
      // Id 69.
      case  LAYOUT_FRAGMENTINVOICES: {
        if ("layout/fragment_invoices_0".equals(tag)) {
          return new app.databinding.OrderInvoicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
      }
      // Id 70.
      case  LAYOUT_FRAGMENTIQOSDIALOG: {
        if ("layout/fragment_iqos_dialog_0".equals(tag)) {
          return new app.databinding.AgeVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iqos_dialog is invalid. Received: " + tag);
      }
      // Id 71.
      case  LAYOUT_FRAGMENTITEMORDERED: {
        if ("layout/fragment_item_ordered_0".equals(tag)) {
          return new app.databinding.OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_ordered is invalid. Received: " + tag);
      }
      // Id 72.
      case  LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET: {
        if ("layout/fragment_language_bottom_sheet_0".equals(tag)) {
          return new app.databinding.StoresListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 73.
      case  LAYOUT_FRAGMENTLOGINBOTTOMSHEET: {
        if ("layout/fragment_login_bottom_sheet_0".equals(tag)) {
          return new app.databinding.LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 74.
      case  LAYOUT_FRAGMENTMAINLOYALTY: {
        if ("layout/fragment_main_loyalty_0".equals(tag)) {
          return new app.databinding.LoyaltyCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_loyalty is invalid. Received: " + tag);
      }
//      case  LAYOUT_FRAGMENTNAVDRAWERSTART: {
//        if ("layout/fragment_nav_drawer_start_0".equals(tag)) {
//          return new binding.FragmentNavDrawerStartBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_nav_drawer_start is invalid. Received: " + tag);
//      }
      case  LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET: {
        // Id 76.
        if ("layout/fragment_notification_bottom_sheet_0".equals(tag)) {
          return new app.databinding.NotificationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 77.
      case  LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET: {
        if ("layout/fragment_order_invoice_details_bottom_sheet_0".equals(tag)) {
          return new app.databinding.OrderInvoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_invoice_details_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 78.
      case  LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET: {
        if ("layout/fragment_order_item_list_bottom_sheet_0".equals(tag)) {
          return new app.databinding.OrderItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_list_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 79.
      case  LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET: {
        if ("layout/fragment_order_shipment_details_bottom_sheet_0".equals(tag)) {
          return new app.databinding.OrderItemsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_shipment_details_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 80.
      case  LAYOUT_FRAGMENTOTPDIALOG: {
        if ("layout/fragment_otp_dialog_0".equals(tag)) {
          return new app.databinding.OtpFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_dialog is invalid. Received: " + tag);
      }
      // Id 81.
      case  LAYOUT_FRAGMENTPAYMENTINFO: {
        if ("layout/fragment_payment_info_0".equals(tag)) {
          return new app.databinding.CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
      }
//      case  LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET: {
//        if ("layout/fragment_proceed_checkout_bottom_sheet_0".equals(tag)) {
//          return new binding.FragmentProceedCheckoutBottomSheetBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_proceed_checkout_bottom_sheet is invalid. Received: " + tag);
//      }
      case  LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET: {
        // Id 83.
        if ("layout/fragment_product_comment_bottom_sheet_0".equals(tag)) {
          return new app.databinding.CommentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_comment_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 84.
      case  LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET: {
        if ("layout/fragment_product_create_review_bottom_sheet_0".equals(tag)) {
          return new app.databinding.ProductReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_create_review_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 85.
      case  LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET: {
        if ("layout/fragment_product_options_bottom_sheet_0".equals(tag)) {
          return new app.databinding.OptionTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_options_bottom_sheet is invalid. Received: " + tag);
      }
//      case  LAYOUT_FRAGMENTPRODUCTREVIEWLIST: {
//        if ("layout/fragment_product_review_list_0".equals(tag)) {
//          return new binding.FragmentProductReviewListBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for fragment_product_review_list is invalid. Received: " + tag);
//      }
      case  LAYOUT_FRAGMENTREFUNDS: {
        // Id 87.
        if ("layout/fragment_refunds_0".equals(tag)) {
          return new app.databinding.OrderRefundsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refunds is invalid. Received: " + tag);
      }
      // Id 88.
      case  LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET: {
        if ("layout/fragment_settings_bottom_sheet_0".equals(tag)) {
          return new app.databinding.FragmentSettingsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 89.
      case  LAYOUT_FRAGMENTSHIPMENTS: {
        if ("layout/fragment_shipments_0".equals(tag)) {
          return new app.databinding.OrderShipmentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipments is invalid. Received: " + tag);
      }
      // Id 90.
      case  LAYOUT_FRAGMENTSHIPPINGINFO: {
        if ("layout/fragment_shipping_info_0".equals(tag)) {
          return new app.databinding.CheckoutAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_info is invalid. Received: " + tag);
      }
      // Id 91.
      case  LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET: {
        if ("layout/fragment_signup_bottom_sheet_0".equals(tag)) {
          return new app.databinding.SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 92.
      case  LAYOUT_FRAGMENTSORTBOTTOMSHEET: {
        if ("layout/fragment_sort_bottom_sheet_0".equals(tag)) {
          return new app.databinding.SortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 93.
      case  LAYOUT_FRAGMENTTERMSLOYALTY: {
        if ("layout/fragment_terms_loyalty_0".equals(tag)) {
          return new app.databinding.TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_loyalty is invalid. Received: " + tag);
      }
      // Id 94.
      case  LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG: {
        if ("layout/fragment_track_shipment_dialog_0".equals(tag)) {
          return new app.databinding.TrackingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_shipment_dialog is invalid. Received: " + tag);
      }
      // Id 95.
      case  LAYOUT_FRAGMENTTRADEINBOTTOMSHEET: {
        if ("layout/fragment_trade_in_bottom_sheet_0".equals(tag)) {
          return new app.databinding.TradeInRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_in_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 96.
      case  LAYOUT_FRAGMENTUPDATEDFILTERBOTTOMSHEET: {
        if ("layout/fragment_updated_filter_bottom_sheet_0".equals(tag)) {
          return new app.databinding.FilterSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_updated_filter_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 97.
      case  LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET: {
        if ("layout/fragment_website_bottom_sheet_0".equals(tag)) {
          return new app.databinding.WebsitesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_website_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 98. It follows the same tag rule as the fragment layouts around it.
      case  LAYOUT_IMAGECAROUSELLAYOUT: {
        if ("layout/image_carousel_layout_0".equals(tag)) {
          return new app.databinding.ImageCarouselLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_carousel_layout is invalid. Received: " + tag);
      }
      // Id 99.
      case  LAYOUT_INSTALLMENTITEM: {
        if ("layout/installment_item_0".equals(tag)) {
          return new app.databinding.InstallmentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for installment_item is invalid. Received: " + tag);
      }
      // Id 100, the highest id this method can receive: 99 / 50 = 1.
      case  LAYOUT_INSTALLMENTITEMPLAN: {
        if ("layout/installment_item_plan_0".equals(tag)) {
          return new app.databinding.PlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for installment_item_plan is invalid. Received: " + tag);
      }
    }
    // Reached for an id from 51 to 100 that has no case here; the null goes back through
    // getDataBinder unchanged.
    return null;
  }

  /**
   * Handles ids 101 to 150, where (id - 1) / 50 = 2, under the same rules as the two methods
   * above. It is public, so it can be called directly with any id. An id outside the cases below
   * returns null, and a matching id with a wrong tag throws.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids from 101 to 150 arrive here through getDataBinder.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, the first id of this block.
      case  LAYOUT_ITEMADDITIONALADDRESS: {
        if ("layout/item_additional_address_0".equals(tag)) {
          return new app.databinding.ProductCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_address is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMADDRESS: {
//        if ("layout/item_address_0".equals(tag)) {
//          return new binding.ItemAddressBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMATTRIBUTESWATCH: {
        // Id 103.
        if ("layout/item_attribute_swatch_0".equals(tag)) {
          return new app.databinding.ItemAttributeSwatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attribute_swatch is invalid. Received: " + tag);
      }
      // Id 104. Item layouts like this one are bound once per inflated row, so a new binding
      // object is built on each call.
      case  LAYOUT_ITEMCARTITEMLIST: {
        if ("layout/item_cart_item_list_0".equals(tag)) {
          return new app.databinding.CartItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_item_list is invalid. Received: " + tag);
      }
      // Id 105.
      case  LAYOUT_ITEMCARTITEMRECOMMEND: {
        if ("layout/item_cart_item_recommend_0".equals(tag)) {
          return new app.databinding.ProductDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_item_recommend is invalid. Received: " + tag);
      }
      // Id 106.
      case  LAYOUT_ITEMCATALOGPRODUCTGRID: {
        if ("layout/item_catalog_product_grid_0".equals(tag)) {
          return new app.databinding.ProductCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
      }
      // Id 107.
      case  LAYOUT_ITEMCATALOGPRODUCTLIST: {
        if ("layout/item_catalog_product_list_0".equals(tag)) {
          return new app.databinding.ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
      }
      // Id 108.
      case  LAYOUT_ITEMCATALOGSELECTEDFILTER: {
        if ("layout/item_catalog_selected_filter_0".equals(tag)) {
          return new app.databinding.FilterLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
      }
      // Id 109.
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new app.databinding.CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // Id 110.
      case  LAYOUT_ITEMCATEGORYBANNERVIEWPAGER: {
        if ("layout/item_category_banner_view_pager_0".equals(tag)) {
          return new app.databinding.ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_banner_view_pager is invalid. Received: " + tag);
      }
      // Id 111.
      case  LAYOUT_ITEMCHECKOUTADDRESS: {
        if ("layout/item_checkout_address_0".equals(tag)) {
          return new app.databinding.AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_address is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMCHECKOUTPAYMENTADDRESS: {
//        if ("layout/item_checkout_payment_address_0".equals(tag)) {
//          return new binding.ItemCheckoutPaymentAddressBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_checkout_payment_address is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD: {
        // Id 113.
        if ("layout/item_checkout_shipping_method_0".equals(tag)) {
          return new app.databinding.RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
      }
      // Id 114.
      case  LAYOUT_ITEMCOMPAREPRODUCTVIEW: {
        if ("layout/item_compare_product_view_0".equals(tag)) {
          return new app.databinding.CompareListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_product_view is invalid. Received: " + tag);
      }
      // Id 115.
      case  LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART: {
        if ("layout/item_compare_products_add_to_cart_0".equals(tag)) {
          return new app.databinding.AddToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_products_add_to_cart is invalid. Received: " + tag);
      }
      // Id 116.
      case  LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE: {
        if ("layout/item_compare_products_attribute_0".equals(tag)) {
          return new app.databinding.AttributeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_products_attribute is invalid. Received: " + tag);
      }
      // Id 117.
      case  LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE: {
        if ("layout/item_compare_products_attribute_value_0".equals(tag)) {
          return new app.databinding.TextViewHtmlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_products_attribute_value is invalid. Received: " + tag);
      }
      // Id 118.
      case  LAYOUT_ITEMCRITERIADATA: {
        if ("layout/item_criteria_data_0".equals(tag)) {
          return new app.databinding.TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
      }
      // Id 119.
      case  LAYOUT_ITEMFEATUREDCATEGORY: {
        if ("layout/item_featured_category_0".equals(tag)) {
          return new app.databinding.CategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
      }
      // Id 120.
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new app.databinding.InstallmentLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      // Id 121.
      case  LAYOUT_ITEMGIFTHISTORY: {
        if ("layout/item_gift_history_0".equals(tag)) {
          return new app.databinding.PointsHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_history is invalid. Received: " + tag);
      }
      // Id 122.
      case  LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTTWOVIEW: {
        if ("layout/item_home_banner_category_first_two_view_0".equals(tag)) {
          return new app.databinding.BannerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_category_first_two_view is invalid. Received: " + tag);
      }
      // Id 123.
      case  LAYOUT_ITEMHOMEBANNERCATEGORYFIRSTVIEW: {
        if ("layout/item_home_banner_category_first_view_0".equals(tag)) {
          return new app.databinding.ProductCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_category_first_view is invalid. Received: " + tag);
      }
      // Id 124.
      case  LAYOUT_ITEMHOMEBANNERCATEGORYSECONDVIEW: {
        if ("layout/item_home_banner_category_second_view_0".equals(tag)) {
          return new app.databinding.BannerImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_category_second_view is invalid. Received: " + tag);
      }
      // Id 125.
      case  LAYOUT_ITEMHOMEBANNERCATEGORYVIEW: {
        if ("layout/item_home_banner_category_view_0".equals(tag)) {
          return new app.databinding.BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_category_view is invalid. Received: " + tag);
      }
      // Id 126.
      case  LAYOUT_ITEMHOMEBANNERVIEWPAGER: {
        if ("layout/item_home_banner_view_pager_0".equals(tag)) {
          return new app.databinding.ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_view_pager is invalid. Received: " + tag);
      }
      // Id 127.
      case  LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW: {
        if ("layout/item_horizontal_scroller_product_view_0".equals(tag)) {
          return new app.databinding.ProductDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_scroller_product_view is invalid. Received: " + tag);
      }
      // Id 128.
      case  LAYOUT_ITEMKLEVUSEARCHSUGGESTIONTAGS: {
        if ("layout/item_klevu_search_suggestion_tags_0".equals(tag)) {
          return new app.databinding.SuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_klevu_search_suggestion_tags is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMLABEL: {
//        if ("layout/item_label_0".equals(tag)) {
//          return new binding.ItemLabelBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMLOYALITYTERMS: {
        // Id 130.
        if ("layout/item_loyality_terms_0".equals(tag)) {
          return new app.databinding.ItemLoyalityTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyality_terms is invalid. Received: " + tag);
      }
      // Id 131.
      case  LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS: {
        if ("layout/item_my_downloadable_products_0".equals(tag)) {
          return new app.databinding.DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_downloadable_products is invalid. Received: " + tag);
      }
      // Id 132.
      case  LAYOUT_ITEMMYORDERS: {
        if ("layout/item_my_orders_0".equals(tag)) {
          return new app.databinding.OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
      }
      // Id 133.
      case  LAYOUT_ITEMMYREVIEWSLIST: {
        if ("layout/item_my_reviews_list_0".equals(tag)) {
          return new app.databinding.ReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reviews_list is invalid. Received: " + tag);
      }
      // Id 134.
      case  LAYOUT_ITEMMYWISHLIST: {
        if ("layout/item_my_wish_list_0".equals(tag)) {
          return new app.databinding.WishListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_wish_list is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMNAVDRAWERACCOUNT: {
//        if ("layout/item_nav_drawer_account_0".equals(tag)) {
//          return new binding.ItemNavDrawerAccountBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_nav_drawer_account is invalid. Received: " + tag);
//      }
//      case  LAYOUT_ITEMNAVDRAWERCATEGORY: {
//        if ("layout/item_nav_drawer_category_0".equals(tag)) {
//          return new binding.ItemNavDrawerCategoryBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_nav_drawer_category is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMNAVDRAWERCMS: {
        // Id 137.
        if ("layout/item_nav_drawer_cms_0".equals(tag)) {
          return new app.databinding.CmsPageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_drawer_cms is invalid. Received: " + tag);
      }
      // Id 138.
      case  LAYOUT_ITEMNAVDRAWERCURRENCIES: {
        if ("layout/item_nav_drawer_currencies_0".equals(tag)) {
          return new app.databinding.CurrencyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_drawer_currencies is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMNAVDRAWEREXTRAS: {
//        if ("layout/item_nav_drawer_extras_0".equals(tag)) {
//          return new binding.ItemNavDrawerExtrasBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_nav_drawer_extras is invalid. Received: " + tag);
//      }
//      case  LAYOUT_ITEMNAVDRAWERPREFERENCES: {
//        if ("layout/item_nav_drawer_preferences_0".equals(tag)) {
//          return new binding.ItemNavDrawerPreferencesBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_nav_drawer_preferences is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMNAVDRAWERSTORES: {
        // Id 141.
        if ("layout/item_nav_drawer_stores_0".equals(tag)) {
          return new app.databinding.StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_drawer_stores is invalid. Received: " + tag);
      }
      // Id 142.
      case  LAYOUT_ITEMNAVDRAWERWEBSITES: {
        if ("layout/item_nav_drawer_websites_0".equals(tag)) {
          return new app.databinding.NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_drawer_websites is invalid. Received: " + tag);
      }
      // Id 143.
      case  LAYOUT_ITEMNOTIFICATIONLIST: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new app.databinding.NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      // Id 144.
      case  LAYOUT_ITEMOFFERBANNERSRV: {
        if ("layout/item_offer_banners_rv_0".equals(tag)) {
          return new app.databinding.ItemOfferBannersRvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_banners_rv is invalid. Received: " + tag);
      }
      // Id 145.
      case  LAYOUT_ITEMORDERINVOICEITEMS: {
        if ("layout/item_order_invoice_items_0".equals(tag)) {
          return new app.databinding.CartItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_invoice_items is invalid. Received: " + tag);
      }
      // Id 146.
      case  LAYOUT_ITEMORDERINVOICES: {
        if ("layout/item_order_invoices_0".equals(tag)) {
          return new app.databinding.InvoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_invoices is invalid. Received: " + tag);
      }
      // Id 147.
      case  LAYOUT_ITEMORDERITEMS: {
        if ("layout/item_order_items_0".equals(tag)) {
          return new app.databinding.CartItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_items is invalid. Received: " + tag);
      }
      // Id 148.
      case  LAYOUT_ITEMORDERITEMSFORREVIEW: {
        if ("layout/item_order_items_for_review_0".equals(tag)) {
          return new app.databinding.ProductDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_items_for_review is invalid. Received: " + tag);
      }
      // Id 149.
      case  LAYOUT_ITEMORDERPRODUCTREVIEW: {
        if ("layout/item_order_product_review_0".equals(tag)) {
          return new app.databinding.CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_review is invalid. Received: " + tag);
      }
      // Id 150, the top of block 2: 149 / 50 = 2.
      case  LAYOUT_ITEMORDERREFUNDS: {
        if ("layout/item_order_refunds_0".equals(tag)) {
          return new app.databinding.AddressActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_refunds is invalid. Received: " + tag);
      }
    }
    // Reached for an id with no case in this switch, including any out-of-range id passed by a
    // direct caller.
    return null;
  }

  /**
   * Handles ids 151 and up, where (id - 1) / 50 = 3. The highest declared id, 187, fits here, and
   * the block could take ids up to 200 before a fifth method is needed. It is public like the
   * block-2 method, and follows the same construct, throw or null rules.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids from 151 to 200 reach this switch through getDataBinder.
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3, the first id of this block.
      case  LAYOUT_ITEMORDERSHIPMENTITEMS: {
        if ("layout/item_order_shipment_items_0".equals(tag)) {
          return new app.databinding.CartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_shipment_items is invalid. Received: " + tag);
      }
      // Id 152.
      case  LAYOUT_ITEMORDERSHIPMENTS: {
        if ("layout/item_order_shipments_0".equals(tag)) {
          return new app.databinding.ItemOrderShipmentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_shipments is invalid. Received: " + tag);
      }
      // Id 153.
      case  LAYOUT_ITEMORDERTOTALS: {
        if ("layout/item_order_totals_0".equals(tag)) {
          return new app.databinding.TableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_totals is invalid. Received: " + tag);
      }
      // Id 154.
      case  LAYOUT_ITEMPRICEDETAILS: {
        if ("layout/item_price_details_0".equals(tag)) {
          return new app.databinding.ItemTitleValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_details is invalid. Received: " + tag);
      }
      // Id 155.
      case  LAYOUT_ITEMPRODUCTADDITIONALINFO: {
        if ("layout/item_product_additional_info_0".equals(tag)) {
          return new app.databinding.RowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
      }
      // Id 156.
      case  LAYOUT_ITEMPRODUCTCREATEREVIEWRATING: {
        if ("layout/item_product_create_review_rating_0".equals(tag)) {
          return new app.databinding.RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMPRODUCTGRIDVIEW: {
//        if ("layout/item_product_grid_view_0".equals(tag)) {
//          return new binding.ItemProductGridViewBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMPRODUCTPAGEVIEWPAGER: {
        // Id 158.
        if ("layout/item_product_page_view_pager_0".equals(tag)) {
          return new app.databinding.ProductMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_page_view_pager is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMPRODUCTREVIEW: {
//        if ("layout/item_product_review_0".equals(tag)) {
//          return new binding.ItemProductReviewBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
//      }
//      case  LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW: {
//        if ("layout/item_product_small_image_view_0".equals(tag)) {
//          return new binding.ItemProductSmallImageViewBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
//      }
      case  LAYOUT_ITEMRATINGDATA: {
        // Id 161.
        if ("layout/item_rating_data_0".equals(tag)) {
          return new app.databinding.RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_data is invalid. Received: " + tag);
      }
      // Id 162.
      case  LAYOUT_ITEMRECENTSEARCHES: {
        if ("layout/item_recent_searches_0".equals(tag)) {
          return new app.databinding.SearchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_searches is invalid. Received: " + tag);
      }
      // Id 163.
      case  LAYOUT_ITEMRELATEDPRODUCT: {
        if ("layout/item_related_product_0".equals(tag)) {
          return new app.databinding.ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_product is invalid. Received: " + tag);
      }
      // Id 164.
      case  LAYOUT_ITEMSEARCHCATALOGPRODUCTGRID: {
        if ("layout/item_search_catalog_product_grid_0".equals(tag)) {
          return new app.databinding.ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_catalog_product_grid is invalid. Received: " + tag);
      }
      // Id 165.
      case  LAYOUT_ITEMSEARCHCATALOGPRODUCTLIST: {
        if ("layout/item_search_catalog_product_list_0".equals(tag)) {
          return new app.databinding.ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_catalog_product_list is invalid. Received: " + tag);
      }
      // Id 166.
      case  LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS: {
        if ("layout/item_search_suggestion_products_0".equals(tag)) {
          return new app.databinding.ProductItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_products is invalid. Received: " + tag);
      }
      // Id 167.
      case  LAYOUT_ITEMSEARCHSUGGESTIONTAGS: {
        if ("layout/item_search_suggestion_tags_0".equals(tag)) {
          return new app.databinding.ItemCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
      }
      // Id 168.
      case  LAYOUT_ITEMSEARCHTERM: {
        if ("layout/item_search_term_0".equals(tag)) {
          return new app.databinding.SearchTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
      }
      // Id 169.
      case  LAYOUT_ITEMSEARCHVIEWCATEGORY: {
        if ("layout/item_search_view_category_0".equals(tag)) {
          return new app.databinding.CategoryItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_view_category is invalid. Received: " + tag);
      }
      // Id 170.
      case  LAYOUT_ITEMSHIPMENTTRACKINGDETAILS: {
        if ("layout/item_shipment_tracking_details_0".equals(tag)) {
          return new app.databinding.NumberedTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipment_tracking_details is invalid. Received: " + tag);
      }
      // Id 171. Example path: getLayoutId("layout/item_sort_0") gives R.layout.item_sort, the
      // lookup gives 171, (171 - 1) / 50 = 3 picks this method, and the same tag passes the check
      // below.
      case  LAYOUT_ITEMSORT: {
        if ("layout/item_sort_0".equals(tag)) {
          return new app.databinding.SortOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      }
      // Id 172.
      case  LAYOUT_ITEMSTORES: {
        if ("layout/item_stores_0".equals(tag)) {
          return new app.databinding.PlaceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stores is invalid. Received: " + tag);
      }
      // Id 173.
      case  LAYOUT_ITEMSUBCATEGORIES: {
        if ("layout/item_sub_categories_0".equals(tag)) {
          return new app.databinding.ItemSubCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_categories is invalid. Received: " + tag);
      }
      // Id 174.
      case  LAYOUT_ITEMSUBSUBCATEGORIES: {
        if ("layout/item_sub_sub_categories_0".equals(tag)) {
          return new app.databinding.CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_sub_categories is invalid. Received: " + tag);
      }
      // Id 175.
      case  LAYOUT_ITEMTIERPRICE: {
        if ("layout/item_tier_price_0".equals(tag)) {
          return new app.databinding.HtmlWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
      }
      // Id 176.
      case  LAYOUT_ITEMTRADEINLIST: {
        if ("layout/item_trade_in_list_0".equals(tag)) {
          return new app.databinding.TradeInTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_in_list is invalid. Received: " + tag);
      }
      // Id 177.
      case  LAYOUT_ITEMTRADEINLISTCART: {
        if ("layout/item_trade_in_list_cart_0".equals(tag)) {
          return new app.databinding.TradeInTermsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_in_list_cart is invalid. Received: " + tag);
      }
//      case  LAYOUT_ITEMUSERMENU: {
//        if ("layout/item_user_menu_0".equals(tag)) {
//          return new binding.ItemUserMenuBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for item_user_menu is invalid. Received: " + tag);
//      }
//      case  LAYOUT_KLEVUMATERIALSEARCHVIEW: {
//        if ("layout/klevu_material_search_view_0".equals(tag)) {
//          return new binding.KlevuMaterialSearchViewBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for klevu_material_search_view is invalid. Received: " + tag);
//      }
      case  LAYOUT_MATERIALSEARCHVIEW: {
        // Id 180.
        if ("layout/material_search_view_0".equals(tag)) {
          return new app.databinding.SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
      }
      // Id 181.
      case  LAYOUT_OTPDIALOGCARD: {
        if ("layout/otp_dialog_card_0".equals(tag)) {
          return new app.databinding.ConfirmAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_dialog_card is invalid. Received: " + tag);
      }
      // Id 182.
      case  LAYOUT_PAYMENTINFOITEM: {
        if ("layout/payment_info_item_0".equals(tag)) {
          return new app.databinding.PaymentOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_info_item is invalid. Received: " + tag);
      }
      // Id 183.
      case  LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT: {
        if ("layout/product_carousel_first_layout_0".equals(tag)) {
          return new app.databinding.ProductsCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_carousel_first_layout is invalid. Received: " + tag);
      }
//      case  LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT: {
//        if ("layout/product_carousel_fourth_layout_0".equals(tag)) {
//          return new binding.ProductCarouselFourthLayoutBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for product_carousel_fourth_layout is invalid. Received: " + tag);
//      }
//      case  LAYOUT_PRODUCTCAROUSELSECONDLAYOUT: {
//        if ("layout/product_carousel_second_layout_0".equals(tag)) {
//          return new binding.ProductCarouselSecondLayoutBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for product_carousel_second_layout is invalid. Received: " + tag);
//      }
//      case  LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT: {
//        if ("layout/product_carousel_third_layout_0".equals(tag)) {
//          return new binding.ProductCarouselThirdLayoutBindingImpl(component, view);
//        }
//        throw new IllegalArgumentException("The tag for product_carousel_third_layout is invalid. Received: " + tag);
//      }
      case  LAYOUT_QTYPOPUPMENU: {
        // Id 187, the highest internal id declared: 186 / 50 = 3.
        if ("layout/qty_popup_menu_0".equals(tag)) {
          return new app.databinding.QtyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qty_popup_menu is invalid. Received: " + tag);
      }
    }
    // Reached for an id in this block with no case; getDataBinder returns the null as is.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It turns the R.layout value into an internal
   * id, requires a tag on the root, and picks the block method from the id. An unregistered
   * layoutId yields 0 from the lookup, so the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 on a miss, and the next test relies on that. Internal ids must
    // therefore stay at 1 or above, or a registered layout would look unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
        // The tag is read once, here, and passed down, because every case compares it and no block
        // method reads the view's tag again.
        Object tag = view.getTag();
        // Checking null here means the block methods never see a null tag, so their equals calls
        // and error messages always work with a real object.
        if(tag == null) {
            // A missing tag is reported as a plain RuntimeException, which sets it apart from the
            // IllegalArgumentException the cases throw for a tag that is present but wrong.
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are dispatched in blocks of 50 internal ids
        switch((internalId - 1) / 50) {
            // Ids 1 to 50: for example, id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0.
            case 0: {
                return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            // Ids 51 to 100: 50 / 50 = 1 and 99 / 50 = 1.
            case 1: {
                return internalGetViewDataBinding1(component, view, internalId, tag);
            }
            // Ids 101 to 150: 100 / 50 = 2 and 149 / 50 = 2.
            case 2: {
                return internalGetViewDataBinding2(component, view, internalId, tag);
            }
            // Ids 151 to 200: 150 / 50 = 3, and the highest declared id, 187, gives 186 / 50 = 3.
            case 3: {
                return internalGetViewDataBinding3(component, view, internalId, tag);
            }
        }
    }
    // Reached for an unknown layoutId or for a block number with no case. In both cases the caller
    // gets null, not an exception.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It returns null for a null or
   * empty array, and for a known layout it checks only that the first root carries a tag. No
   * switch follows the check, so the method returns null for every layout and throws only when a
   * known layout's first root has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing before indexing prevents a NullPointerException or an ArrayIndexOutOfBoundsException
    // at views[0].
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same 0-means-unknown rule as the single-view overload.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
        // Only views[0] is inspected; tags on the other roots are never read.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout value, with 0 meaning unknown.
   * For example, "layout/activity_main_0" yields R.layout.activity_main, which getDataBinder then
   * maps to internal id 19.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without touching the map, which also means LayoutTagLookup is
    // not initialised for it.
    if (tag == null) {
      return 0;
    }
    // get returns null for any string not put into LayoutTagLookup, such as a tag with a different
    // suffix or a layout name missing from the table.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The null test comes before unboxing; converting a missing Integer straight to int would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers the runtime should consult alongside this one, here only the
   * library's base adapters mapper. A new list and a new mapper instance are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified to avoid a clash with this class's own simple name, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout table in its own nested static class. Java initialises it, and so
   * fills the HashMap, on the first access to tagToLayoutId, which here is the first getLayoutId
   * call with a non-null tag, not when DataBinderMapperImpl loads. Each key is the exact string a
   * switch case compares, and each value the R.layout key used in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class LayoutTagLookup {
    /**
     * HashMap rounds the initial capacity of 187 up to a table of 256 buckets. With the default
     * load factor of 0.75 it resizes only once it holds more than 192 entries, so the puts below
     * never trigger a rehash.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(187);

    static {
      // Tag, R.layout key and internal id change together: renaming a layout means updating this
      // string, the put in INTERNAL_LAYOUT_ID_LOOKUP and the case's literal.
      tagToLayoutId.put("layout/activity_account_info_0", R.layout.activity_account_info);
      // HashMap.put replaces the value for an existing key, so a repeated tag would silently keep
      // only the layout id put last.
      tagToLayoutId.put("layout/activity_add_edit_address_0", R.layout.activity_add_edit_address);
      // The "layout/" prefix and "_0" suffix are part of the key; getLayoutId does no trimming or
      // normalising, so the tag must match character for character.
      tagToLayoutId.put("layout/activity_address_book_0", R.layout.activity_address_book);
      // Chain for this entry: tag, then R.layout.activity_advanced_search, then internal id 4,
      // then block (4 - 1) / 50 = 0.
      tagToLayoutId.put("layout/activity_advanced_search_0", R.layout.activity_advanced_search);
//      tagToLayoutId.put("layout/activity_ar_0", R.layout.activity_ar);
      tagToLayoutId.put("layout/activity_black_friday_offers_web_view_0", R.layout.activity_black_friday_offers_web_view);
      // Leads to internal id 7 and block 0.
      tagToLayoutId.put("layout/activity_camera_with_image_0", R.layout.activity_camera_with_image);
      // Leads to internal id 8 and block 0.
      tagToLayoutId.put("layout/activity_catalog_0", R.layout.activity_catalog);
      // Leads to internal id 9 and block 0.
      tagToLayoutId.put("layout/activity_checkout_0", R.layout.activity_checkout);
      // Leads to internal id 10.
      tagToLayoutId.put("layout/activity_cms_page_0", R.layout.activity_cms_page);
      // Leads to internal id 11.
      tagToLayoutId.put("layout/activity_collect_card_info_0", R.layout.activity_collect_card_info);
      // Leads to internal id 12.
      tagToLayoutId.put("layout/activity_compare_products_0", R.layout.activity_compare_products);
      // Leads to internal id 13.
      tagToLayoutId.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      // Leads to internal id 14.
      tagToLayoutId.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      // Leads to internal id 15.
      tagToLayoutId.put("layout/activity_fahem_0", R.layout.activity_fahem);
      // Leads to internal id 16.
      tagToLayoutId.put("layout/activity_full_screen_image_scroll_0", R.layout.activity_full_screen_image_scroll);
      // Leads to internal id 17.
      tagToLayoutId.put("layout/activity_join_loyalty_0", R.layout.activity_join_loyalty);
      // Leads to internal id 18.
      tagToLayoutId.put("layout/activity_login_and_sign_up_0", R.layout.activity_login_and_sign_up);
      // "layout/activity_main_0" leads to R.layout.activity_main, then internal id 19, then (19 -
      // 1) / 50 = 0, so the block-0 case that checks this same string.
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      // Leads to internal id 20.
      tagToLayoutId.put("layout/activity_main_loyalty_0", R.layout.activity_main_loyalty);
      // Leads to internal id 21.
      tagToLayoutId.put("layout/activity_more_offers_0", R.layout.activity_more_offers);
      // Leads to internal id 22.
      tagToLayoutId.put("layout/activity_my_downloadable_products_0", R.layout.activity_my_downloadable_products);
      // Leads to internal id 23.
      tagToLayoutId.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
      // Leads to internal id 24.
      tagToLayoutId.put("layout/activity_my_review_list_0", R.layout.activity_my_review_list);
      // Leads to internal id 25.
      tagToLayoutId.put("layout/activity_my_wishlist_0", R.layout.activity_my_wishlist);
      // Leads to internal id 26.
      tagToLayoutId.put("layout/activity_order_details_0", R.layout.activity_order_details);
      // Leads to internal id 27.
      tagToLayoutId.put("layout/activity_order_placed_0", R.layout.activity_order_placed);
      // Leads to internal id 28.
      tagToLayoutId.put("layout/activity_orders_and_returns_0", R.layout.activity_orders_and_returns);
      // Leads to internal id 29.
      tagToLayoutId.put("layout/activity_other_notification_0", R.layout.activity_other_notification);
      // Leads to internal id 30.
      tagToLayoutId.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      // Leads to internal id 31.
      tagToLayoutId.put("layout/activity_process_payment_0", R.layout.activity_process_payment);
      // Leads to internal id 32.
      tagToLayoutId.put("layout/activity_product_details_0", R.layout.activity_product_details);
      // Leads to internal id 33.
      tagToLayoutId.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      // Leads to internal id 34.
      tagToLayoutId.put("layout/activity_review_details_0", R.layout.activity_review_details);
      // Leads to internal id 35.
      tagToLayoutId.put("layout/activity_search_catalog_0", R.layout.activity_search_catalog);
      // Leads to internal id 36.
      tagToLayoutId.put("layout/activity_search_terms_0", R.layout.activity_search_terms);
      // Leads to internal id 37.
      tagToLayoutId.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
      // Leads to internal id 38.
      tagToLayoutId.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      // Leads to internal id 39.
      tagToLayoutId.put("layout/activity_stores_0", R.layout.activity_stores);
      // Leads to internal id 40.
      tagToLayoutId.put("layout/activity_sub_category_0", R.layout.activity_sub_category);
      // Leads to internal id 41.
      tagToLayoutId.put("layout/activity_verify_phone_number_0", R.layout.activity_verify_phone_number);
      // Leads to internal id 42.
      tagToLayoutId.put("layout/activity_web_payment_0", R.layout.activity_web_payment);
      // Leads to internal id 43.
      tagToLayoutId.put("layout/activity_wish_list_sharing_0", R.layout.activity_wish_list_sharing);
      // Leads to internal id 44.
      tagToLayoutId.put("layout/add_more_save_more_dialog_0", R.layout.add_more_save_more_dialog);
      // Leads to internal id 45.
      tagToLayoutId.put("layout/bundle_option_drop_down_layout_0", R.layout.bundle_option_drop_down_layout);
      // Leads to internal id 46.
      tagToLayoutId.put("layout/bundle_option_radio_layout_0", R.layout.bundle_option_radio_layout);
//      tagToLayoutId.put("layout/dialog_enter_qty_0", R.layout.dialog_enter_qty);
      tagToLayoutId.put("layout/feb_offer_item_0", R.layout.feb_offer_item);
//      tagToLayoutId.put("layout/fragment_account_0", R.layout.fragment_account);
//      tagToLayoutId.put("layout/fragment_add_more_0", R.layout.fragment_add_more);
      tagToLayoutId.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      // Leads to internal id 52, block (52 - 1) / 50 = 1.
      tagToLayoutId.put("layout/fragment_before_login_0", R.layout.fragment_before_login);
      // Leads to internal id 53, block 1.
      tagToLayoutId.put("layout/fragment_camera_search_choice_dialog_0", R.layout.fragment_camera_search_choice_dialog);
      // Leads to internal id 54, block 1.
      tagToLayoutId.put("layout/fragment_cart_bottom_sheet_0", R.layout.fragment_cart_bottom_sheet);
      // Leads to internal id 55, block 1.
      tagToLayoutId.put("layout/fragment_catalog_0", R.layout.fragment_catalog);
      // Leads to internal id 56, block 1.
      tagToLayoutId.put("layout/fragment_category_0", R.layout.fragment_category);
      // Leads to internal id 57, block 1.
      tagToLayoutId.put("layout/fragment_currency_bottom_sheet_0", R.layout.fragment_currency_bottom_sheet);
      // Leads to internal id 58, block 1.
      tagToLayoutId.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      // Leads to internal id 59, block 1.
      tagToLayoutId.put("layout/fragment_dashboard_addresses_0", R.layout.fragment_dashboard_addresses);
//      tagToLayoutId.put("layout/fragment_dashboard_recent_orders_0", R.layout.fragment_dashboard_recent_orders);
//      tagToLayoutId.put("layout/fragment_dashboard_reviews_0", R.layout.fragment_dashboard_reviews);
      tagToLayoutId.put("layout/fragment_empty_0", R.layout.fragment_empty);
      // Leads to internal id 63, block 1.
      tagToLayoutId.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      // Leads to internal id 64, block 1.
      tagToLayoutId.put("layout/fragment_forgot_password_dialog_0", R.layout.fragment_forgot_password_dialog);
      // Leads to internal id 65, block 1.
      tagToLayoutId.put("layout/fragment_full_image_dialog_0", R.layout.fragment_full_image_dialog);
      // Leads to internal id 66, block 1.
      tagToLayoutId.put("layout/fragment_history_loyalty_0", R.layout.fragment_history_loyalty);
      // Leads to internal id 67, block (67 - 1) / 50 = 1.
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      // Leads to internal id 68, block 1.
      tagToLayoutId.put("layout/fragment_installment_calculation_0", R.layout.fragment_installment_calculation);
      // Leads to internal id 69, block 1.
      tagToLayoutId.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      // Leads to internal id 70, block 1.
      tagToLayoutId.put("layout/fragment_iqos_dialog_0", R.layout.fragment_iqos_dialog);
      // Leads to internal id 71, block 1.
      tagToLayoutId.put("layout/fragment_item_ordered_0", R.layout.fragment_item_ordered);
      // Leads to internal id 72, block 1.
      tagToLayoutId.put("layout/fragment_language_bottom_sheet_0", R.layout.fragment_language_bottom_sheet);
      // Leads to internal id 73, block 1.
      tagToLayoutId.put("layout/fragment_login_bottom_sheet_0", R.layout.fragment_login_bottom_sheet);
      // Leads to internal id 74, block 1.
      tagToLayoutId.put("layout/fragment_main_loyalty_0", R.layout.fragment_main_loyalty);
//      tagToLayoutId.put("layout/fragment_nav_drawer_start_0", R.layout.fragment_nav_drawer_start);
      tagToLayoutId.put("layout/fragment_notification_bottom_sheet_0", R.layout.fragment_notification_bottom_sheet);
      // Leads to internal id 77, block 1.
      tagToLayoutId.put("layout/fragment_order_invoice_details_bottom_sheet_0", R.layout.fragment_order_invoice_details_bottom_sheet);
      // Leads to internal id 78, block 1.
      tagToLayoutId.put("layout/fragment_order_item_list_bottom_sheet_0", R.layout.fragment_order_item_list_bottom_sheet);
      // Leads to internal id 79, block 1.
      tagToLayoutId.put("layout/fragment_order_shipment_details_bottom_sheet_0", R.layout.fragment_order_shipment_details_bottom_sheet);
      // Leads to internal id 80, block 1.
      tagToLayoutId.put("layout/fragment_otp_dialog_0", R.layout.fragment_otp_dialog);
      // Leads to internal id 81, block 1.
      tagToLayoutId.put("layout/fragment_payment_info_0", R.layout.fragment_payment_info);
//      tagToLayoutId.put("layout/fragment_proceed_checkout_bottom_sheet_0", R.layout.fragment_proceed_checkout_bottom_sheet);
      tagToLayoutId.put("layout/fragment_product_comment_bottom_sheet_0", R.layout.fragment_product_comment_bottom_sheet);
      // Leads to internal id 84, block 1.
      tagToLayoutId.put("layout/fragment_product_create_review_bottom_sheet_0", R.layout.fragment_product_create_review_bottom_sheet);
      // Leads to internal id 85, block 1.
      tagToLayoutId.put("layout/fragment_product_options_bottom_sheet_0", R.layout.fragment_product_options_bottom_sheet);
//      tagToLayoutId.put("layout/fragment_product_review_list_0", R.layout.fragment_product_review_list);
      tagToLayoutId.put("layout/fragment_refunds_0", R.layout.fragment_refunds);
      // Leads to internal id 88, block 1.
      tagToLayoutId.put("layout/fragment_settings_bottom_sheet_0", R.layout.fragment_settings_bottom_sheet);
      // Leads to internal id 89, block 1.
      tagToLayoutId.put("layout/fragment_shipments_0", R.layout.fragment_shipments);
      // Leads to internal id 90, block 1.
      tagToLayoutId.put("layout/fragment_shipping_info_0", R.layout.fragment_shipping_info);
      // Leads to internal id 91, block 1.
      tagToLayoutId.put("layout/fragment_signup_bottom_sheet_0", R.layout.fragment_signup_bottom_sheet);
      // Leads to internal id 92, block 1.
      tagToLayoutId.put("layout/fragment_sort_bottom_sheet_0", R.layout.fragment_sort_bottom_sheet);
      // Leads to internal id 93, block 1.
      tagToLayoutId.put("layout/fragment_terms_loyalty_0", R.layout.fragment_terms_loyalty);
      // Leads to internal id 94, block 1.
      tagToLayoutId.put("layout/fragment_track_shipment_dialog_0", R.layout.fragment_track_shipment_dialog);
      // Leads to internal id 95, block 1.
      tagToLayoutId.put("layout/fragment_trade_in_bottom_sheet_0", R.layout.fragment_trade_in_bottom_sheet);
      // Leads to internal id 96, block 1.
      tagToLayoutId.put("layout/fragment_updated_filter_bottom_sheet_0", R.layout.fragment_updated_filter_bottom_sheet);
      // Leads to internal id 97, block 1.
      tagToLayoutId.put("layout/fragment_website_bottom_sheet_0", R.layout.fragment_website_bottom_sheet);
      // Leads to internal id 98, block 1.
      tagToLayoutId.put("layout/image_carousel_layout_0", R.layout.image_carousel_layout);
      // Leads to internal id 99, block 1.
      tagToLayoutId.put("layout/installment_item_0", R.layout.installment_item);
      // Leads to internal id 100, the last id of block 1.
      tagToLayoutId.put("layout/installment_item_plan_0", R.layout.installment_item_plan);
      // Leads to internal id 101, block (101 - 1) / 50 = 2.
      tagToLayoutId.put("layout/item_additional_address_0", R.layout.item_additional_address);
//      tagToLayoutId.put("layout/item_address_0", R.layout.item_address);
      tagToLayoutId.put("layout/item_attribute_swatch_0", R.layout.item_attribute_swatch);
      // Leads to internal id 104, block 2.
      tagToLayoutId.put("layout/item_cart_item_list_0", R.layout.item_cart_item_list);
      // Leads to internal id 105, block 2.
      tagToLayoutId.put("layout/item_cart_item_recommend_0", R.layout.item_cart_item_recommend);
      // Leads to internal id 106, block 2.
      tagToLayoutId.put("layout/item_catalog_product_grid_0", R.layout.item_catalog_product_grid);
      // Leads to internal id 107, block 2.
      tagToLayoutId.put("layout/item_catalog_product_list_0", R.layout.item_catalog_product_list);
      // Leads to internal id 108, block 2.
      tagToLayoutId.put("layout/item_catalog_selected_filter_0", R.layout.item_catalog_selected_filter);
      // Leads to internal id 109, block 2.
      tagToLayoutId.put("layout/item_category_0", R.layout.item_category);
      // Leads to internal id 110, block 2.
      tagToLayoutId.put("layout/item_category_banner_view_pager_0", R.layout.item_category_banner_view_pager);
      // Leads to internal id 111, block 2.
      tagToLayoutId.put("layout/item_checkout_address_0", R.layout.item_checkout_address);
//      tagToLayoutId.put("layout/item_checkout_payment_address_0", R.layout.item_checkout_payment_address);
      tagToLayoutId.put("layout/item_checkout_shipping_method_0", R.layout.item_checkout_shipping_method);
      // Leads to internal id 114, block 2.
      tagToLayoutId.put("layout/item_compare_product_view_0", R.layout.item_compare_product_view);
      // Leads to internal id 115, block 2.
      tagToLayoutId.put("layout/item_compare_products_add_to_cart_0", R.layout.item_compare_products_add_to_cart);
      // Leads to internal id 116, block 2.
      tagToLayoutId.put("layout/item_compare_products_attribute_0", R.layout.item_compare_products_attribute);
      // Leads to internal id 117, block 2.
      tagToLayoutId.put("layout/item_compare_products_attribute_value_0", R.layout.item_compare_products_attribute_value);
      // Leads to internal id 118, block 2.
      tagToLayoutId.put("layout/item_criteria_data_0", R.layout.item_criteria_data);
      // Leads to internal id 119, block 2.
      tagToLayoutId.put("layout/item_featured_category_0", R.layout.item_featured_category);
      // Leads to internal id 120, block 2.
      tagToLayoutId.put("layout/item_filter_0", R.layout.item_filter);
      // Leads to internal id 121, block 2.
      tagToLayoutId.put("layout/item_gift_history_0", R.layout.item_gift_history);
      // Leads to internal id 122, block 2.
      tagToLayoutId.put("layout/item_home_banner_category_first_two_view_0", R.layout.item_home_banner_category_first_two_view);
      // Leads to internal id 123, block 2.
      tagToLayoutId.put("layout/item_home_banner_category_first_view_0", R.layout.item_home_banner_category_first_view);
      // Leads to internal id 124, block 2.
      tagToLayoutId.put("layout/item_home_banner_category_second_view_0", R.layout.item_home_banner_category_second_view);
      // Leads to internal id 125, block 2.
      tagToLayoutId.put("layout/item_home_banner_category_view_0", R.layout.item_home_banner_category_view);
      // Leads to internal id 126, block 2.
      tagToLayoutId.put("layout/item_home_banner_view_pager_0", R.layout.item_home_banner_view_pager);
      // Leads to internal id 127, block 2.
      tagToLayoutId.put("layout/item_horizontal_scroller_product_view_0", R.layout.item_horizontal_scroller_product_view);
      // Leads to internal id 128, block 2.
      tagToLayoutId.put("layout/item_klevu_search_suggestion_tags_0", R.layout.item_klevu_search_suggestion_tags);
//      tagToLayoutId.put("layout/item_label_0", R.layout.item_label);
      tagToLayoutId.put("layout/item_loyality_terms_0", R.layout.item_loyality_terms);
      // Leads to internal id 131, block 2.
      tagToLayoutId.put("layout/item_my_downloadable_products_0", R.layout.item_my_downloadable_products);
      // Leads to internal id 132, block 2.
      tagToLayoutId.put("layout/item_my_orders_0", R.layout.item_my_orders);
      // Leads to internal id 133, block 2.
      tagToLayoutId.put("layout/item_my_reviews_list_0", R.layout.item_my_reviews_list);
      // Leads to internal id 134, block 2.
      tagToLayoutId.put("layout/item_my_wish_list_0", R.layout.item_my_wish_list);
//      tagToLayoutId.put("layout/item_nav_drawer_account_0", R.layout.item_nav_drawer_account);
//      tagToLayoutId.put("layout/item_nav_drawer_category_0", R.layout.item_nav_drawer_category);
      tagToLayoutId.put("layout/item_nav_drawer_cms_0", R.layout.item_nav_drawer_cms);
      // Leads to internal id 138, block 2.
      tagToLayoutId.put("layout/item_nav_drawer_currencies_0", R.layout.item_nav_drawer_currencies);
//      tagToLayoutId.put("layout/item_nav_drawer_extras_0", R.layout.item_nav_drawer_extras);
//      tagToLayoutId.put("layout/item_nav_drawer_preferences_0", R.layout.item_nav_drawer_preferences);
      tagToLayoutId.put("layout/item_nav_drawer_stores_0", R.layout.item_nav_drawer_stores);
      // Leads to internal id 142, block 2.
      tagToLayoutId.put("layout/item_nav_drawer_websites_0", R.layout.item_nav_drawer_websites);
      // Leads to internal id 143, block 2.
      tagToLayoutId.put("layout/item_notification_list_0", R.layout.item_notification_list);
      // Leads to internal id 144, block 2.
      tagToLayoutId.put("layout/item_offer_banners_rv_0", R.layout.item_offer_banners_rv);
      // Leads to internal id 145, block 2.
      tagToLayoutId.put("layout/item_order_invoice_items_0", R.layout.item_order_invoice_items);
      // Leads to internal id 146, block 2.
      tagToLayoutId.put("layout/item_order_invoices_0", R.layout.item_order_invoices);
      // Leads to internal id 147, block 2.
      tagToLayoutId.put("layout/item_order_items_0", R.layout.item_order_items);
      // Leads to internal id 148, block 2.
      tagToLayoutId.put("layout/item_order_items_for_review_0", R.layout.item_order_items_for_review);
      // Leads to internal id 149, block 2.
      tagToLayoutId.put("layout/item_order_product_review_0", R.layout.item_order_product_review);
      // Leads to internal id 150, the last id of block 2.
      tagToLayoutId.put("layout/item_order_refunds_0", R.layout.item_order_refunds);
      // Leads to internal id 151, block (151 - 1) / 50 = 3.
      tagToLayoutId.put("layout/item_order_shipment_items_0", R.layout.item_order_shipment_items);
      // Leads to internal id 152, block 3.
      tagToLayoutId.put("layout/item_order_shipments_0", R.layout.item_order_shipments);
      // Leads to internal id 153, block 3.
      tagToLayoutId.put("layout/item_order_totals_0", R.layout.item_order_totals);
      // Leads to internal id 154, block 3.
      tagToLayoutId.put("layout/item_price_details_0", R.layout.item_price_details);
      // Leads to internal id 155, block 3.
      tagToLayoutId.put("layout/item_product_additional_info_0", R.layout.item_product_additional_info);
      // Leads to internal id 156, block 3.
      tagToLayoutId.put("layout/item_product_create_review_rating_0", R.layout.item_product_create_review_rating);
//      tagToLayoutId.put("layout/item_product_grid_view_0", R.layout.item_product_grid_view);
      tagToLayoutId.put("layout/item_product_page_view_pager_0", R.layout.item_product_page_view_pager);
//      tagToLayoutId.put("layout/item_product_review_0", R.layout.item_product_review);
//      tagToLayoutId.put("layout/item_product_small_image_view_0", R.layout.item_product_small_image_view);
      tagToLayoutId.put("layout/item_rating_data_0", R.layout.item_rating_data);
      // Leads to internal id 162, block 3.
      tagToLayoutId.put("layout/item_recent_searches_0", R.layout.item_recent_searches);
      // Leads to internal id 163, block 3.
      tagToLayoutId.put("layout/item_related_product_0", R.layout.item_related_product);
      // Leads to internal id 164, block 3.
      tagToLayoutId.put("layout/item_search_catalog_product_grid_0", R.layout.item_search_catalog_product_grid);
      // Leads to internal id 165, block 3.
      tagToLayoutId.put("layout/item_search_catalog_product_list_0", R.layout.item_search_catalog_product_list);
      // Leads to internal id 166, block 3.
      tagToLayoutId.put("layout/item_search_suggestion_products_0", R.layout.item_search_suggestion_products);
      // Leads to internal id 167, block 3.
      tagToLayoutId.put("layout/item_search_suggestion_tags_0", R.layout.item_search_suggestion_tags);
      // Leads to internal id 168, block 3.
      tagToLayoutId.put("layout/item_search_term_0", R.layout.item_search_term);
      // Leads to internal id 169, block 3.
      tagToLayoutId.put("layout/item_search_view_category_0", R.layout.item_search_view_category);
      // Leads to internal id 170, block 3.
      tagToLayoutId.put("layout/item_shipment_tracking_details_0", R.layout.item_shipment_tracking_details);
      // "layout/item_sort_0" leads to R.layout.item_sort, then internal id 171, then (171 - 1) /
      // 50 = 3.
      tagToLayoutId.put("layout/item_sort_0", R.layout.item_sort);
      // Leads to internal id 172, block 3.
      tagToLayoutId.put("layout/item_stores_0", R.layout.item_stores);
      // Leads to internal id 173, block 3.
      tagToLayoutId.put("layout/item_sub_categories_0", R.layout.item_sub_categories);
      // Leads to internal id 174, block 3.
      tagToLayoutId.put("layout/item_sub_sub_categories_0", R.layout.item_sub_sub_categories);
      // Leads to internal id 175, block 3.
      tagToLayoutId.put("layout/item_tier_price_0", R.layout.item_tier_price);
      // Leads to internal id 176, block 3.
      tagToLayoutId.put("layout/item_trade_in_list_0", R.layout.item_trade_in_list);
      // Leads to internal id 177, block 3.
      tagToLayoutId.put("layout/item_trade_in_list_cart_0", R.layout.item_trade_in_list_cart);
//      tagToLayoutId.put("layout/item_user_menu_0", R.layout.item_user_menu);
//      tagToLayoutId.put("layout/klevu_material_search_view_0", R.layout.klevu_material_search_view);
      tagToLayoutId.put("layout/material_search_view_0", R.layout.material_search_view);
      // Leads to internal id 181, block 3.
      tagToLayoutId.put("layout/otp_dialog_card_0", R.layout.otp_dialog_card);
      // Leads to internal id 182, block 3.
      tagToLayoutId.put("layout/payment_info_item_0", R.layout.payment_info_item);
      // Leads to internal id 183, block 3.
      tagToLayoutId.put("layout/product_carousel_first_layout_0", R.layout.product_carousel_first_layout);
//      tagToLayoutId.put("layout/product_carousel_fourth_layout_0", R.layout.product_carousel_fourth_layout);
//      tagToLayoutId.put("layout/product_carousel_second_layout_0", R.layout.product_carousel_second_layout);
//      tagToLayoutId.put("layout/product_carousel_third_layout_0", R.layout.product_carousel_third_layout);
      tagToLayoutId.put("layout/qty_popup_menu_0", R.layout.qty_popup_menu);
    }
  }
}
