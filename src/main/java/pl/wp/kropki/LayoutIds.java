/*
 * Gives each layout resource name its integer id, covering the com_facebook_ picker and settings
 * layouts, the ad wrappers, the exit and general dialogs, the game and menu screens, settings,
 * statistics, a list item, the top bars, a web view and the splash.
 */
package pl.wp.kropki;

/**
 * The 30 values cover 0x7f030000 to 0x7f03001d with no gaps, and they rise with the alphabetical
 * order of the names. For example, ad_wrapper is 0x01 even though it is declared after the
 * facebook entries, and main_splash is 0x13. Declaration order carries no meaning.
 */
public final class LayoutIds {
  public static int ad_toaster_wrapper=0x7f030000;
  public static int com_facebook_friendpickerfragment=0x7f030002;
  public static int com_facebook_login_activity_layout=0x7f030003;
  public static int com_facebook_picker_activity_circle_row=0x7f030004;
  public static int com_facebook_picker_checkbox=0x7f030005;
  public static int com_facebook_picker_image=0x7f030006;
  public static int com_facebook_picker_list_row=0x7f030007;
  public static int com_facebook_picker_list_section_header=0x7f030008;
  public static int com_facebook_picker_search_box=0x7f030009;
  public static int com_facebook_picker_title_bar=0x7f03000a;
  public static int com_facebook_picker_title_bar_stub=0x7f03000b;
  /**
   * placepickerfragment (0x0c) is numbered before its list_row (0x0d), the reverse of their
   * declaration.
   */
  public static int com_facebook_placepickerfragment_list_row=0x7f03000d;
  public static int com_facebook_placepickerfragment=0x7f03000c;
  public static int com_facebook_usersettingsfragment=0x7f03000e;

  // dialog of exiting the app
  public static int confirm_exit_dialog=0x7f03000f;

  public static int ad_wrapper=0x7f030001;


  public static int game=0x7f030011;

  /**
   * dialog is 0x10, one below game (0x11), and follows confirm_exit_dialog at 0x0f.
   */
  public static int dialog=0x7f030010;
  public static int main_menu=0x7f030012;

  public static int simple_icon_list_item=0x7f030018;

  public static int more=0x7f030014;
  public static int player1_menu=0x7f030015;
  public static int settings=0x7f030017;

  //stats
  public static int statistics=0x7f030019;

  //top bars
  public static int top_bar=0x7f03001a;
  public static int top_bar_w_shadow=0x7f03001c;

  public static int players2_menu=0x7f030016;
  /**
   * top_bar_simple (0x1b) is numbered between top_bar (0x1a) and top_bar_w_shadow (0x1c). web_view
   * takes the highest value, 0x1d.
   */
  public static int top_bar_simple=0x7f03001b;
  public static int web_view=0x7f03001d;
  public static int main_splash=0x7f030013;//splash

}
